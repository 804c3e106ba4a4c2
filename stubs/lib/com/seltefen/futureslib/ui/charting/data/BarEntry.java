// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): one bar.
package com.seltefen.futureslib.ui.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
