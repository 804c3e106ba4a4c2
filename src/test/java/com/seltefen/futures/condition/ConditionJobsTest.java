/*
 * Drives the cloud condition order screens under Robolectric against stub servers started once
 * from stubs/data. drawer logs in with the broker account, clears the main screen, touches the
 * drawer entry and settles. manager then taps ok and waits for the manager screen. createOrder
 * makes an order with trigger price 1 and order price 2 and waits to return to the manager. The
 * test moves that order's status through pause, resume and cancel using the status view's menu,
 * then checks that the cancelled order shows in the history query.
 */
package com.seltefen.futures.condition;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.on;

import android.widget.TextView;

import com.seltefen.futures.AppSteps;
import com.seltefen.futures.condition.controller.ConditionOrderActivity;
import com.seltefen.futures.condition.controller.HistoryConditionActivity;
import com.seltefen.futures.condition.controller.ManagerConditionOrderActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/** Jobs 47-50: the cloud condition orders of the trade account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConditionJobsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // No @AfterClass stops these servers here.
        Servers.start(Paths.get("stubs/data"));
    }

    /** From the main screen: opens the drawer and touches the entry (the drawer list reacts to touches); no settling. */
    public static void drawer(Phone phone, String entry) throws Exception {
        AppSteps.openDrawer(phone);
        phone.touch(entry);
    }

    /** Logs in and takes the drawer entry. */
    public static Phone drawer(String entry) throws Exception {
        Phone phone = AppSteps.firstStart();
        AppSteps.brokerLogin(phone, "测试期货", "80001", "Trade2026");
        AppSteps.clearMainScreen(phone);
        // This overload does not settle, so the settle below lets the opened screen finish
        // appearing.
        drawer(phone, entry);
        phone.settle();
        return phone;
    }

    private static Phone manager() throws Exception {
        Phone phone = drawer("云条件单");
        // Accepts the disclaimer that stands before the manager screen.
        phone.tap("ok");
        // await polls until the manager activity is on top, because the screen change is
        // asynchronous.
        await(phone, () -> on(phone, ManagerConditionOrderActivity.class));
        return phone;
    }

    private static String text(Phone phone, String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static void createOrder(Phone phone) throws Exception {
        phone.tap("新建");
        phone.settle();
        phone.tap("tv_text");
        await(phone, () -> on(phone, ConditionOrderActivity.class));
        // Trigger price 1 and order price 2; the order is saved with trigger_save and the flow
        // returns to the manager.
        phone.type("editText_trigger_price", "1");
        phone.type("editText_trigger_order_price", "2");
        phone.tap("trigger_save");
        await(phone, () -> on(phone, ManagerConditionOrderActivity.class));
    }

    /** 47 opens the manager past the disclaimer, 48 creates, 49 pauses, resumes and cancels, 50 finds it in the history. */
    @Test
    public void conditionOrders() throws Exception {
        Phone phone = manager();
        createOrder(phone);
        // Polled because the status text changes only after the server answers.
        await(phone, () -> "运行中".equals(text(phone, "condition_order_status")));
        // Tapping the status opens a menu whose entries 暂停, 启动 and cancel_condition_order act on
        // the order.
        phone.tap("condition_order_status");
        phone.settle();
        phone.tap("暂停");
        await(phone, () -> "暂停".equals(text(phone, "condition_order_status")));
        phone.tap("condition_order_status");
        phone.settle();
        phone.tap("启动");
        await(phone, () -> "运行中".equals(text(phone, "condition_order_status")));
        phone.tap("condition_order_status");
        phone.settle();
        phone.tap("cancel_condition_order");
        await(phone, () -> "已撤".equals(text(phone, "condition_order_status")));
        phone.tap("历史");
        await(phone, () -> on(phone, HistoryConditionActivity.class));
        // Runs the history query, so the cancelled order appears with status 已撤.
        phone.tap("button_query");
        await(phone, () -> "已撤".equals(text(phone, "condition_order_status")));
    }
}
