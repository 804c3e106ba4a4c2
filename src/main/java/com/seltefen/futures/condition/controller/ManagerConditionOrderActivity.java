/*
 * Shows the trade account's condition orders: every running ("live") or paused ("suspend") one
 * plus any inserted today, newest first, read from DataManager's stored condition-order data. The
 * list reloads on each resume and whenever a coBroadcastAction broadcast carries
 * rtn_condition_orders. The favorites are requested from the market repository through a
 * ManagerConditionOrderListener, and updateInsList stores them as instrument ids. The 新建 item
 * offers those favorites by name and opens ConditionOrderActivity with the chosen id. loadOrders
 * is static and shared with HistoryConditionActivity, which passes active false.
 */
package com.seltefen.futures.condition.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionOrderEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionUserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.condition.adapter.ConditionOrderAdapter;
import com.seltefen.futures.databinding.ConditionOrderBindingImpl;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The trade account's cloud condition orders: running and paused ones plus today's others. A row
 * tap expands it for cancel and pause/resume. The menu creates an order for a favorite instrument
 * or opens the history.
 */
public class ManagerConditionOrderActivity extends BaseActivity {

    private ConditionOrderBindingImpl managerBinding;
    private ConditionOrderAdapter adapter;
    private Account account;
    /**
     * Favorite instrument ids in list order; while this list is empty, 新建 shows a toast instead of
     * a picker.
     */
    private final List<String> insList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_manager_condition_order;
        title = "云条件单";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        managerBinding = (ConditionOrderBindingImpl) binding;
        account = WebSocketManager.INSTANCE.getTDWebSocketTraded().getAccount();
        adapter = new ConditionOrderAdapter(this, new ArrayList<>(), account);
        // A row click hands its position to the adapter as the selected row.
        adapter.setOnItemClickListener(adapter::setSelectedPosition);
        managerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        managerBinding.recyclerView.setAdapter(adapter);
        MarketRepositoryProvider.getRepository().findByTitle("自选", new ManagerConditionOrderListener(this));
    }

    @Override
    protected void initEvents() {
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The list is rebuilt from the stored data, not from the intent; any other message
                // is ignored.
                if ("rtn_condition_orders".equals(intent.getStringExtra("msg"))) refreshOrders();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.coBroadcastAction));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list current again after returning from
        // ConditionOrderActivity or the history screen.
        refreshOrders();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 and 2 are the values onOptionsItemSelected matches on.
        menu.add(0, 1, 0, "新建").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 2, 0, "历史").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            if (insList.isEmpty()) {
                ToastUtils.showToast("自选列表为空，去添加自选");
            } else {
                List<String> names = new ArrayList<>();
                // Names are built in insList order, so the picked position indexes insList
                // directly.
                for (String id : insList) names.add(InstrumentUtils.getInsName(id));
                ConditionOrderActivity.showList(toolbar, names, (position, text) -> {
                    Intent intent = new Intent(this, ConditionOrderActivity.class);
                    intent.putExtra("instrument_id", insList.get(position));
                    startActivity(intent);
                });
            }
        } else if (item.getItemId() == 2) {
            startActivity(new Intent(this, HistoryConditionActivity.class));
        }
        // Handled items still fall through to the base implementation, whose return value is
        // passed on.
        return super.onOptionsItemSelected(item);
    }

    /** The favorites ("自选") offered when creating an order. */
    void updateInsList(String list) {
        insList.clear();
        // "a,b" becomes [a, b]; the isEmpty check keeps a null or empty string from adding
        // anything, since splitting "" would add one blank id.
        if (!TextUtils.isEmpty(list)) insList.addAll(Arrays.asList(list.split(",")));
    }

    private void refreshOrders() {
        // Today's date with active true: running and paused orders from any day, plus every order
        // inserted today.
        adapter.setOrders(loadOrders(account, TimeUtils.formatDate(new Date(), "yyyyMMdd"), true));
        adapter.notifyDataSetChanged();
    }

    /**
     * The account's stored condition orders inserted on day (yyyyMMdd), plus the running and
     * paused ones when active is set; newest first.
     */
    static List<ConditionOrderEntity> loadOrders(Account account, String day, boolean active) {
        List<ConditionOrderEntity> orders = new ArrayList<>();
        // Orders are keyed under the account's row id; with no entry for it, the result is an
        // empty list.
        ConditionUserEntity user = DataManager.INSTANCE.getConditionOrderBean().getUsers().get(account.getAccountRowId());
        if (user == null) return orders;
        for (ConditionOrderEntity order : user.getCondition_orders().values()) {
            boolean running = "live".equals(order.getStatus()) || "suspend".equals(order.getStatus());
            String insertDay;
            try {
                // insert_date_time is taken as epoch seconds and multiplied by 1000 for Date, so
                // "1700000000" becomes 1700000000000 ms, formatted in the device's default time
                // zone. A null or non-numeric value throws NumberFormatException.
                insertDay = TimeUtils.formatDate(new Date(Long.parseLong(order.getInsert_date_time()) * 1000), "yyyyMMdd");
            } catch (NumberFormatException e) {
                // An empty day never equals a yyyyMMdd string, so such an order is listed only
                // when active is set and it is running.
                insertDay = "";
            }
            // Each stored order is checked once, so one that is both running and inserted on the
            // day still appears only once.
            if ((active && running) || day.equals(insertDay)) orders.add(order);
        }
        // Sorts in descending order of insert_date_time compared as strings, with null becoming
        // "null"; this matches numeric order only for values of equal length, since "999" sorts
        // above "1000".
        Collections.sort(orders, (a, b) -> String.valueOf(b.getInsert_date_time()).compareTo(String.valueOf(a.getInsert_date_time())));
        return orders;
    }
}
