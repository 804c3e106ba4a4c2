/*
 * Maps fragment_add_edit_account's eight id'd views into AddEditAccountBinding's fields and takes
 * two boolean variables. The setters store the value and notify its property id, but set no dirty
 * bit and request no rebind, and executeBindings only clears the flag, so these variables never
 * change a view by themselves.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of fragment_add_edit_account. The fragment drives every view itself; accountIdHidden and
 * vipMode are only recorded, since hiding the account id would block the submit button, which
 * needs it.
 */
public class FragmentAddEditAccountBinding extends AddEditAccountBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids sit in slots 1 to 8 in alphabetical order and are passed up in slot order; slot
        // 0 is the root, which makes the 9 below.
        sViewsWithIds.put(R.id.account_id_input, 1);
        sViewsWithIds.put(R.id.broker_button, 2);
        sViewsWithIds.put(R.id.broker_input, 3);
        sViewsWithIds.put(R.id.clear_account_id_button, 4);
        sViewsWithIds.put(R.id.exhibit_button, 5);
        sViewsWithIds.put(R.id.password_input, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
        sViewsWithIds.put(R.id.toggle_password_button, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentAddEditAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentAddEditAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor takes, so a layout change that
        // alters a view's type throws ClassCastException here.
        super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5],
                (EditText) bindings[6], (Button) bindings[7], (ImageView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccountIdHidden(boolean accountIdHidden) {
        this.accountIdHidden = accountIdHidden;
        // No rebind follows: the value is only kept for readers of the field and for
        // property-change listeners.
        notifyPropertyChanged(31);
    }

    @Override
    public void setVipMode(boolean vipMode) {
        this.vipMode = vipMode;
        notifyPropertyChanged(41);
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
        // Unboxing the Boolean means null for id 31 or 41 throws NullPointerException.
        if (31 == variableId) {
            setAccountIdHidden((Boolean) variable);
        } else if (41 == variableId) {
            setVipMode((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flag only makes hasPendingBindings false after the first
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
