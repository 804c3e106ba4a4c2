// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the base of data renderers (DataRenderer). Fields: b animator,
// c render paint, d highlight paint, e value text paint.
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.d.d_2;
import com.seltefen.futureslib.ui.a.e.b.e_2;

public abstract class DataRenderer extends Renderer {
    protected a_2 b;
    protected Paint c;
    protected Paint d;
    protected Paint e;

    public DataRenderer(a_2 animator, com.seltefen.futureslib.ui.a.j.j viewPortHandler) {
        super(viewPortHandler);
        b = animator;
        c = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.setStyle(Paint.Style.FILL);
        d = new Paint(Paint.ANTI_ALIAS_FLAG);
        d.setStyle(Paint.Style.STROKE);
        d.setColor(Color.rgb(255, 187, 115));
        e = new Paint(Paint.ANTI_ALIAS_FLAG);
        e.setColor(Color.rgb(63, 63, 63));
        e.setTextAlign(Paint.Align.CENTER);
        e.setTextSize(com.seltefen.futureslib.ui.a.j.i.a(9f));
    }

    /** initBuffers: called when the data changed */
    public abstract void a();

    /** drawData */
    public abstract void b(Canvas c);

    /** drawValues */
    public abstract void c(Canvas c);

    /** drawHighlighted */
    public abstract void a(Canvas c, d_2[] indices);

    /** drawValue */
    public void a(Canvas c, String text, float x, float y, int color) {
        e.setColor(color);
        c.drawText(text, x, y, e);
    }

    /** isDrawingValuesAllowed: few enough entries in view */
    protected boolean a(com.seltefen.futureslib.ui.a.e.a.b_2 chart) {
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount() * a_5.getScaleX();
    }

    /** shouldDrawValues */
    protected boolean b(e_2 set) {
        return set.isVisible() && (set.c0() || set.K());
    }

    /** applyValueTextStyle */
    protected void a(e_2 set) {
        e.setTypeface(set.getValueTypeface());
        e.setTextSize(set.getValueTextSize());
    }
}
