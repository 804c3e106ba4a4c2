/*
 * Abstract data-binding holder that keeps three views as public final references: an edit field,
 * the LinearLayout around it and a title text view. The constructor assigns them once, after
 * handing the binding component, root and local field count to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  protected BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputView, LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
    this.container = container;
    this.titleView = titleView;
  }
}
