/*
 * Lets a signed-in user choose a username and password, or sign out. The submit path
 * (logoutButton, handled by getInitialDensity) checks the input and loads the stored user for its
 * access token. It then calls AuthApi.setUserPassword, and on success setUserName, and finally
 * opens MainActivity. loginButton calls onLogout, which opens LoginActivity and clears socket and
 * account data. A global-layout listener, attached only between onResume and onPause, swaps the
 * root layout between two ConstraintSets as the soft keyboard shows and hides.
 */
package com.seltefen.futures.user.view.controller;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.DatabaseCleaner;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.PasswordSettingBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.login.controller.LoginActivity;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.SmsCallback;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;

public class RegisterActivity extends BaseActivity {

    private PasswordSettingBinding mBinding;
    /**
     * Copied from the inputs at submit time and handed on to setPassword.
     */
    private String username;
    private String password;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private ConstraintSet normalConstraints;
    private ConstraintSet keyboardConstraints;
    /**
     * Tracks which ConstraintSet is applied, so the swap happens only when the keyboard state
     * changes.
     */
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_register;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void initData() {
        mBinding = (PasswordSettingBinding) binding;
        normalConstraints = new ConstraintSet();
        keyboardConstraints = new ConstraintSet();
        // The normal set is captured from the inflated layout, the keyboard set from a separate
        // layout resource.
        normalConstraints.clone(mBinding.rootLayout);
        keyboardConstraints.clone(this, R.layout.activity_register_keyboard);
    }

    @Override
    protected void initEvents() {
        keyboardListener = () -> {
            Rect r = new Rect();
            mBinding.rootLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = mBinding.rootLayout.getRootView().getHeight();
            // The keyboard height is the root view's height minus the bottom of the visible frame.
            // More than 15% counts as shown, e.g. a 2000 px screen with a bottom of 1200 gives 800
            // > 300.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) {
                if (!keyboardShown) {
                    // Applying a ConstraintSet also applies the visibility it stores, so a spinner
                    // shown during a request is remembered and shown again afterwards.
                    boolean wasLogging = mBinding.progressBar.isShown();
                    Transition transition = new Fade();
                    TransitionManager.beginDelayedTransition(mBinding.rootLayout, transition);
                    keyboardConstraints.applyTo(mBinding.rootLayout);
                    if (wasLogging) {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                    }
                    keyboardShown = true;
                }
            } else {
                if (keyboardShown) {
                    boolean wasLogging = mBinding.progressBar.isShown();
                    Transition transition = new Fade();
                    TransitionManager.beginDelayedTransition(mBinding.rootLayout, transition);
                    normalConstraints.applyTo(mBinding.rootLayout);
                    if (wasLogging) {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                    }
                    keyboardShown = false;
                }
            }
        };

        // logoutButton submits the form, and loginButton signs out.
        mBinding.logoutButton.setOnClickListener(view -> getInitialDensity());

        mBinding.loginButton.setOnClickListener(view -> onLogout());
    }

    /**
     * The login screen is started and this one finished before the WebSocket data and the stored
     * account and user data are cleared.
     */
    @Override
    protected void onLogout() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        WebSocketManager.INSTANCE.clearData();
        DatabaseCleaner.getInstance(AppDatabase.getInstance()).clearAccountAndUserData();
    }

    /**
     * Returns while the spinner shows, so only one submit runs at a time. The username must be
     * non-empty, must not be a phone number and must be 5 to 20 characters inclusive; the password
     * only needs to be non-empty. Each failed check toasts and focuses the field at fault.
     */
    private void getInitialDensity() {
        if (mBinding.progressBar.isShown()) return;

        username = mBinding.accountInput.getText().toString();
        password = mBinding.passwordInput.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("请输入用户名");
            mBinding.accountInput.requestFocus();
            return;
        }

        if (SensitiveDataUtils.isPhoneNumber(username)) {
            ToastUtils.showToast("用户名不能是手机号");
            mBinding.accountInput.requestFocus();
            return;
        }

        if (username.length() < 5) {
            ToastUtils.showToast("用户名太短");
            mBinding.accountInput.requestFocus();
            return;
        }

        if (username.length() > 20) {
            ToastUtils.showToast("用户名太长");
            mBinding.accountInput.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入登录密码");
            mBinding.passwordInput.requestFocus();
            return;
        }

        // loadUser only supplies the access token; a failure here ends the flow and restores the
        // button.
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(UserEntity2 user) {
                String token = user.accessToken;
                setPassword(token, username, password);
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast("无法获取用户信息");
                runOnUiThread(() -> showRegisterDone());
            }

        });

        // The spinner appears after the request has started; each failure path and the final
        // success undo it with showRegisterDone.
        if (!mBinding.progressBar.isShown()) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.logoutButton.setText("");
        }

        hideKeyboard();
    }

    private void showRegisterDone() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.logoutButton.setText(R.string.register_activity_done);
    }

    /**
     * The password is set first, then the username. A failure at either step toasts the server
     * message and restores the button without undoing the earlier step.
     */
    private void setPassword(String token, String username, String password) {
        AuthApi.INSTANCE.setUserPassword(token, password, new SmsCallback() {
            @Override
            public void onSuccess(String message) {
                setUserName(token, username);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
                runOnUiThread(() -> showRegisterDone());
            }
        });
    }

    /**
     * On success the message is toasted and MainActivity opens with a fade, replacing this screen.
     */
    private void setUserName(String token, String username) {
        AuthApi.INSTANCE.setUserName(token, username, new SmsCallback() {
            @Override
            public void onSuccess(String message) {
                ToastUtils.showToast(message);
                runOnUiThread(() -> {
                    showRegisterDone();
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                });
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
                runOnUiThread(() -> showRegisterDone());
            }
        });
    }

}
