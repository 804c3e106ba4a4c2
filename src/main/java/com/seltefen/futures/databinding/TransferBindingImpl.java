/*
 * Binds the transfer form layout. The constructor has mapBindings collect the six views with ids,
 * passes them to the superclass fields and marks the binding dirty. The layout has no variables
 * and no observed fields, so a rebind only clears the dirty flag.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for the bank transfer form (fragment_ctp_transfer). No variables.
 */
public class TransferBindingImpl extends FragmentCtpTransferBinding {
    /**
     * Maps each view id to its index in the array that mapBindings fills; indexes 1 to 6 are used,
     * so the array needs 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.amount_input, 1);
        sViewsWithIds.put(R.id.bank_password_input, 2);
        sViewsWithIds.put(R.id.bank_text, 3);
        sViewsWithIds.put(R.id.currency_text, 4);
        sViewsWithIds.put(R.id.future_password_input, 5);
        sViewsWithIds.put(R.id.transfer_button, 6);
    }

    /**
     * -1 sets every bit, so the binding reports pending bindings from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public TransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the indexes in sViewsWithIds; the 0 is the local field count, since
        // nothing is observed.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (EditText) bindings[5],
                (Button) bindings[6]);
        root.setTag(null);
        // Attaches this binding to the root view after its old tag is cleared.
        setRootTag(root);
        invalidateAll();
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
            // Synchronized because invalidateAll and executeBindings write the same flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }
}
