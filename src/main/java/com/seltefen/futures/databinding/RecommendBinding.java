/*
 * Concrete binding for a layout of fourteen recommendation texts, with no bound expressions. The
 * public constructor maps the root into a 15-slot array. The private one passes the fourteen
 * TextViews to RecommendBindingBase and keeps slot 0 as the root ConstraintLayout. A dirty flag
 * then tracks only whether a rebind is pending, set on construction and cleared by
 * executeBindings.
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

public class RecommendBinding extends RecommendBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids recommend1 to recommend14 take slots 1 to 14 in the same order; slot 0 is kept for
        // the root view.
        sViewsWithIds.put(R.id.recommend1, 1);
        sViewsWithIds.put(R.id.recommend2, 2);
        sViewsWithIds.put(R.id.recommend3, 3);
        sViewsWithIds.put(R.id.recommend4, 4);
        sViewsWithIds.put(R.id.recommend5, 5);
        sViewsWithIds.put(R.id.recommend6, 6);
        sViewsWithIds.put(R.id.recommend7, 7);
        sViewsWithIds.put(R.id.recommend8, 8);
        sViewsWithIds.put(R.id.recommend9, 9);
        sViewsWithIds.put(R.id.recommend10, 10);
        sViewsWithIds.put(R.id.recommend11, 11);
        sViewsWithIds.put(R.id.recommend12, 12);
        sViewsWithIds.put(R.id.recommend13, 13);
        sViewsWithIds.put(R.id.recommend14, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public RecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is fourteen id slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RecommendBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, then 10 to 14, then 2 to 9, the order in which the ids sort as
        // text. Every slot is a TextView, so passing them in another order would raise no error
        // and would hand views to the wrong parameters.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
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
            // Returns true from construction until executeBindings resets the flag to 0.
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
