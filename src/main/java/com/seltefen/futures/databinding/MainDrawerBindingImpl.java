/*
 * Builds the MainDrawerBinding for a root view. The static map gives each layout view id a slot,
 * ViewDataBinding.mapBindings fills a 15-slot array from the root's hierarchy, and the private
 * constructor casts each slot into the superclass constructor's order. With no variables or
 * observable fields, the binding cycle tracks a single dirty bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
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

public class MainDrawerBindingImpl extends MainDrawerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot numbers must match the indices read in the private constructor. Slot 0 holds the root
    // ConstraintLayout, so the array needs 15 entries for slots 0 to 14.
    viewIdMap.put(R.id.group, 1);
    viewIdMap.put(R.id.guide_layer, 2);
    viewIdMap.put(R.id.guide, 3);
    viewIdMap.put(R.id.drawer_layout, 4);
    viewIdMap.put(R.id.main, 5);
    viewIdMap.put(R.id.vp_content, 6);
    viewIdMap.put(R.id.bottom_navigation, 7);
    viewIdMap.put(R.id.nv_menu_right, 8);
    viewIdMap.put(R.id.profile_icon, 9);
    viewIdMap.put(R.id.user_name, 10);
    viewIdMap.put(R.id.navigation_right_rv, 11);
    viewIdMap.put(R.id.divider, 12);
    viewIdMap.put(R.id.logout_icon, 13);
    viewIdMap.put(R.id.logout, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
   * binding pass runs.
   */
  private long dirtyFlags = -1;

  public MainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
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
  /**
   * The layout declares no variables, so any id and value are accepted and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  private MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
        , (android.view.View) bindings[12]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.google.android.material.navigation.NavigationView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.seltefen.futures.common.view.ui.CustomViewPager) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, then invalidateAll schedules the first, empty
    // binding pass.
    setRootTag(root);
    invalidateAll();
  }

}
