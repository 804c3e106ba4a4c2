/*
 * Shows the signed-in user's name, masked phone number and multi-account status, all decoded from
 * the account access token, and lets the user refresh that token from the menu. A refresh reloads
 * the stored user and exchanges its refresh token through AuthApi. A VIP token then shows a
 * reusable hint popup, and a refresh error sends the user to the binding screen. refreshCount
 * limits refreshes, and a one-shot Timer resets it sixty seconds after the limit is hit; onDestroy
 * cancels any pending timer.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.account.viewmodel2.AccountViewModel;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.user.auth.AuthCallback;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.AbstractAccountSettingsBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.view.controller.AccountExhibitActivity;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;
import com.seltefen.futures.user.view.controller.ForgetPasswordActivity;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class UserCenterActivity extends BaseActivity {

    private AbstractAccountSettingsBinding settingsBinding;
    /**
     * refreshTimer and refreshTimerTask are both set while a cooldown is pending and both null
     * otherwise; the task clears both when it fires.
     */
    protected Timer refreshTimer;
    protected TimerTask refreshTimerTask;
    /**
     * Attempts since the last reset; a value from 0 to 4 allows another refresh.
     */
    private int refreshCount;
    private OneButtonPopupView hintPopup;

    private void redirectToBind() {
        ToastUtils.showToast("刷新失败，请重新登录");
        Intent intent = new Intent(this, BindShinnyIdActivity.class);
        startActivity(intent);
    }

    /**
     * Example: clicks one through five each load the user and raise refreshCount to 5. The sixth
     * shows the warning and schedules the reset. A seventh during the wait only shows the warning,
     * because a timer already exists, so the wait is not extended. An attempt counts even if
     * loading the user fails.
     */
    private void onRefreshClick() {
        if (refreshCount < 5) {
            refreshCount++;
            UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
                @Override
                public void onSuccess(UserEntity2 userEntity2) {
                    refreshToken(userEntity2);
                }

                @Override
                public void onFailure() {

                }

            });
        } else {
            ToastUtils.showToast("刷新频繁！请稍后尝试");
            // After too many refreshes, allow refreshing again only after one minute
            if (refreshTimer == null && refreshTimerTask == null) {
                refreshTimer = new Timer();
                // The task nulls both fields after cancelling them, because a cancelled Timer
                // cannot schedule again and the null check above needs both empty to start a new
                // cooldown.
                refreshTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        refreshCount = 0;
                        if (refreshTimer != null) {
                            refreshTimer.cancel();
                            refreshTimer = null;
                        }
                        if (refreshTimerTask != null) {
                            refreshTimerTask.cancel();
                            refreshTimerTask = null;
                        }
                    }
                };
                // Fires once, 60000 ms later, on the Timer's own background thread.
                refreshTimer.schedule(refreshTimerTask, 60000);
            }
        }
    }

    @Override
    protected void initEvents() {
        settingsBinding.changePasswordDetail.setOnClickListener(v -> {
            Intent intent = new Intent(UserCenterActivity.this, ForgetPasswordActivity.class);
            startActivity(intent);
        });

        settingsBinding.multiAccountDetail.setOnClickListener(v -> {
            Intent intent = new Intent(UserCenterActivity.this, AccountExhibitActivity.class);
            startActivity(intent);
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_user_center;
        title = "个人中心";
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_account_exhibit, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending cooldown from firing after the activity is gone.
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the refresh item is handled here; every selection is still passed on to the base
        // class.
        if (id == R.id.account_refresh) {
            onRefreshClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        settingsBinding = (AbstractAccountSettingsBinding) binding;

        AccountViewModel.AccountViewModelFactory accountViewModelFactory = new AccountViewModel.AccountViewModelFactory();
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, accountViewModelFactory);
        AccountViewModel accountViewModel = viewModelProvider.get(AccountViewModel.class);

        // A null entity, or an access token that TokenManager returns as null, leaves the views
        // unchanged.
        accountViewModel.getAccountLiveData().observe(this, accountEntity -> {
            if (accountEntity != null) {
                JwtAccessTokenEntity accessToken = TokenManager.INSTANCE.getAccessToken(accountEntity.accessToken);
                if (accessToken != null) {
                    String userName = accessToken.getUsername();
                    String phoneNumber = SensitiveDataUtils.maskPhoneNumber(accessToken.getMobile());
                    settingsBinding.userName.setText(userName);
                    settingsBinding.phoneNumber.setText(phoneNumber);
                    // VIP tokens show the expiry date from the token's grants; all others show the
                    // not-opened string.
                    if (TokenManager.INSTANCE.isVip(accountEntity.accessToken)) {
                        String shinnyEndTime = accessToken.getGrants().getExpiryDate();
                        settingsBinding.multiAccountDetail.setText(shinnyEndTime);
                    } else {
                        settingsBinding.multiAccountDetail.setText(getString(R.string.user_center_activity_not_open));
                    }
                }
            }
        });
    }

    /**
     * Reached only from a successful user load in onRefreshClick.
     */
    private void refreshToken(UserEntity2 userEntity2) {
        AuthApi.INSTANCE.refreshToken(userEntity2.refreshToken, new AuthCallback() {
            @Override
            public void onSuccess(String accessTokenEncoded) {

                if (TokenManager.INSTANCE.isVip(accessTokenEncoded)) {
                    // The popup is built once and kept in hintPopup, so later successful refreshes
                    // reuse it; the isShow check keeps it from being shown twice.
                    if (hintPopup == null) {
                        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                        // These settings stop the popup from closing on back press, drag or an
                        // outside touch.
                        builder.dismissOnBackPressed(false);
                        builder.enableDrag(false);
                        builder.hasStatusBarShadow(false);
                        builder.dismissOnTouchOutside(false);
                        builder.isDestroyOnDismiss(false);
                        OneButtonPopupView popupView = new OneButtonPopupView(UserCenterActivity.this);
                        builder.asCustom(popupView);
                        hintPopup = popupView;
                        hintPopup.setHint("您已开通多账户使用权限，可以显示最多20个实盘交易账户");
                    }
                    if (!hintPopup.isShow()) {
                        hintPopup.show();
                    }
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Any error, whatever errorMsg says, shows a toast and opens the binding screen.
                redirectToBind();
            }
        });
    }

}
