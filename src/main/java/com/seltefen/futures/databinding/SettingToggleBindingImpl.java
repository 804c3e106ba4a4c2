/*
 * Finds the settings row's five child views by id, plus the root from slot 0, and hands them to
 * the base in its alphabetical order. No variables are bound; a dirty flag set in the constructor
 * is cleared by an empty rebind pass.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Binding for item_activity_setting. No variables; the adapter fills the row.
 */
public class SettingToggleBindingImpl extends SettingToggleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow layout order, not the base's argument order, so the constructor
        // reorders them. setting_jump at slot 5 is the arrow image.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.jump_text, 2);
        sViewsWithIds.put(R.id.hint_text, 3);
        sViewsWithIds.put(R.id.setting_toggle, 4);
        sViewsWithIds.put(R.id.setting_jump, 5);
    }

    private long dirtyFlags = -1L;

    public SettingToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five ids plus slot 0, where mapBindings places the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SettingToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: hintText 3, jumpIcon 5, jumpText 2, rootLayout 0, title 1, toggle 4.
        // For example, hint_text is stored at slot 3 by the id map and read here as the first view
        // argument.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[5],
                (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (SwitchCompat) bindings[4]);
        // The root arrives in slot 0, so clearing the tag through rootLayout clears it on the same
        // view as root.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables; returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
