// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the candle renderer (CandleStickChartRenderer); h is the chart.
// It draws shadows and bodies (always as bodies; the app's CandleRenderer adds the open/close tick
// mode), value labels above the highs and a crosshair per highlight.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.seltefen.futureslib.ui.a.e.b.d_2;
import com.seltefen.futureslib.ui.charting.data.CandleEntry;

/**
 * Draws candle data sets: each candle's shadow from low to high, its body from open to close,
 * value labels above the highs and a crosshair through each highlighted candle.
 */
public class e_2 extends c_2 {
    protected com.seltefen.futureslib.ui.a.e.a.d_2 h;
    private final float[] line = new float[4];
    private final float[] body = new float[4];

    public e_2(com.seltefen.futureslib.ui.a.e.a.d_2 chart, com.seltefen.futureslib.ui.a.a.a_2 animator,
               com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
        h = chart;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Canvas canvas) {
        for (d_2 set : h.getCandleData().c()) {
            if (set.isVisible() && set.p0() > 0) {
                a(canvas, set);
            }
        }
    }

    private static int color(int color, d_2 set, int index) {
        return color == 1122867 ? set.e(index) : color;
    }

    /** drawDataSet */
    protected void a(Canvas canvas, d_2 set) {
        com.seltefen.futureslib.ui.a.j.g trans = h.b(set.l0());
        float phaseY = b.b();
        f.a(h, set);
        c.setStrokeWidth(set.z());
        for (int k = f.a; k <= f.c + f.a; k++) {
            CandleEntry e = set.c(k);
            if (e == null) {
                continue;
            }
            float x = e.g(), open = e.n(), close = e.h();
            int bodyColor = color(open > close ? set.F0() : open < close ? set.f0() : set.j(), set, k);
            line[0] = line[2] = x;
            line[1] = e.i() * phaseY;
            line[3] = e.m() * phaseY;
            trans.b(line);
            c.setColor(set.y() ? bodyColor : color(set.U(), set, k));
            c.setStyle(Paint.Style.STROKE);
            canvas.drawLine(line[0], line[1], line[2], line[3], c);
            body[0] = x - 0.5f + set.w0();
            body[1] = Math.max(open, close) * phaseY;
            body[2] = x + 0.5f - set.w0();
            body[3] = Math.min(open, close) * phaseY;
            trans.b(body);
            c.setColor(bodyColor);
            if (open == close) {
                canvas.drawLine(body[0], body[1], body[2], body[1], c);
            } else {
                c.setStyle(open > close ? set.k0() : set.e());
                canvas.drawRect(body[0], body[1], body[2], body[3], c);
            }
        }
    }

    @Override
    public void c(Canvas canvas) {
        if (!a(h)) {
            return;
        }
        float offset = com.seltefen.futureslib.ui.a.j.i.a(5f);
        for (d_2 set : h.getCandleData().c()) {
            if (!b(set) || !set.c0() || set.p0() == 0) {
                continue;
            }
            a(set);
            f.a(h, set);
            float[] pts = h.b(set.l0()).a(set, b.a(), b.b(), f.a, f.b);
            for (int k = 0; k < pts.length; k += 2) {
                if (!a_5.c(pts[k])) {
                    break;
                }
                if (!a_5.b(pts[k]) || !a_5.f(pts[k + 1])) {
                    continue;
                }
                // The library also draws each entry's icon here when the set enables icons; this
                // stub draws only the text.
                a(canvas, set.o0().a(set.c(f.a + k / 2)), pts[k], pts[k + 1] - offset, set.a(k / 2));
            }
        }
    }

    @Override
    public void a(Canvas canvas, com.seltefen.futureslib.ui.a.d.d_2[] indices) {
        for (com.seltefen.futureslib.ui.a.d.d_2 high : indices) {
            d_2 set = h.getCandleData().a(high.c());
            if (set == null || !set.u0()) {
                continue;
            }
            CandleEntry e = set.a(high.g(), high.i());
            if (!a(e, set)) {
                continue;
            }
            com.seltefen.futureslib.ui.a.j.d_2 p = h.b(set.l0()).a(e.g(), (e.i() + e.m()) / 2f * b.b());
            d.setColor(set.g0());
            d.setStrokeWidth(set.X());
            // The library draws each of these lines only when the set enables that highlight
            // indicator; this stub always draws both.
            canvas.drawLine((float) p.c, a_5.i(), (float) p.c, a_5.e(), d);
            canvas.drawLine(a_5.g(), (float) p.d, a_5.h(), (float) p.d, d);
        }
    }
}
