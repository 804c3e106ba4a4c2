/*
 * Drives the trading board for one selected instrument: it shows the live quote and account funds,
 * lets the user set a price mode or a concrete price and a volume through custom keypads, and
 * turns buy, sell and close taps into limit orders sent over the trade WebSocket. Quotes are read
 * from the shared dataStore and redrawn by onSymbolsUpdated, while onAccountRefreshed redraws
 * funds, the alive-order badge, pre-orders and the position-dependent button labels. The close
 * buttons read the strings that updatePositionDisplay and updatePriceTexts write into their text
 * views, so those labels also act as state. A close that lacks free volume first cancels the alive
 * close orders and parks the new order in pendingOrderTask, which the next account refresh runs.
 * EventBus events switch the instrument, apply settings changes and hide the keypads.
 */
package com.seltefen.futures.position;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.a.websocket.TradeServerClient;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.common.model.bean.eventbusbean.DismissKeyboardEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.InsertOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.MaxVolumeEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.ReverseOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.ReversePriceEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchInsEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchMD5Event;
import com.seltefen.futures.common.model.bean.eventbusbean.UpdateInsertBoardEvent;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.view.controller.AccountSwitchFragment;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.common.view.controller.BaseTradeActivity;
import com.seltefen.futures.common.view.ui.popup.ListPopupView;
import com.seltefen.futures.condition.controller.ConditionOrderActivity;
import com.seltefen.futures.databinding.TradeOrderBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.controller.SearchActivity;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.keyboard.dialog.PriceKeyboardDialog;
import com.seltefen.futures.keyboard.dialog.VolumeKeyboardDialog;
import com.seltefen.futures.setting.controller.SubSettingActivity;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futures.trade.ui.popup.InsertOrderPopupView;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.ConnectionStatus;
import com.seltefen.futureslib.ui.popup.PopupCreator.Builder;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.ObjectCloner;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Pager fragment that puts an order form above four child pages (positions, alive orders, all
 * orders, trades). The account it trades for is the inherited currentAccount, and every quote,
 * position and order lookup goes through the inherited dataStore, keyed by that account's id.
 */
public class TradePagerFragment extends AccountSwitchFragment {
    /**
     * Set in onCreateView. All listeners and event handlers reach views only through this binding,
     * and the binding also carries quote, account, pre-order and flag variables for the layout.
     */
    private TradeOrderBinding binding;
    private BaseTradeActivity tradeActivity;
    /**
     * Quote-level id of the instrument on the board. It stays empty until setInstrument runs, and
     * several actions return early or show a toast while it is empty.
     * InstrumentUtils.toTradeSymbol derives the key used for positions and pre-orders from it.
     */
    private String instrumentId;
    /**
     * Six quote cells and their price labels. selectPriceItem pairs the two lists by index, so
     * both lists must keep the same order.
     */
    private List<View> priceViews;
    private List<TextView> priceTexts;
    /**
     * Ten depth cells and their price labels, paired by index in the same way as the quote cells.
     */
    private List<TextView> tabTexts;
    private List<View> tabViews;
    /**
     * Custom keypads bound to the price and volume fields. They are built in
     * showSwitchAccountPopup, and the system soft keyboard is turned off for both fields.
     */
    private PriceKeyboardDialog priceKeyboard;
    private VolumeKeyboardDialog volumeKeyboard;
    private FragmentTabAdapter pagerAdapter;
    /**
     * When true, insertOrder shows a confirmation popup before sending. Starts from the
     * "orderConfirm" preference (default true) and is replaced whenever an InsertOrderEvent
     * arrives.
     */
    private boolean insertPopupEnabled;
    /**
     * True lets updatePositionDisplay rewrite the close button for a two-sided position to the
     * "锁仓状态" chooser text. False keeps a close direction that the user or a SwitchInsEvent has
     * picked. It is also cleared while a confirmation popup is open and set again on cancel or
     * after a direct send.
     */
    private boolean positionNeedsRefresh = true;
    /**
     * Deferred close order that is built after its blocking alive close orders are cancelled.
     * onAccountRefreshed runs it on each refresh until it reports success. While it is non-null,
     * submitOrders refuses another deferred close.
     */
    private Callable<Boolean> pendingOrderTask;
    /**
     * When true, tapping the instrument name cannot change the instrument, and a SwitchInsEvent
     * only adds a subscription. The value is persisted under "tradeInsLocked".
     */
    private boolean instrumentLocked = false;

