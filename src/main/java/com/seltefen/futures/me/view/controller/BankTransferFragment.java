/*
 * Lets the user move funds between a bank and a futures account for one account and broker, with
 * the direction fixed by the fragment arguments. Bank names, bank ids and the currency choices are
 * loaded from the data store's user entry when account data refreshes, then offered in popups
 * anchored under their text views. The transfer button reads every input, signs the amount by
 * direction and sends the request through the trade socket client found for this account.
 * initViews must run before onAccountRefreshed, because it creates the lists and map that the
 * loaders and popups share.
 */
package com.seltefen.futures.me.view.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.tradebean.BankEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.common.view.ui.popup.ListPopupView;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.databinding.FragmentCtpTransferBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankTransferFragment extends BaseControllerFragment {

    /**
     * Compared with 转入 to pick the button label and with 转出 to make the amount negative; any other
     * value, including null, gets the future-to-bank label and a positive amount.
     */
    private String transferDirection;

    private String accountId;

    private String broker;

    private FragmentCtpTransferBinding binding;

    /**
     * When true, the next onAccountRefreshed reloads banks and currencies even if they are already
     * filled; set from outside through setForceRefresh.
     */
    private boolean forceRefresh;

    /**
     * Maps a bank's display name to its id, so the name shown in bankText can be turned back into
     * an id. Two banks with the same name leave one key holding the last id seen, while bankNames
     * still lists both.
     */
    private Map<String, String> bankIds;

    private List<String> bankNames;

    private List<String> accountNames;

    private ListPopupView bankPopup;

    private ListPopupView accountPopup;

    /**
     * The values travel in the argument Bundle so they are still there when the system recreates
     * the fragment; onCreate reads them back under the same keys.
     */
    public static BankTransferFragment newInstance(String direction, String accountId, String broker) {
        BankTransferFragment fragment = new BankTransferFragment();
        Bundle args = new Bundle();
        args.putString("transferDirection", direction);
        args.putString("accountId", accountId);
        args.putString("broker", broker);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every onCreateView, so a recreated view starts with empty collections and gets
     * reloaded on the next refresh.
     */
    private void initViews() {
        forceRefresh = false;
        bankIds = new HashMap<>();
        bankNames = new ArrayList<>();
        accountNames = new ArrayList<>();

        if ("转入".equals(transferDirection)) {
            binding.transferButton.setText(getResources().getString(R.string.transfer_activity_bank_future));
        } else {
            binding.transferButton.setText(getResources().getString(R.string.transfer_activity_future_bank));
        }
    }

    private void bindListeners() {
        binding.bankText.setOnClickListener(
                view -> {
                    // 暂无 is the text the loaders set when they found no banks, so there is nothing
                    // to pick.
                    if ("暂无".equals(binding.bankText.getText().toString()))
                        return;

                    // The popup is built once and reused; the listener and data are set again on
                    // every click so it always shows the current bankNames.
                    if (bankPopup == null) {
                        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(requireActivity());
                        builder.hasShadowBg(false);
                        builder.atView(binding.bankText);
                        ListPopupView popupView = new ListPopupView(requireActivity());
                        builder.asCustom(popupView);
                        bankPopup = popupView;
                    }
                    bankPopup.setItemSelectListener((position, text) -> binding.bankText.setText(text));
                    bankPopup.setStringData(bankNames);
                    bankPopup.show();
                }
        );

        binding.currencyText.setOnClickListener(
                view -> {
                    // Same placeholder rule as the bank picker, applied to the currency list.
                    if ("暂无".equals(binding.currencyText.getText().toString()))
                        return;

                    if (accountPopup == null) {
                        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(requireActivity());
                        builder.hasShadowBg(false);
                        builder.atView(binding.currencyText);
                        ListPopupView popupView = new ListPopupView(requireActivity());
                        builder.asCustom(popupView);
                        accountPopup = popupView;
                    }
                    accountPopup.setItemSelectListener((position, text) -> binding.currencyText.setText(text));
                    accountPopup.setStringData(accountNames);
                    accountPopup.show();
                }
        );

        binding.transferButton.setOnClickListener(
                view -> {
                    String bankName = binding.bankText.getText().toString();
                    String bankId = bankIds.get(bankName);
                    String futurePassword = binding.futurePasswordInput.getText().toString();
                    String bankPassword = binding.bankPasswordInput.getText().toString();
                    String amount = binding.amountInput.getText().toString();
                    String currency = binding.currencyText.getText().toString();

                    // This broker is refused before any input is checked.
                    if ("simnow".equals(broker)) {
                        ToastUtils.showToast("不支持，请到simnow官网出入金");
                        return;
                    }
                    if ("暂无".equals(bankName) || "暂无".equals(currency)) {
                        ToastUtils.showToast("银行或币种信息缺失，尝试点击右上角刷新按钮");
                        return;
                    }

                    try {
                        // The sign comes only from the direction, never from the typed text: "-50"
                        // with 转出 gives abs 50, then -50. Empty or non-numeric text makes
                        // parseFloat throw, which the catch below turns into the amount error
                        // toast.
                        float money = Math.abs(Float.parseFloat(amount));
                        if ("转出".equals(transferDirection)) {
                            money = -money;
                        }

                        // A fresh Account carrying only the id and broker name is passed to
                        // getTDWebSocket to find the client for this account.
                        Account account = new Account();
                        account.setAccountId(accountId);
                        account.setBrokerName(broker);
                        TradeServerClient tdWebSocket = WebSocketManager.INSTANCE.getTDWebSocket(account);
                        if (tdWebSocket != null) {
                            // bankId comes from the name currently shown in bankText; the
                            // passwords are passed exactly as typed.
                            tdWebSocket.transferFunds(accountId, futurePassword, bankId, bankPassword, currency, money);
                        } else {
                            ToastUtils.showToast("转账失败！");
                        }

                    } catch (Exception e) {
                        ToastUtils.showToast("输入金额错误！");
                    }
                }
        );
    }

    /**
     * Looks up this account's user entry. A missing entry returns early and leaves the lists and
     * text as they were; otherwise both collections are cleared and refilled in the iteration
     * order of getBanks().values(), and the first bank is preselected. Any exception, such as a
     * missing trade bean, is printed and swallowed.
     */
    private void loadBanks() {
        try {
            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(accountId);
            if (userEntity == null)
                return;

            bankIds.clear();
            bankNames.clear();
            for (BankEntity bank : userEntity.getBanks().values()) {
                bankNames.add(bank.getName());
                bankIds.put(bank.getName(), bank.getId());
            }

            if (bankNames.isEmpty()) {
                binding.bankText.setText("暂无");
            } else {
                binding.bankText.setText(bankNames.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keys of the user's accounts map become the currency choices; the first key is
     * preselected and an empty map shows 暂无, which disables the picker and the transfer.
     */
    private void loadAccounts() {
        try {
            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(accountId);
            if (userEntity == null)
                return;

            accountNames.clear();
            accountNames.addAll(userEntity.getAccounts().keySet());

            if (accountNames.isEmpty()) {
                binding.currencyText.setText("暂无");
            } else {
                binding.currencyText.setText(accountNames.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transferDirection = getArguments().getString("transferDirection");
            accountId = getArguments().getString("accountId");
            broker = getArguments().getString("broker");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate first so initViews and bindListeners can reach the bound views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ctp_transfer, container, false);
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

    @Override
    public void onAccountRefreshed() {
        // Lists are reloaded only while empty or when forced, so later refreshes keep the user's
        // current picks. An empty list is retried on every refresh until data arrives.
        if (bankNames.isEmpty() || forceRefresh) {
            loadBanks();
        }

        if (accountNames.isEmpty() || forceRefresh) {
            loadAccounts();
            // The flag is cleared only here, after both reloads have run.
            forceRefresh = false;
        }
    }

    @Override
    public void resumeUpdates() {
        // Resuming runs the same conditional reload as a refresh.
        onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
