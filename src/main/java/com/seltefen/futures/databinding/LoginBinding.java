/*
 * Abstract binding for a login layout with account and password inputs, two buttons, an icon, a
 * label and a progress bar. Only the ConstraintLayout passed last is kept, as rootLayout.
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

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The other seven views are received but not stored, so this type exposes none of them.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText account, TextView ctp, ImageView icon, Button logout, EditText password
        , ProgressBar progressBar, Button register, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
