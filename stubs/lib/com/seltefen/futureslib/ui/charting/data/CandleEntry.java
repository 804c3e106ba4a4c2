// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): one candle; its
// y is the middle of high and low.
package com.seltefen.futureslib.ui.charting.data;

public class CandleEntry extends Entry {
    private final float high;
    private final float low;
    private final float open;
    private final float close;

    public CandleEntry(float x, float high, float low, float open, float close) {
        this(x, high, low, open, close, null);
    }

    public CandleEntry(float x, float high, float low, float open, float close, Object data) {
        super(x, (high + low) / 2f, data);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    /** close */
    public float h() {
        return close;
    }

    /** high */
    public float i() {
        return high;
    }

    /** low */
    public float m() {
        return low;
    }

    /** open */
    public float n() {
        return open;
    }
}
