/*
 * Abstract binding for a title-and-content layout; the constructor forwards only the root and
 * field count to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HintBinding extends ViewDataBinding {
  protected HintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
