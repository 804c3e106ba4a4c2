/*
 * Holds a name text view and a divider under a root ConstraintLayout. mapBindings fills a 3-slot
 * array: the id map puts the name at slot 1 and the divider at slot 2, and the root is slot 0.
 * They are passed to BaseNameBinding as dividerView, rootLayout and nameView. The layout binds no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear bit
 * 0x1.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class NameDividerBinding extends BaseNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.name, 1);
        viewIdMap.put(R.id.divider, 2);
    }

    /**
     * -1 reads as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public NameDividerBinding(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private NameDividerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument order follows the BaseNameBinding constructor: divider (slot 2), root (slot
        // 0), name (slot 1).
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]
        );
        // Clears the root's layout tag, then setRootTag ties root to this binding before
        // invalidateAll schedules a pass.
        this.rootLayout.setTag(null);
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
        // No variables are declared, so every id returns true without storing the value.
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
