/*
 * Concrete binding for a transfer record layout with five texts, a divider and four guidelines,
 * and no bound expressions. The public constructor maps the root into an 11-slot array. The
 * private one passes slots 1 to 10 to TransferBindingBase in that class's parameter order and
 * keeps slot 0 as the root ConstraintLayout. A dirty flag then records only whether a rebind is
 * pending.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class TransferBinding2 extends TransferBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the divider, slots 2 to 6 are the date, amount, currency, type and result
        // texts, and slots 7 to 10 are four guidelines.
        sViewsWithIds.put(R.id.divider7, 1);
        sViewsWithIds.put(R.id.date_time, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.currency, 4);
        sViewsWithIds.put(R.id.type, 5);
        sViewsWithIds.put(R.id.transfer_result, 6);
        sViewsWithIds.put(R.id.guideline16, 7);
        sViewsWithIds.put(R.id.guideline17, 8);
        sViewsWithIds.put(R.id.guideline18, 9);
        sViewsWithIds.put(R.id.guideline19, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public TransferBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is ten id slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TransferBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in TransferBindingBase's parameter order: amount (3), currency (4), date (2),
        // divider (1), guidelines 7 to 10, result (6), type (5).
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (View) bindings[1],
                (Guideline) bindings[7],
                (Guideline) bindings[8],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        // Slot 0 is the root. Its tag is cleared and this binding is stored on the root view
        // before invalidateAll requests the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flag is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // Stays true after construction until executeBindings resets the flag to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
