/*
 * Base binding that exposes one RecyclerView as switchRecycler. It is set from the switchRv
 * argument and is final after that.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView switchRecycler;

  protected SwitchRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView switchRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchRecycler = switchRv;
  }
}
