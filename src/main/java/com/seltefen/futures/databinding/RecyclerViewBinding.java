package com.seltefen.futures.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout whose only kept view is one recycler (the broker list).
 */
public abstract class RecyclerViewBinding extends RecyclerBinding {
    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount, recyclerView);
    }
}
