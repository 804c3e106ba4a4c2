/*
 * Concrete ForgetPasswordBinding for a layout with no binding variables. Construction runs in
 * three steps. First, mapBindings walks the root and fills a sixteen-slot array using
 * sViewsWithIds. Next, the private constructor casts each slot and passes the views to the
 * superclass in parameter order. Last, invalidateAll marks the binding dirty and asks for a
 * rebind. With no expressions to evaluate, executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the index where mapBindings stores that view; index 0 holds the root, so
        // the ids run from 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider, 2);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.phone_title, 3);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.code_title, 4);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.password_title, 5);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.phone, 6);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.sms_code, 7);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.password, 8);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.confirm, 9);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.progress_bar, 10);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.delete_phone, 11);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.delete_code, 12);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.show_password, 13);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.send_code, 14);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider38, 15);
    }

    public ForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts follow ForgetPasswordBinding's parameter order,
        // so slot 9, the confirm id, becomes confirmButton and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the layout tag left on the root view, then setRootTag records this binding on the
        // root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then requestRebind schedules
     * executeBindings. The field starts as all ones, so the binding already counts as pending
     * before this first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means bindings are pending; reading under the same lock as the writers
     * makes a flag set on another thread visible here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
