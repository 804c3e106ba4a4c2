/*
 * Exposes the history page's single RecyclerView to screen code; a concrete subclass passes it in,
 * and it is stored after the superclass has taken the root view.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The transfer history page as TransferHistoryFragment sees it: its recycler.
 */
public abstract class FragmentTransferHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentTransferHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
