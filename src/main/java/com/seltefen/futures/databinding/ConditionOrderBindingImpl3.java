/*
 * Concrete binding for the condition-order layout. The static table gives each view id a slot in
 * the array that mapBindings fills, and the private constructor casts those slots into the
 * parent's fields. There are no variables, so setVariable stores nothing and executeBindings only
 * clears the dirty flag. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags
 * under the instance lock.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ConditionOrderBindingImpl3 extends ConditionOrderBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so these ids take slots 1 to 12, which is why mapBindings
        // is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.condition_order_name, 2);
        sViewsWithIds.put(R.id.condition_order_status, 3);
        sViewsWithIds.put(R.id.condition_order_type, 4);
        sViewsWithIds.put(R.id.condition_order_condition, 5);
        sViewsWithIds.put(R.id.condition_order_info, 6);
        sViewsWithIds.put(R.id.condition_order_expiry, 7);
        sViewsWithIds.put(R.id.condition_order_time, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.textViewResponsibility, 10);
        sViewsWithIds.put(R.id.textView_action_day, 11);
        sViewsWithIds.put(R.id.button_query, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public ConditionOrderBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an array indexed as in
        // sViewsWithIds, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConditionOrderBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 12, the query
        // button, goes first and slot 1, the included view, goes ninth. The 0 local field count
        // matches onFieldChange never reacting to a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout left on the root view before setRootTag links root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here; any nonzero value makes hasPendingBindings
                // return true.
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
            // This layout declares no variables, so any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only resets the flag, and
            // hasPendingBindings stays false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
