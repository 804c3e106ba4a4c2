/*
 * Adds to the base activity the authorization flow that trading screens run, plus helpers for
 * policy and two-button popups and for trade pre-orders. checkAccount stores a TradeCallback and
 * loads the stored user. Depending on the refresh token, whether a trade session is active and
 * whether any accounts are stored, it either reports onAuthorized at once or starts
 * BioAuthActivity with request 16 or AccountAuthActivity with request 17. onActivityResult then
 * moves between those two screens according to the source_activity extra they return and the
 * stored preferences, and finally reports onAuthorized or onDenied. refreshPreOrders separately
 * re-registers the buy and sell pre-orders for an instrument on the current account's trade
 * socket.
 */
package com.seltefen.futures.common.view.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.view.ui.popup.PolicyPopupView;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.login.controller.AccountAuthActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.setting.controller.BioAuthActivity;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futureslib.ui.popup.Popup;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.List;

public abstract class BaseTradeActivity extends BaseActivity {

    /**
     * Created by checkPolicyCondition only while the is_condition preference is false and no popup
     * exists yet, so it is built at most once per activity.
     */
    protected PolicyPopupView policyPopup;

    /**
     * Set by checkAccount and read by every later step of the flow; checkTradeAccount calls it
     * without a null test, so that path requires checkAccount to have run first.
     */
    private TradeCallback callback;

    protected TwoButtonPopupView twoButtonPopup;


    /**
     * The stored bioAuth preference picks the next screen. When it is true, the biometric screen
     * starts. Otherwise account auth starts with its boolean extra set to true. Both are tagged
     * with this class's source value.
     */
    public void checkBioAuth() {
        boolean bioAuth = (boolean) PreferencesUtils.get(appContext, "bioAuth", false);
        if (bioAuth) {
            startBioAuth("source_activity_base_trade");
        } else {
            startAccountAuth(true, "source_activity_base_trade");
        }
    }

    private void checkTradeAccount() {
        // An active trade session calls onAuthorized immediately. Otherwise the stored accounts
        // decide. With none, the current time is saved as checkTradeTimeStamp, checkTradeFlag is
        // set to false, and onAuthorized is called. With any accounts, the flow continues to
        // checkBioAuth.
        boolean tradeSessionFlag = TimeUtils.isTradeSessionActive(appContext);
        if (!tradeSessionFlag) {
            AccountRepositoryProvider.getAccountRepository().loadAccounts(new AccountListCallback() {

                @Override
                public void onEmpty() {
                    PreferencesUtils.put(appContext, "checkTradeTimeStamp", System.currentTimeMillis());
                    PreferencesUtils.put(appContext, "checkTradeFlag", false);
                    callback.onAuthorized();
                }

                @Override
                public void onAccountsLoaded(List<Account> accounts) {
                    checkBioAuth();
                }
            });
        } else {
            callback.onAuthorized();
        }
    }

    /**
     * Returns the stored is_condition preference. When it is false, the policy popup is also built
     * the first time, but it is not shown here; the caller must display it.
     */
    protected boolean checkPolicyCondition() {
        boolean isCondition = (boolean) PreferencesUtils.get(appContext, "is_condition", false);

        if (!isCondition && policyPopup == null) {
            Popup.Builder builder = new Popup.Builder(this);
            builder.setCancelable(false);
            builder.setFocusable(false);
            builder.setOutsideTouchable(false);
            builder.setFullScreen(false);
            PolicyPopupView popupView = new PolicyPopupView(this);
            builder.setContentView(popupView);
            policyPopup = popupView;
            policyPopup.setIsCondition(true);
        }
        return isCondition;
    }

    /**
     * Builds a non-cancelable, dimmed two-button popup and keeps it in twoButtonPopup for the
     * subclass to configure and show; each call replaces the previous popup.
     */
    protected void initTwoButtonPopup() {
        Popup.Builder builder = new Popup.Builder(this);
        builder.setCancelable(false);
        builder.setFullScreen(false);
        builder.setOutsideTouchable(false);
        builder.setFocusable(false);
        builder.setDimBackground(true);
        TwoButtonPopupView popupView = new TwoButtonPopupView(this);
        builder.setContentView(popupView);
        twoButtonPopup = popupView;
    }

