// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): a bar data set.
package com.seltefen.futureslib.ui.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements com.seltefen.futureslib.ui.a.e.b.a_2 {
    public int barBorderColor = Color.BLACK;
    /** dp */
    public float barBorderWidth;
    public int barShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * The y range always takes in zero here, unlike the library, whose bar sets use the y values
     * as they are.
     */
    @Override
    protected float low(BarEntry e) {
        return Math.min(e.c(), 0f);
    }

    @Override
    protected float high(BarEntry e) {
        return Math.max(e.c(), 0f);
    }

    @Override
    public int F() {
        return barBorderColor;
    }

    @Override
    public float R() {
        return barBorderWidth;
    }

    @Override
    public int h() {
        return barShadowColor;
    }
}
