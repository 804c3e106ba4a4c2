/*
 * Drives one signed-in app session through the settings screens and the main-screen drawer in a
 * single test, against servers started once from stub data. The steps must run in this order,
 * because each open or back waits for the screen that the previous step leaves in front. The
 * helpers open and back each take one navigation action and then wait until the given activity is
 * on top. pref reads stored preferences, toast reads the newest toast's text, and webPage finds
 * the web view under the front screen to give its last loaded URL.
 */
package com.seltefen.futures.setting;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.seltefen.futures.AppSteps;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.condition.ConditionJobsTest;
import com.seltefen.futures.login.controller.AccountAuthActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.setting.controller.AboutActivity;
import com.seltefen.futures.setting.controller.AddKlineDurationActivity;
import com.seltefen.futures.setting.controller.CommonQuestionsActivity;
import com.seltefen.futures.setting.controller.SelteFenActivity;
import com.seltefen.futures.setting.controller.BioAuthActivity;
import com.seltefen.futures.setting.controller.CommonSwitchActivity;
import com.seltefen.futures.setting.controller.KlineDurationActivity;
import com.seltefen.futures.setting.controller.ListSelectActivity;
import com.seltefen.futures.setting.controller.ParaChangeActivity;
import com.seltefen.futures.setting.controller.SettingActivity;
import com.seltefen.futures.setting.controller.SubSettingActivity;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.util.List;

