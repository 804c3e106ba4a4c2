// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the data set
// interface shared by bar, candle and line sets (IBarLineScatterCandleBubbleDataSet).
package com.seltefen.futureslib.ui.a.e.b;

import com.seltefen.futureslib.ui.charting.data.Entry;

public interface b_2<T extends Entry> extends e_2<T> {
    /** highlight colour */
    int g0();

    /** highlight line width (px) */
    float X();
}
