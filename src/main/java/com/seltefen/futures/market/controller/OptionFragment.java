/*
 * Shows the option chain of one underlying futures contract, split into a call side and a put
 * side. Each side is drawn as two side-by-side RecyclerViews that share one list of rows and
 * scroll together. setInstrument resolves the underlying and sorts its options into per-side maps,
 * loadUnderlyingData feeds it from the global option tables, and resumeUpdates shows the chosen
 * side and subscribes its instruments plus the underlying over the market-data WebSocket.
 * onSymbolsUpdated turns stored quotes into intrinsic and time values and diffs them into the
 * adapters, while onTick checks list, subscription and received data in order and repairs the
 * first step that is missing.
 */
package com.seltefen.futures.market.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.ui.gesture.RecyclerTapListener;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.model.bean.marketbean.OptionEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.FragmentOptionBinding;
import com.seltefen.futures.option.OptionAdapter;
import com.seltefen.futures.option.OptionSubAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.market.ui.popup.OptionPopupView;
import com.seltefen.futures.option.diff.OptionDiffCallback;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.task.ConnectionStatus;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.NetworkUtils;
import com.seltefen.futureslib.util.ObjectCloner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * description: 期权行情界面
 */

public class OptionFragment extends BaseControllerFragment {

    /**
     * Inflated in onCreateView; setInstrument, updateQuote and every listener write through it, so
     * none of them may run before the view exists.
     */
    private FragmentOptionBinding binding;

    /**
     * Call side adapter for the right-hand list, paired with callQuoteAdapter on the left list;
     * both are built over callOptions so their rows line up by position.
     */
    private OptionAdapter callAdapter;
    private OptionSubAdapter callQuoteAdapter;
    /**
     * Call instrument ids in the order setInstrument met them; used to build the subscription
     * string and handed to DataManager.SCROLL_LIST when a call row is tapped.
     */
    private List<String> callInstruments = new ArrayList<>();
    /**
     * Rows currently shown on the call side; refreshOptionRows diffs against this list and then
     * replaces its contents.
     */
    private List<OptionEntity> callOptions = new ArrayList<>();
    /**
     * Call options keyed by instrument id; the LinkedHashMap keeps setInstrument's insertion
     * order, and put on an existing key keeps its place, so row order stays stable across quote
     * refreshes.
     */
    private Map<String, OptionEntity> callOptionMap = new LinkedHashMap<>();

    /**
     * Put side counterpart of the call fields above, shown in the bottom pair of lists.
     */
    private OptionAdapter putAdapter;
    private OptionSubAdapter putQuoteAdapter;
    private List<String> putInstruments = new ArrayList<>();
    private List<OptionEntity> putOptions = new ArrayList<>();
    private Map<String, OptionEntity> putOptionMap = new LinkedHashMap<>();

    private String title = "期权"; //页面名称
    /**
     * Comma-joined ids last sent to subscribeQuote; onTick compares it with the ins_list of
     * received data to tell whether the subscription took effect.
     */
    private String subscribeKey;//订阅合约集合
    /**
     * Starts as the "ins" argument and is rewritten by setInstrument to the resolved underlying
     * id, whose quote is appended last to every subscription.
     */
    private String instrumentId = "";//当前的主连合约id
    private DataManager dataManager = DataManager.INSTANCE;
    private OptionPopupView popupView;
    /**
     * Selects which side is shown, subscribed, refreshed and hit-tested on tap; only the two
     * toggle buttons change it.
     */
    private boolean isCall = true;

    /**
     * Keys of InstrumentUtils.getOptionProductMap(), offered by the popup as product choices.
     */
    private List<String> underlyingList = new ArrayList<>();//所有主连期权合约集合
    /**
     * Instruments of the product currently chosen, shown as the second column of the popup.
     */
    private List<String> underlyingInstruments = new ArrayList<>();//当前主连期权合约对应的期权合约集合

