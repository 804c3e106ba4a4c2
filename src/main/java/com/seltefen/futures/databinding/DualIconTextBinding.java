/*
 * Abstract binding that exposes two image views and two text views under position-based names:
 * directionImage and favorChangeRevoke become the first and second icon, itemName and text the
 * first and second text.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualIconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected DualIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView directionImage, ImageView favorChangeRevoke, TextView itemName, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = directionImage;
        this.secondIcon = favorChangeRevoke;
        this.firstText = itemName;
        this.secondText = text;
    }
}
