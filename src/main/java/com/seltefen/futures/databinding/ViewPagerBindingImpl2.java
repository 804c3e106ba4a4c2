/*
 * Concrete binding for the quote pager layout; it adds nothing and passes the component and root
 * straight up to ViewPagerBinding4.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_quote_pager.
 */
public class ViewPagerBindingImpl2 extends ViewPagerBinding4 {
    public ViewPagerBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
