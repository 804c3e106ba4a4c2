package com.seltefen.futures;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.servers.Phone;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The steps a user takes on the way to the screen a job test starts from. */
public final class AppSteps {

    private AppSteps() {
    }

    /** Lets the phone run until the condition holds, failing after 60 s. */
    public static void await(Phone phone, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= deadline) phone.print();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            phone.settle();
        }
    }

    /** The stored instrument list of the quote page with this title, "(none)" without such a page. */
    public static String stored(Phone phone, String title) {
        AtomicReference<String> list = new AtomicReference<>();
        MarketRepositoryProvider.getRepository().findByTitle(title, new MarketCallback() {
            @Override
            public void onSuccess(MarketEntity market) {
                list.set(market.insList);
            }

            @Override
            public void onEmpty() {
                list.set("(none)");
            }
        });
        try {
            await(phone, () -> list.get() != null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list.get();
    }

    public static boolean on(Phone phone, Class<?> screen) {
        return phone.top() != null && screen.isInstance(phone.top());
    }

    /** The first start: the intro, then the agreement accepted; ends on the log-in screen. */
    public static Phone firstStart() throws Exception {
        Phone phone = new Phone().launch();
        phone.tap("下一步");
        phone.settle();
        phone.tap("开始使用");
        phone.settle();
        phone.tap("同意");
        await(phone, () -> on(phone, com.seltefen.futures.login.controller.LoginActivity.class));
        return phone;
    }

    /** The main screen after a log-in: the day's settlement statement confirmed, then the first-run guide tapped away (both lie over it). */
    public static void clearMainScreen(Phone phone) throws Exception {
        await(phone, () -> phone.top().findViewById(R.id.settlement_info) != null);
        phone.tap("confirm");
        await(phone, () -> phone.top().findViewById(R.id.settlement_info) == null);
        phone.tap("guide");
        phone.settle();
    }

    /** From the main screen: the me tab, then its menu icon; the drawer slides open on the screen's frames. */
    public static void openDrawer(Phone phone) throws Exception {
        phone.tap("me");
        phone.settle();
        phone.tap("back_icon");
        DrawerLayout drawer = (DrawerLayout) phone.find("drawer_layout");
        await(phone, () -> drawer.isDrawerOpen(Gravity.END));
    }

    /** Logs in with a broker account from the log-in screen and skips the fingerprint offer. */
    public static void brokerLogin(Phone phone, String broker, String account, String password) throws Exception {
        phone.tap("broker");
        await(phone, () -> on(phone, com.seltefen.futures.user.view.controller.BrokerListActivity.class));
        phone.tap(broker);
        await(phone, () -> on(phone, com.seltefen.futures.login.controller.LoginActivity.class));
        phone.type("account", account);
        phone.type("password", password);
        phone.tap("login");
        await(phone, () -> on(phone, com.seltefen.futures.setting.controller.BioAuthActivity.class));
        phone.tap("跳过");
        await(phone, () -> on(phone, com.seltefen.futures.main.MainActivity.class));
    }
}