    /**
     * Here, authorized means only that the trade session is active, the same test
     * checkTradeAccount uses to skip the whole flow.
     */
    protected boolean isAccountAuthed() {
        return TimeUtils.isTradeSessionActive(appContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 comes from startBioAuth and request 17 from startAccountAuth; any non-OK
        // result from either calls onDenied.
        switch (requestCode) {
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result without data means the biometric step passed, so onAuthorized
                    // is called. An OK result whose data carries source_activity_bio_auth starts
                    // account auth with its boolean extra set to true. Any other tag produces no
                    // callback at all.
                    if (data == null) {
                        if (callback != null) callback.onAuthorized();
                    } else {
                        String sourceActivity = data.getStringExtra("source_activity");
                        if ("source_activity_bio_auth".equals(sourceActivity)) {
                            startAccountAuth(true, "source_activity_bio_auth");
                        }
                    }
                } else {
                    if (callback != null) callback.onDenied();
                }
                break;
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result without data after account auth calls onAuthorized if
                    // biometrics are enabled or bioAuthNeverAsk is set; otherwise the biometric
                    // screen starts with the source_activity_base_trade_open tag.
                    if (data == null) {
                        boolean bioAuth = (boolean) PreferencesUtils.get(appContext, "bioAuth", false);
                        boolean bioAuthNeverAsk = (boolean) PreferencesUtils.get(appContext, "bioAuthNeverAsk", false);
                        if (bioAuth || bioAuthNeverAsk) {
                            if (callback != null) callback.onAuthorized();
                        } else
                            startBioAuth("source_activity_base_trade_open");
                    } else {
                        String sourceActivity = data.getStringExtra("source_activity");
                        // Data tagged source_activity_account_auth sends the flow on to the
                        // biometric screen; other tags end without a callback.
                        if ("source_activity_account_auth".equals(sourceActivity)) {
                            startBioAuth("source_activity_base_trade");
                        }
                    }
                } else {
                    if (callback != null) callback.onDenied();
                }
                break;
        }
    }

    /**
     * Request code 16 makes onActivityResult treat the result as the biometric step; the tag
     * travels as the source_activity extra.
     */
    private void startBioAuth(String sourceActivity) {
        Intent intent = new Intent(BaseTradeActivity.this, BioAuthActivity.class);
        intent.putExtra("source_activity", sourceActivity);
        startActivityForResult(intent, 16);
    }

    /**
     * Combination instruments, and ids that yield no contract code, are skipped, as is an account
     * without a trade socket. Otherwise, pre-orders left on another instrument are reset first,
     * and then the BUY and SELL ids are registered for this exchange and instrument. Any exception
     * is printed and swallowed.
     */
    public void refreshPreOrders(String insId) {
        try {
            if (InstrumentUtils.isCombination(insId)) {
                return;
            }
            String contractCode = InstrumentUtils.getContractCode(insId);
            if (TextUtils.isEmpty(contractCode)) {
                return;
            }
            String instrumentID = InstrumentUtils.getInstrumentId(contractCode);
            String exchange = InstrumentUtils.getExchangeId(contractCode);
            TradeServerClient tradeServerClient = WebSocketManager.INSTANCE.getTDWebSocket(currentAccount);
            if (tradeServerClient != null) {
                cancelStalePreOrders(exchange, instrumentID, tradeServerClient);
                tradeServerClient.preInsertOrder("ORDER_ID_BUY", exchange, instrumentID, "BUY");
                tradeServerClient.preInsertOrder("ORDER_ID_SELL", exchange, instrumentID, "SELL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the entry point of the flow. If the user fails to load, the trade-account check
     * runs. A loaded user with an empty refresh token goes to account auth with the boolean extra
     * set to false. Any other user also goes to the trade-account check.
     */
    protected void checkAccount(TradeCallback callback) {
        this.callback = callback;
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {

            @Override
            public void onFailure() {
                checkTradeAccount();
            }

            @Override
            public void onSuccess(UserEntity2 userEntity) {
                if (TextUtils.isEmpty(userEntity.refreshToken)) {
                    startAccountAuth(false, "source_activity_base_trade");
                } else {
                    checkTradeAccount();
                }
            }
        });
    }

    /**
     * Request code 17 makes onActivityResult treat the result as the account-auth step; both
     * extras are read by AccountAuthActivity.
     */
    private void startAccountAuth(boolean shinnyCtpAuth, String sourceActivity) {
        Intent intent = new Intent(BaseTradeActivity.this, AccountAuthActivity.class);
        intent.putExtra("source_activity", sourceActivity);
        intent.putExtra("shinnyCtpAuth", shinnyCtpAuth);
        startActivityForResult(intent, 17);
    }

    /**
     * Looks up the current account's user in the shared trade data and compares each stored
     * pre-order's "exchange.instrument" key with the new one. On a mismatch, that order id is
     * re-sent with its old exchange and an empty instrument. For example, a stored BUY on X.a1
     * while refreshing X.b2 sends BUY with exchange X and instrument "". Matching or missing
     * pre-orders, or a missing user, cause no call.
     */
    private void cancelStalePreOrders(String exchange, String instrument, @NonNull TradeServerClient tradeServerClient) {
        UserEntity userEntity = dataModel.getTradeBean().getUsers().get(currentAccount.getAccountId());
        if (userEntity != null) {
            String exchangeInstrument = exchange + "." + instrument;
            PreOrderEntity preOrderEntityBuy = userEntity.getPreOrders().get("ORDER_ID_BUY");
            PreOrderEntity preOrderEntitySell = userEntity.getPreOrders().get("ORDER_ID_SELL");
            if (preOrderEntityBuy != null) {
                String preOrderInstrument = preOrderEntityBuy.getExchange_id() + "." + preOrderEntityBuy.getInstrument_id();
                if (!exchangeInstrument.equals(preOrderInstrument)) {
                    tradeServerClient.preInsertOrder("ORDER_ID_BUY", preOrderEntityBuy.getExchange_id(), "", "BUY");
                }
            }
            if (preOrderEntitySell != null) {
                String preOrderInstrument = preOrderEntitySell.getExchange_id() + "." + preOrderEntitySell.getInstrument_id();
                if (!exchangeInstrument.equals(preOrderInstrument)) {
                    tradeServerClient.preInsertOrder("ORDER_ID_SELL", preOrderEntitySell.getExchange_id(), "", "SELL");
                }
            }
        }
    }

    /**
     * Outcome of checkAccount: onAuthorized when the flow completes, and onDenied when either auth
     * screen returns a non-OK result.
     */
    public interface TradeCallback {

        void onAuthorized();

        void onDenied();
    }
}
