// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the x axis renderer base (XAxisRenderer). Fields: b axis,
// c transformer, d grid paint, e label paint. It works out the label values in view (axis l, n) and
// their height (axis M) and draws the grid; the app's XAxisRenderer and XAxisLabelRenderer draw the
// labels.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.seltefen.futureslib.ui.charting.components.h;

public abstract class q extends Renderer {
    protected h b;
    protected com.seltefen.futureslib.ui.a.j.g c;
    protected Paint d;
    protected Paint e;

    public q(com.seltefen.futureslib.ui.a.j.j viewPortHandler, h xAxis, com.seltefen.futureslib.ui.a.j.g trans) {
        super(viewPortHandler);
        b = xAxis;
        c = trans;
        d = new Paint();
        d.setStyle(Paint.Style.STROKE);
        e = new Paint(Paint.ANTI_ALIAS_FLAG);
        e.setTextAlign(Paint.Align.CENTER);
    }

    /** Label values: round steps (at least the granularity) between min and max, or the x range in view when zoomed. */
    public void computeAxis(float min, float max) {
        if (a_5.j() > 10 && !a_5.isFullyZoomedOutX()) {
            min = (float) c.getValuesByTouchPoint(a_5.g(), a_5.i()).c;
            max = (float) c.getValuesByTouchPoint(a_5.h(), a_5.i()).c;
        }
        double range = Math.abs(max - min);
        b.n = 0;
        if (b.labelCount > 0 && range > 0 && !Double.isInfinite(range)) {
            double step = Math.max(range / b.labelCount, b.granularity);
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            if ((int) (step / magnitude) > 5) {
                step = Math.floor(10 * magnitude);
            }
            double first = Math.ceil(Math.min(min, max) / step) * step;
            double last = Math.floor(Math.max(min, max) / step) * step;
            int count = (int) Math.round((last - first) / step) + 1;
            if (b.l.length < count) {
                b.l = new float[count];
            }
            for (int k = 0; k < count; k++) {
                b.l[k] = (float) (first + k * step);
            }
            b.n = count;
        }
        String longest = "0";
        for (int k = 0; k < b.n; k++) {
            String label = b.q().b(b.l[k], b);
            if (label != null && label.length() > longest.length()) {
                longest = label;
            }
        }
        e.setTypeface(b.c());
        e.setTextSize(b.b());
        b.M = com.seltefen.futureslib.ui.a.j.i.a(e, longest);
    }

    /** renderAxisLabels */
    public abstract void a(Canvas c);

    /** drawLabels at the y position pos */
    protected abstract void a(Canvas c, float pos, com.seltefen.futureslib.ui.a.j.e_2 anchor);

    /** renderGridLines: a vertical line at each label value in view */
    public void c(Canvas canvas) {
        if (!b.u() || !b.f()) {
            return;
        }
        d.setColor(b.k());
        d.setStrokeWidth(b.m());
        d.setPathEffect(b.l());
        float[] pts = new float[b.n * 2];
        for (int k = 0; k < b.n; k++) {
            pts[k * 2] = b.l[k];
        }
        c.b(pts);
        for (int k = 0; k < pts.length; k += 2) {
            if (a_5.e(pts[k])) {
                canvas.drawLine(pts[k], a_5.i(), pts[k], a_5.e(), d);
            }
        }
    }
}
