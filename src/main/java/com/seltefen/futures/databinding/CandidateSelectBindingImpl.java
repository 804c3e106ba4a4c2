/*
 * Binds the candidate-selection layout, which has no variables. The constructor maps seven view
 * slots, passes them to the parent constructor and schedules one rebind. No expressions are bound,
 * so executeBindings only clears dirtyFlags and setVariable stores nothing.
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

public class CandidateSelectBindingImpl extends CandidateSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.include7, 1);
    VIEW_IDS.put(R.id.view19, 2);
    VIEW_IDS.put(com.google.android.material.R.id.selected, 3);
    VIEW_IDS.put(R.id.rv_selected, 4);
    VIEW_IDS.put(R.id.candidate, 5);
    VIEW_IDS.put(R.id.rv_candidate, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public CandidateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 7 covers the root plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }

  private CandidateSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the parent in its parameter order, not in id order. Slot 5 is the candidate text
    // first, and slots 6 and 4 are the candidate and selected recyclers.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5],
        (android.view.View) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[3],
        (android.view.View) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit makes hasPendingBindings report true until the next
        // executeBindings.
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
      // Clearing the flags under the lock ends the pending state, and there is nothing else to
      // apply.
      this.dirtyFlags = 0;
    }
  }
}
