/*
 * Runs a verification screen in one of two forms, chosen by an intent extra. The trade-account
 * form logs in to a broker through the trade websocket. The other form logs in with the username
 * taken from the stored access token. The trade form loads saved accounts, picks a default,
 * appends an entry for the app's own user account, and lets the user switch among them in a popup;
 * the chosen account decides which login path runs. Login start, timeout and finish come from
 * BaseLoginActivity, which posts the timeout message and relays broadcast trade results to
 * onTradeLoginResult. A successful login stamps the trade-check preferences, sets RESULT_OK and
 * finishes.
 */
package com.seltefen.futures.login.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.databinding.LoginFormBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.trade.ui.popup.SwitchAccountPopupView;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futures.user.view.controller.ForgetPasswordActivity;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.List;

import org.json.JSONObject;

public class AccountAuthActivity extends BaseLoginActivity {

    /**
     * The base class binding cast to this screen's layout type; it is set in initData, so it is
     * null before then.
     */
    private LoginFormBinding authBinding;
    protected SwitchAccountPopupView switchAccountPopup;
    /**
     * Saved accounts plus the own-user entry appended once the user loads; this list feeds the
     * switch popup. It stays null until loadAccounts reports accounts.
     */
    private List<Account> accounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId and title are read by the base onCreate, so they must be set before calling
        // super.
        layoutId = R.layout.activity_account_auth;
        title = "交易验证";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        authBinding = ((LoginFormBinding) binding);
        // Must exist before any login starts, because the base startLogin posts the timeout
        // message on it and onLoginFinished removes it.
        loginHandler = new LoginHandler(this);
        Intent intent = getIntent();
        if (intent != null) {
            // trade account form by default, otherwise the Shinny account form
            boolean shinnyCtpAuth = intent.getBooleanExtra("shinnyCtpAuth", true);
            if (shinnyCtpAuth) {
                // The source tag decides whether the link back to biometric login is shown.
                String sourceActivity = intent.getStringExtra("source_activity");
                initAccountView(sourceActivity);
            } else {
                fillUsernameFromToken();
            }
        }
    }

    /**
     * Sets up the trade-account form. It hides the username form and shows the optional biometric
     * link. It loads accounts asynchronously. It turns the end of the subtitle into a clickable
     * logout link.
     */
    private void initAccountView(String sourceActivity) {
        authBinding.group2.setVisibility(View.GONE);
        authBinding.group1.setVisibility(View.VISIBLE);
        // The status link appears only when opened from the biometric screen. Its text depends on
        // whether face recognition is available, and tapping it returns to the caller.
        if ("source_activity_bio_auth".equals(sourceActivity)) {
            authBinding.statusText.setVisibility(View.VISIBLE);
            authBinding.statusText.setText(hasFaceRecognition() ? R.string.account_auth_activity_ctp_switch_face_auth :
                    R.string.account_auth_activity_ctp_switch_finger_auth);
        }
        AccountRepositoryProvider.getAccountRepository().loadAccounts(new AccountListCallback() {

            @Override
            public void onEmpty() {
            }

            @Override
            public void onAccountsLoaded(@NonNull List<Account> accountsList) {
                // The repository's list is kept as it is, so the own-user entry added below also
                // shows in the popup.
                accounts = accountsList;
                Account defaultAccount = null;
                // Picks the first account marked traded; if none is traded, the loop leaves the
                // last account as default. Example: A (not traded), B (traded), C gives B; A and
                // C, neither traded, gives C.
                for (Account account : accounts) {
                    defaultAccount = account;
                    if (defaultAccount.isTraded())
                        break;
                }
                // Null only when the list is empty; otherwise the default replaces the blank
                // account created by the base initData.
                if (defaultAccount != null) {
                    currentAccount2 = defaultAccount;
                    authBinding.titleText.setText(SensitiveDataUtils.formatAccountLabel(defaultAccount.getBrokerName(), defaultAccount.getAccountId()));
                }
                // The user is loaded after the account list, so the own-user entry goes at the
                // end, named with the username decoded from the stored access token. If the token
                // cannot be decoded, no entry is added.
                UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
                    @Override
                    public void onSuccess(@NonNull UserEntity2 userEntity) {
                        String token = userEntity.accessToken;
                        JwtAccessTokenEntity tokenEntity = TokenManager.INSTANCE.getAccessToken(token);
                        if (tokenEntity != null) {
                            Account account = new Account();
                            // This broker-name string marks the entry as the app's own user
                            // account. startLogin and onSwitch test for it to choose the token
                            // login and the unmasked label.
                            account.setBrokerName("信易账户");
                            account.setAccountId(tokenEntity.getUsername());
                            accounts.add(account);
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
        // Appends the logout label to the current subtitle and makes only the appended range
        // clickable. Example: a 10-character subtitle gives a span from 10 to 14, covering the
        // four appended characters.
        String text = authBinding.subtitleText.getText().toString();
        String logout = "退出登录";
        SpannableString spannableString = new SpannableString(text + logout);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showLogoutPopup();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, text.length(), text.length() + logout.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        authBinding.subtitleText.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan; the transparent highlight hides the
        // flash on tap.
        authBinding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        authBinding.subtitleText.setHighlightColor(Color.TRANSPARENT);
        authBinding.subtitleText.setLinkTextColor(Color.parseColor("#5089C8"));
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Password field of the trade form. The visibility icon shows only while there is text,
        // and the submit button is enabled only when the field is non-empty.
        authBinding.inputField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    authBinding.iconImage.setVisibility(View.INVISIBLE);
                } else {
                    authBinding.iconImage.setVisibility(View.VISIBLE);
                }
                updateConfirmButton(true);
            }
        });
        // Password field of the username form; it drives the enabled state of that form's confirm
        // button.
        authBinding.inputField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton(false);
            }
        });
        authBinding.titleText.setOnClickListener(v -> showSwitchAccountPopup());
        authBinding.iconImage.setOnClickListener(v -> togglePasswordVisibility());
        authBinding.submitButton.setOnClickListener(v -> startLogin());
        authBinding.statusText.setOnClickListener(v -> returnToCaller());
        authBinding.textA.setOnClickListener(v -> openForgetPassword());
        // actionButton confirms the username form; submitButton starts the trade-form login.
        authBinding.actionButton.setOnClickListener(v -> onConfirmClick());
        authBinding.textB.setOnClickListener(v -> showLogoutPopup());
    }

    @Override
    protected void onLogout() {
        // Logout is handed to MainActivity through the intention extra, and this screen closes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intention", "logout");
        startActivity(intent);
        finish();
    }

    /**
     * Sets up the username form by showing its group and hiding the trade group. It fills the
     * username label from the stored user's access token; if loading or decoding fails, the label
     * stays as laid out.
     */
    private void fillUsernameFromToken() {
        authBinding.group2.setVisibility(View.VISIBLE);
        authBinding.group1.setVisibility(View.GONE);
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(@NonNull UserEntity2 userEntity) {
                String token = userEntity.accessToken;
                JwtAccessTokenEntity tokenEntity = TokenManager.INSTANCE.getAccessToken(token);
                if (tokenEntity != null) {
                    authBinding.messageText.setText(tokenEntity.getUsername());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Shared by both forms: true selects the trade-form password field and submit button, false
     * the username-form pair. An empty field disables the button and sets the inactive background.
     */
    private void updateConfirmButton(boolean pwd) {
        TextView field = pwd ? authBinding.inputField1 : authBinding.inputField2;
        Button button = pwd ? authBinding.submitButton : authBinding.actionButton;
        String input = field.getText().toString();
        if (TextUtils.isEmpty(input)) {
            button.setEnabled(false);
            button.setBackground(getResources().getDrawable(R.drawable.activity_forget_password_confirm_inactive_background));
        } else {
            button.setEnabled(true);
            button.setBackground(getResources().getDrawable(R.drawable.activity_forget_password_confirm_active_background));
        }
    }

    /**
     * Shows the spinner on the username-form button and blanks its text, after running
     * super.onLoginStarted. A second call while the spinner shows changes nothing.
     */
    protected void startShinnyLoginUi() {
        super.onLoginStarted();
        if (authBinding.progressBar2.isShown())
            return;
        authBinding.progressBar2.setVisibility(View.VISIBLE);
        authBinding.actionButton.setText("");
    }

    private void onConfirmClick() {
        // A visible spinner means a request is in flight, so repeated taps are ignored.
        if (authBinding.progressBar2.isShown())
            return;
        startShinnyLoginUi();
        String username = authBinding.messageText.getText().toString();
        String password = authBinding.inputField2.getText().toString();
        // false makes the result callbacks reset this form's spinner instead of the trade form's.
        // This path posts no base timeout message.
        loginWithPassword(username, password, false);
    }

    /**
     * Switches the trade-form password field between plain and masked text and swaps the icon.
     * passwordVisible is the base class flag that holds the current state.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            authBinding.inputField1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
            authBinding.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.activity_forget_password_show_password_icon));
        } else {
            authBinding.inputField1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
            authBinding.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.activity_forget_password_hide_password_icon));
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        authBinding.inputField1.setSelection(authBinding.inputField1.getText().toString().length());
    }

    /**
     * Builds the popup once and reuses it. The listener and account list are set again on every
     * call, so the popup gets the current list reference.
     */
    private void showSwitchAccountPopup() {
        hideKeyboard();

        if (switchAccountPopup == null) {
            AlertDialogBuilder.PopupBuilder popupBuilder = new AlertDialogBuilder.PopupBuilder(this);
            popupBuilder.setShadowBackground(false);
            popupBuilder.setDismissOnBackPressed(true);
            popupBuilder.setDismissOnTouchOutside(false);
            popupBuilder.setRequestFocus(true);

            switchAccountPopup = new SwitchAccountPopupView(this);
            popupBuilder.setPopupView(switchAccountPopup);
            switchAccountPopup.setAutoDismiss(false);
        }
        switchAccountPopup.setSwitchAccountListener(new SwitchAccountPopupView.AccountActionListener() {
            @Override
            public void onDelete(@org.jetbrains.annotations.Nullable Account account) {
            }

            @Override
            public void onAddAccount() {
            }

            @Override
            public void onSwitch(@org.jetbrains.annotations.Nullable Account account) {
                // The chosen account becomes the login target. The own-user entry shows its id in
                // full; broker accounts go through formatAccountLabel. The typed password is
                // cleared so it is not used for the newly chosen account.
                currentAccount2 = account;
                if ("信易账户".equals(account.getBrokerName())) {
                    authBinding.titleText.setText(String.format("%s %s", account.getBrokerName(), account.getAccountId()));
                } else {
                    authBinding.titleText.setText(SensitiveDataUtils.formatAccountLabel(account.getBrokerName(), account.getAccountId()));
                }
                authBinding.inputField1.getText().clear();
                showKeyboard(authBinding.inputField1);
            }
        });
        switchAccountPopup.setAccounts(accounts);

        if (!switchAccountPopup.isShowing()) {
            switchAccountPopup.show();
        }
    }

    private void returnToCaller() {
        // Tags the result with this screen as its source, so the caller can tell where the user
        // came back from.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("source_activity", "source_activity_account_auth");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void openForgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        // Request code 15 ties the result to the check in onActivityResult.
        startActivityForResult(intent, 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a password reset, a toast says the user must log in again; this screen stays open.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            ToastUtils.showToast("修改密码后，需重新登录");
        }
    }

    /**
     * Validates the selected account and password, then picks the login path. Each failed check
     * shows a toast and returns before the base startLogin, so no timeout is posted. The base call
     * shows the spinner, posts the 20-second timeout and hides the keyboard.
     */
    @Override
    protected void startLogin() {
        // A visible trade-form spinner means a login is running, so another tap does nothing.
        if (authBinding.progressBar1.isShown())
            return;
        if (TextUtils.isEmpty(currentAccount2.getBrokerName())) {
            ToastUtils.showToast("期货公司信息缺失");
            return;
        }
        if (TextUtils.isEmpty(currentAccount2.getAccountId())) {
            ToastUtils.showToast("账户信息缺失");
            return;
        }
        String password = authBinding.inputField1.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            authBinding.inputField1.requestFocus();
            return;
        }
        // The own-user entry logs in with username and password to get a token; any broker account
        // logs in through the trade websocket.
        if ("信易账户".equals(currentAccount2.getBrokerName())) {
            loginWithPassword(currentAccount2.getAccountId(), password, true);
        } else {
            loginTradeAccount(password);
        }

        super.startLogin();
    }

    /**
     * Stores the password on the account object. It reuses the account's existing trade connection
     * if there is one; otherwise it asks the manager to log in on its traded connection. The
     * result arrives later as a broadcast handled by the base class.
     */
    private void loginTradeAccount(String password) {
        Analytics.trackEvent("login_attempt", new JSONObject());
        currentAccount2.setAccountPassword(password);
        TradeServerClient client = WebSocketManager.INSTANCE.getTDWebSocket(currentAccount2);
        if (client != null) {
            client.loginWithBroker(currentAccount2, "login");
        } else {
            WebSocketManager.INSTANCE.loginWithTradedTDWebSocket(currentAccount2);
        }
    }

    /**
     * Requests an access token with the given credentials. View updates are posted with
     * runOnUiThread because the callbacks may run off the main thread. fromAccountForm picks which
     * form's spinner is reset. Only success stores preferences and finishes the screen.
     */
    private void loginWithPassword(String username, String password, boolean fromAccountForm) {
        AuthApi.INSTANCE.getTokenByPassword(username, password, new AuthCallback() {
            @Override
            public void onSuccess(@NonNull String msg) {
                ToastUtils.showToast("登录成功");
                runOnUiThread(() -> {
                    // The trade-form finish also removes the pending timeout message; the username
                    // form never posted one.
                    if (fromAccountForm) {
                        onLoginFinished();
                    } else {
                        onShinnyLoginFinished();
                    }
                    onLoginSuccess();
                });
            }

            @Override
            public void onError(@NonNull String message) {
                ToastUtils.showToast(message);
                runOnUiThread(() -> {
                    if (fromAccountForm) {
                        onLoginFinished();
                    } else {
                        onShinnyLoginFinished();
                    }
                });
            }
        });
    }

    /**
     * Records when trade was checked and clears the check flag, then returns RESULT_OK to the
     * caller and closes.
     */
    private void onLoginSuccess() {
        PreferencesUtils.put(appContext, "checkTradeTimeStamp", System.currentTimeMillis());
        PreferencesUtils.put(appContext, "checkTradeFlag", false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onTradeLoginResult(String broker, String id, String loginType) {
        super.onTradeLoginResult(broker, id, loginType);
        // Broadcast results for other accounts are ignored. Only a plain login result that matches
        // both broker name and account id updates the stored account.
        if (broker.equals(currentAccount2.getBrokerName()) && id.equals(currentAccount2.getAccountId())) {
            if ("login".equals(loginType)) {
                // After the repository finds and updates the account, it is marked checked in the
                // view model and the screen finishes. If the account is not found, the screen
                // stays open.
                AccountRepositoryProvider.getAccountRepository().updateAccount(currentAccount2, new AccountCallback() {
                    @Override
                    public void onAccountFound(@NonNull Account account) {
                        viewModel.markChecked(currentAccount2);
                        onLoginSuccess();
                    }

                    @Override
                    public void onNotFound() {
                    }
                });
            }
        }
    }

    @Override
    protected void onLoginStarted() {
        super.onLoginStarted();
        // Guarded so that repeated calls leave the spinner and button unchanged.
        if (authBinding.progressBar1.isShown())
            return;
        authBinding.progressBar1.setVisibility(View.VISIBLE);
        authBinding.submitButton.setText("");
    }

    @Override
    protected void onLoginFinished() {
        // The base call cancels the timeout message; the button label is restored from resources.
        super.onLoginFinished();
        authBinding.progressBar1.setVisibility(View.GONE);
        authBinding.submitButton.setText(R.string.account_auth_activity_ctp_button);
    }

    /**
     * Resets only the username-form button; unlike onLoginFinished, it leaves the timeout message
     * alone.
     */
    protected void onShinnyLoginFinished() {
        authBinding.progressBar2.setVisibility(View.GONE);
        authBinding.actionButton.setText(R.string.account_auth_activity_shinny_login);
    }
}
