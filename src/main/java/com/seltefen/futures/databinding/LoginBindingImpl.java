/*
 * Binds the registration layout. It maps seven view ids plus the root into slots and hands them to
 * PasswordSettingBinding's constructor in that class's order. At bind time it does nothing, as
 * there are no variables or observed fields.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of activity_register for RegisterActivity. The logout button is PasswordSettingBinding's
 * loginButton and the register button its logoutButton. No variables.
 */
public class LoginBindingImpl extends PasswordSettingBinding {
    /**
     * Slot numbers here are not the order the superclass expects; the constructor below reorders
     * them, e.g. account (slot 3) is passed first and icon (slot 1) third.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.ctp, 2);
        sViewsWithIds.put(R.id.account, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.logout, 5);
        sViewsWithIds.put(R.id.register, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    private long mDirtyFlags = -1;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Register (slot 6) follows the progress bar (slot 7) and the root ConstraintLayout (slot
        // 0) comes last; moving any argument would hand the superclass the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[3], (TextView) bindings[2],
                (ImageView) bindings[1], (Button) bindings[5], (EditText) bindings[4],
                (ProgressBar) bindings[7], (Button) bindings[6], (ConstraintLayout) bindings[0]);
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

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
