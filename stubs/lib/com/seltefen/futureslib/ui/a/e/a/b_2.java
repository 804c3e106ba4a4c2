// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): what renderers ask of a bar/line/candle chart
// (BarLineScatterCandleBubbleDataProvider with ChartInterface).
package com.seltefen.futureslib.ui.a.e.a;

import com.seltefen.futureslib.ui.a.j.g;
import com.seltefen.futureslib.ui.charting.components.YAxis;
import com.seltefen.futureslib.ui.charting.data.ChartData;

public interface b_2 {
    /** transformer of an axis */
    g b(YAxis.AxisDependency axis);

    /** whether an axis is inverted */
    boolean a(YAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    ChartData<?> getData();

    /** values are drawn only while fewer entries than this (times the x zoom) are in the chart */
    int getMaxVisibleCount();

    int getWidth();

    int getHeight();
}
