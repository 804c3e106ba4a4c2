/*
 * Resets the account password from a phone number, an SMS code and a new password. Send code asks
 * AuthApi for an SMS and starts a countdown that PasswordResetHandler drives with one what-1
 * message per second; a new SMS is allowed only once second is back at 59. Confirm exchanges the
 * code for a token with getTokenBySms, then calls setUserPassword and finishes with RESULT_OK. A
 * visible progress bar marks a request in flight and blocks repeat submits, and every failure
 * hides it again on the UI thread.
 */
package com.seltefen.futures.user.view.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.ForgetPasswordBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.user.auth.SmsCallback;
import com.seltefen.futures.c.util.ToastUtils;

import java.lang.ref.WeakReference;

public class ForgetPasswordActivity extends BaseActivity {

    private ForgetPasswordBinding mBinding;

    private PasswordResetHandler handler;

    /**
     * Countdown value; 59 means idle, and sendCode tests for exactly that.
     */
    private int second = 59;

    /**
     * Whether the password is shown as plain text; togglePasswordVisibility flips it.
     */
    private boolean pswVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_forget_password;
        title = "重置密码";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mBinding = (ForgetPasswordBinding) binding;
        handler = new PasswordResetHandler(this);
        pswVisible = false;
    }

    @Override
    protected void initEvents() {
        mBinding.deletePhoneButton.setOnClickListener(view -> clearPhone());

        mBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE keeps the button's space in the layout. Each edit of any of the three
                // fields also rechecks the confirm button.
                if (editable.length() == 0) {
                    mBinding.deletePhoneButton.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.deletePhoneButton.setVisibility(View.VISIBLE);
                }
                getInitialDensity();
            }
        });
        mBinding.deleteCodeButton.setOnClickListener(view -> clearCode());

        mBinding.smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    mBinding.deleteCodeButton.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.deleteCodeButton.setVisibility(View.VISIBLE);
                }
                getInitialDensity();
            }
        });

        mBinding.showPasswordButton.setOnClickListener(view -> togglePasswordVisibility());

        mBinding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    mBinding.showPasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.showPasswordButton.setVisibility(View.VISIBLE);
                }
                getInitialDensity();
            }
        });

        // Confirm can only be pressed once getInitialDensity has enabled it, that is, once all
        // three fields are non-empty.
        mBinding.confirmButton.setOnClickListener(view -> clearCurrentActivity());

        mBinding.sendCodeText.setOnClickListener(view -> sendCode());
    }

    /**
     * Returns early while the progress bar shows, so a second tap cannot start a second reset. The
     * request is sent before the spinner appears and the button text is cleared; the callbacks
     * restore both later.
     */
    private void clearCurrentActivity() {
        if (mBinding.progressBar.isShown()) return;

        String phoneNumber = mBinding.phoneInput.getText().toString();
        String smsCode = mBinding.smsCodeInput.getText().toString();
        String newPassword = mBinding.passwordInput.getText().toString();

        verifySmsCode(phoneNumber, smsCode, newPassword);

        if (!mBinding.progressBar.isShown()) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.confirmButton.setText("");
        }

        hideKeyboard();
    }

    /**
     * Enables confirm only when phone, code and password are all non-empty. The enabled state and
     * background change only on a real switch, not on every keystroke.
     */
    private void getInitialDensity() {
        String phoneNumber = mBinding.phoneInput.getText().toString();
        String smsCode = mBinding.smsCodeInput.getText().toString();
        String newPassword = mBinding.passwordInput.getText().toString();

        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(newPassword)) {
            if (!mBinding.confirmButton.isEnabled()) {
                mBinding.confirmButton.setEnabled(true);
                mBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.activity_forget_password_confirm_active_background));
            }
        } else {
            if (mBinding.confirmButton.isEnabled()) {
                mBinding.confirmButton.setEnabled(false);
                mBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.activity_forget_password_confirm_inactive_background));
            }
        }
    }

    /**
     * Runs on each what-1 message. From 59 it shows "59s后重发" and counts down once a second, so the
     * label reaches "1s后重发" about 59 seconds later. The next tick sees 0, restores the send label,
     * resets second to 59 and drops any pending message, which lets sendCode send again.
     */
    private void tickCountdown() {
        if (second == 0) {
            mBinding.sendCodeText.setText(R.string.login_activity_send_code);
            second = 59;
            handler.removeMessages(1);
        } else {
            String secondText = second + "s后重发";
            mBinding.sendCodeText.setText(secondText);
            second--;
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * Clearing the text fires the watcher, which hides the delete button and rechecks confirm; the
     * keyboard is then shown for the field.
     */
    private void clearPhone() {
        mBinding.phoneInput.getEditableText().clear();
        showKeyboard(mBinding.phoneInput);
    }

    private void clearCode() {
        mBinding.smsCodeInput.getEditableText().clear();
        showKeyboard(mBinding.smsCodeInput);
    }

    private void restoreConfirmButton() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.confirmButton.setText(R.string.forget_password_activity_confirm);
    }

    /**
     * An empty phone number is rejected with a toast. While a countdown runs, second is below 59
     * and a tap does nothing.
     */
    private void sendCode() {
        String phoneNumber = mBinding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (second == 59) {
            AuthApi.INSTANCE.sendSms(phoneNumber, new SmsCallback() {
                @Override
                public void onSuccess(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(message);
                }
            });
            // The countdown starts right away, whatever the outcome of the SMS request; the first
            // tick runs without delay.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Swaps between plain and masked text and the matching icon, then puts the cursor back at the
     * end of the text.
     */
    private void togglePasswordVisibility() {
        if (!pswVisible) {
            mBinding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pswVisible = true;
            mBinding.showPasswordButton.setImageDrawable(
                    getResources().getDrawable(R.drawable.activity_forget_password_show_password_icon));
        } else {
            mBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pswVisible = false;
            mBinding.showPasswordButton.setImageDrawable(
                    getResources().getDrawable(R.drawable.activity_forget_password_hide_password_icon));
        }
        mBinding.passwordInput.setSelection(mBinding.passwordInput.getText().toString().length());
    }

    /**
     * Holds the activity weakly, so queued countdown messages do not keep a closed screen
     * reachable; a message that arrives after the activity is gone is dropped.
     */
    static class PasswordResetHandler extends Handler {
        WeakReference<ForgetPasswordActivity> activityRef;

        PasswordResetHandler(ForgetPasswordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPasswordActivity activity = activityRef.get();
            if (activity == null) return;
            if (msg.what == 1) {
                activity.tickCountdown();
            }
        }
    }

    /**
     * Step one of the reset: the SMS code is exchanged for a token that setNewPassword uses.
     * Restoring the button is posted with runOnUiThread, so it runs on the main thread wherever
     * the callback arrives.
     */
    private void verifySmsCode(String phoneNumber, String smsCode, String newPassword) {
        AuthApi.INSTANCE.getTokenBySms(phoneNumber, smsCode, new AuthCallback() {
            @Override
            public void onSuccess(String token) {
                setNewPassword(newPassword, token);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast("修改密码失败");
                runOnUiThread(() -> restoreConfirmButton());
            }
        });
    }

    /**
     * Step two: on success the spinner is cleared, RESULT_OK is set and the screen finishes. On
     * error, the same failure toast as step one appears.
     */
    private void setNewPassword(String newPassword, String token) {
        AuthApi.INSTANCE.setUserPassword(token, newPassword, new SmsCallback() {
            @Override
            public void onSuccess(String message) {
                runOnUiThread(() -> {
                    restoreConfirmButton();

                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast("修改密码失败");
                runOnUiThread(() -> restoreConfirmButton());
            }
        });
    }

}
