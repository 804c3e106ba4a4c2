/*
 * Abstract base binding that exposes a layout's single WebView as a public final field. The field
 * is set in the constructor once ViewDataBinding has received the component, root and local field
 * count.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
