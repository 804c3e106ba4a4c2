/*
 * Rebuilds the list f of sub-renderers for a kline combined chart in the chart's draw order,
 * adding a renderer only for data types that exist. Candles use CandleRenderer, and the instance
 * is also kept in candleRenderer so that other code can reach it.
 */
package com.seltefen.futures.chart.renderer;

import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline;
import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.i.d_2;
import com.seltefen.futureslib.ui.a.i.f_2;
import com.seltefen.futureslib.ui.a.i.p;
import com.seltefen.futureslib.ui.a.j.j;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;

public class KlineCombinedRenderer extends f_2 {

    /**
     * candleRenderer is null until the first b() call that finds candle data; f.clear() does not
     * reset it, so when a later rebuild has no candle data it still holds the earlier instance.
     */
    public CandleRenderer candleRenderer;

    public KlineCombinedRenderer(CombinedChartKline chart, a_2 animator, j viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void b() {
        f.clear();
        // The cast requires a CombinedChartKline, which CandleRenderer.c also casts to when it
        // draws labels.
        CombinedChart chart = (CombinedChartKline) g.get();

        if (chart == null) {
            return;
        }

        for (CombinedChart.DrawOrder drawOrder : chart.getDrawOrder()) {

            switch (drawOrder) {
                case BAR:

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
                    if (chart.getCandleData() != null) {
                        // The same instance is stored in the field and added to f, so the field
                        // refers to the renderer that actually draws.
                        candleRenderer = new CandleRenderer(chart, b, a_5);
                        f.add(candleRenderer);
                    }
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        f.add(new p(chart, b, a_5));
                    break;
            }
        }
    }
}
