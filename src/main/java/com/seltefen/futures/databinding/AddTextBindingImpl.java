/*
 * Finds the footer's text view and guideline and passes them up through AbstractSingleTextBinding
 * to TitleBinding, where the text becomes titleText. With no variables and no observed fields, a
 * binding pass does nothing but clear the dirty flag.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of view_popup_market_footer: the "add group" text. No variables.
 */
public class AddTextBindingImpl extends AbstractSingleTextBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_text, 1);
        // The guideline takes slot 2 so it reaches TitleBinding's guideline parameter after the
        // text.
        sViewsWithIds.put(R.id.guideline11, 2);
    }

    private long mDirtyFlags = -1;

    public AddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (Guideline) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // No variable ids exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag leaves the footer's text as the layout or the caller set it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
