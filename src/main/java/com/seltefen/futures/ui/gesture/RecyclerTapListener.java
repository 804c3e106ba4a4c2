/*
 * Turns touches on a RecyclerView into per-item tap and long-press calls on an
 * ItemGestureListener. The intercept hook feeds every event to a GestureDetectorCompat that is
 * built on the first event. The detector's callbacks find the child view under the touch point and
 * report it with its layout position. Whatever the detector returns for an event becomes the
 * intercept result.
 */
package com.seltefen.futures.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTapListener extends RecyclerView.SimpleOnItemTouchListener {

    /**
     * May be null; both callbacks check it before reporting.
     */
    private ItemGestureListener listener;
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public RecyclerTapListener(RecyclerView recyclerView, ItemGestureListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
        // The detector is built from the stored recyclerView's context, not from the parent
        // argument, and only once.
        if (gestureDetector == null)
            initGestureDetector(recyclerView);
        return gestureDetector.onTouchEvent(e);
    }

    private void initGestureDetector(final RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                // findChildViewUnder gives null when the press lands between or outside items, and
                // then nothing is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null)
                    listener.onItemLongClick(child, recyclerView.getChildLayoutPosition(child));
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Same lookup as for a long press; a tap on empty space reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null)
                    listener.onItemClick(child, recyclerView.getChildLayoutPosition(child));
                // Returning false reports the tap as not consumed by this listener.
                return false;
            }

        });
    }

    public interface ItemGestureListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
