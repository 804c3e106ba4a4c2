/*
 * Exposes the page's single RecyclerView as a final field, assigned once in the constructor after
 * ViewDataBinding is set up, for the caller to configure.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The position list page as PositionFragment sees it: its recycler.
 */
public abstract class AbstractRecordListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected AbstractRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
