/*
 * Finds the four user center text views by id and hands them to AbstractAccountSettingsBinding;
 * with no variables and no observed fields, the dirty flag only tracks whether the first bind has
 * run.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of activity_user_center. No variables: the activity writes the texts itself.
 */
public class AccountSettingsBinding extends AbstractAccountSettingsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the superclass constructor's order, so swapping two would put the
        // wrong view in a field without any error, since all four are TextViews.
        sViewsWithIds.put(R.id.change_password_detail, 1);
        sViewsWithIds.put(R.id.multi_account_detail, 2);
        sViewsWithIds.put(R.id.phone_number, 3);
        sViewsWithIds.put(R.id.user_name, 4);
    }

    private long mDirtyFlags = -1;

    public AccountSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This only sets the flag; since executeBindings writes nothing, a rebind leaves any
            // text the activity set unchanged.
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
        // No variable ids exist, so every id is rejected.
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
