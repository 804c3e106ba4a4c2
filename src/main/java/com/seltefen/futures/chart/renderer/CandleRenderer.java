/*
 * Draws candlestick data sets, the labels for the highest and lowest prices, and highlight
 * crosshairs. For each visible entry, the draw method writes data-unit points into reused float
 * buffers, with prices scaled by phaseY. It converts those points to pixels with the set's
 * transformer and draws either a candle (two shadow segments plus a body) or a high-low bar with
 * open and close ticks. Colors depend on whether open is above, below or equal to close, and each
 * case falls back to the per-index color e(j) when its set color holds the marker value. c(Canvas)
 * scans the visible range for the highest high and the lowest low, then labels both with arrow
 * text through a(Canvas, String, ...).
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.chart.ui.mpchart.chart.CombinedChartKline;
import com.seltefen.futures.chart.ui.mpchart.component.KlineTransformer;
import com.seltefen.futures.chart.ui.mpchart.component.KlineValueFormatter;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.ui.a.a.a_2;
import com.seltefen.futureslib.ui.a.i.e_2;
import com.seltefen.futureslib.ui.a.j.g;
import com.seltefen.futureslib.ui.a.j.j;
import com.seltefen.futureslib.ui.charting.data.CandleData;
import com.seltefen.futureslib.ui.charting.data.CandleEntry;

import java.util.List;

public class CandleRenderer extends e_2 {

    /** 阴影 */
    private float[] shadowBuffer = new float[8];
    /** 阴阳体缓冲器 */
    private float[] bodyBuffer = new float[4];
    /** 最高最低缓冲器 */
    private float[] lowHighBuffer = new float[4];
    /** 开盘刻度缓冲器 */
    private float[] openTickBuffer = new float[4];
    /** 收盘刻度缓冲器 */
    private float[] closeTickBuffer = new float[4];

    public CandleRenderer(com.seltefen.futureslib.ui.a.e.a.d_2 candleDataProvider, com.seltefen.futureslib.ui.a.a.a_2 animator, j viewPortHandle) {
        super(candleDataProvider, animator, viewPortHandle);
    }

    /**
     * The buffers are reused for every entry, so each one is fully rewritten before it is
     * transformed and drawn.
     */
    @Override
    protected void a(Canvas canvas, com.seltefen.futureslib.ui.a.e.b.d_2 dataSet) {

        g trans = h.b(dataSet.l0());

        final float phaseY = b.b();

        // barSpace is taken off both sides of a unit-wide slot, so the body or tick width is 1 - 2
        // * barSpace in x units; for example, 0.1 gives 0.8.
        final float barSpace   = dataSet.w0();
        final boolean showCandleBar = dataSet.n0();

        // 计算可见范围
        f.a(h, dataSet);

        c.setStrokeWidth(dataSet.z());

        // 遍历可见范围内的数据
        for (int j = f.a; j <= f.c + f.a; j++) {
            // 获取数据
            CandleEntry e = dataSet.c(j);

            // Null entries are skipped, so gaps in the visible range draw nothing.
            if (e == null)

                continue;

            final float posX = e.g();// 在X轴上的位置，即蜡烛中轴线

            final float open = e.n();
            final float close = e.h();
            final float high = e.i();
            final float low = e.m();

            if (showCandleBar) {// 绘制蜡烛柱
                // 设置影线的端点
                shadowBuffer[0] = posX;
                shadowBuffer[2] = posX;
                shadowBuffer[4] = posX;
                shadowBuffer[6] = posX;

                // Each shadow stops at the body edge on its side. With open 10, close 8, high 11
                // and low 7, the segments run from 11 to 10 and from 7 to 8.
                if (open > close) {
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = open * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = close * phaseY;
                } else if (open < close) {
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = close * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = open * phaseY;
                } else {
                    // With open equal to close, both segments end at the same price, so index 7
                    // copies index 3.
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = open * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = shadowBuffer[3];
                }
                trans.b(shadowBuffer);// 将数组转变为屏幕坐标
                // 设置影线颜色，1122867 表示未设置颜色，此时使用数据集的颜色
                if (dataSet.y()) {
                    if (open > close)
                        c.setColor(dataSet.F0() == 1122867 ?
                                dataSet.e(j) : dataSet.F0());

                    else if (open < close)
                        c.setColor(dataSet.f0() == 1122867 ?
                                dataSet.e(j) : dataSet.f0());

                    else
                        c.setColor(dataSet.j() == 1122867 ?
                                dataSet.e(j) : dataSet.j());

                } else {
                    c.setColor(dataSet.U() == 1122867 ?
                            dataSet.e(j) : dataSet.U());
                }

                // The style has to be reset to STROKE here because the previous entry's body may
                // have left c filled through k0() or e().
                c.setStyle(Paint.Style.STROKE);
                canvas.drawLines(shadowBuffer, c);
                // 阴线和阳线指示体

                bodyBuffer[0] = posX - 0.5f + barSpace;
                bodyBuffer[1] = close * phaseY;
                bodyBuffer[2] = (posX + 0.5f - barSpace);
                bodyBuffer[3] = open * phaseY;// bodyBuffer 依次为左、收盘价、右、开盘价

                trans.b(bodyBuffer);// 将bodyBuffer转变为屏幕坐标
                // 画蜡烛实体
                if (open > close) {// 开盘价高于收盘价
                    // Falling bodies pass open as the rect's top and close as its bottom, the
                    // reverse of the rising case, so the larger price is always the first y
                    // argument.
                    if (dataSet.F0() == 1122867)
                        c.setColor(dataSet.e(j));

                    else
                        c.setColor(dataSet.F0());// 如果存在设置颜色，用设置好的颜色

                    // Falling bodies take their style from k0() and rising bodies from e(), so
                    // each direction can be filled or hollow independently.
                    c.setStyle(dataSet.k0());
                    canvas.drawRect(bodyBuffer[0], bodyBuffer[3], bodyBuffer[2], bodyBuffer[1], c);

                } else if (open < close) {
                    if (dataSet.f0() == 1122867)
                        c.setColor(dataSet.e(j));

                    else
                        c.setColor(dataSet.f0());

                    c.setStyle(dataSet.e());
                    canvas.drawRect(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[3], c);
                } else {
                    if (dataSet.j() == 1122867)
                        c.setColor(dataSet.e(j));

                    else
                        c.setColor(dataSet.j());

                    // An equal open and close draws one horizontal line across the body width at
                    // that price.
                    canvas.drawLine(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[3], c);
                }
            } else {// 不显示蜡烛柱时

                // Without candle bars, each entry becomes a vertical high-to-low line with a left
                // tick at open and a right tick at close.
                lowHighBuffer[0] = posX;
                lowHighBuffer[1] = high * phaseY;
                lowHighBuffer[2] = posX;
                lowHighBuffer[3] = low * phaseY;

                // For example, posX 5 and barSpace 0.1 put the open tick from 4.6 to 5 and the
                // close tick from 5.4 to 5.
                openTickBuffer[0] = (posX - 0.5f + barSpace);// 开盘刻度
                openTickBuffer[1] = open * phaseY;
                openTickBuffer[2] = posX;
                openTickBuffer[3] = openTickBuffer[1];

                closeTickBuffer[0] = posX + 0.5f - barSpace;
                closeTickBuffer[1] = close * phaseY;
                closeTickBuffer[2] = posX;
                closeTickBuffer[3] = closeTickBuffer[1];

                // trans 将影线，开盘标记，收盘标记都转化成屏幕坐标并存入对应数组中
                trans.b(lowHighBuffer);
                trans.b(openTickBuffer);
                trans.b(closeTickBuffer);

                // All three lines of an entry share one color, chosen by the same
                // open-versus-close rule and fallback used for candle bodies.
                chooseColor:
                {
                    int uniColor;//最终正确的颜色

                    if (open > close) {
                        if (dataSet.F0() == 1122867)
                            uniColor = dataSet.e(j);

                        else
                            uniColor = dataSet.F0();

                    } else if (open < close) {
                        if (dataSet.f0() == 1122867)
                            uniColor = dataSet.e(j);

                        else
                            uniColor = dataSet.f0();

                    } else {
                        if (dataSet.j() == 1122867)
                            uniColor = dataSet.e(j);

                        else
                            uniColor = dataSet.j();

                    }
                    c.setColor(uniColor);
                }

                canvas.drawLine(lowHighBuffer[0], lowHighBuffer[1], lowHighBuffer[2], lowHighBuffer[3], c);
                canvas.drawLine(openTickBuffer[0], openTickBuffer[1], openTickBuffer[2], openTickBuffer[3], c);
                canvas.drawLine(closeTickBuffer[0], closeTickBuffer[1], closeTickBuffer[2], closeTickBuffer[3], c);
            }
        }
    }

    /**
     * Data sets for which b(dataSet) is false are skipped before any label work.
     */
    @Override
    public void c(Canvas c) {
        List<com.seltefen.futureslib.ui.a.e.b.d_2> dataSets = h.getCandleData().c();

        for (int i = 0; i < dataSets.size(); i++) {
            com.seltefen.futureslib.ui.a.e.b.d_2 dataSet = dataSets.get(i);

            if (!b(dataSet))
                continue;

            a(dataSet);

            // h is cast to CombinedChartKline, so this method works only when the renderer belongs
            // to that chart type.
            KlineTransformer trans = ((CombinedChartKline) h).b(dataSet.l0());
            f.a(h, dataSet);

            float phaseX = b.a();
            float phaseY = b.b();

            // Both arrays hold an x, y pixel pair per entry, starting at the entry f.a; the min
            // array is read at the same indices as the max array.
            float maxHighlightPos[] = trans.a(dataSet,phaseX,phaseY,f.a,f.b);
            float minHighlightPos[] = trans.generateLowValues(dataSet,phaseX,phaseY,f.a,f.b);

            // offset is added to the low label's y so that the label sits below the low point.
            final float offset = com.seltefen.futureslib.ui.a.j.i.a(5f);

            KlineValueFormatter labelFormatter = (KlineValueFormatter) dataSet.o0();

            // labelOffset is obtained here and passed back to e_2.b after the labels are drawn,
            // once per data set.
            com.seltefen.futureslib.ui.a.j.e_2 labelOffset = com.seltefen.futureslib.ui.a.j.e_2.a(dataSet.q0());
            labelOffset.c = com.seltefen.futureslib.ui.a.j.i.a(labelOffset.c);
            labelOffset.d = com.seltefen.futureslib.ui.a.j.i.a(labelOffset.d);

            // Both candidates start at the first visible entry and its first pair, so this entry
            // is labelled if no later entry beats it.
            CandleEntry maxDataEntry = dataSet.c(f.a);// 将第一个数据赋值给最大值
            float maxHighlightPosX = maxHighlightPos[0];
            float maxHighlightPosY = maxHighlightPos[1];

            CandleEntry minDataEntry = dataSet.c(f.a);// 将第一个数据赋值给最小值
            float minHighlightPosX = minHighlightPos[0];
            float minHighlightPosY = minHighlightPos[1] + offset;

            for (int j = 0; j < maxHighlightPos.length; j += 2) {

                float xPosMax = maxHighlightPos[j];
                float yPosMax = maxHighlightPos[j + 1];

                float xPosMin = minHighlightPos[j];
                float yPosMin = minHighlightPos[j + 1];

                // Both pairs must pass: a failing x check with a_5.c ends the scan, and a failing
                // a_5.b or a_5.f check skips the entry, so a skipped entry can be neither the
                // maximum nor the minimum.
                if (!a_5.c(xPosMax))
                    break;

                if (!a_5.b(xPosMax) || !a_5.f(yPosMax))
                    continue;

                if (!a_5.c(xPosMin))
                    break;

                if (!a_5.b(xPosMin) || !a_5.f(yPosMin))
                    continue;

                // Pair j belongs to entry j / 2 + f.a; for example, j 6 with f.a 20 reads entry
                // 23.
                CandleEntry data = dataSet.c(j / 2 + f.a);// 每两个值对应一个数据

                // The comparisons are strict, so on a tie the earlier entry keeps the label; the
                // same holds for the low below.
                if (data.i() > maxDataEntry.i()) {
                    maxDataEntry = data;
                    maxHighlightPosX = xPosMax;
                    maxHighlightPosY = yPosMax;
                }

                if (data.m() < minDataEntry.m()) {
                    minDataEntry = data;
                    minHighlightPosX = xPosMin;
                    minHighlightPosY = yPosMin + offset;
                }
            }

            // 绘制最高价和最低价标签
            if (dataSet.c0()) {
                // Labels are drawn only when c0() is true, with the high in the kline_red resource
                // color and the low in kline_green.
                a(c, labelFormatter.getHighLabel(maxDataEntry), maxHighlightPosX, maxHighlightPosY, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.kline_red));
                a(c, labelFormatter.getLowLabel(minDataEntry), minHighlightPosX,minHighlightPosY, ContextCompat.getColor(BaseApplication.getAppContext(), R.color.kline_green));
            }

            com.seltefen.futureslib.ui.a.j.e_2.b(labelOffset);
        }
    }

    /**
     * The width is measured for text plus "--->", which is as long as "<---" plus text. When x
     * minus that width falls below a_5.y(), the label flips to point left and starts right of x.
     * For example, width 80 at x 50 with a_5.y() of 0 draws "<---text" at x 90. width / 2 is
     * integer division, so 81 gives 40.
     */
    @Override
    public void a(Canvas c, String text, float x, float y, int color) {
        e.setColor(color);
        String arrowText = text + "--->";
        int width = com.seltefen.futureslib.ui.a.j.i.c(e, arrowText);

        if (x - width < a_5.y()) {
            c.drawText("<---" + text, x + width / 2, y, e);
        } else {
            c.drawText(arrowText, x - width / 2, y, e);
        }
    }

    @Override
    public void a(Canvas c, com.seltefen.futureslib.ui.a.d.d_2[] indices) {
        CandleData candleData = h.getCandleData();

        for (com.seltefen.futureslib.ui.a.d.d_2 high : indices) {

            com.seltefen.futureslib.ui.a.e.b.d_2 set = (com.seltefen.futureslib.ui.a.e.b.d_2) candleData.a(high.c());

            if (set == null || !set.u0())
                continue;

            CandleEntry  e = set.a(high.g(), high.i());
            if (a(e, set)) {
                // The point passed to the transformer sits halfway between low and high after
                // phase scaling; for example, low 10 and high 20 give 15. Only its x (field c) is
                // used, for the vertical line.
                float low = e.m() * b.b();
                float high2 = e.i() * b.b();
                float y = (low + high2) / 2f;
                g trans = h.b(set.l0());
                final float xPos   = (float) trans.a(e.g(), y).c;
                d.setColor(set.g0());
                d.setStrokeWidth(set.X());

                final float yPos   = 1;
                final float max   = a_5.h();
                final float min   = a_5.e();

                // 绘制水平和垂直线
                c.drawLine(xPos, yPos, xPos, h.getHeight(), d);

                final float yhigh   = high.e();
                if ((yhigh >= 0
                        && yhigh <= min))
                    c.drawLine(0, yhigh, max, yhigh, d);
            }
        }
    }

}
