/*
 * Shows a bottom popup for fast futures orders on the instrument given to setInstrumentId, built
 * on the traded account's user entity read from dataManager. refreshAccountInfo rebuilds the
 * instrument's alive orders and fills the summary area with pending orders, position figures or
 * account figures, then relabels the bid, ask, reverse and position buttons from the position.
 * Button handlers read those labels back to choose direction and offset, resolve the price mode
 * with getOrderPrice, and send through insertOrder or closePositionOrder, behind confirmation
 * popups when the matching preference is on. A step that must wait for server state (cancel before
 * close, cancel before re-insert, close before reverse open) is stored as a Callable, and
 * runPendingTasks, called from outside, runs it until it reports true. Child popups hide this view
 * and push it on popupStack so their back or cancel actions can pop and reshow it.
 */
package com.seltefen.futures.chart.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.view.ui.popup.ListPopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.trade.ui.popup.CancelOrderPopupView;
import com.seltefen.futures.trade.ui.popup.InsertOrderPopupView;
import com.seltefen.futures.trade.ui.popup.ReverseOrderPopupView;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.ui.dialog.util.BarUtils;
import com.seltefen.futureslib.ui.popup.core.BottomPopupView;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.DisplayUtils;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as priceInput, volumeInput, tradedAccount, dataManager, instrumentCode and
 * instrumentName are inherited, not declared here. The public entry points do little until
 * onCreate has run, because isTdConnected and runPendingTasks check initialized and
 * setInstrumentId checks rootLayout.
 */
public class QuickTradePopupView extends KeyboardPopupView {

    /**
     * The order group and the position group are never both visible; updateOrderInfo shows the
     * order group whenever any alive order exists and the position group otherwise.
     */
    private Group orderInfoGroup;
    private TextView orderInfoView;
    private Group positionInfoGroup;
    /**
     * The three title/value pairs are reused for three layouts: both sides held, one side held, or
     * account figures when nothing is held.
     */
    private TextView titleView1;
    private TextView titleView2;
    private TextView titleView3;
    private TextView valueView1;
    private TextView valueView2;
    private TextView valueView3;

    /**
     * The text of these buttons is also state: the position click handler and reversePosition
     * compare bidView/askView labels to decide which side to close, so label changes in
     * refreshAccountInfo change what a tap does.
     */
    private TextView bidView;
    private TextView askView;
    private TextView reverseView;
    private TextView positionView;

    /**
     * Colours for the float profit value: negative shows green, positive red, zero or account
     * figures white.
     */
    private int whiteColor;
    private int greenColor;
    private int redColor;

    /**
     * dataReady is false while an order confirmation is open or a close/reverse is pending;
     * setInstrumentId, isTdConnected and runPendingTasks refresh only when it is true, so the
     * buttons keep the labels the user acted on.
     */
    private boolean dataReady;
    /**
     * Set only at the end of onCreate; isTdConnected and runPendingTasks return early until then.
     */
    private boolean initialized;
    /**
     * Confirmation switches read from preferences, each defaulting to true: orderConfirm gates
     * InsertOrderPopupView, reverseOrderConfirm gates ReverseOrderPopupView, cancelOrderConfirm
     * gates CancelOrderPopupView and is re-read on every setInstrumentId.
     */
    private boolean orderConfirm;
    /**
     * Last isCancelOrder flag passed to the alive order list, kept so refreshAccountInfo can
     * update that list in the same mode.
     */
    private boolean aliveOnly;
    private boolean cancelOrderConfirm;
    private boolean reverseOrderConfirm;

    /**
     * Alive orders of the current instrument only, cleared, refilled and sorted on each
     * refreshAccountInfo.
     */
    private List<OrderEntity> aliveOrders;
    /**
     * Child popups are created lazily on first use and then reused; aliveOrderListPopup alone is
     * reset to null when its back action runs.
     */
    private CancelOrderPopupView cancelOrderPopup;
    private ChangeOrderPopupView changeOrderPopup;
    private AliveOrderListPopupView aliveOrderListPopup;
    private CancelAllOrderPopupView cancelAllOrderPopup;

    /**
     * A non-null task means an operation waits on server state; while it is set, a second request
     * of the same kind is refused with the "操作太频繁！" toast, and runPendingTasks clears it once it
     * returns true.
     */
    private Callable<Boolean> cancelOrderTask;
    private Callable<Boolean> changeOrderTask;
    private Callable<Boolean> closePositionTask;

    /**
     * Price mode for reverse closes, default "市价"; it is handed to getOrderPrice in place of the
     * price input text.
     */
    private String reverseOrderPrice;

