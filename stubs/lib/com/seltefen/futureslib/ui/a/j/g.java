// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the
// transformer. Values go to pixels through three matrices: value -> content scale, the view port's
// touch matrix (pan and zoom), then the content offset inside the view.
package com.seltefen.futureslib.ui.a.j;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.seltefen.futureslib.ui.charting.data.CandleEntry;
import com.seltefen.futureslib.ui.charting.data.Entry;

public class g {
    protected final j vph;
    private final Matrix valueToPx = new Matrix();
    private final Matrix offset = new Matrix();
    private final Matrix pxToValue = new Matrix();

    public g(j viewPortHandler) {
        vph = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        float scaleX = deltaX == 0 ? 0 : vph.j() / deltaX;
        float scaleY = deltaY == 0 ? 0 : vph.getContentHeight() / deltaY;
        valueToPx.reset();
        valueToPx.postTranslate(-xMin, -yMin);
        valueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(boolean inverted) {
        offset.reset();
        if (inverted) {
            offset.setTranslate(vph.y(), -vph.i());
            offset.postScale(1f, -1f);
        } else {
            offset.postTranslate(vph.y(), vph.k() - vph.x());
        }
    }

    /** Values in x,y pairs to pixels, in place. */
    public void b(float[] pts) {
        valueToPx.mapPoints(pts);
        vph.o().mapPoints(pts);
        offset.mapPoints(pts);
    }

    /** A rectangle of values to pixels, in place. */
    public void a(RectF r) {
        valueToPx.mapRect(r);
        vph.o().mapRect(r);
        offset.mapRect(r);
    }

    /** Pixel position of a value pair. */
    public d_2 a(float x, float y) {
        float[] p = {x, y};
        b(p);
        return new d_2(p[0], p[1]);
    }

    /** Value pair at a pixel position. */
    public d_2 getValuesByTouchPoint(float x, float y) {
        float[] p = {x, y};
        pxToValue.reset();
        offset.invert(pxToValue);
        pxToValue.mapPoints(p);
        vph.o().invert(pxToValue);
        pxToValue.mapPoints(p);
        valueToPx.invert(pxToValue);
        pxToValue.mapPoints(p);
        return new d_2(p[0], p[1]);
    }

    /** Pixel x,y pairs of the line entries from..to (y scaled by phaseY). */
    public float[] a(com.seltefen.futureslib.ui.a.e.b.f_2 set, float phaseX, float phaseY, int from, int to) {
        float[] pts = new float[((int) ((to - from) * phaseX) + 1) * 2];
        for (int k = 0; k < pts.length; k += 2) {
            Entry e = set.c(k / 2 + from);
            if (e != null) {
                pts[k] = e.g();
                pts[k + 1] = e.c() * phaseY;
            }
        }
        b(pts);
        return pts;
    }

    /** Pixel x,high pairs of the candles from..to. */
    public float[] a(com.seltefen.futureslib.ui.a.e.b.d_2 set, float phaseX, float phaseY, int from, int to) {
        return candleValues(set, phaseX, phaseY, from, to, true);
    }

    protected float[] candleValues(com.seltefen.futureslib.ui.a.e.b.d_2 set, float phaseX, float phaseY,
                                   int from, int to, boolean high) {
        float[] pts = new float[((int) ((to - from) * phaseX) + 1) * 2];
        for (int k = 0; k < pts.length; k += 2) {
            CandleEntry e = set.c(k / 2 + from);
            if (e != null) {
                pts[k] = e.g();
                pts[k + 1] = (high ? e.i() : e.m()) * phaseY;
            }
        }
        b(pts);
        return pts;
    }
}
