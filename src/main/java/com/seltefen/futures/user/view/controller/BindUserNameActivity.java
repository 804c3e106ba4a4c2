/*
 * Completes the binding flow by letting the user choose a user name and a login password. The
 * confirm handler checks the input, then loads the stored user to get its access token. It then
 * chains two AuthApi calls, setting the password first and the user name only after that succeeds.
 * On success it posts a BindSuccessEvent chosen by the "source" extra, the same way
 * BindShinnyIdActivity does, and finishes. Any failure toasts the error and restores the confirm
 * button.
 */
package com.seltefen.futures.user.view.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.SmsCallback;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.eventbusbean.BindSuccessEvent;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.ForgetPasswordBinding3;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;

import org.greenrobot.eventbus.EventBus;

public class BindUserNameActivity extends BaseActivity {

    private ForgetPasswordBinding3 viewBinding;
    private boolean passwordVisible;
    private String username;
    private String password;
    private String source;

    /**
     * Confirm-button handler: validates the input, then starts the load-user → set-password →
     * set-user-name chain and shows the progress bar in place of the button label.
     */
    private void clearCurrentActivity() {
        if (viewBinding.progressBar.isShown()) {
            return;
        }
        // Kept in fields as well as passed on, so the values read at tap time are the ones the
        // async chain submits.
        username = viewBinding.userInput.getText().toString();
        password = viewBinding.passwordInput.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("请输入用户名");
            viewBinding.userInput.requestFocus();
            return;
        }

        // Checked before the length rules, so a phone-shaped name gets this message even when its
        // length would be accepted.
        if (SensitiveDataUtils.isPhoneNumber(username)) {
            ToastUtils.showToast("用户名不能是手机号");
            viewBinding.userInput.requestFocus();
            return;
        }

        // Length limits are inclusive: "abcd" (4) is rejected as too short, while 5 to 20
        // characters pass and 21 is rejected as too long.
        if (username.length() < 5) {
            ToastUtils.showToast("用户名太短");
            viewBinding.userInput.requestFocus();
            return;
        }

        if (username.length() > 20) {
            ToastUtils.showToast("用户名太长");
            viewBinding.userInput.requestFocus();
            return;
        }


        // The password is only checked for being non-empty; there are no length or content rules.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入登录密码");
            viewBinding.passwordInput.requestFocus();
            return;
        }
        // The access token comes from the locally stored user. If it cannot be loaded, the chain
        // stops here with a toast and the button is restored.
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(UserEntity2 user) {
                String accessToken = user.accessToken;
                submitPassword(accessToken, username, password);
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast("无法获取用户信息");
                runOnUiThread(() -> resetBindButton());
            }
        });

        // The spinner is shown after the load has been started, and resetBindButton undoes it on
        // every failure path.
        if (!viewBinding.progressBar.isShown()) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.confirmButton.setText("");
        }
        hideKeyboard();
    }

    /**
     * Clear-icon handler: empties the user name field and brings the keyboard back to it.
     */
    private void getInitialDensity() {
        viewBinding.userInput.getEditableText().clear();
        showKeyboard(viewBinding.userInput);
    }


    private void resetBindButton() {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.confirmButton.setText(R.string.bind_user_name_activity_bind);
    }

    /**
     * Switches the password field between plain and masked text and mirrors the flag into the
     * binding's passwordVisible.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            // 显示密码为明文
            viewBinding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        } else {
            // 显示密码为隐藏
            viewBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        }
        viewBinding.setPasswordVisible(passwordVisible);
        // 将光标移到密码框的末尾
        viewBinding.passwordInput.setSelection(viewBinding.passwordInput.getText().toString().length());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_bind_user_name;
        title = "设置用户名密码";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        viewBinding = (ForgetPasswordBinding3) binding;
        // The clear and show-password icons start hidden; the text watchers show each one only
        // while its field has text.
        viewBinding.setClearVisible(false);
        viewBinding.setShowPasswordIconVisible(false);
        viewBinding.setPasswordVisible(false);

        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
        }
    }


    @Override
    protected void initEvents() {
        viewBinding.clearImage.setOnClickListener(v -> getInitialDensity());
        viewBinding.userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    viewBinding.setClearVisible(false);
                } else {
                    viewBinding.setClearVisible(true);
                }
            }
        });
        viewBinding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    viewBinding.setShowPasswordIconVisible(false);
                } else {
                    viewBinding.setShowPasswordIconVisible(true);
                }
            }
        });

        viewBinding.showPasswordIcon.setOnClickListener(v -> togglePasswordVisibility());

        viewBinding.confirmButton.setOnClickListener(v -> clearCurrentActivity());
    }

    // 先设置密码，成功后再设置用户名
    private void submitPassword(String accessToken, String username, String password) {

        // Only when the password succeeds does the chain move on to the user name, so a failure
        // here leaves the user name unset.
        AuthApi.INSTANCE.setUserPassword(accessToken, password, new SmsCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
                runOnUiThread(() -> resetBindButton());
            }

            @Override
            public void onSuccess(String code) {
                submitUserName(accessToken, username);
            }
        });
    }

    private void submitUserName(String accessToken, String username) {

        // Final step of the chain; on error only the button is restored, and the password set in
        // the previous step stays as it is.
        AuthApi.INSTANCE.setUserName(accessToken, username, new SmsCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showToast(error);
                runOnUiThread(() -> resetBindButton());
            }

            @Override
            public void onSuccess(String code) {
                // Toasts the text returned by the server callback before closing the screen.
                ToastUtils.showToast(code);
                runOnUiThread(() -> {
                    // Same source-to-action mapping as in BindShinnyIdActivity: VIP "menu" gives
                    // "hint", other "menu" gives "toast", and "trade"/"me" pass through. A null
                    // source posts nothing.
                    if (source != null) {
                        BindSuccessEvent bindSuccessEvent = new BindSuccessEvent();
                        switch (source) {
                            case "menu":
                                if (TokenManager.INSTANCE.isVip(accessToken)) {
                                    bindSuccessEvent.setActionType("hint");
                                } else {
                                    bindSuccessEvent.setActionType("toast");
                                }
                                break;
                            case "trade":
                                bindSuccessEvent.setActionType("trade");
                                break;
                            case "me":
                                bindSuccessEvent.setActionType("me");
                                break;
                        }
                        EventBus.getDefault().post(bindSuccessEvent);
                    }

                    // The button is reset before finish on the success path as well, matching the
                    // failure paths.
                    resetBindButton();
                    finish();
                });
            }
        });
    }

}
