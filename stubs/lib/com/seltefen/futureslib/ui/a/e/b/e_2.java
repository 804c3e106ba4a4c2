// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the data set interface (IDataSet). DataSet implements it.
package com.seltefen.futureslib.ui.a.e.b;

import android.graphics.Typeface;

import com.seltefen.futureslib.ui.charting.components.YAxis;
import com.seltefen.futureslib.ui.charting.data.DataSet;
import com.seltefen.futureslib.ui.charting.data.Entry;

import java.util.List;

public interface e_2<T extends Entry> {
    /** axis dependency */
    YAxis.AxisDependency l0();

    /** entry count */
    int p0();

    /** entry at an index, null when out of range */
    T c(int index);

    /** entry closest to x (x values are unique in a set, so closestToY is not needed to choose) */
    T a(float x, float closestToY);

    int getEntryIndex(float x, DataSet.Rounding rounding);

    /** colour for an index (the colours repeat) */
    int e(int index);

    /** first colour */
    int s0();

    /** colours */
    List<Integer> B();

    /** value text colour for an index */
    int a(int index);

    /** highlight enabled */
    boolean u0();

    /** draw values */
    boolean c0();

    /** value formatter */
    com.seltefen.futureslib.ui.a.c.e_2 o0();

    /** icons offset (dp) */
    com.seltefen.futureslib.ui.a.j.e_2 q0();

    /** draw icons */
    boolean K();

    String getLabel();

    boolean isVisible();

    float getValueTextSize();

    Typeface getValueTypeface();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** x range of all entries, y range of the entries with x in [fromX, toX] */
    void calcMinMaxY(float fromX, float toX);
}
