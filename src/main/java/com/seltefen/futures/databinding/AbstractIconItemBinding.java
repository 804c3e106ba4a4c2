/*
 * Holds a market row's five views as final fields, assigned once by the constructor. rootLayout is
 * the row's own root container, which AccountItemBindingImpl takes from slot 0, so changes to it
 * apply to the whole row.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A market row of the market popup: title between a left and a right icon, and a divider below.
 */
public abstract class AbstractIconItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * The views arrive by position and several share a type, so the parameter order must match
     * what the concrete binding passes or views land in the wrong fields without error.
     */
    protected AbstractIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ImageView leftIcon, ImageView rightIcon, ConstraintLayout rootLayout,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
