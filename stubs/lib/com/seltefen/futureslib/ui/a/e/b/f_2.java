// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the line data
// set interface (ILineDataSet).
package com.seltefen.futureslib.ui.a.e.b;

import com.seltefen.futureslib.ui.charting.data.Entry;

public interface f_2 extends b_2<Entry> {
    /** circle radius (px) */
    float z0();

    /** draw circles */
    boolean t0();

    float getLineWidth();
}
