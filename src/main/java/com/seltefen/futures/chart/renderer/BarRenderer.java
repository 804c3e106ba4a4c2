/*
 * Draws bar data sets onto a canvas and draws crosshair lines for highlighted bars. For each data
 * set, the drawing method may first paint a background strip behind every bar. It then fills the
 * buffer for that set's index with four floats per entry (left, top, right, bottom) and converts
 * them to pixels with the set's transformer. Each entry is drawn as a rect, a flat line or a
 * centre line, depending on the bar width and the bar's height. With one color in the set every
 * bar uses it; otherwise positive values take the first color and zero or negative values take the
 * second.
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.i.b_2;
import com.seltefen.futureslib.ui.a.j.g;
import com.seltefen.futureslib.ui.a.j.j;
import com.seltefen.futureslib.ui.charting.data.BarData;
import com.seltefen.futureslib.ui.charting.data.BarEntry;
import com.seltefen.futureslib.ui.charting.data.BaseEntry;

public class BarRenderer extends b_2 {

    // 保存矩形的缓冲器
    private RectF barRect = new RectF();
    // 边框画笔
    private Paint borderPaint;

    public BarRenderer(com.seltefen.futureslib.ui.a.e.a.a_2 dataProvider, com.seltefen.futureslib.ui.a.a.a_2 animator, j viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
        // borderPaint is only drawn with in the centre-line mode (barWidth of 0.01f), so it is
        // stroked and anti-aliased rather than filled.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制柱状图
     */
    @Override
    protected void a(Canvas canvas, com.seltefen.futureslib.ui.a.e.b.a_2 dataSet, int index) {

        g trans = g.b(dataSet.l0());
        k.setColor(dataSet.F());   // 设置边框颜色
        k.setStrokeWidth(com.seltefen.futureslib.ui.a.j.i.a(dataSet.R()));
        borderPaint.setStrokeWidth(com.seltefen.futureslib.ui.a.j.i.a(0.7f));
        c.setStrokeWidth(com.seltefen.futureslib.ui.a.j.i.a(0.7f));
        d.setStrokeWidth(com.seltefen.futureslib.ui.a.j.i.a(0.7f));
        // The border pass at the end of the loop runs only when R() is positive; the same value
        // sets k's stroke width above.
        final boolean drawBorder = dataSet.R() > 0.f;
        float phaseX  = b.a();
        float phaseY  = b.b();
        float barWidth   = g.getBarData().k();

        if (g.a()) {
            j.setColor(dataSet.h());

            //boundaries 边界线
            float space = barWidth / 2f;
            float left;
            float right;

            //How many bars will be visible?
            int count = Math.min((int) Math.ceil((float) (dataSet.p0()) * phaseX),
                    dataSet.p0());

            // count grows with the animation phase and is capped at the entry count: with 10
            // entries and phaseX 0.35, ceil(3.5) gives 4 backgrounds; with phaseX 1 all 10 are
            // drawn.
            for (int i = 0; i < count; i++) {// 依次绘制每根柱的背景
                // The strip spans half the bar width on each side of the entry's x, for example x
                // 5 with barWidth 0.8 gives 4.6 to 5.4 before the transform.
                float x = dataSet.c(i).g();
                left = x - space;
                right = x + space;
                barRect.left = left;
                barRect.right = right;
                trans.a(barRect);
                // Strips whose right edge fails a_5.b are skipped and the loop goes on, while the
                // first strip whose left edge fails a_5.c ends the loop.
                if (!a_5.b(barRect.right)) continue;
                if (!a_5.c(barRect.left)) break;
                // Top and bottom are set after trans.a, so they come straight from a_5 in pixels
                // and are not converted.
                barRect.top = a_5.i();
                barRect.bottom = a_5.e();
                canvas.drawRect(barRect, j);
            }
        }

        com.seltefen.futureslib.ui.a.b.b_2 buffer = i_2[index];
        buffer.a(phaseX, phaseY);
        buffer.a(index);
        buffer.a(g.a(dataSet.l0()));
        buffer.a(g.getBarData().k());
        buffer.a(dataSet);

        trans.b(buffer.b);// 将缓冲区中的数值转换成屏幕像素


        // With a single color the paints are colored once here; otherwise the loop picks a color
        // per entry from its value.
        boolean iBar = dataSet.B().size() == 1;

        if (iBar) {
            c.setColor(dataSet.s0());
            borderPaint.setColor(dataSet.s0());
        }

        // The entry behind a group is j / 4, for example floats 8 to 11 belong to entry 2; this
        // int j hides the field j used for the background strips.
        for (int j = 0; j < buffer.b(); j += 4) {// buffer 每四个值为一组：左、上、右、下

            // The skip-or-stop rule is the same as for the background strips: the right edge is
            // tested with a_5.b and the left edge with a_5.c.
            if (!a_5.b(buffer.b[j + 2])) continue;

            if (!a_5.c(buffer.b[j]))
                break;

            if (!iBar) {
                // 根据数值正负设置颜色：大于0用第一个颜色，否则用第二个
                BaseEntry e = dataSet.c(j / 4);
                // A missing entry counts as 0, so it takes the second color.
                float val = e != null ? (float) e.a() : 0;
                // In the centre-line mode only borderPaint is recolored; otherwise c also switches
                // style, so positive bars are filled and zero or negative bars are outlined.
                if (barWidth == 0.01f) {
                    if (val > 0) {
                        borderPaint.setColor(dataSet.e(0));
                    } else {
                        borderPaint.setColor(dataSet.e(1));
                    }
                } else {
                    if (val > 0) {
                        c.setColor(dataSet.e(0));
                        c.setStyle(Paint.Style.FILL);
                    } else {
                        c.setColor(dataSet.e(1));
                        c.setStyle(Paint.Style.STROKE);
                    }
                }
            }
            // The line runs from the bottom value to the top value at the horizontal centre; for
            // example, left 100 and right 104 put it at x 102.
            if (barWidth == 0.01f) {// 绘制线
                float centerX = (buffer.b[j] + buffer.b[j + 2]) / 2.f;
                float leftY = buffer.b[j + 3];
                float rightY = buffer.b[j + 1];
                canvas.drawLine(centerX, leftY, centerX, rightY, borderPaint);
            } else {
                // A bar whose top equals its bottom is drawn as a line across its width, so that a
                // zero-height bar still shows as a horizontal stroke.
                if (buffer.b[j + 1] - buffer.b[j + 3] == 0) {// 高度为0时画线
                    canvas.drawLine(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], c);
                } else {
                    canvas.drawRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], c);

                }
            }

            // The border goes over the bar in both modes, using the same four pixel values.
            if (drawBorder)
                canvas.drawRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], k);
        }
    }

    /**
     * Highlights whose data set is missing or whose u0() is false are skipped. Otherwise the bar
     * for the highlighted entry gets a vertical line at h's centre x after the a(...) call, drawn
     * from a_5.n().bottom up to y 0. A horizontal line across the full chart width is drawn at
     * high.e() only when that y lies between 0 and the chart height.
     */
    @Override
    public void a(Canvas c, com.seltefen.futureslib.ui.a.d.d_2[] indices) {
        BarData barData = g.getBarData();
        for (com.seltefen.futureslib.ui.a.d.d_2 high : indices) {
            com.seltefen.futureslib.ui.a.e.b.a_2 set = barData.a(high.c());

            if (set == null || !set.u0())
                continue;

            BarEntry e = ((BarEntry)set.a(high.g(), high.i()));

            if (a(e, set)) {
                g trans = g.b(set.l0());
                d.setColor(set.g0());
                float barWidth   = barData.k();
                float x    = e.g();

                a(x, 0f, 0f, barWidth / 2f, trans);

                // 绘制水平和垂直线
                final float x0 = h.centerX();
                c.drawLine(x0,  a_5.n().bottom, x0, 0, d);
                final float y0 = high.e();
                final float hy = g.getHeight();
                final float w = g.getWidth();

                if ((y0 >= 0 && y0 <= hy))

                    c.drawLine(0, y0, w, y0, d);
            }
        }
    }
}
