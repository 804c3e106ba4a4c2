/*
 * Lists trading accounts as draggable cards and routes each card action to a dialog, another
 * screen or a trade-socket call. onCreateView builds the adapter and drag helper. onViewCreated
 * then observes either all accounts or only passed ones, depending on isCtp, plus a token whose
 * VIP status decides list expansion and whether dragging is attached. Every list change goes
 * through refreshList, which the canRefresh flag blocks while a drag or scroll is in progress; a
 * finished drag saves the new card order through the card view model. Password changes are sent
 * over the account's trade socket, and popups are built once and reused.
 */
package com.seltefen.futures.me.view.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.account.viewmodel.AccountCardViewModel;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.common.view.ui.popup.BottomSelectPopupView;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.AccountInfoBinding2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.bean.AccountCardEntity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.me.view.adapter.AccountCardAdapter;
import com.seltefen.futures.me.view.adapter.WrapContentLinearLayoutManager;
import com.seltefen.futures.me.view.popup.ChangePasswordPopupView;
import com.seltefen.futures.me.view.popup.WeakPasswordPopupView;
import com.seltefen.futures.account.viewmodel2.AccountViewModel;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.Arrays;
import java.util.List;

public class AccountFragment extends BaseControllerFragment {
    private AccountInfoBinding2 binding;
    private AccountCardAdapter adapter;

    private BottomSelectPopupView selectPopup;
    private ChangePasswordPopupView changePasswordPopup;
    private WeakPasswordPopupView weakPasswordPopup;
    private TwoButtonPopupView deleteDialog;

    /**
     * Read from the "isCtp" argument that newInstance writes; it stays false if there are no
     * arguments. It chooses which list is observed, sets the binding's enabled flag, and is passed
     * to the adapter and the card filter.
     */
    private boolean isCtp;
    /**
     * False while a card is being dragged or the list is scrolling. refreshList returns early
     * while it is false, but updateAccounts still stores the new list, so the next allowed refresh
     * shows it.
     */
    private boolean canRefresh;
    /**
     * Two password-change labels; the chosen label is compared with element 0 in
     * showChangePasswordPopup to pick which socket call to make.
     */
    private String[] passwordOptions;
    /**
     * Card menu labels whose list index, 0 to 4, is the case number in onMenuItemClick, so the
     * order here and the cases there must stay in step.
     */
    private List<String> menuTitles;
    /**
     * Last account list from the observer or from saving a drag order. It is null until the first
     * delivery and is passed to filterAccountCards as it is.
     */
    private List<Account> accountList;
    /**
     * Same instance as the local viewModel1 in onViewCreated, kept so click handlers and drag
     * callbacks can reach it.
     */
    private AccountCardViewModel viewModel2;
    /**
     * Built in initDragHelper; it is attached to the RecyclerView only while the account token is
     * VIP and detached otherwise.
     */
    private ItemTouchHelper dragHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments isCtp keeps its default of false.
            isCtp = getArguments().getBoolean("isCtp");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // Both helpers need the inflated binding. initAdapter also sets canRefresh to true, and
        // the drag callbacks use the adapter it creates.
        initAdapter();
        initDragHelper();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // 释放 binding，防止内存泄漏
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 默认设置参数
        binding.setEnabled(isCtp);
        binding.setSelected(false);

        AccountCardViewModel.AccountCardViewModelFactory factory = new AccountCardViewModel.AccountCardViewModelFactory();
        // Scoped to this fragment through ViewModelProvider(this), so the same instance survives
        // view recreation but not the fragment itself.
        AccountCardViewModel viewModel1 = new ViewModelProvider(this, factory).get(AccountCardViewModel.class);
        viewModel2 = viewModel1;
        if (isCtp) {
            // Observers use the view lifecycle owner, so they stop delivering when the view is
            // destroyed.
            viewModel1.getAllAccounts().observe(getViewLifecycleOwner(), this::updateAccounts);
        } else {
            viewModel1.getPassedAccounts().observe(getViewLifecycleOwner(), this::updateAccounts);
        }

