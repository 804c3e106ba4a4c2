// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.components): a legend entry (LegendEntry): a = label (null:
// a form stacked with the next one), b = form, c = form size (dp, NaN: the legend's), d = form line
// width (dp, NaN: the legend's), f = colour.
package com.seltefen.futureslib.ui.charting.components;

public class f_2 {
    public String a;
    public e_2.c_2 b;
    public float c;
    public float d;
    public int f;

    public f_2(String label, e_2.c_2 form, float formSize, float formLineWidth, int color) {
        a = label;
        b = form;
        c = formSize;
        d = formLineWidth;
        f = color;
    }
}
