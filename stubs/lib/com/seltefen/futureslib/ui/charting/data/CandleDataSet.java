// Stand-in for the bundled chart library (com.seltefen.futureslib.ui.charting.data): a candle data
// set. A colour left at COLOR_SKIP (1122867) means the renderer takes the set colour instead.
package com.seltefen.futureslib.ui.charting.data;

import android.graphics.Paint;

import com.seltefen.futureslib.ui.a.j.i;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements com.seltefen.futureslib.ui.a.e.b.d_2 {
    public static final int COLOR_SKIP = 1122867;
    public int decreasingColor = COLOR_SKIP;
    public int increasingColor = COLOR_SKIP;
    public int neutralColor = COLOR_SKIP;
    public int shadowColor = COLOR_SKIP;
    public boolean shadowColorSameAsCandle;
    /** px */
    public float shadowWidth = i.a(1f);
    public Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    public Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    public boolean showCandleBar = true;
    /** x units, 0 to 0.45 */
    public float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float low(CandleEntry e) {
        return e.m();
    }

    @Override
    protected float high(CandleEntry e) {
        return e.i();
    }

    @Override
    public int F0() {
        return decreasingColor;
    }

    @Override
    public int f0() {
        return increasingColor;
    }

    @Override
    public int j() {
        return neutralColor;
    }

    @Override
    public int U() {
        return shadowColor;
    }

    @Override
    public boolean y() {
        return shadowColorSameAsCandle;
    }

    /**
     * The shadow width starts at 1 dp in px here, while the library's field starts at a raw 3.
     */
    @Override
    public float z() {
        return shadowWidth;
    }

    @Override
    public Paint.Style e() {
        return increasingPaintStyle;
    }

    @Override
    public Paint.Style k0() {
        return decreasingPaintStyle;
    }

    @Override
    public boolean n0() {
        return showCandleBar;
    }

    /**
     * Any value is kept here, while the library's setter clamps the space into 0 to 0.45.
     */
    @Override
    public float w0() {
        return barSpace;
    }
}
