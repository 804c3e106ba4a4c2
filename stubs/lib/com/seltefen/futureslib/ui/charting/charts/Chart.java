// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.charting.charts): the chart view base (Chart). It holds the data, the
// view port handler, the animator, the legend with its renderer, the data renderer, the highlighted
// values and the gesture listener.
package com.seltefen.futureslib.ui.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.a.g.c_2;
import com.seltefen.futureslib.ui.a.i.DataRenderer;
import com.seltefen.futureslib.ui.a.i.i;
import com.seltefen.futureslib.ui.a.j.j;
import com.seltefen.futureslib.ui.charting.components.e_2;
import com.seltefen.futureslib.ui.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final j viewPortHandler = new j();
    protected final a_2 animator = new a_2();
    protected e_2 legend;
    protected i legendRenderer;
    protected DataRenderer renderer;
    protected d_2[] highlighted;
    private c_2 gestureListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Recomputes ranges, legend and offsets after the data changed. */
    public abstract void notifyDataSetChanged();

    public j getViewPortHandler() {
        return viewPortHandler;
    }

    public e_2 getLegend() {
        return legend;
    }

    public void setOnChartGestureListener(c_2 listener) {
        gestureListener = listener;
    }

    public c_2 getOnChartGestureListener() {
        return gestureListener;
    }

    /** Highlights one value, or none for null. */
    public void highlightValue(d_2 highlight) {
        highlighted = highlight == null ? null : new d_2[]{highlight};
        invalidate();
    }

    public d_2 getHighlighted() {
        return highlighted == null ? null : highlighted[0];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
