// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): the bar, line
// and candle data of a combined chart; its own data sets are all of theirs.
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.e.b.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombinedData extends ChartData<b_2<?>> {
    private BarData barData;
    private j lineData;
    private CandleData candleData;

    public CombinedData() {
        super(Collections.<b_2<?>>emptyList());
    }

    public void setData(BarData data) {
        barData = data;
        collect();
    }

    public void setData(j data) {
        lineData = data;
        collect();
    }

    public void setData(CandleData data) {
        candleData = data;
        collect();
    }

    private void collect() {
        dataSets = new ArrayList<>();
        for (ChartData<?> data : getAllData()) {
            for (Object set : data.c()) {
                dataSets.add((b_2<?>) set);
            }
        }
    }

    public BarData getBarData() {
        return barData;
    }

    public j getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    /** The data that is set, in the order bar, line, candle; a highlight's data index points here. */
    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        if (barData != null) all.add(barData);
        if (lineData != null) all.add(lineData);
        if (candleData != null) all.add(candleData);
        return all;
    }
}
