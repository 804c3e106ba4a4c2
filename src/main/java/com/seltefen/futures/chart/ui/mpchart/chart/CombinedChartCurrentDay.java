/*
 * Intraday chart view: it swaps the library chart's x axis, legend, their renderers and the data
 * renderer for the app's own, all on the chart's view port handler, so the session labels set on
 * its XAxis are drawn.
 */
package com.seltefen.futures.chart.ui.mpchart.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.seltefen.futures.chart.renderer.CurrentDayCombinedRenderer;
import com.seltefen.futures.chart.renderer.LegendRenderer;
import com.seltefen.futures.chart.renderer.XAxisRenderer;
import com.seltefen.futures.chart.ui.mpchart.component.Legend;
import com.seltefen.futures.chart.ui.mpchart.component.XAxis;
import com.seltefen.futureslib.ui.charting.charts.CombinedChart;

/**
 * Intraday chart (price and average lines, volume bars). It draws through
 * CurrentDayCombinedRenderer and labels x with XAxisRenderer, at the keys of XAxis.C().
 */
public class CombinedChartCurrentDay extends CombinedChart {

    public CombinedChartCurrentDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One XAxis object is both the chart's axis and XAxisRenderer's, so labels set through
        // setXLabels on the chart's axis are the ones drawn.
        XAxis axis = new XAxis();
        xAxis = axis;
        xAxisRenderer = new XAxisRenderer(viewPortHandler, axis, leftTransformer, this);
        Legend chartLegend = new Legend();
        legend = chartLegend;
        legendRenderer = new LegendRenderer(viewPortHandler, chartLegend);
        renderer = new CurrentDayCombinedRenderer(this, animator, viewPortHandler);
    }
}
