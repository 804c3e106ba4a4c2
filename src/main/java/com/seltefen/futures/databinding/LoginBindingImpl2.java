/*
 * Concrete login binding. The static table places the seven login views in slots 1 to 7,
 * mapBindings fills an eight-slot array from the root, and the constructor passes every slot to
 * the parent, with the root layout from slot 0 last. No variables are declared, so setVariable
 * stores nothing and executeBindings only clears dirtyFlags.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class LoginBindingImpl2 extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the seven ids here plus the root give the count of 8
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp, 2);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.account, 3);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.password, 4);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.logout, 5);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.register, 6);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.progressBar, 7);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    public LoginBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent signature, not slot order: account is slot 3, ctp slot 2, icon
        // slot 1, and the root layout from slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is not assigned in this class; it comes through the parent constructor, and
        // its layout tag is cleared before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id returns true, yet no value is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag to zero is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
