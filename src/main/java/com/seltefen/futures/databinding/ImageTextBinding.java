/*
 * Abstract view-binding base that holds three image views and one title text view as public final
 * fields. A concrete subclass finds the views in its layout and passes them to the constructor,
 * which forwards the binding component, root and local field count to ViewDataBinding before
 * storing the views.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView titleText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , TextView titleText
            , View vsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
    }

}
