/*
 * Shows the biometric screen and adapts it to the source_activity extra. From settings it offers a
 * close button; from login or trade opening it offers skip and never-ask; for trade checks it
 * changes the title, shows a return button and starts authentication at once. After a successful
 * scan, getInitialDensity marks bioAuth as enabled. For trade checks it then finishes with
 * RESULT_OK; for other sources it first shows a one-button popup and then finishes or opens
 * MainActivity depending on the source.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.databinding.ActivityBioAuthBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.PreferencesUtils;

public class BioAuthActivity extends BaseBioAuthActivity {

    private ActivityBioAuthBinding bioAuthBinding;
    /**
     * Set once in initData from the intent extra and read by every navigation method; with a null
     * or unknown value, skip does nothing and never-ask only stores its preference.
     */
    private String sourceActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_bio_auth;
        super.onCreate(savedInstanceState);
    }

    /**
     * @description: 按来源继续跳转
     */
    private void proceedAfterAuth() {
        // Login goes on to the main screen and trade opening returns RESULT_OK; the settings and
        // trade-check sources fall through with no navigation.
        if ("source_activity_login".equals(sourceActivity)) {
            gotoMainActivity();
        } else if ("source_activity_base_trade_open".equals(sourceActivity)) {
            finishWithSuccess();
        }
        // 若来源不符合条件，不进行跳转
    }

    /**
     * @description: 完成并返回成功
     */
    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * @description: 触发生物识别验证
     */
    private void startAuthentication() {
        // When checkBiometricAvailable returns false the prompt does not open and the tap has no
        // effect here.
        if (checkBiometricAvailable()) {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * @description: 打开验证服务协议
     */
    private void openVerificationAgreement() {
        // Opens the agreement in the same web page activity the about screen uses, passing the url
        // and title extras.
        Intent intent = new Intent(BaseApplication.getAppContext(), SelteFenActivity.class);
        intent.putExtra("url", "https://www.vendor.example/app-verification/");
        intent.putExtra("title", "快期智能验证服务协议");
        startActivity(intent);
    }

    /**
     * @description: 不再询问，跳过生物识别
     */
    private void skipBioAuthForever() {
        PreferencesUtils.put(appContext, "bioAuthNeverAsk", true); // 下次不再弹出
        // The preference is stored before navigating, so it is kept even when the source matches
        // neither branch.
        if ("source_activity_login".equals(sourceActivity)) {
            gotoMainActivity();
        } else if ("source_activity_base_trade_open".equals(sourceActivity)) {
            finishWithSuccess();
        }
    }

    /**
     * @description: 返回生物识别结果
     */
    private void returnBioAuthResult() {
        Intent returnIntent = new Intent();
        // Tags the result with source_activity_bio_auth, which sets it apart from
        // finishWithSuccess, because that one reports RESULT_OK with no extras.
        returnIntent.putExtra("source_activity", "source_activity_bio_auth");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * @description: 跳转到主页
     */
    private void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void initData() {
        // super.initData has to come first because it creates biometricPrompt and promptInfo,
        // which startAuthentication uses, possibly straight away from initEvents.
        super.initData();
        bioAuthBinding = (ActivityBioAuthBinding) binding;

        // 获取传入的跳转来源
        Intent intent = getIntent();
        if (intent != null) {
            sourceActivity = intent.getStringExtra("source_activity");
            if (sourceActivity != null) {
                // Any other source keeps the layout's own visibility; settings, for example, shows
                // close and the agreement but hides skip and never-ask.
                switch (sourceActivity) {
                    case "source_activity_setting":
                        bioAuthBinding.closeButton.setVisibility(View.VISIBLE);
                        bioAuthBinding.agreementText.setVisibility(View.VISIBLE);
                        bioAuthBinding.skipButton.setVisibility(View.INVISIBLE);
                        bioAuthBinding.neverAskButton.setVisibility(View.INVISIBLE);
                        break;
                    case "source_activity_login":
                    case "source_activity_base_trade_open":
                        bioAuthBinding.closeButton.setVisibility(View.INVISIBLE);
                        bioAuthBinding.agreementText.setVisibility(View.VISIBLE);
                        bioAuthBinding.skipButton.setVisibility(View.VISIBLE);
                        bioAuthBinding.neverAskButton.setVisibility(View.VISIBLE);
                        break;
                    case "source_activity_base_trade":
                        bioAuthBinding.titleText.setText("交易验证");
                        // The hint resource follows hasFaceRecognition, so it matches the face or
                        // fingerprint wording of the prompt.
                        bioAuthBinding.hintText.setText(hasFaceRecognition() ? R.string.bio_auth_activity_face_hint
                                : R.string.bio_auth_activity_finger_hint);
                        bioAuthBinding.closeButton.setVisibility(View.VISIBLE);
                        bioAuthBinding.agreementText.setVisibility(View.INVISIBLE);
                        bioAuthBinding.skipButton.setVisibility(View.INVISIBLE);
                        bioAuthBinding.neverAskButton.setVisibility(View.INVISIBLE);
                        bioAuthBinding.returnButton.setVisibility(View.VISIBLE);
                        bioAuthBinding.startAuthButton.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * @description: 初始化事件监听器
     */
    @Override
    protected void initEvents() {
        bioAuthBinding.startAuthButton.setOnClickListener(v -> startAuthentication());
        bioAuthBinding.agreementText.setOnClickListener(v -> openVerificationAgreement());
        bioAuthBinding.closeButton.setOnClickListener(v -> finish());
        bioAuthBinding.skipButton.setOnClickListener(v -> proceedAfterAuth());
        bioAuthBinding.neverAskButton.setOnClickListener(v -> skipBioAuthForever());
        bioAuthBinding.returnButton.setOnClickListener(v -> returnBioAuthResult());

        // For trade checks the icon can also restart the prompt, and the prompt opens as soon as
        // the events are wired, without a tap.
        if ("source_activity_base_trade".equals(sourceActivity)) {
            bioAuthBinding.bioAuthIcon.setOnClickListener(v -> startAuthentication());
            startAuthentication();
        }
    }

    @Override
    protected void getInitialDensity() {
        super.getInitialDensity();
        // Trade checks skip the popup and finish at once with RESULT_OK after bioAuth is marked as
        // enabled.
        if ("source_activity_base_trade".equals(sourceActivity)) {
            PreferencesUtils.put(appContext, "bioAuth", true);
            finishWithSuccess();
        } else {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
            // The builder is set to refuse dismissal by back, drag or outside touch and to destroy
            // the popup when it is dismissed.
            builder.dismissOnBackPressed(false);
            builder.enableDrag(false);
            builder.hasShadowBackground(false);
            builder.dismissOnTouchOutside(false);
            builder.destroyOnDismiss(true);
            OneButtonPopupView popup = new OneButtonPopupView(this);
            builder.asCustom(popup);
            popup.setHint(hasFaceRecognition() ? "您已成功开通面容验证" : "您已成功开通指纹验证");
            popup.setOnConfirmListener(() -> runOnUiThread(() -> {
                // bioAuth is saved only when the popup is confirmed, not when it is shown.
                PreferencesUtils.put(appContext, "bioAuth", true);
                // Callers from settings and trade opening get RESULT_OK, login goes on to the main
                // screen, and any other source stays on this screen.
                if ("source_activity_setting".equals(sourceActivity) || "source_activity_base_trade_open".equals(sourceActivity)) {
                    finishWithSuccess();
                } else if ("source_activity_login".equals(sourceActivity)) {
                    gotoMainActivity();
                }
            }));
            // Stops the popup from being shown a second time while it is already visible.
            if (!popup.isShowing()) {
                popup.show();
            }
        }
    }

    @Override
    protected void onAccountChanged(Account account) {
        super.onAccountChanged(account);
        // Updates the account label only on trade checks, and only once a real broker is chosen
        // rather than the placeholder 选择交易账户. The simulated broker shows its name alone; other
        // brokers show a label built from the broker name and account id.
        if ("source_activity_base_trade".equals(sourceActivity)
                && !"选择交易账户".equals(account.getBrokerName())) {
            if ("快期模拟".equals(account.getBrokerName())) {
                bioAuthBinding.accountText.setText("快期模拟");
            } else {
                bioAuthBinding.accountText.setText(SensitiveDataUtils.formatAccountLabel(account.getBrokerName(), account.getAccountId()));
            }
        }
    }
}
