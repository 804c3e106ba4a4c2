/*
 * Abstract base binding that keeps a layout's title text view as a public final field. A subclass
 * supplies that view along with a guideline.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , Guideline guideline8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
