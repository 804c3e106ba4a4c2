/*
 * Binds an account to the app by signing in either with a phone number plus SMS code (tab 0) or
 * with an account plus password (tab 1). The confirm button reads both input fields and calls
 * AuthApi for an access token. It then turns the token into an Account and asks
 * AccountCardViewModel to confirm it. When the account is found, it either opens
 * BindUserNameActivity (token has no setname) or posts a BindSuccessEvent chosen by the "source"
 * extra, and then finishes. A static Handler drives the 59-second resend countdown on the SMS
 * button.
 */
package com.seltefen.futures.user.view.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.account.viewmodel.AccountCardViewModel;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.user.auth.SmsCallback;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.eventbusbean.BindSuccessEvent;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.OrderInputBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.setting.controller.SelteFenActivity;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BindShinnyIdActivity extends BaseActivity {
    private OrderInputBinding viewBinding;
    private AccountCardViewModel accountViewModel;
    private ActivityHandler handler;
    /**
     * Seconds left before the SMS code can be resent; the value 59 also marks "no countdown
     * running", which is what sendSmsCode checks before sending.
     */
    private int countdown = 59;
    private static final int MSG_COUNTDOWN = 1;
    /**
     * Tracks whether the password field currently shows plain text; togglePasswordVisibility and
     * switchLoginMode both read it, so it must change together with the field's transformation
     * method.
     */
    private boolean passwordVisible;
    /**
     * The "source" extra from the launching intent; it selects the BindSuccessEvent action and is
     * passed on to BindUserNameActivity. It stays null if the extra is absent, and then no event
     * is posted.
     */
    private String source;

    /**
     * Confirm-button handler: starts the token request with the current field contents, then swaps
     * the button label for the progress bar until resetBindButton restores it.
     */
    private void getInitialDensity() {
        // A visible progress bar means a request is already in flight, so repeated taps are
        // ignored until resetBindButton hides it.
        if (viewBinding.progressBar.isShown()) {
            return;
        }

        String phoneNumber = viewBinding.inputField.getText().toString();
        String authCode = viewBinding.searchInput.getText().toString();

        // The request is started before the spinner is shown; the spinner check below then shows
        // it if it is not already up.
        requestBind(phoneNumber, authCode);

        if (!viewBinding.progressBar.isShown()) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            viewBinding.confirmButton.setText("");
        }

        hideKeyboard();
    }

    /**
     * Runs once per MSG_COUNTDOWN message. Each tick shows the current value, decrements it and
     * schedules the next tick one second later. Trace: the first tick shows "59s…" and leaves 58,
     * ticks continue down to "1s…" and 0, and the tick at 0 restores the send label and resets to
     * 59. So a resend becomes possible about 59 seconds after sending.
     */
    private void updateCountdown() {
        if (countdown == 0) {
            viewBinding.countText.setText(R.string.login_activity_send_code);
            countdown = 59;
            // Drops any pending tick so the countdown cannot restart on its own after reaching 0.
            handler.removeMessages(MSG_COUNTDOWN);
        } else {
            String countText = countdown + "s后重发";
            viewBinding.countText.setText(countText);
            countdown--;
            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        }
    }

    private void clearPhone() {
        viewBinding.inputField.getEditableText().clear();
        showKeyboard(viewBinding.inputField);
    }

    private void clearPassword() {
        viewBinding.searchInput.getEditableText().clear();
        showKeyboard(viewBinding.searchInput);
    }


    private void resetBindButton() {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.confirmButton.setText(R.string.forget_password_activity_confirm);
    }

    /**
     * Sends an SMS code to the phone field's number; an empty number only shows a toast. Taps
     * while the countdown is running are ignored, because countdown is then below 59.
     */
    private void sendSmsCode() {
        String phone = viewBinding.inputField.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        // 倒计时未在进行时才发送验证码
        if (countdown == 59) {
            // Both outcomes are only toasted; the countdown below starts immediately, without
            // waiting for the result, so a failed send still locks the button for the countdown.
            AuthApi.INSTANCE.sendSms(phone, new SmsCallback() {
                @Override
                public void onError(String error) {
                    ToastUtils.showToast(error);
                }

                @Override
                public void onSuccess(String code) {
                    ToastUtils.showToast(code);
                }

            });

            // Starts the countdown at once; the first tick moves countdown off 59, which blocks
            // further sends.
            handler.sendEmptyMessage(MSG_COUNTDOWN);
        }

    }

    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            // 显示密码为明文
            viewBinding.searchInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        } else {
            // 显示密码为隐藏
            viewBinding.searchInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        }
        // Pushes the new flag into the binding so the layout's bound selected state matches the
        // field.
        viewBinding.setSelected(passwordVisible);
        // 将光标移到密码框的末尾
        viewBinding.searchInput.setSelection(viewBinding.searchInput.getText().toString().length());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_bind_shinny_id;
        title = "绑定示例账户";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The base class has already inflated layoutId into binding; this cast assumes that layout
        // generates OrderInputBinding.
        viewBinding = (OrderInputBinding) binding;
        handler = new ActivityHandler(this);
        passwordVisible = false;

        String[] tabTitles = new String[]{"手机验证码", "账号密码"};
        ArrayList<ITabEntity> tabEntities = new ArrayList<>();
        // Tab 0 (SMS code) and tab 1 (password) must keep this order: requestBind and
        // switchLoginMode branch on index 0.
        tabEntities.add(new TabEntity(tabTitles[0], R.drawable.fragment_quote_tab_expand_selected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        tabEntities.add(new TabEntity(tabTitles[1], R.drawable.fragment_quote_tab_expand_unselected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        viewBinding.tabLayout.setTabData(tabEntities);
        viewBinding.tabLayout.setCurrentTab(0);

        // Starts in the tab-0 state; switchLoginMode sets this to true for tab 0 and false for tab
        // 1. Both enable flags start false because both fields are empty; the text watchers then
        // keep them in step with the fields.
        viewBinding.setLoading(true);
        viewBinding.setBottomEnabled(false);
        viewBinding.setTopEnabled(false);
        viewBinding.setSelected(passwordVisible);
        AccountCardViewModel.AccountCardViewModelFactory factory = new AccountCardViewModel.AccountCardViewModelFactory();
        accountViewModel = new ViewModelProvider(this, factory).get(AccountCardViewModel.class);

        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
        }
    }

    @Override
    protected void initEvents() {
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchLoginMode(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewBinding.rightIcon.setOnClickListener(v -> clearPhone());

        viewBinding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // topEnabled follows whether the phone field has text.
                if (editable.length() == 0) {
                    viewBinding.setTopEnabled(false);
                } else {
                    viewBinding.setTopEnabled(true);
                }
            }
        });

        viewBinding.closeIcon.setOnClickListener(v -> clearPassword());

        viewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // bottomEnabled follows whether the code/password field has text, like topEnabled
                // for the phone field.
                if (editable.length() == 0) {
                    viewBinding.setBottomEnabled(false);
                } else {
                    viewBinding.setBottomEnabled(true);
                }
            }
        });


        viewBinding.passwordToggleIcon.setOnClickListener(v -> togglePasswordVisibility());

        viewBinding.confirmButton.setOnClickListener(v -> getInitialDensity());

        viewBinding.countText.setOnClickListener(v -> sendSmsCode());

        viewBinding.subtitleText.setOnClickListener(v -> openWebPage("https://www.vendor.example/app-disclaimer/", "用户协议"));

        viewBinding.labelText.setOnClickListener(v -> openWebPage("https://www.vendor.example/privacynotice/", "隐私政策"));

    }


    /**
     * Switching tabs clears both fields, which fires the text watchers and sets both enable flags
     * back to false. Focus returns to the first field.
     */
    private void switchLoginMode(int position) {
        viewBinding.inputField.getText().clear();
        viewBinding.searchInput.getText().clear();
        viewBinding.inputField.requestFocus();
        if (position == 0) {
            viewBinding.setLoading(true);
        } else {
            viewBinding.setLoading(false);
            // On the password tab, re-applies the transformation that matches passwordVisible, so
            // the field's display agrees with the toggle state kept from before.
            if (passwordVisible) {
                viewBinding.searchInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                viewBinding.searchInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    /**
     * Opens SelteFenActivity with the page address and title passed as the "url" and "title"
     * extras.
     */
    private void openWebPage(String url, String title) {
        Intent intent = new Intent(BindShinnyIdActivity.this, SelteFenActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * SMS-code login on the first tab, password login on the second. Errors are toasted and the
     * button is restored on the UI thread.
     */
    private void requestBind(String input, String password) {

        // On tab 0, inputField holds the phone number and searchInput the SMS code; on tab 1 they
        // hold the account and the password. Both paths hand a successful token to bindAccount.
        if (viewBinding.tabLayout.getCurrentTab() == 0) {
            AuthApi.INSTANCE.getTokenBySms(input, password, new AuthCallback() {
                @Override
                public void onError(String error) {
                    ToastUtils.showToast(error);
                    runOnUiThread(() -> resetBindButton());
                }

                @Override
                public void onSuccess(String accessToken) {

                    bindAccount(accessToken);
                }

            });
        } else {
            AuthApi.INSTANCE.getTokenByPassword(input, password, new AuthCallback() {
                @Override
                public void onError(String error) {
                    ToastUtils.showToast(error);
                    runOnUiThread(() -> resetBindButton());
                }

                @Override
                public void onSuccess(String accessToken) {
                    bindAccount(accessToken);
                }

            });
        }
    }

    /**
     * Turns an access token into an Account and asks the view model to confirm it. Every ending of
     * this method either finishes the activity or restores the confirm button, so the progress bar
     * never stays up.
     */
    private void bindAccount(String accessToken) {
        // A null result means the token could not be turned into an entity, and that is reported
        // as a bind failure in the else branch.
        JwtAccessTokenEntity jwtAccessTokenEntity = TokenManager.INSTANCE.getAccessToken(accessToken);
        if (jwtAccessTokenEntity != null) {

            String accountId = jwtAccessTokenEntity.getId();
            String accountPassword = jwtAccessTokenEntity.getId();

            // Builds the Account from the token's id under a fixed broker name; this is the object
            // handed to updateAccountStatus.
            Account account = new Account();
            account.setBrokerName("快期模拟");
            account.setAccountId(accountId);
            account.setAccountPassword(accountPassword);

            accountViewModel.updateAccountStatus(account, new AccountCallback() {
                @Override
                public void onNotFound() {
                    runOnUiThread(() -> {
                        resetBindButton();
                        ToastUtils.showToast("绑定失败！");
                    });
                }

                @Override
                public void onAccountFound(Account account) {
                    // Stores the "bindShinnyId" flag before navigating, so it is set whichever
                    // branch runs below.
                    PreferencesUtils.put(appContext, "bindShinnyId", true);

                    // A token without setname means no user name has been set yet, so the flow
                    // continues in BindUserNameActivity with the same source; this activity still
                    // finishes below.
                    if (jwtAccessTokenEntity.getSetname() == null) {
                        Intent intent = new Intent(BindShinnyIdActivity.this, BindUserNameActivity.class);
                        intent.putExtra("source", source);
                        startActivity(intent);
                    } else {
                        // Maps source to the event action: "menu" gives "hint" for VIP tokens and
                        // "toast" otherwise, while "trade" and "me" pass through unchanged. Any
                        // other non-null source still posts an event, but with no action type set.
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
                    }
                    // Runs on both branches above; runOnUiThread keeps these view changes on the
                    // main thread whichever thread the callback arrives on.
                    runOnUiThread(() -> {
                        resetBindButton();
                        finish();
                    });
                }
            });
        } else {
            runOnUiThread(() -> {
                resetBindButton();
                ToastUtils.showToast("绑定失败！");
            });
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a queued countdown message does not keep
     * it alive. If the activity has been collected, the message is dropped.
     */
    static class ActivityHandler extends Handler {
        WeakReference<BindShinnyIdActivity> activityRef;

        ActivityHandler(BindShinnyIdActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BindShinnyIdActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_COUNTDOWN) {
                activity.updateCountdown();
            }
        }
    }
}
