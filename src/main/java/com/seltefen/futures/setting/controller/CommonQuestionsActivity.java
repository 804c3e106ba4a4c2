/*
 * Shows the help page in a WebView and sends the Back key and the on-screen back button through
 * the page history before the page may close. The layout id is set before super.onCreate. initData
 * caches the typed binding and sets up the WebView. initEvents uses that cached binding, so it
 * needs initData to have run first. When there is no history left, closing needs two Back presses
 * within 2000 ms, and lastBackPressedTime holds the start of that window.
 */
package com.seltefen.futures.setting.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.CommonQuestionsBinding;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * 常见问题Activity
 */

public class CommonQuestionsActivity extends BaseActivity {

    private CommonQuestionsBinding questionsBinding;

    /**
     * Time in epoch milliseconds of the press that last showed the exit toast. It starts at 0, so
     * the first press with no history always shows the toast.
     */
    private long lastBackPressedTime;

    /**
     * Returns true when the press is used up here, either by going back in the web history or by
     * showing the toast. Example with no history: a press at 10000 shows the toast and stores
     * 10000. A press at 11500 gives 1500 ≤ 2000 and returns false, so the caller lets the page
     * close. A press at 12500 instead gives 2500 and shows the toast again.
     */
    private boolean clearCurrentActivity() {
        if (questionsBinding.webView.canGoBack()) {
            questionsBinding.webView.goBack();
            return true;
        } else {
            if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                ToastUtils.showToast("再按一次退出");
                lastBackPressedTime = System.currentTimeMillis();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of short-circuit evaluation, the back check runs only for the Back key, and
        // every other key goes straight to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && clearCurrentActivity()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (!clearCurrentActivity()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate so the base class sees it when it runs.
        layoutId = R.layout.activity_common_questions;
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        // Caches the inherited binding under its concrete type, for the event handlers and the
        // back logic to use.
        questionsBinding = ((CommonQuestionsBinding) binding);
        WebSettings webSettings = questionsBinding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode makes the page fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom is on, and the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setLoadsImagesAutomatically(true);

        questionsBinding.webView.setBackgroundColor(getResources().getColor(R.color.main_activity_background));
        questionsBinding.webView.loadUrl("https://doc.example/app/questions/");
        // Renders this view with a software layer instead of a hardware layer.
        questionsBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void initEvents() {

        // The client keeps every link navigation inside this WebView.
        questionsBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads the link in the same view and returns true, so the default handling of the
                // link is skipped.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After every page load, backEnabled is refreshed so the back button matches the
                // history.
                questionsBinding.setBackEnabled(questionsBinding.webView.canGoBack());
                super.onPageFinished(view, url);
            }

        });

        // The close button finishes right away and skips the two-press check.
        questionsBinding.closeButton.setOnClickListener(view -> finish());

        // Goes back only when there is history, so this button never shows the exit toast, and
        // then refreshes its own enabled state.
        questionsBinding.backButton.setOnClickListener(view -> {
            if (questionsBinding.webView.canGoBack()) {
                questionsBinding.webView.goBack();
            }
            questionsBinding.setBackEnabled(questionsBinding.webView.canGoBack());
        });
    }

}
