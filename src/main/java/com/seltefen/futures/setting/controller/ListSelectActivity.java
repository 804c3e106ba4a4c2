/*
 * Shows a single-choice list, and the title passed in the intent picks its contents: either the
 * default price for reverse orders or the trade verification duration. For the duration list, the
 * adapter's auth listener calls authenticateOrVerify. Depending on the bioAuth preference, that
 * starts a biometric prompt or opens the account or bio auth page. When the base class calls
 * getInitialDensity, or an auth page returns RESULT_OK, the "关闭交易验证" row is selected and its
 * duration is stored.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.databinding.SwitchRvBinding;
import com.seltefen.futures.adapter.ReversePriceTypeAdapter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.login.controller.AccountAuthActivity;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.setting.constants.SettingConstants;
import com.seltefen.futureslib.util.PreferencesUtils;
import com.seltefen.futureslib.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表选择Activity
 * 用于选择反手下单默认价格
 * 用于选择交易验证时长
 */

public class ListSelectActivity extends BaseBioAuthActivity {

    private ReversePriceTypeAdapter adapter;

    /**
     * 选中“关闭交易验证”并保存对应的验证时长
     */
    private void disableTradeVerify() {
        // Selects the row in the adapter, then stores the duration parsed from the same label.
        // initData shows this label whenever the stored duration is 0.
        adapter.setCurrentValue("关闭交易验证");
        PreferencesUtils.put(appContext, "checkTradeDuration", TimeUtils.parseDuration("关闭交易验证"));
    }

    private void authenticateOrVerify() {
        // The bioAuth preference defaults to false, so the account-based path is used until it is
        // switched on.
        final boolean bioEnabled = (boolean) PreferencesUtils.get(appContext, "bioAuth", false);

        //如果设置了生物认证开关
        if (bioEnabled) {
            //如果该设备可以使用生物认证，则发起认证
            if (checkBiometricAvailable())
                biometricPrompt.authenticate(promptInfo);
        } else {
            //获取Account列表
            AccountRepositoryProvider.getAccountRepository().loadAccounts(new AccountListCallback() {
                @Override
                public void onAccountsLoaded(List<Account> accountList) {
                    //启动账户认证页面
                    startAccountAuth();
                }

                @Override
                public void onEmpty() {
                    //启动生物认证页面
                    startBioAuth();
                }
            });
        }

    }

    /**
     * 启动生物认证页面
     */
    private void startBioAuth() {
        Intent intent = new Intent(ListSelectActivity.this, BioAuthActivity.class);
        intent.putExtra("source_activity", "source_activity_setting");
        // Request 12 is matched in onActivityResult.
        startActivityForResult(intent, 12);
    }

    /**
     * 启动账户认证页面
     */
    private void startAccountAuth() {
        Intent intent = new Intent(ListSelectActivity.this, AccountAuthActivity.class);

        intent.putExtra("source_activity", "source_activity_setting");
        intent.putExtra("shinnyCtpAuth", true);
        // Request 13 is matched in onActivityResult.
        startActivityForResult(intent, 13);
    }

    @Override
    protected void getInitialDensity() {
        super.getInitialDensity();
        // Runs the base behaviour first, then selects the row that turns verification off.
        disableTradeVerify();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 12 or 13 changes anything. A cancelled auth page leaves the
        // selection and the stored duration unchanged.
        if ((requestCode == 12 || requestCode == 13) && resultCode == RESULT_OK) {
            disableTradeVerify();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_list_select;
        Intent intent = getIntent();
        if (intent != null) {
            // The title is both the page heading and the key initData uses to choose which list to
            // build.
            title = intent.getStringExtra("title");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        SwitchRvBinding binding = ((SwitchRvBinding) this.binding);
        binding.switchRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.switchRecycler.setItemAnimator(new DefaultItemAnimator());

        List<String> settingEntityList = new ArrayList<>();
        String type = "";
        // A title that matches neither case leaves the list empty and the current value "".
        switch (title) {
            case "反手下单默认价格":
                settingEntityList.add("对价");
                settingEntityList.add("市价");
                settingEntityList.add("挂价");
                // The reverse-order price defaults to "市价" when nothing is stored.
                type = (String) PreferencesUtils.get(appContext, "reverseOrderPrice", "市价");
                break;
            case "交易验证时长":
                settingEntityList.addAll(Arrays.asList(SettingConstants.CHECK_DURATION_ALL));
                // The default of 14400000 ms is 4 hours (14400000 / 3600000). The cast requires
                // the stored value to be a Long.
                long duration = (long) PreferencesUtils.get(appContext, "checkTradeDuration", 14400000L);
                // A stored 0 maps to the "关闭交易验证" label. Any other value is formatted by TimeUtils
                // into the text passed as the current value.
                type = duration == 0 ? "关闭交易验证" : TimeUtils.formatDuration(duration);
                break;
        }


        adapter = new ReversePriceTypeAdapter(this, settingEntityList, type, title);
        binding.switchRecycler.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // Only the duration list gets the auth listener, and the price list gets none.
        if ("交易验证时长".equals(title)) {
            adapter.setOnAuthListener(this::authenticateOrVerify);
        }
    }

}
