/*
 * Holds the fifteen views of a form whose root is a ConstraintLayout. mapBindings fills a 15-slot
 * array: the id map puts each child view at slots 1 to 14, and slot 0 is the root. The private
 * constructor casts each entry and passes them to OrderFormBinding in the parameter order it
 * expects, which differs from slot order. No variables or expressions are bound, so the only state
 * is a dirty flag: invalidateAll sets 0x1 and executeBindings clears it without updating any view.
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

public class LoginBinding3 extends OrderFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor. For example,
        // slot 7 is cast to Button and slot 9 to ProgressBar, so the views with these ids must
        // have those types.
        viewIdMap.put(R.id.entry, 14);
        viewIdMap.put(R.id.divider38, 13);
        viewIdMap.put(R.id.send_code, 12);
        viewIdMap.put(R.id.showPassword, 11);
        viewIdMap.put(R.id.deleteAccount, 10);
        viewIdMap.put(R.id.progressBar, 9);
        viewIdMap.put(R.id.hint, 8);
        viewIdMap.put(R.id.login, 7);
        viewIdMap.put(R.id.password, 6);
        viewIdMap.put(R.id.account, 5);
        viewIdMap.put(R.id.broker, 4);
        viewIdMap.put(R.id.sim, 3);
        viewIdMap.put(R.id.ctp, 2);
        viewIdMap.put(androidx.media.R.id.icon, 1);
    }

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public LoginBinding3(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private LoginBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The order is fixed by the OrderFormBinding constructor. It starts with the edit field at
        // slot 5 and ends with the text view at slot 3, so reordering arguments would assign views
        // to the wrong fields.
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
                (TextView) bindings[3]
        );
        // Only the root carries a binding tag to clear. setRootTag then links root to this
        // binding, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variables exist, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
