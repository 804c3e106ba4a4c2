// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): a width and height in pixels (FSize).
package com.seltefen.futureslib.ui.a.j;

public class b_2 {
    public float c;
    public float d;

    public b_2(float width, float height) {
        c = width;
        d = height;
    }
}
