/*
 * Lets the user pick a trading day and lists the trade account's condition orders inserted on that
 * day. The orders come from the shared store through ManagerConditionOrderActivity.loadOrders with
 * active false. The query button shows a non-cancelable progress dialog, arms a one-shot
 * ten-second Timer and sends the day as an integer to the trade socket. A coBroadcastAction
 * broadcast whose msg is rtn_his_condition_orders cancels that timer, dismisses the dialog and
 * reloads the list. Picking a new date reloads at once from what is already stored, without
 * sending a query.
 */
package com.seltefen.futures.condition.controller;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.condition.adapter.ConditionOrderAdapter;
import com.seltefen.futures.databinding.ConditionOrderBinding3;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

/**
 * The trade account's condition orders of one day, queried from the server (qry_his_condition_order).
 * A query that gets no reply within ten seconds ends with 查询超时 (HistoryQueryTimeoutTask).
 */
public class HistoryConditionActivity extends BaseActivity {

    /**
     * Holds the pending query's ten-second timeout; the reply receiver cancels it and sets it to
     * null, and onDestroy cancels whatever is still set.
     */
    Timer timeoutTimer;
    /**
     * Built non-cancelable in initData, so the back key cannot close it and it stays up until code
     * dismisses it.
     */
    ProgressDialog progressDialog;
    private ConditionOrderBinding3 historyBinding;
    private ConditionOrderAdapter adapter;
    private Account account;
    /**
     * Starts at the current date and time; only year, month and day matter, because actionDay
     * formats it as yyyyMMdd.
     */
    private final Calendar day = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are assigned before super.onCreate so they are already set when the base activity's
        // own setup runs.
        layoutId = R.layout.activity_history_condition;
        title = "历史条件单";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        historyBinding = (ConditionOrderBinding3) binding;
        // The account is resolved once, and every list this screen shows belongs to it.
        account = WebSocketManager.INSTANCE.getTDWebSocketTraded().getAccount();
        adapter = new ConditionOrderAdapter(this, new ArrayList<>(), account);
        historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyBinding.recyclerView.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("查询中...");
        progressDialog.setCancelable(false);
        // Fills the day label and shows the orders already stored for today, before any query is
        // sent.
        showDay();
    }

    @Override
    protected void initEvents() {
        // DatePickerDialog and Calendar both count months from zero, so the month passes through
        // unchanged in both directions.
        historyBinding.actionDayText.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            day.set(year, month, dayOfMonth);
            showDay();
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show());
        historyBinding.buttonQuery.setOnClickListener(v -> {
            progressDialog.show();
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new HistoryQueryTimeoutTask(this), 10000);
            // actionDay always yields eight digits (year, month, day), which fits in an int.
            WebSocketManager.INSTANCE.getTDWebSocketTraded().queryHisConditionOrders(Integer.parseInt(actionDay()));
        });
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other messages on the same broadcast action are ignored, so only the history
                // reply ends the query.
                if (!"rtn_his_condition_orders".equals(intent.getStringExtra("msg"))) return;
                // Guards against a reply that arrives when no query is pending, for example a
                // second reply to the same query.
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                progressDialog.dismiss();
                refreshOrders();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.coBroadcastAction));
    }

    @Override
    protected void onDestroy() {
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    private String actionDay() {
        return TimeUtils.formatDate(day.getTime(), "yyyyMMdd");
    }

    private void showDay() {
        historyBinding.actionDayText.setText("交易日 " + actionDay());
        refreshOrders();
    }

    /**
     * With active false, loadOrders keeps only orders whose insert time falls on the chosen day;
     * running orders from other days are left out.
     */
    private void refreshOrders() {
        adapter.setOrders(ManagerConditionOrderActivity.loadOrders(account, actionDay(), false));
        adapter.notifyDataSetChanged();
    }
}
