/*
 * Shows a bottom popup that lists accounts and lets the user switch to one, delete one, or tap the
 * footer button to add one, reporting each choice to an AccountActionListener. setAccounts
 * reorders the incoming list and, once onCreate has built the adapter, pushes it to that adapter.
 * The popup and its adapter share one accounts list. editMode is read when the popup is created
 * and again on every row bind, so it should be set before the popup is created. Row click handlers
 * look up the account by the row's position at click time.
 */
package com.seltefen.futures.trade.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SwitchAccountPopupView extends BottomPopupView {

    /**
     * Application context from BaseApplication, used only to build the LinearLayoutManager.
     */
    private Context appContext;
    /**
     * Created by the first setAccounts call, then cleared and refilled in place, so the adapter
     * keeps pointing at the same instance; null until then.
     */
    private List<Account> accounts;
    /**
     * Changing this after onCreate leaves the footer as it was and affects only rows bound
     * afterwards.
     */
    private boolean editMode;
    private AccountListAdapter accountListAdapter;
    private AccountActionListener listener;

    public SwitchAccountPopupView(@NonNull Context context) {
        super(context);
        this.appContext = BaseApplication.getAppContext();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Returns 0 before setAccounts has ever been called.
     */
    public int getAccountsNumber() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView logoutView = findViewById(R.id.logout);
        RecyclerView recyclerView = findViewById(R.id.rv);
        // If setAccounts has not run yet this passes null, and getItemCount reports 0 until
        // updateAccounts supplies a list.
        accountListAdapter = new AccountListAdapter(accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setAdapter(accountListAdapter);
        // INVISIBLE rather than GONE keeps the footer's space in the layout when it is not in edit
        // mode.
        if (editMode) {
            logoutView.setVisibility(View.VISIBLE);
            logoutView.setOnClickListener(v -> {
                // With no listener the click is ignored and the popup stays open.
                if (listener == null) return;
                // The listener call is handed to dismissWith instead of being made directly.
                dismissWith(() -> listener.onAddAccount());
            });
        } else {
            logoutView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * True only while the popup is hidden and holds at least one account, so it returns false for
     * a showing popup even if it has accounts.
     */
    public boolean hasAccounts() {
        return !isShowing() && accounts != null && !accounts.isEmpty();
    }

    /**
     * newAccounts must not be null, because the for-each would throw. Accounts are copied into the
     * field's own list, which is reused.
     */
    public void setAccounts(List<Account> newAccounts) {
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        accounts.clear();
        // If several accounts match the fixed broker name, only the last one is kept. Example: [A,
        // S, B] with S matching gives [S, A, B] when S.isTraded() and [A, B, S] otherwise.
        Account simulatedAccount = null;
        for (Account account : newAccounts) {
            if ("\u5feb\u671f\u6a21\u62df".equals(account.getBrokerName())) {
                simulatedAccount = account;
            } else {
                accounts.add(account);
            }
        }
        // The simulated account goes first when it is the active one, last otherwise
        if (simulatedAccount != null) {
            if (simulatedAccount.isTraded()) {
                accounts.add(0, simulatedAccount);
            } else {
                accounts.add(simulatedAccount);
            }
        }
        // Before onCreate there is no adapter, and onCreate later picks up the same list.
        if (accountListAdapter != null) {
            accountListAdapter.updateAccounts(accounts);
        }
    }

    public void setSwitchAccountListener(AccountActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_switch_account;
    }

    /**
     * Inner class, so rows can use the popup's editMode, listener, getResources and dismissWith.
     */
    class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
        /**
         * Hides the popup's field of the same name, so bind and the click handlers read this
         * reference.
         */
        List<Account> accounts;

        public AccountListAdapter(List<Account> accounts) {
            this.accounts = accounts;
        }

        public void updateAccounts(List<Account> accounts) {
            this.accounts = accounts;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return accounts == null ? 0 : accounts.size();
        }

        @NonNull
        @Override
        public SwitchAccountPopupView.AccountListAdapter.AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_view_switch_account, parent, false);
            final AccountViewHolder holder = new AccountViewHolder(item);
            // Listeners are attached once per holder and look up the account when clicked, so a
            // recycled holder acts on its current row.
            holder.setClickListeners();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SwitchAccountPopupView.AccountListAdapter.AccountViewHolder holder, int position) {
            holder.bind(position);
        }

        class AccountViewHolder extends RecyclerView.ViewHolder {

            public AccountViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void setClickListeners() {
                itemView.findViewById(R.id.broker_account).setOnClickListener(v -> {
                    int position = getLayoutPosition();
                    Account account = accounts.get(position);
                    if (listener == null) return;
                    dismissWith(() -> listener.onSwitch(account));
                });
                // Delete calls the listener without dismissing the popup and without changing the
                // list here.
                itemView.findViewById(R.id.delete).setOnClickListener(v -> {
                    int position = getLayoutPosition();
                    Account account = accounts.get(position);
                    if (listener == null) return;
                    listener.onDelete(account);
                });
            }

            public void bind(int position) {
                // Out-of-range or null entries leave the row showing whatever it last held.
                if (position < 0 || position >= accounts.size()) return;
                Account account = accounts.get(position);
                if (account == null) return;
                TextView brokerAccount = itemView.findViewById(R.id.broker_account);
                String accountType = account.getBrokerName();
                // Three label forms. Rows matching the first fixed name show the name alone. Rows
                // matching the second show the name, a space and the account id, e.g. id 123 gives
                // "<name> 123". Any other row gets the text built by SensitiveDataUtils.
                if ("\u5feb\u671f\u6a21\u62df".equals(account.getBrokerName())) {
                    brokerAccount.setText(accountType);
                } else if ("\u4fe1\u6613\u8d26\u6237".equals(account.getBrokerName())) {
                    brokerAccount.setText(String.format("%s %s", accountType, account.getAccountId()));
                } else {
                    String label = SensitiveDataUtils.formatAccountLabel(accountType, account.getAccountId());
                    brokerAccount.setText(label);
                }
                ImageView delete = itemView.findViewById(R.id.delete);
                // This id is taken from the Material library's R class, not the app's own R.
                ImageView selected = itemView.findViewById(com.google.android.material.R.id.selected);
                View divider24 = itemView.findViewById(R.id.divider24);
                // Every branch sets the background, text colour and all three views, because
                // recycled rows would otherwise keep the previous row's state. The traded account
                // in edit mode is shown as selected with no delete button.
                if (editMode && account.isTraded()) {
                    itemView.setBackgroundColor(getResources().getColor(R.color.switch_account_popup_view_item_selected_background));
                    brokerAccount.setTextColor(getResources().getColor(R.color.switch_account_popup_view_item_selected_text));
                    divider24.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    selected.setVisibility(View.VISIBLE);
                } else {
                    itemView.setBackgroundColor(getResources().getColor(R.color.switch_account_popup_view_item_background));
                    brokerAccount.setTextColor(getResources().getColor(R.color.switch_account_popup_view_item_text));
                    // In edit mode every non-traded row can be deleted except the one with the
                    // first fixed broker name.
                    if (editMode && !"\u5feb\u671f\u6a21\u62df".equals(account.getBrokerName())) {
                        divider24.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.VISIBLE);
                    } else {
                        delete.setVisibility(View.GONE);
                        divider24.setVisibility(View.GONE);
                    }
                    selected.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * onSwitch and onAddAccount are called after the popup is dismissed. onDelete is called while
     * it stays open.
     */
    public interface AccountActionListener {
        /**
         * Receives the account at the clicked row's position in the adapter's list.
         */
        void onSwitch(Account account);

        /**
         * Receives the account whose delete button was tapped; the list is left unchanged.
         */
        void onDelete(Account account);

        void onAddAccount();
    }
}
