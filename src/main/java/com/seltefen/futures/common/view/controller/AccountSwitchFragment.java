/*
 * Manages the switch-account popup shared by subclasses: showSwitchAccountPopup builds it and
 * wires its delete, switch and add actions, and it must run before dismissSwitchAccountPopup,
 * which uses the popup field it sets. A switch happens at once when the account's trade client is
 * logged in and a password is stored; otherwise a password popup leads to confirmPasswordAndLogin,
 * which records the account as pending and sends a login. onLoginSucceeded then switches only when
 * the reported broker and account ID match that pending account, and a 30-second main-thread timer
 * clears the pending account if no login result arrives. Adding an account is capped by the list
 * size and otherwise goes through a user-binding check.
 */
package com.seltefen.futures.common.view.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.common.view.ui.popup.ThreePopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.trade.ui.popup.ConfirmPasswordPopupView;
import com.seltefen.futures.trade.ui.popup.DeleteAccountPopupView;
import com.seltefen.futures.trade.ui.popup.SwitchAccountPopupView;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserCallback;
import com.seltefen.futures.user.model.db.UserRepositoryProvider;
import com.seltefen.futureslib.ui.popup.Popup;
import com.seltefen.futureslib.ui.popup.callback.DismissListener;
import com.seltefen.futureslib.util.PreferencesUtils;

public abstract class AccountSwitchFragment extends BaseControllerFragment {

    /**
     * Assigned inside showSwitchAccountPopup and null until that method runs.
     */
    protected SwitchAccountPopupView switchAccountPopup;
    /**
     * Read when showSwitchAccountPopup builds the popup, so it must be set before that call to
     * take effect.
     */
    protected DismissListener popupListener;
    /**
     * Built on the first delete request and reused for later ones.
     */
    private DeleteAccountPopupView deleteAccountPopup;
    private ConfirmPasswordPopupView confirmPasswordPopup;
    /**
     * Compared against "trade" and "me" to pick the account-count limit and the jump target.
     */
    protected String accountPage;

    /**
     * Account awaiting a login result; set by confirmPasswordAndLogin and cleared by
     * onLoginSucceeded, clearPendingAccount or the timeout.
     */
    private Account pendingAccount;

    /**
     * Bound to the main looper so the timeout clears pendingAccount on the main thread.
     */
    private final Handler pendingTimeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable clearPendingRunnable = () -> {
        pendingAccount = null;
    };

    // 绑定或切换账户弹窗
    private void switchAccountOrBind() {
        // Loads the user, then jumps straight on when the "bindShinnyId" preference is true, or
        // shows a bind popup first; a failed load shows the bind dialog instead. The jump flag is
        // true only when accountPage is "trade".
        UserRepositoryProvider.provideUserRepository().loadUser(new UserCallback() {
            @Override
            public void onSuccess(UserEntity2 user) {
                Boolean isBind = (Boolean) PreferencesUtils.get(context, "bindShinnyId", false);
                if (isBind) {
                    boolean isAccount = "trade".equals(accountPage);
                    MainActivity activity = (MainActivity) requireActivity();
                    activity.refreshMeTabAndJump(isAccount);
                } else {
                    ((MainActivity) requireActivity()).showThreeButtonBindPopup(
                            getString(R.string.bind_shinny_id_popup_view_title_switch),
                            new ThreePopupView.ThreeButtonListener() {
                                @Override
                                public void onBind() {
                                    boolean isAccount = "trade".equals(accountPage);
                                    MainActivity activity = (MainActivity) requireActivity();
                                    activity.refreshMeTabAndJump(isAccount);
                                }

                                @Override
                                public void onChange() {
                                }
                            });
                }

            }

            @Override
            public void onFailure() {
                ((MainActivity) requireActivity()).showBindDialog("多个账户切换需要绑定星联账户，确定要前往绑定吗？", accountPage);
            }
        });
    }

    /**
     * 登录回调：与待登录账户一致时切换到该账户
     */
    public void onLoginSucceeded(String brokerName, String accountId) {
        if (pendingAccount != null) {
            String pendingBroker = pendingAccount.getBrokerName();
            String pendingId = pendingAccount.getAccountId();

            // Both broker name and account ID must match; a login for any other account leaves the
            // selection untouched.
            if (brokerName.equals(pendingBroker) && accountId.equals(pendingId)) {
                switchToAccount(pendingAccount);
            }
        }
        // Cleared whether or not it matched, so the first login result consumes the pending
        // request.
        pendingAccount = null;
    }

    /**
     * 实际执行切换逻辑
     */
    private void switchToAccount(Account account) {

        String accountId = account.getAccountId();

        MainActivity activity = (MainActivity) requireActivity();
        // switchTradeAccount receives only the account ID; viewModel is set in the base class's
        // onViewCreated, so this needs the view to have been created.
        activity.switchTradeAccount(accountId);

        viewModel.markChecked(account);
    }

