/*
 * Finds fragment_quote's two column titles and its recycler by id and hands them to the base. With
 * no variables, the rebind pass only clears a dirty flag. The constructor maps the views, tags the
 * root and calls invalidateAll, which asks the runtime for that pass.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for fragment_quote. No variables.
 */
public class QuoteBindingImpl2 extends QuoteBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 3 in the order the base constructor wants them: change, list,
        // volume. Slot 0 is the root, so mapBindings is sized four.
        sViewsWithIds.put(R.id.quote_change, 1);
        sViewsWithIds.put(R.id.quote_list, 2);
        sViewsWithIds.put(R.id.quote_volume, 3);
    }

    private long dirtyFlags = -1L;

    public QuoteBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuoteBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        // Clears the root's plain tag, which mapBindings has already read, before setRootTag
        // attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is ever used; requestRebind then asks the runtime to schedule
            // executeBindings, which resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; resetting the flag makes hasPendingBindings false until
            // the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
