// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the bar data
// set interface (IBarDataSet).
package com.seltefen.futureslib.ui.a.e.b;

import com.seltefen.futureslib.ui.charting.data.BarEntry;

public interface a_2 extends b_2<BarEntry> {
    /** bar border colour */
    int F();

    /** bar border width (dp) */
    float R();

    /** bar shadow colour */
    int h();
}
