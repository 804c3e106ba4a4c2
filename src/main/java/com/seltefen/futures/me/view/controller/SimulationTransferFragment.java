/*
 * Sends a fund transfer for a simulated account, with only an amount and a currency entered by the
 * user. The direction argument chooses the button label and the sign of the amount, and the
 * request goes through the trade socket client looked up for this account under a fixed broker
 * name. No account data is loaded, so all the refresh callbacks do nothing.
 */
package com.seltefen.futures.me.view.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.FragmentSimulationTransferBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;

public class SimulationTransferFragment extends BaseControllerFragment {

    /**
     * 转入 selects the bank-to-future label and 转出 negates the amount; any other value keeps the
     * other label and a positive amount.
     */
    private String transferDirection;

    private String accountId;

    private FragmentSimulationTransferBinding binding;

    /**
     * Unlike the bank variant there is no broker argument, because the broker name is fixed when
     * the client is looked up.
     */
    public static SimulationTransferFragment newInstance(String direction, String accountId) {
        SimulationTransferFragment fragment = new SimulationTransferFragment();
        Bundle args = new Bundle();
        args.putString("transferDirection", direction);
        args.putString("accountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        if ("转入".equals(transferDirection)) {
            binding.transfer.setText(getResources().getString(R.string.transfer_activity_bank_future));
        } else {
            binding.transfer.setText(getResources().getString(R.string.transfer_activity_future_bank));
        }
    }

    private void bindListeners() {
        binding.transfer.setOnClickListener(
                view -> {
                    String amount = binding.amount.getText().toString();
                    String currency = binding.currency.getText().toString();
                    try {
                        // Typing "-20" with 转出 gives abs 20, then -20; empty or non-numeric input
                        // throws and shows the amount error toast.
                        float money = Math.abs(Float.parseFloat(amount));
                        if ("转出".equals(transferDirection)) {
                            money = -money;
                        }

                        Account account = new Account();
                        account.setAccountId(accountId);
                        // The fixed broker name is what selects the socket client, together with
                        // the account id.
                        account.setBrokerName("快期模拟");
                        TradeServerClient tdWebSocket = WebSocketManager.INSTANCE.getTDWebSocket(account);
                        if (tdWebSocket != null) {
                            // Passwords are empty strings and the bank id is the constant SIM,
                            // since this screen asks for no bank details.
                            tdWebSocket.transferFunds(accountId, "", "SIM", "", currency, money);
                        } else {
                            // No client for this account means the request is not sent at all.
                            ToastUtils.showToast("转账失败！");
                        }

                    } catch (Exception e) {
                        ToastUtils.showToast("输入金额错误！");
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transferDirection = getArguments().getString("transferDirection");
            accountId = getArguments().getString("accountId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simulation_transfer, container, false);
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onSymbolsUpdated() {
    }

    /**
     * No bank or currency lists to reload here.
     */
    @Override
    public void onAccountRefreshed() {
    }

    @Override
    public void resumeUpdates() {
    }

    @Override
    public void pauseUpdates() {
    }
}
