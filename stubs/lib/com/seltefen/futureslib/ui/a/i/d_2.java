// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the bubble renderer (BubbleChartRenderer). This stand-in has no
// bubble data (CombinedChart.getBubbleData() is always null), so the renderer is never made and
// has nothing to draw.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;

public class d_2 extends DataRenderer {

    public d_2(com.seltefen.futureslib.ui.a.e.a.b_2 chart, com.seltefen.futureslib.ui.a.a.a_2 animator,
               com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Canvas c) {
    }

    @Override
    public void c(Canvas c) {
    }

    @Override
    public void a(Canvas c, com.seltefen.futureslib.ui.a.d.d_2[] indices) {
    }
}
