package com.seltefen.futures.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The common-questions page as CommonQuestionsActivity sees it: WebViewBinding3's back and close
 * buttons, web view and backEnabled variable. WebViewBindingImpl2 binds activity_common_questions.
 */
public abstract class CommonQuestionsBinding extends WebViewBinding3 {
    protected CommonQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, ImageView closeButton, View divider, TextView title, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount, backButton, closeButton, divider, title, webView);
    }
}
