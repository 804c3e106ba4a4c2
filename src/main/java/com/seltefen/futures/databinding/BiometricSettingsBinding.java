/*
 * Finds the ten views of the biometric page through the id-to-slot table and passes them to
 * ActivityBioAuthBinding in slot order. It declares no variables and observes no fields, so its
 * binding passes write nothing and only clear the dirty flag the constructor set.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding of activity_bio_auth. No variables: BioAuthActivity sets texts and visibility itself.
 */
public class BiometricSettingsBinding extends ActivityBioAuthBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the parent constructor's order: two text views, two images, the hint text,
        // four buttons, then the title.
        sViewsWithIds.put(R.id.account_text, 1);
        sViewsWithIds.put(R.id.agreement_text, 2);
        sViewsWithIds.put(R.id.bio_auth_icon, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.hint_text, 5);
        sViewsWithIds.put(R.id.never_ask_button, 6);
        sViewsWithIds.put(R.id.return_button, 7);
        sViewsWithIds.put(R.id.skip_button, 8);
        sViewsWithIds.put(R.id.start_auth_button, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }

    private long mDirtyFlags = -1;

    public BiometricSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BiometricSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in the layout; a mismatch throws ClassCastException while
        // the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5],
                (Button) bindings[6], (Button) bindings[7], (Button) bindings[8],
                (Button) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag only records that a first bind is due; the bind itself leaves every view as
            // the activity set it.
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
        // Every id is rejected, as no variables exist.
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
