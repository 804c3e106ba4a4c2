/*
 * Exposes the option product row's single text view as a field; a concrete subclass finds it and
 * passes it in.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the option product row binding (item_popup_view_option_product).
 */
public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * Stores the text as passed.
     */
    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
