/*
 * Binds a layout to ListLayoutBinding, with no bound variables. The layout has a LinearLayout
 * holding an EditText and two ImageViews, two RecyclerViews, more ImageViews, two Views, a
 * TextView and a Guideline. The constructor maps thirteen slots and requests a rebind, and
 * executeBindings then only clears the dirty flag.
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

public class SearchFavoriteBinding extends ListLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.ll_search, 1);
    VIEW_IDS.put(R.id.search_icon, 2);
    VIEW_IDS.put(R.id.search_content, 3);
    VIEW_IDS.put(R.id.search_delete, 4);
    VIEW_IDS.put(R.id.back, 5);
    VIEW_IDS.put(R.id.divider18, 6);
    VIEW_IDS.put(R.id.search_list, 7);
    VIEW_IDS.put(R.id.divider19, 8);
    // The title id is taken from the androidx.media R class rather than the app's R class.
    VIEW_IDS.put(androidx.media.R.id.title, 9);
    VIEW_IDS.put(R.id.edit, 10);
    VIEW_IDS.put(R.id.favorite_list, 11);
    VIEW_IDS.put(R.id.guideline19, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SearchFavoriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 and the twelve mapped ids at 1 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
  }

  private SearchFavoriteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go to the parent in its parameter order: back (5), the two dividers (6, 8), edit (10),
    // favorite_list (11) and the guideline (12). Then come the search row (1, 3, 4, 2),
    // search_list (7) and title (9).
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
        (android.view.View) bindings[6], (android.view.View) bindings[8],
        (android.widget.ImageView) bindings[10],
        (androidx.recyclerview.widget.RecyclerView) bindings[11], (androidx.constraintlayout.widget.Guideline) bindings[12],
        (android.widget.LinearLayout) bindings[1],
        (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[9]);
    // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag stores this
    // binding on the root.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
