/*
 * Base fragment that drives subclass hooks from the lifecycle and keeps the selected trade
 * account. onResume calls resumeUpdates and schedules one onTick after 5 seconds; onPause calls
 * pauseUpdates and cancels that pending tick. onViewCreated creates the view model, and for each
 * account it emits it stores either that account or a placeholder in currentAccount, then calls
 * onAccountChanged, which by default calls onAccountRefreshed. The subscription helpers join
 * symbols, adding both legs of combined symbols when they can be looked up, record the result in
 * subscribedSymbols and send it to the market-data socket.
 */
package com.seltefen.futures.common.view.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.account.viewmodel.AccountCardViewModel;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.me.model.store.Account;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 基类，复用页面刷新逻辑
 */
public abstract class BaseControllerFragment extends Fragment {

    /**
     * Application context set in the constructor, not the hosting activity.
     */
    protected Context context;

    protected DataManager dataStore;
    /**
     * Comma-separated list last sent by any of the subscription helpers.
     */
    protected String subscribedSymbols;
    /**
     * Non-null after onViewCreated, since a placeholder account stands in when none is selected.
     */
    protected Account currentAccount;
    protected AccountCardViewModel viewModel;
    /**
     * Created with no Looper argument, so it uses the Looper of the thread constructing the
     * fragment; message 1 triggers onTick.
     */
    private Handler handler = new WeakHandler(this);

    public BaseControllerFragment() {
        this.dataStore = DataManager.INSTANCE;
        this.context = BaseApplication.getAppContext();
    }

    /**
     * 账户变化时调用
     */
    protected void onAccountChanged(Account account) {
        // The default ignores the account argument; subclasses can override this to use it.
        onAccountRefreshed();
    }

    /**
     * 账户变化后调用
     */
    public abstract void onAccountRefreshed();

    public abstract void onSymbolsUpdated();

    /**
     * 页面恢复 5 秒后调用
     */
    public abstract void onTick();

    /**
     * onResume 时调用
     */
    public abstract void resumeUpdates();

    /**
     * onPause 时调用
     */
    public abstract void pauseUpdates();

    @Override
    public void onPause() {
        super.onPause();
        pauseUpdates();
        // Cancels a tick still pending from the last resume, so onTick does not run while paused.
        handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeUpdates();
        // A single delayed message: onTick runs once per resume, and nothing here schedules it
        // again.
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化 currentAccount 为“选择交易账户”状态
        currentAccount = new Account();
        currentAccount.setAccountId("选择交易账户");
        currentAccount.setBrokerName("选择交易账户");

        // 初始化 viewModel 并观察账户变化
        AccountCardViewModel.AccountCardViewModelFactory factory = new AccountCardViewModel.AccountCardViewModelFactory();
        viewModel = new ViewModelProvider(this, factory).get(AccountCardViewModel.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.getCurrentAccount().observe(getViewLifecycleOwner(), account -> {
            // A null account, or one with an empty broker name or account ID, is replaced by a
            // fresh placeholder so subclasses always receive a non-null account.
            if (account == null || TextUtils.isEmpty(account.getBrokerName()) || TextUtils.isEmpty(account.getAccountId())) {
                currentAccount = new Account();
                currentAccount.setAccountId("选择交易账户");
                currentAccount.setBrokerName("选择交易账户");
            } else {
                currentAccount = account;
            }
            onAccountChanged(currentAccount);
        });
    }

    /**
     * 关闭软键盘
     */
    protected void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            // The focused view is used only for its window token; when nothing has focus the
            // keyboard is left as is.
            View view = activity.getWindow().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 订阅一组合约
     */
    protected void subscribeSymbols(List<String> symbols) {
        // An empty list yields an empty string, which is still sent.
        subscribedSymbols = TextUtils.join(",", symbols);
        WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribedSymbols);
    }

    /**
     * 订阅单个合约，组合合约同时订阅其两腿
     */
    protected void subscribeSymbol(String symbol) {

        // Example: a combined symbol X with legs L1 and L2 is subscribed as "X,L1,L2"; if no entry
        // is found for X, only "X" is sent.
        if (InstrumentUtils.isCombineSymbol(symbol)) {
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(symbol);
            if (searchEntity != null) {
                String leg1Symbol = searchEntity.getLeg1_symbol();
                String leg2Symbol = searchEntity.getLeg2_symbol();
                symbol = symbol + "," + leg1Symbol + "," + leg2Symbol;
            }
        }

        subscribedSymbols = symbol;
        WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribedSymbols);
    }

    /**
     * 订阅合约组
     * 增加子合约的处理
     */
    protected void subscribeSymbolsWithLegs(List<String> symbols) {

        List<String> subscribeList = new ArrayList<>();
        for (String symbol : symbols) {
            subscribeList.add(symbol);
            // The symbol itself is already added, so continue skips only its legs. Example: ["S",
            // "X"] with X combining L1 and L2 becomes "S,X,L1,L2"; duplicates are not removed.
            if (InstrumentUtils.isCombineSymbol(symbol)) {
                SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(symbol);
                if (searchEntity == null) {
                    continue;
                }
                String leg1Symbol = searchEntity.getLeg1_symbol();
                String leg2Symbol = searchEntity.getLeg2_symbol();

                subscribeList.add(leg1Symbol);
                subscribeList.add(leg2Symbol);
            }
        }

        subscribedSymbols = TextUtils.join(",", subscribeList);
        WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribedSymbols);
    }

    /**
     * 静态 Handler
     */
    static class WeakHandler extends Handler {
        /**
         * Holds the fragment weakly so a pending message does not keep it reachable; after it is
         * collected, messages are dropped.
         */
        WeakReference<BaseControllerFragment> controllerRef;

        WeakHandler(BaseControllerFragment controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseControllerFragment controller = controllerRef.get();
            if (controller == null) return;
            if (msg.what == 1) {
                controller.onTick();
            }
        }
    }

    protected void focusAndShowKeyboard(EditText input) {
        Activity activity = getActivity();
        if (activity == null || input == null) return;

        // The keyboard is requested only when focus was actually taken.
        if (input.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
