// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.charts): a chart of bar, line and candle data drawn in a
// draw order (CombinedChart). Subclasses set the combined renderer (which makes one renderer per
// kind of data). Bubble and scatter data are not part of this stand-in: their getters give null.
// With bars or candles the x range gets half a unit on each side, so the outer ones show whole.
package com.seltefen.futureslib.ui.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.a.e.a.a_2;
import com.seltefen.futureslib.ui.a.e.a.g;
import com.seltefen.futureslib.ui.a.i.f_2;
import com.seltefen.futureslib.ui.charting.data.BarData;
import com.seltefen.futureslib.ui.charting.data.CandleData;
import com.seltefen.futureslib.ui.charting.data.ChartData;
import com.seltefen.futureslib.ui.charting.data.CombinedData;
import com.seltefen.futureslib.ui.charting.data.Entry;
import com.seltefen.futureslib.ui.charting.data.j;

import java.util.List;

public abstract class CombinedChart extends BarLineChartBase<CombinedData>
        implements a_2, com.seltefen.futureslib.ui.a.e.a.d_2, g {

    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    public boolean drawBarShadow;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(CombinedData data) {
        this.data = data;
        ((f_2) renderer).b();
        super.setData(data);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    @Override
    public BarData getBarData() {
        return data == null ? null : data.getBarData();
    }

    @Override
    public j getLineData() {
        return data == null ? null : data.getLineData();
    }

    @Override
    public CandleData getCandleData() {
        return data == null ? null : data.getCandleData();
    }

    public ChartData<?> getBubbleData() {
        return null;
    }

    public ChartData<?> getScatterData() {
        return null;
    }

    /** draw bar shadow */
    @Override
    public boolean a() {
        return drawBarShadow;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (getBarData() != null || getCandleData() != null) {
            xAxis.calculate(data.getXMin() - 0.5f, data.getXMax() + 0.5f);
        }
    }

    /** The entry nearest in x to the touch (then nearest in y), over all sets that allow highlights. */
    @Override
    public d_2 getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        float xValue = (float) leftTransformer.getValuesByTouchPoint(x, y).c;
        d_2 best = null;
        float bestDx = 0f, bestDy = 0f;
        List<ChartData<?>> all = data.getAllData();
        for (int di = 0; di < all.size(); di++) {
            List<?> sets = all.get(di).c();
            for (int si = 0; si < sets.size(); si++) {
                com.seltefen.futureslib.ui.a.e.b.e_2<?> set = (com.seltefen.futureslib.ui.a.e.b.e_2<?>) sets.get(si);
                Entry e = set.u0() ? set.a(xValue, Float.NaN) : null;
                if (e == null) {
                    continue;
                }
                com.seltefen.futureslib.ui.a.j.d_2 px = b(set.l0()).a(e.g(), e.c());
                float dx = Math.abs(x - (float) px.c), dy = Math.abs(y - (float) px.d);
                if (best == null || dx < bestDx - 0.5f || dx <= bestDx + 0.5f && dy < bestDy) {
                    best = new d_2(e.g(), e.c(), y, si, di);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }
}
