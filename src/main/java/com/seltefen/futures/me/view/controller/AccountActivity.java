/*
 * Shows the CNY funds of one trading account in a data-bound screen and keeps it current from
 * trade-data broadcasts. initData reads the account id and broker from the launching intent.
 * onResume then sets the header text, binds the account from the shared trade model, and registers
 * a local receiver that rebinds on each "TD_MESSAGE". The refresh menu item sends an account-info
 * query over the trade socket, and the other item opens a help page in SelteFenActivity.
 */
package com.seltefen.futures.me.view.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.databinding.AccountInfoBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.controller.SelteFenActivity;

public class AccountActivity extends BaseActivity {
    private AccountInfoBinding accountBinding;
    /**
     * Key into the trade model's user map and the source of the header text. It is null when the
     * launching intent lacked the extra.
     */
    private String accountId;
    private String broker;

    /**
     * Looks up the user by accountId, then that user's "CNY" account, and binds it. If either
     * lookup finds nothing, it returns and the previously bound values stay on screen.
     */
    private void getInitialDensity() {
        UserEntity userEntity = dataModel.getTradeBean().getUsers().get(accountId);
        if (userEntity == null) return;
        AccountEntity accountEntity = userEntity.getAccounts().get("CNY");
        if (accountEntity == null) return;
        accountBinding.setAccount(accountEntity);
    }

    private void updateTitle(){
        // 模拟账户显示期货公司名称，其余显示账号
        if ("快期模拟".equals(broker)) {
            accountBinding.currency.setText(broker);
        } else {
            // Every broker other than the simulation name shows the account id only in masked
            // form.
            accountBinding.currency.setText(SensitiveDataUtils.maskAccountNumber(accountId));
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The cast holds because onCreate sets layoutId to R.layout.activity_account before the
        // base class inflates it, and that layout's binding class is AccountInfoBinding.
        accountBinding = (AccountInfoBinding) binding;
        Intent intent = getIntent();
        if (intent != null) {
            accountId = intent.getStringExtra("accountId");
            broker = intent.getStringExtra("broker");
        }
    }

    /**
     * Creates and registers the trade-data receiver. Because onResume calls it, a new receiver is
     * created and registered on every resume.
     */
    protected void clearCurrentActivity() {
        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("msg");
                // Only the "TD_MESSAGE" kind triggers a rebind; other messages on the same action
                // are ignored.
                if ("TD_MESSAGE".equals(msg)) {
                    getInitialDensity();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.tdBroadcastAction));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId and title are assigned before super.onCreate so they are already in place when
        // the base class's onCreate runs.
        layoutId = R.layout.activity_account;
        title = "资金详情";
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.account_refresh:
                // Sends the query and returns at once; the screen only changes when a later
                // TD_MESSAGE broadcast makes the receiver rebind.
                WebSocketManager.INSTANCE.getTDWebSocketTraded().queryAccountInfo("qry_account_info");
                break;
            case R.id.account_explanation:
                Intent intent = new Intent(this, SelteFenActivity.class);
                intent.putExtra("url", "https://www.futures-help.example/app-explain-of-money/");
                intent.putExtra("title", "资金字段解释");
                startActivity(intent);
                break;
        }
        // Neither handled item returns true on its own; the result always comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order: header first, then the latest known data, then the receiver, so the screen is
        // filled before it starts waiting for pushes.
        updateTitle();
        getInitialDensity();
        clearCurrentActivity();
    }
}
