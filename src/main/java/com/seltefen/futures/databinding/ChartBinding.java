/*
 * Abstract binding for a layout with three quote charts, a plain view and a row layout, of which
 * it keeps only the row, as rootLayout.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline;

public abstract class ChartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the three charts and the plain view but stores none of them, so rootLayout is all this
     * type exposes.
     */
    protected ChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CombinedChartKline leftQuoteChart, CombinedChartKline middleQuoteChart
        , CombinedChartKline rightQuoteChart, View view, ConstraintLayout chartRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = chartRow;
    }
}
