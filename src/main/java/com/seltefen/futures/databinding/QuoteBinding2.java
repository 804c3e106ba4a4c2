/*
 * Gives code that inflates fragment_quote direct fields for its recycler and its two column
 * titles; a concrete subclass locates the views and hands them in.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the quote list binding (fragment_quote): the list and the two sortable column titles.
 */
public abstract class QuoteBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView quoteChange;
    @NonNull
    public final RecyclerView quoteList;
    @NonNull
    public final TextView quoteVolume;

    /**
     * Arguments run in id order: change, list, volume. The two TextView slots can be swapped
     * without a compile error.
     */
    protected QuoteBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView quoteChange, RecyclerView quoteList, TextView quoteVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteChange = quoteChange;
        this.quoteList = quoteList;
        this.quoteVolume = quoteVolume;
    }
}
