/*
 * Runs the login screen in two kinds of mode: trading-account login with broker, account and
 * password over the trade websocket, and a phone mode that gets a token with an SMS code or a
 * password. Clicks wired in initEvents lead to startLogin, which checks the inputs and then calls
 * either the websocket login or requestToken. The websocket path is expected to report back
 * through onTradeLoginResult, and the token path calls it directly; that method saves
 * currentAccount2 and then opens the main, bio-auth or register screen. The flags isAccountLogin,
 * isSmsLogin and keyboardShown together pick which of six ConstraintSets is on screen, both when
 * the mode changes and when the keyboard listener sees the keyboard open or close.
 */
package com.seltefen.futures.login.controller;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.user.auth.SmsCallback;
import com.seltefen.futures.databinding.LoginFormBinding2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.me.view.popup.WeakPasswordPopupView;
import com.seltefen.futures.setting.controller.BioAuthActivity;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futures.user.view.controller.BrokerListActivity;
import com.seltefen.futures.user.view.controller.RegisterActivity;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.ui.popup.Popup;

import org.json.JSONObject;

public class LoginActivity extends BaseLoginActivity {

    /**
     * Set in initData by casting the base class binding, so it is null until initData has run.
     */
    private LoginFormBinding2 loginBinding;

    /**
     * Built on the first onWeakPassword call and reused after that; clearCurrentActivity sets it
     * back to null so the next call builds a new one.
     */
    private WeakPasswordPopupView weakPasswordPopup;

    // 布局
    private ConstraintSet ctpLayout;
    /**
     * Applied when isAccountLogin is false and isSmsLogin is true, with the keyboard hidden.
     */
    private ConstraintSet simLayout;

    /**
     * Applied when both isAccountLogin and isSmsLogin are false, with the keyboard hidden.
     */
    private ConstraintSet simPcLayout;

    /**
     * Keyboard-open variant of ctpLayout, used in account mode.
     */
    private ConstraintSet keyboardLayout;
    private ConstraintSet simKeyboardLayout;
    private ConstraintSet simPcKeyboardLayout;

    // 键盘
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Records which variant was applied last, so the global layout listener only swaps layouts
     * when the keyboard state actually changes and not on every layout pass.
     */
    private boolean keyboardShown;

    // CTP / PC模拟
    private boolean isAccountLogin;

    // 验证码登录或密码登录
    private boolean isSmsLogin;

    /**
     * Goes straight to the main screen if biometric login is turned on or the user chose not to be
     * asked again; only when both stored flags are false does it open the bio-auth setup screen.
     */
    private void routeByBioAuth() {
        boolean bioAuth = (boolean) PreferencesUtils.get(appContext, "bioAuth", false);
        boolean bioAuthNeverAsk = (boolean) PreferencesUtils.get(appContext, "bioAuthNeverAsk", false);
        if (bioAuth || bioAuthNeverAsk) openMain();
        else openBioAuth();
    }

