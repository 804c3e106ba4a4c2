// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): candle data.
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.e.b.d_2;

import java.util.Arrays;

public class CandleData extends ChartData<d_2> {

    public CandleData(d_2... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
