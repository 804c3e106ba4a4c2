/*
 * Builds the about screen: it shows the app version on one row and gives each row an action. The
 * actions are checking for an upgrade through the Bugly Beta module, copying text to the
 * clipboard, or opening an agreement page in SelteFenActivity with url and title extras.
 * initEvents reads the binding that initData casts and stores, so initData has to run first.
 */
package com.seltefen.futures.setting.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.TextFieldsBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.AppUtils;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends BaseActivity {

    private TextFieldsBinding aboutBinding;

    @Override
    protected void initData() {
        aboutBinding = (TextFieldsBinding) binding;
        // Shows the version name with a V prefix, so a version name of 2.3.1 is shown as V2.3.1.
        aboutBinding.fourthText.setText(String.format("V%s", AppUtils.getVersionName(appContext)));
    }

    @Override
    protected void initEvents() {
        // 检查更新
        aboutBinding.fourthText.setOnClickListener(view -> Beta.checkUpgrade());
        // 打开网站（会被下面的监听器覆盖）
        aboutBinding.fifthText.setOnClickListener(
                v -> {
                    Uri uri = Uri.parse("https://www.vendor.example/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                });
        // 复制网站
        aboutBinding.fifthText.setOnClickListener(v -> copyToClipboard(aboutBinding.fifthText.getText().toString()));
        // 复制冒号后的内容
        aboutBinding.thirdText.setOnClickListener(v -> copyToClipboard(aboutBinding.thirdText.getText().toString().split(":")[1]));
        // 隐私政策
        aboutBinding.secondText.setOnClickListener(v -> {
            // Both agreement pages open in SelteFenActivity, which gets the page address and its
            // title as the extras url and title.
            Intent intent = new Intent(AboutActivity.this, SelteFenActivity.class);
            intent.putExtra("url", "https://www.vendor.example/privacynotice/");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        });
        // 用户协议
        aboutBinding.firstText.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, SelteFenActivity.class);
            intent.putExtra("url", "https://www.vendor.example/app-disclaimer/");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId and title are set before super.onCreate so they are already in place when the
        // base class starts.
        layoutId = R.layout.activity_about;
        title = "关于";
        super.onCreate(savedInstanceState);
    }

    private void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        // The toast appears only when the clipboard service is returned; otherwise nothing is
        // copied and no message is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showToast("已复制");
        }
    }
}
