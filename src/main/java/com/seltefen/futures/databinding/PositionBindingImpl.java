/*
 * Concrete binding for a position item. Fifteen view ids take slots 1 to 15, mapBindings fills a
 * sixteen-slot array from the root, and the private constructor casts each slot to the type the
 * parent constructor expects. rootLayout is inherited, not assigned here. With no variables or
 * observed fields, dirtyFlags is only set by invalidateAll and cleared by executeBindings.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class PositionBindingImpl extends PositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id its slot in the bindings array; changing a number here must be
        // matched in the casts in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.direction, 2);
        sViewsWithIds.put(R.id.volume, 3);
        sViewsWithIds.put(R.id.available, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.profit, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.expand_view, 8);
        sViewsWithIds.put(R.id.divider12, 9);
        sViewsWithIds.put(R.id.divider13, 10);
        sViewsWithIds.put(R.id.divider14, 11);
        sViewsWithIds.put(R.id.reverse_position, 12);
        sViewsWithIds.put(R.id.condition, 13);
        sViewsWithIds.put(R.id.chart, 14);
        sViewsWithIds.put(R.id.group, 15);
    }

    /**
     * -1 sets every bit, so the binding counts as pending before the constructor runs
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public PositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: available (slot 4) comes first, then
        // chart (14) and condition (13); group (15) is cast to a ConstraintLayout Group, and the
        // ConstraintLayout from slot 0 is the twelfth argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root view's inflated layout tag before setRootTag attaches this binding to
        // root.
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
        boolean variableSet = true;
            // No variables are declared, so any id returns true without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only clears the pending state.
            this.dirtyFlags = 0;
        }
    }
}
