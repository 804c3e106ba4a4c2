/*
 * Line-chart renderer that overrides two drawing steps: highlight lines and value text. For each
 * highlight whose set exists, passes u0() and whose entry passes a(e, set), a(Canvas, indices)
 * draws a vertical line at the entry's transformed x. It also draws a horizontal line at the
 * highlight's y, but only when that y lies between 0 and a_5.e(). c(Canvas) writes formatted
 * values above the transformed points and draws entry icons; both rely on the bounds in f being
 * refreshed for each data set.
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.seltefen.futureslib.ui.charting.data.Entry;

import java.util.List;

class LineChartRenderer extends com.seltefen.futureslib.ui.a.i.j {

    public LineChartRenderer(com.seltefen.futureslib.ui.a.e.a.g chart,
                             com.seltefen.futureslib.ui.a.a.a_2 animator,
                             com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }


    @Override
    public void a(Canvas c, com.seltefen.futureslib.ui.a.d.d_2[] indices) {

        // h supplies the line data, and h.b(axis) supplies the transformer for that data.
        com.seltefen.futureslib.ui.charting.data.j lineData = h
                .getLineData();

        for (com.seltefen.futureslib.ui.a.d.d_2 high : indices) {

            com.seltefen.futureslib.ui.a.e.b.f_2 set = (com.seltefen.futureslib.ui.a.e.b.f_2) lineData
                    .a(high.c());

            // Highlights whose set index gives no set, or whose set has u0() false, are skipped.
            if (set == null || !set.u0())
                continue;

            Entry e = set.a(high.g(), high.i());

            if (!a(e, set))
                continue;

            // Only the x of the transformed point is used. The y passed in is the entry's c()
            // scaled by b.b().
            float x = (float) h.b(set.l0()).a(
                    e.g(), e.c() * b.b()).c;

            // Colour and stroke width come from the set and are applied to d, the paint shared by
            // both lines.
            d.setColor(set.g0());
            d.setStrokeWidth(set.X());

            // draw the lines

            final float top = 1f;
            final float right = a_5.h();
            final float bottom = h.getHeight();

            //纵向线(竖线)
            c.drawLine(x, top, x, bottom, d);
            //横向线(横线)
            float highlightY = high.e();
            // The vertical line always spans from 1 to h's height. The horizontal one runs from 0
            // to a_5.h() and is drawn only for a y between 0 and a_5.e(), inclusive.
            if (highlightY >= 0 && highlightY <= a_5.e()) {
                c.drawLine(0f, highlightY, right, highlightY, d);
            }

        }
    }


    @Override
    public void c(Canvas c) {

        // if values are drawn
        if (a(h)) {

            List<com.seltefen.futureslib.ui.a.e.b.f_2> dataSets = h.getLineData()
                    .c();

            for (int i = 0; i < dataSets.size(); i++) {

                com.seltefen.futureslib.ui.a.e.b.f_2 dataSet = dataSets.get(i);

                // A set with no entries, or one that fails b(...), gets no value text.
                if (dataSet.p0() == 0)
                    continue;

                if (!b((com.seltefen.futureslib.ui.a.e.b.e_2) dataSet) || dataSet.p0() < 1)
                    continue;

                // apply the text-styling defined by the DataSet
                a((com.seltefen.futureslib.ui.a.e.b.e_2) dataSet);

                com.seltefen.futureslib.ui.a.j.g trans = h.b(dataSet.l0());

                // make sure the values do not interfear with the circles
                int valOffset = (int) (dataSet.z0() * 1.75f);

                if (!dataSet.t0())
                    valOffset = valOffset / 2;

                com.seltefen.futureslib.ui.a.i.c_2.a_2 xBounds = f;
                // xBounds is the same object as f. f.a(h, dataSet) must refresh it before its a
                // and b bounds are read.
                f.a(h, dataSet);

                // positions holds x,y pairs, so j / 2 plus f.a maps a pair back to its entry
                // index.
                float[] positions = trans.a(dataSet, b.a(), b.b(),
                        xBounds.a, xBounds.b);

                com.seltefen.futureslib.ui.a.c.e_2 formatter = dataSet.o0();

                // The offset object comes from e_2.a and goes back through e_2.b after the loop.
                // Its c and d are converted with i.a first.
                com.seltefen.futureslib.ui.a.j.e_2 iconsOffset = com.seltefen.futureslib.ui.a.j.e_2.a(dataSet.q0());
                iconsOffset.c = com.seltefen.futureslib.ui.a.j.i.a(iconsOffset.c);
                iconsOffset.d = com.seltefen.futureslib.ui.a.j.i.a(iconsOffset.d);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    // The loop stops at the first x failing a_5.c, while points failing a_5.b or
                    // a_5.f are skipped one at a time.
                    if (!a_5.c(x))
                        break;

                    // make sure the lines don't do shitty things outside
                    // bounds
                    if (!a_5.b(x)
                            || !a_5.f(y)) {
                        continue;
                    }

                    // Get the first y-value on this x-position
                    Entry e = dataSet.c(f.a + j / 2);


                    // Value text is drawn only when c0() is true, in the colour a(j / 2) gives for
                    // that point.
                    if (dataSet.c0()) {
                        String s = formatter.a(e);
                        int color = dataSet.a(j / 2);
                        //将线上的数值显示出来
                        a(c, s, x, y - valOffset, color);
                    }

                    // An icon is drawn at the point shifted by iconsOffset, at the drawable's
                    // intrinsic size, when the entry has one and K() is true.
                    if (e.b() != null && dataSet.K()) {

                        Drawable icon = e.b();

                        com.seltefen.futureslib.ui.a.j.i.a(c, icon, (int) (x + iconsOffset.c),
                                (int) (y + iconsOffset.d),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }

                }

                com.seltefen.futureslib.ui.a.j.e_2.b(iconsOffset);
            }
        }
    }

}
