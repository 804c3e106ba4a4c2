/*
 * Abstract base for tab-and-pager layouts. Subclasses such as MainPagerBinding pass in a divider
 * view, the tab layout and the view pager. The tab layout and the pager are kept as public final
 * fields.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider4
            , CommonTabLayout tabLayout
            , CustomViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
