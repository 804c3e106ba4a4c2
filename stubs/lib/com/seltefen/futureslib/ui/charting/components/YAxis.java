// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.components): a y axis.
// It sets the value range (with free space above and below) and its label values: round steps, at
// most labelCount of them, shown with the decimals the step needs; the chart draws them outside
// its content, the left axis on the left and the right one on the right.
package com.seltefen.futureslib.ui.charting.components;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean inverted;
    /** share of the range left free above and below the data */
    public float spaceTop = 0.1f;
    public float spaceBottom = 0.1f;
    /** least room for the labels beside the content, px */
    public float minWidth;
    private DecimalFormat format = new DecimalFormat("###,###,###,##0");

    public YAxis() {
        valueFormatter = new com.seltefen.futureslib.ui.a.c.e_2() {
            @Override
            public String getFormattedValue(float value) {
                return format.format(value);
            }
        };
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * spaceBottom, dataMax + range * spaceTop);
        n = 0;
        if (labelCount <= 0 || !(axisRange > 0) || Float.isInfinite(axisRange)) {
            return;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(axisRange / labelCount)));
        int digit = (int) Math.ceil(axisRange / labelCount / magnitude);
        double step = (digit > 5 ? 10 : digit) * magnitude;
        double first = Math.ceil(axisMinimum / step) * step;
        n = (int) Math.floor((axisMaximum - first) / step) + 1;
        if (l.length < n) {
            l = new float[n];
        }
        for (int k = 0; k < n; k++) {
            l[k] = (float) (first + k * step) + 0f; // + 0f turns -0 into 0
        }
        int decimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
        format = new DecimalFormat("###,###,###,##0" + (decimals > 0 ? "." + "0000000000".substring(0, decimals) : ""));
    }
}
