package com.seltefen.futures.chart.controller;

import android.graphics.Color;
import android.util.SparseArray;

import com.seltefen.futures.chart.ui.mpchart.component.XAxis;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.a.e.b.f_2;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;
import com.seltefen.futureslib.ui.charting.data.CombinedData;
import com.seltefen.futureslib.ui.charting.data.Entry;
import com.seltefen.futureslib.ui.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Intraday page (分时): the 1-minute bars of the current trading day as a price line and an
 * average price line, labelled at the start of each session.
 */
public class CurrentDayFragment extends BaseChartFragment {

    public CurrentDayFragment() {
        duration = 60000000000L;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_current_day;
    }

    @Override
    protected String chartId() {
        return "CHART_CURRENT_DAY";
    }

    /** More minutes than the longest trading day (night session to 02:30 plus the day session). */
    @Override
    protected int viewWidth() {
        return 600;
    }

    /** Keeps the bars of the newest bar's trading day. */
    @Override
    protected void loadBars() {
        super.loadBars();
        int first = bars.size() - 1;
        if (first < 0) {
            return;
        }
        int day = tradingDay(bars.get(first));
        while (first > 0 && tradingDay(bars.get(first - 1)) == day) {
            first--;
        }
        bars.subList(0, first).clear();
    }

    /**
     * Night bars belong to the next trading day, and those of Friday night to Monday: the day of
     * the bar's Beijing time plus 6 hours, moved from a weekend to Monday.
     */
    private static int tradingDay(KlineEntity.DataEntity bar) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.setTimeInMillis(millis(bar) + 6 * 3600000L);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekday == Calendar.SATURDAY) {
            calendar.add(Calendar.DATE, 2);
        } else if (weekday == Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /** The average price is the volume-weighted mean of the closes so far. */
    @Override
    protected void addPriceData(CombinedData data, List<f_2> lines) {
        List<Entry> prices = new ArrayList<>();
        List<Entry> averages = new ArrayList<>();
        SparseArray<String> labels = new SparseArray<>();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        double amount = 0;
        double volume = 0;
        for (int i = 0; i < bars.size(); i++) {
            KlineEntity.DataEntity bar = bars.get(i);
            float close = Float.parseFloat(bar.getClose());
            amount += close * Double.parseDouble(bar.getVolume());
            volume += Double.parseDouble(bar.getVolume());
            prices.add(new Entry(i, close));
            averages.add(new Entry(i, volume == 0 ? close : (float) (amount / volume)));
            if (i == 0 || millis(bar) - millis(bars.get(i - 1)) > duration / 1000000) {
                labels.put(i, format.format(new Date(millis(bar))));
            }
        }
        for (CombinedChart c : charts) {
            ((XAxis) c.getXAxis()).setXLabels(labels);
        }
        LineDataSet priceSet = line(prices, white);
        priceSet.highlightEnabled = true;
        lines.add(priceSet);
        if (isAverage) {
            lines.add(line(averages, Color.YELLOW));
        }
    }
}
