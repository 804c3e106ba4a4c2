// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the line renderer base (LineChartRenderer); h is the chart.
// It draws each line (and its circles); the app's LineChartRenderer draws values and highlights.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.seltefen.futureslib.ui.a.e.b.f_2;

public abstract class j extends c_2 {
    protected com.seltefen.futureslib.ui.a.e.a.g h;
    private final Path path = new Path();

    public j(com.seltefen.futureslib.ui.a.e.a.g chart, com.seltefen.futureslib.ui.a.a.a_2 animator,
             com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
        h = chart;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Canvas canvas) {
        for (f_2 set : h.getLineData().c()) {
            if (!set.isVisible() || set.p0() == 0) {
                continue;
            }
            f.a(h, set);
            float[] pts = h.b(set.l0()).a(set, b.a(), b.b(), f.a, f.b);
            c.setColor(set.s0());
            c.setStyle(Paint.Style.STROKE);
            c.setStrokeWidth(set.getLineWidth());
            path.reset();
            path.moveTo(pts[0], pts[1]);
            for (int k = 2; k < pts.length; k += 2) {
                path.lineTo(pts[k], pts[k + 1]);
            }
            canvas.drawPath(path, c);
            if (set.t0()) {
                c.setStyle(Paint.Style.FILL);
                for (int k = 0; k < pts.length; k += 2) {
                    canvas.drawCircle(pts[k], pts[k + 1], set.z0(), c);
                }
            }
        }
    }
}
