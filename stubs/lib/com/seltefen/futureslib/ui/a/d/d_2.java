// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): a highlight (Highlight): the entry's x and y, the touch y in
// pixels, the data set index and, in a combined chart, the index of the data in
// CombinedData.getAllData().
package com.seltefen.futureslib.ui.a.d;

public class d_2 {
    private final float x;
    private final float y;
    private final float yPx;
    private final int dataSetIndex;
    private final int dataIndex;

    public d_2(float x, float y, float yPx, int dataSetIndex, int dataIndex) {
        this.x = x;
        this.y = y;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.dataIndex = dataIndex;
    }

    /** data set index */
    public int c() {
        return dataSetIndex;
    }

    /** touch y, px */
    public float e() {
        return yPx;
    }

    /** x value */
    public float g() {
        return x;
    }

    /** y value */
    public float i() {
        return y;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    /** Same entry of the same set. */
    public boolean sameEntry(d_2 h) {
        return h != null && h.x == x && h.dataSetIndex == dataSetIndex && h.dataIndex == dataIndex;
    }
}
