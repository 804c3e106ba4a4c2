// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.components): the x axis (XAxis).
package com.seltefen.futureslib.ui.charting.components;

public class h extends AxisBase {
    /** XAxisPosition */
    public enum a_2 { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public a_2 position = a_2.TOP;
    /** label height, set by the axis renderer */
    public float M;

    /** position */
    public a_2 A() {
        return position;
    }
}
