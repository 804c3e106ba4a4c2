/*
 * Builds one of two settings sub-pages as a RecyclerView of SettingEntity rows, chosen by the
 * submenu title passed in the launching intent. Row clicks open detail screens, and row toggles
 * store a preference and post an EventBus event. The biometric-login toggle stores nothing itself:
 * it either shows the inherited biometric prompt or checks saved accounts and chains
 * AccountAuthActivity into BioAuthActivity through startActivityForResult. onActivityResult uses
 * request codes 11 (list selection), 12 (biometric setup) and 13 (account authentication) to
 * decide whether to continue that chain or re-bind the list. initEvents and onActivityResult both
 * rely on the adapter that initData creates.
 */
package com.seltefen.futures.setting.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltefen.futures.common.model.bean.eventbusbean.CancelOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.InsertOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.ReverseOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchMD5Event;
import com.seltefen.futures.databinding.RecyclerBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.login.controller.AccountAuthActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountListCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.setting.bean.SettingEntity;
import com.seltefen.futures.adapter.SettingAdapter;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubSettingActivity extends BaseBioAuthActivity {

    /**
     * Created in initData; every re-bind after a result or a cleared state goes through
     * notifyDataSetChanged on this adapter.
     */
    private SettingAdapter settingAdapter;

    /**
     * Uses request code 13; a RESULT_OK for it continues to launchBioAuth in onActivityResult, so
     * account authentication always comes before biometric setup on this path.
     */
    private void launchAccountAuth() {
        Intent intent = new Intent(this, AccountAuthActivity.class);
        intent.putExtra("source_activity", "source_activity_setting");
        intent.putExtra("shinnyCtpAuth", true);
        startActivityForResult(intent, 13);
    }

    /**
     * Uses request code 12; any result other than RESULT_OK re-binds the list in onActivityResult.
     */
    private void launchBioAuth() {
        Intent intent = new Intent(this, BioAuthActivity.class);
        intent.putExtra("source_activity", "source_activity_setting");
        startActivityForResult(intent, 12);
    }

    /**
     * Picks the path by the stored bioAuth flag, which defaults to false. When the flag is true,
     * the prompt appears only if checkBiometricAvailable passes; otherwise nothing happens. When
     * it is false, saved accounts are loaded first: with none, biometric setup opens directly;
     * with at least one, account authentication must succeed before setup.
     */
    private void verifyIdentity() {
        if ((boolean) PreferencesUtils.get(appContext, "bioAuth", false)) {
            if (checkBiometricAvailable()) {
                biometricPrompt.authenticate(promptInfo);
            }
        } else {
            AccountListCallback callback = new AccountListCallback() {
                @Override
                public void onEmpty() {
                    launchBioAuth();
                }

                @Override
                public void onAccountsLoaded(List<Account> accountList) {
                    launchAccountAuth();
                }
            };
            AccountRepositoryProvider.getAccountRepository().loadAccounts(callback);
        }
    }

    /**
     * Re-binds the rows after the base class has done its clearing.
     */
    @Override
    protected void clearCurrentActivity() {
        super.clearCurrentActivity();
        settingAdapter.notifyDataSetChanged();
    }

    /**
     * Resets bioAuth to false after the base handling, so the next verifyIdentity call goes
     * through the account check instead of the biometric prompt.
     */
    @Override
    protected void getInitialDensity() {
        super.getInitialDensity();
        PreferencesUtils.put(appContext, "bioAuth", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: account authentication returns RESULT_OK under code 13, which opens biometric
        // setup under code 12; if that returns RESULT_CANCELED, the list is re-bound. Code 11
        // re-binds whatever resultCode is.
        switch (requestCode) {
            case 11:
                settingAdapter.notifyDataSetChanged();
                break;
            case 12:
                if (resultCode != RESULT_OK) {
                    settingAdapter.notifyDataSetChanged();
                }
                break;
            case 13:
                if (resultCode == RESULT_OK) {
                    launchBioAuth();
                } else {
                    settingAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title read here also decides which rows initData builds.
        layoutId = R.layout.activity_setting;
        title = getIntent().getStringExtra("子菜单类型");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // Casts the base class's binding to reach the recyclerView that hosts the rows.
        RecyclerBinding binding = (RecyclerBinding) this.binding;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        List<SettingEntity> settingEntityList = new ArrayList<>();

        // Only these two title values add rows; any other title leaves settingEntityList empty.
        switch (title) {
            // Every row here has setJump(true), and each label is a key handled in onItemClick.
            case "图表设置": {
                SettingEntity settingEntity1 = new SettingEntity();
                settingEntity1.setContent("指标参数修改");
                settingEntity1.setJump(true);
                SettingEntity settingEntity2 = new SettingEntity();
                settingEntity2.setContent("K线周期设置");
                settingEntity2.setJump(true);
                SettingEntity settingEntity3 = new SettingEntity();
                settingEntity3.setContent("常用开关");
                settingEntity3.setJump(true);
                settingEntityList.add(settingEntity1);
                settingEntityList.add(settingEntity2);
                settingEntityList.add(settingEntity3);
                break;
            }
            // The rows set with setJump(false) are the keys handled in onItemToggle; the two with
            // setJump(true) are handled in onItemClick.
            case "交易设置":
                SettingEntity settingEntity1 = new SettingEntity();
                settingEntity1.setContent("下单确认");
                settingEntity1.setJump(false);
                SettingEntity settingEntity2 = new SettingEntity();
                settingEntity2.setContent("撤单确认");
                settingEntity2.setJump(false);
                SettingEntity settingEntity3 = new SettingEntity();
                settingEntity3.setContent("反手确认");
                settingEntity3.setJump(false);
                SettingEntity settingEntity4 = new SettingEntity();
                settingEntity4.setContent("交易页面显示五档报价");
                settingEntity4.setJump(false);
                SettingEntity settingEntity5 = new SettingEntity();
                settingEntity5.setContent("反手下单默认价格");
                settingEntity5.setJump(true);
                SettingEntity settingEntity6 = new SettingEntity();
                // The label depends on hasFaceRecognition, and both possible labels reach the same
                // verifyIdentity case in onItemToggle.
                String name = hasFaceRecognition() ? "面容ID验证登录" : "指纹验证登录";
                settingEntity6.setContent(name);
                settingEntity6.setJump(false);
                SettingEntity settingEntity7 = new SettingEntity();
                settingEntity7.setContent("交易验证时长");
                settingEntity7.setJump(true);
                settingEntityList.add(settingEntity1);
                settingEntityList.add(settingEntity2);
                settingEntityList.add(settingEntity3);
                settingEntityList.add(settingEntity4);
                settingEntityList.add(settingEntity5);
                settingEntityList.add(settingEntity6);
                settingEntityList.add(settingEntity7);
                break;
        }

        settingAdapter = new SettingAdapter(this, settingEntityList);
        binding.recyclerView.setAdapter(settingAdapter);
    }

    @Override
    protected void initEvents() {
        // Keys are matched against the content strings set in initData, so a renamed label must be
        // changed in both places.
        settingAdapter.setListener(new SettingAdapter.OnSettingListener() {
            @Override
            public void onItemClick(String key) {
                Intent intent;
                switch (key) {
                    case "指标参数修改":
                        intent = new Intent(SubSettingActivity.this, ParaChangeActivity.class);
                        SubSettingActivity.this.startActivity(intent);
                        break;
                    case "K线周期设置":
                        intent = new Intent(SubSettingActivity.this, KlineDurationActivity.class);
                        SubSettingActivity.this.startActivity(intent);
                        break;
                    case "常用开关":
                        intent = new Intent(SubSettingActivity.this, CommonSwitchActivity.class);
                        SubSettingActivity.this.startActivity(intent);
                        break;
                    // Both list-selection rows open the same screen with the key as its title and
                    // share request code 11.
                    case "反手下单默认价格":
                        intent = new Intent(SubSettingActivity.this, ListSelectActivity.class);
                        intent.putExtra("title", key);
                        SubSettingActivity.this.startActivityForResult(intent, 11);
                        break;
                    case "交易验证时长":
                        intent = new Intent(SubSettingActivity.this, ListSelectActivity.class);
                        intent.putExtra("title", key);
                        SubSettingActivity.this.startActivityForResult(intent, 11);
                    default:
                        break;
                }
            }

            @Override
            public void onItemToggle(boolean isChecked, String key) {
                // Each of the first four switches stores its value under its own preference key
                // and posts an event carrying the same boolean, so subscribers get the new value
                // without rereading preferences.
                switch (key) {
                    case "下单确认":
                        PreferencesUtils.put(appContext,
                                "orderConfirm", isChecked);
                        InsertOrderEvent insertOrderEvent = new InsertOrderEvent();
                        insertOrderEvent.setInsertPopup(isChecked);
                        EventBus.getDefault().post(insertOrderEvent);
                        break;
                    case "撤单确认":
                        PreferencesUtils.put(appContext,
                                "cancelOrderConfirm", isChecked);
                        CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                        cancelOrderEvent.setCancelPopup(isChecked);
                        EventBus.getDefault().post(cancelOrderEvent);
                        break;
                    case "反手确认":
                        PreferencesUtils.put(appContext,
                                "reverseOrderConfirm", isChecked);
                        ReverseOrderEvent reverseOrderEvent = new ReverseOrderEvent();
                        reverseOrderEvent.setReversePopup(isChecked);
                        EventBus.getDefault().post(reverseOrderEvent);
                        break;
                    case "交易页面显示五档报价":
                        PreferencesUtils.put(appContext, "isMD5", isChecked);
                        SwitchMD5Event switchMD5Event = new SwitchMD5Event();
                        switchMD5Event.setMD5(isChecked);
                        EventBus.getDefault().post(switchMD5Event);
                        break;
                    // isChecked is ignored here; the outcome depends on verifyIdentity and the
                    // activity results that follow.
                    case "指纹验证登录":
                    case "面容ID验证登录": {
                        verifyIdentity();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }
}