        AccountViewModel.AccountViewModelFactory factory1 = new AccountViewModel.AccountViewModelFactory();
        AccountViewModel viewModel = new ViewModelProvider(this, factory1).get(AccountViewModel.class);
        viewModel.getAccountLiveData().observe(getViewLifecycleOwner(), response -> {
            // A null response counts as non-VIP. For example, a VIP token marks the list selected,
            // expands the adapter and attaches dragging; any other token detaches the helper by
            // attaching it to null.
            boolean vip = response != null && TokenManager.INSTANCE.isVip(response.accessToken);
            binding.setSelected(vip);
            adapter.setExpanded(vip);
            // 绑定拖拽功能
            dragHelper.attachToRecyclerView(vip ? binding.recyclerView : null);
            // Rebuilds the cards in the new mode; this is still skipped if a drag or scroll has
            // cleared canRefresh.
            refreshList();
        });
    }

    @Override
    public void onAccountRefreshed() {
        // Account refreshes and resume both rebuild the list from the stored accountList rather
        // than fetching anything.
        refreshList();
    }

    @Override
    public void resumeUpdates() {
        refreshList();
    }

    @Override
    public void pauseUpdates() {
        // 什么也不做
    }

    @Override
    public void onTick() {
        // 什么也不做
    }

    @Override
    public void onSymbolsUpdated() {
        // 什么也不做
    }

    /**
     * 快期账户账户密码设置
     */
    private void showPasswordMenu(Account account) {
        // Created lazily once, while the listener and data are reset on every call, so the chosen
        // option always applies to the account passed this time.
        if (selectPopup == null) {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
            selectPopup = (BottomSelectPopupView) builder.asCustom(new BottomSelectPopupView(requireActivity()));
        }
        selectPopup.setClickListener(s -> showChangePasswordPopup(account, s));
        selectPopup.setData(Arrays.asList(passwordOptions));
        if (!selectPopup.isShowing()) selectPopup.show();
    }

    /**
     * 删除交易账户
     */
    private void showDeleteDialog(Account account) {
        // Built once so it cannot be closed by touching outside, dragging or pressing back, and it
        // is not destroyed on dismiss, so later calls reuse it with a fresh listener.
        if (deleteDialog == null) {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
            builder.dismissOnTouchOutside(false).autoDismiss(false).enableDrag(false).dismissOnBackPressed(false).isDestroyOnDismiss(false);
            deleteDialog = (TwoButtonPopupView) builder.asCustom(new TwoButtonPopupView(requireActivity()));
        }
        deleteDialog.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
            @Override
            public void onOk() {
                // Removal is left to the view model; the list updates through the observer, and
                // cancel does nothing here.
                viewModel2.removeAccount(account);
            }

            @Override
            public void onCancel() {
            }
        });
        deleteDialog.setHintTitle("确定要删除此交易账户吗？");
        if (!deleteDialog.isShowing()) deleteDialog.show();
    }

    /**
     * 基本操作
     */
    private void reconnectAccount(Account account) {
        //重新连接交易
        WebSocketManager.INSTANCE.updateTDWebSocket(account);
    }

    private void switchToAccount(Account account) {
        //切换交易账户
        String accountId = account.getAccountId();
        ((MainActivity) requireActivity()).switchTradeAccount(accountId);
        // After the activity switches accounts, the card is marked checked and the list scrolls to
        // the top.
        viewModel2.markChecked(account);
        binding.recyclerView.scrollToPosition(0);
    }

    private void toggleHidden(Account account) {
        // Flips the expanded flag and saves the account with markPassed.
        account.setExpanded(!account.isExpanded());
        viewModel2.markPassed(account);
    }

    private void toggleDefault(Account account) {
        // Flips the hidden flag and saves the account with markPassed.
        account.setHidden(!account.isHidden());
        viewModel2.markPassed(account);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The labels come from string resources, so this must run while the fragment is attached,
        // as it does from onCreateView.
        passwordOptions = new String[]{
                getResources().getString(R.string.account_fragment_change_trade_password),
                getResources().getString(R.string.account_fragment_change_account_password)
        };
        menuTitles = Arrays.asList(
                getResources().getString(R.string.account_fragment_edit_account),
                getResources().getString(R.string.account_fragment_switch_trade),
                getResources().getString(R.string.account_fragment_account_detail),
                getResources().getString(R.string.account_fragment_bank_transfer),
                getResources().getString(R.string.account_fragment_connect_check)
        );
        // Listener mapping: edit toggles hidden, selected opens the delete dialog, detail opens
        // the password menu, delete toggles expanded, and the card menu goes through
        // onMenuItemClick. Adding an account does nothing here.
        adapter = new AccountCardAdapter(new AccountCardAdapter.AccountCardListener() {
            @Override
            public void onAddAccount() {
            }//添加交易账户

            @Override
            public void onAccountEdit(Account account) {
                toggleDefault(account);
            }

            @Override
            public void onAccountSelected(Account account) {
                showDeleteDialog(account);
            }//删除

            @Override
            public void onAccountDetail(Account account) {
                showPasswordMenu(account);
            }//密码修改

            @Override
            public void onAccountDelete(Account account) {
                toggleHidden(account);
            }

            @Override
            public void onAccountMenu(Account account, View anchor) {
                // The cast assumes the anchor is a TextView, because its text is what picks the
                // action.
                onMenuItemClick(account, (TextView) anchor);
            }

            @Override
            public void onAccountsChanged() {
                Intent intent = new Intent(requireActivity(), AccountExhibitActivity.class);
                startActivity(intent);
            }//账户展示设置


            @Override
            public void onStartDrag(AccountCardAdapter.AccountCardViewHolder holder) {
                // dragHelper is assigned in initDragHelper, which runs right after initAdapter in
                // onCreateView, so it exists before any card can call this.
                dragHelper.startDrag(holder);
            }
        }, isCtp);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The first refresh is allowed only once the adapter is attached.
        canRefresh = true;
    }

    /**
     * 初始化拖拽功能
     */
    private void initDragHelper() {
        dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Any card can start a drag by long press, besides explicit startDrag calls from
                // the adapter.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                // A drop is allowed only between two non-traded cards. If either card is traded,
                // or a lookup throws (for example on a NO_POSITION of -1), result stays false and
                // the drop is refused.
                boolean result = false;
                try{
                    int dragPosition = current.getAdapterPosition();
                    int targetPosition = target.getAdapterPosition();
                    AccountCardEntity dragItem = adapter.getItem(dragPosition);
                    AccountCardEntity targetItem = adapter.getItem(targetPosition);
                    Account dragAccount = dragItem.getAccount();
                    Account targetAccount = targetItem.getAccount();
                    // 禁止交易账户跨界拖拽
                    if (dragAccount.isTraded() || targetAccount.isTraded()) {
                        result = false;
                    }else{
                        result = true;
                    }
                }catch (Exception e){}
                return result;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // At the end of a drag, refresh is re-enabled, the card's full opacity is
                // restored, and the adapter's current order is saved. The returned list is stored
                // as accountList so the next refresh keeps the new order.
                super.clearView(recyclerView, viewHolder);
                canRefresh = true;
                viewHolder.itemView.setAlpha(1.0f);
                accountList = viewModel2.saveAccounts(adapter.getCards());
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed; with swipe flags of 0, onSwiped is never
                // called.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the card live in the adapter; the order is saved only later, in clearView.
                adapter.moveItem(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Entering drag state blocks refreshes and dims the card to half opacity until
                // clearView undoes both.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    canRefresh = false;
                    viewHolder.itemView.setAlpha(0.5f);
                }
            }
        });
        // 添加滚动状态监听，控制刷新与拖拽的互斥
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滚动停止，允许刷新
                        canRefresh = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指拖动或惯性滚动中，禁止刷新
                        canRefresh = false;
                        break;
                }
            }
        });
    }

    private void refreshList(){
        try{
            // Returns without work while dragging or scrolling; the stored list is shown on the
            // next call.
            if (!canRefresh) return;

            boolean enabled = binding.getEnabled();
            // Cards are filtered from the stored list by the enabled flag and isCtp. In CTP mode
            // the summary is built from exactly the cards shown.
            List<AccountCardEntity> showCards = viewModel2.filterAccountCards(accountList, enabled, isCtp);
            adapter.updateCards(showCards);
            if (isCtp) {
                binding.setAccountInfo(viewModel2.buildAccountSummary(showCards));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 创建实例
     */
    public static AccountFragment newInstance(boolean isCtp) {
        // isCtp travels in the arguments bundle, where onCreate reads it back.
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCtp", isCtp);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 账户刷新
     */
    private void updateAccounts(List<Account> accounts) {
        try{
            // Identical lists are ignored so observer repeats cause no rebuild.
            if (viewModel2.isSameAccountList(accountList, accounts)) return;
            boolean enabled = binding.getEnabled();
            // 滚动到第0项
            if (enabled && isCtp && accounts.size() > adapter.getItemCount()) binding.recyclerView.scrollToPosition(0);
            // Stored even if the refresh below is blocked, so it is not lost.
            this.accountList = accounts;
            refreshList();
        }catch (Exception e){}
    }

    /**
     * 弹窗
     */
    public void onPasswordResult(String brokerName, String userId) {
        // Both checks can run in one call. The open change-password popup verifies first and then
        // fetches the account; the weak-password popup is dismissed before fetching.
        if (changePasswordPopup != null && changePasswordPopup.isShowing()) {
            changePasswordPopup.verifyThen(brokerName, userId, () -> fetchAccountInfo(brokerName, userId));
        }
        if (weakPasswordPopup != null && weakPasswordPopup.isShowing()) {
            weakPasswordPopup.dismissWith(() -> fetchAccountInfo(brokerName, userId));
            // The reference is dropped so the next showWeakPasswordPopup builds a new popup.
            weakPasswordPopup = null;
        }
    }

    public void showChangePasswordPopup(Account account, String option) {
        if (changePasswordPopup == null) {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
            builder.dismissOnTouchOutside(true);
            changePasswordPopup = (ChangePasswordPopupView) builder.asCustom(new ChangePasswordPopupView(requireActivity()));
        }
        // Runs on confirm; it needs a connected socket for this account and otherwise only shows a
        // toast.
        changePasswordPopup.setClickListener((oldPassword, newPassword) -> {
            TradeServerClient ws = WebSocketManager.INSTANCE.getTDWebSocket(account);
            if (ws != null && ws.isConnected()) {
                // The first option calls changePassword and caches the new password on the
                // socket's account; any other option calls changeTradingPassword with the account
                // id and "CNY".
                if (passwordOptions[0].equals(option)) {
                    ws.changePassword(newPassword, oldPassword, false);
                    if (ws.getAccount() != null) {
                        // The cached copy is updated right after sending, without waiting for a
                        // reply.
                        ws.getAccount().setAccountPassword(newPassword);
                    }
                } else {
                    ws.changeTradingPassword(newPassword, oldPassword, account.getAccountId(), "CNY");
                }
            } else {
                ToastUtils.showToast("连接断开！");
            }
        });
        changePasswordPopup.setAccount(account, option);
        if (!changePasswordPopup.isShowing()) changePasswordPopup.show();
    }

    private void openBankTransfer(Account account) {
        //跳转到银期互联
        Intent intent = new Intent(requireActivity(), BankTransferActivity.class);
        intent.putExtra("accountId", account.getAccountId());
        intent.putExtra("broker", account.getBrokerName());
        // isCtp is false only for the simulation broker name and true for any other value,
        // including a null broker.
        if ("快期模拟".equals(account.getBrokerName())) {
            intent.putExtra("isCtp", false);
        } else {
            intent.putExtra("isCtp", true);
        }
        startActivity(intent);
    }

    private void forwardToMain(Account account, String title) {
        ((MainActivity) requireActivity()).getAccountFragment().showAddAccountPage(account, title);
    }

    private void fetchAccountInfo(String brokerName, String userId) {
        // When the account is found and its socket holds an account, the socket's password is
        // copied onto it and saved with markPassed. Nothing happens otherwise.
        AccountRepositoryProvider.getAccountRepository().findAccount(brokerName, userId, new AccountCallback() {
            @Override
            public void onAccountFound(Account accountEntity2) {
                TradeServerClient ws = WebSocketManager.INSTANCE.getTDWebSocket(accountEntity2);
                if (ws != null && ws.getAccount() != null) {
                    accountEntity2.setAccountPassword(ws.getAccount().getAccountPassword());
                    viewModel2.markPassed(accountEntity2);
                }
            }

            @Override
            public void onNotFound() {
            }
        });
    }

    private void openAccountDetail(Account account) {
        //跳转到账户信息
        Intent intent = new Intent(requireActivity(), AccountActivity.class);
        intent.putExtra("accountId", account.getAccountId());
        intent.putExtra("broker", account.getBrokerName());
        startActivity(intent);
    }

    /**
     * 弹窗
     */
    public void showWeakPasswordPopup(String brokerName, String userId) {
        // The popup is created only once the account lookup succeeds. Its settings make it
        // impossible to close by touching outside, dragging or pressing back.
        AccountRepositoryProvider.getAccountRepository().findAccount(brokerName, userId, new AccountCallback() {
            @Override
            public void onAccountFound(Account accountEntity) {
                if (weakPasswordPopup == null) {
                    AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                    builder.dismissOnTouchOutside(false).autoDismiss(false).enableDrag(false).dismissOnBackPressed(false).isDestroyOnDismiss(false);
                    weakPasswordPopup = (WeakPasswordPopupView) builder.asCustom(new WeakPasswordPopupView(requireActivity()));
                }
                // The confirm handler sends changePassword with the new value, the stored old
                // password and true, then caches the new value. It needs only a socket, not a
                // connected one, and shows a toast when there is none.
                weakPasswordPopup.setClickListener(s2 -> {
                    TradeServerClient ws = WebSocketManager.INSTANCE.getTDWebSocket(accountEntity);
                    if (ws != null) {
                        ws.changePassword(s2, accountEntity.getAccountPassword(), true);
                        if (ws.getAccount() != null) {
                            ws.getAccount().setAccountPassword(s2);
                        }
                    } else {
                        ToastUtils.showToast("无法修改强密码");
                    }
                });
                weakPasswordPopup.setAccountInfo(accountEntity);
                if (!weakPasswordPopup.isShowing()) weakPasswordPopup.show();
            }

            @Override
            public void onNotFound() {
            }
        });
    }

    /**
     * 菜单项点击
     */
    private void onMenuItemClick(Account account, TextView anchor) {
        // The anchor's text is looked up in menuTitles. For example, the account-detail label is
        // at index 2 and opens AccountActivity; text that is not in the list gives -1 and matches
        // no case.
        String title = anchor.getText().toString();
        int index = menuTitles.indexOf(title);
        switch (index) {
            case 0:
                forwardToMain(account, title);
                break;
            case 1:
                switchToAccount(account);
                break;
            case 2:
                openAccountDetail(account);
                break;
            case 3:
                openBankTransfer(account);
                break;
            case 4:
                reconnectAccount(account);
                break;
        }
    }

    /**
     * Lets outside callers block or allow refreshList. A finished drag or an idle scroll sets the
     * flag back to true.
     */
    public void setCanRefresh(boolean refresh) {
        this.canRefresh = refresh;
    }
}
