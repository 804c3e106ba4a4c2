/*
 * Holds a web page screen's back and close buttons and its WebView, plus a bindable backEnabled
 * flag whose setter is abstract; the divider and title views passed to the constructor are not
 * kept.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView webView;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean backEnabled;

  protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, View divider, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  public abstract void setBackEnabled(@Nullable Boolean backEnabled);
}
