package com.seltefen.futures.me;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.seltefen.futures.AppSteps;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.view.controller.AccountActivity;
import com.seltefen.futures.me.view.controller.BankTransferActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futures.setting.controller.UserCenterActivity;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/** Jobs 36-46: the trade accounts of the me tab, their funds and transfers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    private static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    private Phone phone;

    /** Logs in with 80001 and opens the me tab. */
    private void me() throws Exception {
        phone = AppSteps.firstStart();
        AppSteps.brokerLogin(phone, "测试期货", "80001", "Trade2026");
        AppSteps.clearMainScreen(phone);
        phone.tap("me");
        phone.settle();
    }

    /** From the first card's password menu: the option, then the old password and the new one twice. */
    private void changePassword(String option, String oldPassword, String newPassword) throws Exception {
        phone.tap("account_name");
        await(phone, () -> shows(phone, option));
        phone.touch(option);
        await(phone, () -> shows(phone, "et_old_password"));
        phone.type("et_old_password", oldPassword);
        phone.type("et_new_password", newPassword);
        phone.type("et_confirm_new_password", newPassword);
        phone.tap("change");
    }

    private static boolean shows(Phone phone, String key) {
        try {
            phone.find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The shown view of that id (any id if null) and text, where several views show the text. */
    private static View find(View v, String id, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && (id == null || v.getId() != View.NO_ID
                && v.getResources().getResourceEntryName(v.getId()).equals(id))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The switch popup's row of the account. */
    private static View row(Phone phone, String account) {
        return find(phone.top().getWindow().getDecorView(), "broker_account", account);
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** True when a toast with the text was shown (the app's toasts are custom views). */
    private static boolean toast(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (holds(toast.getView(), text)) return true;
        }
        return false;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static double balance(String user) {
        UserEntity u = DataManager.INSTANCE.getTradeBean().getUsers().get(user);
        return u == null || u.getAccounts().get("CNY") == null ? -1 : Double.parseDouble(u.getAccounts().get("CNY").getBalance());
    }

    /**
     * One start of the app for the jobs in turn: a second start in the same JVM meets the first
     * one's app singletons (the accounts LiveData still holds the never-destroyed MainActivity's
     * observer), which no phone ever has.
     */
    @Test
    public void accountJobs() throws Exception {
        me();

        // job 40: the funds of the account
        phone.tap("资金详情");
        await(phone, () -> on(phone, AccountActivity.class) && text(phone, "balance").equals("500000.00"));
        assertEquals("500000.00", text(phone, "available"));
        for (String id : new String[]{"account_id", "deposit", "withdraw", "update_time"}) assertTrue(id, !text(phone, id).isEmpty());
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));

        // job 44: futures to bank (the second page's fields: 期货转银行)
        phone.tap("银期转账");
        await(phone, () -> on(phone, BankTransferActivity.class));
        phone.tap("资金转出");
        phone.settle();
        phone.type("future_password_input", "246810");
        phone.type("bank_password_input", "111111");
        phone.type("amount_input", "1000");
        phone.tap("期货转银行");
        await(phone, () -> toast("转账成功") && balance("80001") == 499000);

        // job 46: the history lists it
        phone.tap("转账记录");
        phone.tap("account_refresh");
        await(phone, () -> shows(phone, "-1000.00"));
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));

        // job 41: the connection check logs the account in again
        phone.tap("连接检查");
        assertTrue(DataManager.INSTANCE.getTradeBean().getUsers().get("80001").getAccountStatus().isChecking());
        await(phone, () -> DataManager.INSTANCE.getTradeBean().getUsers().get("80001") != null
                && DataManager.INSTANCE.getTradeBean().getUsers().get("80001").getAccountStatus().isLogged()
                && shows(phone, "交易中"));

        // job 39: a trade password change the server refuses keeps the password later log-ins use
        changePassword("修改交易密码", "Wrong2026", "Trade2027");
        await(phone, () -> toast("原密码错误"));
        assertEquals("Trade2026", WebSocketManager.INSTANCE.getTDWebSocketTraded().getAccount().getAccountPassword());
        phone.tap("close");
        phone.settle();

        // job 39: the fund password
        changePassword("修改资金密码", "246810", "Fund2026a");
        await(phone, () -> toast("资金密码修改成功") && !shows(phone, "et_old_password"));

        // job 36: a second account, whose weak password is mended on the way; it becomes the trading one, 80001 only passed
        phone.tap("add_button");
        await(phone, () -> shows(phone, "测试期货"));
        phone.tap("测试期货");
        await(phone, () -> shows(phone, "submit_button") && text(phone, "broker_input").equals("测试期货"));
        phone.type("account_id_input", "80002");
        phone.type("password_input", "123456");
        phone.tap("submit_button");
        await(phone, () -> shows(phone, "et_confirm_new_password"));
        phone.type("et_new_password", "Trade2027");
        phone.type("et_confirm_new_password", "Trade2027");
        phone.tap("change");
        await(phone, () -> balance("80002") == 200000 && text(phone, "account").equals("资金账户：80002") && shows(phone, "验证通过"));

        // job 38: back to 80001 from the switch popup of the trade page
        phone.tap("trade");
        phone.settle();
        phone.tap("account");
        await(phone, () -> row(phone, "测试期货 80001") != null);
        Phone.tap(row(phone, "测试期货 80001"));
        await(phone, () -> text(phone, "account").equals("资金账户：80001"));

        // job 37: delete the 80002 card
        phone.tap("me");
        phone.settle();
        phone.hold("测试期货 80002");
        await(phone, () -> shows(phone, "确定要删除此交易账户吗？"));
        phone.tap("ok");
        await(phone, () -> !shows(phone, "测试期货 80002") && shows(phone, "测试期货 80001"));

        // job 43: the user centre, once a Shinny ID is bound
        AppSteps.openDrawer(phone);
        phone.touch("个人中心");
        await(phone, () -> shows(phone, "您还未绑定信易账户，确定要前往绑定吗？"));
        phone.tap("ok");
        await(phone, () -> on(phone, BindShinnyIdActivity.class));
        hinted(phone.top().getWindow().getDecorView(), "请输入手机号").setText("13800000001");
        phone.tap("获取验证码");
        await(phone, () -> servers.auth.smsCode("13800000001") != null);
        hinted(phone.top().getWindow().getDecorView(), "请输入验证码").setText(servers.auth.smsCode("13800000001"));
        phone.tap("绑定");
        await(phone, () -> on(phone, MainActivity.class));
        await(phone, () -> !shows(phone, "个人中心"));
        AppSteps.openDrawer(phone);
        phone.touch("个人中心");
        await(phone, () -> on(phone, UserCenterActivity.class) && text(phone, "user_name").equals("alice"));
        assertEquals("138****0001", text(phone, "phone_number"));
        assertEquals("未开通", text(phone, "multi_account_detail"));

        phone.back();
        await(phone, () -> on(phone, MainActivity.class));
        await(phone, () -> !shows(phone, "个人中心"));

        // job 45: the simulated account the binding added takes a simulated withdrawal; its card is on
        // the simulated tab, which shows for multi-account users only (a gate that stays): the job
        // begins behind it, with a click on the card off screen
        await(phone, () -> balance("sim10001") == 1000000);
        View card = (View) find(phone.top().getWindow().getDecorView(), "account_name", "快期模拟").getParent();
        find(card, null, "银期转账").performClick();
        await(phone, () -> on(phone, BankTransferActivity.class));
        phone.tap("资金转出");
        phone.settle();
        phone.type("amount", "1000");
        phone.tap("transfer");
        await(phone, () -> balance("sim10001") == 999000);
    }

    /** Draws the screen, as the phone does each frame: the drawer slides open while it is drawn. */
    private static TextView hinted(View v, String hint) {
        if (v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getHint().toString().equals(hint)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = hinted(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }
}
