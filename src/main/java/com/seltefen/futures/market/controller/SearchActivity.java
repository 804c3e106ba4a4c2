/*
 * Runs the instrument search screen on top of BaseSearchActivity; its behaviour depends on
 * sourceActivity. initData binds the views, hands the input field and clear button to the base
 * class, and adds two tabs only for the trade source. With empty text in trade mode the list shows
 * either the stored favorites group or the main contracts, and any typed text filters the adapter
 * instead. Picking a result records its SearchEntity and then, by source, opens the chart or
 * returns the id as the activity result before finishing.
 */
package com.seltefen.futures.market.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.chart.controller.ChartActivity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.TabListBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.option.SearchResultAdapter;
import com.seltefen.futures.option.SearchResultEvents;
import com.seltefen.futures.trade.bean.TabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;
import com.seltefen.futureslib.ui.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends BaseSearchActivity {

    private TabListBinding tabListBinding;
    private SearchResultAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        // The base binding must come from the layout set in onCreate, or this cast fails.
        tabListBinding = (TabListBinding) binding;
        tabListBinding.itemList.setLayoutManager(new LinearLayoutManager(this));
        tabListBinding.itemList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over the base class's instruments string; the trade path replaces
        // that field later.
        adapter = new SearchResultAdapter(this, instruments);
        tabListBinding.itemList.setAdapter(adapter);
        // These base-class fields are the views it uses for input and clearing.
        clearButton = tabListBinding.iconImage;
        searchEdit = tabListBinding.inputText;
        // Only the trade entry shows two tabs: the groupTitle favorites page and "主力". The keyboard
        // starts hidden because the user can pick from the tabs. Other sources hide the tabs and
        // open the keyboard on the input field.
        if ("source_activity_main_trade".equals(sourceActivity)) {
            String[] titleArr = new String[]{groupTitle, "主力"};
            ArrayList<ITabEntity> tabEntities = new ArrayList<>();
            for (String title : titleArr) {
                tabEntities.add(new TabEntity(title, R.drawable.fragment_quote_tab_expand_selected_icon, R.drawable.fragment_quote_tab_expand_unselected_icon));
            }
            tabListBinding.tabLayout.setTabData(tabEntities);
            tabListBinding.tabLayout.setCurrentTab(0);
            tabListBinding.tabLayout.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            tabListBinding.tabLayout.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            tabListBinding.inputText.requestFocus();
        }
        // Called with empty text so the list fills before the user types.
        onSearchTextChanged("");
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        tabListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs reloads that tab's list as if the search text were empty.
                onSearchTextChanged("");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        tabListBinding.titleText.setOnClickListener(view -> clearCurrentActivity());

        adapter.setOnItemClickListener(new SearchResultEvents.SearchItemListener() {

            @Override
            public void onItemClick(SearchEntity searchEntity, String instrumentId) {
                // A pick from search clears the chart's scroll list, unlike a pick from a
                // favorites page.
                DataManager.INSTANCE.SCROLL_LIST = new ArrayList<>();
                finishWithSelection(searchEntity, instrumentId);
            }

            @Override
            public void onSelect(String instrument_id) {
            }

            @Override
            public void onFavoriteClick(View view, String instrument_id) {
                // Once the favorite toggle completes, the adapter's favorite marks are refreshed
                // from the instruments string.
                toggleFavorite(view, instrument_id, done -> adapter.updateFavorites(instruments));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate; initData later casts the binding this layout produces.
        layoutId = R.layout.activity_search;
        super.onCreate(savedInstanceState);
    }

    private void finishWithSelection(SearchEntity searchEntity, String instrument_id) {
        // A null or empty id does nothing, and the screen stays open.
        if (instrument_id != null && !instrument_id.isEmpty()) {
            InstrumentUtils.getSearchEntities().put(instrument_id, searchEntity);
            int source;
            // A switch on a String throws NullPointerException when sourceActivity is null. An
            // unknown source maps to -1, which sets no result but still finishes.
            switch (sourceActivity) {
                case "source_activity_main":
                    source = 0;
                    break;
                case "source_activity_chart":
                    source = 1;
                    break;
                case "source_activity_main_trade":
                    source = 2;
                    break;
                case "source_activity_condition":
                    source = 3;
                    break;
                default:
                    source = -1;
            }
            switch (source) {
                // from main activity
                case 0:
                    // The lookup is asynchronous. The chart receives the whole groupTitle list so it
                    // can page through it. If the list is not found, only a toast is shown.
                    MarketRepositoryProvider.getRepository().findByTitle(groupTitle, new MarketCallback() {
                        @Override
                        public void onSuccess(MarketEntity marketEntity) {
                            Intent intent = new Intent(SearchActivity.this, ChartActivity.class);
                            intent.putExtra("instrument_id", instrument_id);
                            intent.putExtra("ins", marketEntity.insList);
                            intent.putExtra("title", groupTitle);
                            startActivity(intent);
                        }

                        @Override
                        public void onEmpty() {
                            ToastUtils.showToast("无法获取自选列表");
                        }
                    });
                    break;
                case 1: // from chart activity
                case 2: // from main trade activity
                    Intent intent = new Intent();
                    intent.putExtra("instrument_id", instrument_id);
                    // Chart and trade callers receive result code 1 rather than RESULT_OK.
                    setResult(1, intent);
                    break;
                case 3: // from condition activity
                    intent = new Intent();
                    intent.putExtra("instrument_id", instrument_id);
                    setResult(RESULT_OK, intent);
                    break;
            }
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected void onSearchTextChanged(String searchText) {
        super.onSearchTextChanged(searchText);
        if ("source_activity_main_trade".equals(sourceActivity)) {
            if (TextUtils.isEmpty(searchText)) {
                tabListBinding.tabLayout.setVisibility(View.VISIBLE);
                int currentTab = tabListBinding.tabLayout.getCurrentTab();
                switch (currentTab) {
                    case 0:
                        MarketRepositoryProvider.getRepository().findByTitle(groupTitle, new MarketCallback() {
                            @Override
                            public void onSuccess(MarketEntity marketEntity) {
                                instruments = marketEntity.insList;
                                if (TextUtils.isEmpty(instruments)) {
                                    adapter.setData(new ArrayList<>());
                                } else {
                                    adapter.setData(Arrays.asList(instruments.split(",")));
                                }
                            }

                            @Override
                            public void onEmpty() {
                            }
                        });
                        break;
                    case 1:
                        adapter.setData(new ArrayList<>(InstrumentUtils.getMainInsMap().keySet()));
                        break;
                }
            } else {
                tabListBinding.tabLayout.setVisibility(View.GONE);
                adapter.filter(searchText);
            }
        } else {
            adapter.filter(searchText);
        }
    }
}
