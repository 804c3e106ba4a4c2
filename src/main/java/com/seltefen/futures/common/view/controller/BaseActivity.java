/*
 * Abstract base for the app's activities. It runs each activity on a context built from default
 * configuration values plus the real display density. If the static initialized flag is unset, it
 * redirects to SplashActivity. Otherwise onCreate inflates the data-bound layout, sets up an
 * optional toolbar, observes the current trading account and then calls the subclass hooks
 * initData and initEvents. The activity records itself as the application's current activity while
 * resumed and clears that on pause and destroy. onDestroy also unregisters any receivers that
 * subclasses assigned, plus the configuration-change receiver. Helpers cover biometric
 * availability, quote subscription and the soft keyboard.
 */
package com.seltefen.futures.common.view.controller;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.account.viewmodel.AccountCardViewModel;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.login.controller.SplashActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.view.popup.LogoutPopupView;
import com.seltefen.futureslib.ui.popup.Popup;
import com.seltefen.futureslib.util.AppUtils;
import com.seltefen.futureslib.util.DeviceUtils;
import com.seltefen.futureslib.util.NetworkUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Builds a context whose configuration override starts from Configuration defaults and copies
     * only densityDpi from the current display metrics, so resources resolve against default
     * values instead of user-adjusted settings such as font scale.
     */
    static class DensityContextWrapper extends ContextWrapper {


        public DensityContextWrapper(Context base) {
            super(base);
        }


        @NonNull
        public static ContextWrapper applyDefaultDensity(Context context) {
            Resources resources = context.getResources();
            Configuration configuration = new Configuration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // setToDefaults must come before the density assignment, because it also resets
            // densityDpi to undefined.
            configuration.setToDefaults();
            configuration.densityDpi = displayMetrics.densityDpi;
            Context newContext = context.createConfigurationContext(configuration);
            return new DensityContextWrapper(newContext);
        }
    }

    /**
     * Registered in onCreate for system configuration-change broadcasts; on any such broadcast it
     * passes this activity to AppUtils.exitApp instead of letting the screen rebuild.
     */
    class ConfigChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtils.exitApp(BaseActivity.this);
        }
    }

    /**
     * Subclasses may assign these three receivers; onDestroy unregisters each non-null one through
     * LocalBroadcastManager, so they must be registered there and not with the activity's own
     * registerReceiver.
     */
    protected BroadcastReceiver quoteReceiver;
    protected BroadcastReceiver tradeReceiver;
    protected BroadcastReceiver accountReceiver;
    protected BaseApplication application;
    /**
     * Registered with the activity itself in onCreate and stays null if onCreate took the splash
     * redirect.
     */
    private BroadcastReceiver configurationReceiver;

    protected Toolbar toolbar;
    protected TextView titleView;
    /**
     * Copied into the toolbar title view by onCreate, so a subclass must set it before calling
     * super.onCreate; when there is no network, updateToolbar shows a fixed failure text instead.
     */
    protected String title;
    protected ViewDataBinding binding;
    /**
     * Layout inflated through data binding in onCreate; a subclass must assign its own id before
     * super.onCreate, otherwise only the toolbar layout is shown.
     */
    protected int layoutId = R.layout.view_toolbar;

    protected AccountCardViewModel viewModel;

    public Context appContext;

    /**
     * After a normal onCreate this is always non-null, because the account observer replaces it
     * with a real account or with a constructed one for the empty and null cases.
     */
    protected Account currentAccount;

    protected DataManager dataModel;

    /**
     * Static, so it is shared by every activity; while false, onCreate sends the user to
     * SplashActivity and finishes. Nothing in this class sets it to true.
     */
    protected static boolean initialized = false;

    /**
     * Clears the application's slot only if it still points at this instance, so pausing an
     * activity after a newer one has already registered does not erase the newer reference.
     */
    private void clearCurrentActivity() {
        if (application != null && this.equals(application.getCurrentActivity())) {
            application.setCurrentActivity(null);
        }
    }

    /**
     * Reads the display's initial density through reflection.
     * WindowManagerGlobal.getWindowManagerService yields the window manager service object, whose
     * getInitialDisplayDensity is called for display 0. Any failure prints the trace and returns
     * -1, which adjustDensity never treats as above 480.
     */
    private int getInitialDensity() {
        try {
            Class clazz = Class.forName("android.view.WindowManagerGlobal");
            Method mtd = clazz.getMethod("getWindowManagerService");
            mtd.setAccessible(true);
            Object iWindowManager = mtd.invoke(clazz);
            clazz = iWindowManager.getClass();
            mtd = clazz.getMethod("getInitialDisplayDensity", int.class);
            mtd.setAccessible(true);
            int result = (int) mtd.invoke(iWindowManager, 0);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DensityContextWrapper.applyDefaultDensity(newBase));
    }

    /**
     * Checks the face feature flag only on Android Q and later and returns false on earlier
     * versions, so checkBiometricAvailable names fingerprint there.
     */
    protected boolean hasFaceRecognition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageManager pm = getPackageManager();
            return pm.hasSystemFeature(PackageManager.FEATURE_FACE);
        } else {
            return false;
        }
    }

    /**
     * Shows a non-cancelable, dimmed popup holding LogoutPopupView. Confirming records a logout
     * analytics event with an empty JSON payload and then calls the onLogout hook, which does
     * nothing unless a subclass overrides it. Cancelling does nothing.
     */
    protected void showLogoutPopup() {
        Popup.Builder builder = new Popup.Builder(this);
        builder.setCancelable(false);
        builder.setFullScreen(false);
        builder.setOutsideTouchable(false);
        builder.setFocusable(false);
        builder.setDimBackground(true);
        LogoutPopupView popupView = new LogoutPopupView(this);
        builder.setContentView(popupView);
        popupView.setOnConfirmListener(new TwoButtonPopupView.TwoButtonListener() {

            @Override
            public void onOk() {
                // Analytics errors are caught here so that a failed event can never stop onLogout
                // from running.
                try {
                    Analytics.trackEvent("logout", new org.json.JSONObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLogout();
            }

            @Override
            public void onCancel() {

            }
        });
        if (!popupView.isShowing()) {
            popupView.show();
        }
    }

    /**
     * Returns true when biometric authentication can proceed; otherwise it shows a toast giving
     * the reason and returns false. Below Android M it always fails. From M up to P it checks the
     * platform FingerprintManager for hardware, a secure lock screen and enrolled fingerprints, in
     * that order, and stops at the first failure. From P on it asks the androidx BiometricManager
     * and names face or fingerprint in the message according to hasFaceRecognition.
     */
    protected boolean checkBiometricAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.showToast("您的系统版本过低，不支持指纹识别");
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                ToastUtils.showToast("您的手机不支持指纹识别");
                return false;
            }
            if (!keyguardManager.isKeyguardSecure()) {
                ToastUtils.showToast("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                return false;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                ToastUtils.showToast("您至少需要在系统设置中添加一个指纹");
                return false;
            }
        } else {
            BiometricManager biometricManager = BiometricManager.from(this);
            String name = hasFaceRecognition() ? "人脸" : "指纹";
            // Only these three error codes are rejected; success and any result not listed fall
            // through to return true.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    ToastUtils.showToast(name + "识别暂不可用，请稍后再试");
                    return false;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    ToastUtils.showToast("您的手机不支持" + name + "识别");
                    return false;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    ToastUtils.showToast("您需要先在系统设置中录入" + name + "数据");
                    return false;
            }
        }
        return true;
    }

    /**
     * BaseActivity 生命周期回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the static flag is false, it starts SplashActivity in a new task that clears the
        // current one and returns before any layout, field or receiver is set up. As a result,
        // application, binding and the receivers stay null for this instance.
        if (!initialized) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // The density cap is applied before inflation so the inflated views are measured with the
        // capped value.
        adjustDensity(this);
        binding = DataBindingUtil.setContentView(this, layoutId);
        appContext = BaseApplication.getAppContext();
        application = ((BaseApplication) getApplicationContext());
        dataModel = DataManager.INSTANCE;
        // The toolbar is optional: layouts without R.id.toolbar skip all title and action bar
        // setup, and a layout that has one must also contain R.id.title_toolbar.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = findViewById(R.id.title_toolbar);
            // The native title is blanked so that only the custom title view shows text.
            toolbar.setTitle("");
            titleView.setText(title);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
            // This can overwrite the title just set, replacing text, color and size according to
            // network availability.
            updateToolbar(appContext, title);
        }
        configurationReceiver = new ConfigChangeReceiver();
        IntentFilter configurationIntentFilter = new IntentFilter();
        configurationIntentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        registerReceiver(configurationReceiver, configurationIntentFilter);
        // This is the account used until the view model delivers its first value; its id and
        // broker name hold the same fixed prompt text.
        currentAccount = new Account();
        currentAccount.setAccountId("选择交易账户");
        currentAccount.setBrokerName("选择交易账户");
        AccountCardViewModel.AccountCardViewModelFactory factory = new AccountCardViewModel.AccountCardViewModelFactory();
        viewModel = new ViewModelProvider(this, factory).get(AccountCardViewModel.class);
        // Normalizes each LiveData value before handing it on. Null becomes an account carrying
        // the prompt text again. An account missing its broker name or id becomes one filled with
        // a separate fixed error text. Otherwise the account is used as delivered. In every case
        // onAccountChanged receives the result.
        viewModel.getCurrentAccount().observe(this, account -> {
            if (account != null) {
                if (TextUtils.isEmpty(account.getBrokerName()) || TextUtils.isEmpty(account.getAccountId())) {
                    currentAccount = new Account();
                    currentAccount.setAccountId("问题交易账户");
                    currentAccount.setBrokerName("问题交易账户");
                } else {
                    currentAccount = account;
                }
            } else {
                currentAccount = new Account();
                currentAccount.setAccountId("选择交易账户");
                currentAccount.setBrokerName("选择交易账户");
            }
            onAccountChanged(currentAccount);
        });
        // The subclass hooks run last, so they can rely on the binding, toolbar, dataModel,
        // viewModel and currentAccount already being set.
        initData();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it exists. The three optional ones go through
        // LocalBroadcastManager, and the configuration one goes through the activity's own
        // registration, which matches how onCreate registered it.
        super.onDestroy();
        clearCurrentActivity();
        if (quoteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(quoteReceiver);
        }
        if (tradeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tradeReceiver);
        }
        if (accountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        }
        if (configurationReceiver != null) {
            unregisterReceiver(configurationReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and the default key handling still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, also just finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The current-activity slot is released before the superclass pause, and onResume claims
        // it again.
        clearCurrentActivity();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application tracks the resumed activity; clearCurrentActivity later removes it only
        // if it still refers to this instance.
        application.setCurrentActivity(this);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void initEvents();

    /**
     * 账户登出回调函数
     */
    protected void onLogout() {
    }

    /**
     * 切换账户回调函数
     *
     * @param account 账户
     */
    protected void onAccountChanged(Account account) {
    }

    /**
     * 更新 toolbar 内容
     *
     * @param context 上下文
     * @param title   标题
     */
    private void updateToolbar(Context context, String title) {
        // Network state is read only at call time. When connected, the given title is shown in
        // white at size 25 on the main background color. When offline, a fixed network-failure
        // text is shown in black at size 20 on the badge background color. The only caller is
        // onCreate, so later connectivity changes are not reflected.
        boolean connected = NetworkUtils.isNetworkAvailable(context);
        if (connected) {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.main_activity_background));
            titleView.setTextColor(Color.WHITE);
            titleView.setText(title);
            titleView.setTextSize(25);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.main_activity_badge_background));
            titleView.setTextColor(Color.BLACK);
            titleView.setText("网络故障");
            titleView.setTextSize(20);
        }
    }

    /**
     * Subscribes quotes on the market-data socket. For a combination code present in
     * InstrumentUtils' map, both leg symbols are appended: a code C with legs A and B subscribes
     * "C,A,B". A combination missing from the map, or a plain code, is subscribed alone.
     */
    protected void subscribeInstrument(@NonNull String contractCode) {
        String subString;
        String subscribe = contractCode;
        if (InstrumentUtils.isCombination(subscribe)) {
            SearchEntity entity = InstrumentUtils.getCombinationMap().get(subscribe);
            if (entity != null) {
                subString = entity.getLeg1_symbol() + "," + entity.getLeg2_symbol();
                subscribe = contractCode + "," + subString;
            }
        }
        WebSocketManager.INSTANCE.getMDWebSocket().subscribeQuote(subscribe);
    }

    private void adjustDensity(Context context) {
        // This applies only to tablets above Android M. If either the initial density or the
        // current one exceeds 480 dpi, densityDpi is capped at 480 through updateConfiguration.
        // For example, 560 dpi becomes 480, while a device at 320 with an initial value of 320 is
        // left alone. When reflection fails, -1 is returned, so only the current density decides.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && DeviceUtils.isTablet()) {
            Configuration configuration = context.getResources().getConfiguration();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int initialDensity = getInitialDensity();
            if (initialDensity > 480 || displayMetrics.densityDpi > 480) {
                configuration.densityDpi = 480;
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
        }
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing happens.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
        View view = getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showKeyboard(EditText editText) {
        // The keyboard is requested only if the field actually takes focus; SHOW_IMPLICIT marks
        // the request as not explicitly made by the user.
        if (editText != null && editText.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
