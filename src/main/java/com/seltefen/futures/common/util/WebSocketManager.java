/*
 * Owns the market data socket and one trade client per account, keyed by broker name plus account
 * id, along with a designated "traded" client. onAccountsChange and onUserChange both run
 * refreshWebSockets with the current token. For each account, that pass reconnects with the
 * current token, logs in again when credentials changed, or creates and logs in a new client, and
 * it makes the traded account's client current. clearData resets every client and puts a blank
 * placeholder in as the traded client.
 */
package com.seltefen.futures.common.util;

import com.seltefen.futures.c.a.websocket.MarketDataWebSocket;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.user.model.bean.JwtTokenEntity;
import com.seltefen.futures.user.model.db.UserEntity2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum WebSocketManager {
    INSTANCE;

    /**
     * Built once in the constructor and never replaced.
     */
    private final MarketDataWebSocket mMDWebSocket;
    /**
     * Key is brokerName + accountId concatenated, e.g. broker "A" and id "12" give "A12"; the same
     * formula is used on every lookup.
     */
    private final Map<String, TradeServerClient> mTDWebSocketMap;
    /**
     * Never null: a placeholder with an empty Account stands in until an account marked traded
     * shows up.
     */
    private TradeServerClient mTDWebSocketTraded;
    /**
     * Access token handed to new clients and compared on each refresh.
     */
    private String mToken;
    /**
     * The list last passed to onAccountsChange, held directly rather than copied; a token change
     * refreshes these accounts.
     */
    private List<Account> mAccounts;

    /**
     * Null fields count as empty strings, so null and "" match; a null A2 is never the same, and
     * A1 must not be null.
     */
    private boolean isSameAccount(Account A1, Account A2) {
        if (null == A2)
            return false;
        String brokerName = A1.getBrokerName() == null ? "" : A1.getBrokerName();
        String userName = A1.getAccountId() == null ? "" : A1.getAccountId();
        String userPwd = A1.getAccountPassword() == null ? "" : A1.getAccountPassword();
        String brokerName1 = A2.getBrokerName() == null ? "" : A2.getBrokerName();
        String userName1 = A2.getAccountId() == null ? "" : A2.getAccountId();
        String userPwd1 = A2.getAccountPassword() == null ? "" : A2.getAccountPassword();
        // Broker, id and password must all match; any one difference causes a new login.
        return brokerName.equals(brokerName1) && userName.equals(userName1) && userPwd.equals(userPwd1);
    }

    /**
     * Null when no client is registered for this account.
     */
    public TradeServerClient getTDWebSocket(Account account) {
        return mTDWebSocketMap.get(account.getBrokerName() + account.getAccountId());
    }

    /**
     * Files the current traded client under this account's key, so one client instance can sit
     * under more than one key.
     */
    public void addTradedWebSocket(Account account) {
        TradeServerClient tradeWebSocket = mTDWebSocketTraded;
        mTDWebSocketMap.put(account.getBrokerName() + account.getAccountId(), tradeWebSocket);
    }

    /**
     * Resets each client before dropping it from the map; clearing mAccounts also empties the list
     * the caller passed in.
     */
    public void clearData() {
        for (TradeServerClient tradeWebSocket : mTDWebSocketMap.values()) {
            tradeWebSocket.resetConnection();
        }
        mTDWebSocketMap.clear();
        mAccounts.clear();
        // The new placeholder takes the current token.
        mTDWebSocketTraded =
                new TradeServerClient(new Account(), mToken, new ArrayList<>(), 0);
    }

    /**
     * An unknown account is ignored; a known one is removed and then reset.
     */
    public void deleteTDWebSocket(Account account) {
        if (mTDWebSocketMap.containsKey(account.getBrokerName() + account.getAccountId())) {
            TradeServerClient tradeWebSocket =
                    mTDWebSocketMap.remove(account.getBrokerName() + account.getAccountId());
            if (tradeWebSocket != null) tradeWebSocket.resetConnection();
        }
    }

    public MarketDataWebSocket getMDWebSocket() {
        return mMDWebSocket;
    }

    public TradeServerClient getTDWebSocketTraded() {
        return mTDWebSocketTraded;
    }

    /**
     * Logs in on whatever client is current, including the placeholder.
     */
    public void loginWithTradedTDWebSocket(Account account) {
        mTDWebSocketTraded.loginWithBroker(account, "login");
    }

    public void onAccountsChange(List<Account> accounts) {
        mAccounts = accounts;
        refreshWebSockets(accounts);
    }

    /**
     * Without a user, the default token of a new JwtTokenEntity is used.
     */
    public void onUserChange(UserEntity2 user) {
        if (user != null) {
            mToken = user.accessToken;
        } else {
            mToken = new JwtTokenEntity().getAccess_token();
        }
        // Re-runs the refresh over the known accounts so their clients get the new token.
        refreshWebSockets(mAccounts);
    }

    /**
     * Accounts without a registered client are skipped.
     */
    public void updateTDWebSocket(Account account) {
        TradeServerClient with = getTDWebSocket(account);
        if (with != null) {
            with.loginWithBroker(account, "auto");
        }
    }

    /**
     * Handles one account at a time in three ways: reconnect, fresh login, or just updating the
     * stored account object.
     */
    private void refreshWebSockets(List<Account> accounts) {
        for (Account account : accounts) {
            TradeServerClient tradeWebSocket =
                    mTDWebSocketMap.get(account.getBrokerName() + account.getAccountId());
            if (tradeWebSocket != null) {
                // If the token differs from what the client returns from getTradingDay, the client
                // reconnects with the current token; that takes priority over a credential change.
                if (!mToken.equals(tradeWebSocket.getTradingDay())) {
                    String accessToken = mToken;
                    tradeWebSocket.reconnectWithKey(accessToken);
                } else if (!isSameAccount(account, tradeWebSocket.getAccount())) {
                    tradeWebSocket.loginWithBroker(account, "auto");
                } else {
                    // 账号信息没有变化，只更新账号对象
                    tradeWebSocket.setAccount(account);
                }
            } else {
                // A new client logs in right away and is stored under the account's key.
                tradeWebSocket = new TradeServerClient(account, mToken, new ArrayList<>(), 0);
                mTDWebSocketMap.put(account.getBrokerName() + account.getAccountId(),
                        tradeWebSocket);
                tradeWebSocket.login("auto");
            }
            // 确保mTDWebSocketTraded为更新后的实例tradeWebSocket
            if (account.isTraded()) {
                // When several accounts are traded the last one wins; when none are, the previous
                // traded client is kept.
                mTDWebSocketTraded = tradeWebSocket;
            }
        }
    }

    /**
     * Builds the market data URL list: the four domain URLs come first, then four groups of five
     * address URLs, each group shuffled on its own, for 24 in total.
     */
    WebSocketManager() {
        List<String> mdUrls = new ArrayList<>();
        mdUrls.add("wss://ipv6-mdtest.example/t/md/front/mobile");
        mdUrls.add("wss://md.example:37443/t/md/front/mobile");
        mdUrls.add("ws://md.example/t/md/front/mobile");
        mdUrls.add("ws://md.example:37480/t/md/front/mobile");
        List<String> mdUrlsSecure = new ArrayList<>();
        mdUrlsSecure.add("wss://203.0.113.1/t/md/front/mobile");
        mdUrlsSecure.add("wss://203.0.113.2/t/md/front/mobile");
        mdUrlsSecure.add("wss://203.0.113.3/t/md/front/mobile");
        mdUrlsSecure.add("wss://203.0.113.4/t/md/front/mobile");
        mdUrlsSecure.add("wss://203.0.113.5/t/md/front/mobile");
        List<String> mdUrlsSecurePort = new ArrayList<>();
        mdUrlsSecurePort.add("wss://203.0.113.1:37443/t/md/front/mobile");
        mdUrlsSecurePort.add("wss://203.0.113.2:37443/t/md/front/mobile");
        mdUrlsSecurePort.add("wss://203.0.113.3:37443/t/md/front/mobile");
        mdUrlsSecurePort.add("wss://203.0.113.4:37443/t/md/front/mobile");
        mdUrlsSecurePort.add("wss://203.0.113.5:37443/t/md/front/mobile");
        List<String> mdUrlsUnsecure = new ArrayList<>();
        mdUrlsUnsecure.add("ws://203.0.113.1/t/md/front/mobile");
        mdUrlsUnsecure.add("ws://203.0.113.2/t/md/front/mobile");
        mdUrlsUnsecure.add("ws://203.0.113.3/t/md/front/mobile");
        mdUrlsUnsecure.add("ws://203.0.113.4/t/md/front/mobile");
        mdUrlsUnsecure.add("ws://203.0.113.5/t/md/front/mobile");
        List<String> mdUrlsUnsecurePort = new ArrayList<>();
        mdUrlsUnsecurePort.add("ws://203.0.113.1:37480/t/md/front/mobile");
        mdUrlsUnsecurePort.add("ws://203.0.113.2:37480/t/md/front/mobile");
        mdUrlsUnsecurePort.add("ws://203.0.113.3:37480/t/md/front/mobile");
        mdUrlsUnsecurePort.add("ws://203.0.113.4:37480/t/md/front/mobile");
        mdUrlsUnsecurePort.add("ws://203.0.113.5:37480/t/md/front/mobile");
        // 同组的地址随机排序，域名地址始终在前
        Collections.shuffle(mdUrlsSecure);
        Collections.shuffle(mdUrlsSecurePort);
        Collections.shuffle(mdUrlsUnsecure);
        Collections.shuffle(mdUrlsUnsecurePort);
        mdUrls.addAll(mdUrlsSecure);
        mdUrls.addAll(mdUrlsSecurePort);
        mdUrls.addAll(mdUrlsUnsecure);
        mdUrls.addAll(mdUrlsUnsecurePort);
        // Default token in use until a user arrives through onUserChange.
        mToken = new JwtTokenEntity().getAccess_token();
        mAccounts = new ArrayList<>();
        // The combined list is passed through LocalHost.urls before the socket gets it.
        mMDWebSocket = new MarketDataWebSocket(LocalHost.urls(mdUrls), 0);
        mTDWebSocketTraded =
                new TradeServerClient(new Account(), mToken, new ArrayList<>(), 0);
        mTDWebSocketMap = new HashMap<>();
    }
}
