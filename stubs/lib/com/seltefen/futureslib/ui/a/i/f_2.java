// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the combined renderer (CombinedChartRenderer). f holds the
// renderers in draw order, made by b() (the app's KlineCombinedRenderer and
// CurrentDayCombinedRenderer); g is the chart. Each renderer gets the highlights of its own data.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;

import com.seltefen.futureslib.ui.charting.charts.Chart;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;
import com.seltefen.futureslib.ui.charting.data.ChartData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class f_2 extends DataRenderer {
    protected List<DataRenderer> f = new ArrayList<>();
    protected WeakReference<Chart<?>> g;

    public f_2(CombinedChart chart, com.seltefen.futureslib.ui.a.a.a_2 animator,
               com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
        g = new WeakReference<Chart<?>>(chart);
    }

    /** createRenderers: fills f for the data the chart has */
    public abstract void b();

    @Override
    public void a() {
        for (DataRenderer r : f) {
            r.a();
        }
    }

    @Override
    public void b(Canvas c) {
        for (DataRenderer r : f) {
            r.b(c);
        }
    }

    @Override
    public void c(Canvas c) {
        for (DataRenderer r : f) {
            r.c(c);
        }
    }

    @Override
    public void a(Canvas c, com.seltefen.futureslib.ui.a.d.d_2[] indices) {
        CombinedChart chart = (CombinedChart) g.get();
        if (chart == null) {
            return;
        }
        List<ChartData<?>> all = chart.getData().getAllData();
        for (DataRenderer r : f) {
            ChartData<?> data = r instanceof b_2 ? chart.getBarData()
                    : r instanceof j ? chart.getLineData()
                    : r instanceof e_2 ? chart.getCandleData() : null;
            int dataIndex = data == null ? -2 : all.indexOf(data);
            List<com.seltefen.futureslib.ui.a.d.d_2> own = new ArrayList<>();
            for (com.seltefen.futureslib.ui.a.d.d_2 h : indices) {
                if (h.getDataIndex() == dataIndex) {
                    own.add(h);
                }
            }
            r.a(c, own.toArray(new com.seltefen.futureslib.ui.a.d.d_2[0]));
        }
    }
}
