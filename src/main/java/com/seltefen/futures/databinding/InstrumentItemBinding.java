/*
 * Binds an item layout with two ImageViews and two TextViews to DualIconTextBinding, and declares
 * no variables. The constructor maps five slots and passes the views in the parent's parameter
 * order. It then requests a rebind that only clears the dirty flag.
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

public class InstrumentItemBinding extends DualIconTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.drag, 1);
    VIEW_IDS.put(R.id.ins_name, 2);
    VIEW_IDS.put(R.id.delete, 3);
    VIEW_IDS.put(R.id.ins_id, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public InstrumentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private InstrumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order. delete (3) and drag (1) come first, then
    // ins_id (4) and ins_name (2).
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root view's binding tag is cleared, and setRootTag then stores this binding on root so
    // it can be looked up from the view.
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
      // Any nonzero flag means a rebind is still queued.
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