    /**
     * 创建切换账户弹窗
     */
    protected void showSwitchAccountPopup() {
        Popup.PopupBuilder builder = new Popup.PopupBuilder(getActivity());

        // The popup field is assigned inside setContentView, so it is non-null before the listener
        // is attached below.
        builder.setCancelable(false).setOutsideCancelable(true)
                .setCancelOnBack(false).setAnimated(true)
                .setDismissListener(popupListener)
                .setContentView(switchAccountPopup = new SwitchAccountPopupView(requireActivity()));

        switchAccountPopup.setDismissOnOutsideTouch(true);

        switchAccountPopup.setSwitchAccountListener(new SwitchAccountPopupView.AccountActionListener() {
            @Override
            public void onDelete(Account account) {
                if (deleteAccountPopup == null) {
                    Popup.PopupBuilder builder = new Popup.PopupBuilder(getContext());
                    builder.setCancelable(false).setOutsideCancelable(false)
                            .setAnimated(true)
                            .setContentView(deleteAccountPopup = new DeleteAccountPopupView(getContext()));
                }

                // Replaced on each request so the reused popup deletes the account most recently
                // chosen.
                deleteAccountPopup.setOnDeleteListener(() -> {
                    viewModel.removeAccount(account);
                });

                if (!deleteAccountPopup.isShowing()) {
                    deleteAccountPopup.display();
                }
            }

            @Override
            public void onSwitch(Account account) {
                // Returns with no action when isTraded() is true for the chosen account.
                if (account.isTraded()) return;
                TradeServerClient trade = WebSocketManager.INSTANCE.getTDWebSocket(account);
                String password = account.getAccountPassword();

                // A direct switch needs an existing client, a logged-in state and a non-empty
                // stored password; missing any one routes through the password popup.
                if (trade != null && trade.isLoggedIn() && !TextUtils.isEmpty(password)) {
                    // 同一个账户已登录，且有密码，直接切换
                    switchToAccount(account);
                } else {
                    if (confirmPasswordPopup == null) {
                        Popup.PopupBuilder builder = new Popup.PopupBuilder(getContext());
                        builder.setCancelable(true).setOutsideCancelable(false)
                                .setAnimated(true)
                                .setContentView(confirmPasswordPopup = new ConfirmPasswordPopupView(getContext()));
                        // Set once with the popup; the account comes from the popup's callback,
                        // and setAccountInfo below refreshes it before each display.
                        confirmPasswordPopup.setClickListener(confirmedAccount -> {
                            confirmPasswordAndLogin(confirmedAccount);
                        });
                    }
                    confirmPasswordPopup.setAccountInfo(account);
                    if (!confirmPasswordPopup.isShowing()) {
                        confirmPasswordPopup.display();
                    }
                }
            }

            @Override
            public void onAddAccount() {
                // The limit is 20 accounts from "me" and 21 from "trade": with 20 accounts, "me"
                // shows the hint while "trade" still proceeds; any other accountPage value never
                // hits the limit.
                if (("me".equals(accountPage) && switchAccountPopup.getAccountsNumber() >= 20)
                        || ("trade".equals(accountPage) && switchAccountPopup.getAccountsNumber() >= 21)) {
                    OneButtonPopupView oneButtonPopup = new OneButtonPopupView(requireActivity());
                    Popup.PopupBuilder builder1 = new Popup.PopupBuilder(getContext());
                    builder1.setCancelable(false).setOutsideCancelable(false).setTouchable(false)
                            .setDimBehind(false)
                            .setAnimated(true)
                            .setContentView(oneButtonPopup);
                    oneButtonPopup.setHint("当前版本最多可添加20个实盘交易账户");
                    oneButtonPopup.display();
                } else {
                    switchAccountOrBind();
                }
            }
        });
    }

    /**
     * 账户切换弹窗处于关闭状态时重新显示
     */
    protected void dismissSwitchAccountPopup() {
        // Redisplays the popup only when it is dismissed; it requires showSwitchAccountPopup to
        // have run, since it reads the field that method sets.
        if (switchAccountPopup.isDismissed()) {
            switchAccountPopup.display();
        }
    }

    /**
     * 清除待登录账户
     */
    public void clearPendingAccount() {
        pendingAccount = null;
    }

    private void confirmPasswordAndLogin(Account account) {
        // Set before the login is sent so that a success reported for this account can be matched
        // in onLoginSucceeded.
        pendingAccount = account;

        TradeServerClient trade = WebSocketManager.INSTANCE.getTDWebSocket(account);

        // A login is sent whenever a client exists: a logged-in account reaches this popup only
        // without a stored password, and its login success is what switches to it.
        if (trade != null) {
            trade.loginWithBroker(account, "login");

            // 30s 后清除待登录账户
            pendingTimeoutHandler.removeCallbacks(clearPendingRunnable);
            pendingTimeoutHandler.postDelayed(clearPendingRunnable, 30000);
        }
    }
}
