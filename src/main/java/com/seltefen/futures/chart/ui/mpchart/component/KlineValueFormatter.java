package com.seltefen.futures.chart.ui.mpchart.component;

import com.seltefen.futureslib.ui.a.c.e_2;
import com.seltefen.futureslib.ui.charting.data.CandleEntry;
import com.seltefen.futureslib.util.DecimalUtils;

/**
 * Value formatter of the candle data set: prices with the instrument's number of decimals, and the
 * labels CandleRenderer puts at the highest high and the lowest low in view.
 */
public class KlineValueFormatter extends e_2 {

    private final int decimals;

    public KlineValueFormatter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return DecimalUtils.scale(String.valueOf(value), decimals);
    }

    public String getHighLabel(CandleEntry entry) {
        return getFormattedValue(entry.i());
    }

    public String getLowLabel(CandleEntry entry) {
        return getFormattedValue(entry.m());
    }
}
