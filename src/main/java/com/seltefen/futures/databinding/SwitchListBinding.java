/*
 * Gives the common switch page's code its single recycler as a field; a concrete subclass finds it
 * by id and passes it in.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the common switch page binding (activity_common_switch).
 */
public abstract class SwitchListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView switchRecyclerView;

    /**
     * Stores the recycler as passed, after ViewDataBinding receives the component, root and field
     * count.
     */
    protected SwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView switchRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchRecyclerView = switchRecyclerView;
    }
}
