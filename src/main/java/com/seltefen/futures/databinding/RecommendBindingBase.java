package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the add-favorite footer binding (view_add_favorite_footer). The fourteen recommend texts
 * come in the order of their names (1, 10 to 14, 2 to 9); none is kept.
 */
public abstract class RecommendBindingBase extends ViewDataBinding {
    protected RecommendBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView recommend1, TextView recommend10, TextView recommend11
            , TextView recommend12, TextView recommend13, TextView recommend14
            , TextView recommend2, TextView recommend3, TextView recommend4, TextView recommend5
            , TextView recommend6, TextView recommend7, TextView recommend8
            , TextView recommend9) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
