/*
 * Binds a layout whose root view is itself a CustomViewPager, so a single slot covers every view.
 * With no id map, mapBindings returns a 1-entry array holding the pager at slot 0, which is passed
 * to ViewPagerBindingBase2. No variables or expressions exist, so the dirty-flag cycle only
 * records whether a pass is pending: invalidateAll sets 0x1 and executeBindings clears it.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;

public class ViewPagerBinding3 extends ViewPagerBindingBase2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Both are null because the only bound view is the tagged root, which needs no id lookup.
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * -1 keeps hasPendingBindings true until executeBindings first clears it.
     */
    private long dirtyFlags = -1L;

    public ViewPagerBinding3(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private ViewPagerBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (CustomViewPager) bindings[0]
        );
        // The pager is also the root, so clearing its tag comes before setRootTag links it back to
        // this binding.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
