// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): the view port
// handler. It keeps the chart size, the content rectangle (chart minus offsets) and the touch matrix
// that holds the user's pan and zoom, kept within the data by refresh (a(Matrix, View, boolean)).
package com.seltefen.futureslib.ui.a.j;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class j {
    private final RectF rect = new RectF();
    private final Matrix touch = new Matrix();
    private final float[] values = new float[9];
    private float chartWidth;
    private float chartHeight;
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float left = y(), top = rect.top, right = chartWidth - rect.right, bottom = x();
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        rect.set(left, top, chartWidth - right, chartHeight - bottom);
    }

    /** contentLeft */
    public float g() {
        return rect.left;
    }

    /** contentRight */
    public float h() {
        return rect.right;
    }

    /** contentTop */
    public float i() {
        return rect.top;
    }

    /** contentBottom */
    public float e() {
        return rect.bottom;
    }

    /** contentWidth */
    public float j() {
        return rect.width();
    }

    public float getContentHeight() {
        return rect.height();
    }

    /** chartHeight */
    public float k() {
        return chartHeight;
    }

    /** chartWidth */
    public float l() {
        return chartWidth;
    }

    /** contentRect */
    public RectF n() {
        return rect;
    }

    /** the touch matrix (pan and zoom) */
    public Matrix o() {
        return touch;
    }

    /** offsetBottom */
    public float x() {
        return chartHeight - rect.bottom;
    }

    /** offsetLeft */
    public float y() {
        return rect.left;
    }

    public float getScaleX() {
        touch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public boolean isFullyZoomedOutX() {
        return getScaleX() <= minScaleX;
    }

    /** isInBoundsLeft */
    public boolean b(float x) {
        return rect.left <= x + 1;
    }

    /** isInBoundsRight */
    public boolean c(float x) {
        return rect.right >= x - 1;
    }

    /** isInBoundsX */
    public boolean e(float x) {
        return b(x) && c(x);
    }

    /** isInBoundsY */
    public boolean f(float y) {
        return rect.top <= y + 1 && rect.bottom >= y - 1;
    }

    /**
     * Takes newMatrix as the touch matrix, keeps its x scale within [minScaleX, maxScaleX] and its
     * translation within the data (y is neither zoomed nor moved), writes the result back into
     * newMatrix and redraws the chart when invalidate is set.
     */
    public Matrix a(Matrix newMatrix, View chart, boolean invalidate) {
        newMatrix.getValues(values);
        float scaleX = Math.min(Math.max(minScaleX, values[Matrix.MSCALE_X]), maxScaleX);
        float maxTransX = -rect.width() * (scaleX - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        values[Matrix.MSCALE_Y] = 1f;
        values[Matrix.MTRANS_Y] = 0f;
        touch.setValues(values);
        newMatrix.setValues(values);
        if (invalidate) {
            chart.invalidate();
        }
        return touch;
    }
}
