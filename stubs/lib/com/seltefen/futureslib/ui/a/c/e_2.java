// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the value formatter (ValueFormatter). Subclasses change
// getFormattedValue, or the point or axis label alone.
package com.seltefen.futureslib.ui.a.c;

import com.seltefen.futureslib.ui.charting.components.AxisBase;
import com.seltefen.futureslib.ui.charting.data.Entry;

public class e_2 {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** label of a point (its y value) */
    public String a(Entry e) {
        return getFormattedValue(e.c());
    }

    /** label of an axis value */
    public String b(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
