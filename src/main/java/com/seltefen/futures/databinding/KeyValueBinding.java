/*
 * Holds a row made of a text label and an edit field inside a LinearLayout. mapBindings fills a
 * 3-slot array: the id map puts the label at slot 1 and the edit field at slot 2, and the root
 * container is slot 0. These are passed to BaseEditBinding as inputView, container and titleView.
 * No variables or expressions exist, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear bit 0x1.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class KeyValueBinding extends BaseEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_key, 1);
        viewIdMap.put(R.id.ed_value, 2);
    }

    /**
     * -1 reads as pending until the constructor's invalidateAll sets 0x1 and executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public KeyValueBinding(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private KeyValueBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument order follows the BaseEditBinding constructor, not slot order: edit field
        // (2), container (0), label (1).
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1]
        );
        // Clears the layout tag on the root container, then setRootTag associates root with this
        // binding before the first pass is scheduled.
        this.container.setTag(null);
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
