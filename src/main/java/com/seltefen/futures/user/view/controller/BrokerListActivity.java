/*
 * Shows broker names from InstrumentUtils.getBrokerMap() as a vertical list of lettered sections,
 * each followed by rows of up to three cells, and returns the chosen name to the caller. initData
 * builds the rows on the disk IO executor. It then, on the UI thread, installs BrokerAdapter,
 * scrolls to the section of the incoming "broker" extra and attaches BrokerSelectListener. Cell
 * clicks reach showGroupPopup, which either opens a bottom popup for a grouped name or calls
 * selectBroker to set the "broker" result. Back and home go through clearCurrentActivity.
 */
package com.seltefen.futures.user.view.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.common.view.ui.popup.BottomSelectPopupView;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.RecyclerViewBinding;
import com.seltefen.futures.broker.adapter.BrokerAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.user.model.bean.Broker;
import com.seltefen.futures.user.model.bean.FormatBrokerEntity;
import com.seltefen.futureslib.ui.popup.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BrokerListActivity extends BaseActivity {

    /**
     * Maps a group key to its member names, for names containing an underscore. It is filled on
     * the background thread in initData and read by showGroupPopup, so it stays null until that
     * work has run.
     */
    private Map<String, List<String>> mDate;

    private BrokerAdapter mAdapter;

    /**
     * Created on the first group click and reused afterwards, with only its data replaced.
     */
    private BottomSelectPopupView mPopupView;

    /**
     * The "source" extra; only the value "me" changes what clearCurrentActivity returns.
     */
    private String source;

    /**
     * A name holding a space is marked not selectable and trimmed for display, e.g. "XY " becomes
     * valid false with text "XY". A space inside the name survives the trim.
     */
    private Broker convertToBroker(String broker) {
        Broker mBroker = new Broker();
        if (broker.contains(" ")) {
            mBroker.setValid(false);
            broker = broker.trim();
        }else {
            mBroker.setValid(true);
        }
        mBroker.setBroker(broker);
        return mBroker;
    }

    /**
     * Names with a space are refused with a toast, matching the invalid cells built by
     * convertToBroker; any other name goes back as the "broker" result extra.
     */
    private void selectBroker(String broker) {
        if (broker.contains(" ")) {
            ToastUtils.showToast("请联系期货公司申请！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("broker", broker);
        setResult(RESULT_OK, intent);

        // The result is set at once; the 300 ms delay only postpones closing the screen.
        new Handler().postDelayed(this::finish, 300L);
    }

    /**
     * For source "me", leaving returns RESULT_OK with an empty broker; for any other source the
     * screen finishes with whatever result was set before, if any.
     */
    private void clearCurrentActivity() {
        if ("me".equals(source)) {
            Intent intent = new Intent();
            intent.putExtra("broker", "");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_broker_list;
        title = "期货公司";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        RecyclerViewBinding mBinding = (RecyclerViewBinding) binding;

        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
        }

        // Reading the broker map and grouping run off the main thread; all view work is posted
        // back with runOnUiThread below.
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            List<String> oriData = new ArrayList<>(InstrumentUtils.getBrokerMap().keySet());
            //移除快期模拟
            oriData.remove("快期模拟");

            Map<String, List<String>> c2Data = new TreeMap<>();
            List<FormatBrokerEntity> extendedData = new ArrayList<>();
            mDate = new TreeMap<>();
            for (String s : oriData) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                //进行特定的一些分组过滤
                if (s.contains("_")) {
                    // The text before the first underscore names the group; for "B_1" the group is
                    // "B".
                    String prefix = s.split("_")[0];

                    boolean containPrefix = oriData.contains(prefix);

                    // Example: keys "A", "A_1" and "A_2" build the group ["A", "A_1", "A_2"], and
                    // only "A" reaches the grid. Keys "B_1" and "B_2" with no "B" build ["B_1",
                    // "B_2"], and "B" replaces the first member in the grid.
                    if (mDate.containsKey(prefix)) {
                        List<String> temp = mDate.get(prefix);
                        if (temp != null) {
                            temp.add(s);
                        }
                    } else {
                        List<String> temp = new ArrayList<>();
                        if (containPrefix) {
                            temp.add(prefix);
                        }
                        temp.add(s);
                        mDate.put(prefix, temp);
                    }

                    // A prefix that is itself listed reaches the grid on its own loop pass, so the
                    // suffixed name is dropped here. Otherwise the first member puts the prefix in
                    // the grid once, and later members are dropped.
                    if (containPrefix || mDate.get(prefix).size() > 1) continue;

                    // The grid cell carries the group name rather than the member name.
                    s = prefix;
                }

                // A name such as "C中信" lands in section "C" as "中信"; names without an uppercase
                // initial go under "其他", which sorts after the Latin capitals in the TreeMap.
                String prefix = "其他";
                char initial = s.charAt(0);
                if (Character.isUpperCase(initial)) {
                    prefix = String.valueOf(initial);
                    // Only the leading letter is removed.
                    s = s.substring(1);
                }

                if (c2Data.containsKey(prefix)) {
                    List<String> temp = c2Data.get(prefix);
                    if (temp != null) {
                        temp.add(s);
                    }
                }else{
                    List<String> temp = new ArrayList<>();
                    temp.add(s);
                    c2Data.put(prefix, temp);
                }
            }

            // Flattens the sections into the adapter list: a title-only entity for each section,
            // then one entity per row carrying the same title.
            for (Map.Entry<String, List<String>> entry : c2Data.entrySet()) {
                String key = entry.getKey();
                FormatBrokerEntity title = new FormatBrokerEntity();
                title.setTitle(key);

                List<List<String>> data = splitIntoRows(entry.getValue());

                extendedData.add(title);

                for (List<String> row : data) {
                    FormatBrokerEntity rowItem = new FormatBrokerEntity();
                    rowItem.setTitle(key);

                    // Cells a row lacks stay unset; no row is empty, because splitIntoRows makes
                    // only as many rows as needed.
                    if (row.size() == 1) {
                        rowItem.setLeft(convertToBroker(row.get(0)));
                    }
                    if (row.size() == 2) {
                        rowItem.setLeft(convertToBroker(row.get(0)));
                        rowItem.setCenter(convertToBroker(row.get(1)));
                    }
                    if (row.size() == 3) {
                        rowItem.setLeft(convertToBroker(row.get(0)));
                        rowItem.setCenter(convertToBroker(row.get(1)));
                        rowItem.setRight(convertToBroker(row.get(2)));
                    }
                    extendedData.add(rowItem);
                }
            }

            runOnUiThread(() -> {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mBinding.recyclerView.setLayoutManager(linearLayoutManager);

                mAdapter = new BrokerAdapter(appContext, extendedData);
                mBinding.recyclerView.setAdapter(mAdapter);

                try {
                    // Applies the grouping loop's initial rule to the current broker and scrolls
                    // to the first entity with that title. That entity is the section's title row,
                    // since it comes before the section's rows.
                    String selectedBroker = getIntent().getStringExtra("broker");

                    if (selectedBroker != null && !selectedBroker.isEmpty()) {
                        String prefix = "其他";

                        char initial = selectedBroker.charAt(0);
                        if (Character.isUpperCase(initial)) {
                            prefix = String.valueOf(initial);
                        }

                        for (int i = 0; i < extendedData.size(); i++) {
                            if (prefix.equals(extendedData.get(i).getTitle())) {
                                mBinding.recyclerView.scrollToPosition(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The click listener is attached only after the adapter exists, so mDate is
                // already filled when a click reaches showGroupPopup.
                mAdapter.setOnClickListener(new BrokerSelectListener(this));

            });
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            clearCurrentActivity();
        }
        // Every menu item is reported as handled; only home acts.
        return true;
    }

    @Override
    public void onBackPressed() {
        clearCurrentActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearCurrentActivity();
        }
        // Every key press is consumed here, not just back.
        return true;
    }

    /**
     * A flag that is a group key in mDate opens the popup listing its members, and clicks in the
     * popup go to selectBroker; any other flag is selected directly.
     */
    void showGroupPopup(String flag) {
        if (mDate.containsKey(flag)) {
            List<String> items = mDate.get(flag);
            if (mPopupView == null) {
                AlertDialogBuilder.PopupBuilder builder = new AlertDialogBuilder.PopupBuilder(BaseApplication.getAppContext());
                mPopupView = new BottomSelectPopupView(this);
                builder.attachView(mPopupView);
                mPopupView.setClickListener(this::selectBroker);
            }
            mPopupView.setData(items);
            mPopupView.show();
        } else {
            selectBroker(flag);
        }
    }

    /**
     * Cuts the list into consecutive rows of at most three, using subList views of the input.
     * numOfRows is the ceiling of size / 3, e.g. 7 names give (7 + 2) / 3 = 3 rows of 3, 3 and 1.
     * An empty list gives no rows.
     */
    private List<List<String>> splitIntoRows(List<String> sourceList) {
        int n = 3;
        int sourceSize = sourceList.size();
        int numOfRows = (sourceSize + n - 1) / n;

        List<List<String>> result = new ArrayList<>(numOfRows);

        for (int i = 0; i < numOfRows; i++) {
            int fromIndex = i * n;
            int toIndex = Math.min((i + 1) * n, sourceSize);
            List<String> subList = sourceList.subList(fromIndex, toIndex);
            result.add(subList);
        }

        return result;
    }

}
