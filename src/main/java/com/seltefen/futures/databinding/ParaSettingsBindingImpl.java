/*
 * Concrete RadioListBinding for a parameter settings layout. A LinearLayout root holds a radio
 * group, a radio button, a RecyclerView for content, and save and reset texts. There are no
 * binding variables: mapBindings fills a six-slot array and the private constructor hands the
 * views to the superclass. After that the binding only tracks a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ParaSettingsBindingImpl extends RadioListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 5; slot 0 is the root, which is not listed here.
        sViewsWithIds.put(R.id.para_nav, 1);
        sViewsWithIds.put(R.id.para_ma, 2);
        sViewsWithIds.put(R.id.content_rv, 3);
        sViewsWithIds.put(R.id.para_save, 4);
        sViewsWithIds.put(R.id.para_reset, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ParaSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ParaSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RadioListBinding's parameter order, not slot order: the RecyclerView in
        // slot 3 comes first and the save text in slot 4 comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    /**
     * Nothing to evaluate, so clearing the flag to 0 is the whole rebind; hasPendingBindings then
     * returns false.
     */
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
