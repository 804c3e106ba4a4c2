/*
 * Wraps the popup's inflated layout and exposes its one RecyclerView; the other overrides only
 * keep the pending-binding flag consistent, since there are no variables or observed fields.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for the condition manager popup (popup_activity_condition_manager): its list.
 * No variables, so binding only maps the views.
 */
public class ConditionOrderBindingImpl2 extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1 and slot 0 is the root, so mapBindings below needs 2 slots.
        sViewsWithIds.put(R.id.rv, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    private long dirtyFlags = -1L;

    public ConditionOrderBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConditionOrderBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, the tag DataBindingUtil.getBinding reads to find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag starts at -1 and becomes 1 here, so a freshly built binding reports pending
            // work until the first executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
