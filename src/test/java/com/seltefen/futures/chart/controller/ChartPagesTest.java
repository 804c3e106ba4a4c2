package com.seltefen.futures.chart.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.util.DataManager;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;
import com.seltefen.futureslib.ui.charting.components.YAxis;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart screen's intraday and k-line pages, fed as the market-data socket feeds them: bars
 * merged into DataManager, then MD_MESSAGE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartPagesTest {
    private static final String INS = "SHFE.au2412";
    private static final long MINUTE = 60_000_000_000L;
    private static final long DAY = 86_400_000_000_000L;
    /** 2024-11-01 09:00 Beijing, a Friday, in ns */
    private static final long OPEN = 1730422800_000_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();

    private static Servers servers;

    /** The app's own endpoints (object store, log, market data) go to the stand-ins on loopback. */
    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        servers.stop();
    }

    /** Keeps what the renderers draw: path bounds (lines), candle shadows and text with its y. */
    private static class Recorder extends Canvas {
        final List<RectF> paths = new ArrayList<>();
        final List<float[]> shadows = new ArrayList<>();
        final Map<String, Float> texts = new HashMap<>();

        Recorder(int width, int height) {
            super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            paths.add(bounds);
        }

        @Override
        public void drawLines(float[] pts, Paint paint) {
            shadows.add(pts.clone());
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.put(text.replace("<---", "").replace("--->", ""), y);
        }
    }

    private static Recorder draw(CombinedChart chart) {
        Recorder canvas = new Recorder(chart.getWidth(), chart.getHeight());
        chart.draw(canvas);
        return canvas;
    }

    /** y of the top (or bottom) of the price range: the content area less the axis's free space */
    private static float rangeEnd(CombinedChart chart, boolean top) {
        YAxis axis = chart.getAxisLeft();
        RectF content = chart.getViewPortHandler().n();
        float share = (top ? axis.spaceTop : axis.spaceBottom) / (1 + axis.spaceTop + axis.spaceBottom);
        return top ? content.top + content.height() * share : content.bottom - content.height() * share;
    }

    /** x of bar i of n bars when all are in view */
    private static float barX(CombinedChart chart, int i, int n) {
        RectF content = chart.getViewPortHandler().n();
        return content.left + content.width() * (i + 0.5f) / n;
    }

    private static JSONObject bars(long[] datetimes, float[][] ohlc) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < ohlc.length; i++) {
            data.put(String.valueOf(i), new JSONObject().put("datetime", String.valueOf(datetimes[i]))
                    .put("open", ohlc[i][0]).put("high", ohlc[i][1]).put("low", ohlc[i][2]).put("close", ohlc[i][3])
                    .put("volume", 10 + i).put("close_oi", 100 + i));
        }
        return new JSONObject().put("last_id", ohlc.length - 1).put("data", data);
    }

    /** Opens the chart of INS and shows its k-line page of the first duration slot (1日). */
    private ChartActivity openChart() throws Exception {
        // SplashActivity sets this as the app starts
        Field initialized = BaseActivity.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, true);
        // the intraday bars: one of the previous trading day (Thursday 14:59), then four of this one
        JSONObject klines = new JSONObject()
                .put(String.valueOf(MINUTE), bars(new long[]{OPEN - 18 * 60 * MINUTE - MINUTE, OPEN, OPEN + MINUTE, OPEN + 2 * MINUTE, OPEN + 3 * MINUTE},
                        new float[][]{{510, 520, 505, 520}, {500, 501, 499, 500}, {500, 503, 500, 502.5f}, {502, 502, 497, 498}, {498, 500, 498, 499}}))
                .put(String.valueOf(DAY), bars(new long[]{OPEN - 5 * DAY, OPEN - 4 * DAY, OPEN - 3 * DAY, OPEN - 2 * DAY, OPEN - DAY},
                        new float[][]{{480, 490, 478, 488}, {488, 505, 486, 500}, {500, 502, 470, 475}, {475, 485, 474, 484}, {484, 495, 481, 490}}));
        DataManager.INSTANCE.refreshRtnData(new JSONObject().put("aid", "rtn_data")
                .put("data", new JSONArray().put(new JSONObject().put("klines", new JSONObject().put(INS, klines)))));

        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, new Intent(context, ChartActivity.class)
                .putExtra("instrument_id", INS).putExtra("title", "自选")).setup().get();
        BaseApplication.broadcastMessage("MD_MESSAGE", "MD_BROADCAST");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static KlineFragment klinePage(ChartActivity activity) {
        activity.findViewById(R.id.duration_kline_1).performClick();
        ShadowLooper.idleMainLooper();
        return (KlineFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void pagesDrawTheirBarsFromTheHighestHighAtTheTopToTheLowestLowAtTheBottom() throws Exception {
        ChartActivity activity = openChart();

        // intraday: the closes of this trading day only, 502.5 highest and 498 lowest
        CombinedChart intraday = activity.findViewById(R.id.chart);
        RectF price = draw(intraday).paths.get(0);
        assertEquals(barX(intraday, 0, 4), price.left, 0.01f);
        assertEquals(barX(intraday, 3, 4), price.right, 0.01f);
        assertEquals(rangeEnd(intraday, true), price.top, 0.01f);
        assertEquals(rangeEnd(intraday, false), price.bottom, 0.01f);

        // k-line: shadows from high to low, 505 of bar 1 at the top and 470 of bar 2 at the bottom, labelled there
        CombinedChart kline = klinePage(activity).requireView().findViewById(R.id.chart);
        Recorder drawn = draw(kline);
        assertEquals(5, drawn.shadows.size());
        float[] highest = drawn.shadows.get(1);
        float[] lowest = drawn.shadows.get(2);
        assertEquals(barX(kline, 1, 5), highest[0], 0.01f);
        assertEquals(rangeEnd(kline, true), highest[1], 0.01f);
        assertEquals(barX(kline, 2, 5), lowest[4], 0.01f);
        assertEquals(rangeEnd(kline, false), lowest[5], 0.01f);
        for (float[] shadow : drawn.shadows) {
            assertTrue(shadow[1] >= highest[1] && shadow[1] < shadow[5] && shadow[5] <= lowest[5]);
        }
        assertEquals(highest[1], drawn.texts.get("505.00"), 0.01f);
        assertEquals(lowest[5] + 5f, drawn.texts.get("470.00"), 0.01f); // 5 dp below, at mdpi
        assertTrue(drawn.texts.containsKey("480")); // the price scale
    }

    @Test
    public void aDragScrollsTheZoomedKlineAndItsVolumeChartTogether() throws Exception {
        // the x zoom the user chose on an earlier visit
        PreferencesUtils.put(context, "mScaleX", 3f);
        KlineFragment page = klinePage(openChart());
        CombinedChart kline = page.requireView().findViewById(R.id.chart);
        CombinedChart volume = page.requireView().findViewById(R.id.middleChart);
        // zoomed 3 times and scrolled to the end: the newest bar sits at 3 * 0.9 - 2 of the content width
        RectF content = kline.getViewPortHandler().n();
        float last = (float) kline.b(YAxis.AxisDependency.LEFT).a(4, 0).c;
        assertEquals(content.left + content.width() * 0.7f, last, 0.01f);

        long t = SystemClock.uptimeMillis();
        kline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        kline.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 52, 0));
        kline.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 180, 52, 0));
        kline.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 180, 52, 0));

        assertEquals(last + 80, (float) kline.b(YAxis.AxisDependency.LEFT).a(4, 0).c, 0.01f);
        assertEquals(last + 80, (float) volume.b(YAxis.AxisDependency.LEFT).a(4, 0).c, 0.01f);
    }
}
