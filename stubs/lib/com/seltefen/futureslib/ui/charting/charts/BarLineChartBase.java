// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.charts): the base of charts on x and y axes
// (BarLineChartBase). It sets the axis ranges from the data (the y range can follow the x range in
// view), leaves room for the x and y labels and the legend, maps values to pixels through one
// transformer per y axis and draws border, grid, data, highlights, values, x and y labels and
// legend. Touch pans and zooms in x (b_2).
package com.seltefen.futureslib.ui.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.a.e.a.b_2;
import com.seltefen.futureslib.ui.a.i.q;
import com.seltefen.futureslib.ui.a.j.g;
import com.seltefen.futureslib.ui.a.j.i;
import com.seltefen.futureslib.ui.charting.components.YAxis;
import com.seltefen.futureslib.ui.charting.components.e_2;
import com.seltefen.futureslib.ui.charting.components.h;
import com.seltefen.futureslib.ui.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> implements b_2 {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected g leftTransformer;
    protected g rightTransformer;
    protected h xAxis = new h();
    protected q xAxisRenderer;
    private final com.seltefen.futureslib.ui.a.g.b_2 touchListener;
    public boolean drawBorders;
    public final Paint borderPaint = new Paint();
    /** the y range follows the entries in view */
    public boolean autoScaleMinMax;
    public int maxVisibleCount = 100;
    /** free room on each side of the content, px */
    public float minOffset = i.a(5f);
    private final Paint yLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftTransformer = new g(viewPortHandler);
        rightTransformer = new g(viewPortHandler);
        touchListener = new com.seltefen.futureslib.ui.a.g.b_2(this);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(i.a(1f));
    }

    public h getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** draw borders */
    public boolean A() {
        return drawBorders;
    }

    @Override
    public g b(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    @Override
    public boolean a(YAxis.AxisDependency axis) {
        return (axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight).inverted;
    }

    @Override
    public float getLowestVisibleX() {
        return Math.max(xAxis.axisMinimum, (float) leftTransformer.getValuesByTouchPoint(viewPortHandler.g(), viewPortHandler.e()).c);
    }

    @Override
    public float getHighestVisibleX() {
        return Math.min(xAxis.axisMaximum, (float) leftTransformer.getValuesByTouchPoint(viewPortHandler.h(), viewPortHandler.e()).c);
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /** The nearest value to a touch point, or null. */
    public abstract d_2 getHighlightByTouchPoint(float x, float y);

    @Override
    public void notifyDataSetChanged() {
        if (data == null || renderer == null) {
            return;
        }
        renderer.a();
        calcMinMax();
        if (xAxisRenderer != null) {
            xAxisRenderer.computeAxis(xAxis.axisMinimum, xAxis.axisMaximum);
        }
        if (legendRenderer != null) {
            legendRenderer.computeLegend(data);
        }
        calculateOffsets();
    }

    protected void calcMinMax() {
        data.calcMinMaxY(-Float.MAX_VALUE, Float.MAX_VALUE);
        xAxis.calculate(data.getXMin(), data.getXMax());
        calcYRanges();
    }

    private void calcYRanges() {
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected void calculateOffsets() {
        float top = minOffset, bottom = minOffset;
        // Only a horizontal legend reserves room here. The library also offsets the content to the
        // left or right for a vertical legend, which this stub never does.
        if (legend != null && legend.f() && legend.k().length > 0 && legend.t() == e_2.e_3.HORIZONTAL) {
            if (legend.v() == e_2.f_2.TOP) top += legend.W;
            else if (legend.v() == e_2.f_2.BOTTOM) bottom += legend.W;
        }
        if (xAxis.f() && xAxis.v()) {
            float labels = xAxis.M + xAxis.e();
            if (xAxis.A() == h.a_2.BOTTOM || xAxis.A() == h.a_2.BOTH_SIDED) bottom += labels;
            if (xAxis.A() == h.a_2.TOP || xAxis.A() == h.a_2.BOTH_SIDED) top += labels;
        }
        viewPortHandler.restrainViewPort(minOffset + yLabelWidth(axisLeft), top, minOffset + yLabelWidth(axisRight), bottom);
        leftTransformer.prepareMatrixOffset(axisLeft.inverted);
        rightTransformer.prepareMatrixOffset(axisRight.inverted);
        prepareValuePx();
    }

    private void prepareValuePx() {
        leftTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisLeft.axisRange, axisLeft.axisMinimum);
        rightTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisRight.axisRange, axisRight.axisMinimum);
    }

    /**
     * This stub never draws the grid background, the y axes' lines or grid lines, or limit lines.
     * The library draws all of these, so here the y axes show only their labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || renderer == null) {
            return;
        }
        if (autoScaleMinMax) {
            data.calcMinMaxY(getLowestVisibleX(), getHighestVisibleX());
            calcYRanges();
            calculateOffsets();
        }
        if (xAxisRenderer != null) {
            xAxisRenderer.computeAxis(xAxis.axisMinimum, xAxis.axisMaximum);
        }
        if (drawBorders) {
            canvas.drawRect(viewPortHandler.n(), borderPaint);
        }
        if (xAxisRenderer != null) {
            xAxisRenderer.c(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.n());
        renderer.b(canvas);
        canvas.restoreToCount(save);
        if (highlighted != null) {
            renderer.a(canvas, highlighted);
        }
        renderer.c(canvas);
        if (xAxisRenderer != null) {
            xAxisRenderer.a(canvas);
        }
        drawYLabels(canvas, axisLeft, leftTransformer, viewPortHandler.g() - axisLeft.d(), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, rightTransformer, viewPortHandler.h() + axisRight.d(), Paint.Align.LEFT);
        if (legendRenderer != null) {
            legendRenderer.a(canvas);
        }
    }

    /** Room the y labels take beside the content: the widest label and its offset on both sides, at least minWidth. */
    public float yLabelWidth(YAxis axis) {
        float width = axis.minWidth;
        yLabelPaint.setTextSize(axis.b());
        yLabelPaint.setTypeface(axis.c());
        for (int k = 0; axis.f() && axis.v() && k < axis.n; k++) {
            width = Math.max(width, yLabelPaint.measureText(axis.q().b(axis.l[k], axis)) + 2 * axis.d());
        }
        return width;
    }

    /** The labels in view, centred on their values, at x (their right end on the left axis). */
    private void drawYLabels(Canvas canvas, YAxis axis, g trans, float x, Paint.Align align) {
        yLabelPaint.setTextSize(axis.b());
        yLabelPaint.setTypeface(axis.c());
        yLabelPaint.setColor(axis.a());
        yLabelPaint.setTextAlign(align);
        float half = i.a(yLabelPaint, "8") / 2f;
        for (int k = 0; axis.f() && axis.v() && k < axis.n; k++) {
            float[] pts = {0f, axis.l[k]};
            trans.b(pts);
            if (viewPortHandler.f(pts[1])) {
                canvas.drawText(axis.q().b(axis.l[k], axis), x, pts[1] + half, yLabelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return data != null && touchListener.onTouch(this, event);
    }
}
