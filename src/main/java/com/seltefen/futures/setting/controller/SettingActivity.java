/*
 * Builds the top settings list with three navigable rows. Two of them open SubSettingActivity and
 * tell it which submenu to show. The third hands a manual log entry to LogReporter and shows a
 * toast. initData creates the adapter, and initEvents attaches the click listener to it.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.RecyclerBinding;
import com.seltefen.futures.adapter.SettingAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.setting.bean.SettingEntity;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futureslib.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项设置页面
 */

public class SettingActivity extends BaseActivity {

    private SettingAdapter adapter;
    private RecyclerBinding settingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_setting;
        title = "选项设置";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        settingBinding = (RecyclerBinding) binding;
        settingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        List<SettingEntity> settingEntityList = new ArrayList<>();

        SettingEntity entity1 = new SettingEntity();
        entity1.setContent("图表设置");
        // setJump(true) marks rows that lead somewhere, unlike the toggle rows on the switch page.
        entity1.setJump(true);
        settingEntityList.add(entity1);

        SettingEntity entity2 = new SettingEntity();
        entity2.setContent("交易设置");
        entity2.setJump(true);
        settingEntityList.add(entity2);

        SettingEntity entity3 = new SettingEntity();
        entity3.setContent("上传运行日志");
        entity3.setJump(true);
        settingEntityList.add(entity3);


        adapter = new SettingAdapter(this, settingEntityList);
        settingBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

        adapter.setListener(new SettingAdapter.OnSettingListener() {
            @Override
            public void onItemClick(String content) {
                // The intent is created on every click but is used only by the two submenu rows.
                Intent intent = new Intent(SettingActivity.this, SubSettingActivity.class);
                switch (content) {
                    case "图表设置":
                        // The "子菜单类型" extra carries the row text as the submenu type.
                        intent.putExtra("子菜单类型", "图表设置");
                        startActivity(intent);
                        break;
                    case "交易设置":
                        intent.putExtra("子菜单类型", "交易设置");
                        startActivity(intent);
                        break;
                    case "上传运行日志":
                        // This row does not start any page. It only records the log entry below.
                        clearCurrentActivity();
                        break;
                }
            }

            @Override
            public void onItemToggle(boolean isChecked, String mContent) {

            }
        });
    }

    /**
     * Hands LogReporter an info-level custom entry with status succeed, the current network type
     * and a null last argument, then shows the success toast at once. Nothing here waits for or
     * checks a result.
     */
    private void clearCurrentActivity() {
        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.custom, "用户手动上报日志", LogStatus.succeed, NetworkUtils.getNetworkType(appContext), null);
        ToastUtils.showToast("日志上传成功");
    }

}
