/*
 * Concrete binding for a market layout with tabs, a pager and a search image, and no bound
 * expressions. The public constructor maps the root into a 6-slot array using five ids. The
 * private one casts slots 1 to 5 for ViewPagerTabBinding and keeps slot 0 as the root
 * ConstraintLayout. Afterwards a dirty flag only tracks whether a rebind is pending.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public class MarketBinding extends ViewPagerTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the tab layout, slot 3 the pager and slot 5 the search image. The private
        // constructor reorders them into ViewPagerTabBinding's parameter order, starting with the
        // divider at slot 2.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.divider8, 2);
        sViewsWithIds.put(R.id.market_pager, 3);
        sViewsWithIds.put(R.id.guideline9, 4);
        sViewsWithIds.put(R.id.search, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public MarketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is five id slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MarketBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (Guideline) bindings[4],
                (CustomViewPager) bindings[3],
                (ImageView) bindings[5],
                (CommonTabLayout) bindings[1]);
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one. Its tag is cleared
        // and this binding is stored on the root view before the first rebind is requested.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        synchronized (this) {
            // Stays true after construction until executeBindings resets the flag from 1 to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
