/*
 * Binds a layout of two plain Views and a RecyclerView to the SingleListBinding parent, with no
 * bound variables. The constructor maps four slots, hands the views on and schedules a rebind.
 * That rebind's executeBindings only clears dirtyFlags.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class DurationBinding extends SingleListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.include2, 1);
    VIEW_IDS.put(R.id.view7, 2);
    VIEW_IDS.put(R.id.duration_rv, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, and invalidateAll in the constructor resets it to bit 0x1. Any nonzero value
   * counts as pending.
   */
  private long dirtyFlags = -1;

  public DurationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids mapped above at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private DurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the RecyclerView from slot 3 first, then the views from slots 1 and 2.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.view.View) bindings[1], (android.view.View) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // No expressions are bound, so finishing a pass only means clearing the flag under the lock.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
