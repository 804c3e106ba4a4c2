// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.components): a y axis.
// It only sets the value range (with free space above and below); it draws nothing.
package com.seltefen.futureslib.ui.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean inverted;
    /** share of the range left free above and below the data */
    public float spaceTop = 0.1f;
    public float spaceBottom = 0.1f;

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range * spaceBottom, dataMax + range * spaceTop);
    }
}
