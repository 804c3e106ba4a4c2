/*
 * Holds the shared app state as an enum singleton and folds socket messages into it.
 * refreshRtnData, refreshTradeBean and refreshConditionOrderBean each walk a message and pass
 * every keyed map to mergeMap. mergeMap turns the stored bean back into fastjson JSON, applies the
 * patch with mergePatch, and stores a newly built bean under the same key. These three methods and
 * clearAccount are synchronized on INSTANCE, so merges never interleave, while readers get the
 * live maps from the getters. Trade and condition-order merges end with broadcasts through
 * BaseApplication.
 */
package com.seltefen.futures.common.util;

import com.alibaba.fastjson.JSON;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionOrderBean;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionOrderEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionUserEntity;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.RtnDataEntity;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.BankEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.TradeBean;
import com.seltefen.futures.common.model.bean.tradebean.TradeEntity;
import com.seltefen.futures.common.model.bean.tradebean.TransferEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's in-memory store: the market-data snapshot, the trade state of each logged-in account
 * and its condition orders, and the process-wide values that analytics and the sockets read.
 *
 * rtn_data carries a "data" array of patches, merged in order: an object merges key by key, a
 * JSON null deletes the key, so a later diff changes only what it names. Trade patches hold
 * notify entries ({"type","level","code","content"}) and trade.<user_id> blocks. A user block
 * with "session" completes the login; notify types: MESSAGE (shown; an ERROR before log-in fails
 * the login), TEXT (the settlement text to confirm), WEAK_PASSWORD, PASSWORD_CHANGE (level INFO
 * or ERROR). Pre-orders come as trade.<user>.pre_orders keyed by order_id.
 */
public enum DataManager {
    INSTANCE;

    public String USER_AGENT = "";
    public String ANALYSE_ID = "";
    public long INIT_TIME;
    public long LAST_TIME;
    public long FOREGROUND_TIME;
    public Map<String, Long> COUNT = new ConcurrentHashMap<>();
    public List<String> SCROLL_LIST = new ArrayList<>();

    /**
     * final, so the getters always return these same objects, and a caller holding one sees every
     * later merge.
     */
    private final RtnDataEntity rtnData = new RtnDataEntity();
    private final TradeBean tradeBean = new TradeBean();
    private final ConditionOrderBean conditionOrderBean = new ConditionOrderBean();

    public RtnDataEntity getRtnData() {
        return rtnData;
    }

    public TradeBean getTradeBean() {
        return tradeBean;
    }

    public ConditionOrderBean getConditionOrderBean() {
        return conditionOrderBean;
    }

    /**
     * Drops the account's trade state and condition orders, so a new login starts empty.
     */
    public synchronized void clearAccount(Account account) {
        // Trade state is keyed by the account id string and condition orders by the account's row
        // id, so both keys are needed to forget one account.
        tradeBean.getUsers().remove(account.getAccountId());
        conditionOrderBean.getUsers().remove(account.getAccountRowId());
    }

