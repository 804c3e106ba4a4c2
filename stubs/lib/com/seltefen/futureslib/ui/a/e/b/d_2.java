// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the candle
// data set interface (ICandleDataSet). Colours equal to 1122867 mean "not set: use the set colour".
package com.seltefen.futureslib.ui.a.e.b;

import android.graphics.Paint;

import com.seltefen.futureslib.ui.charting.data.CandleEntry;

public interface d_2 extends b_2<CandleEntry> {
    /** decreasing colour */
    int F0();

    /** increasing colour */
    int f0();

    /** neutral (open == close) colour */
    int j();

    /** shadow colour */
    int U();

    /** shadow colour same as candle */
    boolean y();

    /** shadow width (px) */
    float z();

    /** increasing paint style */
    Paint.Style e();

    /** decreasing paint style */
    Paint.Style k0();

    /** show candle bar (false: open/close ticks) */
    boolean n0();

    /** space left free on each side of a body, in x units */
    float w0();
}
