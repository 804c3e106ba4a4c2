package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Type of the quote pager binding (fragment_quote_pager), a pager-only layout bound like the
 * favorite pager.
 */
public abstract class ViewPagerBinding4 extends ViewPagerBindingImpl {
    protected ViewPagerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
