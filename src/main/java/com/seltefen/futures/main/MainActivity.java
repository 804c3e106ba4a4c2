/*
 * Hosts the app's three main pages (market, trade, account) in a view pager driven by a bottom
 * navigation bar, plus a right-hand drawer menu of secondary screens. initData builds the pager,
 * the drawer list and the observers on the user and account data; initEvents then wires the
 * navigation, drawer and broadcast listeners, so initData must run first because initEvents uses
 * mainBinding. Local broadcasts from the market and trade connections are routed to whichever page
 * is current, and are ignored while the drawer is settling or open. Pop-ups for settlement
 * confirmation, account binding, policy consent and a wrong trading account are built lazily and
 * reused where a field holds them. Logging out clears the connection managers and stored account
 * data and returns to the login screen.
 */
package com.seltefen.futures.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.account.viewmodel2.AccountViewModel;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.chart.controller.ChartActivity;
import com.seltefen.futures.common.model.bean.eventbusbean.BindSuccessEvent;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.DatabaseCleaner;
import com.seltefen.futures.common.view.controller.AccountSwitchFragment;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.common.view.controller.BaseTradeActivity;
import com.seltefen.futures.common.view.ui.popup.FullScreenWithStatusPopupView;
import com.seltefen.futures.common.view.ui.popup.OneButtonPopupView;
import com.seltefen.futures.common.view.ui.popup.PolicyPopupView;
import com.seltefen.futures.common.view.ui.popup.ThreePopupView;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.condition.controller.ManagerConditionOrderActivity;
import com.seltefen.futures.ui.gesture.RecyclerTapListener;
import com.seltefen.futures.common.util.AccountSyncManager;
import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.MainDrawerBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.login.controller.LoginActivity;
import com.seltefen.futures.market.controller.MarketPagerFragment;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.market.ui.popup.SettlementPopupView;
import com.seltefen.futures.me.view.controller.AccountPagerFragment;
import com.seltefen.futures.adapter.NavigationRightAdapter;
import com.seltefen.futures.setting.bean.NavigationRightEntity;
import com.seltefen.futures.setting.controller.AboutActivity;
import com.seltefen.futures.setting.controller.CommonQuestionsActivity;
import com.seltefen.futures.setting.controller.SettingActivity;
import com.seltefen.futures.setting.controller.UserCenterActivity;
import com.seltefen.futures.position.TradePagerFragment;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.AppUtils;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseTradeActivity {

    private MainDrawerBinding mainBinding;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero means none yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Set in onResume and cleared in onPause; showSettlementPopup does nothing while this is
     * false, so a settlement that arrives in the background is shown on the next resume.
     */
    private boolean resumed;
    /**
     * False from the moment the drawer starts settling until it is fully closed; while false,
     * market and trade updates are not passed to the pages.
     */
    private boolean menuEnabled;
    /**
     * Action type from the last BindSuccessEvent, held until handlePendingActionType consumes it
     * on the next resume.
     */
    private String pendingActionType;
    private SettlementPopupView settlementPopup;
    private AccountViewModel userViewModel;
    private UserEntity2 currentUser;
    private ThreePopupView bindPopup;
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the layout id is already set when the base class runs
        // its creation steps.
        layoutId = R.layout.activity_main_drawer;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindSuccessEvent event) {
        //绑定账户成功后的操作
        pendingActionType = event.getActionType();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, first closes an open drawer and is consumed; the start drawer is
        // checked before the end drawer.
        if (mainBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        if (mainBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            mainBinding.drawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app: a press at 0 ms shows the toast, a
            // press at 1500 ms exits, but a press at 2500 ms shows the toast again and restarts
            // the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(getString(R.string.main_activity_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent rather than the one that first
        // created the activity.
        setIntent(intent);

        String instrumentId = intent.getStringExtra("instrument_id");
        if (!TextUtils.isEmpty(instrumentId)) {
            ((TradePagerFragment) pagerAdapter.getItem(1)).setInstrument(instrumentId);
            mainBinding.bottomNavigation.setSelectedItemId(R.id.trade);
        }

        String intention = intent.getStringExtra("intention");
        if (intention != null) {
            switch (intention) {
                case "jump":
                    String broker = intent.getStringExtra("broker");
                    // Selecting the me item triggers onMeTabSelected, and the broker label then
                    // chooses the account sub-tab: the fixed simulated broker label picks the
                    // false tab, any other broker picks the true tab, and the placeholder label
                    // meaning no trading account chosen leaves the tab unchanged.
                    mainBinding.bottomNavigation.setSelectedItemId(R.id.me);
                    AccountPagerFragment fragment = (AccountPagerFragment) pagerAdapter.getItem(2);
                    if ("快期模拟".equals(broker)) {
                        fragment.selectAccountTab(false);
                    } else if (!"选择交易账户".equals(broker)) {
                        fragment.selectAccountTab(true);
                    }
                    break;
                case "reset":
                    mainBinding.bottomNavigation.setSelectedItemId(R.id.market);
                    // Moves to page 0 without animation as well as resetting the nav selection.
                    mainBinding.viewPager.setCurrentItem(0, false);
                    break;
                case "logout":
                    onLogout();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Shows a settlement that was stored for the current account while the activity was
        // paused.
        showSettlementPopup(currentAccount.getAccountId());
        // Runs after the settlement check, so a pending bind action from BindSuccessEvent is
        // handled once the activity is in front again.
        handlePendingActionType();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the right-hand menu drawer is closed when the activity leaves the screen.
        if (mainBinding.drawerLayout.isDrawerVisible(Gravity.END)) {
            mainBinding.drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Called for each market broadcast; every page is cast to BaseControllerFragment, and only the
     * current page is refreshed, and only if it is visible.
     */
    public void onMarketMessage() {
        if (!menuEnabled) return;

        int currentPage = mainBinding.viewPager.getCurrentItem();
        BaseControllerFragment currentFragment = (BaseControllerFragment) pagerAdapter.getItem(currentPage);
        if (currentFragment.isVisible()) {
            currentFragment.onSymbolsUpdated();
        }
    }

    /**
     * Same routing as onMarketMessage, but for trade data, calling onAccountRefreshed on the
     * visible current page.
     */
    public void onTradeMessage() {
        if (!menuEnabled) return;

        int currentPage = mainBinding.viewPager.getCurrentItem();
        BaseControllerFragment currentFragment = (BaseControllerFragment) pagerAdapter.getItem(currentPage);
        if (currentFragment.isVisible()) {
            currentFragment.onAccountRefreshed();
        }
    }

    public void toggleDrawer() {
        if (mainBinding.drawerLayout.isDrawerVisible(Gravity.END)) {
            mainBinding.drawerLayout.closeDrawer(Gravity.END);
        } else {
            mainBinding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    protected void initData() {
        // The base class inflates the generic binding; it is cast once here and every later method
        // uses mainBinding.
        mainBinding = (MainDrawerBinding) binding;
        menuEnabled = true;

        // The order fixes the indices used throughout the class: 0 is market, 1 is trade, 2 is
        // account.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MarketPagerFragment());
        fragments.add(new TradePagerFragment());
        fragments.add(new AccountPagerFragment());

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        mainBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page alive, so getItem casts elsewhere always
        // refer to existing fragments.
        mainBinding.viewPager.setOffscreenPageLimit(2);

        ViewGroup.LayoutParams param = mainBinding.navigationRight.getLayoutParams();
        // Drawer width is 57 percent of the screen width, truncated to an int: a 1080 px wide
        // screen gives 615 px.
        param.width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.57);
        mainBinding.navigationRight.setLayoutParams(param);
        mainBinding.navigationRightList.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.navigationRightList.setItemAnimator(new DefaultItemAnimator());

        // The labels set here must match the strings the click handler in initEvents switches on,
        // since it reads the tapped view's tag.
        NavigationRightEntity option = new NavigationRightEntity();
        option.setIcon(R.drawable.activity_main_menu_setting_icon);
        option.setContent("选项设置");
        NavigationRightEntity condition = new NavigationRightEntity();
        condition.setIcon(R.drawable.activity_main_menu_condition_icon);
        condition.setContent("云条件单");
        NavigationRightEntity userCenter = new NavigationRightEntity();
        userCenter.setIcon(R.drawable.activity_main_menu_user_center_icon);
        userCenter.setContent("个人中心");
        NavigationRightEntity openAccount = new NavigationRightEntity();
        openAccount.setIcon(R.drawable.activity_main_menu_open_account_icon);
        openAccount.setContent("在线开户");
        NavigationRightEntity question = new NavigationRightEntity();
        question.setIcon(R.drawable.activity_main_menu_feedback_icon);
        question.setContent("常见问题");
        NavigationRightEntity about = new NavigationRightEntity();
        about.setIcon(R.drawable.activity_main_menu_about_icon);
        about.setContent("关于");

        List<NavigationRightEntity> items = new ArrayList<>();
        items.add(option);
        items.add(condition);
        items.add(userCenter);
        items.add(openAccount);
        items.add(question);
        items.add(about);
        NavigationRightAdapter adapter = new NavigationRightAdapter(this, items);
        mainBinding.navigationRightList.setAdapter(adapter);

        AccountViewModel.AccountViewModelFactory factory = new AccountViewModel.AccountViewModelFactory();
        userViewModel = new ViewModelProvider(this, factory).get(AccountViewModel.class);
        // A null user shows the login hint; a non-null user shows a name only if the bindShinnyId
        // preference is true. Both connection managers receive every change, including null.
        userViewModel.getAccountLiveData().observe(this, userEntity -> {
            currentUser = userEntity;
            if (userEntity == null) {
                mainBinding.userName.setText(R.string.main_activity_login_hint);
            } else {
                boolean hasShinnyBound = (boolean) PreferencesUtils.get(appContext, "bindShinnyId", false);
                if (hasShinnyBound) {
                    updateLoginName(userEntity);
                } else {
                    mainBinding.userName.setText(R.string.main_activity_login_hint);
                }
            }
            WebSocketManager.INSTANCE.onUserChange(userEntity);
            AccountSyncManager.INSTANCE.onUserChange(userEntity);
        });

        // viewModel and its account list come from the base class; each change is forwarded to
        // both managers so their connections follow the stored accounts.
        viewModel.getAllAccounts().observe(this, userEntities -> {
            WebSocketManager.INSTANCE.onAccountsChange(userEntities);
            AccountSyncManager.INSTANCE.onAccountsChange(userEntities);
        });
    }

    /**
     * Runs on each resume and resets the field to null afterwards, so each bind event acts once;
     * unknown types are dropped without effect.
     */
    private void handlePendingActionType() {
        if (pendingActionType != null) {
            switch (pendingActionType) {
                case "hint":
                    // The builder uses the application context, but the popup view itself is
                    // created with this activity.
                    AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                    builder.dismissOnBackPressed(false);
                    builder.autoFocusEditText(false);
                    builder.hasShadowBg(false);
                    builder.dismissOnTouchOutside(false);
                    builder.hasStatusBarShadow(true);
                    OneButtonPopupView hint = new OneButtonPopupView(this);
                    builder.setPopupView(hint);
                    hint.setHint("您已开通多账户使用权限，可以显示最多20个实盘交易账户");
                    hint.show();
                    break;
                case "me":
                    // "me" refreshes the account page without switching to it; "trade" below
                    // refreshes and then moves to page 2.
                    refreshMeTabAndJump(false);
                    break;
                case "toast":
                    ToastUtils.showToast("绑定成功");
                    break;
                case "trade":
                    refreshMeTabAndJump(true);
                    break;
                default:
            }
            pendingActionType = null;
        }
    }

    private void onMeTabSelected() {
        // The base class decides access; on denial the nav bar falls back to market, and on
        // success page 2 is shown.
        checkAccount(new BaseTradeActivity.TradeCallback() {
            @Override
            public void onDenied() {
                // Setting the market item fires the nav listener again, which moves the pager to
                // page 0.
                selectMarketNavItem();
            }

            @Override
            public void onAuthorized() {
                switchToTradeOrMeTab(false);
            }
        });
    }

    private void selectMarketTab() {
        mainBinding.viewPager.setCurrentItem(0, false);
    }

    private void onTradeTabSelected() {
        // Same check as onMeTabSelected, but success goes through the trading-account checks in
        // switchToTradeOrMeTab.
        checkAccount(new BaseTradeActivity.TradeCallback() {
            @Override
            public void onDenied() {
                selectMarketNavItem();
            }

            @Override
            public void onAuthorized() {
                switchToTradeOrMeTab(true);
            }
        });
    }

    private void onBindShinnyIdClicked() {
        // Three cases: a user without the bind flag gets the three-button bind popup, a user with
        // the flag gets nothing, and no user opens the bind screen tagged with source "menu".
        boolean hasShinnyBound = (boolean) PreferencesUtils.get(appContext, "bindShinnyId", false);
        if (currentUser != null) {
            if (!hasShinnyBound) {
                showThreeButtonBindPopup(getString(R.string.bind_shinny_id_popup_view_title_menu), null);
            }
        } else {
            Intent intent = new Intent(this, BindShinnyIdActivity.class);
            intent.putExtra("source", "menu");
            startActivity(intent);
        }
    }

    private void selectMarketNavItem() {
        mainBinding.bottomNavigation.setSelectedItemId(R.id.market);
    }

    private void showGuideOverlay() {
        try {
            // The overlay shows only while the "guide" preference is true; tapping either view
            // hides it and stores false, so it appears once. A failed cast of the stored value is
            // caught and logged, leaving the overlay hidden.
            boolean guide = (boolean) PreferencesUtils.get(appContext, "guide", false);
            if (guide) {
                mainBinding.group.setVisibility(View.VISIBLE);
                View.OnClickListener listener = v -> {
                    mainBinding.group.setVisibility(View.GONE);
                    PreferencesUtils.put(appContext, "guide", false);
                };
                mainBinding.guide.setOnClickListener(listener);
                mainBinding.guideLayer.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAboutPage() {
        startActivity(new Intent(MainActivity.this, AboutActivity.class));
    }

    private void openConditionOrderPage() {
        // The condition order screen opens only after policy consent, through checkPolicy.
        checkPolicy(() -> {
            startActivity(new Intent(MainActivity.this, ManagerConditionOrderActivity.class));
        });
    }

    private void openCommonQuestionsPage() {
        startActivity(new Intent(MainActivity.this, CommonQuestionsActivity.class));
    }

    private void openSjkhApp() {
        // Launches the external account-opening app if it is installed; otherwise opens its
        // download page in a browser.
        PackageManager packageManager = getPackageManager();
        String pkgName = "com.cfmmc.app.sjkh";
        Intent appIntent = packageManager.getLaunchIntentForPackage(pkgName);
        if (appIntent != null) {
            startActivity(appIntent);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appficaos.cfmmc.com/apps/download.html")));
        }
    }

    private void openSettingsPage() {
        // Request code 2 identifies the result of the settings screen.
        startActivityForResult(new Intent(MainActivity.this, SettingActivity.class), 2);
    }

    @Override
    protected void initEvents() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        registerBroadcastReceivers();

        // The listener always returns true, so the tapped item shows as selected while the account
        // check runs; a denied check moves the selection back to market.
        mainBinding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.market:
                    selectMarketTab();
                    break;
                case R.id.trade:
                    onTradeTabSelected();
                    break;
                case R.id.me:
                    onMeTabSelected();
                    break;
            }
            return true;
        });
        // An empty listener, so tapping the already selected item does not rerun the account
        // check.
        mainBinding.bottomNavigation.setOnNavigationItemReselectedListener(item -> {
        });

        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                menuEnabled = true;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Only STATE_SETTLING disables updates; dragging does not, and reaching the open
                // state does not re-enable them, so they stay off until onDrawerClosed.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    menuEnabled = false;
                }
            }
        });

        RecyclerTapListener listener = new RecyclerTapListener(mainBinding.navigationRightList, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tag is cast to String and switched on directly, so each menu item view needs
                // a non-null String tag equal to one of the six labels from initData.
                String tag = (String) view.getTag();
                switch (tag) {
                    case "选项设置":
                        openSettingsPage();
                        break;
                    case "云条件单":
                        openConditionOrderPage();
                        break;
                    case "个人中心":
                        showBindOrUserCenter();
                        break;
                    case "在线开户":
                        openSjkhApp();
                        break;
                    case "常见问题":
                        openCommonQuestionsPage();
                        break;
                    case "关于":
                        openAboutPage();
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mainBinding.navigationRightList.addOnItemTouchListener(listener);

        // Tapping the user name starts the bind flow; logout asks for confirmation through the
        // base class popup.
        mainBinding.userName.setOnClickListener(v -> onBindShinnyIdClicked());

        mainBinding.logout.setOnClickListener(v -> showLogoutPopup());

        showGuideOverlay();
    }

    /**
     * Uses the market page's current tab title; if it is empty, the favorites page is looked up by
     * type to supply a title, and nothing happens if no favorites page exists.
     */
    public void openFirstFavoriteChart(String insId) {
        MarketPagerFragment mpf = getMarketFragment();
        String pageTitle = mpf.getCurrentTabTitle();
        if (TextUtils.isEmpty(pageTitle)) {
            MarketRepositoryProvider.getRepository().findByType("FAVORITE", new MarketCallback() {
                @Override
                public void onSuccess(MarketEntity entity) {
                    String pageTitle = entity.pageTitle;
                    openChartFromFavorite(insId, pageTitle);
                }

                @Override
                public void onEmpty() {

                }
            });
        }
        else {
            openChartFromFavorite(insId, pageTitle);
        }
    }

    @Override
    protected void onLogout() {
        // The login screen is started before this activity finishes.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        // Observers are removed before the managers and database are cleared, so later changes to
        // the cleared data are no longer delivered to this activity's observers.
        userViewModel.getAccountLiveData().removeObservers(this);
        viewModel.getAllAccounts().removeObservers(this);
        AccountSyncManager.INSTANCE.clearData();
        WebSocketManager.INSTANCE.clearData();
        DatabaseCleaner.getInstance(AppDatabase.getInstance()).clearAccountAndUserData();
    }

    public void switchToTradePage() {
        // Unlike the tab handlers, this switch is animated and skips the account checks in
        // switchToTradeOrMeTab.
        mainBinding.viewPager.setCurrentItem(1);
    }

    public AccountPagerFragment getAccountFragment() {
        return (AccountPagerFragment) pagerAdapter.getItem(2);
    }

    public MarketPagerFragment getMarketFragment() {
        return (MarketPagerFragment) pagerAdapter.getItem(0);
    }

    public boolean isTradeTabSelected() {
        return mainBinding.bottomNavigation.getSelectedItemId() == R.id.trade;
    }

    /**
     * true means trade page 1, false means account page 2; the trade page is refused when the
     * current broker name is the placeholder for no trading account or the marker for a faulty
     * account.
     */
    private void switchToTradeOrMeTab(boolean toTrade) {
        if (toTrade) {
            if ("选择交易账户".equals(currentAccount.getBrokerName()) || "问题交易账户".equals(currentAccount.getBrokerName())) {

                // twoButtonPopup is created lazily by the base class and reused, so the listener
                // and texts are set again on every call.
                if (twoButtonPopup == null) {
                    initTwoButtonPopup();
                }
                twoButtonPopup.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
                    @Override
                    public void onOk() {
                        // The placeholder case sends the user to the account page to choose an
                        // account; the faulty case logs out.
                        if ("选择交易账户".equals(currentAccount.getBrokerName())) {
                            mainBinding.bottomNavigation.setSelectedItemId(R.id.me);
                        } else {
                            onLogout();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Restores the nav selection to match the page still shown: page 0 selects
                        // market, and any other page selects me.
                        int currentPage = mainBinding.viewPager.getCurrentItem();
                        if (currentPage == 0) {
                            mainBinding.bottomNavigation.setSelectedItemId(R.id.market);
                        } else if (currentPage == 2) {
                            mainBinding.bottomNavigation.setSelectedItemId(R.id.me);
                        } else {
                            mainBinding.bottomNavigation.setSelectedItemId(R.id.me);
                        }
                    }
                });

                if ("选择交易账户".equals(currentAccount.getBrokerName())) {
                    twoButtonPopup.setHintTitle("请先设定当前交易账户，选择账户点击\"切为交易\"");
                    twoButtonPopup.setOkTitle("前往设置");
                } else {
                    twoButtonPopup.setHintTitle("您当前的交易账户有问题，请退出重新登录");
                    twoButtonPopup.setOkTitle("退出登录");
                }

                // The isShowing guard stops a second show when this runs again while the popup is
                // open.
                if (!twoButtonPopup.isShowing())
                    twoButtonPopup.show();
            } else {
                mainBinding.viewPager.setCurrentItem(1, false);
            }
        } else {
            mainBinding.viewPager.setCurrentItem(2, false);
        }
    }

    public void checkPolicy(FullScreenWithStatusPopupView.ConfirmListener listener) {
        // Without consent the policy popup asks first, and confirming stores "is_condition" as
        // true before running the action; cancelling runs nothing.
        boolean isPolicy = checkPolicyCondition();
        if (!isPolicy) {
            policyPopup.setOnConfirmListener(new PolicyPopupView.PolicyClickListener() {
                @Override
                public void onConfirm() {
                    PreferencesUtils.put(appContext, "is_condition", true);
                    listener.onConfirm();
                }

                @Override
                public void onCancel() {
                }
            });
            if (!policyPopup.isShowing())
                policyPopup.show();
        } else {
            listener.onConfirm();
        }
    }

    /**
     * Returns without showing anything when paused, when uid is null, when no user is stored under
     * uid, or when that user has no pending settlement text.
     */
    public void showSettlementPopup(String uid) {
        if (!resumed) return;
        if (uid == null) return;
        UserEntity user = (UserEntity) dataModel.getTradeBean().getUsers().get(uid);
        if (user == null) return;
        String settlement = user.getSettlement();
        if (settlement == null) return;
        // The popup is built once and reused; the confirm listener is set on every call so it
        // refers to the user looked up this time.
        if (settlementPopup == null) {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(MainActivity.this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            builder.hasShadowBg(false);
            builder.autoFocusEditText(false);
            SettlementPopupView popupView = new SettlementPopupView(MainActivity.this);
            builder.setPopupView(popupView);
            settlementPopup = popupView;
        }
        settlementPopup.setOnConfirmListener(() -> {
            // Clearing the settlement text makes later calls for this user return early until a
            // new settlement arrives; the confirmation is then sent over the trade socket.
            user.setSettlement(null);
            WebSocketManager.INSTANCE.getTDWebSocketTraded().confirmSettlement();
        });
        settlementPopup.setSettlementInfo(settlement);
        if (!settlementPopup.isShowing()) {
            settlementPopup.show();
        }
    }

    /**
     * The caller then marks the account as the trading one. Its settlement may have come while it
     * was not the trading account, when TD_MESSAGE_SETTLEMENT only looked at the old one.
     */
    public void switchTradeAccount(String accountId) {
        showSettlementPopup(accountId);
    }

    /**
     * A new popup is built on every call; confirming opens the bind screen with the given source,
     * and cancelling does nothing.
     */
    public void showBindDialog(String title, String source) {
        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(this);
        builder.dismissOnBackPressed(false);
        builder.autoFocusEditText(false);
        builder.hasShadowBg(false);
        builder.dismissOnTouchOutside(false);
        builder.hasStatusBarShadow(true);
        TwoButtonPopupView popup = new TwoButtonPopupView(this);
        builder.setPopupView(popup);

        popup.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
            @Override
            public void onOk() {
                Intent intent = new Intent(MainActivity.this, BindShinnyIdActivity.class);
                intent.putExtra("source", source);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });

        popup.setHintTitle(title);
        if (!popup.isShowing())
            popup.show();
    }

    public void showThreeButtonBindPopup(String title, ThreePopupView.ThreeButtonListener listener) {
        // The popup and its click listener are created only on the first call, so the listener
        // argument passed then is the one onBind forwards to; later calls only change the title.
        // Both callers in this class pass null.
        if (bindPopup == null) {
            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
            bindPopup = new ThreePopupView(MainActivity.this);
            builder.setPopupView(bindPopup);
            bindPopup.setClickListener(new ThreePopupView.ThreeButtonListener() {
                @Override
                public void onBind() {
                    // Binding with the current user shows its name, stores the bindShinnyId flag,
                    // and thereby changes what the user observer and onBindShinnyIdClicked do
                    // afterwards.
                    updateLoginName(currentUser);

                    ToastUtils.showToast("绑定成功");
                    PreferencesUtils.put(appContext, "bindShinnyId", true);
                    if (listener != null) {
                        listener.onBind();
                    }
                }

                @Override
                public void onChange() {
                    Intent intent = new Intent(MainActivity.this, BindShinnyIdActivity.class);
                    intent.putExtra("source", "menu");
                    startActivity(intent);
                }

            });
        }

        bindPopup.setTitle(title);
        if (!bindPopup.isShowing())
            bindPopup.show();
    }

    public void setNavigationVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the bar keeps its space and the pager layout does not
        // shift.
        mainBinding.bottomNavigation.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void showBindOrUserCenter() {
        // No user leads to the bind confirmation dialog, a user without the bind flag gets the
        // three-button popup, and a bound user opens the user center.
        boolean hasShinnyBound = (boolean) PreferencesUtils.get(appContext, "bindShinnyId", false);
        if (currentUser != null) {
            if (!hasShinnyBound) {
                showThreeButtonBindPopup(getString(R.string.bind_shinny_id_popup_view_title_user_center), null);
            } else {
                startActivity(new Intent(MainActivity.this, UserCenterActivity.class));
            }
        } else {
            showBindDialog("您还未绑定信易账户，确定要前往绑定吗？", "menu");
        }
    }

    private void registerBroadcastReceivers() {
        // quoteReceiver and tradeReceiver are fields of the base class; both are registered with
        // the local broadcast manager for the application's market and trade actions.
        quoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("msg");
                if ("MD_MESSAGE".equals(message)) {
                    onMarketMessage();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(quoteReceiver, new IntentFilter(BaseApplication.mdBroadcastAction));

        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("msg");
                // Every trade broadcast carries its kind in the "msg" extra; a missing value is
                // ignored.
                if (message == null) return;
                switch (message) {
                    case "TD_MESSAGE":
                        onTradeMessage();
                        break;
                    case "TD_MESSAGE_LOGIN_SUCCEED": {
                        // Only pages 1 and 2 are cast to AccountSwitchFragment; on the market page
                        // a login result is not passed on.
                        int currentPage = mainBinding.viewPager.getCurrentItem();
                        if (currentPage != 0) {
                            AccountSwitchFragment fragment = (AccountSwitchFragment) pagerAdapter.getItem(currentPage);
                            fragment.onLoginSucceeded(intent.getStringExtra("broker"), intent.getStringExtra("id"));
                        }
                        break;
                    }
                    case "TD_MESSAGE_SETTLEMENT":
                        // Checks the current trading account only, which is why switchTradeAccount
                        // repeats the check for a newly chosen account.
                        showSettlementPopup(currentAccount.getAccountId());
                        break;
                    case "TD_MESSAGE_WEAK_PASSWORD": {
                        // Weak-password and account-change results always go to the account page
                        // at index 2, whichever page is current.
                        AccountPagerFragment accountPagerFragment = (AccountPagerFragment) pagerAdapter.getItem(2);
                        accountPagerFragment.setAccountDetails(intent.getStringExtra("broker"), intent.getStringExtra("id"));
                        break;
                    }

                    case "TD_MESSAGE_LOGIN_FAIL":
                    case "TD_MESSAGE_LOGIN_TIMEOUT": {
                        // Failures and timeouts both clear the account the current page was
                        // switching to, again skipping the market page.
                        int currentPage = mainBinding.viewPager.getCurrentItem();
                        if (currentPage != 0) {
                            AccountSwitchFragment fragment = (AccountSwitchFragment) pagerAdapter.getItem(currentPage);
                            fragment.clearPendingAccount();
                        }
                        break;
                    }

                    case "TD_MESSAGE_CHANGE_SUCCESS": {
                        AccountPagerFragment accountPagerFragment = (AccountPagerFragment) pagerAdapter.getItem(2);
                        accountPagerFragment.setAccountFields(intent.getStringExtra("broker"), intent.getStringExtra("id"));
                        break;
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.tdBroadcastAction));
    }

    private void updateLoginName(UserEntity2 userEntity) {
        // A token that cannot be obtained shows the login hint; otherwise the name falls back from
        // username to mobile to email, so an empty username with a mobile set shows the mobile,
        // and all three empty shows an empty string.
        JwtAccessTokenEntity token = TokenManager.INSTANCE.getAccessToken(userEntity.accessToken);
        if (token == null) {
            mainBinding.userName.setText(R.string.main_activity_login_hint);
        } else {
            String showName = token.getUsername();
            if (TextUtils.isEmpty(showName))
                showName = token.getMobile();
            if (TextUtils.isEmpty(showName))
                showName = token.getEmail();
            if (TextUtils.isEmpty(showName))
                showName = "";
            mainBinding.userName.setText(showName);
        }
    }

    public void refreshMeTabAndJump(boolean jump) {
        // The account page is told to choose a broker first; 500 ms later the pager moves to page
        // 2 if jump is true, with animation. Handler() takes the calling thread's looper, which
        // here is the main thread via onResume.
        AccountPagerFragment fragment = (AccountPagerFragment) pagerAdapter.getItem(2);
        fragment.chooseBroker();
        new Handler().postDelayed(() -> {
            if (jump) mainBinding.viewPager.setCurrentItem(2);
        }, 500);
    }

    private void openChartFromFavorite(String insId, String title) {
        // The favorites list with that title provides the instrument list passed to the chart
        // screen along with the chosen id; request code 4 marks its result, and a missing list
        // shows a toast instead.
        MarketRepositoryProvider.getRepository().findByTitle(title, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity entity) {
                Intent intent = new Intent(MainActivity.this, ChartActivity.class);
                intent.putExtra("instrument_id", insId);
                intent.putExtra("ins", entity.insList);
                intent.putExtra("title", title);
                startActivityForResult(intent, 4);
            }

            @Override
            public void onEmpty() {
                ToastUtils.showToast("无法获取自选列表");
            }
        });
    }

}
