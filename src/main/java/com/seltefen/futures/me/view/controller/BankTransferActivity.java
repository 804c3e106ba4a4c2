/*
 * Hosts three pager pages for one account: transfer in, transfer out and transfer history.
 * onCreate reads the account id, broker and isCtp from the intent before super.onCreate, and
 * initData uses isCtp to choose real or simulation transfer pages. A local receiver passes each
 * "TD_MESSAGE" to whichever pages are visible. The refresh menu item, in CTP mode only, queries
 * the trade socket and marks both transfer pages for a forced refresh.
 */
package com.seltefen.futures.me.view.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.databinding.TabPagerBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BankTransferActivity extends BaseActivity {

    private TabPagerBinding tabPagerBinding;
    private FragmentTabAdapter pagerAdapter;

    private String accountId;
    private String broker;
    /**
     * False when the extra is absent; openers pass false for the simulation broker.
     */
    private boolean isCtp;

    @Override
    protected void initEvents() {
        tabPagerBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Switching tabs jumps the pager straight to the matching page without animation.
                tabPagerBinding.viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("msg");
                if ("TD_MESSAGE".equals(msg)) {
                    // Pages 0 and 1 are BankTransferFragment only in CTP mode, so the casts are
                    // guarded by isCtp; page 2 is the history page in both modes.
                    if (isCtp) {
                        BankTransferFragment transferIn = (BankTransferFragment) pagerAdapter.getItem(0);
                        // Only visible pages are told to refresh.
                        if (transferIn.isVisible()) {
                            transferIn.onAccountRefreshed();
                        }
                        BankTransferFragment transferOut = (BankTransferFragment) pagerAdapter.getItem(1);
                        if (transferOut.isVisible()) {
                            transferOut.onAccountRefreshed();
                        }
                    }
                    TransferHistoryFragment history = (TransferHistoryFragment) pagerAdapter.getItem(2);
                    if (history.isVisible()) {
                        history.onAccountRefreshed();
                    }
                }
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.tdBroadcastAction));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_bank_transfer;
        title = "银期转账";
        // Intent extras are read before super.onCreate so initData already sees isCtp when it
        // builds the pages.
        Intent intent = getIntent();
        if (intent != null) {
            accountId = intent.getStringExtra("accountId");
            broker = intent.getStringExtra("broker");
            isCtp = intent.getBooleanExtra("isCtp",false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_transfer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.account_refresh:
                if (isCtp) {
                    // A temporary Account holding only the id and broker is built to look up this
                    // account's trade socket.
                    Account account = new Account();
                    account.setAccountId(accountId);
                    account.setBrokerName(broker);
                    TradeServerClient ws = WebSocketManager.INSTANCE.getTDWebSocket(account);
                    if (ws != null) {
                        // The query is sent first, and both transfer pages are flagged to force a
                        // refresh. Without a socket, nothing happens.
                        ws.queryAccountInfo("qry_account_register");
                        //刷新界面
                        BankTransferFragment transferIn = (BankTransferFragment) pagerAdapter.getItem(0);
                        transferIn.setForceRefresh(true);
                        BankTransferFragment transferOut = (BankTransferFragment) pagerAdapter.getItem(1);
                        transferOut.setForceRefresh(true);
                    }
                }
                break;
        }
        // The result always comes from the superclass, including for the handled refresh item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        tabPagerBinding = (TabPagerBinding) binding;

        // 设置 tab_layout 数据
        String[] tab_titles = new String[]{"资金转入", "资金转出", "转账记录"};
        ArrayList<ITabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < tab_titles.length; i++) {
            tabs.add(new TabEntity(tab_titles[i], R.drawable.fragment_quote_tab_expand_selected_icon,
                    R.drawable.fragment_quote_tab_expand_unselected_icon));
        }
        tabPagerBinding.tabLayout.setTabData(tabs);
        tabPagerBinding.tabLayout.setCurrentTab(0);
        // 设置 view_pager 数据
        List<Fragment> fragments = new ArrayList<>();

        if (isCtp) {
            BankTransferFragment transferIn = BankTransferFragment.newInstance("转入", accountId, broker);
            BankTransferFragment transferOut = BankTransferFragment.newInstance("转出", accountId, broker);
            fragments.add(transferIn);
            fragments.add(transferOut);
        } else {
            SimulationTransferFragment transferIn = SimulationTransferFragment.newInstance("转入", accountId);
            SimulationTransferFragment transferOut = SimulationTransferFragment.newInstance("转出", accountId);
            fragments.add(transferIn);
            fragments.add(transferOut);
        }

        TransferHistoryFragment history = TransferHistoryFragment.newInstance(accountId);
        fragments.add(history);

        // With this behavior only the current page is resumed; the others stay started but not
        // resumed.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments);
        tabPagerBinding.viewPager.setAdapter(pagerAdapter);
        // The pager starts on page 0 without animation, matching setCurrentTab(0) above.
        tabPagerBinding.viewPager.setCurrentItem(0, false);
    }

}
