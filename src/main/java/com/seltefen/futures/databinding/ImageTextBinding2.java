/*
 * Holds the views of a layout with an image and two text views under a root ConstraintLayout.
 * mapBindings fills a 4-slot array: the id map places the image and texts at slots 1 to 3, and the
 * root is at slot 0. The layout declares no variables or expressions, so the dirty-flag cycle only
 * records whether a pass is pending. invalidateAll sets bit 0x1, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ImageTextBinding2 extends StatusRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView3, 1);
        viewIdMap.put(R.id.textView26, 2);
        viewIdMap.put(R.id.textView38, 3);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    /**
     * Kept here because the super call receives only the three child views. The constructor clears
     * its layout tag after mapping.
     */
    @NonNull
    private final ConstraintLayout rootLayout;


    public ImageTextBinding2(
            @Nullable
                    DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ImageTextBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order must match the StatusRowBinding constructor: image at 1, then the two texts
        // at 2 and 3.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
