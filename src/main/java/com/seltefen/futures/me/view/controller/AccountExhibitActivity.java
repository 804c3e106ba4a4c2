/*
 * Shows two web pages in one WebView, switched by two tab texts. onCreate sets the layout id
 * before the base class builds the view. initData casts the base binding, sets up the WebView and
 * a progress bar that follows page loads, and opens the left tab. initEvents wires the back button
 * and both tabs, and it uses pageBinding, so it needs initData to have run first. showTab is the
 * only path that changes tab: it sets the binding flag and loads the matching page.
 */
package com.seltefen.futures.me.view.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.WebPageBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * Web pages about showing several trade accounts (the multi-account feature), in two tabs. The
 * binding's loading flag marks the left tab as selected.
 */
public class AccountExhibitActivity extends BaseActivity {

    private static final String LEFT_URL = "https://www.vendor.example/app-multi-accounts/";
    private static final String RIGHT_URL = "https://www.vendor.example/app-multi-accounts-settings/";

    private WebPageBinding pageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the id is in place when the base class setup runs.
        layoutId = R.layout.activity_account_exhibit;
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        // binding is the base class field; this cast holds only if the layout's binding type is
        // WebPageBinding.
        pageBinding = (WebPageBinding) binding;
        WebSettings webSettings = pageBinding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        pageBinding.webView.setBackgroundColor(getResources().getColor(R.color.main_activity_background));
        // Links stay inside the page.
        pageBinding.webView.setWebViewClient(new WebViewClient());
        pageBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pageBinding.pb.setProgress(newProgress);
                // The bar hides at 100 percent and shows again once the next load reports a lower
                // value.
                pageBinding.pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The left tab is the one shown first.
        showTab(true);
    }

    @Override
    protected void initEvents() {
        pageBinding.back.setOnClickListener(v -> finish());
        pageBinding.titleText.setOnClickListener(v -> showTab(true));
        pageBinding.messageText.setOnClickListener(v -> showTab(false));
    }

    private void showTab(boolean left) {
        pageBinding.setLoading(left);
        // Each tap reloads the page, even on the tab already shown.
        pageBinding.webView.loadUrl(left ? LEFT_URL : RIGHT_URL);
    }
}