    /**
     * Marks the account as bound in preferences, then loads the stored user to pick the next
     * screen from its access token.
     */
    private void bindShinnyAccount() {
        PreferencesUtils.put(appContext, "bindShinnyId", true);
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {

            @Override
            public void onSuccess(UserEntity2 user) {
                JwtAccessTokenEntity token = TokenManager.INSTANCE.getAccessToken(user.accessToken);
                // A token that cannot be decoded, or one that already has a set name, goes to the
                // main screen; only a decoded token with a null set name goes to registration.
                if (token == null || token.getSetname() != null) openMain();
                else openRegister();
            }

            @Override
            public void onFailure() {
                // If the user cannot be loaded, the activity closes without opening any other
                // screen.
                finish();
            }
        });
    }

    private void clearInputs() {
        loginBinding.accountEdit.getEditableText().clear();
        loginBinding.passwordEdit.getEditableText().clear();
        // Moves focus back to the account field so the user can type again at once.
        showKeyboard(loginBinding.accountEdit);
    }

    private void openBrokerList() {
        try {
            // A visible progress bar means a login request is still running, so the broker cannot
            // be changed until it finishes.
            if (loginBinding.progressBar.isShown()) {
                ToastUtils.showToast("登录中");
                return;
            }
            // A null broker name is sent as an empty string so the list screen always gets a
            // non-null extra.
            String brokerName = currentAccount2.getBrokerName() == null ? "" : currentAccount2.getBrokerName();
            Intent intentList = new Intent(this, BrokerListActivity.class);
            intentList.putExtra("broker", brokerName);
            // Request code 7 is handled in onActivityResult, which stores the chosen broker.
            startActivityForResult(intentList, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVerifyCode() {
        String phone = loginBinding.accountEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // A value of 59 means no countdown is running, because onLoginTimeout resets it to 59 when
        // it reaches 0; taps during a countdown send nothing.
        if (countdownSeconds == 59) {
            AuthApi.INSTANCE.sendSms(phone, new SmsCallback() {
                @Override
                public void onSuccess(String message) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("result", "成功");
                        Analytics.trackEvent("get_verify_code", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showToast(message);
                }

                @Override
                public void onError(String message) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("result", message);
                        Analytics.trackEvent("get_verify_code", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showToast(message);
                }
            });
            // Message 5 is the same message onLoginTimeout schedules again each second and removes
            // when the countdown ends.
            loginHandler.sendEmptyMessage(5);
        }
    }

    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            // 显示密码
            loginBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
            loginBinding.showPasswordButton.setImageDrawable(getResources().getDrawable(R.drawable.activity_login_show_password_icon));
        } else {
            // 隐藏密码
            loginBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
            loginBinding.showPasswordButton.setImageDrawable(getResources().getDrawable(R.drawable.activity_login_hide_password_icon));
        }
        // Puts the caret back at the end of the text after the transformation method is swapped.
        loginBinding.passwordEdit.setSelection(loginBinding.passwordEdit.getText().toString().length());
    }

    /**
     * Flips isSmsLogin and labels the entry button with the other mode, then always switches to a
     * non-account mode. For example, going from SMS mode to password mode sets isSmsLogin to false
     * and calls applyLoginMode(false, false).
     */
    private void toggleLoginMode() {
        if (isSmsLogin) {
            isSmsLogin = false;
            loginBinding.entryButton.setText(R.string.login_activity_phone_entry);
        } else {
            isSmsLogin = true;
            loginBinding.entryButton.setText(R.string.login_activity_user_name_entry);
        }
        applyLoginMode(false, isSmsLogin);
    }

    private void openBioAuth() {
        Intent intent = new Intent(this, BioAuthActivity.class);
        // Tells BioAuthActivity that the login screen opened it; this activity then finishes so
        // Back does not return to it.
        intent.putExtra("source_activity", "source_activity_login");
        startActivity(intent);
        finish();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @Override
    protected void clearCurrentActivity() {
        // When a popup is held and its m() check passes, it is given a callback that logs
        // currentAccount2 in again over the trade websocket. The reference is then dropped.
        if (weakPasswordPopup != null && weakPasswordPopup.m()) {
            weakPasswordPopup.a(() -> WebSocketManager.INSTANCE.loginWithTradedTDWebSocket(currentAccount2));
            weakPasswordPopup = null;
        }
    }

    /**
     * Despite its name, this asks for phone-state and fine and coarse location permission when any
     * one of the three is missing. The answer comes back to onRequestPermissionsResult with
     * request code 1.
     */
    @Override
    protected void getInitialDensity() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Each call is one tick of the resend countdown. From 59 it shows "59s后重发", lowers the value
     * to 58 and schedules the next tick one second later. When it reaches 0, it restores the
     * send-code label, resets the value to 59 and removes any pending tick, so a full countdown
     * takes 60 ticks.
     */
    @Override
    protected void onLoginTimeout() {
        if (countdownSeconds == 0) {
            loginBinding.sendCodeText.setText(R.string.login_activity_send_code);
            countdownSeconds = 59;
            loginHandler.removeMessages(5);
        } else {
            String text = countdownSeconds + "s后重发";
            loginBinding.sendCodeText.setText(text);
            countdownSeconds--;
            loginHandler.sendEmptyMessageDelayed(5, 1000);
        }
    }

    @Override
    protected void startLogin(){
        // Ignores the tap while an earlier request is still running.
        if (loginBinding.progressBar.isShown()) return;
        String brokerName = loginBinding.brokerText.getText().toString();
        String account = loginBinding.accountEdit.getText().toString();
        String password = loginBinding.passwordEdit.getText().toString();

        // The broker is only required in account mode; the phone modes have no broker.
        if (isAccountLogin && TextUtils.isEmpty(brokerName)) {
            ToastUtils.showToast("请先选择期货公司");
            loginBinding.brokerText.requestFocus();
            return;
        }

        // The prompt matches the current mode: account, phone number, or user name and email.
        if (TextUtils.isEmpty(account)) {
            if (isAccountLogin) ToastUtils.showToast("请输入账号");
            else if (isSmsLogin) ToastUtils.showToast("请输入手机号");
            else ToastUtils.showToast("请输入用户名或邮箱");
            loginBinding.accountEdit.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            if (isAccountLogin) ToastUtils.showToast("请输入密码");
            else if (isSmsLogin) ToastUtils.showToast("请输入验证码");
            else ToastUtils.showToast("请输入密码");
            loginBinding.passwordEdit.requestFocus();
            return;
        }

        // Account mode logs in over the trade websocket; both phone modes fetch a token.
        // super.startLogin is reached only after the inputs have passed every check.
        if (isAccountLogin) startLogin(account, password);
        else requestToken(account, password);
        super.startLogin();
    }

    @Override
    protected void onLoginFinished() {
        super.onLoginFinished();
        loginBinding.progressBar.setVisibility(View.GONE);
        // Puts back the button label that onLoginStarted cleared, with wording that depends on the
        // mode.
        if (isAccountLogin) loginBinding.loginButton.setText(R.string.login_activity_login);
        else loginBinding.loginButton.setText(R.string.login_activity_login_register);
    }

    @Override
    protected void onLoginStarted() {
        super.onLoginStarted();
        // Clears the label only when the spinner is first shown, so repeated calls leave it as it
        // is.
        if (!loginBinding.progressBar.isShown()) {
            loginBinding.progressBar.setVisibility(View.VISIBLE);
            loginBinding.loginButton.setText("");
        }
    }

    @Override
    protected void onWeakPassword() {
        if (weakPasswordPopup == null) {
            // The popup cannot be dismissed by Back, drag or touch outside, and
            // isDestroyOnDismiss(false) keeps the view so it can be shown again.
            Popup.Builder popupBuilder = new Popup.Builder(this);
            popupBuilder.dismissOnBackPressed(false);
            popupBuilder.enableDrag(false);
            popupBuilder.autoOpenSoftInput(false);
            popupBuilder.dismissOnTouchOutside(false);
            popupBuilder.isDestroyOnDismiss(false);
            WeakPasswordPopupView popupView = new WeakPasswordPopupView(this);
            popupBuilder.asCustom(popupView);
            weakPasswordPopup = popupView;
        }
        // The listener is replaced on every call so it always acts on the current currentAccount2.
        weakPasswordPopup.setClickListener(password -> {
            // The old password is read from the account before setAccountPassword overwrites it
            // with the new one; reversing these two lines would send the new password as the old
            // one.
            WebSocketManager.INSTANCE.getTDWebSocketTraded().changePassword(password, currentAccount2.getAccountPassword(), true);
            currentAccount2.setAccountPassword(password);
        });
        weakPasswordPopup.setAccountInfo(currentAccount2);
        if (!weakPasswordPopup.m()) weakPasswordPopup.q();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless the other screen returned RESULT_OK, but super is still
        // called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    String brokerName = data.getStringExtra("broker");
                    currentAccount2.setBrokerName(brokerName);
                    // The full broker name is stored on the account, while the text view shows it
                    // after stripLeadingUppercase.
                    loginBinding.brokerText.setText(SensitiveDataUtils.stripLeadingUppercase(brokerName));
                    break;
                case 6:
                    // Request code 6 only clears the password field.
                    loginBinding.passwordEdit.setText("");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate so it is already in place when the base class
        // creation runs.
        layoutId = R.layout.activity_login;
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within two seconds to exit. For example, a press at 10000 ms
        // shows a toast and saves the time; a second press at 11500 ms is only 1500 ms later, so
        // message 2 is sent to the handler. Returning true consumes every Back press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - loginTimestamp) > 2000L) {
                ToastUtils.showToast(getString(R.string.main_activity_exit));
                loginTimestamp = System.currentTimeMillis();
            } else loginHandler.sendEmptyMessage(2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the keyboard listener only runs while the screen is in the
        // foreground.
        loginBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // All three permissions must be granted; a cancelled request gives an empty array,
            // which fails the length check. Any refusal sends message 3 after one second.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            loginHandler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void initData() {
        super.initData();
        loginBinding = (LoginFormBinding2) binding;
        // 设置窗口背景图
        getWindow().setBackgroundDrawableResource(R.drawable.activity_phone_login_background);
        loginHandler = new LoginHandler(this);
        // The screen starts in account mode; isSmsLogin starts true, so the first switch to phone
        // mode uses SMS.
        isAccountLogin = true;
        isSmsLogin = true;
        keyboardShown = false;
        ctpLayout = new ConstraintSet();
        simLayout = new ConstraintSet();
        simPcLayout = new ConstraintSet();
        keyboardLayout = new ConstraintSet();
        simKeyboardLayout = new ConstraintSet();
        simPcKeyboardLayout = new ConstraintSet();
        // The account layout is copied from the inflated root as it is now, while the other five
        // are loaded from their own layout resources.
        ctpLayout.clone(loginBinding.rootLayout);
        simLayout.clone(this, R.layout.activity_login_sim);
        simPcLayout.clone(this, R.layout.activity_login_sim_pc);
        keyboardLayout.clone(this, R.layout.activity_login_keyboard);
        simKeyboardLayout.clone(this, R.layout.activity_login_sim_keyboard);
        simPcKeyboardLayout.clone(this, R.layout.activity_login_sim_pc_keyboard);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Keyboard height is the root view height minus the bottom of the visible frame, and more
        // than 15% of the screen counts as open. For example, with a 2000 px screen, a bottom of
        // 1200 gives 800 > 300, so the keyboard is open; a bottom of 1950 gives 50, so it is
        // closed.
        keyboardListener = () -> {
            Rect rect = new Rect();
            loginBinding.rootLayout.getWindowVisibleDisplayFrame(rect);
            int screenHeight = loginBinding.rootLayout.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;
            if ((double) keypadHeight > (double) screenHeight * 0.15) {
                if (!keyboardShown) {
                    // ConstraintSet.applyTo also applies the visibility stored in the set, so the
                    // spinner and the two buttons are checked before the swap and shown again
                    // afterwards if they were visible.
                    boolean originProgressBarShown = loginBinding.progressBar.isShown();
                    boolean originDeleteButtonShown = loginBinding.deleteButton.isShown();
                    boolean originShowPasswordButtonShown = loginBinding.showPasswordButton.isShown();
                    TransitionManager.beginDelayedTransition(loginBinding.rootLayout, new Fade());
                    if (isAccountLogin) keyboardLayout.applyTo(loginBinding.rootLayout);
                    else if (isSmsLogin) simKeyboardLayout.applyTo(loginBinding.rootLayout);
                    else simPcKeyboardLayout.applyTo(loginBinding.rootLayout);
                    if (originProgressBarShown) loginBinding.progressBar.setVisibility(View.VISIBLE);
                    if (originDeleteButtonShown) loginBinding.deleteButton.setVisibility(View.VISIBLE);
                    if (originShowPasswordButtonShown) loginBinding.showPasswordButton.setVisibility(View.VISIBLE);
                    keyboardShown = true;
                }
            } else {
                if (keyboardShown) {
                    boolean originProgressBarShown = loginBinding.progressBar.isShown();
                    boolean originDeleteButtonShown = loginBinding.deleteButton.isShown();
                    boolean originShowPasswordButtonShown = loginBinding.showPasswordButton.isShown();
                    TransitionManager.beginDelayedTransition(loginBinding.rootLayout, new Fade());
                    if (isAccountLogin) ctpLayout.applyTo(loginBinding.rootLayout);
                    else if (isSmsLogin) simLayout.applyTo(loginBinding.rootLayout);
                    else simPcLayout.applyTo(loginBinding.rootLayout);
                    if (originProgressBarShown) loginBinding.progressBar.setVisibility(View.VISIBLE);
                    if (originDeleteButtonShown) loginBinding.deleteButton.setVisibility(View.VISIBLE);
                    if (originShowPasswordButtonShown) loginBinding.showPasswordButton.setVisibility(View.VISIBLE);
                    keyboardShown = false;
                }
            }
        };
        // Switches between account mode and the current phone mode, leaving isSmsLogin as it is.
        loginBinding.simText.setOnClickListener(v -> {
            if (isAccountLogin) applyLoginMode(false, isSmsLogin);
            else applyLoginMode(true, isSmsLogin);
        });
        loginBinding.brokerText.setOnClickListener(view -> openBrokerList());
        loginBinding.deleteButton.setOnClickListener(view -> clearInputs());
        loginBinding.showPasswordButton.setOnClickListener(view -> togglePasswordVisibility());
        loginBinding.accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button only appears while the account field has text.
                if (s.length() == 0) loginBinding.deleteButton.setVisibility(View.INVISIBLE);
                else loginBinding.deleteButton.setVisibility(View.VISIBLE);
            }
        });
        loginBinding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The show-password button is only managed in account mode; other modes leave it
                // as it is.
                if (!isAccountLogin) return;
                if (s.length() == 0) loginBinding.showPasswordButton.setVisibility(View.INVISIBLE);
                else loginBinding.showPasswordButton.setVisibility(View.VISIBLE);
            }
        });
        loginBinding.sendCodeText.setOnClickListener(view -> sendVerifyCode());
        loginBinding.loginButton.setOnClickListener(view -> startLogin());
        loginBinding.entryButton.setOnClickListener(view -> toggleLoginMode());
        // The permission request runs last, after all listeners are in place.
        getInitialDensity();
    }

    private void applyLoginMode(boolean isAccountMode, boolean isSmsLoginMode) {
        // Resets the spinner and button label before the mode changes; the broker and both fields
        // are then cleared so no input carries over between modes.
        onLoginFinished();
        isAccountLogin = isAccountMode;
        loginBinding.brokerText.setText("");
        loginBinding.accountEdit.getEditableText().clear();
        loginBinding.passwordEdit.getEditableText().clear();
        TransitionManager.beginDelayedTransition(loginBinding.rootLayout, new Fade());
        boolean originProgressBarShown = loginBinding.progressBar.isShown();
        if (isAccountMode) {
            loginBinding.ctpText.setText(R.string.login_activity_ctp);
            if (isSmsLoginMode) loginBinding.simText.setText(R.string.login_activity_sim);
            else loginBinding.simText.setText(R.string.login_activity_sim_pc);
            loginBinding.accountEdit.setHint(R.string.login_activity_account_hint);
            loginBinding.passwordEdit.setHint(R.string.login_activity_password_hint);
            // The password field keeps the visibility the user last chose with the eye button.
            if (passwordVisible)
                loginBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            else
                loginBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            loginBinding.loginButton.setText(R.string.login_activity_login);
            if (keyboardShown) keyboardLayout.applyTo(loginBinding.rootLayout);
            else ctpLayout.applyTo(loginBinding.rootLayout);
            if (originProgressBarShown) loginBinding.progressBar.setVisibility(View.VISIBLE);
            String account = loginBinding.accountEdit.getText().toString();
            String password = loginBinding.passwordEdit.getText().toString();
            // Both fields may ask for focus, and the account field asks last, so it ends up
            // focused when both are empty.
            if (password.isEmpty()) loginBinding.passwordEdit.requestFocus();
            else loginBinding.showPasswordButton.setVisibility(View.VISIBLE);
            if (account.isEmpty()) loginBinding.accountEdit.requestFocus();
            else loginBinding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            loginBinding.simText.setText(R.string.login_activity_ctp);
            if (isSmsLoginMode) {
                loginBinding.ctpText.setText(R.string.login_activity_sim);
                loginBinding.accountEdit.setHint(R.string.login_activity_phone_hint);
                loginBinding.passwordEdit.setHint(R.string.login_activity_code_hint);
                loginBinding.loginButton.setText(R.string.login_activity_login_register);
                // An SMS code is always shown in plain text, whatever passwordVisible says.
                loginBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                loginBinding.ctpText.setText(R.string.login_activity_sim_pc);
                loginBinding.accountEdit.setHint(R.string.login_activity_phone_hint_pc);
                loginBinding.passwordEdit.setHint(R.string.login_activity_code_hint_pc);
                loginBinding.loginButton.setText(R.string.login_activity_login);
                if (passwordVisible)
                    loginBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    loginBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // The layout follows the current keyboard state, so switching modes with the keyboard
            // open does not collapse it.
            if (keyboardShown) {
                if (isSmsLoginMode) simKeyboardLayout.applyTo(loginBinding.rootLayout);
                else simPcKeyboardLayout.applyTo(loginBinding.rootLayout);
            } else {
                if (isSmsLoginMode) simLayout.applyTo(loginBinding.rootLayout);
                else simPcLayout.applyTo(loginBinding.rootLayout);
            }
            if (originProgressBarShown) loginBinding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills currentAccount2 from the decoded token, using the id as both account id and password,
     * and marks it as not traded. It then calls onTradeLoginResult directly with the same broker
     * name, so its match check passes and the normal success path runs.
     */
    private void handleTradeToken(String token) {
        JwtAccessTokenEntity user = TokenManager.INSTANCE.getAccessToken(token);
        if (user != null) {
            currentAccount2.setBrokerName("快期模拟");
            currentAccount2.setAccountId(user.getId());
            currentAccount2.setAccountPassword(user.getId());
            currentAccount2.setTraded(false);
            onTradeLoginResult("快期模拟", user.getId(), "login");
            ToastUtils.showToast("登录成功");
        } else ToastUtils.showToast("登录失败");
        // Posted to the UI thread because this method runs inside a network callback and then
        // changes views.
        runOnUiThread(this::onLoginFinished);
    }

    /**
     * The second argument holds the SMS code in SMS mode and the password otherwise; isSmsLogin
     * picks the matching endpoint.
     */
    private void requestToken(String phone, String code) {
        if (isSmsLogin) {
            AuthApi.INSTANCE.getTokenBySms(phone, code, new AuthCallback() {
                @Override
                public void onSuccess(String token) {
                    handleTradeToken(token);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(message);
                    // Ends the spinner on the UI thread so the user can try again.
                    runOnUiThread(() -> onLoginFinished());
                }
            });
        } else {
            AuthApi.INSTANCE.getTokenByPassword(phone, code, new AuthCallback() {
                @Override
                public void onSuccess(String token) {
                    handleTradeToken(token);
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(message);
                    runOnUiThread(() -> onLoginFinished());
                }
            });
        }
    }

    /**
     * Stores the credentials on currentAccount2 and marks it as traded before the websocket login;
     * the result is not returned here.
     */
    private void startLogin(String account, String password) {
        Analytics.trackEvent("login_attempt", new JSONObject());
        currentAccount2.setAccountId(account);
        currentAccount2.setAccountPassword(password);
        currentAccount2.setTraded(true);
        WebSocketManager.INSTANCE.loginWithTradedTDWebSocket(currentAccount2);
    }

    @Override
    protected void onTradeLoginResult(String brokerId, String accountId, String text) {
        super.onTradeLoginResult(brokerId, accountId, text);
        // Only reacts to a "login" result for the broker and account now held in currentAccount2;
        // other results only go to the base class.
        if (currentAccount2.getBrokerName().equals(brokerId) && currentAccount2.getAccountId().equals(accountId) && "login".equals(text)) {
            // Stops any resend countdown and resets it to the idle value of 59.
            loginBinding.sendCodeText.setText(R.string.login_activity_send_code);
            countdownSeconds = 59;
            loginHandler.removeMessages(5);
            // Only account-mode logins are added as traded websockets.
            if (isAccountLogin) WebSocketManager.INSTANCE.addTradedWebSocket(currentAccount2);
            PreferencesUtils.put(appContext, "checkTradeTimeStamp", System.currentTimeMillis());
            PreferencesUtils.put(appContext, "checkTradeFlag", false);
            // Navigation waits for the saved account to be confirmed; account mode goes through
            // the bio-auth check, and phone modes go through the user's token.
            AccountRepositoryProvider.getAccountRepository().upsertAccount(currentAccount2, new AccountCallback() {
                @Override
                public void onAccountFound(Account entity) {
                    if (isAccountLogin) routeByBioAuth();
                    else bindShinnyAccount();
                }

                @Override
                public void onNotFound() {}
            });
        }
    }

}
