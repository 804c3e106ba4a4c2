/*
 * Abstract base binding that hands the component, root and field count to ViewDataBinding. It
 * exposes the layout's CustomViewPager as a public final field set once in the constructor.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomViewPager viewPager;

    protected ViewPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
