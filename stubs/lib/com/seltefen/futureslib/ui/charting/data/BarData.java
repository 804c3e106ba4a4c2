// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): bar data.
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.e.b.a_2;

import java.util.Arrays;

public class BarData extends ChartData<a_2> {
    /** x units */
    public float barWidth = 0.85f;

    public BarData(a_2... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /** bar width */
    public float k() {
        return barWidth;
    }
}
