// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.data): the data sets of one chart and their value ranges.
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.e.b.e_2;
import com.seltefen.futureslib.ui.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends e_2<? extends Entry>> {
    protected List<T> dataSets;
    private float xMin, xMax, leftMin, leftMax, rightMin, rightMax;

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    /** data sets */
    public List<T> c() {
        return dataSets;
    }

    /** data set at an index, null when out of range */
    public T a(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.p0();
        }
        return count;
    }

    /** x range of all entries; y ranges (per axis) of the entries with x in [fromX, toX]. */
    public void calcMinMaxY(float fromX, float toX) {
        xMin = leftMin = rightMin = Float.MAX_VALUE;
        xMax = leftMax = rightMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (set.p0() == 0) {
                continue;
            }
            set.calcMinMaxY(fromX, toX);
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            if (set.l0() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** y minimum of an axis; an axis without sets takes the other one's. */
    public float getYMin(YAxis.AxisDependency axis) {
        boolean useLeft = axis == YAxis.AxisDependency.LEFT ? leftMin != Float.MAX_VALUE : rightMin == Float.MAX_VALUE;
        return useLeft ? leftMin : rightMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        boolean useLeft = axis == YAxis.AxisDependency.LEFT ? leftMax != -Float.MAX_VALUE : rightMax == -Float.MAX_VALUE;
        return useLeft ? leftMax : rightMax;
    }
}
