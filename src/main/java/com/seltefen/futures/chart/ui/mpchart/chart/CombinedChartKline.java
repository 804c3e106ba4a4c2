package com.seltefen.futures.chart.ui.mpchart.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.seltefen.futures.chart.renderer.KlineCombinedRenderer;
import com.seltefen.futures.chart.renderer.LegendRenderer;
import com.seltefen.futures.chart.renderer.XAxisLabelRenderer;
import com.seltefen.futures.chart.ui.mpchart.component.KlineTransformer;
import com.seltefen.futures.chart.ui.mpchart.component.Legend;
import com.seltefen.futures.chart.ui.mpchart.component.XAxis;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;
import com.seltefen.futureslib.ui.charting.components.YAxis;

/**
 * K-line chart (candles with bar and line indicators). It draws through KlineCombinedRenderer,
 * maps with KlineTransformers (so CandleRenderer can place the high and low labels), labels x with
 * XAxisLabelRenderer and keeps the y range on the candles in view while panning and zooming.
 */
public class CombinedChartKline extends CombinedChart {

    public CombinedChartKline(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftTransformer = new KlineTransformer(viewPortHandler);
        rightTransformer = new KlineTransformer(viewPortHandler);
        XAxis axis = new XAxis();
        xAxis = axis;
        xAxisRenderer = new XAxisLabelRenderer(viewPortHandler, axis, leftTransformer, this);
        Legend chartLegend = new Legend();
        legend = chartLegend;
        legendRenderer = new LegendRenderer(viewPortHandler, chartLegend);
        renderer = new KlineCombinedRenderer(this, animator, viewPortHandler);
        autoScaleMinMax = true;
    }

    @Override
    public KlineTransformer b(YAxis.AxisDependency axis) {
        return (KlineTransformer) super.b(axis);
    }
}
