/*
 * Holds the views of the view_position_footer layout, exposing the name, profit and volume labels
 * and the root ConstraintLayout. The available, direction, divider and price views are passed to
 * the constructor in order but not kept. Both inflate methods end in
 * ViewDataBinding.inflateInternal with that layout, and the shorter one supplies DataBindingUtil's
 * default component.
 */
package com.seltefen.futures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public abstract class PositionFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * This is the layout's top ConstraintLayout. It shares its name with the inflate parameter root,
   * which is a different ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView volume;

  protected PositionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView available, TextView direction, View divider, TextView name,
      ConstraintLayout root, TextView price, TextView profit, TextView volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.root = root;
    this.profit = profit;
    this.volume = volume;
  }

  @NonNull
  public static PositionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PositionFooterBinding>inflateInternal(inflater, R.layout.view_position_footer, root, attachToRoot, component);
  }
}
