/*
 * Concrete ChartCurrentDayBinding for a day chart layout with three CombinedChartCurrentDay views
 * and no binding variables or expressions. mapBindings collects the views into a five-slot array,
 * and the private constructor casts them and passes them to the superclass. invalidateAll then
 * marks the binding dirty and schedules a rebind whose executeBindings only clears the flag.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class ChartDayBindingImpl extends ChartCurrentDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to the slot where mapBindings stores that view; slot 0 is kept for the
        // root, so the ids take slots 1 to 4.
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.middleChart, 2);
        sViewsWithIds.put(R.id.bottomChart, 3);
        sViewsWithIds.put(R.id.root, 4);
    }

    public ChartDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the array size: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChartDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the charts from slots 3, 1 and 2 in that order, the root id view
        // from slot 4 and the ConstraintLayout from slot 0; the zero means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartCurrentDay) bindings[3]
            , (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartCurrentDay) bindings[1]
            , (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartCurrentDay) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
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
