/*
 * Abstract base for a ConstraintLayout-rooted form binding. It forwards the binding component,
 * root and local field count to ViewDataBinding and keeps rootLayout as its only public view
 * field.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    protected OrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField, TextView dropContent, TextView hintText, ImageView rightIcon, View divider, Button confirmButton, TextView title, ImageView leftIcon, Button cancelButton, EditText selectedValue, ProgressBar progressBar, ConstraintLayout rootLayout, TextView separator, ImageView closeIcon, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only rootLayout is kept; the other fourteen views passed in are not stored here.
        this.rootLayout = rootLayout;
    }
}