/** Jobs 51-67: the settings and the main-screen shell. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingJobsTest {

    /**
     * Shared by the whole class; the manual log upload is checked against the records its log
     * service received.
     */
    private static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        // A relative path, so it resolves against the working directory the tests run from.
        servers = Servers.start(Paths.get("stubs/data"));
    }

    /**
     * The result is compared with assertEquals(Object, Object), so the boxed type must match the
     * stored value: a Long preference needs a Long literal such as 0L, since Long.equals(Integer)
     * is false.
     */
    private static Object pref(String key, Object otherwise) {
        return PreferencesUtils.get(BaseApplication.getAppContext(), key, otherwise);
    }

    private static String toast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Takes only the most recent toast, and get(-1) throws if none was shown; the loop then
        // follows first children down until it reaches a TextView, however deeply the toast's view
        // nests it.
        View v = toasts.get(toasts.size() - 1).getView();
        while (!(v instanceof TextView)) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    private static void open(Phone phone, String row, Class<?> screen) throws Exception {
        phone.tap(row);
        // Waiting until the screen is on top, instead of asserting once, lets the tap's navigation
        // finish before the next step looks for rows.
        await(phone, () -> on(phone, screen));
    }

    private static void back(Phone phone, Class<?> screen) throws Exception {
        phone.back();
        await(phone, () -> on(phone, screen));
    }

    @Test
    public void settingsAndMainScreen() throws Exception {
        Phone phone = AppSteps.firstStart();
        AppSteps.brokerLogin(phone, "测试期货", "80001", "Trade2026");
        // 64: the Home key: in the background the foreground service runs and shows its notification
        phone.home();
        phone.settle();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(BaseApplication.isInBackground());
        // Exactly one notification is expected while in the background, so a second or a missing
        // one fails here.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // 65: the notification, tapped, brings the app back (NotificationClickReceiver); the service stops
        phone.notification();
        // Both conditions are awaited together: the app must be back in front and the notification
        // must be gone.
        await(phone, () -> !BaseApplication.isInBackground() && shadowOf(notifications).getAllNotifications().isEmpty());
        // 63: the guide overlay of the first run goes on a tap
        AppSteps.clearMainScreen(phone);
        // The default passed is true, so this only passes if the key was actually stored as false,
        // not merely absent.
        assertEquals(false, pref("guide", true));
        ConditionJobsTest.drawer(phone, "选项设置");
        await(phone, () -> on(phone, SettingActivity.class));
        // 51, 67: manual log upload; the record reaches the log service
        phone.tap("上传运行日志");
        phone.settle();
        assertEquals("日志上传成功", toast());
        // Polled with await rather than checked once, so the record may reach the log service some
        // time after the success toast.
        await(phone, () -> servers.log.received().stream().anyMatch(r -> r.contains("用户手动上报日志")));
        open(phone, "图表设置", SubSettingActivity.class);
        // 52: a k-line duration added from the candidates
        open(phone, "K线周期设置", KlineDurationActivity.class);
        open(phone, "+ 添加常用周期", AddKlineDurationActivity.class);
        phone.tap("3秒");
        phone.settle();
        back(phone, KlineDurationActivity.class);
        // The six existing durations keep their order and the added one is appended last in the
        // comma-joined list.
        assertEquals("1日,1分,3分,5分,15分,30分,1时,3秒", pref("klineDurationDefault", ""));
        // Also checks that the new duration shows on the list screen, not only in storage.
        phone.find("3秒");
        back(phone, SubSettingActivity.class);
        // 53: the position line switched off
        open(phone, "常用开关", CommonSwitchActivity.class);
        phone.tap("持仓线");
        phone.settle();
        // Default true, so an unchanged or missing key fails the check.
        assertEquals(false, pref("isPosition", true));
        back(phone, SubSettingActivity.class);
        // 54: the last MA period changed and saved
        open(phone, "指标参数修改", ParaChangeActivity.class);
        phone.type("ed_value", "30");
        phone.tap("para_save");
        phone.settle();
        // Only the sixth value changed to the typed 30; the first five stay as they were, which
        // shows which field ed_value was.
        assertEquals("5,10,20,40,60,30", pref("ma", ""));
        back(phone, SubSettingActivity.class);
        back(phone, SettingActivity.class);
        open(phone, "交易设置", SubSettingActivity.class);
        // 55: order confirmation off, five-level depth on
        phone.tap("下单确认");
        phone.tap("交易页面显示五档报价");
        phone.settle();
        assertEquals(false, pref("orderConfirm", true));
        // Both switches are read after one settle, so the two taps above must both have taken
        // effect.
        assertEquals(true, pref("isMD5", false));
        // 56: reverse orders at the opposite price
        open(phone, "反手下单默认价格", ListSelectActivity.class);
        phone.tap("对价");
        phone.settle();
        back(phone, SubSettingActivity.class);
        // Read after going back to confirm the choice outlives the selection screen, then shown on
        // its row.
        assertEquals("对价", pref("reverseOrderPrice", ""));
        phone.find("对价");
        // 57: a shorter verification window, then verification off after the trade password
        open(phone, "交易验证时长", ListSelectActivity.class);
        phone.tap("1小时");
        phone.settle();
        // 1 hour is 3600 × 1000 = 3600000 ms, so durations are stored in milliseconds as a Long.
        assertEquals(3600000L, pref("checkTradeDuration", 0L));
        open(phone, "关闭交易验证", AccountAuthActivity.class);
        phone.type("ctp_password", "Trade2026");
        phone.tap("ctp_confirm");
        // After the password is accepted, control returns to the duration list rather than to the
        // trade settings.
        await(phone, () -> on(phone, ListSelectActivity.class));
        // Turning verification off stores a duration of 0; the default −1 makes a missing key fail
        // instead of matching by chance.
        assertEquals(0L, pref("checkTradeDuration", -1L));
        back(phone, SubSettingActivity.class);
        // 58: fingerprint verification on, after the trade password
        open(phone, "指纹验证登录", AccountAuthActivity.class);
        phone.type("ctp_password", "Trade2026");
        phone.tap("ctp_confirm");
        // The password screen hands over to the fingerprint screen; the flag is only checked after
        // the finger step and ok.
        await(phone, () -> on(phone, BioAuthActivity.class));
        phone.tap("开始验证");
        phone.settle();
        phone.finger();
        phone.settle();
        phone.tap("ok");
        await(phone, () -> on(phone, SubSettingActivity.class));
        assertEquals(true, pref("bioAuth", false));
        back(phone, SettingActivity.class);
        back(phone, MainActivity.class);
        // 59: about; the website copied
        ConditionJobsTest.drawer(phone, "关于");
        await(phone, () -> on(phone, AboutActivity.class));
        phone.tap("website");
        phone.settle();
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the first item of the primary clip.
        assertEquals("https://www.vendor.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 62: the user agreement in the in-app web page viewer
        open(phone, "policy", SelteFenActivity.class);
        phone.find("用户协议");
        // The page is read from the web view's last loaded URL, not from the text on screen.
        assertEquals("https://www.vendor.example/app-disclaimer/", webPage(phone));
        back(phone, AboutActivity.class);
        back(phone, MainActivity.class);
        // 60: the FAQ page; back once only warns
        ConditionJobsTest.drawer(phone, "常见问题");
        await(phone, () -> on(phone, CommonQuestionsActivity.class));
        assertEquals("https://doc.example/app/questions/", webPage(phone));
        // The first back on this screen only shows a warning toast; the screen stays, and the next
        // back below reaches the main screen.
        phone.back();
        phone.settle();
        assertEquals("再按一次退出", toast());
        back(phone, MainActivity.class);
        // 61: no account-opening app installed: its download page in the browser
        ConditionJobsTest.drawer(phone, "在线开户");
        // The drawer row starts a view intent instead of opening a screen of the app;
        // getNextStartedActivity hands back the intent it started.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://appficaos.cfmmc.com/apps/download.html", view.getDataString());
    }

    /**
     * Depth-first in child order; the first web view found wins, and null comes back if the tree
     * has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page the screen's web view loaded. */
    private static String webPage(Phone phone) {
        // Starts from the decor view of the top activity, so it reads whichever screen is in
        // front.
        return shadowOf(webView(phone.top().getWindow().getDecorView())).getLastLoadedUrl();
    }
}