    /**
     * Wires every click, touch, text and focus listener and registers this fragment with EventBus.
     * It has to run after showSwitchAccountPopup, because it calls volumeKeyboard.setmListener and
     * the touch handlers use both keypads, which that method creates. The lint suppression covers
     * the two touch listeners that consume events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        EventBus.getDefault().register(this);

        binding.accountText.setOnClickListener(v -> dismissSwitchAccountPopup());

        binding.instrumentText.setOnClickListener(v -> {
            // While the instrument is locked, the picker does not open at all.
            if (instrumentLocked) {
                ToastUtils.showToast("当前合约已锁定");
                return;
            }

            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // The search list comes from the market screen's current tab title. An empty title
                // falls back to loading the favorite list through FavoriteLoadCallback.
                String insList = activity.getMarketFragment().getCurrentTabTitle();
                if (TextUtils.isEmpty(insList)) {
                    MarketRepositoryProvider.getRepository().findByType("FAVORITE", new FavoriteLoadCallback(this));
                } else {
                    openSearch(insList);
                }

            }
        });

        // The tab strip and the pager update each other both ways: a tab tap jumps the pager
        // without animation, and a page change moves the tab highlight.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.settingView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SubSettingActivity.class);
            // The submenu choice travels as a string extra for SubSettingActivity.
            intent.putExtra("子菜单类型", "交易设置");
            startActivity(intent);
        });

        binding.conditionOrderView.setOnClickListener(v -> {
            // Condition orders and the chart page both need a chosen instrument, so an empty id
            // only shows a toast.
            if (TextUtils.isEmpty(instrumentId)) {
                ToastUtils.showToast("请选择合约");
                return;
            }

            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // The condition-order screen is opened only from inside the callback handed to
                // checkPolicy, never directly from the click.
                activity.checkPolicy(() -> {
                    final Intent intent = new Intent(activity, ConditionOrderActivity.class);
                    intent.putExtra("instrument_id", instrumentId);
                    startActivity(intent);
                });
            }
        });

        binding.instrumentPageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(instrumentId)) {
                ToastUtils.showToast("请选择合约");
                return;
            }

            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.openFirstFavoriteChart(instrumentId);
            }
        });

        //加
        binding.priceAddView.setOnClickListener(v -> adjustPrice(true));

        //减
        binding.priceSubtractView.setOnClickListener(v -> adjustPrice(false));

        //手数加
        binding.volumeAddView.setOnClickListener(v -> adjustVolume(true));

        //手数减
        binding.volumeSubtractView.setOnClickListener(v -> adjustVolume(false));

        // Handles the touch itself so that the custom price keypad replaces the system keyboard.
        // On ACTION_DOWN the field takes focus and selects all of its text, so the next key
        // replaces it. A lone "-" is the exception: the cursor goes to the end of it instead.
        binding.priceEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.priceEdit.requestFocus();
                String text = binding.priceEdit.getText().toString();
                if ("-".equals(text)) {
                    binding.priceEdit.setSelection(text.length());
                } else {
                    binding.priceEdit.setSelection(0,text.length());
                }

                //在不显示的时候调用弹出，在已经显示的时候不调用
                if (!priceKeyboard.isShowing()) {
                    priceKeyboard.show();
                }

            }

            // Returning true consumes every touch action, so the EditText's own cursor placement
            // never runs. The selection set above is the one that holds.
            return true;
        });

        binding.volumeEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Same pattern as the price field: focus, select the whole volume so typing
                // overwrites it, then show the volume keypad if it is not already up.
                binding.volumeEdit.requestFocus();
                //手数默认选择
                binding.volumeEdit.setSelection(0, binding.volumeEdit.getText().length());
                //在不显示的时候调用弹出，在已经显示的时候不调用
                if (!volumeKeyboard.isShowing()) {
                    volumeKeyboard.show();
                }
            }

            return true;
        });

        binding.priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the price field, whether typed, a mode name, a stepped value or a
                // picked depth price, redraws the buy, sell and close price labels from the
                // current quote.
                updatePriceTexts(getCurrentQuote());
            }
        });

        // Focus only toggles the selected state of the surrounding layout, so the focused field is
        // highlighted. DismissKeyboardEvent clears focus, which removes the highlight.
        binding.priceEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.priceLayout.setSelected(true);
            } else {
                binding.priceLayout.setSelected(false);
            }
        });

        binding.volumeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.volumeLayout.setSelected(true);
            } else {
                binding.volumeLayout.setSelected(false);
            }
        });

        // The volume keypad's own plus and minus keys reuse adjustVolume, so they follow the same
        // floor at 1 as the on-screen buttons.
        volumeKeyboard.setmListener(new VolumeKeyboardDialog.OnAddSubtractListener() {
            @Override
            public void onAdd() {
                adjustVolume(true);
            }

            @Override
            public void onSubtract() {
                adjustVolume(false);
            }
        });

        // Toggles the lock, swaps the icon and persists the new state. showSwitchAccountPopup
        // restores that state the next time the view is created.
        binding.lockImage.setOnClickListener(v -> {
            if (instrumentLocked) {
                binding.lockImage.setImageResource(R.drawable.fragment_trade_pager_unlocked_icon);
                instrumentLocked = false;
                ToastUtils.showToast("当前合约已解锁");
            } else {
                binding.lockImage.setImageResource(R.drawable.fragment_trade_pager_locked_icon);
                instrumentLocked = true;
                ToastUtils.showToast("当前合约已锁定");
            }

            PreferencesUtils.put(context, "tradeInsLocked", instrumentLocked);
        });

        //买
        binding.buyView.setOnClickListener(v -> {
            // A buy opens long at the price shown on the buy button, and a sell opens short at the
            // sell button's price.
            placeOrder(true);
        });

        //卖
        binding.sellView.setOnClickListener(v -> {
            placeOrder(false);
        });

        // Both close buttons share closePosition, which tells them apart by view id.
        binding.closeView.setOnClickListener(this::closePosition);

        binding.closeAskView.setOnClickListener(this::closePosition);

        // Tapping a quote cell copies that cell's price into the price field and highlights it.
        // The other quote cells lose their highlight, but the depth cells keep theirs.
        binding.quotePriceLayout1.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout1, priceViews, priceTexts));
        binding.quotePriceLayout2.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout2, priceViews, priceTexts));
        binding.quotePriceLayout3.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout3, priceViews, priceTexts));
        binding.quotePriceLayout4.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout4, priceViews, priceTexts));
        binding.quotePriceLayout5.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout5, priceViews, priceTexts));
        binding.quotePriceLayout6.setOnClickListener(v -> selectPriceItem(binding.quotePriceLayout6, priceViews, priceTexts));

        // Depth cells behave the same way, but they only deselect within their own ten-cell list.
        binding.depthLayout1.setOnClickListener(v -> selectPriceItem(binding.depthLayout1, tabViews, tabTexts));
        binding.depthLayout2.setOnClickListener(v -> selectPriceItem(binding.depthLayout2, tabViews, tabTexts));
        binding.depthLayout3.setOnClickListener(v -> selectPriceItem(binding.depthLayout3, tabViews, tabTexts));
        binding.depthLayout4.setOnClickListener(v -> selectPriceItem(binding.depthLayout4, tabViews, tabTexts));
        binding.depthLayout5.setOnClickListener(v -> selectPriceItem(binding.depthLayout5, tabViews, tabTexts));
        binding.depthLayout6.setOnClickListener(v -> selectPriceItem(binding.depthLayout6, tabViews, tabTexts));
        binding.depthLayout7.setOnClickListener(v -> selectPriceItem(binding.depthLayout7, tabViews, tabTexts));
        binding.depthLayout8.setOnClickListener(v -> selectPriceItem(binding.depthLayout8, tabViews, tabTexts));
        binding.depthLayout9.setOnClickListener(v -> selectPriceItem(binding.depthLayout9, tabViews, tabTexts));
        binding.depthLayout10.setOnClickListener(v -> selectPriceItem(binding.depthLayout10, tabViews, tabTexts));
    }

    /**
     * Reports whether the current account's trade socket is connected. When WebSocketManager has
     * no socket for the account, the method returns true.
     */
    private boolean isTdConnected() {
        TradeServerClient tradeWebSocket = WebSocketManager.INSTANCE.getTDWebSocket(currentAccount);
        return tradeWebSocket != null ? tradeWebSocket.isConnected() : true;
    }

    /**
     * Writes the account label and then redraws the pre-orders for the account. Two special broker
     * names are shown as they are, and any other account shows its account id after
     * maskAccountNumber has run on it.
     */
    private void updateAccountInfo() {
        String userId = currentAccount.getBrokerName();
        String subTitle;
        if ("选择交易账户".equals(userId)) {
            subTitle = "选择交易账户";
        } else if ("快期模拟".equals(userId)) {
            subTitle = "快期模拟";
        } else {
            userId = currentAccount.getAccountId();
            subTitle = SensitiveDataUtils.maskAccountNumber(userId);
        }

        subTitle = "资金账户：" + subTitle;
        SpannableString textSpan = new SpannableString(subTitle);
        // The prefix "资金账户：" is five characters, so the span 0..5 dims just the prefix and leaves
        // the account part in the normal color.
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#66ffffff")), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.accountText.setText(textSpan);

        // A missing user entry is passed on as null, and updatePreOrders then clears both
        // pre-orders.
        updatePreOrders(dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId()));

