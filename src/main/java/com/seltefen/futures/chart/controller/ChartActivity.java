/*
 * Runs a futures chart screen whose pager holds an intraday page (0) and a kline page (1), with
 * five duration buttons, a self-quote group, and quick-trade, condition-order and market-detail
 * popups. Duration taps go through selectDuration, which flips the pager and posts a
 * SwitchDurationEvent carrying the nanosecond length and axis pattern. Instrument changes from the
 * self-quote popup or the search screen are posted as SwitchInsEvent and applied in onEvent. Local
 * market and trade broadcasts drive refreshQuote and refreshTrade. initData sets chartBinding, the
 * pager adapter and the popups that initEvents, onResume and the refresh methods then use.
 */
package com.seltefen.futures.chart.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.chart.ui.popup.MarketDetailPopupView;
import com.seltefen.futures.chart.ui.popup.QuickTradePopupView;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchDurationEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchInsEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.UpdateDurationsEvent;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.view.controller.BaseTradeActivity;
import com.seltefen.futures.common.view.ui.popup.ListPopupView;
import com.seltefen.futures.common.view.ui.popup.PolicyPopupView;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.condition.controller.ConditionOrderActivity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.chart.adapter.FragmentTabAdapter;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.MarketKlineBindingBase;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.controller.SearchActivity;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.setting.controller.SubSettingActivity;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;
import com.seltefen.futureslib.ui.popup.callback.DismissListener;
import com.seltefen.futureslib.ui.popup.callback.OnItemSelectListener;
import com.seltefen.futureslib.util.DisplayUtils;
import com.seltefen.futureslib.util.ObjectCloner;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ChartActivity extends BaseTradeActivity implements View.OnClickListener{

    private MarketKlineBindingBase chartBinding;
    private String groupTitle;
    /**
     * The five duration buttons in the order initData adds them; a position here is the index
     * onClick passes to selectDuration, 0 for the intraday button and 4 for the more button.
     */
    private List<TextView> durationViews;
    /**
     * Index into durationViews of the highlighted button; the more button keeps 4, so a second tap
     * on it opens its list instead of re-applying its label.
     */
    private int selectedDurationIndex;
    /**
     * Self-quote ids and display names, filled together by updateSelfQuotes so position i in one
     * matches position i in the other; the instrument popup shows the names and reads the id at
     * the chosen index.
     */
    private List<String> selfQuoteIds;
    private List<String> selfQuoteNames;
    /**
     * Stored durations after the first three, offered by the more button's popup; when empty, that
     * button only shows a toast.
     */
    private List<String> durationMoreList;
    // kline duration labels and, at the same index, their length in nanoseconds
    private final String[] durationKlineArray = "3秒,5秒,10秒,15秒,20秒,30秒,1分,2分,3分,5分,10分,15分,30分,1时,2时,4时,1日,1周,4周".split(",");
    /**
     * Example: index 6 pairs "1分" with "60000000000", sixty seconds in nanoseconds, and index 9
     * pairs "5分" with "300000000000".
     */
    private final String[] durationNanos = {"3000000000", "5000000000", "10000000000", "15000000000", "20000000000", "30000000000", "60000000000", "120000000000", "180000000000", "300000000000", "600000000000", "900000000000", "1800000000000", "3600000000000", "7200000000000", "14400000000000", "86400000000000", "604800000000000", "2419200000000000"};
    private ListPopupView insListPopup;
    private QuickTradePopupView quickTradePopup;
    /**
     * True from initData until the first onAccountChanged, the only call in which the stored
     * quickTradeShow flag can reopen the quick-trade popup.
     */
    private boolean isFirstLoad;
    private MarketDetailPopupView marketDetailPopup;
    /**
     * Package-private so SelfQuoteChangeCallback can check the saved group against it.
     */
    String instrumentId;
    private FragmentTabAdapter pagerAdapter;
    private ListPopupView durationMorePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_chart;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initEvents.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SwitchInsEvent switchInsEvent) {
        String instrumentId = switchInsEvent.getInstrument_id();
        if (!instrumentId.equals(this.instrumentId)) {
            setInstrument(instrumentId);
            int position = chartBinding.viewPager.getCurrentItem();
            ((BaseChartFragment) (pagerAdapter.getItem(position))).resetData();
            QuoteEntity quoteEntity = new QuoteEntity();
            chartBinding.setQuote(quoteEntity);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateDurationsEvent event) {
        initDurations();
        selectDuration(durationViews.get(selectedDurationIndex).getText().toString(), selectedDurationIndex);
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshQuote();
        loadSelfQuotes();
        subscribeInstrument(instrumentId);

        try {
            JSONObject values = new JSONObject();
            values.put("page_id", "kline");
            Analytics.trackEvent("switch_page", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty id is rejected with a toast and the previous one is kept. On the first call, from
     * initData, the quick-trade popup is not built yet, hence the null check.
     */
    private void setInstrument(String instrumentId) {
        if (TextUtils.isEmpty(instrumentId)) {
            ToastUtils.showToast("无效合约");
            return;
        }
        this.instrumentId = instrumentId;
        if (quickTradePopup != null) {
            quickTradePopup.setInstrumentId(this.instrumentId);
        }
        chartBinding.instrumentName.setText(InstrumentUtils.getInsName(this.instrumentId));
        refreshPreOrders(this.instrumentId);
    }

    /**
     * Only the current page gets refreshQuoteData, and only if its fragment is visible. The header
     * and the market-detail popup get the instrument's quote from dataModel, or an empty
     * QuoteEntity when none has arrived; spread instruments pass through ObjectCloner.deepCopy and
     * InstrumentUtils.cacheQuote first. Any exception, such as one raised before the popups exist,
     * is printed and ends the refresh.
     */
    private void refreshQuote() {
        try {
            int currentPage = chartBinding.viewPager.getCurrentItem();
            BaseChartFragment itemFragment = (BaseChartFragment) (pagerAdapter.getItem(currentPage));
            if (itemFragment.isVisible()) {
                itemFragment.refreshQuoteData();
            }
            QuoteEntity quote = dataModel.getRtnData().getQuotes().get(instrumentId);
            if (quote == null) {
                quote = new QuoteEntity();
            }
            if (InstrumentUtils.isSpreadInstrument(instrumentId)) {
                quote = ObjectCloner.deepCopy(quote);
                InstrumentUtils.cacheQuote(quote);
            }
            chartBinding.setQuote(quote);
            marketDetailPopup.bindQuote(quote);
            quickTradePopup.isTdConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both lists from a comma-separated id string, e.g. "a,b" gives ids [a,b] with names
     * from InstrumentUtils.getInsName. An empty string leaves the lists and the icon as they were.
     * The selfQuote icon then shows remove when the current instrument is in the group and add
     * otherwise.
     */
    final void updateSelfQuotes(String instrumentList) {
        if (TextUtils.isEmpty(instrumentList)) {
            return;
        }
        selfQuoteNames.clear();
        selfQuoteIds.clear();
        String[] insArr = instrumentList.split(",");
        for (String instrument : insArr) {
            selfQuoteIds.add(instrument);
            String quoteName = InstrumentUtils.getInsName(instrument);
            selfQuoteNames.add(quoteName);
        }
        if (selfQuoteIds.contains(instrumentId)) {
            chartBinding.selfQuote.setImageResource(R.drawable.activity_chart_remove_ins_icon);
        } else {
            chartBinding.selfQuote.setImageResource(R.drawable.activity_chart_add_ins_icon);
        }
    }

    /**
     * Reads the comma-separated defaults from preferences. When fewer than three are stored, the
     * fixed list is appended without duplicates and saved back, so each of the three buttons gets
     * a label. Example: stored "1分,5分" becomes 1分,5分,1日,3分,15分,30分,1时; the buttons show 1分, 5分 and
     * 1日, and the other four go to durationMoreList. The whole list is returned, and initData
     * builds the kline page from its first entry.
     */
    private List<String> initDurations() {
        // Cleared first because this also runs again on every UpdateDurationsEvent.
        durationMoreList.clear();
        String defaultDurations = (String) PreferencesUtils.get(appContext, "klineDurationDefault", "");
        List<String> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(defaultDurations)) {
            dataList.addAll(Arrays.asList(defaultDurations.split(",")));
        }
        if (dataList.size() < 3) {
            String[] whiteList = "1日,1分,3分,5分,15分,30分,1时".split(",");
            for (String duration : whiteList) {
                if (!dataList.contains(duration)) {
                    dataList.add(duration);
                }
            }
            PreferencesUtils.put(appContext, "klineDurationDefault", TextUtils.join(",", dataList));
        }

        chartBinding.durationKline1.setText(dataList.get(0));
        chartBinding.durationKline2.setText(dataList.get(1));
        chartBinding.durationKline3.setText(dataList.get(2));
        for (int i = 3; i < dataList.size(); i++) {
            durationMoreList.add(dataList.get(i));
        }
        return dataList;
    }

    /**
     * The anchored list popup is built once and refilled with the current names on every show.
     * Choosing an entry posts a SwitchInsEvent, which onEvent here receives, and hands the id list
     * to dataModel.SCROLL_LIST; choosing the instrument already shown does nothing.
     */
    private void showInsListPopup() {
        if (selfQuoteNames.isEmpty()) {
            ToastUtils.showToast("自选列表为空，去添加自选");
            return;
        }
        if (insListPopup == null) {
            AlertDialogBuilder.PopupBuilder insListBuilder = new AlertDialogBuilder.PopupBuilder(this);
            insListBuilder.setShadowBackground(false);
            insListBuilder.setOffsetY(-DisplayUtils.dpToPx(appContext, 10.0F));
            insListBuilder.setAnchorView(chartBinding.instrumentName);
            ListPopupView listPopupView = new ListPopupView(this);
            insListBuilder.setPopupView(listPopupView);
            insListPopup = listPopupView;
            insListPopup.setItemSelectListener(new OnItemSelectListener() {
                @Override
                public void onItemSelected(int index, String text) {
                    String instrumentId = selfQuoteIds.get(index);
                    if (!TextUtils.isEmpty(instrumentId) && !instrumentId.equals(ChartActivity.this.instrumentId)) {
                        SwitchInsEvent switchInsEvent = new SwitchInsEvent();
                        switchInsEvent.setInstrument_id(instrumentId);
                        EventBus.getDefault().post(switchInsEvent);
                        dataModel.SCROLL_LIST = selfQuoteIds;
                    }
                }
            });
        }
        insListPopup.setStringData(selfQuoteNames);
        insListPopup.show();
    }

    /**
     * With the policy already accepted, the condition-order screen opens directly. Otherwise
     * confirming the policy popup stores is_condition as true before opening the same screen, and
     * cancelling does nothing.
     */
    private void showConditionOrder() {
        if (checkPolicyCondition()) {
            Intent intent = new Intent(ChartActivity.this, ConditionOrderActivity.class);
            intent.putExtra("instrument_id", instrumentId);
            startActivity(intent);

        } else {
            policyPopup.setOnConfirmListener(new PolicyPopupView.PolicyClickListener() {
                @Override
                public void onConfirm() {
                    PreferencesUtils.put(appContext, "is_condition", true);
                    Intent intent = new Intent(ChartActivity.this, ConditionOrderActivity.class);
                    intent.putExtra("instrument_id", instrumentId);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            if (!policyPopup.isShow()) {
                policyPopup.show();
            }
        }
    }

    /**
     * The current instrument and account are pushed into the popup on every call, since either may
     * have changed since it was last shown.
     */
    private void showQuickTrade() {
        quickTradePopup.setInstrumentId(instrumentId);
        quickTradePopup.setTradedAccount(currentAccount);
        if (!quickTradePopup.isShow()) {
            quickTradePopup.show();
        }
    }



    /**
     * Hands the current instrument to MainActivity and closes this screen; with no instrument it
     * does nothing.
     */
    private void openTrade(){
        String instrumentId = getInstrumentId();
        if (TextUtils.isEmpty(instrumentId)) return;

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("instrument_id", instrumentId);
        startActivity(intent);
        finish();
    }

    public String getInstrumentId(){
        return instrumentId;
    }

    public String getInstrumentName() {
        return InstrumentUtils.getInsShortName(instrumentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the search screen opened in initEvents. A result code of 1 with a
        // non-empty id that differs from the current one becomes a SwitchInsEvent, the same path
        // the self-quote popup uses.
        if (requestCode == 10 && resultCode == 1) {
            if (data == null) return;
            String instrumentId = data.getStringExtra("instrument_id");

            if (!TextUtils.isEmpty(instrumentId)) {
                if (!instrumentId.equals(this.instrumentId)){
                    SwitchInsEvent switchInsEvent = new SwitchInsEvent();
                    switchInsEvent.setInstrument_id(instrumentId);
                    EventBus.getDefault().post(switchInsEvent);
                }
            }
        }
    }

    /**
     * Looks up the group named by the title extra; on success its id list replaces the self-quote
     * lists, and an empty result only shows a toast.
     */
    private void loadSelfQuotes() {
        MarketRepositoryProvider.getRepository().findByTitle(groupTitle, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity marketEntity) {
                updateSelfQuotes(marketEntity.insList);
            }

            @Override
            public void onEmpty() {
                ToastUtils.showToast("无法获取自选列表");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The pressed button's text becomes the label, and the index passed for each id matches
        // that view's position in durationViews.
        String durationLabel = "";
        if (v instanceof TextView) {
            durationLabel = ((TextView)v).getText().toString();
        }
        switch (v.getId()) {
            case R.id.duration_current_day:
                selectDuration(durationLabel, 0);
                break;
            case R.id.duration_kline_1:
                selectDuration(durationLabel, 1);
                break;
            case R.id.duration_kline_2:
                selectDuration(durationLabel, 2);
                break;
            case R.id.duration_kline_3:
                selectDuration(durationLabel, 3);
                break;
            case R.id.duration_kline_more:
                showMoreDuration(durationLabel);
                break;
        }
    }

    /**
     * With nothing in durationMoreList it only shows a toast. The popup is built once, and picking
     * an entry writes it onto the more button and selects it at index 4. A tap opens the list when
     * the button still shows its default string or is already selected; otherwise the button holds
     * an earlier pick, and the tap re-applies that duration at once.
     */
    private void showMoreDuration(String defaultLabel) {
        if (durationMoreList.size() == 0) {
            ToastUtils.showToast("去设置页添加更多周期");
            return;
        }

        if (durationMorePopup == null) {
            AlertDialogBuilder.PopupBuilder moreDurationBuilder = new AlertDialogBuilder.PopupBuilder(this);
            moreDurationBuilder.setShadowBackground(false);
            moreDurationBuilder.setAutoDismiss(true);
            moreDurationBuilder.setAnchorView(chartBinding.durationKlineMore);
            ListPopupView listPopupView = new ListPopupView(this);
            moreDurationBuilder.setPopupView(listPopupView);
            durationMorePopup = listPopupView;
            durationMorePopup.setItemSelectListener(new OnItemSelectListener() {
                @Override
                public void onItemSelected(int index, String text) {
                    chartBinding.durationKlineMore.setText(text);
                    selectDuration(text, 4);
                }
            });
        }

        durationMorePopup.setStringData(durationMoreList);
        if (getResources().getString(R.string.trade_pager_fragment_duration_more).equals(defaultLabel) || selectedDurationIndex == 4) {
            durationMorePopup.show();
        } else {
            selectDuration(defaultLabel, 4);
        }
    }

    /**
     * A null label is ignored. "分时" moves the pager to the intraday page and posts nothing; any
     * other label moves it to the kline page and posts a SwitchDurationEvent. Example: "15分" gives
     * "900000000000" with MINUTE_FRAGMENT and the dd/HH:mm pattern. The button at index then gets
     * the selected background and text color, and every other button the normal ones.
     */
    public void selectDuration(String label, int index) {
        if (label == null) {
            return;
        }
        if ("分时".equals(label)) {
            if (chartBinding.viewPager.getCurrentItem() == 1) {
                chartBinding.viewPager.setCurrentItem(0, false);
            }
        } else {
            String duration = durationToNanos(label);
            if (chartBinding.viewPager.getCurrentItem() == 0) {
                chartBinding.viewPager.setCurrentItem(1, false);
            }
            SwitchDurationEvent switchDurationEvent = buildSwitchDurationEvent(duration, label);
            EventBus.getDefault().post(switchDurationEvent);
        }
        selectedDurationIndex = index;
        for (int i = 0; i < durationViews.size(); i++) {
            TextView view = durationViews.get(i);
            if (i == index) {
                view.setBackground(getResources().getDrawable(R.drawable.fragment_future_info_kline_duration_selected_background));
                view.setTextColor(getResources().getColor(R.color.future_info_fragment_duration_text_selected));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.fragment_future_info_kline_duration_background));
                view.setTextColor(getResources().getColor(R.color.future_info_fragment_duration_text));
            }
        }
    }

    /**
     * Linear search of the label table; a label that is not in it yields an empty string.
     */
    private String durationToNanos(String durationStr) {
        for (int i = 0; i < durationKlineArray.length; i++) {
            if (durationKlineArray[i].equals(durationStr)) {
                return durationNanos[i];
            }
        }
        return "";
    }

    @Override
    protected void initData() {
        // Assigned first because setInstrument, called next, writes to the binding.
        chartBinding = (MarketKlineBindingBase) binding;
        Intent intent = getIntent();
        if (intent != null) {
            String instrumentId = intent.getStringExtra("instrument_id");
            setInstrument(instrumentId);
            String title = intent.getStringExtra("title");
            groupTitle = title;
        }
        selfQuoteNames = new ArrayList<>();
        selfQuoteIds = new ArrayList<>();
        durationMoreList = new ArrayList<>();
        durationViews = new ArrayList<>();
        durationViews.add(chartBinding.durationCurrentDay);
        durationViews.add(chartBinding.durationKline1);
        durationViews.add(chartBinding.durationKline2);
        durationViews.add(chartBinding.durationKline3);
        durationViews.add(chartBinding.durationKlineMore);
        List<String> durations = initDurations();

        // Page 0 is the intraday chart and page 1 a kline chart at the first stored duration;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
        List<Fragment> fragments = new ArrayList<>();
        Fragment currentDayFragment = new CurrentDayFragment();
        Fragment klineFragment = createKlineFragment(durations.get(0));
        fragments.add(currentDayFragment);
        fragments.add(klineFragment);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        chartBinding.viewPager.setAdapter(pagerAdapter);
        chartBinding.viewPager.setOffscreenPageLimit(1);

        // The market-detail popup is built on the application context and is not closed by an
        // outside touch or the back key.
        AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
        builder.setAnchorView(chartBinding.marketDetail);
        builder.setDismissOnTouchOutside(false);
        builder.setDismissOnBackPressed(false);
        builder.setShadowBackground(false);
        MarketDetailPopupView marketDetailView = new MarketDetailPopupView(this);
        builder.setPopupView(marketDetailView);
        marketDetailPopup = marketDetailView;

        AlertDialogBuilder.PopupBuilder quickTradeBuilder = new AlertDialogBuilder.PopupBuilder(this);
        quickTradeBuilder.setDismissOnTouchOutside(false);
        quickTradeBuilder.setDismissOnBackPressed(false);
        quickTradeBuilder.setShadowBackground(false);
        // The quick-trade popup's dismiss callback stores quickTradeShow as true, which
        // onAccountChanged reads on first load.
        quickTradeBuilder.setPopupCallback(new DismissListener() {
            @Override
            public void onDismiss() {
                PreferencesUtils.put(appContext, "quickTradeShow", true);
            }
        });
        QuickTradePopupView quickTradeView = new QuickTradePopupView(this);
        quickTradeBuilder.setPopupView(quickTradeView);
        quickTradePopup = quickTradeView;
        isFirstLoad = true;
    }

    /**
     * The fragment kind comes from the label's unit character, checked in the order 秒, 分, 时;
     * anything else, such as 1日 or 1周, gets a day fragment.
     */
    private KlineFragment createKlineFragment(String label) {
        String duration = durationToNanos(label);
        return label.contains("秒")
                ? createKlineFragment("SECOND_FRAGMENT", duration)
                : label.contains("分")
                ? createKlineFragment("MINUTE_FRAGMENT", duration)
                : label.contains("时")
                ? createKlineFragment("HOUR_FRAGMENT", duration)
                : createKlineFragment("DAY_FRAGMENT", duration);
    }

    /**
     * Sets the x-axis pattern per kind: yy/MM/dd for days, dd/HH:mm for hours and minutes,
     * HH:mm:ss for seconds. An unknown type leaves the result null.
     */
    private KlineFragment createKlineFragment(String fragmentType, String duration) {
        KlineFragment fragment = null;
        switch (fragmentType) {
            case "DAY_FRAGMENT":
                fragment = KlineFragment.newInstance("yy/MM/dd", duration, "DAY_FRAGMENT");
                break;
            case "HOUR_FRAGMENT":
                fragment = KlineFragment.newInstance(  "dd/HH:mm", duration, "HOUR_FRAGMENT");
                break;
            case "MINUTE_FRAGMENT":
                fragment = KlineFragment.newInstance(  "dd/HH:mm", duration, "MINUTE_FRAGMENT");
                break;
            case "SECOND_FRAGMENT":
                fragment = KlineFragment.newInstance(  "HH:mm:ss", duration, "SECOND_FRAGMENT");
                break;
        }
        return fragment;
    }

    @Override
    protected void initEvents(){
        EventBus.getDefault().register(this);
        chartBinding.back.setOnClickListener(v -> finish());
        chartBinding.instrumentName.setOnClickListener(v -> showInsListPopup());
        // Opens search with the group's ids and title under request code 10, which
        // onActivityResult handles.
        chartBinding.search.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("ins", TextUtils.join(",", selfQuoteIds));
            intent.putExtra("title", groupTitle);
            intent.putExtra("source_activity", "source_activity_chart");
            startActivityForResult(intent, 10);
        });
        // The toast uses the instrument's display name when a search entity exists, or the raw id
        // otherwise. Add or remove is decided from the joined list before the toggle is saved
        // under groupTitle.
        chartBinding.selfQuote.setOnClickListener(v -> {
            String instrumentId = this.instrumentId;
            SearchEntity entity = InstrumentUtils.getSearchEntities().get(instrumentId);
            if (entity != null) {
                instrumentId = entity.getIns_name();
            }
            String instrumentList = TextUtils.join(",", selfQuoteIds);
            boolean isRemove = selfQuoteIds.contains(this.instrumentId);
            instrumentList = InstrumentUtils.toggleSelfQuoteIds(instrumentList, this.instrumentId, isRemove);
            MarketRepositoryProvider.getRepository().updateInsList(groupTitle, instrumentList,
                    new SelfQuoteChangeCallback(this, isRemove, instrumentId));
        });
        chartBinding.setting.setOnClickListener(v -> {
            Intent intent = new Intent(this, SubSettingActivity.class);
            intent.putExtra("子菜单类型", "图表设置");
            startActivity(intent);
        });
        chartBinding.marketDetail.setOnClickListener(v -> {
            refreshQuote();
            marketDetailPopup.show();
        });
        chartBinding.durationCurrentDay.setOnClickListener(this);
        chartBinding.durationKline1.setOnClickListener(this);
        chartBinding.durationKline2.setOnClickListener(this);
        chartBinding.durationKline3.setOnClickListener(this);
        chartBinding.durationKlineMore.setOnClickListener(this);
        // Menu actions run only after checkAccount reports authorization through
        // MenuItemSelectCallback; returning true marks the tapped item as selected.
        chartBinding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            checkAccount(new MenuItemSelectCallback(this, item));
            return true;
        });

        // Only a broadcast whose msg extra is MD_MESSAGE refreshes the quote; the trade receiver
        // below reacts only to TD_MESSAGE.
        quoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("msg");
                if ("MD_MESSAGE".equals(msg)) {
                    refreshQuote();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(quoteReceiver, new IntentFilter(BaseApplication.mdBroadcastAction));

        tradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("msg");
                if ("TD_MESSAGE".equals(msg)) {
                    refreshTrade();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(tradeReceiver, new IntentFilter(BaseApplication.tdBroadcastAction));
    }

    /**
     * Uses the same unit checks and axis patterns as createKlineFragment, so a switched kline page
     * matches one built in initData.
     */
    private SwitchDurationEvent buildSwitchDurationEvent(String duration, String label) {
        SwitchDurationEvent switchDurationEvent = new SwitchDurationEvent();
        switchDurationEvent.setKlineType(duration);
        if (label.contains("秒")) {
            switchDurationEvent.setFragmentType("SECOND_FRAGMENT");
            switchDurationEvent.setxValuesType("HH:mm:ss");
        } else if (label.contains("分")) {
            switchDurationEvent.setFragmentType("MINUTE_FRAGMENT");
            switchDurationEvent.setxValuesType("dd/HH:mm");
        } else if (label.contains("时")) {
            switchDurationEvent.setFragmentType("HOUR_FRAGMENT");
            switchDurationEvent.setxValuesType("dd/HH:mm");
        } else {
            switchDurationEvent.setFragmentType("DAY_FRAGMENT");
            switchDurationEvent.setxValuesType("yy/MM/dd");
        }
        return switchDurationEvent;
    }

    /**
     * Refreshes trade data on the current page when it is visible and lets the quick-trade popup
     * run its queued work; exceptions are printed and dropped.
     */
    private void refreshTrade() {
        try {
            int currentPage = chartBinding.viewPager.getCurrentItem();
            BaseChartFragment itemFragment = (BaseChartFragment) (pagerAdapter.getItem(currentPage));
            if (itemFragment.isVisible()) {
                itemFragment.refreshTradeData();
            }
            quickTradePopup.runPendingTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first call only, quick trade reopens if quickTradeShow was stored, the account is not
     * the 选择交易账户 placeholder and it is authorized. After that, a placeholder account closes the
     * popup, while any other account is handed to it and its pending tasks run. Pre-orders are
     * refreshed in both cases.
     */
    @Override
    protected void onAccountChanged(Account account) {
        super.onAccountChanged(account);
        if (isFirstLoad) {
            boolean quickTradeShow = (boolean)PreferencesUtils.get(appContext, "quickTradeShow", false);
            if (quickTradeShow
                    && !"选择交易账户".equals(account.getBrokerName())
                    && isAccountAuthed()) {
                showQuickTrade();
            }
            isFirstLoad = false;
        }
        if ("选择交易账户".equals(account.getBrokerName())) {
            if (quickTradePopup.isShow()) {
                quickTradePopup.dismiss();
            }
        } else {
            quickTradePopup.setTradedAccount(account);
            quickTradePopup.runPendingTasks();
        }
        refreshPreOrders(instrumentId);
    }

    /**
     * Binds the current candle and the one before it to the header.
     */
    public void updateKline(KlineEntity.DataEntity klineEntity, KlineEntity.DataEntity previousEntity) {
        chartBinding.setKlineEntity(klineEntity);
        chartBinding.setKlinePreviousEntity(previousEntity);
    }

    /**
     * Decides by broker name: the 选择交易账户 placeholder shows a prompt whose confirm opens
     * MainActivity with intention jump and finishes this screen, 问题交易账户 only shows a toast, and
     * any other account runs the menu action.
     */
    void handleAccountMenu(MenuItem item) {
        if ("选择交易账户".equals(currentAccount.getBrokerName())) {
            if (twoButtonPopup == null) {
                initTwoButtonPopup();
            }
            twoButtonPopup.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(ChartActivity.this, MainActivity.class);
                    intent.putExtra("intention", "jump");
                    intent.putExtra("broker", "选择交易账户");
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
            twoButtonPopup.setHintTitle("请先设定当前交易账户，选择账户点击\"切为交易\"");
            twoButtonPopup.setOkTitle("前往设置");
            if (!twoButtonPopup.isShow()) {
                twoButtonPopup.show();
            }
        } else if ("问题交易账户".equals(currentAccount.getBrokerName())) {
            ToastUtils.showToast("您当前的交易账户有问题，请前往菜单栏，选择退出登录");
        } else {
            handleMenuItem(item);
        }
    }

    /**
     * trade opens MainActivity, condition starts the condition-order flow and quick_trade shows
     * the popup; other ids and a null item are ignored.
     */
    private void handleMenuItem(MenuItem item) {
        if (item == null) return;

        switch (item.getItemId()) {
            case R.id.trade:
                openTrade();
                break;
            case R.id.condition:
                showConditionOrder();
                break;
            case R.id.quick_trade:
                showQuickTrade();
                break;
            default:
                break;
        }
    }
}
