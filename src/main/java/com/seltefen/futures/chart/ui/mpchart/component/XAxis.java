package com.seltefen.futures.chart.ui.mpchart.component;

import android.util.SparseArray;

import com.seltefen.futureslib.ui.charting.components.h;

/**
 * X axis of the app's charts. Besides the library axis it holds fixed labels keyed by x value
 * (C()), which XAxisRenderer draws with a grid line at each key, e.g. the session times of the
 * intraday chart.
 */
public class XAxis extends h {

    private SparseArray<String> labels = new SparseArray<>();

    public void setXLabels(SparseArray<String> labels) {
        this.labels = labels;
    }

    public SparseArray<String> C() {
        return labels;
    }
}
