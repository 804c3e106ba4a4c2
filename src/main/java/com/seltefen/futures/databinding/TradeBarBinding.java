/*
 * Abstract binding for a bar with add and trade text views, which it receives but does not store
 * as fields.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TradeBarBinding extends ViewDataBinding {
    protected TradeBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView add, TextView trade) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
