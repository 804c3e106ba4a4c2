// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): a chart with candle data (CandleDataProvider).
package com.seltefen.futureslib.ui.a.e.a;

import com.seltefen.futureslib.ui.charting.data.CandleData;

public interface d_2 extends b_2 {
    CandleData getCandleData();
}
