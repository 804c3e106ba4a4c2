package com.seltefen.futures.databinding;

import android.view.View;

import com.seltefen.futures.common.view.ui.CustomViewPager;

/**
 * Base of the option pager binding (fragment_option_pager); the pager screen reads it as a
 * ViewPagerBinding2.
 */
public abstract class ViewPagerBindingBase2 extends ViewPagerBinding2 {
    protected ViewPagerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
            , CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount, viewPager);
    }
}
