// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): a chart with bar data (BarDataProvider).
package com.seltefen.futureslib.ui.a.e.a;

import com.seltefen.futureslib.ui.charting.data.BarData;

public interface a_2 extends b_2 {
    BarData getBarData();

    /** draw a shadow behind each bar */
    boolean a();
}
