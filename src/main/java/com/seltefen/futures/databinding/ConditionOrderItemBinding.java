/*
 * Binds a condition-order row layout that has no binding variables. Twelve views under a
 * ConstraintLayout root are resolved by id into a thirteen-slot array, cast to their widget types
 * and passed to the ConditionOrderBindingBase2 constructor. After construction the binding holds
 * one dirty bit: invalidateAll sets it and schedules a rebind, executeBindings only clears it, and
 * hasPendingBindings reports it.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ConditionOrderItemBinding extends ConditionOrderBindingBase2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table, from ll_condition_order at 1 to pause_condition_order at
        // 12. Slot 0 is reserved for the root, which the constructor casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_condition_order, 1);
        sViewsWithIds.put(R.id.condition_order_name, 2);
        sViewsWithIds.put(R.id.condition_order_status, 3);
        sViewsWithIds.put(R.id.condition_order_status2, 4);
        sViewsWithIds.put(R.id.condition_order_type, 5);
        sViewsWithIds.put(R.id.condition_order_condition, 6);
        sViewsWithIds.put(R.id.condition_order_info, 7);
        sViewsWithIds.put(R.id.condition_order_expiry, 8);
        sViewsWithIds.put(R.id.condition_order_time, 9);
        sViewsWithIds.put(R.id.view14, 10);
        sViewsWithIds.put(R.id.cancel_condition_order, 11);
        sViewsWithIds.put(R.id.pause_condition_order, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConditionOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are the root plus the twelve ids above, so adding an id to the table also
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConditionOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the first is slot
        // 11 (cancel_condition_order) and the LinearLayout at slot 1 comes tenth. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first scheduled pass runs executeBindings, which here only
        // clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