        tradeActivity.refreshPreOrders(instrumentId);
    }

    /**
     * Clears the selection on the position page and resets the page at index 1, which is the
     * alive-order page built with newInstance(true). Both buy/sell and close actions call it
     * before they validate input. The casts depend on the page order set in
     * showSwitchAccountPopup.
     */
    private void refreshTabFragments() {
        PositionFragment orderFragment = (PositionFragment) pagerAdapter.getItem(0);
        orderFragment.clearSelection();

        OrderFragment orderListFragment = (OrderFragment) pagerAdapter.getItem(1);
        orderListFragment.resetState();
    }

    /**
     * Sets the buy, sell and close labels from the current account's position in this instrument.
     * If there is no user entry, nothing changes. Any exception, for example a volume string that
     * does not parse, is printed and leaves the labels partly updated.
     */
    private void updatePositionDisplay() {
        try {
            String symbolId = InstrumentUtils.toTradeSymbol(instrumentId);
            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
            if (userEntity == null) {
                return;
            }

            PositionEntity positionEntity = userEntity.getPositions().get(symbolId);
            // With no position, the close button shows "先开先平", which closePosition treats as
            // "nothing to close". A combination instrument instead gets two close buttons: one
            // that sells at the sell price and one that buys at the buy price.
            if (positionEntity == null) {
                binding.buyDirectionText.setText("买多");
                binding.sellDirectionText.setText("卖空");

                if (InstrumentUtils.isCombination(symbolId)) {
                    binding.closePriceText.setText(binding.sellPriceText.getText().toString());
                    binding.closeDirectionText.setText("平多");
                    binding.closeAskPriceText.setText(binding.buyPriceText.getText().toString());
                    binding.closeAskDirectionText.setText("平空");
                    binding.closeAskLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.closePriceText.setText("先开先平");
                    binding.closeDirectionText.setText("平仓");
                    binding.closeAskLayout.setVisibility(View.GONE);
                }
                return;
            }

            // Only the no-position combination case uses the second close button, so it is hidden
            // as soon as a position exists.
            binding.closeAskLayout.setVisibility(View.GONE);
            int volumeLong = Integer.parseInt(positionEntity.getVolume_long());
            int volumeShort = Integer.parseInt(positionEntity.getVolume_short());
            // Long only: extra buys add to the long side, sells offset it, and close means
            // selling, so the close price copies the sell price.
            if (volumeLong != 0 && volumeShort == 0) {
                //买持仓
                binding.buyDirectionText.setText("加多");
                binding.sellDirectionText.setText("锁仓");
                binding.closePriceText.setText(binding.sellPriceText.getText().toString());
                binding.closeDirectionText.setText("平多");
            } else if (volumeLong == 0 && volumeShort != 0) {
                //卖持仓
                binding.buyDirectionText.setText("锁仓");
                binding.sellDirectionText.setText("加空");
                binding.closePriceText.setText(binding.buyPriceText.getText().toString());
                binding.closeDirectionText.setText("平空");
            } else if (volumeLong != 0) {
                binding.buyDirectionText.setText("加多");
                binding.sellDirectionText.setText("加空");

                if (!positionNeedsRefresh) {
                    String closeLongText = binding.closeDirectionText.getText().toString();
                    if ("平多".equals(closeLongText)) {
                        binding.closePriceText.setText(binding.sellPriceText.getText().toString());
                    }

                    if ("平空".equals(closeLongText)) {
                        binding.closePriceText.setText(binding.buyPriceText.getText().toString());
                    }
                } else {
                    binding.closePriceText.setText("锁仓状态");
                    binding.closeDirectionText.setText("平仓");
                }
            } else {
                binding.buyDirectionText.setText("买多");
                binding.sellDirectionText.setText("卖空");
                binding.closePriceText.setText("先开先平");
                binding.closeDirectionText.setText("平仓");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1, which openSearch uses, is handled, and only result code 1 carries a
        // picked instrument. Picking the instrument that is already shown changes nothing.
        if (requestCode != 1) {
            return;
        }

        if (resultCode == 1) {
            if (data == null) {
                return;
            }

            String instrumentId = data.getStringExtra("instrument_id");
            if (TextUtils.isEmpty(instrumentId) || instrumentId.equals(this.instrumentId)) {
                return;
            }

            setInstrument(instrumentId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showSwitchAccountPopup has to run before setupListeners because it creates the keypads,
        // lists and pager that the listeners use.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_pager, container, false);
        showSwitchAccountPopup();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes pre-orders only when the event names both the broker and the account id of the
     * current account. Events for other accounts are ignored.
     */
    @Subscribe
    public void onEvent(MaxVolumeEvent event) {
        if (currentAccount.getBrokerName().equals(event.getBroker()) && currentAccount.getAccountId().equals(event.getAccountId())) {
            tradeActivity.refreshPreOrders(instrumentId);
        }
    }

    /**
     * 手动隐藏键盘
     */
    @Subscribe
    public void onEventKeyboard(DismissKeyboardEvent event) {
        // Each keypad is dismissed only if it exists and is showing. Clearing focus first also
        // drops the field highlight through the focus listener.
        if (priceKeyboard != null && priceKeyboard.isShowing()) {
            binding.priceEdit.clearFocus();
            priceKeyboard.dismiss();
        }
        if (volumeKeyboard != null && volumeKeyboard.isShowing()) {
            binding.volumeEdit.clearFocus();
            volumeKeyboard.dismiss();
        }
    }

    /**
     * Forces the position labels back to their default state, discarding any close direction
     * chosen earlier.
     */
    @Subscribe
    public void onEventReverse(UpdateInsertBoardEvent event) {
        positionNeedsRefresh = true;
        updatePositionDisplay();
    }

    @Subscribe
    public void onEventSetting(ReverseOrderEvent event) {
        // Both reverse settings are handed straight to the position page at index 0.
        PositionFragment orderFragment = (PositionFragment) pagerAdapter.getItem(0);
        orderFragment.setReverseConfirm(event.isReversePopup());
    }

    @Subscribe
    public void onEventSetting(ReversePriceEvent event) {
        PositionFragment orderFragment = (PositionFragment) pagerAdapter.getItem(0);
        orderFragment.setReverseOrderPrice(event.getReversePrice());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the account switch popup's list in step with the account store, and closes the
        // popup once the list becomes empty.
        viewModel.getAllAccounts().observe(getViewLifecycleOwner(), accountEntityList -> {
            switchAccountPopup.setAccounts(accountEntityList);
            if (accountEntityList.isEmpty() && switchAccountPopup.isShowing()) {
                switchAccountPopup.dismiss();
            }
        });
    }

    /**
     * Besides the inherited popup setup, this is where the board is built: it restores the saved
     * flags, fills the cell lists, creates the keypads and the four child pages, and sets the
     * tabs. It is called from onCreateView before setupListeners, and it needs binding to be set
     * already.
     */
    @Override
    protected void showSwitchAccountPopup() {
        super.showSwitchAccountPopup();

        tradeActivity = (BaseTradeActivity) requireActivity();

        accountPage = "trade";

        /* popup insert order or not */
        insertPopupEnabled = (boolean) PreferencesUtils.get(context, "orderConfirm", true);

        //是否锁定合约
        instrumentLocked = (boolean) PreferencesUtils.get(context, "tradeInsLocked", false);
        if (instrumentLocked) {
            binding.lockImage.setImageResource(R.drawable.fragment_trade_pager_locked_icon);
        } else {
            binding.lockImage.setImageResource(R.drawable.fragment_trade_pager_unlocked_icon);
        }

        // The stored "isMD5" flag, default true, feeds the binding's checkedFlagA. SwitchMD5Event
        // updates it later.
        boolean md5 = (boolean) PreferencesUtils.get(context, "isMD5", true);
        binding.setCheckedFlagA(md5);

        priceViews = Arrays.asList(binding.quotePriceLayout1, binding.quotePriceLayout2, binding.quotePriceLayout3, binding.quotePriceLayout4, binding.quotePriceLayout5, binding.quotePriceLayout6);
        priceTexts = Arrays.asList(binding.quotePriceText1, binding.quotePriceText2, binding.quotePriceText3, binding.quotePriceText4, binding.quotePriceText5, binding.quotePriceText6);

        tabViews = Arrays.asList(binding.depthLayout1, binding.depthLayout2, binding.depthLayout3, binding.depthLayout4, binding.depthLayout5, binding.depthLayout6, binding.depthLayout7, binding.depthLayout8, binding.depthLayout9, binding.depthLayout10);
        tabTexts = Arrays.asList(binding.depthPriceText1, binding.depthPriceText2, binding.depthPriceText3, binding.depthPriceText4, binding.depthPriceText5, binding.depthPriceText6, binding.depthPriceText7, binding.depthPriceText8, binding.depthPriceText9, binding.depthPriceText10);

        priceKeyboard = new PriceKeyboardDialog(context, getActivity(), binding.priceEdit);
        volumeKeyboard = new VolumeKeyboardDialog(context, getActivity(), binding.volumeEdit);

        List<Fragment> fragmentList = new ArrayList<>();

        TradeFragment tradeListFragment = new TradeFragment();
        // The page order is positions, alive orders, all orders, trades. refreshTabFragments, the
        // reverse-setting handlers and the tab badge at index 1 all rely on this order.
        OrderFragment orderListFragment = OrderFragment.newInstance(false);
        OrderFragment aliveOrderFragment = OrderFragment.newInstance(true);
        fragmentList.add(PositionFragment.newInstance());
        fragmentList.add(aliveOrderFragment);
        fragmentList.add(orderListFragment);
        fragmentList.add(tradeListFragment);

        // Only the visible child page is resumed. onAccountRefreshed also forwards refreshes only
        // to the page that is visible.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0, false);

        // The four titles match the four pages by index. Each tab uses the same pair of selected
        // and unselected icons.
        String[] tabItems = {"持仓", "挂单", "委托", "成交"};
        ArrayList<ITabEntity> tabEntities = new ArrayList<>();
        for (String tabItem:tabItems) {
            tabEntities.add(new TabEntity(tabItem, R.drawable.fragment_quote_tab_expand_selected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
        }
        binding.tabLayout.setTabData(tabEntities);

        binding.tabLayout.setCurrentTab(0);

        //价格和手数输入框获得焦点时不弹出系统软键盘
        binding.priceEdit.setShowSoftInputOnFocus(false);
        binding.volumeEdit.setShowSoftInputOnFocus(false);

    }

    /**
     * Returns the quote for the board's instrument, or a blank QuoteEntity when the id is empty or
     * no quote has arrived yet, so callers never receive null. A combination instrument's quote is
     * deep-copied before calculateCombineQuote runs, so the computed values land on the copy and
     * not on the entry kept in dataStore.
     */
    private QuoteEntity getCurrentQuote() {
        if (TextUtils.isEmpty(instrumentId)) {
            return new QuoteEntity();
        }
        Map<String, QuoteEntity> quoteEntityMap = dataStore.getRtnData().getQuotes();
        QuoteEntity quoteEntity = quoteEntityMap.get(instrumentId);
        if (quoteEntity == null) {
            quoteEntity = new QuoteEntity();
        }

        if (InstrumentUtils.isCombination(instrumentId)) {
            quoteEntity = ObjectCloner.deepCopy(quoteEntity);
            InstrumentUtils.calculateCombineQuote(quoteEntity);
        }
        return quoteEntity;
    }


    /**
     * Resolves the price field into a concrete price string. A mode name maps to a quote price,
     * and any other text is returned as typed. Returns an empty string while no instrument is
     * chosen.
     */
    private String getOrderPriceText() {
        String insId = this.instrumentId;
        if (TextUtils.isEmpty(insId)) {
            return "";
        }

        QuoteEntity quoteEntity = getCurrentQuote();

        String type = binding.priceEdit.getText().toString();
        switch (type) {
            // "挂价" takes the lower of bid1 and ask1. With bid 100 and ask 101 it returns 100.
            case "挂价":
                String bidPrice = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), insId);
                String askPrice = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), insId);

                return DecimalUtils.isLessThan(bidPrice, askPrice) ? bidPrice : askPrice;

            // "对价" takes the higher of the two. With bid 100 and ask 101 it returns 101.
            case "对价":
                String askPrice1 = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), insId);
                String bidPrice1 = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), insId);

                return DecimalUtils.isLessThan(bidPrice1, askPrice1) ? askPrice1 : bidPrice1;

            // Both "最新价" and "市价" resolve to the last price here, even though updatePriceTexts
            // shows the limit prices for "市价".
            case "最新价":
            case "市价":
                return InstrumentUtils.formatPrice(quoteEntity.getLast_price(), insId);

            default:
                return type;
        }
    }

    /**
     * Looks up the market list with this title and opens the search screen over it with request
     * code 1. The result comes back through onActivityResult. An empty lookup only shows a toast.
     */
    final void openSearch(String title) {
        MarketRepositoryProvider.getRepository().findByTitle(title, new MarketCallback() {
            @Override
            public void onEmpty() {
                ToastUtils.showToast("无法获取自选列表");
            }

            @Override
            public void onSuccess(MarketEntity marketEntity) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("ins", marketEntity.insList);
                intent.putExtra("title", title);
                intent.putExtra("source_activity", "source_activity_main_trade");
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Periodic self-check of the displayed quote. With no instrument it only logs. If the quote is
     * missing from memory, it reconnects the market socket when that socket is not OPEN and
     * resubscribes otherwise. If the quote is in memory but the binding still holds none, it
     * reruns onSymbolsUpdated.
     */
    @Override
    public void onTick() {
        Logger.log("合约详情5秒页面自检");
        String insId = instrumentId;
        if (insId == null || insId.isEmpty()) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "合约详情页刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "页面合约代码为空");
            return;
        }

        QuoteEntity quoteEntity = dataStore.getRtnData().getQuotes().get(instrumentId);
        if (quoteEntity == null) {
            if (!WebSocketManager.INSTANCE.getMDWebSocket().getReadyState().equals(ConnectionStatus.OPEN.name())) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "合约详情页刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "内存中没有数据，行情连接断开，重新连接一下，合约代码: " + instrumentId);
                WebSocketManager.INSTANCE.getMDWebSocket().reconnectNow();

            } else {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "合约详情页刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "内存中没有数据，行情没有断开，重新订阅一下，合约代码: " + instrumentId);
                WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(instrumentId);
            }
        } else if (binding.getQuoteEntity() == null) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "合约详情页刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "内存中有数据但是没有刷新成功，重新刷新一下，合约代码: " + instrumentId);
            onSymbolsUpdated();
        }
    }

    /**
     * Pushes the current quote into the binding and redraws the price labels. Nothing happens
     * without an instrument, and any exception is printed and swallowed.
     */
    @Override
    public void onSymbolsUpdated() {
        try {
            if (TextUtils.isEmpty(instrumentId)) {
                return;
            }

            QuoteEntity currentQuote = getCurrentQuote();
            binding.setQuoteEntity(currentQuote);

            updatePriceTexts(currentQuote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the buy and sell price labels from the price mode in the price field, then copies the
     * right one into the close labels. These labels are what placeOrder and closePosition read, so
     * the order price is always the text shown on the button.
     */
    private void updatePriceTexts(QuoteEntity quoteEntity) {
        String type = binding.priceEdit.getText().toString();

        switch (type) {
            // "挂价" shows bid1 on buy and ask1 on sell, so each side waits on its own side of the
            // book.
            case "挂价":
                String bidPrice = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());
                String askPrice = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                binding.buyPriceText.setText(bidPrice);
                binding.sellPriceText.setText(askPrice);
                break;

            // "对价" crosses the book: buy shows ask1 and sell shows bid1.
            case "对价":
                String askPrice1 = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bidPrice1 = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());

                binding.buyPriceText.setText(askPrice1);
                binding.sellPriceText.setText(bidPrice1);
                break;

            // "市价" shows the upper limit on buy and the lower limit on sell. With limits 110 and
            // 90, buy reads 110 and sell reads 90.
            case "市价":
                String upPrice = InstrumentUtils.formatPrice(quoteEntity.getUpper_limit(), quoteEntity.getInstrument_id());
                String lowPrice = InstrumentUtils.formatPrice(quoteEntity.getLower_limit(), quoteEntity.getInstrument_id());

                binding.buyPriceText.setText(upPrice);
                binding.sellPriceText.setText(lowPrice);
                break;

            case "最新价":
                String last = InstrumentUtils.formatPrice(quoteEntity.getLast_price(), quoteEntity.getInstrument_id());
                binding.buyPriceText.setText(last);
                binding.sellPriceText.setText(last);
                break;

            // A typed number is shown on both buttons. An empty field shows "--", which later
            // fails to parse and triggers the invalid-input toast.
            default:
                String price = TextUtils.isEmpty(type) ? "--" : type;
                binding.buyPriceText.setText(price);
                binding.sellPriceText.setText(price);
                break;
        }

        // A long close uses the sell price and a short close uses the buy price. When the second
        // close button is visible, both close prices are refreshed together.
        String text = binding.closeDirectionText.getText().toString();
        if (binding.closeAskLayout.getVisibility() == View.VISIBLE) {
            binding.closePriceText.setText(binding.sellPriceText.getText().toString());
            binding.closeAskPriceText.setText(binding.buyPriceText.getText().toString());
        } else if ("平多".equals(text)) {
            binding.closePriceText.setText(binding.sellPriceText.getText().toString());
        } else if ("平空".equals(text)) {
            binding.closePriceText.setText(binding.buyPriceText.getText().toString());
        }
    }

    /**
     * Redraws everything that depends on account data: the visible child page, the alive-order
     * badge, the CNY funds and the pre-orders. It then resets the position labels when allowed and
     * runs any pending deferred close. Any exception is printed and swallowed.
     */
    @Override
    public void onAccountRefreshed() {
        try {
            int index = binding.viewPager.getCurrentItem();
            // Only the page at the pager's current index is told, and only when it is visible.
            final BaseControllerFragment fragment = (BaseControllerFragment) pagerAdapter.getItem(index);
            if (fragment.isVisible()) {
                fragment.onAccountRefreshed();
            }

            //挂单条数
            int aliveOrderCount = 0;
            // Counts orders whose status is "ALIVE" across the account. With three alive and two
            // finished orders, the alive-order tab shows 3.
            UserEntity myOrderEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
            if (myOrderEntity != null) {
                Map<String, OrderEntity> orderEntityMap = myOrderEntity.getOrders();
                for (OrderEntity orderEntity1 : orderEntityMap.values()) {
                    if ("ALIVE".equals(orderEntity1.getStatus())) {
                        aliveOrderCount++;
                    }
                }
            }
            binding.tabLayout.setMsgCount(1, aliveOrderCount);

            //账户资金
            AccountEntity defaultData;
            // Funds come from the "CNY" account entry. Without a user entry, a blank AccountEntity
            // is bound instead.
            if (myOrderEntity != null) {
                defaultData = myOrderEntity.getAccounts().get("CNY");
            } else {
                defaultData = new AccountEntity();
            }
            binding.setAccountEntity(defaultData);

            updatePreOrders(myOrderEntity);

            if (positionNeedsRefresh) {
                updatePositionDisplay();
            }
            // The deferred close runs on the disk I/O executor, and this method waits for its
            // result. On true the labels are reset and the task is dropped. On false it stays and
            // is tried again on the next refresh.
            if (pendingOrderTask != null) {
                Future<Boolean> future = AppExecutors.getInstance().getDiskIO().submit(pendingOrderTask);
                try {
                    if (future.get()) {
                        positionNeedsRefresh = true;
                        updatePositionDisplay();
                        pendingOrderTask = null;
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes insId the board's instrument, writes its two-part name, resets price and volume, and
     * redraws the position labels and pre-orders. An empty id only shows a toast.
     */
    public void setInstrument(String insId) {
        if (TextUtils.isEmpty(insId)) {
            ToastUtils.showToast("无效合约");
            return;
        }

        this.instrumentId = insId;

        String nameId = InstrumentUtils.getInstrumentName(insId);
        String contId = " " + InstrumentUtils.getInstrumentCode(insId);
        String insName = nameId + contId;
        // The code part and its leading space get a dim color and a 12dp size. With a
        // two-character name and a six-character code, insName is nine characters long and the
        // spans cover indexes 2 to 9.
        SpannableString textSpan = new SpannableString(insName);
        ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.parseColor("#66ffffff"));
        AbsoluteSizeSpan absSize = new AbsoluteSizeSpan(12, true);
        textSpan.setSpan(foreColor, nameId.length(), insName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(absSize, nameId.length(), insName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.instrumentText.setText(textSpan);

        //默认显示“对价”
        binding.priceEdit.setText("对价");
        binding.priceEdit.setSelection(2);
        binding.volumeEdit.setText("1");
        binding.volumeEdit.setSelection(1);

        updatePositionDisplay();

        tradeActivity.refreshPreOrders(instrumentId);
    }

    /**
     * Switches the board to the event's instrument and can preset a close. An empty id is ignored.
     */
    @Subscribe
    public void onEvent(SwitchInsEvent event) {
        String instrument_id = event.getInstrument_id();
        if (TextUtils.isEmpty(instrument_id)) {
            return;
        }

        //锁定合约
        if (instrumentLocked) {
            // While locked, the new instrument is only subscribed alongside the current one, as a
            // comma-joined list, and the board stays put.
            if (!instrument_id.equals(instrumentId)) {
                //锁定当前合约后添加合约，不进行合约更换
                subscribeSymbol(instrumentId + "," + instrument_id);
            }
            return;
        }

        // A real switch subscribes, sets the instrument and binds a blank quote until data
        // arrives, which onTick then checks for. Sending the instrument that is already shown
        // skips this step.
        if (!instrument_id.equals(instrumentId)) {
            subscribeSymbol(instrument_id);
            setInstrument(instrument_id);
            binding.setQuoteEntity(new QuoteEntity());
        }

        String position_direction = event.getPosition_direction();
        String position_volume = event.getPosition_volume();
        // When the event carries both a close direction and a volume, those values are written
        // into the close label and volume field. positionNeedsRefresh is cleared so
        // updatePositionDisplay keeps that direction.
        if (!TextUtils.isEmpty(position_direction) && !TextUtils.isEmpty(position_volume)) {
            positionNeedsRefresh = false;
            binding.closeDirectionText.setText(position_direction);
            binding.volumeEdit.setText(position_volume);
            binding.volumeEdit.setSelection(position_volume.length());

            updatePositionDisplay();
        }
    }

    @Subscribe
    public void onEventSetting(SwitchMD5Event event) {
        boolean md5 = event.isMD5();
        binding.setCheckedFlagA(md5);
    }

    /**
     * Runs when the page is shown. It redraws the account label, resets the position-label mode,
     * redraws the quote and account data, subscribes the instrument and records a page-switch
     * event. The analytics call's exceptions are swallowed.
     */
    @Override
    public void resumeUpdates() {
        Logger.log("tradePagerShow");
        updateAccountInfo();
        positionNeedsRefresh = true;
        onSymbolsUpdated();
        onAccountRefreshed();
        subscribeSymbol(instrumentId);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_id", "trade");
            Analytics.trackEvent("switch_page", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 交易设置弹框事件接收
     */
    @Subscribe
    public void onEventSetting(InsertOrderEvent event) {
        this.insertPopupEnabled = event.isInsertPopup();
    }

    @Override
    public void pauseUpdates() {

    }

    /**
     * Opens a position at the price on the buy or sell button. The price and volume are validated
     * first, and input that fails to parse only shows a toast.
     */
    private void placeOrder(boolean isLongPosition) {
        refreshTabFragments();

        String symbolId = InstrumentUtils.toTradeSymbol(instrumentId);
        if (TextUtils.isEmpty(symbolId)) {
            ToastUtils.showToast("合约不支持");
            return;
        }

        // insId here holds the price text from the matching button, not an instrument id.
        String insId = isLongPosition ? binding.buyPriceText.getText().toString() : binding.sellPriceText.getText().toString();
        String volText = binding.volumeEdit.getText().toString();
        if (insId.length() == 0) {
            ToastUtils.showToast("价格不能为空");
            return;
        }
        if (".".equals(insId)) {
            ToastUtils.showToast("价格输入不合法");
            return;
        }
        if (volText.length() == 0) {
            ToastUtils.showToast("手数不能为空");
            return;
        }

        try {
            int vol = Integer.parseInt(volText);
            // "--" or any other non-numeric label throws NumberFormatException and ends in the
            // invalid-input toast.
            double price = Double.parseDouble(insId);
            String exchangeId = InstrumentUtils.getExchangeId(symbolId);

            String instrumentId = InstrumentUtils.getInstrumentId(symbolId);
            if (isLongPosition) {
                // Opening orders carry no today or history split, so insertOrder skips the
                // free-volume check and sends one "OPEN" order.
                insertOrder(exchangeId, instrumentId, "BUY", "买入，开仓", "", "", "OPEN", "", "", vol, 0, 0, price);
            } else {
                insertOrder(exchangeId, instrumentId, "SELL", "卖出，开仓", "", "", "OPEN", "", "", vol, 0, 0, price);
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * Copies the price of the tapped cell into the price field and marks only that cell as
     * selected. It does nothing if the view is not in the list, has no matching label, or its
     * label fails DecimalUtils.isInvalidNumber.
     */
    private void selectPriceItem(View selectedView, List<View> viewList, List<TextView> textViewList) {
        final int index = viewList.indexOf(selectedView);
        if (index == -1 || index >= textViewList.size()) {
            return;
        }

        TextView corpView = textViewList.get(index);
        String price = corpView.getText().toString();

        if (DecimalUtils.isInvalidNumber(price)) {
            return;
        }

        for (int i = 0; i < viewList.size(); i++) {
            if (i == index) {
                viewList.get(i).setSelected(true);
                binding.priceEdit.setText(price);
            } else {
                viewList.get(i).setSelected(false);
            }
        }
    }

    /**
     * 调整价格：加价或减价
     */
    private void adjustPrice(boolean accumulation) {
        // The first tap on a mode name replaces it with the concrete price that getOrderPriceText
        // resolves, without stepping. Later taps then move that number by one price tick.
        String insId = this.instrumentId;
        if (TextUtils.isEmpty(insId)) {
            return;
        }

        String text = getOrderPriceText();
        String type = binding.priceEdit.getText().toString();
        boolean priceTypeChanged = "挂价".equals(type) ||"对价".equals(type)|| "市价".equals(type)||"最新价".equals(type);
        if(!priceTypeChanged){
            boolean flag = TextUtils.isEmpty(text);
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(insId);
            // Without a search entry the tick is "0", so stepping leaves the value unchanged.
            final String stepPrice = searchEntity == null ? "0" : searchEntity.getPrice_tick();
            // With tick 0.5, "3500" becomes "3500.5" on add and "3499.5" on subtract. Only a
            // non-empty value is added to; every other case, including an add on an empty field,
            // goes through the subtract branch.
            if (accumulation && !flag) {
                String sum = DecimalUtils.add(text, stepPrice);
                text = sum;
            } else {
                text = DecimalUtils.subtract(text, stepPrice);
            }
        }

        binding.priceEdit.setText(text);
        binding.priceEdit.setSelection(text.length());
    }

    /**
     * Tells whether the free volume on the side being closed covers the volume field. SELL closes
     * the long side and BUY closes the short side. It returns false when the trade symbol, user or
     * position is missing, or when the volume strings fail to parse.
     */
    private boolean hasEnoughVolume(String insertType) {
        String symbolId = InstrumentUtils.toTradeSymbol(instrumentId);
        if (TextUtils.isEmpty(symbolId)) {
            return false;
        }

        int volume = Integer.parseInt(binding.volumeEdit.getText().toString());
        UserEntity myOrderEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
        if (myOrderEntity == null) {
            return false;
        }

        PositionEntity positionEntity = myOrderEntity.getPositions().get(symbolId);
        if (positionEntity == null) {
            return false;
        }

        int availableLong = 0;
        int availableShort = 0;
        try {
            String removeLong = positionEntity.getVolume_long();
            String removeLongFrozen = positionEntity.getVolume_long_frozen();
            // Free volume is the held volume minus the frozen volume. With long 5 and frozen 2,
            // three lots are free, so closing 4 returns false.
            String subLong = DecimalUtils.subtract(removeLong, removeLongFrozen);
            availableLong = Integer.parseInt(subLong);
            String removeShort = positionEntity.getVolume_short();
            String removeShortFrozen = positionEntity.getVolume_short_frozen();
            String subShort = DecimalUtils.subtract(removeShort, removeShortFrozen);
            availableShort = Integer.parseInt(subShort);

            if ("SELL".equals(insertType)) {
                if (volume <= availableLong) {
                    return true;
                }
            } else if ("BUY".equals(insertType)) {
                if (volume <= availableShort) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The flag is set before the inherited switch runs, and the account label is rewritten after
     * it, so the new account starts from default position labels.
     */
    @Override
    protected void onAccountChanged(Account account) {
        positionNeedsRefresh = true;
        super.onAccountChanged(account);
        updateAccountInfo();
    }

    /**
     * Steps the volume field by one lot. An empty field is left as it is.
     */
    private void adjustVolume(boolean accumulation) {
        String text = binding.volumeEdit.getText().toString();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (accumulation) {
            text = DecimalUtils.add(text, "1");
        }else{
            // Subtracting stops at "1": "3" becomes "2", while "1" stays "1".
            if(!text.equals("1")){
                text = DecimalUtils.subtract(text, "1");
            }
        }

        binding.volumeEdit.setText(text);
        binding.volumeEdit.setSelection(text.length());
    }

    /**
     * Closes the position using the direction and price shown on whichever close button was
     * tapped. When both sides are held and no direction has been picked yet, it offers a chooser
     * instead.
     */
    private void closePosition(View view) {
        refreshTabFragments();

        String prodSymbol = InstrumentUtils.toTradeSymbol(instrumentId);
        if (TextUtils.isEmpty(prodSymbol)) {
            ToastUtils.showToast("合约不支持");
            return;
        }

        String productId = InstrumentUtils.getInstrumentId(prodSymbol);
        String exchangeId = InstrumentUtils.getExchangeId(prodSymbol);
        String closePrice = binding.closePriceText.getText().toString();
        String volText = binding.volumeEdit.getText().toString();

        // "先开先平" is the no-position label written by updatePositionDisplay.
        if ("先开先平".equals(closePrice)) {
            ToastUtils.showToast("您还没有此合约持仓～");
            return;
        }

        String direction = "";
        // The main button takes its direction from its label. The second button takes both
        // direction and price from its own labels.
        if (view.getId() == R.id.close_view) {
            direction = binding.closeDirectionText.getText().toString();
        }

        if (view.getId() == R.id.close_ask_view) {
            direction = binding.closeAskDirectionText.getText().toString();
            closePrice = binding.closeAskPriceText.getText().toString();
        }

        // "平多" closes long by selling and "平空" closes short by buying.
        if ("平多".equals(direction)) {
            submitCloseOrder(view, prodSymbol, exchangeId, productId, "SELL", "卖出，平仓", closePrice, volText);
        }

        if ("平空".equals(direction)) {
            submitCloseOrder(view, prodSymbol, exchangeId, productId, "BUY", "买入，平仓", closePrice, volText);
        }

        // In the two-sided state the main label reads "平仓", so neither branch above runs. The
        // popup lets the user pick a side.
        if ("锁仓状态".equals(closePrice)) {
            Builder builder = new Builder(getContext());

            builder.setFocusable(false);

            //显示位置
            builder.setAnchorView(view);

            ListPopupView listPopup = new ListPopupView(getContext());

            builder.setContentView(listPopup);

            // Picking a side writes it into the label and clears the refresh flag so it sticks.
            // updatePositionDisplay then refreshes the close price for that side, and the order is
            // sent at that price.
            listPopup.setItemSelectListener((position, content) -> {
                switch (content) {
                    case "平多":
                        binding.closeDirectionText.setText("平多");
                        positionNeedsRefresh = false;
                        updatePositionDisplay();
                        submitCloseOrder(view, prodSymbol, exchangeId, productId, "SELL", "卖出，平仓", binding.closePriceText.getText().toString(), volText);
                        break;

                    case "平空":
                        binding.closeDirectionText.setText("平空");
                        positionNeedsRefresh = false;
                        updatePositionDisplay();
                        submitCloseOrder(view, prodSymbol, exchangeId, productId, "BUY", "买入，平仓", binding.closePriceText.getText().toString(), volText);
                        break;
                }
            });
            listPopup.setStringData(Arrays.asList("平多", "平空"));
            listPopup.show();
        }
    }

    /**
     * Validates the price and volume text and routes the close. Exchanges INE and SHFE go through
     * the today/yesterday split. Every other exchange, and any symbol without a search entry, gets
     * a single "CLOSE" order.
     */
    private void submitCloseOrder(View view, String symbol, String exchangeId, String instrumentId, String direction,
                                  String deepOffset, String stringPrice, String volText) {
        if (stringPrice.length() == 0) {
            ToastUtils.showToast("价格不能为空");
            return;
        }

        if (".".equals(stringPrice)) {
            ToastUtils.showToast("价格输入不合法");
            return;
        }

        if (volText.length() == 0) {
            ToastUtils.showToast("手数不能为空");
            return;
        }

        try {
            int volume = Integer.parseInt(volText);
            double price = Double.parseDouble(stringPrice);
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(symbol);
            // The exchange id is read from the search entry for the symbol, not from the
            // exchangeId argument.
            if (searchEntity != null && ("INE".equals(searchEntity.getExchange_id()) || "SHFE".equals(searchEntity.getExchange_id()))) {
                closeYesterdayOrToday(view, direction, deepOffset, volume, price, instrumentId, exchangeId, symbol);
            } else {
                insertOrder(exchangeId, instrumentId, direction, deepOffset, "", "", "CLOSE", "", "", volume, 0, 0, price);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * Splits a close on INE or SHFE between today's and earlier volume on the side being closed.
     * SELL reads the long volumes and BUY reads the short ones. Nothing is sent if the user or
     * position is missing, or if both volumes are zero.
     */
    private void closeYesterdayOrToday(View view, String direction, String deepOffset,
                                       int volume, double price, String instrumentId, String exchangeId,
                                       String symbol) {

        UserEntity myOrderEntity = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
        if (myOrderEntity == null) {
            return;
        }

        PositionEntity positionEntity = myOrderEntity.getPositions().get(symbol);
        if (positionEntity == null) {
            return;
        }

        int todayVolume = 0;
        int hisVolume = 0;
        if ("SELL".equals(direction)) {
            todayVolume = Integer.parseInt(positionEntity.getVolume_long_today());
            hisVolume = Integer.parseInt(positionEntity.getVolume_long_his());
        } else if ("BUY".equals(direction)) {
            todayVolume = Integer.parseInt(positionEntity.getVolume_short_today());
            hisVolume = Integer.parseInt(positionEntity.getVolume_short_his());
        }

        if (todayVolume > 0 && hisVolume > 0) {
            // If the request exceeds today's volume, it is split into two orders. With today 3,
            // history 5 and a request of 4, it sends 3 "CLOSETODAY" and 1 "CLOSE".
            if (volume > todayVolume) {
                insertOrder(exchangeId, instrumentId, direction, deepOffset, "平今", "平昨", "",
                        "CLOSETODAY", "CLOSE", volume, todayVolume, volume - todayVolume, price);
            } else if (volume <= todayVolume && volume <= hisVolume) {
                Builder builder = new Builder(getContext());
                builder.setFocusable(false);
                builder.setAnchorView(view);

                ListPopupView listPopup = new ListPopupView(getContext());

                builder.setContentView(listPopup);

                listPopup.setItemSelectListener((position, content) -> {
                    switch (content) {
                        case "平今":
                            insertOrder(exchangeId, instrumentId, direction, deepOffset, "平今", "", "",
                                    "CLOSETODAY", "", volume, volume, 0, price);
                            break;
                        case "平昨":
                            insertOrder(exchangeId, instrumentId, direction, deepOffset, "", "平昨", "",
                                    "", "CLOSE", volume, 0, volume, price);
                            break;
                    }
                });
                listPopup.setStringData(Arrays.asList("平今", "平昨"));
                listPopup.show();
            } else {
                insertOrder(exchangeId, instrumentId, direction, deepOffset, "平今", "", "",
                        "CLOSETODAY", "", volume, volume, 0, price);
            }
        } else if (todayVolume == 0 && hisVolume > 0) {
            insertOrder(exchangeId, instrumentId, direction, deepOffset, "", "平昨", "",
                    "", "CLOSE", volume, 0, volume, price);
        } else if (todayVolume > 0 && hisVolume == 0) {
            insertOrder(exchangeId, instrumentId, direction, deepOffset, "平今", "", "",
                    "CLOSETODAY", "", volume, volume, 0, price);
        }
    }

    /**
     * Final step before sending. For every offset other than "OPEN" it checks the free volume. If
     * that is short and there are alive close orders for the instrument, hasEnough stays false,
     * and submitOrders cancels those orders and defers the new one. If there are none, the order
     * is sent as usual. The confirmation popup is optional.
     */
    private void insertOrder(String exchangeId, String instrumentId, String direction, String deepOffset,
                             String todayType, String hisType, String offset, String todayOffset, String hisOffset,
                             int volume, int todayVolume, int hisVolume, double price) {
        boolean hasEnough = true;
        List<OrderEntity> orderEntities = new ArrayList<>();
        if (!"OPEN".equals(offset)) {
            hasEnough = hasEnoughVolume(direction);
        }
        if (!hasEnough) {
            UserEntity myOrderEntity =
                    dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
            orderEntities = findAliveCloseOrders(myOrderEntity, exchangeId, instrumentId);
            if (!orderEntities.isEmpty()) {
                hasEnough = false;
            } else {
                hasEnough = true;
            }
        }

        if (insertPopupEnabled) {
            // The position labels are frozen while the popup is open, so a refresh cannot change
            // the close direction under it.
            positionNeedsRefresh = false;
            String symbol = exchangeId + "." + instrumentId;

            // The popup shows the instrument name from the search entry, falling back to the
            // "exchange.instrument" symbol.
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(symbol);
            String insName = searchEntity != null ? searchEntity.getIns_name() : symbol;

            Builder builder = new Builder(getContext());
            builder.setOutsideTouchable(true);
            InsertOrderPopupView popupView = new InsertOrderPopupView(getActivity());
            builder.setContentView(popupView);
            boolean finalHasEnough = hasEnough;
            List<OrderEntity> finalOrderEntities = orderEntities;
            popupView.setmOnInsertListener(new InsertOrderPopupView.OnInsertListener() {
                @Override
                public void onConfirm() {
                    submitOrders(finalHasEnough, finalOrderEntities, direction, todayVolume,
                            exchangeId, instrumentId, todayOffset, price, hisVolume, hisOffset,
                            volume, offset);
                }

                @Override
                public void onCancel() {
                    // Cancelling restores the default position labels, undoing the freeze set
                    // above.
                    positionNeedsRefresh = true;
                    updatePositionDisplay();
                }

            });
            popupView.setData(insName, price + "", direction, deepOffset, todayType, hisType,
                    volume, todayVolume, hisVolume,
                    hasEnough, orderEntities);
            popupView.show();
        } else {
            submitOrders(hasEnough, orderEntities, direction, todayVolume,
                    exchangeId, instrumentId, todayOffset, price, hisVolume, hisOffset,
                    volume, offset);
        }
    }

    /**
     * 查找平仓类型的alive单
     */
    private List<OrderEntity> findAliveCloseOrders(UserEntity myOrderEntity,
                                                   String exchangeId, String instrumentId) {
        List<OrderEntity> orderList = new ArrayList<>();
        if (myOrderEntity == null) {
            return orderList;
        }

        Map<String, OrderEntity> orderEntityMap = myOrderEntity.getOrders();
        for (OrderEntity orderEntity : orderEntityMap.values()) {
            String exchange_id = orderEntity.getExchange_id();
            String instrument_id = orderEntity.getInstrument_id();
            String offset = orderEntity.getOffset();
            // A blocking order is one that is ALIVE, on the same exchange and instrument, with
            // offset CLOSE, CLOSEHISTORY or CLOSETODAY. Opening orders and orders for other
            // instruments never count.
            if ("ALIVE".equals(orderEntity.getStatus())
                    && exchangeId.equals(exchange_id)
                    && instrumentId.equals(instrument_id)
                    && ("CLOSE".equals(offset)
                    || "CLOSEHISTORY".equals(offset)
                    || "CLOSETODAY".equals(offset))) {
                orderList.add(orderEntity);
            }
        }
        return orderList;
    }

    /**
     * 下单；可平手数不足时先撤掉平仓挂单，待撤单后再下单
     */
    private void submitOrders(boolean hasEnough, List<OrderEntity> orderEntities, String direction, int todayVolume, String exchangeId, String instrumentId, String todayOffset, double price, int hisVolume, String hisOffset, int volume, String offset) {
        // The deferred path needs the trade socket connected, and it allows only one pending task
        // at a time; otherwise it only shows a toast.
        if (!hasEnough) {
            if (!WebSocketManager.INSTANCE.getTDWebSocketTraded().isConnected()) {
                ToastUtils.showToast("连接断开！");
                return;
            }

            if (pendingOrderTask != null) {
                ToastUtils.showToast("操作太频繁！");
                return;
            }

            // All blocking close orders are cancelled first. The new order itself waits in
            // pendingOrderTask for onAccountRefreshed.
            for (OrderEntity orderEntity : orderEntities) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(orderEntity.getOrder_id());
            }

            // When run, the task checks the free volume again. It sends the order only once the
            // cancels have freed enough, and returns that result so onAccountRefreshed knows
            // whether to drop it.
            pendingOrderTask = () -> {
                //重新判断一下可平手数
                boolean flag = hasEnoughVolume(direction);
                if (flag) {
                    if (todayVolume != 0) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, todayOffset, todayVolume, "LIMIT", price, "trade_page");
                    }
                    if (hisVolume != 0) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, hisOffset, hisVolume, "LIMIT", price, "trade_page");
                    }
                    // The single-order form is used only when there is no today/history split. For
                    // example, closing 2 lots on a non-split exchange sends one order of 2 with
                    // the given offset.
                    if (todayVolume == 0 && hisVolume == 0 && volume != 0) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offset, volume, "LIMIT", price, "trade_page");
                    }


                }
                return flag;
            };

        } else {
            // The direct path sends the same one or two orders immediately. Every order is a LIMIT
            // order at the given price and is tagged "trade_page".
            if (todayVolume != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, todayOffset, todayVolume, "LIMIT", price, "trade_page");
            }
            if (hisVolume != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, hisOffset, hisVolume, "LIMIT", price, "trade_page");
            }
            if (todayVolume == 0 && hisVolume == 0 && volume != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offset, volume, "LIMIT", price, "trade_page");
            }

            // After a direct send, the labels return to their default mode. The deferred path
            // leaves them frozen until its task succeeds.
            positionNeedsRefresh = true;
            updatePositionDisplay();
        }
    }

    /**
     * Binds the buy and sell pre-orders of the given user, dropping any that do not belong to the
     * current instrument and account. It also binds the trade-connection flag. A null user clears
     * both.
     */
    private void updatePreOrders(UserEntity entity) {
        final PreOrderEntity buy = entity == null ? null : entity.getPreOrders().get("ORDER_ID_BUY");
        final PreOrderEntity sell = entity == null ? null : entity.getPreOrders().get("ORDER_ID_SELL");
        final PreOrderEntity buy1 = isPreOrderValid(buy) ? buy : null;
        final PreOrderEntity sell1 = isPreOrderValid(sell) ? sell : null;
        // A missing trade socket counts as ready here, because isTdConnected returns true for it.
        binding.setTdReady(isTdConnected());
        binding.setBuyPreOrder(buy1);
        binding.setSellPreOrder(sell1);
    }

    /**
     * Accepts a pre-order only if the board has a trade symbol with both an instrument id and an
     * exchange id, and the order has a user id. The final check is below.
     */
    private boolean isPreOrderValid(PreOrderEntity order) {
        if (order == null) return false;

        final String instrumentId = InstrumentUtils.toTradeSymbol(this.instrumentId);
        if (TextUtils.isEmpty(instrumentId)) return false;

        final String productId = InstrumentUtils.getInstrumentId(instrumentId);
        if (TextUtils.isEmpty(productId)) return false;

        final String exchangeId = InstrumentUtils.getExchangeId(instrumentId);
        if (TextUtils.isEmpty(exchangeId)) return false;

        final String userId = order.getUser_id();
        if (TextUtils.isEmpty(userId)) return false;

        // The order's instrument, exchange and user must all equal the board's instrument, its
        // exchange and the current account id. A leftover pre-order for another instrument is
        // therefore hidden.
        return productId.equals(order.getInstrument_id())
                && exchangeId.equals(order.getExchange_id())
                && userId.equals(currentAccount.getAccountId());
    }
}
