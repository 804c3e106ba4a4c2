/*
 * Builds a PositionFooterBinding from an inflated footer. The static map gives each child view id
 * a slot from 1 to 7, mapBindings fills an 8-slot array with slot 0 as the root, and the private
 * constructor casts the slots into the superclass order. With no variables, the dirty flag only
 * records whether invalidateAll has run since the last executeBindings, which clears it without
 * updating views.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class PositionFooterBindingImpl extends PositionFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.name, 1);
    viewIdMap.put(R.id.direction, 2);
    viewIdMap.put(R.id.volume, 3);
    viewIdMap.put(R.id.available, 4);
    viewIdMap.put(R.id.price, 5);
    viewIdMap.put(R.id.profit, 6);
    viewIdMap.put(R.id.divider, 7);
  }

  private long dirtyFlags = -1;

  public PositionFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  private PositionFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Constructor order is available (slot 4), direction (2), divider (7), name (1), root (0),
    // price (5), profit (6) and volume (3). Changing the map means updating these indices to
    // match.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // root was cast from slot 0, so this clears the footer's top view tag before the binding
    // attaches itself to that view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
