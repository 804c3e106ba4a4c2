// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the chart animator (ChartAnimator). Renderers scale the shown
// part of x and y by its phases. Nothing in the app animates a chart, so both stay 1 here.
package com.seltefen.futureslib.ui.a.a;

public class a_2 {
    private final float phaseX = 1f;
    private final float phaseY = 1f;

    /** phase x */
    public float a() {
        return phaseX;
    }

    /** phase y */
    public float b() {
        return phaseY;
    }
}
