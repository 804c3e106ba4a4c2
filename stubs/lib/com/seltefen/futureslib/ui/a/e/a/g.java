// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): a chart with line data (LineDataProvider).
package com.seltefen.futureslib.ui.a.e.a;

import com.seltefen.futureslib.ui.charting.data.j;

public interface g extends b_2 {
    j getLineData();
}
