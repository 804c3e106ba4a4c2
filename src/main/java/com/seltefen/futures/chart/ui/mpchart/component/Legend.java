package com.seltefen.futures.chart.ui.mpchart.component;

import com.seltefen.futureslib.ui.charting.components.e_2;

/**
 * Legend of the app's charts, drawn by its LegendRenderer; everything it is asked for is the chart
 * library's legend.
 */
public class Legend extends e_2 {
}
