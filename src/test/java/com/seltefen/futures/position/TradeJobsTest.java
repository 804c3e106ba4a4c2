package com.seltefen.futures.position;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltefen.futures.AppSteps;
import com.seltefen.futures.chart.controller.ChartActivity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.controller.SearchActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/** Jobs 27-32: orders from the trade page, closing, the instrument, cancelling, changing and the order lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeJobsTest {
    private Phone phone;

    @BeforeClass
    public static void startServers() throws Exception {
        Servers.start(Paths.get("stubs/data"));
    }

    /** Chooses the instrument from the search screen the instrument field opens; waits for its quote. */
    private void choose(String name) throws Exception {
        Phone.tap(view("ins"));
        await(phone, () -> on(phone, SearchActivity.class));
        phone.tap(name);
        await(phone, () -> on(phone, MainActivity.class) && text("ins").startsWith(name) && text("bid_price").matches("[0-9.]+"));
    }

    /** Taps a button of the trade board and confirms the order popup. */
    private void order(String button) throws Exception {
        Phone.tap(view(button));
        phone.tap("ok");
    }

    private TradePagerFragment page() {
        if (!on(phone, MainActivity.class)) return null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TradePagerFragment) return (TradePagerFragment) f;
        }
        return null;
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** A view of the trade board (the lists below it come after it in the layout). */
    private View view(String name) {
        return page().getView().findViewById(id(name));
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Selects a tab of the lists below the board and gives the list it shows. */
    private ViewGroup tab(int index, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view("tab_layout")).getChildAt(0);
        ViewGroup tab = (ViewGroup) tabs.getChildAt(index);
        assertEquals(title, ((TextView) tab.getChildAt(0)).getText().toString());
        Phone.tap(tab);
        ViewPager pager = (ViewPager) view("vp_trade");
        return (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(id("recycler_view"));
    }

    /** The texts of the list's rows, one line a row. */
    private static String rows(ViewGroup list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), all.append('\n'));
        return all.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private boolean shows(String key) {
        try {
            phone.find(key);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The app's toasts show their own text view. */
    private static boolean toast(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.equals(((TextView) t.getView()).getText().toString())) return true;
        }
        return false;
    }

    private static UserEntity user() {
        return DataManager.INSTANCE.getTradeBean().getUsers().get("80001");
    }

    private static OrderEntity alive(String instrument) {
        for (OrderEntity o : user().getOrders().values()) {
            if (instrument.equals(o.getInstrument_id()) && "ALIVE".equals(o.getStatus())) return o;
        }
        return null;
    }

    private static int longVolume(String symbol) {
        PositionEntity p = user().getPositions().get(symbol);
        return p == null ? 0 : Integer.parseInt(p.getVolume_long());
    }

    /**
     * One start of the app for all six jobs (a second start in the same JVM meets the first one's
     * observers on the account list); each job is a step that asserts its own result.
     */
    @Test
    public void jobs27To32() throws Exception {
        phone = AppSteps.firstStart();
        AppSteps.brokerLogin(phone, "测试期货", "80001", "Trade2026");
        AppSteps.clearMainScreen(phone);
        phone.tap("trade");
        phone.settle();
        await(phone, () -> page() != null && page().getView().isShown());
        job28ClosesAPositionFromTheBoard();
        job27PlacesALimitOrder();
        job31ChangesAWorkingOrder();
        job30CancelsAWorkingOrder();
        job32ShowsOrdersAndFills();
        job29ChoosesAndLocksTheInstrument();
    }

    /** With no instrument the board refuses; then 2 lots opened at market and 1 closed from the board (平今). */
    private void job28ClosesAPositionFromTheBoard() throws Exception {
        Phone.tap(view("close_view"));
        assertTrue(toast("合约不支持"));
        choose("螺纹钢主连");
        Phone.touch(view("price"));
        phone.settle();
        phone.tap("button_market");
        phone.tap("button_done");
        assertEquals("市价", text("price"));
        Phone.tap(view("volume_add"));
        order("bid_view");
        await(phone, () -> longVolume("SHFE.rb2705") == 2 && text("close_direction").equals("平多"));
        Phone.tap(view("volume_subtract"));
        Phone.tap(view("close_view"));
        assertEquals("平今", ((TextView) phone.find("direction_today")).getText().toString());
        phone.tap("ok");
        await(phone, () -> longVolume("SHFE.rb2705") == 1);
    }

    /** A limit order at the lower limit, for the instrument job 28 chose; it stays working. */
    private void job27PlacesALimitOrder() throws Exception {
        Phone.tap(view("lower_limit_background"));
        String limit = text("price");
        assertEquals(limit, text("bid_price"));
        order("bid_view");
        await(phone, () -> alive("rb2705") != null);
        assertEquals("BUY", alive("rb2705").getDirection());
        assertEquals("OPEN", alive("rb2705").getOffset());
        assertEquals(Double.parseDouble(limit), Double.parseDouble(alive("rb2705").getLimit_price()), 0);
        await(phone, () -> rows(tab(1, "挂单")).contains("螺纹钢2705 挂单 买开 " + limit + " 0/1"));
    }

    /** The order job 27 left working, changed from the chart's quick trade panel: cancelled and sent again. */
    private void job31ChangesAWorkingOrder() throws Exception {
        OrderEntity old = alive("rb2705");
        int limit = (int) Double.parseDouble(old.getLimit_price());
        Phone.tap(view("kline"));
        await(phone, () -> on(phone, ChartActivity.class));
        phone.tap("quick_trade");
        await(phone, () -> shows("order_info") && ((TextView) phone.find("order_info")).getText().toString().startsWith(limit + "买开1手"));
        phone.tap("change_order");
        phone.settle();
        phone.tap("price_add");
        phone.tap("volume_add");
        phone.tap("confirm");
        await(phone, () -> alive("rb2705") != null && !old.getOrder_id().equals(alive("rb2705").getOrder_id()));
        assertEquals(limit + 1, Double.parseDouble(alive("rb2705").getLimit_price()), 0);
        assertEquals("2", alive("rb2705").getVolume_orign());
        assertEquals("FINISHED", user().getOrders().get(old.getOrder_id()).getStatus());
        phone.tap("close");
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));
    }

    /** Cancels the order job 31 left working, from its row in the 挂单 list (tapped to select, tapped again to cancel). */
    private void job30CancelsAWorkingOrder() throws Exception {
        String orderId = alive("rb2705").getOrder_id();
        ViewGroup list = tab(1, "挂单");
        phone.settle();
        Phone.tap(list.getChildAt(0));
        Phone.tap(list.getChildAt(0));
        phone.find("未成交挂单");
        phone.tap("ok");
        await(phone, () -> "FINISHED".equals(user().getOrders().get(orderId).getStatus()) && list.getChildCount() == 0);
    }

    /** The lists after the jobs before: job 28's fills, job 30's cancelled order, the lot left open, whole under the board. */
    private void job32ShowsOrdersAndFills() throws Exception {
        await(phone, () -> rows(tab(3, "成交")).contains("螺纹钢2705 买开") && rows(tab(3, "成交")).contains("螺纹钢2705 卖平"));
        await(phone, () -> rows(tab(2, "委托")).contains("螺纹钢2705 已撤单 买开"));
        await(phone, () -> rows(tab(0, "持仓")).contains("螺纹钢2705 多 1 1"));
        ViewGroup positions = tab(0, "持仓");
        assertEquals(2, positions.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(positions.getChildAt(i).getTop() >= 0 && positions.getChildAt(i).getBottom() <= positions.getHeight());
        }
    }

    /** The instrument job 28 chose from the search screen, then locked. */
    private void job29ChoosesAndLocksTheInstrument() throws Exception {
        assertEquals("螺纹钢主连 SHFE.rb2705", text("ins"));
        Phone.tap(view("lock"));
        assertTrue(toast("当前合约已锁定"));
        assertTrue((boolean) PreferencesUtils.get(RuntimeEnvironment.getApplication(), "tradeInsLocked", false));
        Phone.tap(view("ins"));
        phone.settle();
        assertTrue(on(phone, MainActivity.class));
        assertEquals("螺纹钢主连 SHFE.rb2705", text("ins"));
    }
}
