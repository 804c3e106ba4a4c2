/*
 * Shows a web page whose address and heading come from the intent extras "url" and "title", which
 * are read before super.onCreate. initData sets up the WebView and loads the address. No
 * WebViewClient or key handling is added here.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.WebViewBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * 按传入的地址和标题展示网页的Activity
 */

public class SelteFenActivity extends BaseActivity {

    private WebViewBinding webBinding;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_shinny_tech;

        Intent intent = getIntent();
        if (intent != null) {
            // If the intent or the extra is missing, url stays null, and that null is what
            // initData passes to loadUrl.
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        webBinding = ((WebViewBinding) this.binding);
        WebSettings webSettings = webBinding.webView.getSettings();
        // Uses the same WebView settings as the help page: DOM storage and JavaScript on, fit to
        // width, pinch zoom without buttons, and UTF-8 text.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webBinding.webView.loadUrl(url);
        webBinding.webView.setBackgroundColor(this.getResources().getColor(R.color.main_activity_background));
    }

    /**
     * This page has no listeners to register.
     */
    @Override
    protected void initEvents() {

    }
}
