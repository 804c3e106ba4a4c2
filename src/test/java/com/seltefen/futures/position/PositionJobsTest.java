package com.seltefen.futures.position;

import static com.seltefen.futures.AppSteps.await;
import static com.seltefen.futures.AppSteps.on;
import static com.seltefen.futures.chart.ChartJobsTest.onScreen;
import static com.seltefen.futures.chart.ChartJobsTest.position;
import static com.seltefen.futures.chart.ChartJobsTest.shown;
import static com.seltefen.futures.chart.ChartJobsTest.text;
import static com.seltefen.futures.chart.ChartJobsTest.toChart;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.seltefen.futures.common.model.bean.conditionbean.ConditionOrderEntity;
import com.seltefen.futures.common.model.bean.conditionbean.ConditionUserEntity;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.condition.controller.StopLossTakeProfitActivity;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.servers.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/** Jobs 33 to 35: preset the trade board from a position, reverse it from its row, stop-loss/take-profit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PositionJobsTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Servers.start(Paths.get("stubs/data"));
    }

    private static int conditionOrders() {
        int n = 0;
        for (ConditionUserEntity u : DataManager.INSTANCE.getConditionOrderBean().getUsers().values()) n += u.getCondition_orders().size();
        return n;
    }

    /** Taps the position row on screen; a copy the list is animating away can stand beside it for a frame. */
    private static void tapRow(Phone phone, String name) throws Exception {
        await(phone, () -> onScreen(phone.top().getWindow().getDecorView(), name) != null);
        Phone.tap(onScreen(phone.top().getWindow().getDecorView(), name));
    }

    /** A field of the trade board (the position list's rows below it have views of the same names). */
    private static TextView board(Phone phone, String field) {
        View panel = phone.find("trade_input_panel");
        return panel.findViewById(panel.getResources().getIdentifier(field, "id", panel.getContext().getPackageName()));
    }

    @Test
    public void positionJobs() throws Exception {
        // a long lot of rebar bought on the trade page
        Phone phone = toChart("螺纹钢主连");
        phone.tap("trade");
        await(phone, () -> on(phone, MainActivity.class) && shown(phone, "bid_view"));
        String symbol = InstrumentUtils.getInstrumentCode("KQ.m@SHFE.rb");
        board(phone, "price").setText("市价");
        board(phone, "volume").setText("1");
        phone.tap("bid_view");
        await(phone, () -> shown(phone, "ok"));
        phone.tap("ok");
        await(phone, () -> position(symbol) != null && "1".equals(position(symbol).getVolume_long()));
        String name = InstrumentUtils.getInstrumentName(symbol);
        await(phone, () -> shown(phone, name));

        // 33: the first tap selects the row, the second presets the board to close it
        board(phone, "volume").setText("5");
        tapRow(phone, name);
        await(phone, () -> shown(phone, "reverse_position"));
        tapRow(phone, name);
        await(phone, () -> board(phone, "volume").getText().toString().equals("1") && text(phone, "close_direction").equals("平多")
                && !text(phone, "close_price").equals("-"));

        // 34: 反手 on the row closes the long and opens a short
        tapRow(phone, name);
        await(phone, () -> shown(phone, "reverse_position"));
        phone.tap("reverse_position");
        await(phone, () -> shown(phone, "ok"));
        phone.tap("ok");
        await(phone, () -> "0".equals(position(symbol).getVolume_long()) && "1".equals(position(symbol).getVolume_short()));

        // 35: 条件单 on the row, after the disclaimer, sends a stop-loss/take-profit for the short
        await(phone, () -> shown(phone, name));
        tapRow(phone, name);
        await(phone, () -> shown(phone, "条件单"));
        phone.tap("条件单");
        await(phone, () -> shown(phone, "同意"));
        phone.tap("同意");
        await(phone, () -> on(phone, StopLossTakeProfitActivity.class));
        int before = conditionOrders();
        phone.type("editText_trigger_take_profit_price", "3000");
        phone.type("editText_trigger_stop_loss_price", "3400");
        phone.tap("trigger_save");
        await(phone, () -> on(phone, MainActivity.class) && conditionOrders() == before + 1);
        for (ConditionUserEntity u : DataManager.INSTANCE.getConditionOrderBean().getUsers().values()) {
            for (ConditionOrderEntity c : u.getCondition_orders().values()) assertEquals("BUY", c.getOrder_list().get(0).getDirection());
        }
    }
}
