/*
 * Maps an inflated search-result row's four id'd views into ContractItemBinding's fields and keeps
 * only a pending-binding flag, which executeBindings clears without touching any view.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of item_activity_search_quote. No variables: SearchResultAdapter fills the row itself.
 */
public class ContractItemBindingImpl extends ContractItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the parent constructor's view parameter order, so bindings[1] to
        // bindings[4] pass straight through; slot 0 is the root, which makes the 5 below.
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.ins_id, 3);
        sViewsWithIds.put(R.id.ins_name, 4);
    }

    private long mDirtyFlags = -1;

    public ContractItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContractItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 2 is handed up and dropped there.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only one bit is tracked, so assignment stands in for OR-ing; it overwrites the -1 start
        // value during construction.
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
        // Every variable id is rejected, so a generic setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
