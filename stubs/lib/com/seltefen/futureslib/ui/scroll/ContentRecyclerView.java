// Stand-in for the scroll-view library that the app bundles under a renamed package: the list of a
// scrolling content area, a plain RecyclerView here.
package com.seltefen.futureslib.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
