/*
 * Rebuilds the list f of sub-renderers for a current-day combined chart, adding one renderer per
 * draw-order entry whose data exists, so the types are drawn in that order. Bars and lines use
 * this package's BarRenderer and LineChartRenderer, while candles use the base e_2, so
 * CandleRenderer's labels are not drawn here.
 */
package com.seltefen.futures.chart.renderer;

import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartCurrentDay;
import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.i.d_2;
import com.seltefen.futureslib.ui.a.i.e_2;
import com.seltefen.futureslib.ui.a.i.f_2;
import com.seltefen.futureslib.ui.a.i.p;
import com.seltefen.futureslib.ui.a.j.j;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;

public class CurrentDayCombinedRenderer extends f_2 {

    public CurrentDayCombinedRenderer(CombinedChartCurrentDay chart, a_2 animator, j viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void b() {
        // Clearing first keeps repeated calls from stacking duplicate renderers; if g.get()
        // returns null, the list is left empty.
        f.clear();
        // The cast requires the chart to be a CombinedChartCurrentDay, otherwise it throws
        // ClassCastException.
        CombinedChart chart = (CombinedChartCurrentDay) g.get();

        if (chart == null) {
            return;
        }

        for (CombinedChart.DrawOrder drawOrder : chart.getDrawOrder()) {

            switch (drawOrder) {
                case BAR:

                    // A type whose data is null gets no renderer, even when the draw order lists
                    // it.
                    if (chart.getBarData() != null)
                        f.add(new BarRenderer(chart, b, a_5));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        f.add(new d_2(chart, b, a_5));
                    break;
                case LINE:
                    if (chart.getLineData() != null)
                        f.add(new LineChartRenderer(chart, b, a_5));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        f.add(new e_2(chart, b, a_5));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        f.add(new p(chart, b, a_5));
                    break;
            }
        }
    }
}
