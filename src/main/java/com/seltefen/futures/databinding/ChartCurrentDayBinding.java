/*
 * Abstract binding base that takes three CombinedChartCurrentDay views, a View and the root
 * ConstraintLayout from its subclass. It keeps only the root as a public field and passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartCurrentDay;

public abstract class ChartCurrentDayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected ChartCurrentDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CombinedChartCurrentDay combinedChart
            , CombinedChartCurrentDay combinedChart2
            , CombinedChartCurrentDay combinedChart3
            , View view
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
