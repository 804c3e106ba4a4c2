/*
 * Abstract binding for an item with a removal image and a duration label, storing the remove
 * argument as removeButton and tvDuration as durationText.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DurationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView removeButton;
    @NonNull
    public final TextView durationText;

    protected DurationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView remove, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeButton = remove;
        this.durationText = tvDuration;
    }
}
