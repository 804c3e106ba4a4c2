/*
 * Decides the visibility of the tab layout and add button, and the button's label, from four
 * bindable values. Each setter stores its value, sets the one shared dirty bit, notifies its
 * property id and requests a rebind; executeBindings then recomputes all three view properties
 * together from the current values.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.bean.AddAccount;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

/**
 * Binding of fragment_account_pager. In add mode the tabs are hidden and the add button, always
 * shown, reads "取消"; otherwise the tabs show for VIP users and the add button on the real-account
 * tab while accounts exist.
 */
public class AccountTabBindingImpl extends AccountTabBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private long mDirtyFlags = -1;

    public AccountTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AccountTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2],
                (CommonTabLayout) bindings[3], (CustomViewPager) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccount(@Nullable AddAccount account) {
        this.account = account;
        markDirty(1);
    }

    @Override
    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
        markDirty(41);
    }

    @Override
    public void setHideTabs(boolean hideTabs) {
        this.hideTabs = hideTabs;
        markDirty(30);
    }

    @Override
    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        markDirty(24);
    }

    /**
     * All four setters share bit 0x1, so a change to any one of them recomputes the tab and button
     * state as a whole.
     */
    private void markDirty(int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setAccount((AddAccount) variable);
        } else if (41 == variableId) {
            // The Boolean cast is unboxed, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setShowTabs((Boolean) variable);
        } else if (30 == variableId) {
            setHideTabs((Boolean) variable);
        } else if (24 == variableId) {
            setShowAddButton((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside AddAccount is observed, so a change to its add mode only shows after
        // setAccount or invalidateAll requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null account counts as not being in add mode.
        boolean addMode = account != null && account.isAddMode();
        tabLayout.setVisibility(showTabs && !addMode ? View.VISIBLE : View.GONE);
        // Example: not in add mode with showTabs true, hideTabs true and showAddButton false gives
        // a visible tab layout and a hidden button; setting showAddButton true then shows the
        // button with the label "添加".
        addButton.setVisibility(addMode || (hideTabs && showAddButton) ? View.VISIBLE : View.GONE);
        // The label depends on add mode alone, so it is set even while the button is hidden.
        addButton.setText(addMode ? "取消" : "添加");
    }
}
