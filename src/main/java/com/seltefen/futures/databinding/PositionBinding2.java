/*
 * Concrete binding for a position row layout with five texts and a divider, and no bound
 * expressions. The public constructor maps the root into a 7-slot array using six ids. The private
 * one passes slots 1 to 6 to PositionBindingBase and keeps slot 0 as the root ConstraintLayout. A
 * dirty flag then tracks only whether a rebind is pending.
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

public class PositionBinding2 extends PositionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.offset, 2);
        sViewsWithIds.put(R.id.volume, 3);
        sViewsWithIds.put(R.id.price, 4);
        // The time id comes from androidx.media.R rather than the app's R class, so slot 5 is
        // filled only by a view that carries that id.
        sViewsWithIds.put(androidx.media.R.id.time, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public PositionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is six id slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PositionBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in PositionBindingBase's parameter order: the divider from slot 6 first, then
        // name, offset, price, time and volume from slots 1, 2, 4, 5 and 3.
        super(bindingComponent, root, 0,
                (View) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag and stores this binding on the root view; invalidateAll then marks
        // it dirty and requests a rebind.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
