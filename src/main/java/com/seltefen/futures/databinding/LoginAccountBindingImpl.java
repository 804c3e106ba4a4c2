/*
 * Concrete LoginFormBinding for a login layout with two sets of controls. One set holds the shinny
 * account, password, confirm, progress, forget-password and logout views; the other holds the ctp
 * account, password, show-password, confirm, biometric switch, progress and tip views. mapBindings
 * gathers the root and twenty-three mapped views into a twenty-four-slot array, the private
 * constructor casts them into the superclass's parameter order, and invalidateAll schedules a
 * rebind. There are no variables, so the binding only tracks a dirty flag that executeBindings
 * clears.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

public class LoginAccountBindingImpl extends LoginFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Slots 2 and 3 hold the two constraint Groups, slots 5 to 13 and 15
        // the shinny controls, and slots 16 to 23 the ctp controls.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_account_group, 2);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_account_group, 3);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider, 4);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_account_board, 5);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_password_board, 6);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_account_title, 7);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_password_title, 8);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_account, 9);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_password, 10);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_confirm, 11);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_progress_bar, 12);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_forget_password, 13);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider38, 14);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.shinny_logout, 15);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_account, 16);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_password, 17);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_show_password, 18);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider2, 19);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_confirm, 20);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_switch_bio_auth, 21);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_progress_bar, 22);
        sViewsWithIds.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.ctp_account_tip, 23);
    }

    public LoginAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: the root plus the twenty-three ids above, so this count has to grow
        // whenever an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LoginAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow LoginFormBinding's parameter order, not slot order. The list starts
        // with the ctp account at slot 16 and its Group at slot 3, and the ConstraintLayout root
        // at slot 0 comes twelfth, after the three dividers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[1]
            );
        // rootLayout is the inherited field filled from slot 0; clearing its layout tag and then
        // calling setRootTag links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the dirty bit under the lock before requestRebind, so a rebind that runs at once sees
     * the pending flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Right after construction the flag is 1, so this returns true until executeBindings sets it
     * to 0.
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

    /**
     * The layout declares no variables, so nothing is stored and every id is reported as handled.
     */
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
    /**
     * No observable fields are registered, so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
