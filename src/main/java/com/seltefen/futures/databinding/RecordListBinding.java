/*
 * Finds the position list's recycler by id and passes it to the base so the fragment can attach an
 * adapter. The binding holds no variables. Its one state, a dirty flag, goes from set at
 * construction to cleared by a rebind pass that touches no view.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for the position list (fragment_position). No variables.
 */
public class RecordListBinding extends AbstractRecordListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // recycler_view goes to slot 1; slot 0 belongs to the root, giving the array size of 2
        // used below.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long dirtyFlags = -1L;

    public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        root.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports success for every variable id while storing none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can request a
        // rebind.
        return false;
    }

    /**
     * Only clears the dirty flag; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
