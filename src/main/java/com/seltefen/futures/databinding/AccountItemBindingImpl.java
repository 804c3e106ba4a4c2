/*
 * Looks up the four views of a market row plus its root and passes them to
 * AbstractIconItemBinding; with no variables and no observed fields, a binding pass only clears
 * the dirty flag and never touches the views.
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
 * Binding of item_popup_view_market. No variables: MarketPopupAdapter fills the row itself.
 */
public class AccountItemBindingImpl extends AbstractIconItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }

    private long mDirtyFlags = -1;

    public AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the inflated root, becomes rootLayout, so the layout's root must be a
        // ConstraintLayout or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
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
        // Returns false for every id, telling callers that no variable of that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a bind does, so hasPendingBindings turns false after the first
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