    /**
     * Patches apply in array order, so for one quote a later patch wins. ins_list is replaced
     * whole when present, while quotes merge by symbol and klines by symbol, then duration.
     */
    public synchronized void refreshRtnData(JSONObject message) {
        JSONArray data = message.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject patch = data.optJSONObject(i);
            if (patch == null) continue;
            if (patch.has("ins_list")) rtnData.setIns_list(patch.optString("ins_list"));
            mergeMap(rtnData.getQuotes(), patch.optJSONObject("quotes"), QuoteEntity.class);
            JSONObject klines = patch.optJSONObject("klines");
            // A patch without klines gives a null iterator, so the loop body never runs.
            for (Iterator<String> it = klines == null ? null : klines.keys(); it != null && it.hasNext(); ) {
                String symbol = it.next();
                Map<String, KlineEntity> durations = rtnData.getKlines().get(symbol);
                // The inner map is created with the first kline for a symbol, as a
                // ConcurrentHashMap so screens can iterate it during a merge.
                if (durations == null) {
                    durations = new ConcurrentHashMap<>();
                    rtnData.getKlines().put(symbol, durations);
                }
                mergeMap(durations, klines.optJSONObject(symbol), KlineEntity.class);
            }
        }
    }

    /**
     * Each patch's notify entries are handled before that patch's trade block. loggedIn turns true
     * if any block in the message has a session, and the success broadcast runs only after the
     * whole message is merged.
     */
    public synchronized void refreshTradeBean(Account account, JSONObject message, String loginType) {
        JSONArray data = message.optJSONArray("data");
        // Called even when the message carries nothing for this account, so the user entry exists
        // in CHECKING state from the first message on.
        UserEntity user = userOf(account);
        boolean loggedIn = false;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject patch = data.optJSONObject(i);
            if (patch == null) continue;
            JSONObject notify = patch.optJSONObject("notify");
            for (Iterator<String> it = notify == null ? null : notify.keys(); it != null && it.hasNext(); ) {
                JSONObject n = notify.optJSONObject(it.next());
                if (n != null) onNotify(account, user, n, loginType);
            }
            // Only this account's block is read; blocks for other user ids in the same patch are
            // ignored.
            JSONObject block = patch.optJSONObject("trade") == null ? null
                    : patch.optJSONObject("trade").optJSONObject(account.getAccountId());
            if (block == null) continue;
            mergeMap(user.getAccounts(), block.optJSONObject("accounts"), AccountEntity.class);
            mergeMap(user.getPositions(), block.optJSONObject("positions"), PositionEntity.class);
            mergeMap(user.getOrders(), block.optJSONObject("orders"), OrderEntity.class);
            mergeMap(user.getTrades(), block.optJSONObject("trades"), TradeEntity.class);
            mergeMap(user.getBanks(), block.optJSONObject("banks"), BankEntity.class);
            mergeMap(user.getTransfers(), block.optJSONObject("transfers"), TransferEntity.class);
            mergeMap(user.getPreOrders(), block.optJSONObject("pre_orders"), PreOrderEntity.class);
            if (block.has("session")) loggedIn = true;
        }
        // Once the status counts as logged, later messages carrying a session send no second
        // success broadcast.
        if (loggedIn && (user.getAccountStatus() == null || !user.getAccountStatus().isLogged())) {
            user.setAccountStatus(new AccountStatus(AccountStatus.Status.PASSED));
            BaseApplication.broadcastLoginInfo("TD_MESSAGE_LOGIN_SUCCEED", account, loginType);
        }
        // Sent after every trade message, even one with no block for this account.
        BaseApplication.broadcastMessage("TD_MESSAGE", "TD_BROADCAST");
    }

    /**
     * setAccount runs on every call, so the entry always points at the latest Account object
     * passed in.
     */
    private UserEntity userOf(Account account) {
        UserEntity user = tradeBean.getUsers().get(account.getAccountId());
        if (user == null) {
            user = new UserEntity();
            user.setAccountStatus(new AccountStatus(AccountStatus.Status.CHECKING));
            tradeBean.getUsers().put(account.getAccountId(), user);
        }
        user.setAccount(account);
        return user;
    }

    /**
     * TEXT returns early, so the settlement text is never shown as a toast; every other type ends
     * at the toast below.
     */
    private void onNotify(Account account, UserEntity user, JSONObject notify, String loginType) {
        String content = notify.optString("content");
        boolean error = "ERROR".equals(notify.optString("level"));
        switch (notify.optString("type")) {
            case "TEXT":
                user.setSettlement(content);
                BaseApplication.broadcastMessage("TD_MESSAGE_SETTLEMENT", "TD_BROADCAST");
                return;
            case "WEAK_PASSWORD":
                BaseApplication.broadcastLoginInfo("TD_MESSAGE_WEAK_PASSWORD", account, loginType);
                break;
            case "PASSWORD_CHANGE":
                // client is null when no trade socket exists for the account; the broadcast still
                // goes out.
                TradeServerClient client = WebSocketManager.INSTANCE.getTDWebSocket(account);
                if (client != null) client.onPasswordChangeResult(error);
                BaseApplication.broadcastLoginInfo(error ? "TD_MESSAGE_CHANGE_FAIL" : "TD_MESSAGE_CHANGE_SUCCESS", account, loginType);
                break;
            default:
                // Covers MESSAGE and any unknown type. An ERROR marks the login FAILED only before
                // the user counts as logged; after that it is only shown.
                if (error && (user.getAccountStatus() == null || !user.getAccountStatus().isLogged())) {
                    user.setAccountStatus(new AccountStatus(AccountStatus.Status.FAILED));
                    BaseApplication.broadcastMessage("TD_MESSAGE_LOGIN_FAIL", "TD_BROADCAST");
                }
        }
        // optString gives "" when content is missing, so an entry without text shows no toast.
        if (!content.isEmpty()) ToastUtils.showToast(content);
    }

    /**
     * rtn_condition_orders and rtn_his_condition_orders: {"user_id", "condition_orders":{id:order}},
     * stored under the row id of the logged-in account with that user_id.
     */
    public synchronized void refreshConditionOrderBean(JSONObject message, String aid) {
        // user_id must match a trade account id already in tradeBean; a message for an account
        // with no trade state or no Account set is dropped.
        UserEntity user = tradeBean.getUsers().get(message.optString("user_id"));
        if (user == null || user.getAccount() == null) return;
        int rowId = user.getAccount().getAccountRowId();
        ConditionUserEntity conditionUser = conditionOrderBean.getUsers().get(rowId);
        if (conditionUser == null) {
            conditionUser = new ConditionUserEntity();
            conditionOrderBean.getUsers().put(rowId, conditionUser);
        }
        mergeMap(conditionUser.getCondition_orders(), message.optJSONObject("condition_orders"), ConditionOrderEntity.class);
        // Sent only after the merge, so a dropped message broadcasts nothing.
        BaseApplication.broadcastMessage(aid, "CO_BROADCAST");
    }

    /**
     * Merges each named entry of the patch into the bean under that key: the named fields replace
     * the bean's (nested objects merge the same way), the others stay; a null entry removes the key.
     */
    private static <T> void mergeMap(Map<String, T> target, JSONObject patch, Class<T> type) {
        // A null patch gives a null iterator and leaves target unchanged.
        for (Iterator<String> it = patch == null ? null : patch.keys(); it != null && it.hasNext(); ) {
            String key = it.next();
            // optJSONObject returns null both for a JSON null and for any value that is not an
            // object, so a number or string entry also removes the key.
            JSONObject value = patch.optJSONObject(key);
            if (value == null) {
                target.remove(key);
                continue;
            }
            T old = target.get(key);
            com.alibaba.fastjson.JSONObject merged = old == null ? new com.alibaba.fastjson.JSONObject()
                    : (com.alibaba.fastjson.JSONObject) JSON.toJSON(old);
            // The org.json patch is re-parsed as fastjson from its string form, because mergePatch
            // works on fastjson objects.
            mergePatch(merged, JSON.parseObject(value.toString()));
            // positions and transfers carry their own key, set before a screen can read them
            if (type == PositionEntity.class || type == TransferEntity.class) merged.put("key", key);
            // A new bean replaces the old one, so a reference taken earlier keeps the old values.
            target.put(key, merged.toJavaObject(type));
        }
    }

    /**
     * Recurses only when both the stored value and the patch value are objects; arrays and scalars
     * replace the stored value whole.
     */
    private static void mergePatch(com.alibaba.fastjson.JSONObject target, com.alibaba.fastjson.JSONObject patch) {
        for (Map.Entry<String, Object> entry : patch.entrySet()) {
            Object old = target.get(entry.getKey());
            // A field set to JSON null is removed, so the rebuilt bean leaves it null.
            if (entry.getValue() == null) {
                target.remove(entry.getKey());
            } else if (entry.getValue() instanceof com.alibaba.fastjson.JSONObject && old instanceof com.alibaba.fastjson.JSONObject) {
                // Merges into the nested object in place, since that object is already part of
                // target.
                mergePatch((com.alibaba.fastjson.JSONObject) old, (com.alibaba.fastjson.JSONObject) entry.getValue());
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
