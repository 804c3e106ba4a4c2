// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.components): the base of both axes: range, label entries
// (l, n: filled by the axis renderer), grid style and label formatter.
package com.seltefen.futureslib.ui.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.seltefen.futureslib.ui.a.c.e_2;
import com.seltefen.futureslib.ui.a.j.i;

public abstract class AxisBase extends ComponentBase {
    /** label entries (values) */
    public float[] l = new float[0];
    /** number of label entries in use */
    public int n;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = i.a(1f);
    public DashPathEffect gridDashPathEffect;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public e_2 valueFormatter = new e_2();
    public int labelCount = 6;
    /** smallest label interval */
    public float granularity = 1f;
    /** fixed ends of the axis; NaN: taken from the data */
    public float customMin = Float.NaN;
    public float customMax = Float.NaN;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;

    public void calculate(float dataMin, float dataMax) {
        axisMinimum = Float.isNaN(customMin) ? dataMin : customMin;
        axisMaximum = Float.isNaN(customMax) ? dataMax : customMax;
        if (axisMaximum == axisMinimum) {
            axisMaximum += 1f;
            axisMinimum -= 1f;
        }
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** grid colour */
    public int k() {
        return gridColor;
    }

    /** grid dash effect */
    public DashPathEffect l() {
        return gridDashPathEffect;
    }

    /** grid line width */
    public float m() {
        return gridLineWidth;
    }

    /** label formatter */
    public e_2 q() {
        return valueFormatter;
    }

    /** draw grid lines */
    public boolean u() {
        return drawGridLines;
    }

    /** draw labels */
    public boolean v() {
        return drawLabels;
    }
}
