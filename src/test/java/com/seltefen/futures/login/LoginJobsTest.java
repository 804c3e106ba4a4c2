package com.seltefen.futures.login;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.brokerLogin;
import static com.seltefen.futures.AppSteps.clearMainScreen;
import static com.seltefen.futures.AppSteps.firstStart;
import static com.seltefen.futures.AppSteps.on;
import static com.seltefen.futures.AppSteps.openDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.login.controller.AccountAuthActivity;
import com.seltefen.futures.login.controller.LoginActivity;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futures.setting.controller.BioAuthActivity;
import com.seltefen.futures.setting.controller.UserCenterActivity;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;
import com.seltefen.futures.user.view.controller.ForgetPasswordActivity;
import com.seltefen.futures.user.view.controller.RegisterActivity;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;

/** Jobs 4-13 of JOBS.md: the ways into the app, out of it and through its trade gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {
    private static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        servers.stop();
    }

    private static Object pref(String key) {
        return PreferencesUtils.get(RuntimeEnvironment.getApplication(), key, false);
    }

    private static boolean showing(Phone phone, String key) {
        try {
            return phone.find(key) != null;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Phone number, SMS code from the server, login: the sign-in of LoginActivity's SMS mode. */
    private static void smsLogin(Phone phone, String mobile) throws Exception {
        phone.tap("sim");
        phone.type("account", mobile);
        phone.tap("send_code");
        await(phone, () -> servers.auth.smsCode(mobile) != null);
        phone.type("password", servers.auth.smsCode(mobile));
        phone.tap("login");
    }

    /** The input showing the hint: the bind screen's inputs have no id. */
    private static TextView withHint(View v, String hint) {
        if (v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint()))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withHint(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs out from the open drawer. */
    private static void logout(Phone phone) throws Exception {
        phone.tap("logout");
        phone.settle();
        phone.tap("退出");
        await(phone, () -> on(phone, LoginActivity.class));
    }

    /**
     * The app's singletons outlive a test method, so the jobs run one after another in one start
     * of the app, each from where the one before left the user.
     */
    @Test
    public void loginJobs() throws Exception {
        Phone phone = firstStart();

        // job 4: the broker account log-in (the biometric offer skipped)
        brokerLogin(phone, "测试期货", "80001", "Trade2026");
        clearMainScreen(phone);
        await(phone, () -> DataManager.INSTANCE.getTradeBean().getUsers().containsKey("80001"));

        // job 11: five hours later the trade tab asks for the trade password again; job 9: the
        // biometric offer that follows, declined for good
        PreferencesUtils.put(RuntimeEnvironment.getApplication(), "checkTradeTimeStamp", System.currentTimeMillis() - 5 * 3600_000L);
        phone.tap("trade");
        await(phone, () -> on(phone, AccountAuthActivity.class));
        assertFalse(showing(phone, "ctp_switch_bio_auth"));
        phone.type("ctp_password", "Trade2026");
        phone.tap("ctp_confirm");
        await(phone, () -> on(phone, BioAuthActivity.class));
        assertFalse(showing(phone, "返回"));
        phone.tap("不再提示");
        await(phone, () -> on(phone, MainActivity.class));
        assertEquals(true, pref("bioAuthNeverAsk"));
        assertTrue(((MainActivity) phone.top()).isTradeTabSelected());

        // job 13: bind a Shinny ID from the drawer with phone and SMS code
        openDrawer(phone);
        phone.tap("user_name");
        await(phone, () -> on(phone, BindShinnyIdActivity.class));
        View screen = phone.top().getWindow().getDecorView();
        withHint(screen, "请输入手机号").setText("13800000001");
        phone.tap("获取验证码");
        await(phone, () -> servers.auth.smsCode("13800000001") != null);
        withHint(screen, "请输入验证码").setText(servers.auth.smsCode("13800000001"));
        phone.tap("绑定");
        await(phone, () -> on(phone, MainActivity.class));
        openDrawer(phone);
        assertEquals("alice", ((TextView) phone.find("user_name")).getText().toString());

        // job 10: a new login password through the user centre's SMS reset (a slash in it stays a part of it)
        phone.touch("个人中心");
        await(phone, () -> on(phone, UserCenterActivity.class));
        phone.tap("change_password_detail");
        await(phone, () -> on(phone, ForgetPasswordActivity.class));
        phone.type("phone", "13800000001");
        phone.tap("send_code");
        await(phone, () -> servers.auth.smsCode("13800000001") != null);
        phone.type("sms_code", servers.auth.smsCode("13800000001"));
        phone.type("password", "Alice/2027");
        phone.tap("confirm");
        await(phone, () -> on(phone, UserCenterActivity.class));
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));

        // job 12: log out from the drawer
        openDrawer(phone);
        logout(phone);
        await(phone, () -> CompletableFuture.supplyAsync(() -> AppDatabase.getInstance().getAccountDao().getAccounts()).join().isEmpty());

        // job 6: Shinny user name and the password set in job 10
        phone.tap("sim");
        phone.tap("entry");
        phone.type("account", "alice");
        phone.type("password", "Alice/2027");
        phone.tap("login");
        await(phone, () -> on(phone, MainActivity.class));
        openDrawer(phone);
        logout(phone);

        // job 5 and job 8: a new phone signs in by SMS code, then picks its user name
        smsLogin(phone, "13800000008");
        await(phone, () -> on(phone, RegisterActivity.class));
        phone.type("account", "newuser8");
        phone.type("password", "New2026pw");
        phone.tap("完成注册");
        await(phone, () -> on(phone, MainActivity.class));
        assertEquals(true, pref("bindShinnyId"));
        openDrawer(phone);
        assertEquals("newuser8", ((TextView) phone.find("user_name")).getText().toString());
        logout(phone);

        // job 7: a weak trade password is replaced during the broker log-in
        phone.tap("broker");
        await(phone, () -> !on(phone, LoginActivity.class));
        phone.tap("测试期货");
        await(phone, () -> on(phone, LoginActivity.class));
        phone.type("account", "80002");
        phone.type("password", "123456");
        phone.tap("login");
        await(phone, () -> showing(phone, "et_new_password"));
        phone.type("et_new_password", "12345678");
        phone.type("et_confirm_new_password", "12345678");
        phone.tap("change");
        assertTrue(showing(phone, "密码须包含字母和数字，长度至少8位"));
        phone.type("et_new_password", "Strong2026");
        phone.type("et_confirm_new_password", "Strong2027");
        phone.tap("change");
        assertTrue(showing(phone, "两次输入的密码不一致"));
        phone.type("et_confirm_new_password", "Strong2026");
        phone.tap("change");
        await(phone, () -> on(phone, MainActivity.class));
        await(phone, () -> DataManager.INSTANCE.getTradeBean().getUsers().containsKey("80002"));

        // job 13 by user name and password: a wrong password leaves the button for another try
        openDrawer(phone);
        phone.tap("user_name");
        await(phone, () -> on(phone, BindShinnyIdActivity.class));
        phone.tap("账号密码");
        phone.settle();
        screen = phone.top().getWindow().getDecorView();
        withHint(screen, "请输入快期账户").setText("alice");
        withHint(screen, "请输入密码").setText("Wrong2027");
        phone.tap("绑定");
        await(phone, () -> showing(phone, "确认"));
        withHint(screen, "请输入密码").setText("Alice/2027");
        phone.tap("确认");
        await(phone, () -> on(phone, MainActivity.class));
        openDrawer(phone);
        assertEquals("alice", ((TextView) phone.find("user_name")).getText().toString());
    }
}
