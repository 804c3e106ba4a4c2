/*
 * Draws x-axis grid lines and labels from the axis's C() collection, whose keys are x values and
 * whose values are label strings. a(Canvas) checks f() and v(), styles the paint e, and calls the
 * label method for the configured position or positions. c(Canvas) draws one vertical line per
 * key, starting at index 1; the last key also gets no line unless chart.A() is true. The label
 * method uses the width and height of the first drawn label for every label.
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.seltefen.futures.chart.ui.mpchart.component.XAxis;
import com.seltefen.futureslib.ui.a.i.q;
import com.seltefen.futureslib.ui.a.j.e_2;
import com.seltefen.futureslib.ui.charting.charts.BarLineChartBase;

public class XAxisRenderer extends q {

    private XAxis xAxis;
    private final BarLineChartBase chart;

    public XAxisRenderer(com.seltefen.futureslib.ui.a.j.j viewPortHandler, XAxis xAxis,
                         com.seltefen.futureslib.ui.a.j.g trans,
                         BarLineChartBase chart) {
        super(viewPortHandler, xAxis, trans);

        this.xAxis = xAxis;

        this.chart = chart;
    }

    /**
     * One path is reused for every grid line and reset around each one.
     */
    private Path linePath = new Path();

    @Override
    public void a(Canvas c) {

        if (!xAxis.f() || !xAxis.v())
            return;

        // The offset moves the labels outward at TOP and BOTH, and inward, together with xAxis.M,
        // at the inside positions.
        float yoffset = xAxis.e();


        e.setTypeface(xAxis.c());
        e.setTextSize(xAxis.b());
        e.setColor(xAxis.a());

        e_2 pointF = e_2.a(0, 0);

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
            pointF.c = 0.5f;
            pointF.d = 1.0f;
            a(c, a_5.i() - yoffset, pointF);
            pointF.c = 0.5f;
            pointF.d = 0.0f;
            a(c, a_5.e() + yoffset, pointF);
        }
        e_2.b(pointF);
    }

    @Override
    public void c(Canvas canvas) {

        // The grid is drawn only when u() and f() are true.
        if (!xAxis.u() || !xAxis.f())
            return;

        float[] positions = new float[]{0, 0};

        // The grid style is set on d: colour, stroke width and path effect, all taken from the
        // axis.
        d.setColor(xAxis.k());
        d.setStrokeWidth(xAxis.m());
        d.setPathEffect(xAxis.l());

        Path gridLinePath = linePath;
        gridLinePath.reset();

        // Starting at index 1 leaves the first key without a line. For example, 5 keys give lines
        // at indices 1 to 3, or 1 to 4 when chart.A() is true.
        int array_size = xAxis.C().size();
        if (!chart.A()) {
            array_size--;
        }

        // draw the vertical grid
        for (int i = 1; i < array_size ; i++) {

            // Each key goes into slot 0 and is read back after c.b(positions).
            positions[0] = xAxis.C().keyAt(i);

            c.b(positions);

            //竖线
            gridLinePath.moveTo(positions[0], a_5.e());
            gridLinePath.lineTo(positions[0], a_5.i());

            // Drawing and then resetting for each key keeps every path to a single segment.
            canvas.drawPath(gridLinePath, d);

            gridLinePath.reset();
        }
    }

    /**
     * draws the x-labels on the specified y-position
     */
    @Override
    protected void a(Canvas canvas, float pos, e_2 anchor) {
        float[] positions = new float[]{0, 0};
        int array_size = xAxis.C().size();

        int labelHeight = 0, labelWidth = 0;
        for (int i = 0; i < array_size; i++) {
            positions[0] = xAxis.C().keyAt(i);
            c.b(positions);

            if (a_5.e(positions[0])) {
                // Each value is cast to String, and null values are skipped.
                String val = (String) xAxis.C().valueAt(i);

                if (val == null) {
                    continue;
                }

                // 初始化标签宽和高度
                if (labelWidth == 0) {
                    // The width and height come from the first visible non-null label and are
                    // reused for every later one, so longer labels are still kept in bounds with
                    // the first label's width.
                    labelWidth = com.seltefen.futureslib.ui.a.j.i.c(e, val);
                }
                if (labelHeight == 0) {
                    labelHeight = com.seltefen.futureslib.ui.a.j.i.a(e, val);
                }

                int labelCenterWidth = labelWidth/2;
                // The same clamp as the label renderer: a centre overflowing
                // getViewPortHandler().h() moves to a_5.h() minus half the width, and one
                // overflowing g() moves to a_5.y() plus half the width.
                if(positions[0] + labelCenterWidth > chart.getViewPortHandler().h()) {
                    positions[0] = a_5.h() - labelCenterWidth;
                } else if(positions[0] - labelCenterWidth < chart.getViewPortHandler().g()) {
                    positions[0] = a_5.y() + labelCenterWidth;
                }

                canvas.drawText(val, positions[0], pos + chart.getViewPortHandler().x()/2 + labelHeight/2, e);

            }
        }
    }
}
