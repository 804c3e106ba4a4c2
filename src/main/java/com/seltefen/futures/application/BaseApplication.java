/*
 * Sets up process-wide state once at launch and then reacts to the whole app moving between
 * foreground and background. onCreate stores the context, the DataManager singleton and a local
 * broadcast manager in static fields. It then seeds missing preferences and starts analytics,
 * crash reporting, remote logging, UI helpers, a log filter and account sync in a fixed order. A
 * process lifecycle observer drives enterBackground and enterForeground; a return from background
 * reconnects the MD socket and then either reconnects the TD socket or reloads accounts, which can
 * restart MainActivity. Static broadcast helpers wrap messages into local intents under three
 * actions and depend on onCreate having run first.
 */
package com.seltefen.futures.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.seltefen.futures.common.util.AccountSyncManager;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.LocalHost;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.alilog.ClientConfiguration;
import com.seltefen.futures.common.alilog.LOGClient;
import com.seltefen.futures.common.alilog.SLSLog;
import com.seltefen.futures.common.alilog.core.auth.PlainTextAKSKCredentialProvider;
import com.seltefen.futures.common.model.bean.eventbusbean.DismissKeyboardEvent;
import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.service.ForegroundService;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futureslib.logging.LogForwarder;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.util.AppUtils;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;
import com.seltefen.futureslib.ui.toast.ModuleInitializer;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局唯一的 Application
 */

