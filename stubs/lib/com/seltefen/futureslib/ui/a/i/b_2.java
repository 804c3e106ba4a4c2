// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the bar renderer base (BarChartRenderer). Fields: g chart,
// h highlighted bar rectangle, i_2 one buffer per data set, j shadow paint, k border paint. The app's
// BarRenderer draws the bars and highlights; this base fills and walks the buffers and draws values.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.seltefen.futureslib.ui.charting.data.BarEntry;

import java.util.List;

public abstract class b_2 extends c_2 {
    protected com.seltefen.futureslib.ui.a.e.a.a_2 g;
    protected RectF h = new RectF();
    protected com.seltefen.futureslib.ui.a.b.b_2[] i_2 = new com.seltefen.futureslib.ui.a.b.b_2[0];
    protected Paint j;
    protected Paint k;

    public b_2(com.seltefen.futureslib.ui.a.e.a.a_2 chart, com.seltefen.futureslib.ui.a.a.a_2 animator,
               com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
        g = chart;
        j = new Paint(Paint.ANTI_ALIAS_FLAG);
        j.setStyle(Paint.Style.FILL);
        k = new Paint(Paint.ANTI_ALIAS_FLAG);
        k.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a() {
        List<com.seltefen.futureslib.ui.a.e.b.a_2> sets = g.getBarData().c();
        i_2 = new com.seltefen.futureslib.ui.a.b.b_2[sets.size()];
        for (int n = 0; n < i_2.length; n++) {
            i_2[n] = new com.seltefen.futureslib.ui.a.b.b_2(sets.get(n).p0() * 4);
        }
    }

    @Override
    public void b(Canvas canvas) {
        List<com.seltefen.futureslib.ui.a.e.b.a_2> sets = g.getBarData().c();
        for (int n = 0; n < sets.size() && n < i_2.length; n++) {
            if (sets.get(n).isVisible() && sets.get(n).p0() > 0) {
                a(canvas, sets.get(n), n);
            }
        }
    }

    /** drawDataSet */
    protected abstract void a(Canvas canvas, com.seltefen.futureslib.ui.a.e.b.a_2 set, int index);

    /** Values above the bars, from the buffers that drawData filled. */
    @Override
    public void c(Canvas canvas) {
        if (!a(g)) {
            return;
        }
        List<com.seltefen.futureslib.ui.a.e.b.a_2> sets = g.getBarData().c();
        float offset = com.seltefen.futureslib.ui.a.j.i.a(4.5f);
        for (int n = 0; n < sets.size() && n < i_2.length; n++) {
            com.seltefen.futureslib.ui.a.e.b.a_2 set = sets.get(n);
            if (!b(set) || !set.c0()) {
                continue;
            }
            a(set);
            float[] buf = i_2[n].b;
            for (int m = 0; m < i_2[n].b(); m += 4) {
                float x = (buf[m] + buf[m + 2]) / 2f;
                if (!a_5.c(x)) {
                    break;
                }
                if (!a_5.b(x)) {
                    continue;
                }
                BarEntry e = set.c(m / 4);
                a(canvas, set.o0().a(e), x, Math.min(buf[m + 1], buf[m + 3]) - offset, set.a(m / 4));
            }
        }
    }

    /** prepareBarHighlight: h becomes the pixel rectangle of a bar from y1 to y2 */
    protected void a(float x, float y1, float y2, float barWidthHalf, com.seltefen.futureslib.ui.a.j.g trans) {
        h.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        trans.a(h);
    }
}
