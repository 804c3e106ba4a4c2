// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.data): the base of every entry, a y value with an optional
// data object and icon.
package com.seltefen.futureslib.ui.charting.data;

import android.graphics.drawable.Drawable;

public class BaseEntry {
    private final float y;
    private final Object data;
    public Drawable icon;

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    /** getY */
    public float c() {
        return y;
    }

    /** getData: what the app hung on the entry (BarRenderer reads it as a Float sign for the colour). */
    public Object a() {
        return data;
    }

    /** getIcon */
    public Drawable b() {
        return icon;
    }
}
