/*
 * Hosts a pager with three child pages: the real account page, the simulated account page and the
 * add/edit account form. It picks which page to show from the account count, the user's login
 * state and the tab the user taps. onCreateView inflates the binding, then calls the overridden
 * showSwitchAccountPopup, which also builds the tabs and adapter, and then bindListeners.
 * onViewCreated then observes two view models: the checked account list chooses between page 0 and
 * the form at page 2, and the user account controls tab visibility and finishes the bind flow.
 * showAddAccountPage opens the form and records the current page, which switchAccountOrBind
 * restores when it closes the form.
 */
package com.seltefen.futures.me.view.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.common.view.controller.AccountSwitchFragment;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.databinding.AccountTabBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.bean.AddAccount;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;
import com.seltefen.futures.user.view.controller.BrokerListActivity;
import com.seltefen.futures.account.viewmodel.AccountCardViewModel;
import com.seltefen.futures.account.viewmodel.AccountCardViewModel.AccountCardViewModelFactory;
import com.seltefen.futures.account.viewmodel2.AccountViewModel;
import com.seltefen.futures.account.viewmodel2.AccountViewModel.AccountViewModelFactory;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.ui.popup.PopupFactory;
import com.seltefen.futureslib.ui.popup.callback.PopupCallback;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountPagerFragment extends AccountSwitchFragment {
    /**
     * Size of the latest checked-account list; 0 redirects the real tab to the form, and 20 or
     * more makes chooseBroker refuse to open the broker list.
     */
    private int accountCount;
    /**
     * Children in fixed order: 0 real AccountFragment, 1 simulated AccountFragment, 2
     * AddEditAccountFragment; several methods cast getItem results by index, so this order must be
     * kept. Null after onDestroyView.
     */
    private FragmentTabAdapter pagerAdapter;
    private AccountTabBinding binding;
    /**
     * -1 until the first user-account emission, then 0 when there is no user account and 1 when
     * there is one.
     */
    private int userState;
    /**
     * Page recorded by showAddAccountPage and restored by switchAccountOrBind; stays 0 if the form
     * was reached another way.
     */
    private int savedTabIndex;
    /**
     * True once the simulated tab was tapped with no user account and the bind screen was
     * launched.
     */
    private boolean awaitingBind;
    /**
     * True once the bind screen (request 14) has returned; cleared again in onStop.
     */
    private boolean bindReturned;

    @Override
    public void onTick() {
    }

    @Override
    public void onSymbolsUpdated() {
    }

    /**
     * Sends a switch_page analytics event and then refreshes the visible child.
     */
    @Override
    public void resumeUpdates() {
        Logger.log("accountPagerShow");
        // A failure while building or sending the event is only printed, so the refresh below
        // still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_id", "mine");
            Analytics.trackEvent("switch_page", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    protected void showSwitchAccountPopup() {
        // While the popup is showing, the real account page stops refreshing. On dismiss it
        // refreshes again at once, but only if it is visible and at least one account exists.
        popupListener = new PopupCallback() {
            @Override
            public void onShow() {
                ((AccountFragment) pagerAdapter.getItem(0)).setCanRefresh(false);
            }

            @Override
            public void onDismiss() {
                AccountFragment accountFragment = (AccountFragment) pagerAdapter.getItem(0);
                accountFragment.setCanRefresh(true);
                if (accountFragment.isVisible() && accountCount != 0)
                    accountFragment.onAccountRefreshed();
            }
        };
        super.showSwitchAccountPopup();
        accountPage = "me";
        // Resets the bind flow: the user state is unknown until the account observer first fires.
        userState = -1;
        awaitingBind = false;
        bindReturned = false;
        String[] mTitles = {"实盘", "模拟"};
        ArrayList<ITabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(mTitles[0], R.drawable.fragment_quote_tab_expand_selected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        tabEntities.add(new TabEntity(mTitles[1], R.drawable.fragment_quote_tab_expand_unselected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setCurrentTab(0);

        List<Fragment> fragments = new ArrayList<>();
        AccountFragment account = AccountFragment.newInstance(true);
        AccountFragment simAccount = AccountFragment.newInstance(false);
        AddEditAccountFragment addEditAccountFragment = AddEditAccountFragment.newInstance();
        fragments.add(account);
        fragments.add(simAccount);
        fragments.add(addEditAccountFragment);

        // With this behavior only the page in view is resumed; the other pages stay started.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AccountCardViewModelFactory factory = new AccountCardViewModelFactory();
        viewModel = new ViewModelProvider(this, factory).get(AccountCardViewModel.class);
        // Example: the list becomes empty while page 0 is shown, so the form gets a blank Account
        // with the init-account title and page 2 appears. Later a list of 3 arrives while page 2
        // is shown, so the pager returns to page 0.
        viewModel.getCheckedAccounts().observe(getViewLifecycleOwner(), accountList -> {
            accountCount = accountList.size();
            int selectedItemPosition = binding.viewPager.getCurrentItem();
            if (accountCount == 0) {
                binding.setShowAddButton(false);
                if (selectedItemPosition == 0) {
                    ((AddEditAccountFragment) pagerAdapter.getItem(2)).setAccount(new Account(), getString(R.string.account_fragment_init_account));
                    binding.viewPager.setCurrentItem(2, false);
                }
            } else {
                binding.setShowAddButton(true);
                if (selectedItemPosition == 2) {
                    binding.viewPager.setCurrentItem(0, false);
                }
            }
            switchAccountPopup.setAccounts(accountList);
            // The popup is closed when no account is left to switch to.
            if (accountList.isEmpty() && switchAccountPopup.isShow()) {
                switchAccountPopup.dismiss();
            }
        });

        AccountViewModelFactory factory1 = new AccountViewModelFactory();
        AccountViewModel accountViewModel = new ViewModelProvider(this, factory1).get(AccountViewModel.class);
        accountViewModel.getAccountLiveData().observe(getViewLifecycleOwner(), account -> {
            // After binding succeeded, move on to the simulated tab the user asked for
            if (userState == 0 && account != null && binding.tabLayout.getCurrentTab() != 1 && awaitingBind && bindReturned) {
                binding.tabLayout.setCurrentTab(1);
                binding.viewPager.setCurrentItem(1, false);
                awaitingBind = false;
                bindReturned = false;
            }
            // Updated after the check above, so the check sees the previous state.
            userState = account == null ? 0 : 1;
            binding.setShowTabs(account != null && TokenManager.INSTANCE.isVip(account.accessToken));
        });
        // The current tab is 0 right after setup, so the tabs start hidden.
        binding.setHideTabs(binding.tabLayout.getCurrentTab() == 0);
        binding.setAccount(new AddAccount());
    }

    /**
     * Forwards the refresh only to the child at the current page, and only if that child is
     * visible.
     */
    @Override
    public void onAccountRefreshed() {
        int selectedItemPosition = binding.viewPager.getCurrentItem();
        BaseControllerFragment baseControllerFragment = (BaseControllerFragment) pagerAdapter.getItem(selectedItemPosition);
        if (baseControllerFragment.isVisible()) baseControllerFragment.onAccountRefreshed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 5 is the broker list. An empty broker name closes the form; any other name opens
        // the form on a new Account carrying that broker, with the add-account title.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            String brokerName = data.getStringExtra("broker");
            if (TextUtils.isEmpty(brokerName)) {
                switchAccountOrBind();
            } else {
                Account account = new Account();
                account.setBrokerName(brokerName);
                showAddAccountPage(account, getString(R.string.account_fragment_add_account));
            }
        }
        // Request 14 is the bind screen. Marking it returned lets the account observer move to tab
        // 1 once an account arrives.
        if (requestCode == 14) {
            binding.tabLayout.setCurrentTab(0);
            bindReturned = true;
        }
    }

    private void bindListeners() {
        binding.addButton.setOnClickListener(v -> {
            // In add mode the form is open, so this button closes it; otherwise it starts choosing
            // a broker.
            if (binding.getAccount().isAddMode()) {
                switchAccountOrBind();
            } else {
                chooseBroker();
            }
        });
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: with no user account, tapping tab 1 launches the bind screen and leaves
                // the pager unchanged. With 0 accounts, tapping tab 0 shows the form at page 2.
                // Any other tap shows the page matching the tab.
                if (userState == 0 && position == 1) {
                    // The simulated tab needs a bound ID first
                    awaitingBind = true;
                    startActivityForResult(new Intent(requireActivity(), BindShinnyIdActivity.class), 14);
                } else if (accountCount == 0 && position == 0) {
                    binding.viewPager.setCurrentItem(2, false);
                } else {
                    binding.viewPager.setCurrentItem(position, false);
                }
                binding.setHideTabs(position == 0);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the real tab while accounts exist dismisses the switch popup.
                if (accountCount != 0 && position == 0) {
                    dismissSwitchAccountPopup();
                }
            }
        });
        binding.backIcon.setOnClickListener(v -> {
            MainActivity activity = (MainActivity) getActivity();
            // getActivity is null once the fragment is detached, so the drawer toggle is skipped
            // then.
            if (activity != null) {
                activity.toggleDrawer();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must exist before the next two calls, because both dereference it;
        // showSwitchAccountPopup must also run before bindListeners so the adapter and tabs are
        // set up.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_pager, container, false);
        showSwitchAccountPopup();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A returned bind only counts until the fragment next leaves the screen.
        bindReturned = false;
    }

    /**
     * Hands the name and password to the real account page's onPasswordResult.
     */
    public void setAccountFields(String accountName, String password) {
        ((AccountFragment) pagerAdapter.getItem(0)).onPasswordResult(accountName, password);
    }

    /**
     * true selects tab and page 0, false selects tab and page 1; nothing happens if already there.
     * Unlike onTabSelect, this skips the bind check and the empty-list redirect.
     */
    public void selectAccountTab(boolean real) {
        if (real) {
            if (binding.tabLayout.getCurrentTab() != 0) {
                binding.tabLayout.setCurrentTab(0);
                binding.viewPager.setCurrentItem(0, false);
            }
        } else if (binding.tabLayout.getCurrentTab() != 1) {
            binding.tabLayout.setCurrentTab(1);
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Forwards to the real account page's showWeakPasswordPopup.
     */
    public void setAccountDetails(String brokerName, String accountName) {
        ((AccountFragment) pagerAdapter.getItem(0)).showWeakPasswordPopup(brokerName, accountName);
    }

    /**
     * Closes the form: a fresh AddAccount leaves add mode, the saved page returns with animation,
     * navigation is shown and the form is cleared. Bio auth is checked only when the trade tab is
     * selected. requireActivity throws if the fragment is detached.
     */
    public void switchAccountOrBind() {
        MainActivity activity = (MainActivity) requireActivity();
        AddAccount account = new AddAccount();
        binding.setAccount(account);
        binding.viewPager.setCurrentItem(savedTabIndex);
        activity.setNavigationVisible(true);
        ((AddEditAccountFragment) pagerAdapter.getItem(2)).resetForm();
        if (activity.isTradeTabSelected()) activity.checkBioAuth();
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // After this, methods that use binding or pagerAdapter throw until onCreateView runs
        // again.
        binding = null;
        pagerAdapter = null;
        super.onDestroyView();
    }

    public void chooseBroker() {
        // At the limit, a one-button hint appears that back, drag and outside taps cannot dismiss;
        // otherwise the broker list opens with request 5, which onActivityResult handles.
        if (accountCount >= 20) {
            PopupFactory.Builder popupBuilder = new PopupFactory.Builder(getContext());
            popupBuilder.dismissOnBackPressed(false);
            popupBuilder.enableDrag(false);
            popupBuilder.hasShadowBackground(false);
            popupBuilder.dismissOnTouchOutside(false);
            popupBuilder.destroyOnDismiss(true);
            OneButtonPopupView popupView = new OneButtonPopupView(requireActivity());
            popupBuilder.asCustom(popupView);
            popupView.setHint("当前版本最多可添加20个实盘交易账户");
            popupView.show();
        } else {
            Intent intent = new Intent(requireActivity(), BrokerListActivity.class);
            intent.putExtra("broker", "");
            intent.putExtra("source", "me");
            startActivityForResult(intent, 5);
        }
    }

    /**
     * Example: called while on page 1, it saves savedTabIndex 1 and shows the form at page 2;
     * switchAccountOrBind later returns to page 1. Navigation stays hidden until then.
     */
    public void showAddAccountPage(Account account, String title) {
        MainActivity activity = (MainActivity) requireActivity();
        AddAccount addAccount = new AddAccount();
        savedTabIndex = binding.viewPager.getCurrentItem();
        addAccount.setAddMode(true);
        addAccount.setTitle(title);
        binding.setAccount(addAccount);

        ((AddEditAccountFragment) pagerAdapter.getItem(2)).setAccount(account, title);
        binding.viewPager.setCurrentItem(2, false);
        activity.setNavigationVisible(false);
    }
}
