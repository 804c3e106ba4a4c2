/*
 * Builds a FragmentSimulationTransferBinding for a transfer form. mapBindings walks the root with
 * the static id-to-slot map into a 12-slot array. The private constructor passes slots 1 to 11 to
 * the superclass in its positional order and keeps slot 0 as the root ConstraintLayout. With no
 * variables, it only toggles a single dirty bit between invalidateAll and executeBindings.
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

public class TransferBindingImpl2 extends FragmentSimulationTransferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 1 to 11 cover the dividers, titles, bank and currency labels, amount field and
    // transfer button. Slot 0 is the root, hence 12 in the mapBindings call.
    viewIdMap.put(R.id.divider1, 1);
    viewIdMap.put(R.id.divider2, 2);
    viewIdMap.put(R.id.divider3, 3);
    viewIdMap.put(R.id.divider6, 4);
    viewIdMap.put(R.id.bank_title, 5);
    viewIdMap.put(R.id.currency_title, 6);
    viewIdMap.put(R.id.amount_title, 7);
    viewIdMap.put(R.id.bank, 8);
    viewIdMap.put(R.id.currency, 9);
    viewIdMap.put(R.id.amount, 10);
    viewIdMap.put(R.id.transfer, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public TransferBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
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
  private TransferBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order passed is amount (slot 10), amount title (7), bank (8), bank title (5), currency
    // (9) and currency title (6). The four dividers from slots 1 to 4 follow, then the transfer
    // button (11).
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.Button) bindings[11]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
