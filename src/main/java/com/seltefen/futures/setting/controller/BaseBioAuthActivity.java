/*
 * Sets up a biometric prompt for subclasses. initData builds the BiometricPrompt, whose callbacks
 * run on the main-thread executor, and the PromptInfo, whose title and subtitle depend on whether
 * face recognition is available. Both fields stay null until initData runs, so a subclass must
 * call super.initData before it calls authenticate. Errors and failed attempts call
 * clearCurrentActivity. Success records the check time, clears checkTradeFlag, calls
 * getInitialDensity and then collects device information on a background thread; both hooks do
 * nothing here so that subclasses can override them.
 */
package com.seltefen.futures.setting.controller;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TokenPayloadDecoder;

import device.info.collector.impl.SystemInfoCollector;

public abstract class BaseBioAuthActivity extends BaseActivity {

    protected BiometricPrompt biometricPrompt;
    protected BiometricPrompt.PromptInfo promptInfo;


    @Override
    protected void initData() {
        // 初始化BiometricPrompt
        biometricPrompt = new BiometricPrompt(this,
                AppExecutors.getInstance().getMainThreadExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // This callback covers cancelling and the negative button as well as
                        // hardware errors and lockout; the hook is not passed the error code.
                        clearCurrentActivity();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // The prompt stays open after a rejected attempt, so this hook can run
                        // several times in one session.
                        clearCurrentActivity();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // The success time in milliseconds and the cleared flag are stored before
                        // the subclass hook runs, so the hook sees the updated values.
                        PreferencesUtils.put(appContext, "checkTradeTimeStamp", System.currentTimeMillis());
                        PreferencesUtils.put(appContext, "checkTradeFlag", false);
                        getInitialDensity();
                        // Collection runs off the main thread and swallows any exception. The
                        // stored value and its timestamp change only when the collected bytes
                        // decode to non-empty text, so otherwise the earlier value stays.
                        AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
                            try {
                                byte[] bytes = SystemInfoCollector.collect(appContext);
                                if (bytes != null) {
                                    String systemInfo = TokenPayloadDecoder.decode(bytes);
                                    if (!TextUtils.isEmpty(systemInfo)){
                                        PreferencesUtils.put(appContext, "systemInfo", systemInfo);
                                        PreferencesUtils.put(appContext, "systemInfoTimeStamp", System.currentTimeMillis());
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        });
                    }

                });

        // 设置BiometricPrompt.PromptInfo
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(hasFaceRecognition() ? "“快期”的面容ID" : "“快期”的触控ID")
                .setSubtitle(hasFaceRecognition()
                        ? "请验证已有面容"
                        : "请验证已有指纹")
                .setNegativeButtonText("取消")
                .build();
    }

    protected void clearCurrentActivity(){

    }

    protected void getInitialDensity(){

    }
}
