/*
 * Maps an order row's view hierarchy into an OrderItemBinding2. mapBindings fills an 8-slot array
 * using the static id-to-slot map, and the private constructor casts the slots into the superclass
 * order, with slot 0, the root ConstraintLayout, becoming container. With no variables or
 * observable fields, invalidateAll only marks one dirty bit and requests a rebind, and
 * executeBindings clears it.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class OrderItemBindingImpl2 extends OrderItemBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 1 to 7 are listed here; slot 0 is the root, which is why the array size is 8.
    viewIdMap.put(R.id.time, 1);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.status, 2);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.direction, 3);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.price, 4);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.volume, 5);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.action, 6);
    viewIdMap.put(com.seltefen.futures.kuaiqixiaoqIPv6.release.R.id.divider, 7);
  }

  private long dirtyFlags = -1;

  public OrderItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
  private OrderItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor, not slot order: action is slot 6, direction 3,
    // divider 7, container 0, price 4, status 2, time 1 and volume 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
