/*
 * Shows live quotes for one favorites group, whose instrument ids arrive as a comma-separated
 * string in the fragment arguments. quoteMap holds one quote per id, either a placeholder or the
 * latest copy from DataManager, in list order. onSymbolsUpdated diffs those values into the
 * adapter, and onAccountRefreshed marks rows that have open positions. updateVisibleQuotes
 * subscribes only the rows in view, or a tail window after the list changes. Both update paths
 * pause while the list scrolls. Edits made in AddFavoriteActivity come back through
 * onActivityResult or resumeUpdates into updateInstruments.
 */
package com.seltefen.futures.market.controller;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.ContentListBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.option.QuoteListAdapter;
import com.seltefen.futures.option.diff.QuoteDiffCallback;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.ConnectionStatus;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.ObjectCloner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FavoriteFragment extends BaseControllerFragment {


    private QuoteListAdapter adapter;

    private ContentListBinding binding;
    /**
     * The list last sent to the adapter; onSymbolsUpdated uses it as the old side of the diff.
     */
    private List<QuoteEntity> quotes;
    /**
     * LinkedHashMap keeps the order of the ids, so values() gives rows in list order. A repeated
     * id ends up as a single entry here.
     */
    private Map<String, QuoteEntity> quoteMap;
    /**
     * Ordered ids used for the subscription window and shared with DataManager as the chart's
     * scroll list.
     */
    private List<String> instrumentList;
    private String instrumentIds;
    private String title;
    /**
     * False while dragging or settling, or after the footer opens the add screen; both update
     * handlers return early while it is false.
     */
    private boolean scrollIdle = true;
    /**
     * Set by updateInstruments and used up by the next updateVisibleQuotes, which then subscribes
     * the end of the list.
     */
    private boolean needsReload = false;
    private DataManager dataManager = DataManager.INSTANCE;

    public FavoriteFragment() {
        quotes = new ArrayList<>();
        quoteMap = new LinkedHashMap<>();
        instrumentList = new ArrayList<>();
    }

    /**
     * onCreate reads the "title" and "ins" keys back.
     */
    public static FavoriteFragment newInstance(String title, String instrumentIds) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("ins", instrumentIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: ids "A,B" give instrumentList [A, B] and two placeholder quotes that carry only
     * their id. With no item animator, diff updates redraw rows without change animations.
     */
    private void initRecyclerView() {
        instrumentList.clear();
        quoteMap.clear();
        quotes.clear();
        if (!TextUtils.isEmpty(instrumentIds)) {
            String[] insArr = instrumentIds.split(",");
            for (String ins : insArr) {
                instrumentList.add(ins);
                QuoteEntity quote = new QuoteEntity();
                quote.setInstrument_id(ins);
                quoteMap.put(ins, quote);
                quotes.add(quote);
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(null);
        adapter = new QuoteListAdapter(getActivity(), quotes);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When scrolling stops, updates resume and the rows now in view are
                    // subscribed.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollIdle = true;
                        updateVisibleQuotes();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollIdle = false;
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new QuoteListAdapter.OnItemClickListener() {
            @Override
            public void onQuoteClick(int position) {
                // The click position indexes the adapter's current list, which onSymbolsUpdated
                // replaces on each update.
                QuoteEntity quote = (QuoteEntity) adapter.getQuotes().get(position);
                if(quote == null) {
                    return;
                }
                String ins = quote.getInstrument_id();
                if (ins != null && !ins.isEmpty()) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) {
                        mainActivity.openFirstFavoriteChart(ins);
                        // Assigns the list object itself, so later edits to instrumentList are
                        // seen through SCROLL_LIST.
                        DataManager.INSTANCE.SCROLL_LIST = instrumentList;
                    }
                }
            }

            @Override
            public void onFooterClick() {
                // Stops updates while the add screen is open; resumeUpdates turns them back on.
                // Request code 3 comes back through onActivityResult.
                scrollIdle = false;
                startActivityWithIns(AddFavoriteActivity.class, 3);
            }
        });
    }

    /**
     * subList has an exclusive end, so the last visible index is raised by one. Example: size 20
     * with rows 3 to 10 visible gives subList(3, 11). After a reload, size 20 gives subList(9, 20)
     * and size 5 gives subList(0, 5). When nothing is laid out, size 20 gives subList(0, 12). An
     * out-of-range window is caught and only printed, so nothing is subscribed.
     */
    private void updateVisibleQuotes(){
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            int from = layoutManager.findFirstVisibleItemPosition();
            int to = layoutManager.findLastVisibleItemPosition();
            int size = instrumentList.size();
            if(size == 0){
                return;
            }
            if(needsReload) {
                needsReload = false;
                if (12 <= size) {
                    from = size - 12 + 1;
                    to = size;
                } else {
                    from = 0;
                    to = size;
                }
            }else if((from == -1 && to == -1) || (from == 0 && to == 0)){
                from = 0;
                if(12 <= size) {
                    to = 12 - 1;
                }else {
                    to = size - 1;
                }
            }
            if(to != size) {
                to = to + 1;
            }
            subscribeSymbolsWithLegs(instrumentList.subList(from, to));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that newInstance sets; a fragment built another way has no
        // arguments here.
        title = getArguments().getString("title");
        instrumentIds = getArguments().getString("ins");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        initRecyclerView();
        initListeners();
        return binding.getRoot();
    }

    /**
     * Periodic self-check that acts only when ids exist but the adapter shows no rows. With no
     * subscription it subscribes. If DataManager's list equals the subscription, it re-runs both
     * update handlers. Otherwise, if the market-data socket is not open, it reconnects, and if it
     * is open, it subscribes again. Each branch logs an error record.
     */
    @Override
    public void onTick() {
        Logger.log(title+"5秒页面自检");
        if(!instrumentList.isEmpty() && adapter.getItemCount() == 0) {
            if(subscribedSymbols == null || subscribedSymbols.isEmpty()){
                updateVisibleQuotes();
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail,
                        NetworkUtils.getNetworkType(context), title+"列表不为空，但是没有订阅合约，重新订阅");
            }
            else {
                String ins = dataManager.getRtnData().getIns_list();
                if(ins != null && !ins.isEmpty() && ins.equals(subscribedSymbols)){
                    LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail,
                            NetworkUtils.getNetworkType(context),
                            title+"列表不为空，收到数据但没有加载成功，重新加载，" + "合约为：" + subscribedSymbols);
                    onSymbolsUpdated();
                    onAccountRefreshed();
                }
                else {
                    if(!WebSocketManager.INSTANCE.getMDWebSocket().getReadyState().equals(ConnectionStatus.OPEN.name())){
                        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail,
                                NetworkUtils.getNetworkType(context),
                                title+"列表不为空，但是没有收到数据，行情连接断开，重新连接，" + "合约为：" + subscribedSymbols);
                        WebSocketManager.INSTANCE.getMDWebSocket().reconnectNow();
                    }
                    else {
                        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "行情页面刷新失败", LogStatus.fail,
                                NetworkUtils.getNetworkType(context),
                                title+"列表不为空，但是没有收到数据，行情没有断开，重新订阅，" + "合约为：" + subscribedSymbols);
                        updateVisibleQuotes();
                    }
                }
            }
        }
    }

    /**
     * Only ids already in quoteMap are copied in, and adjusted when InstrumentUtils says so. A
     * failure on one id keeps that row's previous quote.
     */
    @Override
    public void onSymbolsUpdated() {
        try {
            if (!scrollIdle) return;
            String ins_list = dataManager.getRtnData().getIns_list();
            if (ins_list == null) {
                return;
            }

            String[] insArray = ins_list.split(",");
            for (String ins : insArray) {
                try {
                    if (quoteMap.containsKey(ins)) {
                        QuoteEntity currentQuote = (QuoteEntity) ObjectCloner.deepCopy((Serializable) dataManager.getRtnData().getQuotes().get(ins));
                        if (InstrumentUtils.needsQuoteAdjust(ins)) {
                            InstrumentUtils.adjustQuote(currentQuote);
                        }

                        // Putting an existing key into a LinkedHashMap keeps its position, so rows
                        // never reorder.
                        quoteMap.put(ins, currentQuote);
                    }
                } catch (Exception ignored) {
                }
            }

            List<QuoteEntity> newList = new ArrayList<>(quoteMap.values());
            // The diff must be calculated while quotes still holds the old rows. The adapter gets
            // the new list before the updates are dispatched, and quotes is refilled afterwards.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new QuoteDiffCallback(quotes, newList), false);
            adapter.setQuotes(newList);
            diffResult.dispatchUpdatesTo(adapter);
            quotes.clear();
            quotes.addAll(newList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a background per held contract, keyed "exchange.instrument". Both sides nonzero gives
     * the bio background, long only gives bid, and short only gives ask. Example: long 2 and short
     * 0 gives bid. A flat or unparsable position is skipped.
     */
    @Override
    public void onAccountRefreshed() {
        try {
            if (!scrollIdle) return;
            UserEntity user = (UserEntity) dataManager.getTradeBean().getUsers().get(currentAccount.getAccountId());
            if (user == null) {
                return;
            }
            Map<String, Drawable> newDrawableMap = new HashMap<>();
            for (PositionEntity position : user.getPositions().values()) {
                try {
                    int volumeLong = Integer.parseInt(position.getVolume_long());
                    int volumeShort = Integer.parseInt(position.getVolume_short());
                    if (volumeLong == 0 && volumeShort == 0) continue;
                    String symbol = position.getExchange_id() + "." + position.getInstrument_id();
                    if (volumeLong != 0 && volumeShort != 0) {
                        newDrawableMap.put(symbol, getResources().getDrawable(R.drawable.fragment_favorite_bio_background));
                    } else if (volumeLong != 0) {
                        newDrawableMap.put(symbol, getResources().getDrawable(R.drawable.fragment_favorite_bid_background));
                    } else {
                        newDrawableMap.put(symbol, getResources().getDrawable(R.drawable.fragment_favorite_ask_background));
                    }
                } catch (Exception ignored) {
                }
            }
            adapter.updateDrawableCache(newDrawableMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseUpdates() {
    }

    /**
     * Reloads the stored group by title. If its ids differ from the shown ones, the list is
     * rebuilt and scrolled to the end, matching the tail window that needsReload picks. It then
     * refreshes quotes, positions and the subscription.
     */
    @Override
    public void resumeUpdates() {
        Logger.log(title+"show");
        scrollIdle =  true;
            MarketRepositoryProvider.getRepository().findByTitle(title, new MarketCallback() {
                @Override
                public void onSuccess(MarketEntity marketEntity) {
                    if (!instrumentIds.equals(marketEntity.insList)) {
                        updateInstruments(marketEntity.insList, title);
                        binding.recyclerView.scrollToPosition(instrumentList.size());
                    }
                    onSymbolsUpdated();
                    onAccountRefreshed();
                    updateVisibleQuotes();
                }

                @Override
                public void onEmpty() {
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request or result code whenever data is present.
        if (data != null) updateInstruments(data.getStringExtra("ins"), data.getStringExtra("title"));
    }

    public void startActivityWithIns(Class<?> activity, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("ins", instrumentIds);
        intent.putExtra("title", title);
        intent.putExtra("source_activity", "source_activity_main");
        startActivityForResult(intent, requestCode);
    }

    /**
     * A new title is passed to the market fragment's tabs and stored only when the host activity
     * is available. A new id list rebuilds quoteMap and instrumentList but not quotes; the next
     * onSymbolsUpdated builds the adapter rows from quoteMap. An empty string leaves both empty.
     */
    public void updateInstruments(String newInstruments, String title) {
        if(!this.title.equals(title)){
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.getMarketFragment().replaceFavoriteTitle(this.title, title);
                this.title = title;
            }
        }
        if (!instrumentIds.equals(newInstruments)) {
            instrumentIds = newInstruments;
            quoteMap.clear();
            instrumentList.clear();
            if (!instrumentIds.isEmpty()) {
                String[] symbolArr = instrumentIds.split(",");
                for (String symbol : symbolArr) {
                    instrumentList.add(symbol);
                    QuoteEntity quote = new QuoteEntity();
                    quote.setInstrument_id(symbol);
                    quoteMap.put(symbol, quote);
                }
            }
            needsReload = true;
        }
    }
}
