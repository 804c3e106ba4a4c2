package com.seltefen.futures.setting.controller;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.adapter.ParaContentAdapter;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.databinding.RadioListBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.PreferencesUtils;

/**
 * 指标参数修改: edits the moving-average periods kept in the "ma" preference as one
 * comma-separated string, one row per period. Nothing is stored until save.
 */
public class ParaChangeActivity extends BaseActivity {

    /**
     * Same default that BaseApplication writes on first launch.
     */
    private static final String MA_DEFAULT = "5,10,20,40,60,0";

    private RadioListBinding paraBinding;
    private ParaContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_para_change;
        title = "指标参数修改";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        paraBinding = (RadioListBinding) binding;
        String ma = (String) PreferencesUtils.get(appContext, "ma", MA_DEFAULT);
        adapter = new ParaContentAdapter(this, ma.split(","));
        paraBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        paraBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // leftText is the reset button and rightText the save button.
        paraBinding.leftText.setOnClickListener(v -> adapter.setValues(MA_DEFAULT.split(",")));
        paraBinding.rightText.setOnClickListener(v -> {
            PreferencesUtils.put(appContext, "ma", TextUtils.join(",", adapter.getValues()));
            ToastUtils.showToast("保存成功");
        });
    }
}
