// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the base of bar, candle and line renderers
// (BarLineScatterCandleBubbleRenderer); f holds the bounds of the entries in view.
package com.seltefen.futureslib.ui.a.i;

import com.seltefen.futureslib.ui.a.e.b.b_2;
import com.seltefen.futureslib.ui.charting.data.DataSet;
import com.seltefen.futureslib.ui.charting.data.Entry;

public abstract class c_2 extends DataRenderer {

    /** XBounds: a = first, b = last index of the set's entries in view, c = b - a times phase x. */
    public class a_2 {
        public int a;
        public int b;
        public int c;

        public void a(com.seltefen.futureslib.ui.a.e.a.b_2 chart, b_2<?> set) {
            float low = Math.max(chart.getLowestVisibleX(), set.getXMin());
            float high = Math.min(chart.getHighestVisibleX(), set.getXMax());
            a = Math.max(set.getEntryIndex(low, DataSet.Rounding.DOWN), 0);
            b = Math.max(set.getEntryIndex(high, DataSet.Rounding.UP), 0);
            c = (int) ((b - a) * c_2.this.b.a());
        }
    }

    protected a_2 f = new a_2();

    public c_2(com.seltefen.futureslib.ui.a.a.a_2 animator, com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** isInBoundsX: the entry is in the part of its set that phase x shows */
    protected boolean a(Entry e, b_2<?> set) {
        return e != null && set.getEntryIndex(e.g(), DataSet.Rounding.CLOSEST) < set.p0() * b.a();
    }
}
