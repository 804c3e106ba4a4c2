/*
 * Lists three toggle rows: position line, order line and moving-average line. When one of them
 * changes, the new state is written to a preference and a matching EventBus event is posted.
 * initData builds the rows and the adapter, and initEvents depends on that adapter. The row text
 * is the only link between a row and its branch in the switch, so the strings must match the case
 * labels exactly.
 */
package com.seltefen.futures.setting.controller;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.common.model.bean.eventbusbean.SwitchAverageEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchPositionEvent;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.SwitchListBinding;
import com.seltefen.futures.adapter.SettingAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.bean.SettingEntity;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSwitchActivity extends BaseActivity {
    private SettingAdapter adapter;
    private SwitchListBinding switchBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_common_switch;
        // Sets the heading before super.onCreate, the same way as the layout id.
        title = "常用开关";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        switchBinding = ((SwitchListBinding) binding);
        switchBinding.switchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switchBinding.switchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        List<SettingEntity> settingEntityList = new ArrayList<>();

        // setJump(false) marks these rows as toggles, whereas the settings list sets true on rows
        // that open another page.
        SettingEntity entity1 = new SettingEntity();
        entity1.setContent("持仓线");
        entity1.setJump(false);
        settingEntityList.add(entity1);

        SettingEntity entity2 = new SettingEntity();
        entity2.setContent("挂单线");
        entity2.setJump(false);
        settingEntityList.add(entity2);

        SettingEntity entity3 = new SettingEntity();
        entity3.setContent("均线");
        entity3.setJump(false);
        settingEntityList.add(entity3);

        // The order of settingEntityList is the order of the rows on screen.
        adapter = new SettingAdapter(this, settingEntityList);
        switchBinding.switchRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

        // Taps are ignored here, and only the toggle callback has any effect.
        adapter.setListener(new SettingAdapter.OnSettingListener() {
            @Override
            public void onItemClick(String content) {

            }

            @Override
            public void onItemToggle(boolean isChecked, String mContent) {
                // A row text without a matching case stores nothing and posts nothing. Example:
                // switching "均线" on writes isAverage=true and posts a SwitchAverageEvent with
                // average set to true.
                switch (mContent) {
                    case "持仓线":
                        // The state is saved under isPosition before the event is posted.
                        PreferencesUtils.put(appContext,"isPosition",isChecked);
                        SwitchPositionEvent positionEvent = new SwitchPositionEvent();
                        positionEvent.setPosition(isChecked);
                        EventBus.getDefault().post(positionEvent);
                        break;
                    case "挂单线":
                        // Same steps as above, saved under the key isOrder and posted as a
                        // SwitchOrderEvent.
                        PreferencesUtils.put(appContext,"isOrder",isChecked);
                        SwitchOrderEvent orderEvent = new SwitchOrderEvent();
                        orderEvent.setOrder(isChecked);
                        EventBus.getDefault().post(orderEvent);
                        break;
                    case "均线":
                        // Same steps again, saved under the key isAverage and posted as a
                        // SwitchAverageEvent.
                        PreferencesUtils.put(appContext,"isAverage",isChecked);
                        SwitchAverageEvent averageEvent = new SwitchAverageEvent();
                        averageEvent.setAverage(isChecked);
                        EventBus.getDefault().post(averageEvent);
                        break;
                }
            }
        });
    }
}
