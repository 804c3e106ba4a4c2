// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): a line data set.
package com.seltefen.futureslib.ui.charting.data;

import com.seltefen.futureslib.ui.a.j.i;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements com.seltefen.futureslib.ui.a.e.b.f_2 {
    /** px */
    public float lineWidth = i.a(1f);
    /** px */
    public float circleRadius = i.a(4f);
    public boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * The library's defaults are a raw 8 for the radius and 2.5 for the line width, not 4 dp and 1
     * dp.
     */
    @Override
    public float z0() {
        return circleRadius;
    }

    @Override
    public boolean t0() {
        return drawCircles;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
