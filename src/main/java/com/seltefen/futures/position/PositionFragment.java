/*
 * Shows the current account's open positions as a scrolling list that ends with a summary row, and
 * lets the user act on a row: switch the trading instrument, open stop-loss/take-profit, open a
 * chart, or close a position and then open one on the other side. onAccountRefreshed rebuilds the
 * rows from the shared DataManager trade data and diffs them against the rows on screen, but skips
 * the rebuild while the list is scrolling; onTick forces a rebuild when positions exist in memory
 * but the list shows none. A close goes from closePosition through placeCloseOrder, which can show
 * a confirmation popup, to sendCloseOrders. sendCloseOrders sends the close orders over the trade
 * WebSocket and stores a check. Later refreshes run that check, and it sends the opening order
 * once every close order appears in the account's orders. showSwitchAccountPopup must run before
 * switchAccountOrBind, because the latter uses the binding and adapter the former sets up.
 */
package com.seltefen.futures.position;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchInsEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.UpdateInsertBoardEvent;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.view.controller.AccountSwitchFragment;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.condition.controller.StopLossTakeProfitActivity;
import com.seltefen.futures.databinding.AbstractRecordListBinding;
import com.seltefen.futures.position.adapter.PositionAdapter;
import com.seltefen.futures.position.diff.PositionDiffCallback;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.trade.ui.popup.ReverseOrderPopupView;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.ObjectCloner;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class PositionFragment extends AccountSwitchFragment {

    /**
     * Created in showSwitchAccountPopup; it tracks the selected row and forwards row actions to
     * the listener set in switchAccountOrBind.
     */
    private PositionAdapter adapter;
    /**
     * Scratch list that onAccountRefreshed clears and refills on every refresh; after diffing it
     * is handed to the adapter and copied into displayedItems.
     */
    private List<PositionEntity> pendingItems;
    /**
     * Rows currently on screen, used as the old side of each diff; the adapter is first built over
     * this same list, so it is only cleared and refilled, never reassigned.
     */
    private List<PositionEntity> displayedItems;
    /**
     * False while the list is being dragged or is settling; onAccountRefreshed returns early then,
     * so rows are not replaced mid-scroll.
     */
    private boolean atTop;

    /**
     * Set by sendCloseOrders and cleared in onAccountRefreshed once it returns true; while it is
     * non-null, sendCloseOrders refuses further close requests.
     */
    private Callable<Boolean> pendingOrderCheck;

    /**
     * Whether placeCloseOrder asks for confirmation before sending; loaded from preferences with a
     * default of true.
     */
    private boolean reverseOrderConfirm;
    /**
     * Price mode passed to getOrderPrice for every close; loaded from preferences.
     */
    private String reverseOrderPrice;
    private AbstractRecordListBinding binding;
    protected DataManager dataManager;

    public static PositionFragment newInstance() {
        return new PositionFragment();
    }

    /**
     * Both lists are created once here, so the adapter built later can keep a reference to
     * displayedItems.
     */
    public PositionFragment() {
        super();
        dataManager = DataManager.INSTANCE;
        pendingItems = new ArrayList<>();
        displayedItems = new ArrayList<>();
    }

    /**
     * Wires scroll tracking and the row callbacks; it dereferences binding and adapter, so
     * onCreateView calls it only after showSwitchAccountPopup.
     */
    protected void switchAccountOrBind() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any other scroll state leaves atTop unchanged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        atTop = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        atTop = false;
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new PositionAdapter.OnPositionClickListener() {
            @Override
            public void onSwitch(String instrument_id, String position_direction, String position_volume, int position) {
                // When selectPosition returns true, the click ends here and no event is posted.
                if (adapter.selectPosition(position))
                    return;
                SwitchInsEvent event = new SwitchInsEvent();
                event.setInstrument_id(instrument_id);
                // Only "多" and "空" set a direction; any other value posts the event with no
                // direction set.
                if ("多".equals(position_direction)) {
                    event.setPosition_direction("平多");
                } else if ("空".equals(position_direction)) {
                    event.setPosition_direction("平空");
                }
                event.setPosition_volume(position_volume);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onStopLossTakeProfit(String instrument_id, String position_direction, String position_volume) {
                // Passing -1 clears the selected row, as in the other callbacks below.
                adapter.selectPosition(-1);
                MainActivity activity = (MainActivity) getActivity();
                if (activity == null)
                    return;
                // The intent is built and started only inside the checkPolicy callback; a
                // direction other than "多" or "空" is passed as an empty string.
                activity.checkPolicy(() -> {
                    String direction = "";
                    switch (position_direction) {
                        case "多":
                            direction = "BUY";
                            break;
                        case "空":
                            direction = "SELL";
                            break;
                    }
                    Intent intent = new Intent(getActivity(), StopLossTakeProfitActivity.class);
                    intent.putExtra("instrument_id", instrument_id);
                    intent.putExtra("direction", direction);
                    intent.putExtra("volume", position_volume);

                    startActivity(intent);
                });
            }

            @Override
            public void onOpenChart(String instrument_id) {
                adapter.selectPosition(-1);
                MainActivity activity = (MainActivity) getActivity();
                if (activity == null)
                    return;
                activity.openFirstFavoriteChart(instrument_id);
            }

            @Override
            public void onClose(PositionEntity positionEntity, String position_direction) {
                adapter.selectPosition(-1);
                closePosition(positionEntity, position_direction);
            }
        });
    }

    /**
     * Does nothing before onCreateView has built the adapter, or when no row is selected.
     */
    void clearSelection() {
        if (adapter != null && adapter.getSelectedPosition() != -1)
            adapter.selectPosition(-1);
    }

    /**
     * Replaces the price mode loaded from preferences for later closes; nothing is saved here.
     */
    void setReverseOrderPrice(String reverseOrderPrice) {
        this.reverseOrderPrice = reverseOrderPrice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the two calls below, which both use its recyclerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position, container, false);
        showSwitchAccountPopup();
        switchAccountOrBind();
        return binding.getRoot();
    }

    @Override
    public void pauseUpdates() {
        // Only clears the selected row; list refreshes are not stopped here.
        adapter.selectPosition(-1);
    }

    @Override
    public void onTick() {
        // 自检, 刷新持仓页面
        Logger.log("持仓页5秒页面自检");
        // Missing user data triggers an immediate trade reconnect unless the account's broker name
        // equals "选择交易账户"; in that case the tick just returns.
        UserEntity userEntity = dataManager.getTradeBean().getUsers().get(currentAccount.getAccountId());
        if (userEntity == null) {
            if (!"选择交易账户".equals(currentAccount.getBrokerName())) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "持仓挂单线刷新失败", LogStatus.fail,
                        NetworkUtils.getNetworkType(context), "无法获取到用户数据，重新连接交易服务器");
                WebSocketManager.INSTANCE.getTDWebSocketTraded().reconnectNow();
            }
            return;
        }
        Map<String, PositionEntity> map = userEntity.getPositions();
        // An empty positions map is only logged.
        if (map.isEmpty()) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "持仓页面刷新失败", LogStatus.fail,
                    NetworkUtils.getNetworkType(context), "内存中没有持仓数据");
            return;
        }
        int size = 0;
        // Counts positions with any long or short volume; an entry whose volumes fail to parse is
        // skipped. Example: volume pairs (0,0), (2,0) and (1,1) give size 2.
        for (PositionEntity positionEntity : map.values()) {
            try {
                int Volumelong = Integer.parseInt(positionEntity.getVolume_long());
                int Volumeshort = Integer.parseInt(positionEntity.getVolume_short());
                if (Volumelong == 0 && Volumeshort == 0) continue;
                size++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onAccountRefreshed always appends the total row, so a count of 1 or less means no
        // position rows are shown although size says some exist.
        if (size != 0 && adapter.getItemCount() <= 1) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "持仓页面刷新失败", LogStatus.fail,
                    NetworkUtils.getNetworkType(context), "内存中有持仓数据但列表为空，重新刷新一下");
            onAccountRefreshed();
        }
    }

    @Override
    public void onAccountRefreshed() {
        // Any exception in the rebuild is printed and swallowed.
        try {
            if (!atTop)
                return;
            // A missing user still yields a list that holds only the total row, with a count of 0.
            UserEntity userEntity = dataManager.getTradeBean().getUsers().get(currentAccount.getAccountId());

            pendingItems.clear();
            PositionEntity total = new PositionEntity();
            int count = 0;
            int longVolume = 0;
            String floatProfit = "0";
            if (userEntity != null) {
                for (PositionEntity p : userEntity.getPositions().values()) {
                    try {
                        int Volumelong = Integer.parseInt(p.getVolume_long());
                        int Volumeshort = Integer.parseInt(p.getVolume_short());
                        // A position with one side open is kept as one deep-copied row, and its
                        // volume and profit come from whichever side is nonzero; if both sides are
                        // zero, it is dropped.
                        if (Volumelong == 0 || Volumeshort == 0) {
                            if (Volumelong == 0 && Volumeshort == 0) continue;
                            pendingItems.add(ObjectCloner.deepCopy(p));
                            count++;
                            if (Volumelong != 0) {
                                longVolume += Volumelong;
                                floatProfit = DecimalUtils.add2(floatProfit, p.getFloat_profit_long());
                            } else {
                                longVolume += Volumeshort;
                                floatProfit = DecimalUtils.add2(floatProfit, p.getFloat_profit_short());
                            }
                            // The running sum is scaled to zero decimals after each position, not
                            // once at the end.
                            floatProfit = DecimalUtils.scale(floatProfit, 0);
                            continue;
                        }
                        // With both sides open, the position becomes two rows. Example: long 2 and
                        // short 1 add 2 to count and 3 to longVolume.
                        PositionEntity pl = p.cloneLong();
                        PositionEntity ps = p.cloneShort();
                        pendingItems.add(pl);
                        pendingItems.add(ps);
                        count = count + 2;
                        longVolume = longVolume + Volumelong + Volumeshort;
                        floatProfit = DecimalUtils.add2(floatProfit, p.getFloat_profit_long());
                        floatProfit = DecimalUtils.add2(floatProfit, p.getFloat_profit_short());
                        floatProfit = DecimalUtils.scale(floatProfit, 0);
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
            // Sorting happens before the total row is appended, so the total stays last whatever
            // the PositionEntity ordering is.
            Collections.sort(pendingItems);
            // The total row reuses volume_long for the combined volume of both sides and
            // float_profit_long for the combined profit; its exchange id and key are the same on
            // every refresh.
            total.setInstrument_id("合计(" + count + ")");
            total.setVolume_long(longVolume + "");
            total.setFloat_profit_long(floatProfit);
            total.setExchange_id("CL123456");
            total.setKey("CL123456");
            pendingItems.add(total);
            // The diff must be computed before displayedItems is overwritten, since it is the old
            // list; move detection is off.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PositionDiffCallback(displayedItems, pendingItems), false);
            adapter.setItems(pendingItems);
            diffResult.dispatchUpdatesTo(adapter);
            displayedItems.clear();
            displayedItems.addAll(pendingItems);
            // The check runs on the disk IO executor, and task.get() blocks this thread until it
            // finishes. On true, the insert board is told to update and the check is dropped; on
            // false, it is tried again on the next refresh.
            if (pendingOrderCheck != null) {
                Future<Boolean> task = AppExecutors.getInstance().getDiskIO().submit(pendingOrderCheck);
                try {
                    if (task.get()) {
                        EventBus.getDefault().post(new UpdateInsertBoardEvent());
                        pendingOrderCheck = null;
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void resumeUpdates() {
        // Resuming rebuilds at once, unless atTop is false.
        onAccountRefreshed();
    }

    @Override
    protected void showSwitchAccountPopup() {
        // Starts as true, so the first refresh is not skipped before any scroll has happened.
        atTop = true;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new PositionAdapter(getActivity(), displayedItems);
        binding.recyclerView.setAdapter(adapter);

        // Preference values are cast directly to the expected types; the defaults are true and
        // "市价".
        reverseOrderConfirm = (boolean) PreferencesUtils.get(getContext(), "reverseOrderConfirm", true);
        reverseOrderPrice = (String) PreferencesUtils.get(getContext(), "reverseOrderPrice", "市价");
    }

    @Override
    public void onSymbolsUpdated() {

    }

    /**
     * Picks a price for the mode and direction. "挂价": SELL takes ask1, BUY takes bid1. "对价": SELL
     * takes bid1, BUY takes ask1. "市价": SELL takes the lower limit, BUY takes the upper limit. For
     * an unknown mode or direction, the mode string itself is returned; unless it is numeric,
     * closePosition then fails to parse it and shows the error toast.
     */
    private String getOrderPrice(QuoteEntity quoteEntity, String direction, String orderPrice) {
        switch (orderPrice) {
            case "挂价":
                String ask = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String bid = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());
                if ("SELL".equals(direction)) {
                    return ask;
                } else if ("BUY".equals(direction)) {
                    return bid;
                } else {
                    //错误
                    return orderPrice;
                }
            case "对价":
                String buy = InstrumentUtils.formatPrice(quoteEntity.getAsk_price1(), quoteEntity.getInstrument_id());
                String sell = InstrumentUtils.formatPrice(quoteEntity.getBid_price1(), quoteEntity.getInstrument_id());
                if ("SELL".equals(direction)) {
                    return sell;
                } else if ("BUY".equals(direction)) {
                    return buy;
                } else {
                    //错误
                    return orderPrice;
                }
            case "市价":
                String upperLimit = InstrumentUtils.formatPrice(quoteEntity.getLower_limit(), quoteEntity.getInstrument_id());
                String lowerLimit = InstrumentUtils.formatPrice(quoteEntity.getUpper_limit(), quoteEntity.getInstrument_id());
                if ("SELL".equals(direction)) {
                    return upperLimit;
                } else if ("BUY".equals(direction)) {
                    return lowerLimit;
                } else {
                    //错误
                    return orderPrice;
                }
            default:
                return orderPrice;
        }
    }

    private void closePosition(PositionEntity positionEntity, String position_direction) {
        try {
            String symbol = positionEntity.getExchange_id() + "." + positionEntity.getInstrument_id();
            // A missing quote is replaced by an empty QuoteEntity, so the lookup below still runs.
            QuoteEntity quoteEntity = dataManager.getRtnData().getQuotes().get(symbol);
            if (quoteEntity == null) quoteEntity = new QuoteEntity();
            // fixQuote is applied to the result of deepCopy, not to the entry taken from the quote
            // map.
            if (InstrumentUtils.needsFix(symbol)) {
                quoteEntity = ObjectCloner.deepCopy(quoteEntity);
                InstrumentUtils.fixQuote(quoteEntity);
            }
            // The volume that can be closed for each side and period is the held volume minus the
            // frozen volume. Example: his 5 with 2 frozen gives 3. A result that is not an integer
            // makes parseInt throw, which ends in the toast below.
            int volume_long_his = Integer.parseInt(DecimalUtils.subtract2(positionEntity.getVolume_long_his(), positionEntity.getVolume_long_frozen_his()));
            int volume_long = Integer.parseInt(DecimalUtils.subtract2(positionEntity.getVolume_long_today(), positionEntity.getVolume_long_frozen_today()));
            int volume_short_his = Integer.parseInt(DecimalUtils.subtract2(positionEntity.getVolume_short_his(), positionEntity.getVolume_short_frozen_his()));
            int volume_short = Integer.parseInt(DecimalUtils.subtract2(positionEntity.getVolume_short_today(), positionEntity.getVolume_short_frozen_today()));
            // "多" closes with SELL using the long volumes and "空" closes with BUY using the short
            // volumes; any other direction does nothing.
            switch (position_direction) {
                case "多":
                    //多平
                    String sellPrice = getOrderPrice(quoteEntity, "SELL", reverseOrderPrice);
                    placeCloseOrder(symbol, "SELL", Double.parseDouble(sellPrice), volume_long_his, volume_long);
                    break;
                case "空":
                    //空平
                    String buyPrice = getOrderPrice(quoteEntity, "BUY", reverseOrderPrice);
                    placeCloseOrder(symbol, "BUY", Double.parseDouble(buyPrice), volume_short_his, volume_short);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * buy carries the order direction, "SELL" or "BUY", used for both the close and the later
     * open.
     */
    private void placeCloseOrder(String symbol, String buy, double orderPrice, int volumeCloseHis, int volumeCloseToday) {
        try {
            String exchangeId = InstrumentUtils.getExchangeId(symbol);
            String instrumentId = InstrumentUtils.getInstrumentId(symbol);
            boolean isSpecialContract = false;
            Map<String, SearchEntity> searchMap = InstrumentUtils.getSearchMap();
            SearchEntity se = searchMap.get(symbol);
            // An INE or SHFE exchange marks the contract special; a symbol missing from the search
            // map stays non-special and gets one combined close.
            if (se != null)
                isSpecialContract = "INE".equals(se.getExchange_id()) || "SHFE".equals(se.getExchange_id());

            final boolean finalIsSpecialContract = isSpecialContract;
            // Example: his 3 and today 2 give 5; if both are 0, only the toast is shown.
            int volumeClose = volumeCloseHis + volumeCloseToday;
            if (volumeClose == 0) {
                ToastUtils.showToast("无可平手数");
                return;
            }
            // The popup shows the instrument name (or the symbol when there is no search entry),
            // the price and the total volume. Orders go out only from onConfirm; cancelling sends
            // nothing.
            if (reverseOrderConfirm) {
                String insName = se != null ? se.getIns_name() : symbol;
                // 平仓确认
                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                builder.setCancelable(true);
                ReverseOrderPopupView popupView = new ReverseOrderPopupView(getContext());
                builder.setContentView(popupView);
                popupView.setOnReverseListener(new ReverseOrderPopupView.OnReverseListener() {
                    @Override
                    public void onConfirm() {
                        sendCloseOrders(finalIsSpecialContract, volumeCloseHis, instrumentId, exchangeId, buy, orderPrice, volumeCloseToday, volumeClose);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                popupView.setData(insName, orderPrice, volumeClose);
                popupView.show();
            } else {
                sendCloseOrders(finalIsSpecialContract, volumeCloseHis, instrumentId, exchangeId, buy, orderPrice, volumeCloseToday, volumeClose);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast("价格或手数输入不合法");
        }
    }

    /**
     * Refuses when the trade socket is down, or when a previous close-and-reopen is still waiting
     * for its opening order.
     */
    private void sendCloseOrders(boolean isSpecialContract, int volumeClosePrevious, String instrumentId, String exchangeId, String buy, double orderPrice, int volumeCloseToday, int volumeClose) {
        if (!WebSocketManager.INSTANCE.getTDWebSocketTraded().isConnected()) {
            ToastUtils.showToast("连接断开！");
            return;
        }
        if (pendingOrderCheck != null) {
            ToastUtils.showToast("操作太频繁！");
            return;
        }
        // Slot 0 is the history close, 1 the today close, and 2 the combined close; ids come from
        // System.nanoTime. orderIds collects only the ids of orders actually sent.
        final String[] orderId = new String[3];
        List<String> orderIds = new ArrayList<>();
        // Special contracts split history and today volumes into CLOSE and CLOSETODAY orders, each
        // sent only if nonzero. Example: his 3 and today 0 send one CLOSE of 3.
        if (isSpecialContract) {
            if (volumeClosePrevious != 0) {
                orderId[0] = System.nanoTime() + "";
                orderIds.add(orderId[0]);
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId[0], exchangeId, instrumentId, buy, "CLOSE", volumeClosePrevious, "LIMIT", orderPrice, "trade_page");
            }

            if (volumeCloseToday != 0) {
                orderId[1] = System.nanoTime() + "";
                orderIds.add(orderId[1]);
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId[1], exchangeId, instrumentId, buy, "CLOSETODAY", volumeCloseToday, "LIMIT", orderPrice, "trade_page");
            }
        } else {
            // Other contracts send one CLOSE for the combined volume.
            orderId[2] = System.nanoTime() + "";
            orderIds.add(orderId[2]);
            WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(orderId[2], exchangeId, instrumentId, buy, "CLOSE", volumeClose, "LIMIT", orderPrice, "trade_page");
        }
        // Once all close orders are known, the opposite position is opened
        pendingOrderCheck = () -> {
            UserEntity userEntity = dataManager.getTradeBean().getUsers().get(currentAccount.getAccountId());
            final boolean finished = userEntity != null && userEntity.getOrders().keySet().containsAll(orderIds);
            if (finished) {
                WebSocketManager.INSTANCE.getTDWebSocketTraded().insertOrder(exchangeId, instrumentId, buy, "OPEN", volumeClose, "LIMIT", orderPrice, "trade_page");
            }
            return finished;
        };
    }

    /**
     * Replaces the confirmation preference for later closes; nothing is saved here.
     */
    void setReverseConfirm(boolean reverseConfirm) {
        reverseOrderConfirm = reverseConfirm;
    }
}
