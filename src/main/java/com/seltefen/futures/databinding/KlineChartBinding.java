/*
 * Binds a layout of three CombinedChartKline charts inside a ConstraintLayout to the ChartBinding
 * parent, with no bound variables. The root layout is passed to the parent constructor rather than
 * stored here. A first rebind is then requested, and it only clears dirtyFlags.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class KlineChartBinding extends ChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The ConstraintLayout itself comes from slot 0. The view with id root is a separate child
    // mapped to slot 4.
    VIEW_IDS.put(R.id.chart, 1);
    VIEW_IDS.put(R.id.middleChart, 2);
    VIEW_IDS.put(R.id.bottomChart, 3);
    VIEW_IDS.put(R.id.root, 4);
  }

  private long dirtyFlags = -1;

  public KlineChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private KlineChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (bottomChart) is passed first, then chart (1) and middleChart (2), then slot 4 and
    // the root layout from slot 0.
    super(bindingComponent, root, 0, (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline) bindings[3],
        (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline) bindings[1],
        (com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline) bindings[2],
        (android.view.View) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // rootLayout is the field the parent set from bindings[0]. The parent constructor has already
    // run by this line, so the field is filled.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
