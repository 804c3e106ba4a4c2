// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): an x,y entry.
package com.seltefen.futureslib.ui.charting.data;

public class Entry extends BaseEntry {
    private final float x;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    /** getX */
    public float g() {
        return x;
    }
}
