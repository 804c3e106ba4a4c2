// Stand-in for the chart library that the app bundles under renamed, obfuscated names
// (com.seltefen.futureslib.ui.a.*): the legend renderer base (LegendRenderer). Fields: b label
// paint, c form paint, d legend, f font metrics. It makes the legend entries from the data and
// draws single forms and labels; the app's LegendRenderer lays the legend out (a(Canvas)).
package com.seltefen.futureslib.ui.a.i;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.seltefen.futureslib.ui.charting.components.e_2;
import com.seltefen.futureslib.ui.charting.components.f_2;
import com.seltefen.futureslib.ui.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public abstract class i extends Renderer {
    protected Paint b;
    protected Paint c;
    protected e_2 d;
    protected Paint.FontMetrics f = new Paint.FontMetrics();

    public i(com.seltefen.futureslib.ui.a.j.j viewPortHandler, e_2 legend) {
        super(viewPortHandler);
        d = legend;
        b = new Paint(Paint.ANTI_ALIAS_FLAG);
        b.setTextAlign(Paint.Align.LEFT);
        c = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** computeLegend: one entry per data set (its label and first colour), then the legend's size. */
    public void computeLegend(ChartData<?> data) {
        List<f_2> entries = new ArrayList<>();
        for (Object o : data.c()) {
            com.seltefen.futureslib.ui.a.e.b.e_2<?> set = (com.seltefen.futureslib.ui.a.e.b.e_2<?>) o;
            entries.add(new f_2(set.getLabel(), e_2.c_2.DEFAULT, Float.NaN, Float.NaN, set.s0()));
        }
        d.setComputed(entries);
        if (d.c() != null) {
            b.setTypeface(d.c());
        }
        b.setTextSize(d.b());
        b.setColor(d.a());
        d.calculateDimensions(b);
    }

    /** renderLegend */
    public abstract void a(Canvas c);

    /** drawForm: the entry's form at x, centred on y */
    protected void a(Canvas canvas, float x, float y, f_2 entry, e_2 legend) {
        e_2.c_2 form = entry.b == e_2.c_2.DEFAULT ? legend.form : entry.b;
        float size = com.seltefen.futureslib.ui.a.j.i.a(Float.isNaN(entry.c) ? legend.p() : entry.c);
        if (entry.f == 1122867 || form == e_2.c_2.NONE || form == e_2.c_2.EMPTY) {
            return;
        }
        c.setColor(entry.f);
        if (form == e_2.c_2.LINE) {
            c.setStyle(Paint.Style.STROKE);
            c.setStrokeWidth(com.seltefen.futureslib.ui.a.j.i.a(Float.isNaN(entry.d) ? legend.formLineWidth : entry.d));
            canvas.drawLine(x, y, x + size, y, c);
        } else if (form == e_2.c_2.CIRCLE) {
            c.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x + size / 2f, y, size / 2f, c);
        } else {
            c.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y - size / 2f, x + size, y + size / 2f, c);
        }
    }

    /** drawLabel: text with its baseline at y */
    protected void a(Canvas canvas, float x, float y, String label) {
        canvas.drawText(label, x, y, b);
    }
}
