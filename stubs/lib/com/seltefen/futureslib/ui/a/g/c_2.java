// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the chart gesture listener (OnChartGestureListener). The chart's
// touch listener (b_2) calls it after acting on each gesture.
package com.seltefen.futureslib.ui.a.g;

import android.view.MotionEvent;

public interface c_2 {
    /** a touch gesture starts (finger down); the gesture before it */
    void a(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** a touch gesture ends (finger up); the gesture it performed */
    void b(MotionEvent me, b_2.a_2 lastPerformedGesture);

    /** long press (the chart highlights under the finger until it lifts) */
    void b(MotionEvent me);

    /** double tap (the chart zooms in) */
    void c(MotionEvent me);

    /** single tap */
    void a(MotionEvent me);

    /** fling */
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** the chart was zoomed in x by scaleX (y is not zoomed) */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** the chart was dragged */
    void b(MotionEvent me, float dX, float dY);
}
