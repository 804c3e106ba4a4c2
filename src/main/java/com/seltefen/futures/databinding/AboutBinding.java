/*
 * Binds an about screen whose views carry no data: the constructor fills a 22-slot view array with
 * mapBindings, hands the views to the TextFieldsBinding superclass in that class's parameter
 * order, and tags the root so the binding can be found from it. There are no variables and no
 * observed fields, so the dirty-flag cycle (invalidateAll sets a bit, requestRebind schedules
 * executeBindings, which clears it) writes nothing to any view.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class AboutBinding extends TextFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots here run from 1
     * to 21, and slot 0 is the root read in the constructor, so the largest slot plus one gives
     * the 22 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include3, 1);
        sViewsWithIds.put(androidx.media.R.id.icon, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(R.id.view9, 4);
        sViewsWithIds.put(R.id.website_title, 5);
        sViewsWithIds.put(R.id.website, 6);
        sViewsWithIds.put(R.id.view10, 7);
        sViewsWithIds.put(R.id.tech_support_title, 8);
        sViewsWithIds.put(R.id.tech_support, 9);
        sViewsWithIds.put(R.id.view11, 10);
        sViewsWithIds.put(R.id.check_version_title, 11);
        sViewsWithIds.put(R.id.version, 12);
        sViewsWithIds.put(R.id.view12, 13);
        sViewsWithIds.put(R.id.policy_title, 14);
        sViewsWithIds.put(R.id.policy, 15);
        sViewsWithIds.put(R.id.view13, 16);
        sViewsWithIds.put(R.id.privacy_title, 17);
        sViewsWithIds.put(R.id.privacy, 18);
        sViewsWithIds.put(R.id.view14, 19);
        sViewsWithIds.put(R.id.copyright_title, 20);
        sViewsWithIds.put(R.id.copyright, 21);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills the slot array, then the private constructor reads the
     * views out of it.
     */
    public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 0 observed local fields and the views in its own parameter order,
        // which is not slot order: slot 3 (app_name) goes first and slot 2 (the icon) goes fifth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root view, and setRootTag links root to this binding.
        // invalidateAll runs last so that the first pass happens with every view already in place.
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value, stores nothing and reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the superclass got 0 local fields, so a field change never
        // asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
