package com.seltefen.futures.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the account exhibit page binding (activity_account_exhibit): a web page under two tab
 * texts whose look follows the loading variable (true: the first tab is selected).
 */
public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final WebView webView;

    @Bindable
    protected Boolean loading;

    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView back, View divider, Guideline guideline, TextView titleText
            , TextView messageText, ProgressBar pb, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.titleText = titleText;
        this.messageText = messageText;
        this.pb = pb;
        this.webView = webView;
    }

    public abstract void setLoading(@Nullable Boolean loading);
}
