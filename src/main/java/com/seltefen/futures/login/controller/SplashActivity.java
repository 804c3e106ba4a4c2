/*
 * Runs the startup sequence: checks the network, downloads and parses the contract file, then the
 * broker list, then picks the next screen from stored accounts, user and token. Each download
 * falls back to a cached file (latest.json, broker.json) when the request or its parse fails, and
 * startup stops with an error dialog only when the cached copy also fails. Steps are chained
 * through callbacks, and failures that end startup are posted to handler as codes 1, 2 or 3. Every
 * route to another screen goes through checkPolicy first.
 */
package com.seltefen.futures.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.common.view.ui.popup.FullScreenWithStatusPopupView;
import com.seltefen.futures.common.view.ui.popup.PolicyPopupView;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.user.auth.AuthApi;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.login.popup.AdPopupView;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketListCallback;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futures.user.view.controller.RegisterActivity;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.AppUtils;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Created in initData only when this activity is the task root; callbacks post message codes
     * here instead of acting on the activity directly.
     */
    Handler handler;

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are set before super.onCreate so the values are already in place while the base
        // class's onCreate runs.
        BaseActivity.initialized = true;
        layoutId = R.layout.activity_splash;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.trackEvent("splash_dismiss", new JSONObject());
    }

    /**
     * 广告弹窗
     */
    private void checkPolicy(FullScreenWithStatusPopupView.ConfirmListener listener) {
        // Runs listener at once unless the app's version code is higher than the one saved under
        // versionCode, which reads as 0 when nothing is saved. Example: version code 12 against a
        // saved 11 shows AdPopupView; its start action opens PolicyPopupView, whose confirm saves
        // 12 and runs listener, so the next start with 12 goes straight through.
        try {
            float local_version = AppUtils.getVersionCode(appContext);
            if (local_version > (Float) PreferencesUtils
                    .get(appContext, "versionCode", 0f)) {
                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(this);
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setFullScreen(false);
                builder.setShadowEnabled(false);
                AdPopupView activityPopupView = new AdPopupView(this);
                builder.setContentView(activityPopupView);

                activityPopupView.setOnStartListener(() -> {
                    AlertDialogBuilder.PopupBuilder builder1 = new AlertDialogBuilder.PopupBuilder(this);
                    builder1.setCancelable(false);
                    builder1.setCanceledOnTouchOutside(false);
                    builder1.setFullScreen(false);
                    builder1.setShadowEnabled(false);
                    PolicyPopupView policyPopupView = new PolicyPopupView(this);
                    builder1.setContentView(policyPopupView);
                    // Confirm saves the version and then runs listener; cancel exits the app.
                    policyPopupView.setOnConfirmListener(new PolicyConfirmListener(this, local_version, listener));
                    policyPopupView.show();
                });
                activityPopupView.show();
            } else {
                listener.onConfirm();
            }
        } catch (Exception e) {
            // Any error while checking or showing the popups still lets navigation continue rather
            // than leaving the user on the splash screen.
            e.printStackTrace();
            listener.onConfirm();
        }
    }


    @Override
    protected void initData() {
        // If other activities already sit below the splash screen in its task, it closes without
        // running startup again.
        if (isTaskRoot()) {
            handler = new SplashHandler(this);
            clearCurrentActivity();
        } else {
            finish();
        }
    }

    public void clearCurrentActivity() {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            // The dialog's only button exits the app.
            showErrorDialog("网络故障，无法连接到服务器");
        } else {
            // Favourite markets are loaded first and handed to contract parsing; an empty result
            // becomes an empty list so the download still runs.
            MarketRepositoryProvider.getRepository().findAllByType("FAVORITE", new MarketListCallback() {
                @Override
                public void onEmpty() {
                    downloadLatestContracts(new ArrayList<>());
                }

                @Override
                public void onSuccess(List<MarketEntity> entities) {
                    downloadLatestContracts(entities);
                }
            });
        }
    }

    private void downloadLatestContracts(final List<MarketEntity> markets) {
        AuthApi.INSTANCE.getLatestFile(new ContractFileCallback(this, markets));
    }

    /**
     * Wraps the caller's listener so each parse outcome is logged before the caller reacts to it.
     */
    final void parseContractFile(String fileContents, List<MarketEntity> markets, InstrumentUtils.ParseResultListener listener) {
        InstrumentUtils.parseContracts(fileContents, markets, new InstrumentUtils.ParseResultListener() {
            @Override
            public void onSuccess() {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.parse,
                        "合约服务文件解析成功", LogStatus.succeed, null, null);
                listener.onSuccess();
            }

            @Override
            public void onError(String error) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.parse,
                        "合约服务文件解析失败", LogStatus.fail, NetworkUtils.getNetworkType(appContext), error);
                listener.onError(error);
            }
        });
    }

    /**
     * Fallback when the download or its parse fails: reparses latest.json, which ParseCallback
     * writes after a successful parse, and ends startup with message 2 if that also fails.
     */
    void parseLatestFile(final List<MarketEntity> markets) {
        String fileContents = InstrumentUtils.readFile("latest.json");
        parseContractFile(fileContents, markets, new InstrumentUtils.ParseResultListener() {
            @Override
            public void onSuccess() {
                downloadBrokerList();
            }

            @Override
            public void onError(String error) {
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Fetches the broker list and hands it to parseBrokerList, whose success also moves on to
     * checkAccountStatus; a failed request or a failed parse tries the cached broker.json instead.
     */
    final void downloadBrokerList() {
        WebSocketManager.INSTANCE.getMDWebSocket().connect();
        AuthApi.INSTANCE.getBrokerList(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.log("期货公司列表下载失败");
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.download,
                        "期货公司列表文件下载失败", LogStatus.fail,
                        NetworkUtils.getNetworkType(appContext), e.getMessage());
                loadCachedBrokerList();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Logger.log("期货公司列表下载成功");
                LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.download,
                        "期货公司列表文件下载成功", LogStatus.succeed, null, null);

                if (response.body() != null) {
                    // The body is read once; the same text is parsed and, on success, saved as
                    // broker.json for later fallbacks.
                    String s = response.body().string();
                    boolean flag = parseBrokerList(s);
                    if (flag) {
                        // Only validated text is written, so a bad download never replaces the
                        // last good cache.
                        InstrumentUtils.writeFile("broker.json", s);
                    } else {
                        loadCachedBrokerList();
                    }
                }
            }
        });
    }

    /**
     * Last fallback for the broker list; message 2 ends startup with an error dialog when the
     * cached file is also invalid.
     */
    private void loadCachedBrokerList() {
        String s = InstrumentUtils.readFile("broker.json");
        boolean flag = parseBrokerList(s);
        if (!flag) {
            handler.sendEmptyMessage(2);
        }
    }

    private boolean parseBrokerList(String s) {
        // An empty error string means the list is valid; anything else is logged with the network
        // type and makes the method return false.
        String error = InstrumentUtils.validateBrokerList(s);
        if (error.isEmpty()) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.parse,
                    "期货公司列表文件解析成功", LogStatus.succeed, null, null);
            // Account checking starts here, before the caller decides whether to cache the text,
            // so a valid list always advances startup.
            checkAccountStatus();
            return true;
        } else {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.parse,
                    "期货公司列表文件解析失败", LogStatus.fail, NetworkUtils.getNetworkType(appContext), error);

            return false;
        }
    }

    private void checkAccountStatus() {
        AccountRepositoryProvider.getAccountRepository().loadAccounts(new AccountListCallback() {
            @Override
            public void onEmpty() {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.broker,
                        "获取期货公司地址失败", LogStatus.fail, NetworkUtils.getNetworkType(appContext), "新用户");
                goToLogin();
                Logger.log("新用户");
            }

            @Override
            public void onAccountsLoaded(List<Account> accounts) {
                Logger.log("老用户");
                UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
                    @Override
                    public void onSuccess(UserEntity2 u) {
                        verifyUser(u);
                    }

                    @Override
                    public void onFailure() {
                        // Accounts exist but no user loaded: false with an empty token always
                        // leads to MainActivity.
                        navigateAfterLogin(false, new JwtAccessTokenEntity());
                    }
                });
            }
        });
    }

    private void verifyUser(UserEntity2 u) {
        // Valid and expired tokens both continue to navigation with the returned token; only a
        // missing token ends startup with message 3.
        TokenManager.INSTANCE.checkExpireDate(u, new TokenManager.TokenCallback() {
            @Override
            public void onTokenValid(JwtAccessTokenEntity accessToken) {
                navigateAfterLogin(true, accessToken);
            }

            @Override
            public void onTokenExpired(JwtAccessTokenEntity accessToken) {
                navigateAfterLogin(true, accessToken);
            }

            @Override
            public void onTokenMissing() {
                handler.sendEmptyMessage(3);
            }
        });
    }

    private void navigateAfterLogin(boolean b, JwtAccessTokenEntity jwtAccessTokenEntity) {
        // Waits for checkPolicy. With b true and a token whose getSetname() is null the user goes
        // to RegisterActivity; any other case, including b false, opens MainActivity with a fade.
        // Either way the splash finishes so back does not return to it.
        checkPolicy(() -> {
            if (b && jwtAccessTokenEntity.getSetname() == null) {
                startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
            } else {
                // 进入主页面
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            finish();
        });
    }

    private void goToLogin() {
        // New users also pass checkPolicy before LoginActivity opens and the splash finishes.
        checkPolicy(() -> {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        });
    }

    private void showErrorDialog(String message) {
        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.connect, message, LogStatus.fail, NetworkUtils.getNetworkType(appContext), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("错误！");
        builder.setMessage(message);
        // The dialog cannot be dismissed without its button, and that button always exits the app
        // through message 1.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            handler.sendEmptyMessage(1);
        });
        // Skipped while the activity is finishing, when a dialog window can no longer be attached.
        if (!isFinishing()) builder.show();
    }


    /**
     * Maps posted codes to actions: 1 exits the app, 2 shows the dialog for a failed contract or
     * broker list parse, 3 the one for a failed token check; other codes are ignored.
     */
    static class SplashHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep a destroyed activity alive; a message
         * arriving after the activity is collected does nothing.
         */
        WeakReference<SplashActivity> activityRef;

        SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        AppUtils.exitApp(activity);
                        break;
                    case 2:
                        activity.showErrorDialog("解析码表失败！请重启");
                        break;
                    case 3:
                        activity.showErrorDialog("解析Token失败！请重启");
                        break;
                }
            }
        }
    }
}
