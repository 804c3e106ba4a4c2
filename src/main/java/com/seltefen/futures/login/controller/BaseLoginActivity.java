/*
 * Base for the login screens. It holds the account being logged in and starts a 20-second timeout
 * when a login begins. It turns trade-server broadcasts into callbacks that subclasses override.
 * startLogin calls onLoginStarted and posts message 4 on loginHandler; each recognised broadcast
 * outcome, and the timeout itself, runs onLoginFinished, which removes that message. The receiver
 * is registered in onResume and removed in onPause, so results only arrive while the screen is in
 * the foreground.
 */
package com.seltefen.futures.login.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futureslib.util.AppUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BaseLoginActivity extends BaseActivity {

    protected long loginTimestamp;
    protected boolean passwordVisible;
    /**
     * Target of the current login. initData gives it a blank Account, so reads before a subclass
     * chooses one do not see null.
     */
    protected Account currentAccount2;
    protected int countdownSeconds = 59;

    protected LoginHandler loginHandler;

    /**
     * Static handler that keeps only a weak reference, so queued delayed messages do not hold a
     * finished activity. Messages for an activity that has been collected are dropped.
     */
    public static class LoginHandler extends Handler {

        WeakReference<BaseLoginActivity> activityRef;

        public LoginHandler(BaseLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseLoginActivity startActivity = activityRef.get();
            if (startActivity == null)
                return;
            // Codes: 3 asks for the initial density, 2 exits the app, 4 is the login timeout, 5
            // forwards to onLoginTimeout. Other codes are ignored.
            switch (msg.what) {
                case 3:
                    startActivity.getInitialDensity();
                    break;
                case 2:
                    AppUtils.exitApp(startActivity);
                    break;
                case 4:
                    // no login result arrived in time
                    ToastUtils.showToast("用户登录超时！");
                    startActivity.onLoginFinished();
                    try {
                        // Reports the timeout with the broker name and a wait result; any error
                        // while building the event is only printed.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("broker_id", startActivity.currentAccount2.getBrokerName());
                        jsonObject.put("result", "wait");
                        Analytics.trackEvent("login", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    startActivity.onLoginTimeout();
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        loginTimestamp = 0;
        passwordVisible = false;
        // Subclasses that call super.initData get a fresh blank account here.
        currentAccount2 = new Account();
    }

    @Override
    protected void initEvents() {

    }

    protected void getInitialDensity() {

    }

    protected void clearCurrentActivity() {

    }

    protected void onLoginFinished() {
        // Cancels the pending timeout. It runs for each reported outcome, so the timeout toast
        // does not follow a result.
        loginHandler.removeMessages(4);
    }

    protected void onLoginStarted() {
    }

    protected void onLoginTimeout() {
    }

    protected void onWeakPassword() {

    }

    protected void startLogin() {
        // Runs first so subclasses can show their spinner; AccountAuthActivity checks that spinner
        // before calling here to block a second login.
        onLoginStarted();
        // report a timeout if no login result arrives within 20 seconds
        loginHandler.sendEmptyMessageDelayed(4, 20000);
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timeout, so no message reaches a destroyed activity. The handler is unset
        // when onCreate stopped early on its way to the splash screen.
        if (loginHandler != null) onLoginFinished();
    }

    private void registerLoginReceiver() {
        // A new receiver is built on each resume, replacing the one unregistered in onPause.
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String content = intent.getStringExtra("msg");
                    if (content == null || content.isEmpty())
                        return;
                    // Maps the message text to a state: 0 success, 1 weak password, 2 change
                    // succeeded, 3 change failed, 4 login failed, 5 login timeout. Anything else
                    // stays -1 and is ignored.
                    int loginState = -1;
                    switch (content) {
                        case "TD_MESSAGE_LOGIN_SUCCEED":
                            loginState = 0;
                            break;
                        case "TD_MESSAGE_LOGIN_FAIL":
                            loginState = 4;
                            break;
                        case "TD_MESSAGE_LOGIN_TIMEOUT":
                            loginState = 5;
                            break;
                        case "TD_MESSAGE_WEAK_PASSWORD":
                            loginState = 1;
                            break;
                        case "TD_MESSAGE_CHANGE_FAIL":
                            loginState = 3;
                            break;
                        case "TD_MESSAGE_CHANGE_SUCCESS":
                            loginState = 2;
                            break;
                        default:
                            break;
                    }
                    // Each known state cancels the timeout. Success also forwards broker, id and
                    // login type so the subclass can match its own account. A successful change
                    // calls clearCurrentActivity, and a weak password calls onWeakPassword.
                    switch (loginState) {
                        case 0:
                            onLoginFinished();
                            String id = intent.getStringExtra("id");
                            String broker = intent.getStringExtra("broker");
                            String loginType = intent.getStringExtra("loginType");
                            onTradeLoginResult(broker, id, loginType);
                            break;
                        case 5:
                        case 4:
                        case 3:
                            onLoginFinished();
                            break;
                        case 2:
                            onLoginFinished();
                            clearCurrentActivity();
                            break;
                        case 1:
                            onLoginFinished();
                            onWeakPassword();
                            break;
                    }
                } catch (Exception e) {
                    // Any exception while handling is printed and swallowed, so a malformed
                    // broadcast does not stop the screen.
                    e.printStackTrace();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.tdBroadcastAction));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // tradeReceiver is only set once onResume has run, so the check skips unregistering before
        // then.
        if (tradeReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tradeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerLoginReceiver();
    }

    protected void onTradeLoginResult(String broker, String id, String loginType) {
    }
}
