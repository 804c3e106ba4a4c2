package com.seltefen.futures.chart.controller;

import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seltefen.futures.chart.touch.MatrixSyncListener;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchAverageEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchOrderEvent;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchPositionEvent;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.tradebean.OrderEntity;
import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.a.e.b.f_2;
import com.seltefen.futureslib.ui.a.g.b_2;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;
import com.seltefen.futureslib.ui.charting.components.h;
import com.seltefen.futureslib.ui.charting.data.BarData;
import com.seltefen.futureslib.ui.charting.data.BarDataSet;
import com.seltefen.futureslib.ui.charting.data.BarEntry;
import com.seltefen.futureslib.ui.charting.data.CombinedData;
import com.seltefen.futureslib.ui.charting.data.Entry;
import com.seltefen.futureslib.ui.charting.data.LineDataSet;
import com.seltefen.futureslib.ui.charting.data.j;
import com.seltefen.futureslib.util.DecimalUtils;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the chart pages: the price chart over a volume chart and an open-interest chart, which
 * pan and zoom together. The bars (x = index, oldest first) come from this page's set_chart on the
 * market-data socket and are redrawn on each MD_MESSAGE (refreshQuoteData) and trade update
 * (refreshTradeData: the position and order lines).
 */
public abstract class BaseChartFragment extends BaseControllerFragment {

    protected final List<KlineEntity.DataEntity> bars = new ArrayList<>();
    /** price, volume and open-interest chart */
    protected CombinedChart[] charts;
    protected CombinedChart chart;
    protected String instrumentId;
    protected long duration;
    protected boolean isAverage;
    private boolean isPosition;
    private boolean isOrder;
    protected int red;
    protected int green;
    protected int white;

    protected abstract int layoutId();

    protected abstract String chartId();

    /** number of bars asked for */
    protected abstract int viewWidth();

