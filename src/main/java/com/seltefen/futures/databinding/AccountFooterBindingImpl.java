/*
 * Connects the footer button to an AccountCardListener. The constructor maps the views, creates a
 * click callback bound to this object and requests a first rebind, and executeBindings then
 * installs that callback on the button. setListener only swaps the stored listener and schedules a
 * rebind. onClick reads the listener field on every click, so a new listener works without
 * reinstalling the callback.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountFooterBindingImpl extends AccountFooterBinding implements com.seltefen.futures.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a new listener and bit 0x2 asks for a full rebind. The value is -1 only until
   * the constructor calls invalidateAll, and every access happens while holding this object's
   * lock.
   */
  private long dirtyFlags = -1;

  public AccountFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }

  private AccountFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1]
        );
    this.footerButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new com.seltefen.futures.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests only 0x2, so this bit is what gets the click callback installed on
        // the button.
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // setListener passes the same id 44 to notifyPropertyChanged. Any other id is declined by
      // returning false.
      case 44:
        setListener((com.seltefen.futures.me.view.adapter.AccountCardAdapter.AccountCardListener) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.seltefen.futures.me.view.adapter.AccountCardAdapter.AccountCardListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs meanwhile sets
      // fresh bits for the next pass instead of losing them.
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The callback is set only on a full rebind. A listener change alone (0x1) does not reach
        // here, because onClick reads the current field.
        this.footerButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.seltefen.futures.me.view.adapter.AccountCardAdapter.AccountCardListener listener = this.listener;
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    // With no listener set, a click does nothing.
    if (listenerJavaLangObjectNull) {
      listener.onAccountsChanged();
    }
  }
}
