/*
 * Abstract data-binding holder that exposes only the root ConstraintLayout as a public final
 * field. The constructor assigns it after ViewDataBinding is set up with the binding component,
 * root view and local field count.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View placeholderView, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
