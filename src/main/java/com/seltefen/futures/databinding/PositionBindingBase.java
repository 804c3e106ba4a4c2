/*
 * Keeps the name, offset, price, time and volume texts of a trade row for an adapter to fill
 * directly; a concrete subclass finds the views in the inflated row and passes them in.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the trade row binding (item_fragment_trade); the divider is not kept.
 */
public abstract class PositionBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView offset;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView volume;

    /**
     * The divider comes first to match alphabetical id order and is ignored; the five texts are
     * stored as passed.
     */
    protected PositionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, TextView name, TextView offset, TextView price, TextView time
            , TextView volume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.offset = offset;
        this.price = price;
        this.time = time;
        this.volume = volume;
    }
}