    /**
     * Popups hidden when a child popup opened, most recent on top, popped and reshown by the
     * child's back, cancel or confirm action.
     */
    private Deque<BottomPopupView> popupStack;

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_quick_trade;
    }

    public QuickTradePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Binds views and creates collections before the first refreshAccountInfo, which needs
     * aliveOrders; initialized and dataReady are set last so outside calls before that point do
     * nothing.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        positionInfoGroup = findViewById(R.id.position_info_group);
        orderInfoGroup = findViewById(R.id.order_info_group);
        orderInfoView = findViewById(R.id.order_info);
        titleView1 = findViewById(R.id.title1);
        titleView2 = findViewById(R.id.title2);
        titleView3 = findViewById(R.id.title3);
        valueView1 = findViewById(R.id.value1);
        valueView2 = findViewById(R.id.value2);
        valueView3 = findViewById(R.id.value3);
        bidView = findViewById(R.id.bid);
        askView = findViewById(R.id.ask);
        reverseView = findViewById(R.id.reverse);
        positionView = findViewById(R.id.position);

        // Both must exist before refreshAccountInfo below, which clears and fills aliveOrders.
        aliveOrders = new ArrayList<>();
        popupStack = new LinkedList<>();

        whiteColor = getContext().getResources().getColor(R.color.chart_activity_white);
        greenColor = getContext().getResources().getColor(R.color.chart_activity_green);
        redColor = getContext().getResources().getColor(R.color.chart_activity_red);

        // The casts assume the stored preference values are a Boolean and a String; the third
        // argument is used when the key is missing.
        orderConfirm = (boolean) PreferencesUtils.get(getContext(), "orderConfirm", true);
        reverseOrderConfirm = (boolean) PreferencesUtils.get(getContext(), "reverseOrderConfirm", true);
        reverseOrderPrice = (String) PreferencesUtils.get(getContext(), "reverseOrderPrice", "市价");

        // Selecting the whole volume text lets the first typed digit replace it.
        volumeInput.selectAll();

        refreshAccountInfo();

        // Cancel and change share one handler; the flag decides which action a selected order
        // gets.
        findViewById(R.id.cancel_order).setOnClickListener(v -> onCancelOrChangeClick(true));

        findViewById(R.id.change_order).setOnClickListener(v -> onCancelOrChangeClick(false));

        findViewById(R.id.close).setOnClickListener(view -> dismissWith(this::closeKeyboards));

        // The view id is passed on so getOrderPrice picks the price for that side and
        // insertOpenOrder sends BUY for the bid id and SELL otherwise.
        bidView.setOnClickListener(v -> insertOpenOrder(v.getId()));

        askView.setOnClickListener(v -> insertOpenOrder(v.getId()));

        reverseView.setOnClickListener(v -> reversePosition());

        // Chooses the side to close from the current button labels: the plain "买多"/"卖空" pair and
        // the short-only pair close with BUY, the long-only pair closes with SELL, and when both
        // sides are held a ClosePositionPopupView lets the user pick.
        positionView.setOnClickListener(view -> {

            // Input values are read once at click time; the two-sided popup callbacks below use
            // these captured strings, not later edits.
            String bid = bidView.getText().toString();
            String ask = askView.getText().toString();
            String vol = volumeInput.getText().toString();
            String price = priceInput.getText().toString();

            if (bid.equals("买多") && ask.equals("卖空")) {

                String orderDirection = "BUY";
                String orderOffset = "买入，平仓";

                // With the position id, getOrderPrice uses the direction to pick the price side,
                // e.g. under "对价" a BUY close takes ask1.
                String orderPrice = getOrderPrice(view.getId(), orderDirection, price);

                tryCloseOrder(view, orderDirection, orderOffset, orderPrice, vol);
            }

            if (bid.equals("加多") && ask.equals("锁仓")) {

                String orderDirection = "SELL";
                String orderOffset = "卖出，平仓";

                String orderPrice = getOrderPrice(view.getId(), orderDirection, price);

                tryCloseOrder(view, orderDirection, orderOffset, orderPrice, vol);
            }

            if (bid.equals("锁仓") && ask.equals("加空")) {

                String orderDirection = "BUY";
                String orderOffset = "买入，平仓";

                String orderPrice = getOrderPrice(view.getId(), orderDirection, price);

                tryCloseOrder(view, orderDirection, orderOffset, orderPrice, vol);
            }

            // Both long and short are held, so neither side is implied; the chooser decides
            // between closing short (bid) and closing long (ask).
            if (bid.equals("加多") && ask.equals("加空")) {

                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setTouchOutsideDismiss(false);
                builder.setHasShadow(true);
                builder.setHasStatusBarShadow(true);

                ClosePositionPopupView popup = new ClosePositionPopupView(getContext());
                builder.setContentView(popup);
                popup.setClosePositionListener(new ClosePositionPopupView.ClosePositionListener() {
                    @Override
                    public void onBidClicked() {
                        String orderDirection = "BUY";
                        String orderOffset = "买入，平仓";

                        String orderPrice = getOrderPrice(view.getId(), orderDirection, price);

                        tryCloseOrder(view, orderDirection, orderOffset, orderPrice, vol);
                    }

                    @Override
                    public void onAskClicked() {
                        String orderDirection = "SELL";
                        String orderOffset = "卖出，平仓";

                        String orderPrice = getOrderPrice(view.getId(), orderDirection, price);

                        tryCloseOrder(view, orderDirection, orderOffset, orderPrice, vol);
                    }
                });

                popup.setTradedAccount(tradedAccount);
                popup.setPosition(instrumentCode, getResources().getString(R.string.chart_activity_close_position_title));
                popup.show();
            }
        });

        // Every price edit refreshes, because updatePriceButtons prints the resolved price on the
        // bid and ask buttons.
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshAccountInfo();
            }
        });

        initialized = true;

        dataReady = true;
    }

    /**
     * Returns popupInfo.consumeTouch without calling super, so whether touches on this view are
     * consumed depends only on that flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return popupInfo.consumeTouch;
    }

    /**
     * instrumentName keeps the id as given and is used for quote lookups; instrumentCode is the
     * form from InstrumentUtils used as the key into positions, orders and the search map. The
     * refresh waits for an inflated layout and for no confirmation being open.
     */
    public void setInstrumentId(String instrumentId) {
        this.instrumentName = instrumentId;
        this.instrumentCode = InstrumentUtils.getInstrumentCode(instrumentId);
        this.cancelOrderConfirm = (boolean) PreferencesUtils.get(BaseApplication.getAppContext(), "cancelOrderConfirm", true);

        if (rootLayout != null && dataReady) {
            refreshAccountInfo();
        }
    }

    /**
     * Returns nothing and only refreshes, after onCreate and while dataReady is true.
     */
    public void isTdConnected() {

        if (!initialized) return;

        if (dataReady) {
            refreshAccountInfo();
        }
    }

    /**
     * Refreshes first, then tries the cancel, close and change tasks in that order. Each is
     * submitted to the disk IO executor and the call waits on future.get(), so this method blocks
     * until each task returns. A true result marks data ready, refreshes and clears the task; a
     * false result or an exception leaves the task set for the next call.
     */
    public void runPendingTasks() {

        if (!initialized) return;

        if (dataReady) {
            refreshAccountInfo();
        }

        if (cancelOrderTask != null) {
            // The cancel task re-checks closable volume and sends the close legs once the
            // cancelled close orders have released it.
            Future<Boolean> future = AppExecutors.getInstance().getDiskIO().submit(cancelOrderTask);
            try {
                boolean result = future.get();
                if (result) {
                    dataReady = true;
                    refreshAccountInfo();
                    cancelOrderTask = null;
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (closePositionTask != null) {
            // The close task sends the reverse OPEN once all close order ids appear in the user's
            // order map.
            Future<Boolean> closePositionFuture = AppExecutors.getInstance().getDiskIO().submit(closePositionTask);
            try {
                boolean result = closePositionFuture.get();
                if (result) {
                    dataReady = true;
                    refreshAccountInfo();
                    closePositionTask = null;
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (changeOrderTask != null) {
            // The change task re-inserts the modified order once the old one is FINISHED.
            Future<Boolean> changeOrderFuture = AppExecutors.getInstance().getDiskIO().submit(changeOrderTask);
            try {
                boolean result = changeOrderFuture.get();
                if (result) {
                    dataReady = true;
                    refreshAccountInfo();
                    changeOrderTask = null;
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no alive orders nothing happens; with one the action applies to it directly; with
     * several a list popup lets the user pick, and for cancel also cancel all.
     */
    private void onCancelOrChangeClick(boolean isCancelOrder) {
        if (aliveOrders.isEmpty()) return;

        if (aliveOrders.size() == 1) {
            if (isCancelOrder) {
                cancelOrder(aliveOrders.get(0));
            } else {
                showChangeOrderPopup(aliveOrders.get(0));
            }
        } else {
            if (aliveOrderListPopup == null) {

                // Caps the list height below the system bars and a 90dp margin. Example: screen
                // 2340px, status bar 80px, navigation bar 130px, 90dp at density 3 is 270px, so
                // maxHeight = 2340 - 80 - 130 - 270 = 1860px.
                int screenHeight = DisplayUtils.getScreenHeight(appContext);
                int statusBarHeight = BarUtils.getStatusBarHeight();
                int maxHeight = screenHeight - statusBarHeight;
                if (BarUtils.hasNavigationBar(getContext())) {
                    int naviHeight = BarUtils.getNavigationBarHeight();
                    maxHeight -= naviHeight;
                }

                maxHeight -= BarUtils.dpToPx(appContext, 90.0F);

                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setTouchOutsideDismiss(false);
                builder.setHasShadow(false);
                builder.setHasNavigationBarShadow(false);
                builder.setHasStatusBarShadow(false);

                builder.setMaxHeight(maxHeight);

                AliveOrderListPopupView content = new AliveOrderListPopupView(getContext());
                builder.setContentView(content);
                // Keeping the content view lets later clicks skip this build and lets
                // refreshAccountInfo push new orders into it.
                aliveOrderListPopup = content;
            }

            // The listener is set on every click because it captures isCancelOrder, which may
            // differ between taps.
            aliveOrderListPopup.setCancelOrderListener(new AliveOrderListPopupView.CancelOrderListener() {

                @Override
                public void onOrderClicked(OrderEntity orderEntity) {
                    if (isCancelOrder) {
                        cancelOrder(orderEntity);
                    } else {
                        showChangeOrderPopup(orderEntity);
                    }
                }

                @Override
                public void onCancelAll(List<OrderEntity> orderEntities) {
                    cancelAllOrders(orderEntities);
                }

                @Override
                public void onBack() {
                    // Pops and reshows the view hidden when the list opened, then drops the list
                    // so the next multi-order tap builds a fresh one. On an empty stack pop
                    // throws, the exception is swallowed, and the field stays set.
                    try {
                        popupStack.pop().show();
                        aliveOrderListPopup = null;
                    } catch (Exception e) {

                    }
                }
            });

            // Remembered so refreshAccountInfo updates the list with the same flag.
            aliveOnly = isCancelOrder;

            aliveOrderListPopup.updateData(instrumentCode, aliveOrders, aliveOnly);

            // Only a newly shown list hides this popup and pushes it, so tapping again while the
            // list is up pushes nothing twice.
            if (!aliveOrderListPopup.isShow()) {
                aliveOrderListPopup.show();
                if (isShow()) {
                    dismiss();
                    popupStack.push(this);
                }
            }
        }
    }

    /**
     * Parses volumeInput before the two-argument overload's try block, so an empty or non-numeric
     * volume throws to the caller instead of returning false.
     */
    private boolean negateValue(String direction) {
        return negateValue(direction, Integer.parseInt(volumeInput.getText().toString()));
    }

    /**
     * True only when the opposite side holds enough unfrozen volume: SELL closes long, BUY closes
     * short. Example: long 5 with 2 frozen gives 3 closable, so SELL 3 is true and SELL 4 false. A
     * missing user or position, another direction, or a difference that does not parse as an int
     * gives false.
     */
    private boolean negateValue(String direction, int orderVol) {
        String accountId = tradedAccount.getAccountId();
        UserEntity user = dataManager.getTradeBean().getUsers().get(accountId);
        if (user == null) return false;

        PositionEntity position = user.getPositions().get(instrumentCode);
        if (position == null) return false;

        try {
            int longVolume = Integer.parseInt(DecimalUtils.subtract2(
                    position.getVolume_long(),
                    position.getVolume_long_frozen()));

            int shortVolume = Integer.parseInt(DecimalUtils.subtract2(
                    position.getVolume_short(),
                    position.getVolume_short_frozen()));

            if ("SELL".equals(direction)) {
                if (orderVol <= longVolume) {
                    return true;
                }
            } else if ("BUY".equals(direction)) {
                if (orderVol <= shortVolume) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Options get fixed labels. For other instruments each label is prefixed with the price the
     * bid or ask button would use: "市价" buys at the upper limit and sells at the lower, "对价" buys
     * at ask1 and sells at bid1, "挂价" buys at bid1 and sells at ask1, other text is shown as
     * typed, or "--" when empty. Labels equal to exactly "买多"/"卖空" come only from the option
     * branch, since the others carry a price prefix.
     */
    private void updatePriceButtons(QuoteEntity quoteEntity) {
        if (InstrumentUtils.isOption(instrumentCode)) {
            bidView.setText("买多");
            askView.setText("卖空");
            return;
        }

        String priceStr = priceInput.getText().toString();

        String bidStr ;
        String askStr;

        switch (priceStr) {
            case "市价": {
                String lowStr = InstrumentUtils.formatPrice(quoteEntity.getLower_limit(), quoteEntity.getInstrument_id());
                String upStr = InstrumentUtils.formatPrice(quoteEntity.getUpper_limit(), quoteEntity.getInstrument_id());

                bidStr = upStr + " 买多";
                askStr = lowStr + " 卖空";

                break;
            }
            case "对价": {
                String askStr1 = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bidStr1 = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());

                bidStr = askStr1 + " 买多";
                askStr = bidStr1 + " 卖空";

                break;
            }
            case "挂价": {
                String askStr1 = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bidStr1 = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());

                bidStr = bidStr1 + " 买多";
                askStr = askStr1 + " 卖空";
                break;
            }
            default: {
                // Any text that is not one of the three modes is taken as a literal price and
                // shown on both buttons.
                bidStr = priceStr;
                askStr = priceStr;
                if (TextUtils.isEmpty(priceStr)) {
                    bidStr = "--";
                    askStr = "--";
                }

                bidStr += " 买多";
                askStr += " 卖空";

                break;
            }
        }

        bidView.setText(bidStr);
        askView.setText(askStr);
    }

    /**
     * Builds the change popup once; its confirm listener works on the order passed to onConfirm,
     * which shadows this method's parameter, so the reused listener always acts on the order
     * currently shown.
     */
    private void showChangeOrderPopup(final OrderEntity orderEntity) {
        if (changeOrderPopup == null) {

            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
            builder.setTouchOutsideDismiss(false);
            builder.setHasShadow(false);
            builder.setHasNavigationBarShadow(false);
            builder.setHasStatusBarShadow(false);

            ChangeOrderPopupView content = new ChangeOrderPopupView(getContext());
            builder.setContentView(content);
            changeOrderPopup = content;
            changeOrderPopup.setChangeOrderListener(new ChangeOrderPopupView.ChangeOrderListener() {
                @Override
                public void onConfirm(final OrderEntity orderEntity, final double price, final int volume) {

                    // Restores the popup that was hidden beneath before any check, so a refused
                    // change still returns the user to it.
                    try {
                        popupStack.pop().show();
                    } catch (Exception e) {

                    }

                    if (!WebSocketManager.INSTANCE.getTDWebSocketTraded().isConnected()) {
                        ToastUtils.showToast("连接断开！");
                        return;
                    }

                    if (changeOrderTask != null) {
                        ToastUtils.showToast("操作太频繁！");
                        return;
                    }

                    // The id and the volume_left string are captured now so the task can tell
                    // whether the old order was cancelled untouched.
                    final String cancel_order_id = orderEntity.getOrder_id();
                    final String volume_left_old = orderEntity.getVolume_left();
                    final int volume_old;

                    try {
                        volume_old = Integer.parseInt(volume_left_old);
                        double price_old = Double.parseDouble(orderEntity.getLimit_price());

                        // No change means no cancel and no analytics. Otherwise the event type
                        // follows what changed, e.g. old 5 lots at 3500 and new 5 at 3510 gives
                        // "change_price"; new 4 at 3510 gives "change_volume_price".
                        if (volume_old == volume && price_old == price) return;

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_id", "kline_page");

                        String param;

                        if (volume_old != volume) {
                            if (price_old != price) {
                                param = "change_volume_price";
                            } else {
                                param = "change_volume";
                            }
                        } else {
                            param = "change_price";
                        }

                        jsonObject.put("type", param);
                        Analytics.trackEvent("change_order", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The cancel is sent right away; the replacement order waits in
                    // changeOrderTask until the cancel is seen.
                    WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(cancel_order_id);

                    // The task is done once the old order is FINISHED. It re-inserts only when
                    // volume_left is non-zero and equal to its value at confirm time, meaning it was
                    // cancelled with nothing filled in between. Until then the task returns false,
                    // and runPendingTasks tries again later.
                    changeOrderTask = () -> {

                        // check decides whether to re-insert; finished decides whether the task is
                        // done, so a FINISHED order that was partly filled ends the task without a
                        // new order.
                        boolean check = false;
                        boolean finished = false;

                        String accountId = tradedAccount.getAccountId();
                        UserEntity user = dataManager.getTradeBean().getUsers().get(accountId);

                        if (user != null) {
                            OrderEntity order = user.getOrders().get(cancel_order_id);
                            if (order != null) {
                                if ("FINISHED".equals(order.getStatus())) {
                                    finished = true;
                                    if (!DecimalUtils.isZero(order.getVolume_left())
                                            && volume_left_old.equals(order.getVolume_left())) {
                                        check = true;
                                    }
                                }
                            }
                        }

                        if (check) {
                            // The replacement keeps the old order's exchange, instrument,
                            // direction and offset, with the new volume and price as a LIMIT
                            // order.
                            WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(
                                    orderEntity.getExchange_id(),
                                    orderEntity.getInstrument_id(),
                                    orderEntity.getDirection(),
                                    orderEntity.getOffset(),
                                    volume,
                                    "LIMIT",
                                    price,
                                    "kline_page"
                            );
                        }

                        return finished;
                    };
                }

                @Override
                public void onCancel() {
                    try {
                        popupStack.pop().show();
                    } catch (Exception e){

                    }
                }
            });
        }

        // Order and account are set on every call so the reused popup shows the order just chosen.
        changeOrderPopup.setOrderEntity(orderEntity);

        changeOrderPopup.setTradedAccount(tradedAccount);

        // Only a newly shown popup hides and pushes this view, then the list if it is up, so the
        // list sits on top. Example: confirm pops and shows the list, whose back action then pops
        // and shows this view.
        if (!changeOrderPopup.isShow()) {
            changeOrderPopup.show();
            if (isShow()) {
                dismiss();
                popupStack.push(this);
            }

            if (aliveOrderListPopup != null && aliveOrderListPopup.isShow()) {
                aliveOrderListPopup.dismiss();
                popupStack.push(aliveOrderListPopup);
            }
        }
    }

    /**
     * Alive orders take priority over position data. One order is summarised as price, 买/卖, 开/平
     * (any offset other than OPEN shows 平) and volume_left, e.g. "3500买开2手未成"; several show only
     * their count.
     */
    private void updateOrderInfo(List<OrderEntity> orders, AccountEntity account, PositionEntity position, int longVolume, int shortVolume) {

        if (!orders.isEmpty()) {//有未成挂单

            orderInfoGroup.setVisibility(View.VISIBLE);
            positionInfoGroup.setVisibility(View.GONE);

            int size = orders.size();
            String orderInfo;

            if (1 == size) {
                OrderEntity orderEntity = orders.get(0);

                String direction = "BUY".equals(orderEntity.getDirection()) ? "买" : "卖";
                String offset = "OPEN".equals(orderEntity.getOffset()) ? "开" : "平";
                String code = orderEntity.getExchange_id() + "." + orderEntity.getInstrument_id();
                String price = InstrumentUtils.formatPrice(orderEntity.getLimit_price(), code);
                String volLeft = orderEntity.getVolume_left();
                orderInfo = price + direction + offset + volLeft + "手未成";
            } else {
                orderInfo = size + "条未成挂单";
            }

            orderInfoView.setText(orderInfo);
        } else {

            orderInfoGroup.setVisibility(View.GONE);
            positionInfoGroup.setVisibility(View.VISIBLE);

            // Entered only when a position exists with a non-zero side. Both sides show each
            // side's average open price and the summed float profit; one side shows its average
            // price, its total volume with "手" and its float profit, all profits rounded to 0
            // decimals.
            if (position != null && (longVolume != 0 || shortVolume != 0)) {

                if (longVolume != 0 && shortVolume != 0) {
                    titleView1.setText(R.string.chart_activity_quick_trade_bid_average_title);
                    titleView2.setText(R.string.chart_activity_quick_trade_ask_average_title);
                    titleView3.setText(R.string.chart_activity_quick_trade_float_title);

                    valueView1.setText(InstrumentUtils.formatPriceByCode(position.getOpen_price_long(), instrumentCode));
                    valueView2.setText(InstrumentUtils.formatPriceByCode(position.getOpen_price_short(), instrumentCode));

                    String p1 = DecimalUtils.scale(DecimalUtils.add2(position.getFloat_profit_long(), position.getFloat_profit_short()), 0);
                    valueView3.setText(p1);
                } else {
                    titleView1.setText(R.string.chart_activity_quick_trade_average_title);
                    titleView2.setText(R.string.chart_activity_quick_trade_volume_title);
                    titleView3.setText(R.string.chart_activity_quick_trade_float_title);

                    if (longVolume != 0) {

                        String openPrice = InstrumentUtils.formatPriceByCode(position.getOpen_price_long(), instrumentCode);
                        valueView1.setText(openPrice);

                        String vol = position.getVolume_long() + "手";
                        valueView2.setText(vol);

                        valueView3.setText(DecimalUtils.scale(position.getFloat_profit_long(), 0));

                    } else {
                        String openPrice = InstrumentUtils.formatPriceByCode(position.getOpen_price_short(), instrumentCode);
                        valueView1.setText(openPrice);

                        String vol = position.getVolume_short() + "手";
                        valueView2.setText(vol);

                        valueView3.setText(DecimalUtils.scale(position.getFloat_profit_short(), 0));
                    }
                }

                // The colour is read back from the rendered text, so it follows the rounded value
                // rather than the raw profit.
                String floatProfitStr = valueView3.getText().toString();

                if (DecimalUtils.isLessThan(floatProfitStr, "0")) {
                    valueView3.setTextColor(greenColor);
                } else if (DecimalUtils.isGreaterThan(floatProfitStr, "0")) {
                    valueView3.setTextColor(redColor);
                } else {
                    valueView3.setTextColor(whiteColor);
                }
            } else {
                // With no position, or both sides zero, the area shows balance, available funds
                // and risk ratio, preferring the ctp_ figures unless DecimalUtils marks them
                // invalid.
                titleView1.setText(R.string.chart_activity_quick_trade_balance_title);
                titleView2.setText(R.string.chart_activity_quick_trade_available_title);
                titleView3.setText(R.string.chart_activity_quick_trade_ratio_title);

                if (account == null) {
                    valueView1.setText("--");
                    valueView2.setText("--");
                    valueView3.setText("--");
                } else {
                    valueView1.setText(DecimalUtils.scale(
                            DecimalUtils.isInvalid(account.getCtp_balance()) ? account.getBalance() : account.getCtp_balance(), 0));

                    valueView2.setText(DecimalUtils.scale(
                            DecimalUtils.isInvalid(account.getCtp_available()) ? account.getAvailable() : account.getCtp_available(), 0));

                    // The ratio is shown as a percentage with no decimals, e.g. a risk_ratio of
                    // 0.12 becomes 100 × 0.12 = 12 and is shown as "12%".
                    String r = DecimalUtils.scale(DecimalUtils.multiply2("100", account.getRisk_ratio()), 0) + "%";
                    valueView3.setText(r);
                }
                // Reset because valueView3 may still carry a profit colour from an earlier
                // position layout.
                valueView3.setTextColor(whiteColor);
            }
        }
    }

    /**
     * Central refresh driven by price edits, outside calls and completed tasks. It needs
     * instrumentCode; volume info is updated even when the user is missing, but everything after
     * that needs the user. Alive orders are rebuilt before updateOrderInfo and the button labels
     * so both use the same list.
     */
    private void refreshAccountInfo() {

        if (TextUtils.isEmpty(instrumentCode)) return;

        UserEntity user = dataManager.getTradeBean().getUsers().get(tradedAccount.getAccountId());

        updateVolumeInfo(user);

        if (changeOrderPopup != null && changeOrderPopup.isShow()) {
            changeOrderPopup.updateVolumeInfo(user);
        }

        if (null == user) return;

        PositionEntity position = user.getPositions().get(instrumentCode);
        // Account figures come from the "CNY" entry of the user's accounts; a missing entry makes
        // updateOrderInfo show "--".
        AccountEntity accountEntity = user.getAccounts().get("CNY");

        aliveOrders.clear();

        Map<String, OrderEntity> orderEntityMap = user.getOrders();

        // An order matches when "exchange.instrument" equals instrumentCode and its status is
        // "ALIVE"; the list is then ordered by OrderEntity's natural ordering.
        for (OrderEntity orderEntity : orderEntityMap.values()) {
            String code = orderEntity.getExchange_id() + "." + orderEntity.getInstrument_id();
            if (instrumentCode.equals(code) && "ALIVE".equals(orderEntity.getStatus())) {
                aliveOrders.add(orderEntity);
            }
        }

        Collections.sort(aliveOrders);

        // The list popup is updated even when hidden, so it shows current orders when next opened.
        if (aliveOrderListPopup != null) {
            aliveOrderListPopup.updateData(instrumentCode, aliveOrders, aliveOnly);
        }

        // No position entry: the bid and ask buttons carry price labels. Options show the extra
        // buttons as "平多"/"平空"; other instruments hide them.
        if (null == position) { //没有持仓的情形

            updateOrderInfo(aliveOrders, accountEntity, null, 0, 0);

            QuoteEntity quoteEntity = getQuote(instrumentName);

            updatePriceButtons(quoteEntity);

            if (InstrumentUtils.isOption(instrumentCode)) {
                if (reverseView.getVisibility() == View.GONE) {
                    reverseView.setVisibility(View.VISIBLE);
                    positionView.setVisibility(View.VISIBLE);
                    reverseView.setText("平多");
                    positionView.setText("平空");
                    // Each visibility or label change posts one more refresh after 20 ms on a
                    // Handler bound to the current thread's Looper; on that pass the guard
                    // condition no longer matches, so the chain stops after one extra refresh.
                    new android.os.Handler().postDelayed(this::refreshAccountInfo, 20);
                }
            } else {
                if (reverseView.getVisibility() == View.VISIBLE) {
                    reverseView.setVisibility(View.GONE);
                    positionView.setVisibility(View.GONE);
                    new android.os.Handler().postDelayed(this::refreshAccountInfo, 20);
                }
            }
        } else {//有持仓的情况

            // Volume strings must be plain integers here; parseInt throws otherwise and the
            // refresh stops.
            int longVolume = Integer.parseInt(position.getVolume_long());
            int shortVolume = Integer.parseInt(position.getVolume_short());

            updateOrderInfo(aliveOrders, accountEntity, position, longVolume, shortVolume);

            // A position entry with both sides at zero is handled like no position for the
            // buttons, except that options also lose the extra buttons.
            if (0 == longVolume && 0 == shortVolume) {

                updatePriceButtons(getQuote(instrumentName));

                if (reverseView.getVisibility() == View.VISIBLE) {
                    reverseView.setVisibility(View.GONE);
                    positionView.setVisibility(View.GONE);
                    new android.os.Handler().postDelayed(this::refreshAccountInfo, 20);
                }
            } else if (reverseView.getVisibility() == View.GONE || !"反手".equals(reverseView.getText().toString())) {
                reverseView.setVisibility(View.VISIBLE);
                positionView.setVisibility(View.VISIBLE);
                reverseView.setText("反手");
                positionView.setText("平仓");
                new android.os.Handler().postDelayed(this::refreshAccountInfo, 20);
            }

            // These label pairs are exactly what the position handler and reversePosition match:
            // long only, short only, or both. When both sides are zero the price labels set above
            // stay.
            if (longVolume != 0 && shortVolume == 0) {
                bidView.setText("加多");
                askView.setText("锁仓");
            } else if (longVolume == 0 && shortVolume != 0) {
                bidView.setText("锁仓");
                askView.setText("加空");
            } else if (longVolume != 0) {
                bidView.setText("加多");
                askView.setText("加空");
            }
        }
    }

    /**
     * With the plain "买多"/"卖空" pair the reverse button sells to close at the typed price mode.
     * Otherwise it works from unfrozen history and today volumes and the reverseOrderPrice mode:
     * long only reverses long with SELL, short only reverses short with BUY, both sides ask
     * through a chooser. Any exception is printed and nothing is sent.
     */
    private void reversePosition() {

        try {
            String bid = bidView.getText().toString();
            String ask = askView.getText().toString();

            if (bid.equals("买多") && ask.equals("卖空")) {
                String vol = volumeInput.getText().toString();
                String price = priceInput.getText().toString();

                String orderDirection = "SELL";
                String orderOffset = "卖出，平仓";

                String orderPrice = getOrderPrice(positionView.getId(), orderDirection, price);

                tryCloseOrder(positionView, orderDirection, orderOffset, orderPrice, vol);

                return;
            }

            String accountId = tradedAccount.getAccountId();
            UserEntity user = dataManager.getTradeBean().getUsers().get(accountId);
            if (null == user) return;

            PositionEntity position = user.getPositions().get(instrumentCode);
            if (position == null) return;

            // Closable volume per bucket is total minus frozen. Example: long history 3 with 1
            // frozen and long today 2 with none frozen give 2 and 2, so 4 lots are closed and then
            // reopened.
            int edLongVolumeHis = Integer.parseInt(DecimalUtils.subtract2(position.getVolume_long_his(), position.getVolume_long_frozen_his()));
            int edLongVolumeToday = Integer.parseInt(DecimalUtils.subtract2(position.getVolume_long_today(), position.getVolume_long_frozen_today()));

            int edShortVolumeHis = Integer.parseInt(DecimalUtils.subtract2(position.getVolume_short_his(), position.getVolume_short_frozen_his()));
            int edShortVolumeToday = Integer.parseInt(DecimalUtils.subtract2(position.getVolume_short_today(), position.getVolume_short_frozen_today()));

            if (bid.equals("加多") && ask.equals("锁仓")) {
                String orderPrice = getOrderPrice(positionView.getId(), "SELL", reverseOrderPrice);
                // The resolved price must parse as a double; under "市价" this is the limit price,
                // and any other stored mode text is parsed as a number.
                closePositionOrder("SELL", Double.parseDouble(orderPrice), edLongVolumeHis, edLongVolumeToday);
                return;
            }

            if (bid.equals("锁仓") && ask.equals("加空")) {
                String orderPrice = getOrderPrice(positionView.getId(), "BUY", reverseOrderPrice);
                closePositionOrder("BUY", Double.parseDouble(orderPrice), edShortVolumeHis, edShortVolumeToday);
                return;
            }

            if (bid.equals("加多") && ask.equals("加空")) {

                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setTouchOutsideDismiss(false);
                builder.setHasShadow(true);
                builder.setHasStatusBarShadow(true);

                ClosePositionPopupView popup = new ClosePositionPopupView(getContext());
                builder.setContentView(popup);
                popup.setClosePositionListener(new ClosePositionPopupView.ClosePositionListener() {
                    @Override
                    public void onBidClicked() {
                        // Bid closes the short side with BUY, ask closes the long side with SELL.
                        final String orderPrice = getOrderPrice(positionView.getId(), "BUY", reverseOrderPrice);
                        closePositionOrder("BUY", Double.parseDouble(orderPrice), edShortVolumeHis, edShortVolumeToday);
                    }

                    @Override
                    public void onAskClicked() {
                        final String orderPrice = getOrderPrice(positionView.getId(), "SELL", reverseOrderPrice);
                        closePositionOrder("SELL", Double.parseDouble(orderPrice), edLongVolumeHis, edLongVolumeToday);
                    }
                });

                popup.setTradedAccount(tradedAccount);
                popup.setPosition(instrumentCode, getResources().getString(R.string.chart_activity_reverse_position_title));
                popup.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a price mode to a concrete price for a button. Example under "对价" with bid1 3500 and
     * ask1 3501: the bid button gives 3501, the ask button 3500, and the position button 3500 for
     * SELL or 3501 for BUY. Direction matters only for the position id; other ids return the mode
     * text unchanged, and any non-mode text is returned as the price.
     */
    private String getOrderPrice(final int id, String direction, String price) {

        QuoteEntity quoteEntity = getQuote(instrumentName);

        String orderPrice;

        switch (price) {
            case "市价": {
                String lowStr = InstrumentUtils.formatPrice(quoteEntity.getLower_limit(), quoteEntity.getInstrument_id());
                String upStr = InstrumentUtils.formatPrice(quoteEntity.getUpper_limit(), quoteEntity.getInstrument_id());

                orderPrice = price;
                if (id == R.id.bid) orderPrice = upStr;
                if (id == R.id.ask) orderPrice = lowStr;
                if (id == R.id.position) {
                    if ("SELL".equals(direction)) orderPrice = lowStr;
                    if ("BUY".equals(direction)) orderPrice = upStr;
                }

                break;
            }
            case "对价": {
                String askStr = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bidStr = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());

                orderPrice = price;
                if (id == R.id.bid) orderPrice = askStr;
                if (id == R.id.ask) orderPrice = bidStr;
                if (id == R.id.position) {
                    if ("SELL".equals(direction)) orderPrice = bidStr;
                    if ("BUY".equals(direction)) orderPrice = askStr;
                }

                break;
            }
            case "挂价": {
                String askStr = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bidStr = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());

                orderPrice = price;
                if (id == R.id.bid) orderPrice = bidStr;
                if (id == R.id.ask) orderPrice = askStr;
                if (id == R.id.position) {
                    if ("SELL".equals(direction)) orderPrice = askStr;
                    if ("BUY".equals(direction)) orderPrice = bidStr;
                }
                break;
            }
            default: {
                orderPrice = price;
                break;
            }
        }
        return orderPrice;
    }

    /**
     * Checks run in order: empty price, a lone ".", empty volume, then parse errors, each with its
     * own toast. The bid id sends BUY, every other id SELL, both with offset OPEN.
     */
    private void insertOpenOrder(int viewId) {

        final String price = getOrderPrice(viewId, "", priceInput.getText().toString());
        String vol = volumeInput.getText().toString();

        if (0 == price.length()) {
            ToastUtils.showToast("价格不能为空");
            return;
        }

        if (".".equals(price)) {
            ToastUtils.showToast("价格输入不合法");
            return;
        }

        if (0 == vol.length()) {
            ToastUtils.showToast("手数不能为空");
            return;
        }

        try {
            int volume = Integer.parseInt(vol);
            double orderPrice = Double.parseDouble(price);
            String code = instrumentCode;
            String exchangeId = InstrumentUtils.getExchangeId(code);
            String insId = InstrumentUtils.getInstrumentId(code);
            if (viewId == R.id.bid) {
                // offsetOne "OPEN" skips the closable-volume check in insertOrder, and zero leg
                // volumes make sendCloseOrders send a single order of the full volume.
                insertOrder(exchangeId, insId, "BUY", "买入，开仓", "", "", "OPEN", "", "", volume, 0, 0, orderPrice);
            } else {
                insertOrder(exchangeId, insId, "SELL", "卖出，开仓", "", "", "OPEN", "", "", volume, 0, 0, orderPrice);
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * isSHFE is true when the search entry's exchange is "INE" or "SHFE". A zero total only
     * toasts. With confirmation on, dataReady stays false while the dialog is open and is restored
     * on cancel; the dialog shows the instrument name, or the code when no search entry exists.
     */
    private void closePositionOrder(final String direction, final double price, final int edHisVolume, final int edTodayVolume) {

        try {
            String inst_id = InstrumentUtils.getInstrumentId(instrumentCode);
            String ex_id = InstrumentUtils.getExchangeId(instrumentCode);

            SearchEntity searchEntity = InstrumentUtils.getSearchMap().get(instrumentCode);

            final boolean isSHFE = (searchEntity != null) && ("INE".equals(searchEntity.getExchange_id())
                    || "SHFE".equals(searchEntity.getExchange_id()));

            int total = edHisVolume + edTodayVolume;

            if (total == 0) {
                ToastUtils.showToast("无可平手数");
                return;
            }

            if (reverseOrderConfirm) {

                dataReady = false;

                String code = instrumentCode;
                String inst_name = searchEntity == null ? code : searchEntity.getIns_name();

                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setTouchOutsideDismiss(true);

                ReverseOrderPopupView popup = new ReverseOrderPopupView(getContext());
                builder.setContentView(popup);
                popup.setOnReverseListener(new ReverseOrderPopupView.OnReverseListener() {
                    @Override
                    public void onConfirm() {
                        sendCloseOrder(isSHFE, edHisVolume, ex_id, inst_id, direction, price, edTodayVolume, total);
                    }

                    @Override
                    public void onCancel() {
                        dataReady = true;
                        refreshAccountInfo();
                    }
                });
                popup.setData(inst_name, price, total);
                popup.show();
            } else {
                sendCloseOrder(isSHFE, edHisVolume, ex_id, inst_id, direction, price, edTodayVolume, total);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * The first step of a reverse. For "INE"/"SHFE" history and today volumes close separately
     * with CLOSE and CLOSETODAY; otherwise one CLOSE covers the total. Example: SELL with history
     * 2 and today 3 sends CLOSE 2 and CLOSETODAY 3, and the stored task later opens SELL 5.
     */
    private void sendCloseOrder(boolean isSHFE, int edHisVolume, String ex_id, String inst_id, String direction, double price, int edTodayVolume, int total) {
        if (!WebSocketManager.INSTANCE.getTDWebSocketTraded().isConnected()) {
            ToastUtils.showToast("连接断开！");
            // The connection failure restores dataReady because no task will be left to do it;
            // after a send, runPendingTasks restores it when the task succeeds.
            dataReady = true;
            refreshAccountInfo();
            return;
        }

        if (closePositionTask != null) {
            ToastUtils.showToast("操作太频繁！");
            return;
        }

        final List<String> orderIds = new ArrayList<>();

        if (isSHFE) {
            if (edHisVolume != 0) {
                // Ids are made from System.nanoTime() so the task can look for these exact orders
                // in the user's order map.
                String orderId = "" + System.nanoTime();
                orderIds.add(orderId);
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId, ex_id, inst_id, direction, "CLOSE",
                        edHisVolume, "LIMIT", price, "kline_page");
            }
            if (edTodayVolume != 0) {
                String orderId = "" + System.nanoTime();
                orderIds.add(orderId);
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId, ex_id, inst_id, direction, "CLOSETODAY",
                        edTodayVolume, "LIMIT", price, "kline_page");
            }
        } else {
            String orderId = "" + System.nanoTime();
            orderIds.add(orderId);
            WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId, ex_id, inst_id, direction, "CLOSE",
                    total, "LIMIT", price, "kline_page");
        }

        // Opens the same direction for the full total once every close order id is present in the
        // order map, and returns false until then so runPendingTasks keeps retrying.
        closePositionTask = () -> {

            boolean check = false;

            String accountId = tradedAccount.getAccountId();
            UserEntity user = dataManager.getTradeBean().getUsers().get(accountId);

            if (user != null && user.getOrders().keySet().containsAll(orderIds)) {
                check = true;
            }

            if (check) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(ex_id, inst_id,
                        direction, "OPEN", total, "LIMIT", price, "kline_page");
            }

            return check;
        };
    }

    /**
     * Same input checks as insertOpenOrder. "INE"/"SHFE" instruments go through the today/history
     * split; others send one CLOSE order through insertOrder, which applies the closable-volume
     * check.
     */
    private void tryCloseOrder(final View v, String direction, String offset, String priceStr, String volStr) {

        if (0 == priceStr.length()) {
            ToastUtils.showToast("价格不能为空");
            return;
        }

        if (".".equals(priceStr)) {
            ToastUtils.showToast("价格输入不合法");
            return;
        }

        if (0 == volStr.length()) {
            ToastUtils.showToast("手数不能为空");
            return;
        }

        try {
            int vol = Integer.parseInt(volStr);
            double price = Double.parseDouble(priceStr);
            String inst_id = InstrumentUtils.getInstrumentId(instrumentCode);
            String ex_id = InstrumentUtils.getExchangeId(instrumentCode);

            SearchEntity searchEntity = InstrumentUtils.getSearchMap().get(instrumentCode);

            boolean isSHFE = (searchEntity != null) && ("INE".equals(searchEntity.getExchange_id())
                    || "SHFE".equals(searchEntity.getExchange_id()));

            if (isSHFE) {
                closeTodayOrYesterday(v, direction, offset, vol, price, inst_id, ex_id);
            } else {
                insertOrder(ex_id, inst_id, direction, offset, "", "", "CLOSE", "", "", vol, 0, 0, price);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * Splits a close between today and history using total, not unfrozen, volumes. Both present
     * and vol above today: today closes with CLOSETODAY and the rest with CLOSE, e.g. today 2,
     * history 5, vol 4 gives 2 + 2. vol within both: a list anchored at the tapped view lets the
     * user choose. Otherwise CLOSETODAY only. One bucket only: it takes the whole vol. Both zero
     * or an unknown direction send nothing.
     */
    private void closeTodayOrYesterday(View v, String direction, String offset, int vol, double price, String inst_id, String ex_id) {
        final int edTodayVolume;
        final int edHisVolume;

        String accountId = tradedAccount.getAccountId();
        UserEntity user = dataManager.getTradeBean().getUsers().get(accountId);
        if (null == user) return;

        PositionEntity position = user.getPositions().get(instrumentCode);
        if (position == null) return;

        if ("SELL".equals(direction)) {
            edTodayVolume = Integer.parseInt(position.getVolume_long_today());
            edHisVolume = Integer.parseInt(position.getVolume_long_his());
        } else if ("BUY".equals(direction)) {
            edTodayVolume = Integer.parseInt(position.getVolume_short_today());
            edHisVolume = Integer.parseInt(position.getVolume_short_his());
        } else {
            edHisVolume = 0;
            edTodayVolume = 0;
        }

        if (edTodayVolume > 0 && edHisVolume > 0) {
            if (vol > edTodayVolume) {
                insertOrder(ex_id, inst_id, direction, offset, "平今", "平昨", "", "CLOSETODAY", "CLOSE",
                        vol, edTodayVolume, vol - edTodayVolume, price);
            } else {
                // Within today but above history only today can take the whole volume, so it goes
                // straight to CLOSETODAY.
                if (vol <= edTodayVolume && vol <= edHisVolume) {
                    AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                    builder.setHasStatusBarShadow(false);
                    builder.setAtView(v);
                    ListPopupView popup = new ListPopupView(getContext());
                    builder.setContentView(popup);

                    // Each choice sends the whole vol as one leg with the matching offset; its
                    // label fills charOne or charTwo for the confirmation.
                    popup.setItemSelectListener((position1, text) -> {
                        switch (text) {
                            case "平今":
                                insertOrder(ex_id, inst_id, direction, offset, "平今", "", "", "CLOSETODAY", "",
                                        vol, vol, 0, price);
                                break;
                            case "平昨":
                                insertOrder(ex_id, inst_id, direction, offset, "", "平昨", "", "", "CLOSE",
                                        vol, 0, vol, price);
                                break;
                        }
                    });
                    popup.setStringData(Arrays.asList("平今", "平昨"));
                    popup.show();
                } else {
                    insertOrder(ex_id, inst_id, direction, offset, "平今", "", "", "CLOSETODAY", "",
                            vol, vol, 0, price);
                }
            }
        } else if (edTodayVolume == 0 && edHisVolume > 0) {
            insertOrder(ex_id, inst_id, direction, offset, "", "平昨", "", "", "CLOSE",
                    vol, 0, vol, price);
        } else if (edTodayVolume > 0 && edHisVolume == 0) {
            insertOrder(ex_id, inst_id, direction, offset, "平今", "", "", "CLOSETODAY", "",
                    vol, vol, 0, price);
        }
    }

    /**
     * charOne/charTwo are labels for the confirmation popup; offsetTwo with volumeFirst and
     * offsetThree with volumeSecond are the two legs; offsetOne with volume is the single order
     * used when both legs are zero. Any offsetOne other than "OPEN" triggers the closable-volume
     * check, which reads volumeInput rather than the volume argument.
     */
    private void insertOrder(String exchangeId, String instrumentId, String direction, String offset,
                             String charOne, String charTwo, String offsetOne, String offsetTwo, String offsetThree,
                             final int volume, final int volumeFirst, final int volumeSecond, double price) {

        final List<OrderEntity> orders = new ArrayList<>();

        boolean isValid = true;

        if (!"OPEN".equals(offsetOne)) {
            isValid = negateValue(direction);
        }

        // Not enough closable volume: only valid if there are no alive close orders to cancel first
        if (!isValid) {
            // Collects alive close orders for this instrument; if there are none, the order goes
            // out as valid and nothing is cancelled first.
            UserEntity userEntity = dataManager.getTradeBean().getUsers().get(tradedAccount.getAccountId());

            orders.addAll(findCloseOrders(userEntity, exchangeId, instrumentId));

            if (orders.isEmpty()) {
                isValid = true;
            }
        }

        if (orderConfirm) {

            // dataReady stays false until the user cancels or the order is sent, so outside
            // refreshes don't relabel the buttons under the dialog.
            dataReady = false;

            String code = exchangeId + "." + instrumentId;
            SearchEntity searchEntity = InstrumentUtils.getSearchMap().get(code);
            String inst_name = searchEntity == null ? code : searchEntity.getIns_name();

            AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
            builder.setTouchOutsideDismiss(true);

            InsertOrderPopupView popup = new InsertOrderPopupView(getContext());
            builder.setContentView(popup);

            // Final copies so the anonymous listener can use the values decided above.
            final boolean finalIsValid = isValid;

            final List<OrderEntity> orderEntities = orders;

            popup.setmOnInsertListener(new InsertOrderPopupView.OnInsertListener() {
                @Override
                public void onConfirm() {
                    sendCloseOrders(finalIsValid, orderEntities, direction, volumeFirst, exchangeId, instrumentId, offsetTwo,
                            price, volumeSecond, offsetThree, volume, offsetOne);
                }

                @Override
                public void onCancel() {
                    dataReady = true;
                    refreshAccountInfo();
                }
            });
            popup.setData(inst_name, price + "", direction, offset, charOne, charTwo, volume, volumeFirst, volumeSecond,
                    isValid, orders);
            popup.show();
        } else {
            sendCloseOrders(isValid, orders, direction, volumeFirst, exchangeId, instrumentId, offsetTwo, price, volumeSecond,
                    offsetThree, volume, offsetOne);
        }
    }

    /**
     * Keeps orders that are "ALIVE", match both exchange and instrument, and have offset CLOSE,
     * CLOSEHISTORY or CLOSETODAY. A null user gives an empty list, which the caller treats as
     * valid.
     */
    private List<OrderEntity> findCloseOrders(UserEntity user, String exchangeId, String instrumentId) {
        List<OrderEntity> orders = new ArrayList<>();

        if (null == user) {
            return orders;
        }

        for (OrderEntity orderEntity : user.getOrders().values()) {
            String ex_id = orderEntity.getExchange_id();
            String inst_id = orderEntity.getInstrument_id();
            String offset = orderEntity.getOffset();
            if ("ALIVE".equals(orderEntity.getStatus()) && exchangeId.equals(ex_id) && instrumentId.equals(inst_id)
                    && ("CLOSE".equals(offset) || "CLOSEHISTORY".equals(offset) || "CLOSETODAY".equals(offset))) {
                orders.add(orderEntity);
            }
        }
        return orders;
    }

    /**
     * When valid, the legs are sent at once and the view is refreshed. When invalid, every listed
     * close order is cancelled and cancelOrderTask waits until negateValue confirms enough
     * closable volume for the full volume, then sends the same legs. Leg rules, e.g. an open: legs
     * 0 and 0 with volume 3 and offsetOne "OPEN" sends a single OPEN 3.
     */
    private void sendCloseOrders(boolean finalIsValid, List<OrderEntity> orders, final String direction, final int volumeFirst, final String exchangeId,
                                 final String instrumentId, final String offsetTwo, final double price, final int volumeSecond, final String offsetThree, final int volume, final String offsetOne) {
        if (!finalIsValid) {
            if (!WebSocketManager.INSTANCE.getTDWebSocketTraded().isConnected()) {
                ToastUtils.showToast("连接断开！");
                dataReady = true;
                refreshAccountInfo();
                return;
            }

            // A second cancel-then-close is refused while one waits; the orders above are not
            // cancelled in that case.
            if (cancelOrderTask != null) {
                ToastUtils.showToast("操作太频繁！");
                return;
            }

            for (OrderEntity tmp : orders) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(tmp.getOrder_id());
            }

            cancelOrderTask = () -> {

                boolean check = negateValue(direction, volume);

                if (check) {
                    //分别插入开平仓指令
                    if (volumeFirst != 0) {
                        // Each leg is sent only when its volume is non-zero, so a close split 2/2
                        // sends CLOSETODAY 2 and CLOSE 2 and never uses offsetOne.
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetTwo,
                                volumeFirst, "LIMIT", price, "kline_page");
                    }
                    if (volumeSecond != 0) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetThree,
                                volumeSecond, "LIMIT", price, "kline_page");
                    }

                    if (volumeFirst == 0 && volumeSecond == 0 && volume != 0) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetOne,
                                volume, "LIMIT", price, "kline_page");
                    }
                }

                return check;
            };
        } else {
            //分别插入开平仓指令
            if (volumeFirst != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetTwo,
                        volumeFirst, "LIMIT", price, "kline_page");
            }
            if (volumeSecond != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetThree,
                        volumeSecond, "LIMIT", price, "kline_page");
            }

            if (volumeFirst == 0 && volumeSecond == 0 && volume != 0) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, direction, offsetOne,
                        volume, "LIMIT", price, "kline_page");
            }

            dataReady = true;
            refreshAccountInfo();
        }
    }

    /**
     * Builds the display text for the confirmation, e.g. a BUY OPEN order shows "买开" and any
     * non-OPEN offset shows 平. With confirmation on the request is sent only from the popup;
     * otherwise it goes out at once.
     */
    private void cancelOrder(OrderEntity orderEntity) {
        String code = orderEntity.getExchange_id() + "." + orderEntity.getInstrument_id();
        String order_id = orderEntity.getOrder_id();
        String inst_name = InstrumentUtils.getInstrumentName(code);
        String quotePrice = InstrumentUtils.formatPrice(orderEntity.getLimit_price(), code);
        String direction = "BUY".equals(orderEntity.getDirection()) ? "买" : "卖";
        String offset = "OPEN".equals(orderEntity.getOffset()) ? direction + "开" : direction + "平";
        String orderDirection = orderEntity.getDirection();
        String remainVolume = orderEntity.getVolume_left();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_id", "kline_page");
            jsonObject.put("type", "cancel_single");

            if (cancelOrderConfirm) {
                if (cancelOrderPopup == null) {
                    AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                    builder.setTouchOutsideDismiss(true);

                    CancelOrderPopupView content = new CancelOrderPopupView(getContext());
                    builder.setContentView(content);
                    cancelOrderPopup = content;
                    // The listener is set once, when the popup is first built, and captures that
                    // call's analytics object; its content is the same on every call, so the
                    // reused listener reports correctly.
                    cancelOrderPopup.setOnCancelListener(orderId -> {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(orderId);
                        Analytics.trackEvent("cancel_order", jsonObject);
                    });
                }

                cancelOrderPopup.setData(order_id, inst_name, quotePrice, offset, orderDirection, remainVolume);
                cancelOrderPopup.show();
            } else {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(order_id);
                Analytics.trackEvent("cancel_order", jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always asks for confirmation, whatever cancelOrderConfirm holds. The parameter hides the
     * field of the same name and holds the orders passed from the list popup; the confirm listener
     * cancels each entity the popup hands back and then logs one analytics event.
     */
    private void cancelAllOrders(List<OrderEntity> aliveOrders) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_id", "kline_page");
            jsonObject.put("type", "cancel_all");

            if (cancelAllOrderPopup == null) {
                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setTouchOutsideDismiss(false);
                builder.setHasShadow(false);
                builder.setHasStatusBarShadow(true);

                CancelAllOrderPopupView content = new CancelAllOrderPopupView(getContext());
                builder.setContentView(content);
                cancelAllOrderPopup = content;
                cancelAllOrderPopup.setOnCancelAllListener(orderEntities -> {
                    for (OrderEntity orderEntity : orderEntities) {
                        WebSocketManager.INSTANCE.getTDWebSocketTraded().cancelOrder(orderEntity.getOrder_id());
                    }
                    Analytics.trackEvent("cancel_order", jsonObject);
                });
            }

            cancelAllOrderPopup.setData(aliveOrders);

            if (!cancelAllOrderPopup.isShow()) {
                cancelAllOrderPopup.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