    /** Puts the bars' price data into the price chart's data, or its lines. */
    protected abstract void addPriceData(CombinedData data, List<f_2> lines);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAverage = (boolean) PreferencesUtils.get(context, "isAverage", true);
        isPosition = (boolean) PreferencesUtils.get(context, "isPosition", true);
        isOrder = (boolean) PreferencesUtils.get(context, "isOrder", true);
        red = ContextCompat.getColor(context, R.color.kline_red);
        green = ContextCompat.getColor(context, R.color.kline_green);
        white = ContextCompat.getColor(context, R.color.chart_activity_white);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The chart bindings keep only their root, so the charts are looked up by id.
        View root = DataBindingUtil.inflate(inflater, layoutId(), container, false).getRoot();
        charts = new CombinedChart[]{root.findViewById(R.id.chart), root.findViewById(R.id.middleChart), root.findViewById(R.id.bottomChart)};
        chart = charts[0];
        int gridColor = ContextCompat.getColor(context, R.color.divider);
        for (CombinedChart c : charts) {
            c.getLegend().enabled = false;
            c.drawBorders = true;
            c.borderPaint.setColor(gridColor);
            h xAxis = c.getXAxis();
            xAxis.position = h.a_2.BOTTOM;
            xAxis.drawLabels = c == chart;
            xAxis.gridColor = gridColor;
            xAxis.textColor = ContextCompat.getColor(context, R.color.chart_activity_white_less);
            c.getAxisLeft().textColor = c.getAxisRight().textColor = xAxis.textColor;
        }
        chart.setOnChartGestureListener(new MatrixSyncListener(chart, charts[1], charts[2]) {
            /** Called as a touch gesture ends: the header shows the highlighted bar, or the quote. */
            @Override
            public void onDragHook(MotionEvent me, b_2.a_2 lastPerformedGesture) {
                showHighlighted();
            }
        });
        charts[1].setOnChartGestureListener(new MatrixSyncListener(charts[1], chart, charts[2]));
        charts[2].setOnChartGestureListener(new MatrixSyncListener(charts[2], chart, charts[1]));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WebSocketManager.INSTANCE.getMDWebSocket().setChart(chartId(), "", duration, viewWidth());
    }

    /**
     * Shows the activity's instrument: sets this page's chart to it and drops the highlight.
     */
    public void resetData() {
        instrumentId = ((ChartActivity) requireActivity()).getInstrumentId();
        WebSocketManager.INSTANCE.getMDWebSocket().setChart(chartId(), instrumentId, duration, viewWidth());
        chart.highlightValue(null);
        showHighlighted();
        refreshQuoteData();
    }

    public void refreshQuoteData() {
        loadBars();
        if (bars.isEmpty()) {
            for (CombinedChart c : charts) {
                c.setData(null);
            }
            return;
        }
        List<f_2> lines = new ArrayList<>();
        CombinedData priceData = new CombinedData();
        addPriceData(priceData, lines);
        addTradeLines(lines);
        priceData.setData(new j(lines.toArray(new f_2[0])));

        List<BarEntry> volumes = new ArrayList<>();
        List<Entry> openInterests = new ArrayList<>();
        for (int i = 0; i < bars.size(); i++) {
            KlineEntity.DataEntity bar = bars.get(i);
            // BarRenderer colours a bar by the sign of its data: red for a rise, green otherwise.
            volumes.add(new BarEntry(i, Float.parseFloat(bar.getVolume()), Float.parseFloat(bar.getClose()) - Float.parseFloat(bar.getOpen())));
            openInterests.add(new Entry(i, Float.parseFloat(bar.getClose_oi())));
        }
        BarDataSet volumeSet = new BarDataSet(volumes, "成交量");
        volumeSet.colors = Arrays.asList(red, green);
        volumeSet.drawValues = false;
        CombinedData volumeData = new CombinedData();
        volumeData.setData(new BarData(volumeSet));
        CombinedData openInterestData = new CombinedData();
        openInterestData.setData(new j(line(openInterests, white)));

        show(chart, priceData);
        show(charts[1], volumeData);
        show(charts[2], openInterestData);
        // The charts pan together, so they line up: each leaves its y labels the room of the widest.
        float labelWidth = 0f;
        for (CombinedChart c : charts) {
            c.getAxisLeft().minWidth = c.getAxisRight().minWidth = 0f;
            labelWidth = Math.max(labelWidth, c.yLabelWidth(c.getAxisLeft()));
        }
        for (CombinedChart c : charts) {
            c.getAxisLeft().minWidth = c.getAxisRight().minWidth = labelWidth;
            c.notifyDataSetChanged();
        }
    }

    public void refreshTradeData() {
        refreshQuoteData();
    }

    /** The bars of the last viewWidth ids of this chart's instrument and duration. */
    protected void loadBars() {
        bars.clear();
        Map<String, KlineEntity> klines = dataStore.getRtnData().getKlines().get(instrumentId);
        KlineEntity kline = klines == null ? null : klines.get(String.valueOf(duration));
        if (kline == null) {
            return;
        }
        TreeMap<Long, KlineEntity.DataEntity> sorted = new TreeMap<>();
        for (Map.Entry<String, KlineEntity.DataEntity> entry : kline.getData().entrySet()) {
            long id = Long.parseLong(entry.getKey());
            if (id > kline.getLast_id() - viewWidth()) {
                sorted.put(id, entry.getValue());
            }
        }
        bars.addAll(sorted.values());
    }

    /**
     * All charts span the same x range, so that they line up. The highlight survives new data
     * while its bar is still there (a new trading day starts the intraday bars again).
     */
    private void show(CombinedChart c, CombinedData data) {
        c.getXAxis().customMin = -0.5f;
        c.getXAxis().customMax = bars.size() - 0.5f;
        d_2 highlighted = c.getHighlighted();
        c.setData(data);
        c.highlightValue(highlighted != null && highlighted.g() < bars.size() ? highlighted : null);
    }

    /** Zooms all charts in x by scale and shows the newest bars. */
    protected void zoomToEnd(float scale) {
        for (CombinedChart c : charts) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, 1f);
            matrix.postTranslate(-c.getViewPortHandler().j() * (scale - 1f), 0f);
            c.getViewPortHandler().a(matrix, c, true);
        }
    }

    private void showHighlighted() {
        d_2 highlighted = chart.getHighlighted();
        int i = highlighted == null ? -1 : (int) highlighted.g();
        ((ChartActivity) requireActivity()).updateKline(i < 0 ? null : bars.get(i), i < 1 ? null : bars.get(i - 1));
    }

    /** Lines at the open prices of the held sides and the prices of the alive orders. */
    private void addTradeLines(List<f_2> lines) {
        UserEntity user = dataStore.getTradeBean().getUsers().get(currentAccount.getAccountId());
        if (user == null) {
            return;
        }
        String code = InstrumentUtils.getInstrumentCode(instrumentId);
        PositionEntity position = user.getPositions().get(code);
        if (isPosition && position != null) {
            addPriceLine(lines, position.getVolume_long(), position.getOpen_price_long(), red);
            addPriceLine(lines, position.getVolume_short(), position.getOpen_price_short(), green);
        }
        if (isOrder) {
            for (OrderEntity order : user.getOrders().values()) {
                if (TextUtils.equals(code, order.getExchange_id() + "." + order.getInstrument_id()) && "ALIVE".equals(order.getStatus())) {
                    addPriceLine(lines, order.getVolume_left(), order.getLimit_price(), white);
                }
            }
        }
    }

    /** Market orders have no price and flat sides no volume: neither gets a line. */
    private void addPriceLine(List<f_2> lines, String volume, String price, int color) {
        if (DecimalUtils.isGreaterThan(volume, "0") && !DecimalUtils.isInvalid(price)) {
            float y = Float.parseFloat(price);
            lines.add(line(Arrays.asList(new Entry(0, y), new Entry(bars.size() - 1, y)), color));
        }
    }

    protected static LineDataSet line(List<Entry> entries, int color) {
        LineDataSet set = new LineDataSet(entries, "");
        set.colors = Collections.singletonList(color);
        set.drawCircles = false;
        set.drawValues = false;
        set.highlightEnabled = false;
        return set;
    }

    /** Bar start in ms. */
    protected static long millis(KlineEntity.DataEntity bar) {
        return Long.parseLong(bar.getDatetime()) / 1000000;
    }

    @Subscribe
    public void onEvent(SwitchAverageEvent event) {
        isAverage = event.isAverage();
        refreshQuoteData();
    }

    @Subscribe
    public void onEvent(SwitchPositionEvent event) {
        isPosition = event.isPosition();
        refreshQuoteData();
    }

    @Subscribe
    public void onEvent(SwitchOrderEvent event) {
        isOrder = event.isOrder();
        refreshQuoteData();
    }

    @Override
    public void onAccountRefreshed() {
        refreshTradeData();
    }

    /** The page shows what the activity switched to while it was away. */
    @Override
    public void resumeUpdates() {
        if (TextUtils.equals(instrumentId, ((ChartActivity) requireActivity()).getInstrumentId())) {
            refreshQuoteData();
        } else {
            resetData();
        }
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    public void onSymbolsUpdated() {
    }

    @Override
    public void onTick() {
    }
}
