package com.seltefen.futures.market;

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

import com.seltefen.futures.chart.controller.ChartActivity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.market.controller.AddFavoriteActivity;
import com.seltefen.futures.market.controller.SearchActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/** Jobs 14 to 20: quote lists, quote pages, filter, search, favourites group, options, settlement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketJobsTest {
    private static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    private static boolean shown(Phone phone, String key) {
        try {
            return phone.find(key) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Opens the top tab's drop-down and taps the row (or footer) text in it. */
    private static void pick(Phone phone, String tab, String row) throws Exception {
        phone.tap(tab);
        await(phone, () -> shown(phone, "添加分组"));
        phone.settle(); // the rows of the reused drop-down are rebound at the next layout
        phone.tap(row);
    }

    /** The market tab's category shown: 0 favourites, 1 main, 2 options. */
    private static int page(Phone phone) {
        return ((ViewPager) phone.find("market_pager")).getCurrentItem();
    }

    /** The TextView with this text inside the screen's bounds (not on a page scrolled aside). */
    private static TextView onScreen(Phone phone, String text) {
        return onScreen(phone.top().getWindow().getDecorView(), text);
    }

    private static TextView onScreen(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = onScreen(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row's text in column id, for the row holding the text name. */
    private static String column(Phone phone, String name, String id) {
        TextView row = onScreen(phone, name);
        if (row == null) return null;
        View parent = (View) row.getParent();
        int res = parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName());
        return ((TextView) parent.findViewById(res)).getText().toString();
    }

    /**
     * One app start for all seven jobs: the app's singletons do not survive a second start in the
     * same process.
     */
    @Test
    public void marketJobs() throws Exception {
        // 20: the settlement statement pops up after log-in; confirming reaches the server
        Phone phone = firstStart();
        brokerLogin(phone, "测试期货", "80001", "Trade2026");
        await(phone, () -> shown(phone, "settlement_info"));
        phone.tap("confirm");
        await(phone, () -> servers.trade.settled("C测试期货", "80001") && !shown(phone, "settlement_info"));

        // 14: the favourites show live quotes; a row opens its chart
        await(phone, () -> column(phone, "沪铜主连", "quote_last") != null && !column(phone, "沪铜主连", "quote_last").equals("-"));
        Phone.tap(onScreen(phone, "沪铜主连"));
        await(phone, () -> on(phone, ChartActivity.class));
        assertEquals("KQ.m@SHFE.cu", phone.top().getIntent().getStringExtra("instrument_id"));
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));

        // 17: the search star adds to the favourites; a result row opens its chart
        phone.tap("search");
        await(phone, () -> on(phone, SearchActivity.class));
        phone.type("search_content", "cu2702");
        await(phone, () -> shown(phone, "SHFE.cu2702"));
        phone.tap("add");
        await(phone, () -> stored(phone, "自选").contains("SHFE.cu2702"));
        phone.tap("SHFE.cu2702");
        await(phone, () -> on(phone, ChartActivity.class));
        assertEquals("SHFE.cu2702", phone.top().getIntent().getStringExtra("instrument_id"));
        phone.back();
        await(phone, () -> on(phone, MainActivity.class));

        // 18: the group editor (edit in the favourites drop-down): a delete and a rename are stored; the tab takes the name
        int before = stored(phone, "自选").split(",").length;
        pick(phone, "主力", "主力");
        await(phone, () -> !shown(phone, "添加分组"));
        phone.tap("自选");
        await(phone, () -> shown(phone, "right_icon"));
        phone.tap("right_icon");
        await(phone, () -> on(phone, AddFavoriteActivity.class));
        phone.tap("delete");
        await(phone, () -> stored(phone, "自选").split(",").length == before - 1);
        // a row dragged onto the first takes its place in the stored page
        String[] rows = stored(phone, "自选").split(",");
        phone.drag(InstrumentUtils.getInsName(rows[2]), InstrumentUtils.getInsName(rows[0]));
        await(phone, () -> stored(phone, "自选").startsWith(rows[2] + "," + rows[0] + "," + rows[1] + ","));
        phone.tap("edit");
        await(phone, () -> shown(phone, "name"));
        phone.type("name", "我的");
        phone.tap("confirm");
        await(phone, () -> shown(phone, "我的"));
        assertEquals(before - 1, stored(phone, "我的").split(",").length);
        phone.back();
        await(phone, () -> on(phone, MainActivity.class) && onScreen(phone, "我的") != null);

        // 15: a page picked from the drop-down shows; an added page is stored and shown
        pick(phone, "主力", "上期");
        await(phone, () -> onScreen(phone, "沪铜2702") != null);
        pick(phone, "我的", "我的");
        await(phone, () -> page(phone) == 0);
        pick(phone, "上期", "添加分组");
        await(phone, () -> shown(phone, "name"));
        phone.type("name", "夜盘");
        phone.tap("confirm");
        await(phone, () -> onScreen(phone, "夜盘") != null && page(phone) == 1 && onScreen(phone, "沪铜2702") == null);
        assertEquals("", stored(phone, "夜盘"));

        // 16: the filter popup's OK with nothing chosen leaves the page's list as it was
        pick(phone, "我的", "我的");
        await(phone, () -> page(phone) == 0);
        pick(phone, "夜盘", "上期");
        await(phone, () -> onScreen(phone, "螺纹钢2705") != null);
        Phone.tap(onScreen(phone, "成交量"));
        await(phone, () -> shown(phone, "ok"));
        phone.tap("ok");
        await(phone, () -> !shown(phone, "ok"));
        assertTrue(onScreen(phone, "沪铜2702") != null && onScreen(phone, "螺纹钢2705") != null);

        // 19: the option page shows the underlying's calls
        pick(phone, "期权", "期权");
        await(phone, () -> onScreen(phone, "C 2800") != null);
        phone.tap("认沽");
        await(phone, () -> onScreen(phone, "2800 P") != null);
    }
}
