/*
 * Binds a quote row to ItemQuoteBinding: eight TextViews, three Guidelines and its
 * ConstraintLayout root, with no bound variables. The constructor maps twelve slots and hands
 * every view to the parent in the parent's parameter order. It then tags the root with this
 * binding and asks for a rebind, which only clears the dirty flag.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class QuoteBinding extends ItemQuoteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.quote_name, 1);
    VIEW_IDS.put(R.id.quote_volume, 2);
    VIEW_IDS.put(R.id.quote_change, 3);
    VIEW_IDS.put(R.id.quote_last, 4);
    VIEW_IDS.put(R.id.quote_id, 5);
    VIEW_IDS.put(R.id.quote_open_interest, 6);
    VIEW_IDS.put(R.id.quote_change_percent, 7);
    VIEW_IDS.put(R.id.quote_pre_settlement, 8);
    VIEW_IDS.put(R.id.guideline7, 9);
    VIEW_IDS.put(R.id.guideline8, 10);
    VIEW_IDS.put(R.id.guideline14, 11);
  }

  private long dirtyFlags = -1;

  public QuoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: 0 for the root plus the eleven ids 1 to 11 above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
  }

  private QuoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter list, not the slot numbers. The three guidelines
    // come first as slots 11, 9 and 10, and the root from slot 0 is the seventh argument.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[11],
        (androidx.constraintlayout.widget.Guideline) bindings[9],
        (androidx.constraintlayout.widget.Guideline) bindings[10],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[2]);
    // rootLayout is inherited, and the parent constructor filled it from bindings[0].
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
    // Clearing under the lock matches the locking in invalidateAll and hasPendingBindings.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
