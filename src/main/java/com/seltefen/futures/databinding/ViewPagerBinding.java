/*
 * Abstract binding for a layout with a single CustomViewPager, which the constructor stores as the
 * public viewPager field.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
