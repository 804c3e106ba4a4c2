/*
 * Lets the user choose the K-line periods kept as favourites. A fixed list of nineteen periods is
 * split into a selected grid and a candidate grid of four columns each, using the comma-separated
 * list saved under klineDurationDefault. Tapping an item in either grid moves it to the other
 * list, refreshes both adapters and writes the selected list back to preferences at once, so there
 * is no separate save step. Any key press and any menu item set RESULT_OK with an empty intent, so
 * the caller gets a result however the screen is left.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.databinding.CandidateSelectBinding;
import com.seltefen.futures.adapter.AddDurationAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddKlineDurationActivity extends BaseActivity {

    /**
     * The two lists complement each other: each known period sits in exactly one of them, as long
     * as the saved value holds only names from the fixed list.
     */
    private List<String> unselectedDurations;
    private List<String> selectedDurations;
    private AddDurationAdapter selectedAdapter;
    private AddDurationAdapter availableAdapter;
    private CandidateSelectBinding durationBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_add_kline_duration;
        title = "添加常用周期";
        super.onCreate(savedInstanceState);
    }

    // 处理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back, and always reports RESULT_OK with no extras; the
        // superclass then handles the key as usual.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        return super.onKeyDown(keyCode, event);
    }

    // 处理菜单项选择
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        durationBinding = (CandidateSelectBinding) binding;

        String[] allKlineDurations = "3秒,5秒,10秒,15秒,20秒,30秒,1分,2分,3分,5分,10分,15分,30分,1时,2时,4时,1日,1周,4周".split(",");
        unselectedDurations = new ArrayList<>(Arrays.asList(allKlineDurations));

        // The stored value is one comma-joined string in the user's chosen order; an empty default
        // splits to a single empty string.
        String[] defaultDurations = ((String) PreferencesUtils.get(BaseApplication.getAppContext(), "klineDurationDefault", "")).split(",");
        selectedDurations = new ArrayList<>(Arrays.asList(defaultDurations));
        // Removes empty entries so that a missing preference gives an empty selection rather than
        // one blank item: "" splits to [""] and ends as [].
        selectedDurations.removeAll(Arrays.asList(""));

        // Leaves as candidates only the periods not already chosen, keeping the fixed list's
        // order.
        unselectedDurations.removeAll(selectedDurations);

        selectedAdapter = new AddDurationAdapter(this, selectedDurations, true);
        durationBinding.selectedRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        durationBinding.selectedRecycler.setAdapter(selectedAdapter);

        availableAdapter = new AddDurationAdapter(this, unselectedDurations, false);
        durationBinding.candidateRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        durationBinding.candidateRecycler.setAdapter(availableAdapter);

    }

    @Override
    protected void initEvents() {

        // 点击已选列表项，移到备选列表
        selectedAdapter.setmOnItemClickListener(new AddDurationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String duration) {
                // Removal is blocked when three or fewer remain.
                if (selectedDurations.size() <= 3) {
                    ToastUtils.showToast("至少保留三个周期");
                } else {
                    selectedDurations.remove(duration);
                    // The returned period goes to the end of the candidate list, not back to its
                    // place in the fixed order.
                    unselectedDurations.add(duration);
                    selectedAdapter.updateItems(selectedDurations);
                    availableAdapter.updateItems(unselectedDurations);

                    // 保存用户的选择
                    PreferencesUtils.put(BaseApplication.getAppContext(), "klineDurationDefault", TextUtils.join(",", selectedDurations));
                }
            }
        });

        // 点击备选列表项，移到已选列表
        availableAdapter.setmOnItemClickListener(new AddDurationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String duration) {
                // Adding has no upper limit, and the new period is appended at the end of the
                // selected list.
                selectedDurations.add(duration);
                unselectedDurations.remove(duration);
                selectedAdapter.updateItems(selectedDurations);
                availableAdapter.updateItems(unselectedDurations);

                // 保存用户的选择
                PreferencesUtils.put(BaseApplication.getAppContext(), "klineDurationDefault", TextUtils.join(",", selectedDurations));
            }
        });
    }


}
