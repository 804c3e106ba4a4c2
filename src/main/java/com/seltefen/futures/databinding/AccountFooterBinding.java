/*
 * Declares the binding for a footer layout with one button and a bindable account-card listener.
 * Callers create it with the static inflate methods, which pass the view_account_footer layout to
 * ViewDataBinding.inflateInternal. They then attach a listener with setListener, which the
 * concrete subclass implements.
 */
package com.seltefen.futures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.view.adapter.AccountCardAdapter;

public abstract class AccountFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button footerButton;

  /**
   * The subclass reads this field each time the footer button is clicked, and it may stay null.
   */
  @Bindable
  protected AccountCardAdapter.AccountCardListener listener;

  protected AccountFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button footerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
  }

  public abstract void setListener(
      @Nullable AccountCardAdapter.AccountCardListener listener);

  @NonNull
  public static AccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFooterBinding>inflateInternal(inflater, R.layout.view_account_footer, root, attachToRoot, component);
  }
}
