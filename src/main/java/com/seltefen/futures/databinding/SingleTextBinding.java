/*
 * Abstract binding base for a layout with one TextView, which the constructor stores as label
 * after passing the component, root and field count to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  protected SingleTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = view;
  }
}
