/*
 * Draws x-axis labels taken from the axis's l values and keeps each label inside the chart's
 * horizontal bounds. a(Canvas) returns early unless f() and v() are both true. It then styles the
 * paint e from the axis and calls the label method once, or twice for the both-sided case, with a
 * y position. The label method converts the label x values through c.b and skips positions failing
 * a_5.e. Every label except the one at index 0 is cut after its first '/', and each label is
 * shifted so its half width stays within the bounds before drawing.
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;

import com.seltefen.futures.chart.ui.mpchart.component.XAxis;
import com.seltefen.futureslib.ui.a.i.q;
import com.seltefen.futureslib.ui.a.j.e_2;
import com.seltefen.futureslib.ui.charting.charts.BarLineChartBase;

public class XAxisLabelRenderer extends q {

    private XAxis xAxis;
    /**
     * Used only to read the viewport bounds and the x() height while placing labels.
     */
    private final BarLineChartBase chart;

    public XAxisLabelRenderer(com.seltefen.futureslib.ui.a.j.j viewPortHandler, XAxis xAxis,
                              com.seltefen.futureslib.ui.a.j.g trans,
                              BarLineChartBase chart) {
        super(viewPortHandler, xAxis, trans);

        this.xAxis = xAxis;

        this.chart = chart;
    }

    @Override
    public void a(Canvas c) {

        if (!xAxis.f() || !xAxis.v())
            return;

        float yoffset = xAxis.e();


        e.setTypeface(xAxis.c());
        e.setTextSize(xAxis.b());
        e.setColor(xAxis.a());

        e_2 pointF = e_2.a(0, 0);

        // The TOP cases use anchor (0.5, 1) and the BOTTOM cases (0.5, 0). The inside variants
        // move inward by both the offset and xAxis.M.
        if (xAxis.A() == com.seltefen.futureslib.ui.charting.components.h.a_2.TOP) {
            pointF.c = 0.5f;
            pointF.d = 1.0f;
            a(c, a_5.i() - yoffset, pointF);

        } else if (xAxis.A() == com.seltefen.futureslib.ui.charting.components.h.a_2.TOP_INSIDE) {
            pointF.c = 0.5f;
            pointF.d = 1.0f;
            a(c, a_5.i() + yoffset + xAxis.M, pointF);

        } else if (xAxis.A() == com.seltefen.futureslib.ui.charting.components.h.a_2.BOTTOM) {
            pointF.c = 0.5f;
            pointF.d = 0.0f;
            a(c, a_5.e(), pointF);

        } else if (xAxis.A() == com.seltefen.futureslib.ui.charting.components.h.a_2.BOTTOM_INSIDE) {
            pointF.c = 0.5f;
            pointF.d = 0.0f;
            a(c, a_5.e() - yoffset - xAxis.M, pointF);

        } else { // BOTH SIDED
            // Any other position draws twice: above a_5.i() and below a_5.e(), each moved outward
            // by the offset.
            pointF.c = 0.5f;
            pointF.d = 1.0f;
            a(c, a_5.i() - yoffset, pointF);
            pointF.c = 0.5f;
            pointF.d = 0.0f;
            a(c, a_5.e() + yoffset, pointF);
        }
        e_2.b(pointF);
    }


    /**
     * draws the x-labels on the specified y-position
     */
    @Override
    protected void a(Canvas canvas, float pos, e_2 anchor) {

        // n values are read from l, so l must hold at least n entries.
        int labelCount = xAxis.n;

        float[] positions = new float[labelCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            positions[i] = xAxis.l[i / 2];

        }

        // Only the even slots are filled. After c.b(positions) those slots are read back as the
        // drawing x values.
        c.b(positions);

        int labelHeight = 0;
        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (a_5.e(x)) {

                com.seltefen.futureslib.ui.a.c.e_2 formatter = xAxis.q();

                String label = formatter.b(xAxis.l[i / 2], xAxis);

                if (label == null) {
                    continue;
                }

                // For label index 0 the full text is kept. Later labels keep only the text after
                // the first '/', so "A/B" becomes "B"; with no '/', indexOf gives -1 and the whole
                // label stays.
                if (i != 0) {
                    label = label.substring(label.indexOf("/")+1);
                }

                if (labelHeight == 0) {
                    // The height is measured from the first drawn label and reused for all, while
                    // the width is measured for each label.
                    labelHeight = com.seltefen.futureslib.ui.a.j.i.a(e, label);
                }

                int labelCenterWidth = com.seltefen.futureslib.ui.a.j.i.c(e, label)/2;
                // For example, with h() = 1000 and a half width of 40, x = 980 would overflow, so
                // the label centre moves to a_5.h() - 40.
                if(x + labelCenterWidth > chart.getViewPortHandler().h()) {
                    x = a_5.h() - labelCenterWidth;
                } else if(x - labelCenterWidth < chart.getViewPortHandler().g()) {
                    x = a_5.y() + labelCenterWidth;
                }

                // Baseline is pos plus half of x() plus half the label height; the second half
                // uses integer division.
                canvas.drawText(label, x, pos + chart.getViewPortHandler().x()/2 + labelHeight/2, e);
            }
        }
    }
}
