/*
 * Abstract base that passes the binding component, root and local field count to ViewDataBinding;
 * the icon, subtitle and title views it receives are not stored.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusRowBinding extends ViewDataBinding {

    protected StatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
