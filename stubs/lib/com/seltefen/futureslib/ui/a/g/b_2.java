// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the touch listener of bar/line/candle charts
// (BarLineChartTouchListener with its ChartGesture enum a_2). One finger drags the chart in x, two
// pinch it in x, a double tap zooms in, a tap highlights the nearest value (again: clears it) and a
// long press highlights under the finger while it moves. Each gesture is reported to the chart's
// gesture listener.
package com.seltefen.futureslib.ui.a.g;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.charting.charts.BarLineChartBase;

public class b_2 extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /** ChartGesture */
    public enum a_2 { NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private enum Mode { NONE, DRAG, ZOOM, POST_ZOOM, HIGHLIGHT }

    private final BarLineChartBase<?> chart;
    private final GestureDetector detector;
    private final int touchSlop;
    private final Matrix saved = new Matrix();
    private final Matrix work = new Matrix();
    private Mode mode = Mode.NONE;
    private a_2 lastGesture = a_2.NONE;
    private float startX;
    private float startDist;
    private float midX;

    public b_2(BarLineChartBase<?> chart) {
        this.chart = chart;
        detector = new GestureDetector(chart.getContext(), this);
        touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        detector.onTouchEvent(e);
        c_2 l = chart.getOnChartGestureListener();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (l != null) l.a(e, lastGesture);
                saved.set(chart.getViewPortHandler().o());
                startX = e.getX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() >= 2) {
                    saved.set(chart.getViewPortHandler().o());
                    startDist = Math.max(Math.abs(e.getX(0) - e.getX(1)), 1f);
                    midX = (e.getX(0) + e.getX(1)) / 2f - chart.getViewPortHandler().g();
                    mode = Mode.ZOOM;
                    lastGesture = a_2.X_ZOOM;
                    keepTouch(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == Mode.HIGHLIGHT) {
                    chart.highlightValue(chart.getHighlightByTouchPoint(e.getX(), e.getY()));
                } else if (mode == Mode.ZOOM && e.getPointerCount() >= 2) {
                    float scale = Math.abs(e.getX(0) - e.getX(1)) / startDist;
                    work.set(saved);
                    work.postScale(scale, 1f, midX, 0f);
                    chart.getViewPortHandler().a(work, chart, true);
                    if (l != null) l.a(e, scale, 1f);
                } else if (mode == Mode.DRAG || mode == Mode.NONE && Math.abs(e.getX() - startX) > touchSlop) {
                    if (mode == Mode.NONE) {
                        mode = Mode.DRAG;
                        lastGesture = a_2.DRAG;
                        keepTouch(true);
                    }
                    work.set(saved);
                    // Pans in x only, and whatever the chart's drag setting; the library's touch
                    // listener drags only when dragging is enabled and also moves the chart in y.
                    work.postTranslate(e.getX() - startX, 0f);
                    chart.getViewPortHandler().a(work, chart, true);
                    if (l != null) l.b(e, e.getX() - startX, 0f);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == Mode.ZOOM) mode = Mode.POST_ZOOM;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No drag deceleration starts on release here; the library's listener can keep the
                // chart moving after a fast drag when deceleration is enabled.
                mode = Mode.NONE;
                keepTouch(false);
                if (l != null) l.b(e, lastGesture);
                break;
        }
        return true;
    }

    /** Keeps the parents (a pager, a scroll view) from taking over the touch stream. */
    private void keepTouch(boolean keep) {
        ViewParent parent = chart.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(keep);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = a_2.SINGLE_TAP;
        c_2 l = chart.getOnChartGestureListener();
        if (l != null) l.a(e);
        d_2 h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
        chart.highlightValue(h == null || h.sameEntry(chart.getHighlighted()) ? null : h);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = a_2.DOUBLE_TAP;
        c_2 l = chart.getOnChartGestureListener();
        if (l != null) l.c(e);
        work.set(chart.getViewPortHandler().o());
        // Always zooms x alone by 1.4 about the tap; the library's listener zooms only when
        // double-tap zoom is enabled and the data has entries, and scales y as well when y scaling
        // is on.
        work.postScale(1.4f, 1f, e.getX() - chart.getViewPortHandler().g(), 0f);
        chart.getViewPortHandler().a(work, chart, true);
        if (l != null) l.a(e, 1.4f, 1f);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = a_2.LONG_PRESS;
        mode = Mode.HIGHLIGHT;
        keepTouch(true);
        chart.highlightValue(chart.getHighlightByTouchPoint(e.getX(), e.getY()));
        c_2 l = chart.getOnChartGestureListener();
        if (l != null) l.b(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = a_2.FLING;
        c_2 l = chart.getOnChartGestureListener();
        if (l != null) l.a(e1, e2, velocityX, velocityY);
        return true;
    }
}
