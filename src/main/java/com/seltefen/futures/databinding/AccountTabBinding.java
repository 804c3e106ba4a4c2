package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futures.me.model.bean.AddAccount;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

/**
 * The account pager: menu icon, real/simulated tabs, add button and pager. showTabs shows the
 * tabs (VIP only), hideTabs is set while the real-account tab is current, showAddButton while
 * accounts exist, and account's add mode turns the add button into the form's close button.
 */
public abstract class AccountTabBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final CustomViewPager viewPager;

    @Bindable
    protected AddAccount account;

    @Bindable
    protected boolean showTabs;

    @Bindable
    protected boolean hideTabs;

    @Bindable
    protected boolean showAddButton;

    protected AccountTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addButton, ImageView backIcon, CommonTabLayout tabLayout,
            CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    public AddAccount getAccount() {
        return account;
    }

    public abstract void setAccount(@Nullable AddAccount account);

    public abstract void setShowTabs(boolean showTabs);

    public abstract void setHideTabs(boolean hideTabs);

    public abstract void setShowAddButton(boolean showAddButton);
}
