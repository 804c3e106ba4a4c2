// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the bar buffer (BarBuffer). a(set) fills b with one
// left, top, right, bottom group (values) per bar; b() is the number of floats filled.
package com.seltefen.futureslib.ui.a.b;

import com.seltefen.futureslib.ui.a.e.b.a_2;
import com.seltefen.futureslib.ui.charting.data.BarEntry;

public class b_2 {
    public float[] b;
    private int size;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public b_2(int length) {
        b = new float[length];
    }

    public void a(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** The data set index; this buffer has no stacked bars, so it does not need it. */
    public void a(int dataSetIndex) {
    }

    /** whether the axis of the set is inverted */
    public void a(boolean inverted) {
        this.inverted = inverted;
    }

    /** bar width in x units */
    public void a(float barWidth) {
        this.barWidth = barWidth;
    }

    public void a(a_2 set) {
        int count = (int) Math.ceil(set.p0() * phaseX);
        if (b.length < count * 4) {
            b = new float[count * 4];
        }
        size = 0;
        float half = barWidth / 2f;
        for (int k = 0; k < count; k++) {
            BarEntry e = set.c(k);
            float y = e.c();
            float top = inverted ? Math.min(y, 0f) : Math.max(y, 0f);
            float bottom = inverted ? Math.max(y, 0f) : Math.min(y, 0f);
            b[size++] = e.g() - half;
            b[size++] = top * phaseY;
            b[size++] = e.g() + half;
            b[size++] = bottom * phaseY;
        }
    }

    public int b() {
        return size;
    }
}
