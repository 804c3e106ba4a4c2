/*
 * Abstract binding for a layout with one RecyclerView and two line views; only the list is stored,
 * so line1 and line2 cannot be reached through this type.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    protected SingleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, View line1, View line2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
