/*
 * Holds a search result row's three used views as final fields for the code holding the binding to
 * fill directly.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A search result row: instrument name and id, and the add-to-favorites icon.
 */
public abstract class ContractItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView add;

    @NonNull
    public final TextView insId;

    @NonNull
    public final TextView insName;

    /**
     * divider is accepted but not stored, so subclasses must still pass it even though no field
     * keeps it.
     */
    protected ContractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView add, View divider, TextView insId, TextView insName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.insId = insId;
        this.insName = insName;
    }
}
