// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.components): the base of axes and legend. Sizes are pixels.
package com.seltefen.futureslib.ui.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.seltefen.futureslib.ui.a.j.i;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = i.a(5f);
    public float yOffset = i.a(5f);
    public Typeface typeface;
    public float textSize = i.a(10f);
    public int textColor = Color.BLACK;

    /** text colour */
    public int a() {
        return textColor;
    }

    /** text size */
    public float b() {
        return textSize;
    }

    /** typeface */
    public Typeface c() {
        return typeface;
    }

    /** x offset */
    public float d() {
        return xOffset;
    }

    /** y offset */
    public float e() {
        return yOffset;
    }

    /** enabled */
    public boolean f() {
        return enabled;
    }
}
