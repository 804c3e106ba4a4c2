/*
 * Concrete binding for a login form layout with no bound expressions. The public constructor has
 * ViewDataBinding.mapBindings fill a 15-slot array from the root view, using the static id-to-slot
 * table. The private constructor casts each slot to its view type and hands the views to
 * LoginFormBinding2. After that only a dirty flag is tracked: construction marks it dirty and
 * requests a rebind, and executeBindings just clears it.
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
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class LoginBinding2 extends LoginFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indexes into the bindings array, and slot 0 holds the root view, which
        // has no entry here. For example, R.id.account maps to 5, and bindings[5] is later cast to
        // EditText and passed as accountEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.icon, 1);
        sViewsWithIds.put(R.id.ctp, 2);
        sViewsWithIds.put(R.id.sim, 3);
        sViewsWithIds.put(R.id.broker, 4);
        sViewsWithIds.put(R.id.account, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.hint, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.deleteAccount, 10);
        sViewsWithIds.put(R.id.showPassword, 11);
        sViewsWithIds.put(R.id.send_code, 12);
        sViewsWithIds.put(R.id.divider38, 13);
        sViewsWithIds.put(R.id.entry, 14);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the 14 id slots plus slot 0 for the root; any slot number added to the table
        // must stay below this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LoginFormBinding2's parameter order, not slot order. Each cast must
        // match the view at that slot, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0,
                (EditText) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[10],
                (View) bindings[13],
                (Button) bindings[14],
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (Button) bindings[7],
                (EditText) bindings[6],
                (ProgressBar) bindings[9],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[12],
                (ImageView) bindings[11],
                (TextView) bindings[3]);
        // Clears the root layout's tag, then stores this binding on the root view. invalidateAll
        // runs last, once every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flag is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
        // Locks on this binding, as every access to dirtyFlags does, so a flag written on one
        // thread is seen consistently here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it as handled without keeping the value, since
        // this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
