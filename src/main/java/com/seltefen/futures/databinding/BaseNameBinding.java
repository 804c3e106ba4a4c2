/*
 * Abstract data-binding holder that keeps three views as public final references: a divider view,
 * the root ConstraintLayout and a name text view. The constructor sets them once, after
 * ViewDataBinding receives the binding component, root view and local field count.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNameBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameView;

  protected BaseNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ConstraintLayout rootLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }
}
