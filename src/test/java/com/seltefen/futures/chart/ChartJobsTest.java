/*
 * Drives the app against the stub servers as a user would: log in, confirm the settlement and open
 * a favourites row's chart. It then works, in one test, through the chart's details, k-line
 * durations, indicator settings, instrument switch, favourite star, quick trade, order change and
 * trade button. Helpers find views by key or by on-screen text and read the shared DataManager for
 * quotes, bars, positions and orders. Each step therefore waits with await until the app's state
 * catches up, and each starts on the screen the previous one left.
 */
package com.seltefen.futures.chart;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.brokerLogin;
import static com.seltefen.futures.AppSteps.firstStart;
import static com.seltefen.futures.AppSteps.on;
import static com.seltefen.futures.AppSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltefen.futures.chart.controller.ChartActivity;
import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futures.setting.controller.SubSettingActivity;
import com.seltefen.futureslib.ui.a.e.b.f_2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Jobs 21 to 26: chart and market details, k-line duration, switch instrument, star, quick trade, to the trade page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChartJobsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // The stub servers start once for the whole class, from the files under stubs/data.
        Servers.start(Paths.get("stubs/data"));
    }

    /**
     * A key that phone.find rejects with IllegalArgumentException counts as not shown, so waits
     * can poll for views that do not exist yet.
     */
    public static boolean shown(Phone phone, String key) {
        try {
            return phone.find(key) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String text(Phone phone, String key) {
        return ((TextView) phone.find(key)).getText().toString();
    }

    /** The TextView with this text inside the screen's bounds (not on a page scrolled aside). */
    public static TextView onScreen(View v, String text) {
        // getGlobalVisibleRect is false for a view lying wholly outside the screen, which drops a
        // pager page scrolled aside even though that page is laid out and shown.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        // The search is depth-first, and the first match in child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = onScreen(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs in, confirms the settlement and opens the chart of a favourites row. */
    public static Phone toChart(String row) throws Exception {
        Phone phone = firstStart();
        // Account 80001 is the one that user() and position() later read from the trade data.
        brokerLogin(phone, "测试期货", "80001", "Trade2026");
        await(phone, () -> shown(phone, "settlement_info"));
        phone.tap("confirm");
        // The row is tapped only once the settlement view is gone and the row is on screen.
        await(phone, () -> !shown(phone, "settlement_info") && onScreen(phone.top().getWindow().getDecorView(), row) != null);
        Phone.tap(onScreen(phone.top().getWindow().getDecorView(), row));
        await(phone, () -> on(phone, ChartActivity.class));
        return phone;
    }

    public static UserEntity user() {
        return DataManager.INSTANCE.getTradeBean().getUsers().get("80001");
    }

    public static PositionEntity position(String symbol) {
        UserEntity user = user();
        if (user == null) return null;
        for (PositionEntity p : user.getPositions().values()) {
            // Positions are matched by exchange id and instrument id joined with a dot, the form
            // of the symbol passed in.
            if ((p.getExchange_id() + "." + p.getInstrument_id()).equals(symbol)) return p;
        }
        return null;
    }


    private static double last(String symbol) {
        // This throws if the quote is missing or its last price is not a number, so callers wait
        // for the quote first.
        return Double.parseDouble(DataManager.INSTANCE.getRtnData().getQuotes().get(symbol).getLast_price());
    }

    private static boolean hasBars(String instrumentId, String duration) {
        Map<String, KlineEntity> klines = DataManager.INSTANCE.getRtnData().getKlines().get(instrumentId);
        // True only when the instrument has bars under that duration key and at least one of them
        // exists.
        return klines != null && klines.get(duration) != null && !klines.get(duration).getData().isEmpty();
    }

    /** The first x of each line of the k-line page's price chart. */
    private static String averageStarts(Phone phone) {
        List<Integer> starts = new ArrayList<>();
        // Each x is cut to an int so the result compares as text, for example "[4, 9]".
        for (f_2 line : ((CombinedChartKline) phone.find("chart")).getLineData().c()) starts.add((int) line.c(0).g());
        return starts.toString();
    }

    @Test
    public void chartJobs() throws Exception {
        // 21: the chart of 沪金主连 shows its quote; the details popup shows the same last price
        Phone phone = toChart("沪金主连");
        ChartActivity chart = (ChartActivity) phone.top();
        assertEquals("KQ.m@SHFE.au", chart.getInstrumentId());
        phone.tap("expand_market_detail");
        // The field reads "-" or nothing until a quote arrives, so this wait keeps the parse below
        // from failing.
        await(phone, () -> shown(phone, "last") && !text(phone, "last").equals("-") && !text(phone, "last").isEmpty());
        String last = DataManager.INSTANCE.getRtnData().getQuotes().get("KQ.m@SHFE.au").getLast_price();
        // A delta of 1 allows the quote to move between reading DataManager and reading the view.
        assertEquals(Double.parseDouble(last), Double.parseDouble(text(phone, "last")), 1);

        // 22: 1分 turns to the k-line page, which gets 1-minute bars; "more" offers the other durations
        phone.tap("1分");
        // "60000000000" is one minute in nanoseconds, the duration key of the k-line data.
        await(phone, () -> hasBars("KQ.m@SHFE.au", "60000000000"));
        // Page 1 of vp_kline is the k-line page.
        assertEquals(1, ((ViewPager) phone.find("vp_kline")).getCurrentItem());
        phone.tap("duration_kline_more");
        await(phone, () -> shown(phone, "1时"));
        phone.tap("1时");
        // 3600000000000 ns is one hour, and after the choice the more button shows the chosen
        // duration as its label.
        await(phone, () -> hasBars("KQ.m@SHFE.au", "3600000000000") && text(phone, "duration_kline_more").equals("1时"));

        // 22: the k-line's MA lines follow 指标参数修改 (恢复默认, then a sixth period of 30): a line a period, from its last bar on
        phone.tap("setting");
        await(phone, () -> shown(phone, "指标参数修改"));
        phone.tap("指标参数修改");
        await(phone, () -> shown(phone, "para_reset"));
        phone.tap("para_reset");
        phone.settle();
        phone.type("ed_value", "30");
        phone.tap("para_save");
        phone.back();
        await(phone, () -> on(phone, SubSettingActivity.class));
        phone.back();
        // Each MA line starts at its period less one, so periods 5, 10, 20, 40, 60 and the added
        // 30 give [4, 9, 19, 39, 59, 29].
        await(phone, () -> on(phone, ChartActivity.class) && averageStarts(phone).equals("[4, 9, 19, 39, 59, 29]"));

        // 23: picking 螺纹钢主连 from the instrument list switches the chart and its quote
        phone.tap("ins_name");
        await(phone, () -> shown(phone, "螺纹钢主连"));
        phone.tap("螺纹钢主连");
        await(phone, () -> "KQ.m@SHFE.rb".equals(chart.getInstrumentId()) && text(phone, "ins_name").equals("螺纹钢主连"));
        // The new instrument fetches bars of its own for the hour duration still selected.
        await(phone, () -> hasBars("KQ.m@SHFE.rb", "3600000000000"));

        // 24: the star removes the shown instrument from the favourites and adds it back
        assertTrue(stored(phone, "自选").contains("KQ.m@SHFE.rb"));
        phone.tap("favorite");
        await(phone, () -> !stored(phone, "自选").contains("KQ.m@SHFE.rb"));
        phone.tap("favorite");
        await(phone, () -> stored(phone, "自选").contains("KQ.m@SHFE.rb"));

        // 25: quick trade buys one lot at market; the position comes back from the server
        phone.tap("quick_trade");
        await(phone, () -> shown(phone, "max_volume"));
        // Typing "市价" into the price field places the order at market.
        phone.type("price", "市价");
        phone.type("volume", "1");
        phone.tap("bid");
        await(phone, () -> shown(phone, "ok"));
        phone.tap("ok");
        // The position check and the search below use this code derived from the main-continuous
        // id, not the id itself.
        String symbol = InstrumentUtils.getInstrumentCode("KQ.m@SHFE.rb");
        // volume_long is held as a string in the position entity.
        await(phone, () -> position(symbol) != null && "1".equals(position(symbol).getVolume_long()));

        // 25: on 螺纹钢2705's chart, 改单 at 对价 sends a waiting buy again at the ask, the 对价 of a buy
        phone.tap("close");
        phone.tap("search");
        await(phone, () -> shown(phone, "search_content"));
        phone.type("search_content", "rb2705");
        await(phone, () -> shown(phone, symbol));
        phone.tap(symbol);
        await(phone, () -> symbol.equals(chart.getInstrumentId()) && DataManager.INSTANCE.getRtnData().getQuotes().get(symbol) != null);
        phone.tap("quick_trade");
        await(phone, () -> shown(phone, "max_volume"));
        double tick = Double.parseDouble(InstrumentUtils.getSearchEntities().get(symbol).getPrice_tick());
        // The limit sits a hundred ticks below the last price, cut to a whole number, so the buy
        // waits unfilled as an ALIVE order.
        phone.type("price", String.valueOf((int) (last(symbol) - 100 * tick)));
        phone.tap("bid");
        await(phone, () -> shown(phone, "ok"));
        phone.tap("ok");
        await(phone, () -> user().getOrders().values().stream().anyMatch(o -> "ALIVE".equals(o.getStatus())));
        // These are the order ids before the change, so the order sent by 改单 is the one whose id
        // is new.
        Set<String> sent = new HashSet<>(user().getOrders().keySet());
        phone.tap("change_order");
        await(phone, () -> shown(phone, "confirm"));
        Phone.touch(phone.find("price"));
        phone.tap("price_button_opponent");
        // The quote may move while confirm is handled, so the last price is read on both sides of
        // the tap.
        double before = last(symbol);
        phone.tap("confirm");
        double after = last(symbol);
        await(phone, () -> user().getOrders().keySet().stream().anyMatch(id -> !sent.contains(id)));
        OrderEntity changed = user().getOrders().values().stream().filter(o -> !sent.contains(o.getOrder_id())).findFirst().get();
        double price = Double.parseDouble(changed.getLimit_price());
        // The test expects the new limit one tick above the last price, read either before or
        // after confirm; with a last of 3500 and a tick of 1, a limit of 3501 passes.
        assertTrue(price + " after " + before + "/" + after, price == before + tick || price == after + tick);

        // 26: the trade button hands the instrument to the trade page
        phone.tap("close");
        phone.tap("trade");
        await(phone, () -> on(phone, MainActivity.class) && text(phone, "ins").contains(symbol));
        // The main screen switches its bottom navigation to the trade tab.
        assertEquals(R.id.trade, ((BottomNavigationView) phone.find("bottom_navigation")).getSelectedItemId());
    }
}
