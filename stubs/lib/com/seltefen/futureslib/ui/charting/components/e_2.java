// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.components): the legend (Legend). Its entries are the custom
// ones when setCustom was called, else those the legend renderer makes from the data sets; sizes
// are dp unless said otherwise. calculateDimensions fills the label sizes and the needed size
// (V, W, px). Entries are laid in one line (horizontal) or one label per line (vertical).
package com.seltefen.futureslib.ui.charting.components;

import android.graphics.Paint;

import com.seltefen.futureslib.ui.a.j.i;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends ComponentBase {
    /** LegendDirection */
    public enum b_2 { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    /** LegendForm */
    public enum c_2 { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    /** LegendHorizontalAlignment */
    public enum d_2 { LEFT, CENTER, RIGHT }

    /** LegendOrientation */
    public enum e_3 { HORIZONTAL, VERTICAL }

    /** LegendVerticalAlignment */
    public enum f_2 { TOP, CENTER, BOTTOM }

    private com.seltefen.futureslib.ui.charting.components.f_2[] entries =
            new com.seltefen.futureslib.ui.charting.components.f_2[0];
    private boolean custom;
    public d_2 horizontalAlignment = d_2.LEFT;
    public f_2 verticalAlignment = f_2.BOTTOM;
    public e_3 orientation = e_3.HORIZONTAL;
    public b_2 direction = b_2.LEFT_TO_RIGHT;
    public c_2 form = c_2.SQUARE;
    public float formSize = 8f;
    public float formLineWidth = 3f;
    public float xEntrySpace = 6f;
    public float yEntrySpace = 0f;
    public float formToTextSpace = 5f;
    public float stackSpace = 3f;
    /** needed width, px */
    public float V;
    /** needed height, px */
    public float W;
    private final List<com.seltefen.futureslib.ui.a.j.b_2> labelSizes = new ArrayList<>();
    private final List<Boolean> breakPoints = new ArrayList<>();
    private final List<com.seltefen.futureslib.ui.a.j.b_2> lineSizes = new ArrayList<>();

    public void setCustom(List<com.seltefen.futureslib.ui.charting.components.f_2> custom) {
        entries = custom.toArray(new com.seltefen.futureslib.ui.charting.components.f_2[0]);
        this.custom = true;
    }

    /** Entries made from the data; ignored once custom entries are set. */
    public void setComputed(List<com.seltefen.futureslib.ui.charting.components.f_2> computed) {
        if (!custom) {
            entries = computed.toArray(new com.seltefen.futureslib.ui.charting.components.f_2[0]);
        }
    }

    public void calculateDimensions(Paint labelPaint) {
        Paint.FontMetrics fm = new Paint.FontMetrics();
        float lineHeight = i.a(labelPaint, fm);
        float lineSpacing = i.b(labelPaint, fm) + i.a(yEntrySpace);
        labelSizes.clear();
        breakPoints.clear();
        lineSizes.clear();
        float width = 0f, maxWidth = 0f, height = 0f;
        for (int k = 0; k < entries.length; k++) {
            com.seltefen.futureslib.ui.charting.components.f_2 e = entries[k];
            float size = i.a(Float.isNaN(e.c) ? formSize : e.c);
            float labelWidth = e.a == null ? 0f : i.c(labelPaint, e.a);
            labelSizes.add(new com.seltefen.futureslib.ui.a.j.b_2(labelWidth, e.a == null ? 0f : lineHeight));
            breakPoints.add(false);
            if (e.b != c_2.NONE) {
                width += size + i.a(e.a == null ? stackSpace : formToTextSpace);
            }
            width += labelWidth;
            if (e.a != null && orientation == e_3.VERTICAL) {
                maxWidth = Math.max(maxWidth, width);
                height += lineHeight + lineSpacing;
                width = 0f;
            } else if (e.a != null && k < entries.length - 1) {
                width += i.a(xEntrySpace);
            }
        }
        if (orientation == e_3.HORIZONTAL) {
            maxWidth = width;
            height = lineHeight;
            lineSizes.add(new com.seltefen.futureslib.ui.a.j.b_2(width, lineHeight));
        }
        V = maxWidth + xOffset;
        W = height + yOffset;
    }

    /** label break points (one per entry) */
    public List<Boolean> g() {
        return breakPoints;
    }

    /** label sizes (one per entry) */
    public List<com.seltefen.futureslib.ui.a.j.b_2> h() {
        return labelSizes;
    }

    /** line sizes */
    public List<com.seltefen.futureslib.ui.a.j.b_2> i() {
        return lineSizes;
    }

    public b_2 j() {
        return direction;
    }

    public com.seltefen.futureslib.ui.charting.components.f_2[] k() {
        return entries;
    }

    public float p() {
        return formSize;
    }

    public float q() {
        return formToTextSpace;
    }

    public d_2 r() {
        return horizontalAlignment;
    }

    public e_3 t() {
        return orientation;
    }

    public float u() {
        return stackSpace;
    }

    public f_2 v() {
        return verticalAlignment;
    }

    public float w() {
        return xEntrySpace;
    }

    public float x() {
        return yEntrySpace;
    }
}
