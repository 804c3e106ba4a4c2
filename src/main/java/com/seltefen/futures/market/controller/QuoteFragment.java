/*
 * Shows one scrolling list of quotes for a market tab and subscribes only to the rows currently on
 * screen. The title argument picks which InstrumentUtils map seeds quoteMap in setupList, and the
 * map's keys become symbols, the ordered id list that subscription windows are cut from. The
 * filter popup can replace all three collections with a user-chosen comma list. onSymbolsUpdated
 * refreshes the known entries from DataManager, diffs them against the previous list and pushes
 * the result to the adapter, while canUpdate blocks this during scrolling or while the popup is
 * open. onTick is a self-check that resubscribes, reapplies data or reconnects when a non-empty
 * tab still shows no rows.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.QuoteBinding2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.ui.popup.QuoteFilterPopupView;
import com.seltefen.futures.option.QuoteAdapter;
import com.seltefen.futures.option.diff.QuoteDiffCallback;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.ConnectionStatus;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.ui.popup.callback.DismissListener;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.ObjectCloner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuoteFragment extends BaseControllerFragment {
    /**
     * Kept in the same order as the quoteMap keys. loadVisibleQuotes slices it by visible adapter
     * positions, so it must stay index-aligned with the rows.
     */
    private List<String> symbols = new ArrayList<>();        // 当前列表的合约id

    private QuoteBinding2 binding;                   // 当前 fragment 的视图
    private QuoteFilterPopupView filterPopup;     // 选择自定义合约的弹窗
    private QuoteAdapter adapter;                                // 适配器

    private String symbol;                          // 当前列表名称
    /**
     * The list last shown by the adapter; it serves as the old side of the next diff.
     */
    private List<QuoteEntity> quotes = new ArrayList<>();                 // 当前列表数据源
    /**
     * The LinkedHashMap keeps insertion order, so row order follows symbols. Only keys already
     * present here are refreshed by onSymbolsUpdated.
     */
    private Map<String, QuoteEntity> quoteMap = new LinkedHashMap<>();   // 当前列表数据缓存
    /**
     * Comma separated; compared with the popup's result so an unchanged selection is ignored.
     */
    private String instrumentIds;                   // 自定义合约
    /**
     * False while the list is dragged or settling, or while the filter popup is open.
     * onSymbolsUpdated returns early while it is false.
     */
    private boolean canUpdate = true;
    /**
     * Forces loadVisibleQuotes to use the first rows once, after the filter has replaced the list.
     */
    private boolean needReload = false;
    private DataManager dataManager = DataManager.INSTANCE;

    /**
     * The title selects the seed list in setupList and the combine handling; ins is stored as
     * instrumentIds.
     */
    public static QuoteFragment newInstance(String title, String ins) {
        QuoteFragment quoteFragment = new QuoteFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("ins", ins);
        quoteFragment.setArguments(args);
        return quoteFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        symbol = getArguments().getString("title");
        instrumentIds = getArguments().getString("ins");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupList must run first, because setupListeners registers a click listener on the
        // adapter that setupList creates.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_quote, container, false);
        setupList();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onTick() {
        Logger.log(symbol + "5秒页面自检");

        // Nothing to check when the tab has no instruments at all.
        if (symbols.isEmpty()) return;
        // Only an empty adapter counts as a failed refresh. The branches below handle three cases:
        // nothing is subscribed, data for the subscription arrived but is not shown, or no data
        // arrived.
        if (adapter.getItemCount() == 0) {
            if (subscribedSymbols == null || subscribedSymbols.isEmpty()) {
                loadVisibleQuotes();
                LogReporter.INSTANCE
                        .insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), symbol + "列表不为空，但是没有订阅合约，重新订阅");
            } else {
                String ins_list = dataManager.getRtnData().getIns_list();
                // A matching ins_list means data for this exact subscription is already in
                // DataManager, so it is reapplied instead of subscribing again.
                if (ins_list != null && !ins_list.isEmpty() && ins_list.equals(subscribedSymbols)) {
                    LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), symbol + "列表不为空，收到数据但没有加载成功，重新加载，合约为：" + subscribedSymbols);
                    onSymbolsUpdated();
                    onAccountRefreshed();
                } else {
                    // The socket's ready state is compared by name with ConnectionStatus.OPEN. Any
                    // other state triggers an immediate reconnect; an open socket gets the visible
                    // rows subscribed again.
                    if (!WebSocketManager.INSTANCE.getMDWebSocket().getReadyState().equals(ConnectionStatus.OPEN.name())) {
                        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), symbol + "列表不为空，但是没有收到数据，行情连接断开，重新连接，合约为：" + subscribedSymbols);
                        WebSocketManager.INSTANCE.getMDWebSocket().reconnectNow();
                    } else {
                        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), symbol + "列表不为空，但是没有收到数据，行情没有断开，重新订阅，合约为：" + subscribedSymbols);
                        loadVisibleQuotes();
                    }
                }
            }
        }
    }

    @Override
    public void onSymbolsUpdated() {
        try {
            // canUpdate becomes true again when scrolling stops or the popup is dismissed.
            if (!canUpdate) return;
            final String instruments = dataManager.getRtnData().getIns_list();
            if (instruments == null) return;

            // Instruments outside this tab's quoteMap are ignored. For example, an ins_list of
            // "A,B,C" with quoteMap keys B and D updates only B, and D keeps its old entry.
            for (String inst : instruments.split(",")) {
                // An exception for one instrument is swallowed, so the remaining instruments still
                // update.
                try {
                    if (quoteMap.containsKey(inst)) {
                        QuoteEntity tempQuote = (QuoteEntity) ObjectCloner.deepCopy((Serializable) dataManager.getRtnData().getQuotes().get(inst));
                        // Combine processing applies only on the two combine tabs, and only to ids
                        // that InstrumentUtils reports as combined.
                        if (("大连组合".equals(symbol) || "郑州组合".equals(symbol)) && InstrumentUtils.isCombine(inst)) {
                            InstrumentUtils.processCombineQuote(tempQuote);
                        }
                        quoteMap.put(inst, tempQuote);
                    }
                } catch (Exception e) {
                }
            }

            // Values come out in quoteMap insertion order, so rows keep their positions across
            // updates.
            List<QuoteEntity> newQuotes = new ArrayList<>(quoteMap.values());
            //刷新页面数据
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new QuoteDiffCallback(quotes, newQuotes), false);


            // The adapter receives newQuotes before the diff is dispatched, so the notified
            // positions refer to the new list.
            adapter.setData(newQuotes);
            diffResult.dispatchUpdatesTo(adapter);

            // quotes is refilled in place rather than replaced, because the adapter was
            // constructed with this list in setupList.
            quotes.clear();
            quotes.addAll(newQuotes);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountRefreshed() {
    }

    @Override
    public void resumeUpdates() {
        Logger.log(symbol + "show");
        onSymbolsUpdated();
        onAccountRefreshed();
        loadVisibleQuotes();
    }

    @Override
    public void pauseUpdates() {
    }


    // 设置列表
    private void setupList() {
        // Titles not listed here fall to default and leave quoteMap empty. symbols is then empty,
        // and onTick and loadVisibleQuotes return early until the filter fills the list.
        switch (symbol) {
            case "大商":
                quoteMap.putAll(InstrumentUtils.getDceQuotes());
                break;
            case "中金":
                quoteMap.putAll(InstrumentUtils.getCffexQuotes());
                break;
            case "主力":
                quoteMap.putAll(InstrumentUtils.getMainQuotes());
                break;
            case "郑商":
                quoteMap.putAll(InstrumentUtils.getCzceQuotes());
                break;
            case "大连组合":
                quoteMap.putAll(InstrumentUtils.getDceCombineQuotes());
                break;
            case "郑州组合":
                quoteMap.putAll(InstrumentUtils.getCzceCombineQuotes());
                break;
            case "上期":
                quoteMap.putAll(InstrumentUtils.getShfeQuotes());
                break;
            case "能源":
                quoteMap.putAll(InstrumentUtils.getIneQuotes());
                break;
            default:
                break;
        }
        symbols = new ArrayList<>(quoteMap.keySet());                       // 获取当前滑动列表合约 id 数组
        binding.quoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the frequent change notifications from onSymbolsUpdated redraw
        // rows without animation.
        binding.quoteList.setItemAnimator(null);
        // The adapter starts from the still-empty quotes list; rows appear with the first
        // successful onSymbolsUpdated.
        adapter = new QuoteAdapter(getActivity(), quotes);
        binding.quoteList.setAdapter(adapter);
    }

    // 设置监听器
    private void setupListeners() {

        // 合约列表滑动
        binding.quoteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 滑动状态停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Scrolling has stopped: updates are allowed again and the rows now on
                        // screen are subscribed.
                        canUpdate = true;
                        loadVisibleQuotes();
                        break;

                    // 如果滑动是来自用户触摸，或惯性滑动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        canUpdate = false;    // 禁止其他线程更新界面
                        break;
                }
            }
        });

        // 筛选按钮
        binding.quoteVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择自定义合约的弹窗
                canUpdate = false;
                // Updates stay paused while the popup is open. The popup and its listeners are
                // built on the first click only and reused afterwards.
                if (filterPopup == null) {
                    AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(getContext());
                    builder.setCancelable(true);
                    builder.setPopupListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            canUpdate = true;
                        }
                    });
                    QuoteFilterPopupView popupView = new QuoteFilterPopupView(getActivity());
                    builder.attach(popupView);
                    filterPopup = popupView;
                    filterPopup.setmConfirmListener(new QuoteFilterPopupView.OnQuoteFilterConfirmListener() {
                        @Override
                        public void onConfirm(String instrumentIDs) {
                            //切换到自定义列表
                            if (instrumentIDs.isEmpty())
                                return;
                            //如果有自定义合约修改的话，就更新它
                            if (!instrumentIds.equals(instrumentIDs)) {
                                // A changed selection rebuilds everything. Each id gets an empty
                                // QuoteEntity at the same position in quoteMap, quotes and
                                // symbols, which keeps them aligned.
                                instrumentIds = instrumentIDs;

                                quoteMap.clear();
                                quotes.clear();
                                symbols.clear();
                                for (String instId : instrumentIds.split(",")) {
                                    symbols.add(instId);
                                    QuoteEntity quoteEntity = new QuoteEntity();
                                    quoteEntity.setInstrument_id(instId);
                                    quoteMap.put(instId, quoteEntity);
                                    quotes.add(quoteEntity);
                                }
                                // The adapter gets a separate copy of quotes, so the next diff
                                // compares two different lists.
                                adapter.setData(new ArrayList<>(quotes));
                                adapter.notifyDataSetChanged();
                                // needReload makes loadVisibleQuotes start from row 0 instead of
                                // the stale scroll positions. resumeUpdates then refreshes the
                                // rows and subscribes.
                                needReload = true;
                                canUpdate = true;
                                resumeUpdates();
                            }
                        }
                    });
                }
                filterPopup.setmActivity(getActivity());
                filterPopup.show();
            }
        });

        // 涨跌幅度按钮
        binding.quoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 点击列表内容个股项，调转到图表
        adapter.setOnItemClickListener(new QuoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The quote is read from the adapter's current data, which holds the row the user
                // tapped.
                QuoteEntity quoteEntity = (QuoteEntity) adapter.getData().get(position);
                if (quoteEntity == null) return;
                String instrumentId = quoteEntity.getInstrument_id();
                if (instrumentId == null || instrumentId.isEmpty()) return;
                ((MainActivity) getActivity()).openFirstFavoriteChart(instrumentId);
                // The tab's full id list is stored on DataManager after the chart is opened.
                dataManager.SCROLL_LIST = symbols;
            }
        });
    }


    // 订阅当前可见的合约
    private void loadVisibleQuotes() {
        //获取RecyclerView中可见的第一个Item的下标
        try {
            // Visible adapter positions are used directly as indexes into symbols.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.quoteList.getLayoutManager();
            int startIndex = linearLayoutManager.findFirstVisibleItemPosition();
            int endIndex = linearLayoutManager.findLastVisibleItemPosition();

            int symbolSize = symbols.size();
            if (symbolSize == 0) return;
            //第一次onshow的时候找不到 需要赋默认值
            if (startIndex == -1 && endIndex == -1 || startIndex == 0 && endIndex == 0 || needReload) {
                startIndex = 0;
                endIndex = 12 > symbolSize ? symbolSize - 1 : 11;
                needReload = false;
            }
            // The subList end is exclusive, hence the +1. A window past the end of symbols throws
            // IndexOutOfBoundsException, which is caught below, and nothing is subscribed.
            List<String> tempSymbols = symbols.subList(startIndex, endIndex + 1);

            // The two combine tabs subscribe through the legs variant; every other tab subscribes
            // only the ids themselves.
            if ("大连组合".equals(symbol)
                    || "郑州组合".equals(symbol)) {
                subscribeSymbolsWithLegs(tempSymbols);
            } else {
                subscribeSymbols(tempSymbols);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
