/*
 * Holds the binding for an order row. Its constructor receives eight views in a fixed order but
 * keeps only the root ConstraintLayout as container, so the action, direction, price, status, time
 * and volume views are not exposed.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  protected OrderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView direction, View divider, ConstraintLayout container,
      TextView price, TextView status, TextView time, TextView volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
