/*
 * Turns an inflated reverse-price-type row into HeaderBinding's views: the two id'd views go up as
 * its ImageView and TextView, the root as rootLayout, and null fills the third view position.
 * Every override only tracks one pending-binding flag.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of item_activity_reverse_price_type: a price type name and its check icon. No
 * variables: ReversePriceTypeAdapter fills the row through HeaderBinding.
 */
public class ConfirmDialogBinding extends HeaderBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // icon_image and title_text take slots 1 and 2; slot 0 is the root, hence the 3 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    private long mDirtyFlags = -1;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot types: slot 1 must be an ImageView, slot 2 a TextView and the
        // root a ConstraintLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], null,
                (ConstraintLayout) bindings[0]);
        // rootLayout is the root passed up as slot 0; its tag is cleared after mapping, as the
        // sibling bindings do with bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist, so any id returns false.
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
