// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.data): line data (LineData).
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.e.b.f_2;

import java.util.Arrays;

public class j extends ChartData<f_2> {

    public j(f_2... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
