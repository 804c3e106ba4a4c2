/*
 * Binds a search layout with a tab bar to TabListBinding, with no bound variables. The layout has
 * a LinearLayout holding an EditText and two ImageViews, a CommonTabLayout, a RecyclerView and a
 * cancel TextView. The constructor maps eight slots, passes the views on and requests one rebind,
 * and executeBindings then only clears dirtyFlags.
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

public class SearchTabBinding extends TabListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.ll_search, 1);
    VIEW_IDS.put(R.id.search_icon, 2);
    VIEW_IDS.put(R.id.search_content, 3);
    VIEW_IDS.put(R.id.search_delete, 4);
    VIEW_IDS.put(R.id.tab_layout, 5);
    VIEW_IDS.put(R.id.search_list, 6);
    VIEW_IDS.put(R.id.cancel, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SearchTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and ids 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }

  private SearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order passed to the parent: cancel (7), the search row (1, 3, 4, 2), search_list (6), then
    // tab_layout (5).
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[7],
        (android.widget.LinearLayout) bindings[1], (android.widget.EditText) bindings[3],
        (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (com.seltefen.futureslib.ui.tablayout.CommonTabLayout) bindings[5]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is no per-variable state to track.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings clears the flag.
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
