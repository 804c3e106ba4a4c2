/*
 * Shows the candles of one instrument at one duration, with moving-average lines when averages are
 * on, above the base page's volume and open-interest charts. The duration (ns) and the date
 * pattern for the x labels come from the arguments in onCreate, and a SwitchDurationEvent replaces
 * both, then calls resetData, which sends this page's set_chart again. After a refresh the first
 * non-empty data of a chart is zoomed once to the saved x scale, ending at the newest bars.
 */
package com.seltefen.futures.chart.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltefen.futures.chart.ui.mpchart.component.KlineValueFormatter;
import com.seltefen.futures.common.model.bean.eventbusbean.SwitchDurationEvent;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.a.c.e_2;
import com.seltefen.futureslib.ui.a.e.b.f_2;
import com.seltefen.futureslib.ui.charting.data.CandleData;
import com.seltefen.futureslib.ui.charting.data.CandleDataSet;
import com.seltefen.futureslib.ui.charting.data.CandleEntry;
import com.seltefen.futureslib.ui.charting.data.CombinedData;
import com.seltefen.futureslib.ui.charting.data.Entry;
import com.seltefen.futureslib.util.PreferencesUtils;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * K-line page: candles of one duration with the moving averages of the "ma" setting (指标参数修改;
 * one line per positive whole period) and high/low labels, x labelled in the
 * duration's date format. It opens on the newest bars at the last x zoom the user chose.
 */
public class KlineFragment extends BaseChartFragment {

    /**
     * SimpleDateFormat pattern of the x labels, e.g. a time-of-day pattern for minute bars.
     */
    private String xValuesType;
    /**
     * Whether the one zoom of the current chart has been done; resetData clears it, so a new
     * instrument or duration is zoomed again.
     */
    private boolean zoomed;

    /** duration in ns; fragmentType (SECOND_/MINUTE_/HOUR_/DAY_FRAGMENT) goes with xValuesType. */
    public static KlineFragment newInstance(String xValuesType, String duration, String fragmentType) {
        KlineFragment fragment = new KlineFragment();
        Bundle args = new Bundle();
        args.putString("xValuesType", xValuesType);
        args.putString("duration", duration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xValuesType = requireArguments().getString("xValuesType");
        duration = Long.parseLong(requireArguments().getString("duration"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated, which calls resetData and draws. x values are bar
        // indexes, so the value is rounded to the nearest bar, and one outside 0..size-1 gets an
        // empty label.
        chart.getXAxis().valueFormatter = new e_2() {
            @Override
            public String getFormattedValue(float value) {
                int i = Math.round(value);
                return i < 0 || i >= bars.size() ? "" : new SimpleDateFormat(xValuesType, Locale.CHINA).format(new Date(millis(bars.get(i))));
            }
        };
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_kline;
    }

    @Override
    protected String chartId() {
        return "CHART_KLINE";
    }

    @Override
    protected int viewWidth() {
        return 200;
    }

    @Subscribe
    public void onEvent(SwitchDurationEvent event) {
        // The event's duration is in ns, like the argument.
        duration = Long.parseLong(event.getKlineType());
        xValuesType = event.getxValuesType();
        resetData();
    }

    @Override
    public void resetData() {
        zoomed = false;
        super.resetData();
    }

    /** The first bars of a chart are shown zoomed to the saved scale (about 60 bars at first). */
    @Override
    public void refreshQuoteData() {
        super.refreshQuoteData();
        // The zoom waits for a laid-out chart, since zoomToEnd moves by the view port's width;
        // until then each refresh tries again. The default scale is bars.size()/60: with 200 bars
        // it is about 3.33, so about 60 bars fill the width.
        if (!zoomed && !bars.isEmpty() && chart.getWidth() > 0) {
            zoomed = true;
            zoomToEnd((float) PreferencesUtils.get(context, "mScaleX", bars.size() / 60f));
        }
    }

    @Override
    protected void addPriceData(CombinedData data, List<f_2> lines) {
        List<CandleEntry> candles = new ArrayList<>();
        // Closes are kept apart for the moving averages below.
        float[] closes = new float[bars.size()];
        for (int i = 0; i < bars.size(); i++) {
            KlineEntity.DataEntity bar = bars.get(i);
            closes[i] = Float.parseFloat(bar.getClose());
            candles.add(new CandleEntry(i, Float.parseFloat(bar.getHigh()), Float.parseFloat(bar.getLow()), Float.parseFloat(bar.getOpen()), closes[i]));
        }
        CandleDataSet candleSet = new CandleDataSet(candles, "K线");
        candleSet.increasingColor = red;
        candleSet.decreasingColor = green;
        candleSet.neutralColor = white;
        candleSet.shadowColorSameAsCandle = true;
        SearchEntity entity = InstrumentUtils.getSearchEntities().get(instrumentId);
        // Decimals come from the instrument's price_decs, or 2 when the instrument is not in the
        // search entities.
        candleSet.valueFormatter = new KlineValueFormatter(entity == null ? 2 : Integer.parseInt(entity.getPrice_decs()));
        data.setData(new CandleData(candleSet));
        if (!isAverage) {
            return;
        }
        int[] colors = {white, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.rgb(255, 128, 0), Color.GRAY};
        String[] periods = ((String) PreferencesUtils.get(context, "ma", "5,10,20,40,60,0")).split(",");
        for (int k = 0; k < periods.length; k++) {
            // Only an entry of 1 to 9 digits counts; a blank, signed or longer entry becomes 0 and
            // draws no line. The default "5,10,20,40,60,0" gives five lines. The colour follows
            // the entry's position k, so a skipped entry still uses its colour.
            int period = periods[k].trim().matches("[0-9]{1,9}") ? Integer.parseInt(periods[k].trim()) : 0;
            if (period <= 0) {
                continue;
            }
            List<Entry> averages = new ArrayList<>();
            float sum = 0;
            for (int i = 0; i < closes.length; i++) {
                // Sliding-window sum: close i is added and, once the window is full, close
                // i-period drops out. For period 5, the sum at i=4 holds closes 0..4 and gives the
                // first point, at x=4; at i=5 close 0 leaves. A period longer than the bars gives
                // an empty line.
                sum += closes[i] - (i >= period ? closes[i - period] : 0);
                if (i >= period - 1) {
                    averages.add(new Entry(i, sum / period));
                }
            }
            lines.add(line(averages, colors[k % colors.length]));
        }
    }
}
