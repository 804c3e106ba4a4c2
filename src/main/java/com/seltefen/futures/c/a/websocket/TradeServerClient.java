/*
 * Keeps a reconnecting WebSocket session with one futures broker's trade server and turns app
 * actions into JSON requests sent over it. A login starts at connectToBroker, which replaces the
 * URL list with the broker's single address and schedules a reconnect. onOpen then records the
 * server version from the response headers and arms a 30-second login timeout. The server's
 * rtn_brokers message runs checkLoginPrerequisites, which picks cached or freshly collected system
 * info and sends req_login. Incoming rtn_data and condition-order messages go to appConstants.
 * Login state lives in the shared users map under the account id: setLoginStatus writes it, and
 * checkAccountStatus reads it to hold back most order and account requests behind a popup.
 */
package com.seltefen.futures.c.a.websocket;

import device.info.collector.impl.SystemInfoCollector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.model.bean.reqbean.ReqBankPasswordEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqCancelOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConditionOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqConfirmSettlementEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqControlConditionOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqInsertConditionOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqInsertOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqLoginEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqPasswordEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqPreInsertOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqQueryAccountInfoEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqQueryConditionOrderEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqQuerySettlementInfoEntity;
import com.seltefen.futures.common.model.bean.reqbean.ReqTransferEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.trade.bean.Direction;
import com.seltefen.futures.trade.bean.ExchangeId;
import com.seltefen.futures.trade.bean.Offset;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.Connection;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.AppUtils;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;
import com.seltefen.futureslib.util.TokenPayloadDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeServerClient extends ReconnectingWebSocket {

    /**
     * Created in onOpen for each new connection and cancelled and cleared in closeAndRelease, so a
     * timeout from an old socket cannot fire after the session is torn down.
     */
    protected Timer loginTimer;
    protected TimerTask loginTimeoutTask;

    private Account account;
    /**
     * Reset to this default on every open and replaced by the X-Powered-By header when the server
     * sends one; supportsMacAddress and isVersionAtLeast1205 compare against it.
     */
    private String serverVersion = "OTG-0.0.0.0";
    /**
     * Passed to appConstants.refreshTradeBean with each rtn_data and reported as login_type in the
     * amp_login event; connectToBroker sets it and resetLoginType restores "auto".
     */
    private String loginType = "auto";
    /**
     * Holds the password from before a change_password request so onPasswordChangeResult can
     * restore it; it is null whenever no change is pending.
     */
    private String passwordBeforeChange;

    /**
     * The listener set here only writes connect success or failure rows to the log database; login
     * itself is driven by onOpen and onMessage.
     */
    public TradeServerClient(Account account, String token, List<String> urls, int urlIndex) {
        super(urls, urlIndex);
        this.account = account;
        this.token = token;

        listener = new ConnectionListener() {

            @Override
            public void onConnected() {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.connect, "交易服务器连接成功", LogStatus.succeed, null, null);
            }

            @Override
            public void onError(String error) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.connect, "交易服务器连接失败", LogStatus.fail, NetworkUtils.getNetworkType(context), error);
            }

        };
    }

    /**
     * Collects device info, runs it through TokenPayloadDecoder, and logs in with the result. On
     * success the info and the current time are stored in preferences, so a later login can reuse
     * them through loginWithCachedInfo. An empty result or any exception marks the account FAILED
     * and broadcasts a login-fail message.
     */
    private void collectSystemInfo(Account account) {
        try {
            String systemInfo = TokenPayloadDecoder.decode(SystemInfoCollector.collect(context));
            if (!TextUtils.isEmpty(systemInfo)) {
                reqLogin(this.account, systemInfo);
                PreferencesUtils.put(context, "systemInfo", systemInfo);
                PreferencesUtils.put(context, "systemInfoTimeStamp", System.currentTimeMillis());
            } else {
                ToastUtils.showToast("信息采集失败，无法登录");
                setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
                //登录失败
            }
        } catch (Exception e) {
            ToastUtils.showToast("信息采集失败，无法登录");
            setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
            //登录失败
        }
    }

    /**
     * Runs when the server sends rtn_brokers and decides whether a login may go ahead. The broker
     * name, account id and password must all be non-empty, and the connected URI must equal the
     * broker's configured URL. Otherwise the account is marked FAILED. Once these pass, the
     * account's cached data is cleared before the permission check, so a refused permission still
     * leaves it cleared.
     */
    private void checkLoginPrerequisites(Account account) {
        String uri = getUri();
        String url = InstrumentUtils.getBrokerUrls().get(this.account.getBrokerName());
        if (TextUtils.isEmpty(account.getBrokerName())
                || (TextUtils.isEmpty(account.getAccountId()))
                || TextUtils.isEmpty(account.getAccountPassword())
                || !uri.equals(url)) {
            setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
            //登录失败
            return;
        } else {
            // Read here rather than later, because collectSystemInfo may rewrite this timestamp
            // during the same call.
            appConstants.clearAccount(account);
            long timeStamp = (long) PreferencesUtils.get(BaseApplication.getAppContext(), "systemInfoTimeStamp", 0L);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("login_type", loginType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the three results
            // stays 0 only when every permission is granted; a single denial turns the total to
            // -1.
            int noPermission = PackageManager.PERMISSION_GRANTED;
            noPermission |= ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            noPermission |= ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            noPermission |= ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

            if (noPermission != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("需要电话定位权限，请开启");
                setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
                return;
            } else {
                if (this.account.getAccountPassword().isEmpty()) {
                    setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
                    return;
                } else {
                    // A cached timestamp older than four hours, or the 0 default when nothing was
                    // ever stored, makes needsRefresh true, and fresh system info is collected.
                    boolean bool = TimeUtils.isWithinFourHours(timeStamp);
                    loginWithCachedInfo(!bool, account);
                }
            }
            // Reached only when the login path was actually taken; both early returns above skip
            // the analytics event.
            Analytics.trackEvent("amp_login", jsonObject);
        }
    }

    private boolean supportsMacAddress() {
        try {
            return DecimalUtils.compareVersion(serverVersion, "OTG-1.2.0.4") >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the account is logged in, so callers go on and send. In every other case
     * it returns true, and the caller returns without sending. When the status is CHECKING, WAITED
     * or FAILED, it also shows a popup over the current activity. A missing user entry or missing
     * status counts as CHECKING. Any other status shows nothing but still blocks.
     */
    private boolean checkAccountStatus() {
        if (isLoggedIn()) return false;
        Activity activity = ((BaseApplication) context.getApplicationContext()).getCurrentActivity();
        UserEntity userEntity = appConstants.getTradeBean().getUsers().get(account.getAccountId());
        AccountStatus.Status status;
        if (userEntity == null) {
            status = AccountStatus.Status.CHECKING;
        } else {
            AccountStatus accountStatus = userEntity.getAccountStatus();
            if (accountStatus == null) {
                status = AccountStatus.Status.CHECKING;
            } else {
                status = accountStatus.getStatus();
            }
        }
        String prefix = "您的交易账户“" + SensitiveDataUtils.formatAccountLabel(account.getBrokerName(), account.getAccountId());
        switch (status) {
            case CHECKING:
                AlertDialogBuilder.PopupBuilder popupBuilder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                popupBuilder.setCancelable(false);
                popupBuilder.setOutsideCancelable(false);
                popupBuilder.setShowTitle(false);
                popupBuilder.setShowClose(false);
                popupBuilder.setFullWidth(true);

                OneButtonPopupView oneButtonPopupView = new OneButtonPopupView(activity);
                popupBuilder.setContentView(oneButtonPopupView);
                oneButtonPopupView.setHint(prefix + "”正在连接验证，如果长时间没有结果请检查您的网络状况");

                oneButtonPopupView.show();
                break;

            // WAITED and FAILED both offer a button that opens MainActivity with the broker name
            // and a "jump" intention; the current activity is finished unless it is already
            // MainActivity.
            case WAITED:
                AlertDialogBuilder.PopupBuilder popupBuilder1 = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                popupBuilder1.setCancelable(false);
                popupBuilder1.setOutsideCancelable(false);
                popupBuilder1.setShowTitle(false);
                popupBuilder1.setShowClose(false);
                popupBuilder1.setFullWidth(true);

                TwoButtonPopupView twoButtonPopupView = new TwoButtonPopupView(activity);
                popupBuilder1.setContentView(twoButtonPopupView);
                twoButtonPopupView.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("intention", "jump");
                        intent.putExtra("broker", account.getBrokerName());
                        activity.startActivity(intent);
                        if (!(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                twoButtonPopupView.setOkTitle("前往处理");
                twoButtonPopupView.setHintTitle(prefix + "”处于等待验证中，请进行处理");
                twoButtonPopupView.show();
                break;

            case FAILED:
                AlertDialogBuilder.PopupBuilder popupBuilder3 = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                popupBuilder3.setCancelable(false);
                popupBuilder3.setOutsideCancelable(false);
                popupBuilder3.setShowTitle(false);
                popupBuilder3.setShowClose(false);
                popupBuilder3.setFullWidth(true);

                TwoButtonPopupView twoButtonPopupView3 = new TwoButtonPopupView(activity);
                popupBuilder3.setContentView(twoButtonPopupView3);
                twoButtonPopupView3.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("intention", "jump");
                        intent.putExtra("broker", account.getBrokerName());
                        activity.startActivity(intent);
                        if (!(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                twoButtonPopupView3.setOkTitle("前往处理");
                twoButtonPopupView3.setHintTitle(prefix + "”验证失败，请进行处理");
                twoButtonPopupView3.show();
                break;
        }
        return true;
    }

    /**
     * Needs a logged-in session, and returns silently otherwise. It parses tradingDay as yyyyMMdd,
     * moves it back six calendar months, and sends that earlier date as an eight-digit integer in
     * qry_settlement_info. A string that does not parse is only printed as a stack trace.
     */
    public void querySettlementInfo(String tradingDay) {
        if (!isLoggedIn()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(tradingDay);
            if (date == null) return;
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, -6);
            int day = Integer.parseInt(sdf.format(calendar.getTime()));
            // A yyyyMMdd value with a four-digit year always falls inside this range; the check
            // bounds the integer before it goes into the request.
            if (day < 0 || day > 99999999) {
                return;
            }
            ReqQuerySettlementInfoEntity reqQuerySettlementInfoEntity = new ReqQuerySettlementInfoEntity();
            reqQuerySettlementInfoEntity.setTrading_day(day);
            reqQuerySettlementInfoEntity.setAid("qry_settlement_info");
            String req = JSON.toJSONString(reqQuerySettlementInfoEntity);
            client.send(req);
            Logger.log(req);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new token, then closeAndRelease puts the account back to CHECKING, and an "auto"
     * login starts over through connectToBroker.
     */
    public void reconnectWithKey(String key) {
        token = key;
        closeAndRelease();
        login("auto");
    }

    /**
     * Gives up when there are no URLs or the app is in the background. Each attempt increments
     * failCount. Once failCount has passed 5, the next call resets it to 0 and marks the account
     * WAITED instead of reconnecting. Each attempt that does go ahead records an amp_reconnect
     * event tagged TD.
     */
    @Override
    public void scheduleReconnect() {
        if (urls == null || urls.isEmpty()) return;
        if (BaseApplication.isInBackground()) return;
        if (failCount > 5) {
            failCount = 0;
            setLoginStatus(account, "", AccountStatus.Status.WAITED);
            return;
        }

        failCount++;
        Logger.log("reConnectTD");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("server_type", "TD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.trackEvent("amp_reconnect", jsonObject);
        super.scheduleReconnect();
    }

    /**
     * Swapping in an empty list makes later scheduleReconnect calls return at once, until
     * connectToBroker adds a broker URL again.
     */
    public void resetConnection() {
        urls = new ArrayList<>();
        closeAndRelease();
    }

    public Account getAccount() {
        return account;
    }

    public String getBrokerId() {
        return account.getBrokerName();
    }

    /**
     * Returns the token field, the same value passed to the constructor and replaced by
     * reconnectWithKey and connectToBroker.
     */
    public String getTradingDay() {
        return token;
    }

    /**
     * Logged in means three things: an open client, a user entry for this account id in the shared
     * users map, and a status whose isLogged is true. A missing link at any step yields false.
     */
    public boolean isLoggedIn() {
        if (client == null) return false;
        if (!client.isOpen()) return false;

        UserEntity userEntity = appConstants.getTradeBean().getUsers().get(account.getAccountId());
        if (userEntity == null) return false;
        AccountStatus accountStatus = userEntity.getAccountStatus();
        if (accountStatus == null) return false;
        return accountStatus.isLogged();
    }

    /**
     * The default version, which remains when the server sent no X-Powered-By header, counts as
     * supported here. Any comparison error counts as unsupported.
     */
    public boolean isVersionAtLeast1205() {
        if (Objects.equals("OTG-0.0.0.0", serverVersion)) {
            return true;
        }
        try {
            return DecimalUtils.compareVersion(serverVersion, "OTG-1.2.0.5") >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void resetLoginType() {
        loginType = "auto";
    }

    /**
     * Only checks that a client exists, not login state, before sending confirm_settlement.
     */
    public void confirmSettlement() {
        if (client == null) {
            ToastUtils.showToast("连接初始化未完成");
            return;
        }

        ReqConfirmSettlementEntity reqConfirmSettlementEntity = new ReqConfirmSettlementEntity();
        reqConfirmSettlementEntity.setAid("confirm_settlement");
        String req = JSON.toJSONString(reqConfirmSettlementEntity);
        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "confirm_settlement");
    }

    /**
     * Stores a clone, so later edits to the caller's Account object do not reach this client.
     */
    public void setAccount(Account account) {
        if (account != null) this.account = account.clone();
    }

    /**
     * Clones the account, tears down the current session (status goes to CHECKING), and starts a
     * login of the given type. A null account is ignored.
     */
    public void loginWithBroker(Account account, String type) {
        if (account != null) {
            this.account = account.clone();
            closeAndRelease();
            login(type);
        }
    }


    /**
     * Runs after the base class handles the open. The login timeout marks the account WAITED with
     * a timeout message after 30 s. setLoginStatus ignores that message when a user entry already
     * exists, so the timer only takes effect if no status was written for this account in the
     * meantime.
     */
    @Override
    public void onOpen(Connection c, Map<String, List<String>> headers) {
        super.onOpen(c, headers);

        serverVersion = "OTG-0.0.0.0";
        List<String> v = headers.get("X-Powered-By");
        if (v != null && !v.isEmpty()) {
            serverVersion = v.get(0);
        }

        loginTimer = new Timer();
        loginTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                setLoginStatus(account, "TD_MESSAGE_LOGIN_TIMEOUT", AccountStatus.Status.WAITED);
            }
        };
        loginTimer.schedule(loginTimeoutTask, 30 * 1000L);
    }

    /**
     * The status is set to CHECKING with an empty message, so only the generic TD_MESSAGE
     * broadcast goes out.
     */
    @Override
    protected void closeAndRelease() {
        super.closeAndRelease();
        if (loginTimer != null) {
            loginTimer.cancel();
            loginTimer = null;
        }
        if (loginTimeoutTask != null) {
            loginTimeoutTask.cancel();
            loginTimeoutTask = null;
        }
        setLoginStatus(account, "", AccountStatus.Status.CHECKING);
    }


    /**
     * Messages with an aid not listed below return early and send no peek. Handled messages,
     * including ones whose processing threw, fall through to the peek below.
     */
    @Override
    public void onMessage(Connection c, String message) {
        super.onMessage(c, message);

        try {
            JSONObject mJsonObject = new JSONObject(message);
            switch (mJsonObject.optString("aid")) {
                case "rtn_brokers":
                    // A fresh broker list restarts URL selection from the first entry before login
                    // checks run.
                    urlIndex = 0;
                    checkLoginPrerequisites(account);
                    break;

                case "rtn_data":
                    appConstants.refreshTradeBean(account, mJsonObject, loginType);
                    break;

                case "rtn_condition_orders":
                case "rtn_his_condition_orders":
                    appConstants.refreshConditionOrderBean(mJsonObject, mJsonObject.optString("aid"));
                    break;

                case "qry_settlement_info":
                    // An empty or missing settlement_info field sets the mature flag to false.
                    boolean hasSettlementInfo = !TextUtils.isEmpty(mJsonObject.optString("settlement_info"));
                    Analytics.setMatureFlag(hasSettlementInfo);
                    break;

                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //如果 APP 退到后台，不响应服务器消息
        if (!BaseApplication.isInBackground()) {
            sendPeekMessage();
        }
    }

    /**
     * Validates every login field before building the request; any failure shows a toast and sends
     * nothing. The broker name and user name must be 1 to 64 characters without = # | ; or /. The
     * password must be 1 to 64 characters without spaces. System info may be up to 1024 characters
     * without spaces.
     */
    private void reqLogin(Account account, String systemInfo) {
        if (client == null) {
            ToastUtils.showToast("连接初始化未完成");
            return;
        }

        String bid = account.getBrokerName();
        if (bid == null || !bid.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("期货公司名不合法");
            return;
        }

        String userName = account.getAccountId();
        if (userName == null || !userName.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("用户名不合法");
            return;
        }

        String password = account.getAccountPassword();
        if (password == null || !password.matches("^[^ ]{1,64}$")) {
            ToastUtils.showToast("密码不合法");
            return;
        }

        if (systemInfo == null || !systemInfo.matches("^[^ ]{0,1024}$")) {
            ToastUtils.showToast("用户信息不合法");
            return;
        }

        ReqLoginEntity reqLoginEntity = new ReqLoginEntity();
        reqLoginEntity.setAid("req_login");
        reqLoginEntity.setClient_app_id("YOUR_CLIENT_APP_ID");
        reqLoginEntity.setBid(bid);
        reqLoginEntity.setUser_name(userName);
        reqLoginEntity.setPassword(password);
        reqLoginEntity.setClient_system_info(systemInfo);

        //服务端版本支持时附带 MAC 地址
        if (supportsMacAddress()) {
            String macAddress = AppUtils.getMacAddress2(context);
            // Accepts six hex pairs joined by ':' or '-', or an 8-4-4-4-12 hex group form; any
            // other value is left out of the request rather than blocking login.
            if (macAddress != null && macAddress.matches("^(([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})|([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}))$")) {
                reqLoginEntity.setClient_mac_address(macAddress);
            }
        }

        String req = JSON.toJSONString(reqLoginEntity);
        client.send(req);
        //请求中含密码，只记录 aid
        Logger.log("req_login");

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "req_login");
    }

    /**
     * The aid comes from the caller and is used both as the request's aid and as the log entry.
     */
    public void queryAccountInfo(String aid) {
        if (checkAccountStatus()) return;
        ReqQueryAccountInfoEntity reqQueryAccountInfoEntity = new ReqQueryAccountInfoEntity();
        reqQueryAccountInfoEntity.setAid(aid);
        String req = JSON.toJSONString(reqQueryAccountInfoEntity);
        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), aid);

    }

    /**
     * Uses the current account and token, so the login type is the only thing the caller chooses.
     */
    public void login(String type) {
        connectToBroker(account, token, type);
    }

    private void connectToBroker(Account account, String key, String loginType) {
        if (account.getBrokerName() == null) {
            setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
            return;
        }

        String uri = InstrumentUtils.getBrokerUrls().get(account.getBrokerName());
        if (!TextUtils.isEmpty(uri) && (uri.contains("ws://") || uri.contains("wss://"))) {
            this.account = account;
            token = key;
            this.loginType = loginType;
            urlIndex = 0;
            urls.clear();
            urls.add(uri);
            LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.broker, "获取期货公司地址成功 broker: " + account.getBrokerName() + " url: " + uri, LogStatus.succeed, NetworkUtils.getNetworkType(context), null);
            scheduleReconnect();

        } else {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.broker, "获取期货公司地址失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "broker: " + account.getBrokerName() + "无法获取有效地址");
            //登录失败
            setLoginStatus(account, "TD_MESSAGE_LOGIN_FAIL", AccountStatus.Status.FAILED);
        }
    }

    /**
     * 用户登录方法：需要刷新或没有缓存的系统信息时重新采集系统信息进行登录，
     * 否则直接使用先前缓存的系统信息登录。
     */
    private void loginWithCachedInfo(boolean needsRefresh, Account account) {
        // The cached branch still falls back to collecting fresh info when nothing was stored, so
        // an empty preference never reaches reqLogin.
        if (needsRefresh) {
            collectSystemInfo(account);
        } else {
            String systemInfo = (String) PreferencesUtils.get(context, "systemInfo", "");
            if (TextUtils.isEmpty(systemInfo)) {
                collectSystemInfo(account);
            } else {
                reqLogin(this.account, systemInfo);
            }
        }
    }

    /**
     * Order id here must be 1 to 256 characters without = # | ; or /; unlike insertOrder, an empty
     * id is rejected.
     */
    public void cancelOrder(String orderId) {
        if (checkAccountStatus()) return;
        String userId = this.account.getAccountId();
        if (userId == null || !userId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("用户名不合法");
            return;
        }

        if (orderId == null || !orderId.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("单号不合法");
            return;
        }

        ReqCancelOrderEntity reqCancelOrderEntity = new ReqCancelOrderEntity();
        reqCancelOrderEntity.setAid("cancel_order");
        reqCancelOrderEntity.setUser_id(userId);
        reqCancelOrderEntity.setOrder_id(orderId);
        String req = JSON.toJSONString(reqCancelOrderEntity);
        client.send(req);
        Logger.log(req);
        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "cancel_order");
    }

    /**
     * Broadcasts the specific message first, when there is one. A timeout message is dropped once
     * a user entry exists, so the timer cannot overwrite a status that has already arrived.
     * Otherwise it creates or updates the entry with the account and a new status and stores it
     * under the account id. A final TD_MESSAGE broadcast tells listeners to re-read the map.
     */
    private void setLoginStatus(Account account, String message, AccountStatus.Status status) {
        if (!TextUtils.isEmpty(message)) {
            BaseApplication.broadcastMessage(message, "TD_BROADCAST");
        }

        String userId = account.getAccountId();
        UserEntity userEntity = appConstants.getTradeBean().getUsers().get(userId);
        if ("TD_MESSAGE_LOGIN_TIMEOUT".equals(message)) {
            if (userEntity != null) {
                return;
            }
        }

        if (userEntity == null) {
            userEntity = new UserEntity();
        }

        userEntity.setAccount(account);
        userEntity.setAccountStatus(new AccountStatus(status));

        appConstants.getTradeBean().getUsers().put(userId, userEntity);
        BaseApplication.broadcastMessage("TD_MESSAGE", "TD_BROADCAST");
    }

    /**
     * Delegates with an empty order id, which the full overload's 0-to-256-character rule accepts.
     */
    public void insertOrder(String exchangeId, String instrumentId, String direction, String offset, int volume, String priceType, double limitPrice, String pageId) {
        insertOrder("", exchangeId, instrumentId, direction, offset, volume, priceType, limitPrice, pageId);
    }

    public void insertOrder(String orderId, String exchangeId, String instrumentId, String direction, String offset, int volume, String priceType, double limitPrice, String pageId) {
        if (checkAccountStatus()) return;
        String userId = this.account.getAccountId();
        if (userId == null || !userId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("用户名不合法");
            return;
        }

        if (orderId == null || !orderId.matches("^[^=#|;/]{0,256}$")) {
            ToastUtils.showToast("单号不合法");
            return;
        }

        boolean valid = ExchangeId.isOrderExchangeIdValid(exchangeId);
        if (!valid) {
            ToastUtils.showToast("合约类型不支持");
            return;
        }

        if (instrumentId == null || !instrumentId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("合约代码不合法");
            return;
        }

        if (!Direction.isDirectionValid(direction)) {
            ToastUtils.showToast("下单方向不合法");
            return;
        }

        if (!Offset.isOffsetValid(offset)) {
            ToastUtils.showToast("下单方向不合法");
            return;
        }

        // Volume must be 1 to 1,000,000 lots; 0 or a negative count is refused.
        if (volume < 1 || volume > 1000000) {
            ToastUtils.showToast("下单手数不合法");
            return;
        }

        // Price is bounded to ±1e6; negative values inside that range are let through.
        if (limitPrice < -1e6 || limitPrice > 1e6) {
            ToastUtils.showToast("下单价格不合法");
            return;
        }

        ReqInsertOrderEntity reqInsertOrderEntity = new ReqInsertOrderEntity();
        reqInsertOrderEntity.setAid("insert_order");
        reqInsertOrderEntity.setUser_id(userId);
        reqInsertOrderEntity.setOrder_id(orderId);
        reqInsertOrderEntity.setExchange_id(exchangeId);
        reqInsertOrderEntity.setInstrument_id(instrumentId);
        reqInsertOrderEntity.setDirection(direction);
        reqInsertOrderEntity.setOffset(offset);
        reqInsertOrderEntity.setVolume(volume);
        reqInsertOrderEntity.setPrice_type(priceType);
        reqInsertOrderEntity.setLimit_price(limitPrice);
        // Every order is sent with a volume condition of ANY and a time condition of GFD; callers
        // cannot change these.
        reqInsertOrderEntity.setVolume_condition("ANY");
        reqInsertOrderEntity.setTime_condition("GFD");

        String req = JSON.toJSONString(reqInsertOrderEntity);
        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "insert_order");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_id", pageId);
            // The instrument type is looked up by the exchange id and instrument id joined with a
            // dot, so exchange "A" and instrument "b1" are looked up as "A.b1".
            jsonObject.put("type", InstrumentUtils.getInstrumentType(exchangeId + "." + instrumentId));
            Analytics.trackEvent("insert_order", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The account and currency ids may be up to 256 characters, while both passwords are limited
     * to 1 to 64 characters without spaces.
     */
    public void changeTradingPassword(String newPassword, String oldPassword, String accountId, String currencyId) {
        if (checkAccountStatus()) return;
        if (accountId == null || !accountId.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("账户不合法");
            return;
        }

        if (oldPassword == null || !oldPassword.matches("^[^ ]{1,64}$")) {
            ToastUtils.showToast("旧密码不合法");
            return;
        }

        if (newPassword == null || !newPassword.matches("^[^ ]{1,64}$")) {
            ToastUtils.showToast("新密码不合法");
            return;
        }

        if (currencyId == null || !currencyId.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("币种不合法");
            return;
        }

        ReqBankPasswordEntity reqBankPasswordEntity = new ReqBankPasswordEntity();
        reqBankPasswordEntity.setAid("change_trading_account_password");
        reqBankPasswordEntity.setAccount_id(accountId);
        reqBankPasswordEntity.setCurrency_id(currencyId);
        reqBankPasswordEntity.setNew_password(newPassword);
        reqBankPasswordEntity.setOld_password(oldPassword);

        String req = JSON.toJSONString(reqBankPasswordEntity);
        client.send(req);
        //请求中含密码，只记录 aid
        Logger.log("change_trading_account_password");

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "change_trading_account_password");
    }

    /**
     * Both passwords may be empty (0 to 256 characters without spaces), unlike the other password
     * checks in this class. The amount is a float bounded to ±1e8, and negative values are let
     * through.
     */
    public void transferFunds(String futureAccount, String futurePassword, String bankId, String bankPassword, String currency, float amount) {
        if (checkAccountStatus()) return;
        if (bankId == null || !bankId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("银行号不合法");
            return;
        }

        if (futureAccount == null || !futureAccount.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("期货账户不合法");
            return;
        }

        if (futurePassword == null || !futurePassword.matches("^[^ ]{0,256}$")) {
            ToastUtils.showToast("账户密码不合法");
            return;
        }

        if (bankPassword == null || !bankPassword.matches("^[^ ]{0,256}$")) {
            ToastUtils.showToast("资金密码不合法");
            return;
        }

        if (currency == null || !currency.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("币种不合法");
            return;
        }

        if (amount < -1e8 || amount > 1e8) {
            ToastUtils.showToast("转账金额不合法");
            return;
        }

        ReqTransferEntity reqBankPasswordEntity = new ReqTransferEntity();
        reqBankPasswordEntity.setAid("req_transfer");
        reqBankPasswordEntity.setFuture_account(futureAccount);
        reqBankPasswordEntity.setFuture_password(futurePassword);
        reqBankPasswordEntity.setBank_id(bankId);
        reqBankPasswordEntity.setBank_password(bankPassword);
        reqBankPasswordEntity.setCurrency(currency);
        reqBankPasswordEntity.setAmount(amount);

        String req = JSON.toJSONString(reqBankPasswordEntity);
        client.send(req);
        //请求中含密码，只记录 aid
        Logger.log("req_transfer");

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "req_transfer");
    }

    /**
     * When isMidway is true the login-state check and its popup are skipped, so the request is
     * sent even when the account is not logged in.
     */
    public void changePassword(String newPassword, String oldPassword, boolean isMidway) {
        if (!isMidway && checkAccountStatus()) return;
        if (newPassword == null || !newPassword.matches("^[^ ]{1,64}$")) {
            ToastUtils.showToast("新密码不合法");
            return;
        }

        if (oldPassword == null || !oldPassword.matches("^[^ ]{1,64}$")) {
            ToastUtils.showToast("旧密码不合法");
            return;
        }

        ReqPasswordEntity reqPasswordEntity = new ReqPasswordEntity();
        reqPasswordEntity.setAid("change_password");
        reqPasswordEntity.setNew_password(newPassword);
        reqPasswordEntity.setOld_password(oldPassword);
        String req = JSON.toJSONString(reqPasswordEntity);

        // The stored password is replaced before the request is sent, so later logins from this
        // client use the new password; onPasswordChangeResult puts the old one back if the server
        // refuses the change.
        passwordBeforeChange = account.getAccountPassword();
        account.setAccountPassword(newPassword);

        client.send(req);
        //请求中含密码，只记录 aid
        Logger.log("change_password");

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "change_password");
    }

    /**
     * Clears the saved password whether or not the server refused, so a second result for the same
     * change cannot restore it again.
     */
    public void onPasswordChangeResult(boolean refused) {
        if (refused && passwordBeforeChange != null) account.setAccountPassword(passwordBeforeChange);
        passwordBeforeChange = null;
    }

    /**
     * Validation covers only condition_list: each entry needs a supported exchange id and an
     * instrument id of 1 to 64 characters. order_list and the remaining arguments are sent as
     * given.
     */
    public void insertConditionOrder(ReqConditionEntity[] condition_list, ReqConditionOrderEntity[] order_list,
                                     String time_condition_type, int gtd_date, boolean is_cancel_ori_close, String conditions_logic_oper) {

        if (checkAccountStatus()) return;
        for (ReqConditionEntity conditionEntity : condition_list) {

            boolean valid = ExchangeId.isConditionExchangeIdValid(conditionEntity.getExchange_id());
            if (!valid) {
                ToastUtils.showToast("合约类型不支持");
                return;
            }

            if (TextUtils.isEmpty(conditionEntity.getInstrument_id()) || conditionEntity.getInstrument_id().length() > 64) {
                ToastUtils.showToast("合约代码不合法");
                return;
            }
        }

        ReqInsertConditionOrderEntity reqInsertConditionOrderEntity = new ReqInsertConditionOrderEntity();
        reqInsertConditionOrderEntity.setAid("insert_condition_order");
        reqInsertConditionOrderEntity.setUser_id(account.getAccountId());
        reqInsertConditionOrderEntity.setCondition_list(condition_list);
        reqInsertConditionOrderEntity.setOrder_list(order_list);
        reqInsertConditionOrderEntity.setTime_condition_type(time_condition_type);
        reqInsertConditionOrderEntity.setGtd_date(gtd_date);
        reqInsertConditionOrderEntity.setIs_cancel_ori_close_order(is_cancel_ori_close);
        reqInsertConditionOrderEntity.setConditions_logic_oper(conditions_logic_oper);
        String req = JSON.toJSONString(reqInsertConditionOrderEntity);

        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "insert_condition_order");
    }

    /**
     * The caller supplies the aid, so one method serves several condition-order actions; that aid
     * also becomes the log entry.
     */
    public void controlConditionOrder(String aid, String orderId) {

        if (checkAccountStatus()) return;
        String userId = this.account.getAccountId();
        if (userId == null || !userId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("用户名不合法");
            return;
        }

        if (orderId == null || !orderId.matches("^[^=#|;/]{1,256}$")) {
            ToastUtils.showToast("单号不合法");
            return;
        }

        ReqControlConditionOrderEntity reqControlConditionOrderEntity = new ReqControlConditionOrderEntity();
        reqControlConditionOrderEntity.setAid(aid);
        reqControlConditionOrderEntity.setUser_id(userId);
        reqControlConditionOrderEntity.setOrder_id(orderId);
        String req = JSON.toJSONString(reqControlConditionOrderEntity);
        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), aid);
    }

    public void queryHisConditionOrders(int actionDay) {

        if (checkAccountStatus()) return;

        String userId = account.getAccountId();
        if (userId == null || !userId.matches("^[^=#|;/]{1,64}$")) {
            ToastUtils.showToast("用户名不合法");
            return;
        }

        // Allows any value of up to eight digits, the size of a yyyyMMdd date.
        if (actionDay < 0 || actionDay > 99999999) {
            ToastUtils.showToast("日期不合法");
            return;
        }

        ReqQueryConditionOrderEntity reqQueryConditionOrderEntity = new ReqQueryConditionOrderEntity();
        reqQueryConditionOrderEntity.setAid("qry_his_condition_order");
        reqQueryConditionOrderEntity.setUser_id(userId);
        reqQueryConditionOrderEntity.setAction_day(actionDay);

        String req = JSON.toJSONString(reqQueryConditionOrderEntity);
        client.send(req);
        Logger.log(req);

        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.pack, NetworkUtils.getNetworkType(context), "qry_his_condition_order");
    }

    /**
     * Every failed check returns silently, with no toast. The method only needs an open
     * connection, not a logged-in account. The request is a fixed probe: one lot, OPEN, price type
     * ANY, limit price 0.
     */
    public void preInsertOrder(String orderId, String exchangeId, String instrumentId, String direction) {
        if (!isConnected()) return;
        if (!isVersionAtLeast1205()) return;
        if (!ExchangeId.isOrderExchangeIdValid(exchangeId)) return;
        if (instrumentId == null || instrumentId.length() > 64) return;
        if (!Direction.isDirectionValid(direction)) return;

        String accountId = account.getAccountId();
        if (TextUtils.isEmpty(accountId) || accountId.length() > 64) return;

        ReqPreInsertOrderEntity reqPreInsertOrderEntity = new ReqPreInsertOrderEntity();
        reqPreInsertOrderEntity.setAid("pre_insert_order");
        reqPreInsertOrderEntity.setUser_id(accountId);
        reqPreInsertOrderEntity.setOrder_id(orderId);
        reqPreInsertOrderEntity.setExchange_id(exchangeId);
        reqPreInsertOrderEntity.setInstrument_id(instrumentId);
        reqPreInsertOrderEntity.setDirection(direction);
        reqPreInsertOrderEntity.setOffset("OPEN");
        reqPreInsertOrderEntity.setVolume(1);
        reqPreInsertOrderEntity.setPrice_type("ANY");
        reqPreInsertOrderEntity.setLimit_price(0);
        reqPreInsertOrderEntity.setVolume_condition("ANY");
        reqPreInsertOrderEntity.setTime_condition("GFD");

        String req = JSON.toJSONString(reqPreInsertOrderEntity);
        client.send(req);

        // An empty instrument id passes the length check above, and in that case a peek follows
        // the request.
        if (TextUtils.isEmpty(instrumentId)) {
            sendPeekMessage();
        }

        Logger.log(req);
    }
}