    /**
     * Wires scroll mirroring between paired lists, the call/put toggle, the chart-opening taps and
     * the popup trigger; called once from onCreateView after the adapters exist.
     */
    private void bindListeners() {

        // Keeping both listeners in an array lets each anonymous class refer to the other even
        // though the second is created after the first.
        RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's listener is detached during scrollBy and reattached after;
                // otherwise scrollBy would fire it, it would scroll this list back, and the two
                // would keep driving each other.
                binding.leftList.removeOnScrollListener(scrollListeners[1]);
                binding.leftList.scrollBy(dx, dy);
                binding.leftList.addOnScrollListener(scrollListeners[1]);
            }
        };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                binding.rightList.removeOnScrollListener(scrollListeners[0]);
                binding.rightList.scrollBy(dx, dy);
                binding.rightList.addOnScrollListener(scrollListeners[0]);
            }
        };
        binding.rightList.addOnScrollListener(scrollListeners[0]);
        binding.leftList.addOnScrollListener(scrollListeners[1]);

        // Same two-way mirroring for the put pair of lists.
        RecyclerView.OnScrollListener[] bottomScrollListeners = new RecyclerView.OnScrollListener[2];
        bottomScrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                binding.bottomLeftList.removeOnScrollListener(bottomScrollListeners[1]);
                binding.bottomLeftList.scrollBy(dx, dy);
                binding.bottomLeftList.addOnScrollListener(bottomScrollListeners[1]);
            }
        };
        bottomScrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                binding.bottomRightList.removeOnScrollListener(bottomScrollListeners[0]);
                binding.bottomRightList.scrollBy(dx, dy);
                binding.bottomRightList.addOnScrollListener(bottomScrollListeners[0]);
            }
        };
        binding.bottomRightList.addOnScrollListener(bottomScrollListeners[0]);
        binding.bottomLeftList.addOnScrollListener(bottomScrollListeners[1]);

        // Selecting calls highlights the first button and resets the second; resumeUpdates then
        // swaps the visible pair and resubscribes.
        binding.firstButton.setOnClickListener(view -> {
            binding.firstButton.setBackgroundColor(getResources().getColor(R.color.option_fragment_button_selected_background));
            binding.firstButton.setTextColor(getResources().getColor(R.color.option_fragment_button_text_selected_background));
            binding.secondButton.setBackgroundColor(getResources().getColor(R.color.option_fragment_button_background));
            binding.secondButton.setTextColor(getResources().getColor(R.color.option_fragment_button_text_background));
            isCall = true;
            resumeUpdates();
        });

        binding.secondButton.setOnClickListener(view -> {
            binding.firstButton.setBackgroundColor(getResources().getColor(R.color.option_fragment_button_background));
            binding.firstButton.setTextColor(getResources().getColor(R.color.option_fragment_button_text_background));
            binding.secondButton.setBackgroundColor(getResources().getColor(R.color.option_fragment_button_selected_background));
            binding.secondButton.setTextColor(getResources().getColor(R.color.option_fragment_button_text_selected_background));
            isCall = false;
            resumeUpdates();
        });

        // Opens the chart of the underlying itself; an empty instrumentId means nothing has been
        // resolved, so the tap is ignored.
        binding.closeText.setOnClickListener(view -> {
            if (TextUtils.isEmpty(instrumentId)) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.openFirstFavoriteChart(instrumentId);
                // A fresh empty list replaces SCROLL_LIST, so the chart receives no option list to
                // page through.
                dataManager.SCROLL_LIST = new ArrayList<>();
            }
        });

        // All four lists send taps to onItemClick, which reads the position against the current
        // side's adapter; only that side's pair is visible.
        binding.rightList.addOnItemTouchListener(new RecyclerTapListener(binding.rightList, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View childView, int adapterPosition) {
                OptionFragment.this.onItemClick(adapterPosition);
            }

            @Override
            public void onItemLongClick(View childView, int adapterPosition) {
            }
        }));

        binding.leftList.addOnItemTouchListener(new RecyclerTapListener(binding.leftList, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View childView, int adapterPosition) {
                OptionFragment.this.onItemClick(adapterPosition);
            }

            @Override
            public void onItemLongClick(View childView, int adapterPosition) {
            }
        }));

        binding.bottomRightList.addOnItemTouchListener(new RecyclerTapListener(binding.bottomRightList, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View childView, int adapterPosition) {
                OptionFragment.this.onItemClick(adapterPosition);
            }

            @Override
            public void onItemLongClick(View childView, int adapterPosition) {
            }
        }));

        binding.bottomLeftList.addOnItemTouchListener(new RecyclerTapListener(binding.bottomLeftList, new RecyclerTapListener.ItemGestureListener() {
            @Override
            public void onItemClick(View childView, int adapterPosition) {
                OptionFragment.this.onItemClick(adapterPosition);
            }

            @Override
            public void onItemLongClick(View childView, int adapterPosition) {
            }
        }));

        binding.changeText.setOnClickListener(view -> showOptionPopup());
    }

    /**
     * Opens the chart for the tapped option row. A position outside the current side's adapter,
     * such as -1, a null row or an empty instrument id ends the method without action.
     */
    private void onItemClick(int adapterPosition) {

        if (isCall && (adapterPosition < 0 || adapterPosition >= callAdapter.getItemCount())) {
            return;
        } else if (!isCall && (adapterPosition < 0 || adapterPosition >= putAdapter.getItemCount())) {
            return;
        }

        QuoteEntity entity;
        if (isCall) {
            // The cast holds because these adapters are only given the option lists built in this
            // class.
            entity = (OptionEntity) callAdapter.getEntities().get(adapterPosition);
        } else {
            entity = (OptionEntity) putAdapter.getEntities().get(adapterPosition);
        }

        if (entity == null) {
            return;
        }

        String instrumentId = entity.getInstrument_id();

        if (TextUtils.isEmpty(instrumentId)) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.openFirstFavoriteChart(instrumentId);

            if (isCall) {
                // SCROLL_LIST receives the side's instrument list itself, so a later setInstrument
                // that clears and refills it changes what SCROLL_LIST holds too.
                dataManager.SCROLL_LIST = callInstruments;
            } else {
                dataManager.SCROLL_LIST = putInstruments;
            }
        }
    }

    /**
     * Fills underlyingList, both sides' data and underlyingInstruments from the global option
     * tables. It returns at once when products are known and the current side already has
     * instruments, so repeated resumeUpdates calls don't clear and rebuild the lists; a null
     * product map is logged and leaves everything unchanged. setInstrument rewrites instrumentId,
     * so the search lookup after it uses the resolved underlying id.
     */
    private void loadUnderlyingData() {
        // 避免重复加载
        if (!underlyingList.isEmpty() && !(isCall ? callInstruments : putInstruments).isEmpty()) {
            return;
        }

        // 获取全局主连期权合约数据
        Map<String, TreeSet<String>> map = InstrumentUtils.getOptionProductMap();
        if (map == null) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "合约服务没有解析到期权合约列表");
            return;
        }

        // 更新 underlyingList
        underlyingList = new ArrayList<>(map.keySet());

        // 设置当前期权合约
        String underlyingSymbol = setInstrument(instrumentId);

        // 根据当前期权合约获取对应的主连期权合约及其品种
        SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(instrumentId);
        // The search entry's product short name picks the product; without an entry the resolved
        // underlying id is tried as the key instead.
        String underlyingForProduct = searchEntity != null ? searchEntity.getProduct_short_name() : underlyingSymbol;

        // 更新 underlyingInstruments
        TreeSet<String> instruments = map.get(underlyingForProduct);
        if (instruments != null) {
            // When the product has no entry, underlyingInstruments keeps its previous contents.
            underlyingInstruments = new ArrayList<>(instruments);
        }
    }

    /**
     * Builds the chooser popup on first use and reuses it afterwards; every call refreshes it with
     * the current underlying and lists before showing it.
     */
    private void showOptionPopup() {
        if (popupView == null) {

            AlertDialogBuilder.PopupBuilder popup = new AlertDialogBuilder.PopupBuilder(getContext());
            popupView = new OptionPopupView(Objects.requireNonNull(getActivity()));
            popup.setCustomView(popupView);
            popupView.setmClickListener(new OptionPopupView.OnOptionSelectListener() {
                @Override
                public void onProductSelected(String product) {
                    // Picking a product only reloads the popup's instrument column; a product
                    // missing from the map is ignored.
                    Set<String> instruments = InstrumentUtils.getOptionProductMap().get(product);
                    if (instruments == null) {
                        return;
                    }
                    underlyingInstruments = new ArrayList<>(instruments);
                    popupView.updateOptions(product, underlyingList, underlyingInstruments);
                }

                @Override
                public void onInstrumentSelected(String instrument) {
                    // Picking an instrument asks the market repository to swap this page's
                    // instrument list, keyed by the page title; an empty result shows a toast and
                    // keeps the current data.
                    MarketRepositoryProvider.getRepository().updateInsList(title, instrument, new MarketCallback() {
                        @Override
                        public void onEmpty() {
                            ToastUtils.showToast("切换失败");
                        }

                        @Override
                        public void onSuccess(MarketEntity recommendList) {
                            // setInstrument rebuilds both sides for the new underlying,
                            // onSymbolsUpdated redraws from quotes already stored, and
                            // resumeUpdates subscribes the new instruments.
                            setInstrument(recommendList.insList);
                            onSymbolsUpdated();
                            resumeUpdates();
                        }
                    });
                }
            });
        }
        popupView.updateOptions(instrumentId, underlyingList, underlyingInstruments);
        popupView.show();
    }

    /**
     * Binds the latest quote of the underlying and returns its last price, or an empty string when
     * no quote for instrumentId has arrived, which callers take as nothing to compute against.
     */
    private String updateQuote() {
        QuoteEntity quote = dataManager.getRtnData().getQuotes().get(instrumentId);
        if (quote != null) {
            binding.setQuote(quote);
            return quote.getLast_price();
        }
        return "";
    }

    /**
     * Creates the four adapters; each side's two adapters share that side's option list, so the
     * option columns and quote columns hold the same rows.
     */
    private void setupRecyclerViews() {

        // 禁用自动平滑滚动
        binding.topScroll.setSmoothScrollingEnabled(false);
        binding.bottomScroll.setSmoothScrollingEnabled(false);

        // 初始化右列表（Call Options）
        binding.rightList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rightList.setItemAnimator(new DefaultItemAnimator());
        callAdapter = new OptionAdapter(getActivity(), callOptions);
        binding.rightList.setAdapter(callAdapter);

        // 初始化左列表（Quotes）
        binding.leftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.leftList.setItemAnimator(new DefaultItemAnimator());
        callQuoteAdapter = new OptionSubAdapter(getActivity(), callOptions);
        binding.leftList.setAdapter(callQuoteAdapter);

        // 初始化底部右列表（Put Options）
        binding.bottomRightList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bottomRightList.setItemAnimator(new DefaultItemAnimator());
        putAdapter = new OptionAdapter(getActivity(), putOptions);
        binding.bottomRightList.setAdapter(putAdapter);

        // 初始化底部左列表（Put Quotes）
        binding.bottomLeftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bottomLeftList.setItemAnimator(new DefaultItemAnimator());
        putQuoteAdapter = new OptionSubAdapter(getActivity(), putOptions);
        binding.bottomLeftList.setAdapter(putQuoteAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The title is later the key passed to updateInsList when an instrument is picked in
            // the popup.
            title = arguments.getString("title");
            instrumentId = arguments.getString("ins");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_option, container, false);
        // Adapters must exist before bindListeners and before any data path touches them.
        setupRecyclerViews();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Called when new market data is stored. Intrinsic values need the underlying's last price, so
     * without it no row is refreshed; only the visible side is recomputed.
     */
    @Override
    public void onSymbolsUpdated() {
        String underlyingPrice = updateQuote();
        if (underlyingPrice.isEmpty()) return;

        if (isCall) {
            refreshOptionRows(callOptionMap, callOptions, callAdapter, callQuoteAdapter, underlyingPrice);
        } else {
            refreshOptionRows(putOptionMap, putOptions, putAdapter, putQuoteAdapter, underlyingPrice);
        }
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    public void onAccountRefreshed() {
    }

    /**
     * Self-check that walks the pipeline in order and repairs the first broken step, logging each
     * repair: empty instrument list leads to a reload, no subscription to a subscribe, received
     * ins_list not matching subscribeKey to a reconnect or resubscribe, and matching data to a
     * forced redraw.
     */
    @Override
    public void onTick() {

        Logger.log("期权5秒页面自检");

        if (isCall) {
            if (callInstruments == null || callInstruments.isEmpty()) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "Call列表为空，重新刷新列表");
                loadUnderlyingData();
                return;
            }
        } else {
            if (putInstruments == null || putInstruments.isEmpty()) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "Put列表为空，重新刷新列表");
                loadUnderlyingData();
                return;
            }
        }

        if (subscribeKey == null || subscribeKey.isEmpty()) {
            if (isCall) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "Call列表不为空，但是没有订阅合约，重新订阅");
                subscribe(callInstruments);
            } else {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "Put列表不为空，但是没有订阅合约，重新订阅");
                subscribe(putInstruments);
            }
            return;
        }

        // The stored data's ins_list names the instruments it covers; equality with subscribeKey,
        // e.g. both "A,B,U", means the latest data fits the current subscription.
        String insList = dataManager.getRtnData().getIns_list();
        if (insList == null || insList.isEmpty() || !insList.equals(subscribeKey)) {

            // A socket that is not OPEN is reconnected; an open one that still delivers mismatched
            // data is sent the subscription again.
            if (!WebSocketManager.INSTANCE.getMDWebSocket().getReadyState().equals(ConnectionStatus.OPEN.name())) {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "期权列表不为空，但是没有收到数据，行情连接断开，重新连接，合约为：" + subscribeKey);
                WebSocketManager.INSTANCE.getMDWebSocket().reconnectNow();
            } else {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "期权列表不为空，但是没有收到数据，行情没有断开，重新订阅，合约为：" + subscribeKey);
                WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribeKey);
            }
            return;
        }

        // Reaching this line means insList equals subscribeKey, so data for the right instruments
        // exists and the rows are rebuilt from it.
        if (Objects.equals(insList, subscribeKey)) {
            LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "列表不为空，收到数据但没有加载成功，重新加载，合约为：" + subscribeKey);
            onSymbolsUpdated();
        }
    }

    /**
     * Loads data if needed, shows only the current side's pair of lists and subscribes that side's
     * instruments with the underlying.
     */
    @Override
    public void resumeUpdates() {
        loadUnderlyingData();

        List<String> instruments;

        if (isCall) {
            instruments = callInstruments;
            binding.topScroll.setVisibility(View.VISIBLE);
            binding.topContainer.setVisibility(View.VISIBLE);
            binding.bottomScroll.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.GONE);
            // The scroll is posted so it runs after layout; calls start scrolled to the right edge
            // and puts to the left edge of the wide table.
            binding.topScroll.post(() -> binding.topScroll.fullScroll(View.FOCUS_RIGHT));
        } else {
            instruments = putInstruments;
            binding.topScroll.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);
            binding.bottomScroll.setVisibility(View.VISIBLE);
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.bottomScroll.post(() -> binding.bottomScroll.fullScroll(View.FOCUS_LEFT));
        }

        subscribe(instruments);
    }

    /**
     * Stores title and starting instrument under the "title" and "ins" keys that onCreate reads
     * back.
     */
    public static OptionFragment newInstance(String title, String instrument) {
        OptionFragment fragment = new OptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("ins", instrument);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The key is recorded before sending so onTick can compare received data against it.
     */
    private void subscribe(List<String> loadedInstruments) {
        // The underlying goes after the options: options A and B with underlying U give "A,B,U";
        // an empty list gives ",U".
        subscribeKey = TextUtils.join(",", loadedInstruments) + "," + instrumentId;
        WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribeKey);
    }

    /**
     * Load option instruments into the respective adapters
     */
    private String setInstrument(String qiquan_ins) {
        instrumentId = qiquan_ins;

        // Options are first looked up under the id exactly as passed.
        Map<String, OptionEntity> allOptions = InstrumentUtils.getOptionMap().get(qiquan_ins);
        // For a dash-form id the part before the first dash becomes the underlying, e.g. "ABC-1"
        // becomes "ABC", while the options found under the full id are kept.
        if (InstrumentUtils.isDashMainContract(qiquan_ins)) {
            instrumentId = qiquan_ins.split("-")[0];
        } else if (InstrumentUtils.isMainContract(qiquan_ins)) {
            // A main contract id is replaced by its search entry's underlying symbol and options
            // are looked up again under that symbol; without an entry both stay unchanged and the
            // miss is logged.
            SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(instrumentId);
            if (searchEntity != null) {
                instrumentId = searchEntity.getUnderlying_symbol();
                allOptions = InstrumentUtils.getOptionMap().get(instrumentId);
            } else {
                LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.refresh, "期权页面刷新失败", LogStatus.fail, NetworkUtils.getNetworkType(context), "没有获取到豆粕主连合约");
            }
        }
        String instrumentIds = instrumentId;

        // Shows the instrument's name on the chooser text, falling back to the id when there is no
        // search entry.
        SearchEntity searchEntity = InstrumentUtils.getSearchEntities().get(instrumentId);
        String insName = searchEntity != null ? searchEntity.getIns_name() : instrumentIds;
        binding.changeText.setText(insName);

        // Both sides are emptied before refilling so options from a previous underlying never
        // remain.
        callInstruments.clear();
        callOptionMap.clear();
        callOptions.clear();
        putInstruments.clear();
        putOptionMap.clear();
        putOptions.clear();

        // After the loop this holds the last entry iterated, whose expiry drives the days label;
        // with no options it stays a new empty entity.
        OptionEntity option = new OptionEntity();
        if (allOptions != null) {
            for (Map.Entry<String, OptionEntity> entry : allOptions.entrySet()) {
                String insId = entry.getKey();
                option = entry.getValue();
                // Any option class other than "CALL" goes to the put side.
                if ("CALL".equals(option.getOption_class())) {
                    callInstruments.add(insId);
                    callOptionMap.put(insId, option);
                } else {
                    putInstruments.add(insId);
                    putOptionMap.put(insId, option);
                }
            }
        }

        // An expiry of 0 leaves the previous subtitle in place.
        long expired_time = option.getExpire_datetime();
        if (expired_time != 0) {
            long currentTime = new Date().getTime() / 1000;
            // Whole days left by truncating division of seconds, e.g. 200000 seconds remaining
            // gives 2.
            long daysRemaining = (expired_time - currentTime) / (60 * 60 * 24);
            binding.subtitleText.setText(String.valueOf(daysRemaining));
        }

        // 更新适配器数据
        callAdapter.setEntities(callOptions);
        // The shown lists are still empty here; rows appear when refreshOptionRows copies the map
        // values into them.
        callQuoteAdapter.setEntities(callOptions);
        putAdapter.setEntities(putOptions);
        putQuoteAdapter.setEntities(putOptions);

        // Returns the resolved underlying id, the same value instrumentId now holds.
        return instrumentIds;
    }

    /**
     * 更新期权数据并刷新视图
     *
     * @param callPutMap      包含期权合约及其对应数据的映射
     * @param callPutList     当前显示的期权数据列表
     * @param adapter         数据适配器，用于更新列表数据
     * @param quoteAdapter    报价适配器，用于更新报价数据
     * @param underlyingPrice 标的资产的最新价格
     */
    private void refreshOptionRows(Map<String, OptionEntity> callPutMap,
                                   List<OptionEntity> callPutList,
                                   OptionAdapter adapter,
                                   OptionSubAdapter quoteAdapter,
                                   String underlyingPrice) {
        // For each id in the received ins_list that belongs to this side and has a quote, replaces
        // the map entry with an updated copy, then diffs the map's values against the shown list.
        // Any exception, such as a null ins_list, is printed and the shown rows stay as they were.
        try {
            // 遍历当前订阅的合约ID列表
            for (String insId : dataManager.getRtnData().getIns_list().split(",")) {
                // Ids of the other side and of the underlying are skipped because they are not
                // keys in this side's map.
                if (!callPutMap.containsKey(insId)) {
                    continue;
                }

                // 获取合约对应的报价数据
                QuoteEntity quote = dataManager.getRtnData().getQuotes().get(insId);
                // The entry is deep-copied before changing it because the old shown list still
                // holds the previous objects; editing them in place would leave DiffUtil no change
                // to detect.
                if (quote == null) {
                    continue;
                }

                // 深复制期权合约数据以避免修改原始数据
                OptionEntity updatedOption = (OptionEntity) ObjectCloner.deepCopy((Serializable) callPutMap.get(insId));

                // 计算标的价格与行权价格的差价（内在价值计算）
                String priceDiff = DecimalUtils.subtract2(underlyingPrice, updatedOption.getStrike_price());

                // 根据合约类型（认购/认沽）调整差价
                if (isCall) {
                    // isCall picks the sign rule and matches the map, since onSymbolsUpdated chose
                    // the map by isCall. Call intrinsic is max(underlying − strike, 0): underlying
                    // 3000 and strike 2900 give 100, underlying 2800 gives 0.
                    priceDiff = DecimalUtils.isGreaterThan(priceDiff, "0") ? priceDiff : "0";
                } else {
                    // Put intrinsic is max(strike − underlying, 0): strike 2900 and underlying
                    // 2800 give a difference of −100, negated to 100; underlying 3000 gives 0.
                    priceDiff = DecimalUtils.isLessThan(priceDiff, "0") ? DecimalUtils.subtract2("0", priceDiff) : "0";
                }

                // 计算合约的内在价值
                String intrinsicValue = InstrumentUtils.formatPrice(priceDiff, insId);

                // 计算合约的时间价值（总价值 - 内在价值）
                String timeValue = InstrumentUtils.formatPrice(DecimalUtils.subtract2(quote.getLast_price(), intrinsicValue), insId);

                // 更新期权合约的报价信息
                updatedOption.setLast_price(quote.getLast_price());
                // Time value above is last price minus formatted intrinsic, e.g. last 150 with
                // intrinsic 100 gives 50; the copy now takes the quote fields the rows display.
                updatedOption.setBid_price1(quote.getBid_price1());
                updatedOption.setAsk_price1(quote.getAsk_price1());
                updatedOption.setPre_settlement(quote.getPre_settlement());
                updatedOption.setVolume(quote.getVolume());
                updatedOption.setOpen_interest(quote.getOpen_interest());
                updatedOption.setValue(intrinsicValue);
                updatedOption.setTime_value(timeValue);

                // 将更新后的期权数据存入映射
                callPutMap.put(insId, updatedOption);
            }

            // 将更新后的期权数据转换为新的列表
            List<OptionEntity> newOptionList = new ArrayList<>(callPutMap.values());

            // 使用 DiffUtil 计算数据的差异，并批量更新列表数据
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OptionDiffCallback(callPutList, newOptionList), false);

            // Both adapters get the new list before the diff is dispatched, so the change
            // notifications match their contents.
            adapter.updateEntities(newOptionList); // 更新数据适配器
            quoteAdapter.updateEntities(newOptionList); // 更新报价适配器

            // 分发更新，通知适配器刷新界面
            diffResult.dispatchUpdatesTo(adapter);
            diffResult.dispatchUpdatesTo(quoteAdapter);

            // 更新当前显示的期权数据列表
            callPutList.clear();
            // The shown list becomes the new rows so the next refresh diffs against what is on
            // screen.
            callPutList.addAll(newOptionList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
