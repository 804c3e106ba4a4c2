// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.data): a labelled list of entries sorted by x, with the
// styling the renderers read. Set the public fields to style it.
package com.seltefen.futureslib.ui.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.seltefen.futureslib.ui.a.e.b.b_2;
import com.seltefen.futureslib.ui.a.j.i;
import com.seltefen.futureslib.ui.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements b_2<T> {
    public enum Rounding { UP, DOWN, CLOSEST }

    protected final List<T> entries;
    private final String label;
    public List<Integer> colors = new ArrayList<>();
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = i.a(9f);
    public Typeface valueTypeface;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public com.seltefen.futureslib.ui.a.c.e_2 valueFormatter = new com.seltefen.futureslib.ui.a.c.e_2();
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public boolean highlightEnabled = true;
    public boolean visible = true;
    public com.seltefen.futureslib.ui.a.j.e_2 iconsOffset = com.seltefen.futureslib.ui.a.j.e_2.a(0, 0);
    public int highlightColor = Color.rgb(255, 187, 115);
    public float highlightLineWidth = i.a(0.5f);
    private float xMin, xMax, yMin, yMax;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    protected float low(T e) {
        return e.c();
    }

    protected float high(T e) {
        return e.c();
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : entries) {
            xMin = Math.min(xMin, e.g());
            xMax = Math.max(xMax, e.g());
        }
        // the same entries the renderers draw: from the one at or left of fromX to the one at or right of toX
        int last = getEntryIndex(toX, Rounding.UP);
        for (int i = Math.max(getEntryIndex(fromX, Rounding.DOWN), 0); i <= last; i++) {
            yMin = Math.min(yMin, low(entries.get(i)));
            yMax = Math.max(yMax, high(entries.get(i)));
        }
    }

    @Override
    public int getEntryIndex(float x, Rounding rounding) {
        if (entries.isEmpty()) {
            return -1;
        }
        int lo = 0, hi = entries.size() - 1;
        while (lo < hi) {   // first entry with x >= the asked x, or the last one
            int mid = (lo + hi) >>> 1;
            if (entries.get(mid).g() < x) lo = mid + 1;
            else hi = mid;
        }
        float at = entries.get(lo).g();
        if (lo > 0 && at > x && (rounding == Rounding.DOWN
                || rounding == Rounding.CLOSEST && x - entries.get(lo - 1).g() <= at - x)) {
            lo--;
        }
        return lo;
    }

    /**
     * This stub ignores closestToY and returns the entry nearest x, while the library uses it to
     * choose among entries that share that x.
     */
    @Override
    public T a(float x, float closestToY) {
        int index = getEntryIndex(x, Rounding.CLOSEST);
        return index < 0 ? null : entries.get(index);
    }

    @Override
    public T c(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public int p0() {
        return entries.size();
    }

    @Override
    public YAxis.AxisDependency l0() {
        return axisDependency;
    }

    @Override
    public int e(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public int s0() {
        return colors.get(0);
    }

    @Override
    public List<Integer> B() {
        return colors;
    }

    /**
     * This stub gives one colour for every index, while the library cycles its list of value
     * colours by index, as it does for the set colours.
     */
    @Override
    public int a(int index) {
        return valueTextColor;
    }

    @Override
    public boolean u0() {
        return highlightEnabled;
    }

    @Override
    public boolean c0() {
        return drawValues;
    }

    @Override
    public com.seltefen.futureslib.ui.a.c.e_2 o0() {
        return valueFormatter;
    }

    @Override
    public com.seltefen.futureslib.ui.a.j.e_2 q0() {
        return iconsOffset;
    }

    @Override
    public boolean K() {
        return drawIcons;
    }

    @Override
    public int g0() {
        return highlightColor;
    }

    @Override
    public float X() {
        return highlightLineWidth;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }
}