public class BaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate and returned by getAppContext; static callers that run before the
     * application is created get null.
     */
    private static Context applicationContext;

    /**
     * Created in initMixpanel; getMixpanelApi returns null before that step has run.
     */
    private static MixpanelAPI mixpanelApi;

    /**
     * Points at the DataManager singleton: onCreate fills USER_AGENT, initMixpanel fills
     * ANALYSE_ID, INIT_TIME and LAST_TIME, and enterForeground updates FOREGROUND_TIME.
     */
    private static DataManager appConfig;

    /**
     * Set true in enterBackground and cleared in enterForeground, so reconnects happen only on a
     * return from background and never on the first start after launch.
     */
    private static boolean inBackground;

    /**
     * Holds the LocalBroadcastManager used by both broadcast helpers; it is null until onCreate,
     * so calling those helpers earlier throws.
     */
    private static LocalBroadcastManager appContext;

    /**
     * Actions are prefixed with the class name, for example
     * "com.seltefen.futures.application.BaseApplication.MD_BROADCAST". Receivers must register
     * with these constants.
     */
    public static final String mdBroadcastAction = BaseApplication.class.getName() + ".MD_BROADCAST";

    /**
     * broadcastLoginInfo also sends under this action, so receivers registered for it get both
     * plain TD messages and login info.
     */
    public static final String tdBroadcastAction = BaseApplication.class.getName() + ".TD_BROADCAST";

    public static final String coBroadcastAction = BaseApplication.class.getName() + ".CO_BROADCAST";

    /**
     * Not static, so callers need the application instance; it stays null from onCreate until
     * something calls setCurrentActivity.
     */
    private Activity currentActivity;

    public static Context getAppContext() {
        return applicationContext;
    }

    public static MixpanelAPI getMixpanelApi() {
        return mixpanelApi;
    }

    /**
     * Reads applicationContext, so it must run after onCreate has assigned it; the settings below
     * are registered on the shared LOGClient instance.
     */
    private void initAliLog() {
        // 使用PlainTextAKSKCredentialProvider明文设置
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setCachable(true); // 设置日志本地缓存
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        SLSLog.enableLog();
        LOGClient.INSTANCE.init(applicationContext, LocalHost.url("https://cn-shanghai.log.aliyuncs.com"), credentialProvider, conf);
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
        // The callback reads appConfig.USER_AGENT, which onCreate sets before initModules, so it
        // is filled by the time a crash is handled.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("crash_type", crashType);
                    properties.put("error_type", errorType);
                    properties.put("error_message", errorMessage);
                    properties.put("error_stack", errorStack);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Analytics.trackEvent("crash", properties);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("User-Agent", appConfig.USER_AGENT);
                return map;
            }
        });
        // Set before Bugly.init so the setting is in place when the SDK starts.
        Beta.enableHotfix = false;
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Writes a default only where the key is missing, so values the user has changed survive
     * restarts; the method runs on every launch.
     */
    private void initDefaultSettings() {
        if (!PreferencesUtils.contains2(applicationContext, "klineDurationDefault")) {
            // The concatenation yields one comma-separated string, "1日,1分,3分,5分,15分,30分,1时", with
            // no trailing comma.
            PreferencesUtils.put(applicationContext, "klineDurationDefault", "" +
                    "1日," +
                    "1分," +
                    "3分," +
                    "5分," +
                    "15分," +
                    "30分," +
                    "1时");

        }
        if (!PreferencesUtils.contains2(applicationContext, "initTime")) {
            // Stored on the first launch only and never overwritten here afterwards.
            PreferencesUtils.put(applicationContext, "initTime", System.currentTimeMillis());
        }
        if (!PreferencesUtils.contains2(applicationContext, "recommend")) {
            PreferencesUtils.put(applicationContext, "recommend", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "ma")) {
            PreferencesUtils.put(applicationContext, "ma", "5,10,20,40,60,0");
        }
        if (!PreferencesUtils.contains2(applicationContext, "orderConfirm")) {
            PreferencesUtils.put(applicationContext, "orderConfirm", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "cancelOrderConfirm")) {
            PreferencesUtils.put(applicationContext, "cancelOrderConfirm", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "reverseOrderConfirm")) {
            PreferencesUtils.put(applicationContext, "reverseOrderConfirm", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "reverseOrderPrice")) {
            PreferencesUtils.put(applicationContext, "reverseOrderPrice", "市价");
        }
        if (!PreferencesUtils.contains2(applicationContext, "isPosition")) {
            PreferencesUtils.put(applicationContext, "isPosition", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "isOrder")) {
            PreferencesUtils.put(applicationContext, "isOrder", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "isAverage")) {
            PreferencesUtils.put(applicationContext, "isAverage", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "isMD5")) {
            PreferencesUtils.put(applicationContext, "isMD5", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "is_condition")) {
            PreferencesUtils.put(applicationContext, "is_condition", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "systemInfoTimeStamp")) {
            PreferencesUtils.put(applicationContext, "systemInfoTimeStamp", 0L);
        }
        if (!PreferencesUtils.contains2(applicationContext, "checkTradeTimeStamp")) {
            // Also seeded with the current time only when the key is absent, so later launches
            // keep the first value.
            PreferencesUtils.put(applicationContext, "checkTradeTimeStamp", System.currentTimeMillis());
        }
        if (!PreferencesUtils.contains2(applicationContext, "checkTradeDuration")) {
            PreferencesUtils.put(applicationContext, "checkTradeDuration", 14400000L);
        }
        if (!PreferencesUtils.contains2(applicationContext, "checkTradeFlag")) {
            PreferencesUtils.put(applicationContext, "checkTradeFlag", false);
        }
        // Unlike the other checks, this one removes the key whenever it is present, so it is
        // dropped on any launch where it still exists.
        if (PreferencesUtils.contains2(applicationContext, "systemInfoDateTime")) {
            PreferencesUtils.remove(applicationContext, "systemInfoDateTime");
        }
        if (!PreferencesUtils.contains2(applicationContext, "tradeInsLocked")) {
            PreferencesUtils.put(applicationContext, "tradeInsLocked", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "quickTradeShow")) {
            PreferencesUtils.put(applicationContext, "quickTradeShow", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "bindShinnyId")) {
            PreferencesUtils.put(applicationContext, "bindShinnyId", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "accountSyncTime")) {
            PreferencesUtils.put(applicationContext, "accountSyncTime", 0L);
        }
        if (!PreferencesUtils.contains2(applicationContext, "guide")) {
            PreferencesUtils.put(applicationContext, "guide", true);
        }
        if (!PreferencesUtils.contains2(applicationContext, "bioAuth")) {
            PreferencesUtils.put(applicationContext, "bioAuth", false);
        }
        if (!PreferencesUtils.contains2(applicationContext, "bioAuthNeverAsk")) {
            PreferencesUtils.put(applicationContext, "bioAuthNeverAsk", false);
        }
    }

    private void initLogFilter() {
        // The installed forwarder answers false for every priority and tag passed to isLoggable.
        Logger.setController(new LogForwarder() {
            @Override
            public boolean isLoggable(int i, String s) {
                return false;
            }
        });
    }

    /**
     * The people profile is identified with the same distinct id used as ANALYSE_ID, and INIT_TIME
     * and LAST_TIME start equal at the moment of setup.
     */
    private void initMixpanel() {
        mixpanelApi = MixpanelAPI.getInstance(applicationContext, "YOUR_MIXPANEL_TOKEN");
        appConfig.ANALYSE_ID = mixpanelApi.getDistinctId();
        mixpanelApi.getPeople().identify(appConfig.ANALYSE_ID);
        appConfig.INIT_TIME = System.currentTimeMillis();
        appConfig.LAST_TIME = appConfig.INIT_TIME;
        Analytics.updateAccountCount();
        Logger.log("MixPanel_INIT");
        Analytics.trackEvent("init", new JSONObject());
    }

    private void initCredentials() {
        AccountSyncManager.INSTANCE.init(applicationContext, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
    }

    /**
     * Runs in a fixed order; initMixpanel comes first so mixpanelApi and ANALYSE_ID are set before
     * the crash callback or any later step tracks events.
     */
    private void initModules() {
        initMixpanel();
        initBugly();
        initAliLog();
        initComponents();
        initLogFilter();
        initCredentials();
    }

    private void initComponents() {
        // The application is registered with ModuleInitializer before the toast style is added to
        // it.
        ModuleInitializer.init(this);
        ModuleInitializer.register(new ToastUtils.ToastStyle(applicationContext));
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    /**
     * Runs on ON_STOP. The flag is set first, then the event is tracked, ForegroundService is
     * started and a DismissKeyboardEvent is posted on the default EventBus for any subscriber.
     */
    private void enterBackground() {
        inBackground = true;
        Analytics.trackEvent("background", new JSONObject());
        startService(new Intent(applicationContext, ForegroundService.class));
        EventBus.getDefault().post(new DismissKeyboardEvent());
    }

    /**
     * Runs on ON_START. On launch inBackground is false, so only the time is stamped, the event
     * tracked and the service stop requested. After an ON_STOP the flag is true, so the MD socket
     * reconnects and then the TD socket reconnects inside a trade session, or the account list
     * reloads outside one.
     */
    private void enterForeground() {
        appConfig.FOREGROUND_TIME = System.currentTimeMillis();
        Analytics.trackEvent("foreground", new JSONObject());
        if (inBackground) {
            inBackground = false;
            WebSocketManager.INSTANCE.getMDWebSocket().reconnectNow();
            if (TimeUtils.isTradeSessionActive(applicationContext))
                WebSocketManager.INSTANCE.getTDWebSocketTraded().reconnectNow();
            else loadAccountList();
        }
        // Stops the service started by enterBackground; on the first start no such service is
        // running, and stopService then has nothing to stop.
        stopService(new Intent(applicationContext, ForegroundService.class));
    }

    private void restartMainActivity() {
        Intent intent = new Intent(applicationContext, MainActivity.class);
        intent.putExtra("intention", "reset");
        // NEW_TASK is required to start an activity from an application context; SINGLE_TOP reuses
        // MainActivity if it is already on top, and the "reset" intention then reaches it as a new
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are assigned first because every init method below reads them.
        applicationContext = getApplicationContext();
        appConfig = DataManager.INSTANCE;
        inBackground = false;
        currentActivity = null;
        appContext = LocalBroadcastManager.getInstance(applicationContext);
        // For a version name "X" this gives "kuaiqixiaoq-Android X"; the crash callback later
        // returns it.
        appConfig.USER_AGENT = "kuaiqixiaoq-Android " + AppUtils.getVersionName(applicationContext);

        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP, after a
        // short delay, once the last one stops, so a configuration change does not toggle the
        // background state.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

        initDefaultSettings();

        initModules();

        // Creates the database singleton eagerly as the last step of startup.
        AppDatabase.getInstance();
    }

    /**
     * An inner, non-static class, so it can call the application's private enterBackground and
     * enterForeground.
     */
    class AppLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onEnterBackground() {
            Logger.log("onEnterBackground");
            enterBackground();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onEnterForeground() {
            Logger.log("onEnterForeground");
            enterForeground();
        }
    }

    /**
     * Only a non-empty load continues to verifyAccessToken; onEmpty does nothing, so with no
     * accounts no restart happens.
     */
    private void loadAccountList() {
        AccountRepositoryProvider.getAccountRepository().loadAccounts(new AccountListCallback() {
            @Override
            public void onAccountsLoaded(List<Account> accounts) {
                verifyAccessToken();
            }

            @Override
            public void onEmpty() {
            }
        });
    }

    /**
     * Restarts MainActivity when the stored token decodes to a JWT with a non-null set name, or
     * when loading the user fails; a null JWT or a null set name leaves the app as it is.
     */
    private void verifyAccessToken() {
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(UserEntity2 user) {
                JwtAccessTokenEntity jwt = TokenManager.INSTANCE.getAccessToken(user.accessToken);
                if (jwt != null && jwt.getSetname() != null)
                    restartMainActivity();
            }

            @Override
            public void onFailure() {
                restartMainActivity();
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Plain setter; this class never clears the value itself, so callers own keeping it current.
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * wsName selects the action, and msg always travels under the "msg" extra; for example,
     * "TD_BROADCAST" sends on tdBroadcastAction. Any other name sends nothing, and a null name
     * throws NullPointerException from the string switch.
     */
    public static void broadcastMessage(String msg, String wsName) {
        switch (wsName) {
            case "MD_BROADCAST":
                Intent mdIntent = new Intent(mdBroadcastAction);
                mdIntent.putExtra("msg", msg);
                appContext.sendBroadcast(mdIntent);
                break;
            case "TD_BROADCAST":
                Intent tdIntent = new Intent(tdBroadcastAction);
                tdIntent.putExtra("msg", msg);
                appContext.sendBroadcast(tdIntent);
                break;
            case "CO_BROADCAST":
                Intent coIntent = new Intent(coBroadcastAction);
                coIntent.putExtra("msg", msg);
                appContext.sendBroadcast(coIntent);
                break;
        }
    }

    /**
     * account must be non-null; its id and broker name go out with msg and loginType on the TD
     * action, so only receivers registered for tdBroadcastAction see them.
     */
    public static void broadcastLoginInfo(String msg, Account account, String loginType) {
        Intent loginIntent = new Intent(tdBroadcastAction);
        loginIntent.putExtra("msg", msg);
        loginIntent.putExtra("id", account.getAccountId());
        loginIntent.putExtra("broker", account.getBrokerName());
        loginIntent.putExtra("loginType", loginType);
        appContext.sendBroadcast(loginIntent);
    }
}
