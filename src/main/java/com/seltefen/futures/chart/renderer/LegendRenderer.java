/*
 * Draws a chart legend's entries on a Canvas, each entry being an optional form and an optional
 * label. a(Canvas) first styles the text object b from the legend and works out the line metrics.
 * It then picks an x origin from the alignment, orientation and direction settings, and walks the
 * entries either in rows (HORIZONTAL) or down a column (VERTICAL). The horizontal layout reads
 * line sizes, label sizes and break points already stored on the legend, so these must be filled
 * before drawing. An entry with a null label is a stacked form that shares its place with the next
 * labelled entry.
 */
package com.seltefen.futures.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.seltefen.futures.chart.ui.mpchart.component.Legend;
import com.seltefen.futureslib.ui.charting.components.e_2;
import com.seltefen.futureslib.ui.charting.components.f_2;

import java.util.List;

public class LegendRenderer extends com.seltefen.futureslib.ui.a.i.i {

    /**
     * Typed reference to the constructor's legend; every layout setting used while drawing is read
     * from it.
     */
    private Legend legend;

    public LegendRenderer(com.seltefen.futureslib.ui.a.j.j viewPortHandler, Legend legend) {
        super(viewPortHandler, legend);

        this.legend = legend;
    }

    @Override
    public void a(Canvas c) {

        // Nothing is drawn while legend.f() returns false.
        if (!this.legend.f())
            return;


        Typeface tf = this.legend.c();

        // The typeface is only replaced when one is set, so a null keeps whatever typeface b
        // already has.
        if (tf != null) {
            b.setTypeface(tf);
        }

        b.setTextSize(this.legend.b());
        b.setColor(this.legend.a());

        final float lineHeight = com.seltefen.futureslib.ui.a.j.i.a(b, f);
        // lineSpacing adds the converted legend.x() to i.b(b, f). Each new row or line step moves
        // down by lineHeight + lineSpacing.
        final float lineSpacing = com.seltefen.futureslib.ui.a.j.i.a(this.legend.x())
                + com.seltefen.futureslib.ui.a.j.i.b(b, f);

        // Estimate how much of the labels we will draw so we can calculate the offset to vertically
        // center them on the symbols.
        final float textDrawingOffset = (lineHeight - com.seltefen.futureslib.ui.a.j.i.a(b, "ABC") / 2.f);

        // Entries are drawn in array order. The horizontal layout indexes the legend's stored
        // lists with the same index j.
        final f_2[] entries = this.legend.k();

        final float formToTextSpace = com.seltefen.futureslib.ui.a.j.i.a(this.legend.q());
        final float xEntrySpace = com.seltefen.futureslib.ui.a.j.i.a(this.legend.w());
        final e_2.e_3 orientation = this.legend.t();
        final e_2.d_2 horizontalAlignment = this.legend.r();
        final e_2.f_2 verticalAlignment = this.legend.v();
        final e_2.b_2 direction = this.legend.j();
        final float defaultFormSize = com.seltefen.futureslib.ui.a.j.i.a(this.legend.p());
        final float stackSpace = com.seltefen.futureslib.ui.a.j.i.a(this.legend.u());

        // originPosX anchors every row or line. It stays 0 if horizontalAlignment matches no case.
        float originPosX = 0.f;

        final float legendOffsetX = this.legend.d();
        final float legendOffsetY = this.legend.e();

        switch (horizontalAlignment) {
            case LEFT:

                // For LEFT, vertical legends start at the offset itself, and horizontal ones start
                // at a_5.g() plus the offset.
                if (orientation == e_2.e_3.VERTICAL) {
                    originPosX = legendOffsetX;
                } else {
                    originPosX = a_5.g() + legendOffsetX;
                }

                // Right-to-left layout places entries leftward from the anchor, so the anchor
                // first moves right by legend.V.
                if (direction == e_2.b_2.RIGHT_TO_LEFT) {
                    originPosX += this.legend.V;
                }

                break;

            case RIGHT:

                if (orientation == e_2.e_3.VERTICAL) {
                    originPosX = a_5.l() - legendOffsetX;
                } else {
                    originPosX = a_5.h() - legendOffsetX;
                }

                // RIGHT mirrors LEFT: left-to-right layout pulls the anchor back by legend.V so
                // entries run rightward up to it.
                if (direction == e_2.b_2.LEFT_TO_RIGHT) {
                    originPosX -= this.legend.V;
                }

                break;

            case CENTER:

                // For CENTER, vertical uses half of a_5.l(), and horizontal uses a_5.g() plus half
                // of a_5.j(); both then shift by the offset in the drawing direction.
                if (orientation == e_2.e_3.VERTICAL) {
                    originPosX = a_5.l() / 2.f;
                } else {
                    originPosX = a_5.g() + a_5.j() / 2.f;
                }

                originPosX += (direction == e_2.b_2.LEFT_TO_RIGHT ? +legendOffsetX : -legendOffsetX);

                // Vertical centring also shifts by half of legend.V. For example, left-to-right
                // with V = 100 and offset 5 adds +5 and then -50 + 5, a net -40 from the centre.
                if (orientation == e_2.e_3.VERTICAL)
                    originPosX += (direction == e_2.b_2.LEFT_TO_RIGHT ?
                            -this.legend.V / 2.0 + legendOffsetX :
                            this.legend.V / 2.0 - legendOffsetX);

                break;
        }

        int count = entries.length;

        switch (orientation) {

            case HORIZONTAL: {

                // These lists are not recomputed here. Label sizes and break points are looked up
                // by entry index j, and row widths by lineIndex.
                List<com.seltefen.futureslib.ui.a.j.b_2> calculatedLineSizes = this.legend.i();
                List<com.seltefen.futureslib.ui.a.j.b_2> calculatedLabelSizes = this.legend.h();
                List<Boolean> calculatedLabelBreakPoints = this.legend.g();

                float posX = originPosX;
                float posY = 0.f;

                // posY is the top of the first row: the offset below 0 for TOP, a_5.k() minus the
                // offset and legend.W for BOTTOM, or half of a_5.k() minus legend.W, plus the
                // offset, for CENTER.
                switch (verticalAlignment) {

                    case TOP:
                        posY = 0.f + legendOffsetY;
                        break;

                    case BOTTOM:
                        posY = a_5.k() - legendOffsetY - this.legend.W;
                        break;

                    case CENTER:
                        posY = (a_5.k() - this.legend.W) / 2f + legendOffsetY;
                        break;

                }

                int lineIndex = 0;

                for (int j = 0; j < count; j++) {

                    f_2 e = entries[j];

                    boolean drawingForm = e.b != e_2.c_2.NONE;
                    // A NaN size on the entry falls back to the legend's default form size.
                    float formSize = Float.isNaN(e.c) ? defaultFormSize : com.seltefen.futureslib.ui.a.j.i.a(e.c);

                    // A stored break point starts a new row at the origin. The size check keeps a
                    // shorter break list from being read past its end.
                    if (j < calculatedLabelBreakPoints.size() && calculatedLabelBreakPoints.get(j)) {
                        posX = originPosX;
                        posY += lineHeight + lineSpacing;
                    }

                    // At the start of each centred row, posX shifts by half that row's width. For
                    // example, origin 200 with width 120 gives 140 when drawing left-to-right, or
                    // 260 when drawing right-to-left.
                    if (posX == originPosX && horizontalAlignment == e_2.d_2.CENTER && lineIndex < calculatedLineSizes.size()) {
                        posX += (direction == e_2.b_2.RIGHT_TO_LEFT
                                ? calculatedLineSizes.get(lineIndex).c
                                : -calculatedLineSizes.get(lineIndex).c) / 2f;
                        lineIndex++;
                    }

                    boolean isStacked = e.a == null; // grouped forms have null labels

                    // Right-to-left steps back before drawing and left-to-right steps forward
                    // after, so posX always ends on the far side of the form.
                    if (drawingForm) {
                        if (direction == e_2.b_2.RIGHT_TO_LEFT)
                            posX -= formSize;
                        a(c, posX, posY + textDrawingOffset, e, this.legend);
                        if (direction == e_2.b_2.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    if (!isStacked) {

                        if (drawingForm)
                            posX += direction == e_2.b_2.RIGHT_TO_LEFT ? -formToTextSpace : formToTextSpace;

                        if (direction == e_2.b_2.RIGHT_TO_LEFT)
                            posX -= calculatedLabelSizes.get(j).c;

                        // The label baseline is one lineHeight below the row top, while the form
                        // is drawn at textDrawingOffset, which lines the two up.
                        drawLabel(c, posX, posY + lineHeight, e.a, e.f);

                        if (direction == e_2.b_2.LEFT_TO_RIGHT)
                            posX += calculatedLabelSizes.get(j).c;

                        posX += direction == e_2.b_2.RIGHT_TO_LEFT ? -xEntrySpace : xEntrySpace;

                        // move to the next line if the next label does not fit
                        if (j != entries.length - 1) {
                            // If the next label would pass a_5.j() and the next entry has no
                            // stored break point, a new row starts here; that check stops the same
                            // break from being applied twice.
                            float labelSize = calculatedLabelSizes.get(j + 1).c;
                            if (posX + labelSize > a_5.j()
                                    && !(j + 1 < calculatedLabelBreakPoints.size() && calculatedLabelBreakPoints.get(j + 1))) {
                                posX = originPosX;
                                posY = posY + lineHeight + lineSpacing;
                            }
                        }
                    } else {
                        // A stacked form only adds stackSpace, so the next entry continues on the
                        // same row.
                        posX += direction == e_2.b_2.RIGHT_TO_LEFT ? -stackSpace : stackSpace;
                    }
                }

                break;
            }

            case VERTICAL: {

                // contains the stacked legend size in pixels
                float stack = 0.f;
                // wasStacked becomes true at the first entry without a label and is not reset
                // inside the loop.
                boolean wasStacked = false;
                float posY = 0.f;

                // When the legend is centred horizontally, TOP starts at 0 and BOTTOM at a_5.k();
                // otherwise they start at a_5.i() and a_5.e(). Each is adjusted by the offset, and
                // BOTTOM also by legend.W.
                switch (verticalAlignment) {

                    case TOP:
                        posY = (horizontalAlignment == e_2.d_2.CENTER
                                ? 0.f
                                : a_5.i())
                                + legendOffsetY;
                        break;

                    case BOTTOM:
                        posY = (horizontalAlignment == e_2.d_2.CENTER
                                ? a_5.k()
                                : a_5.e())
                                - (this.legend.W + legendOffsetY);
                        break;

                    case CENTER:
                        posY = (a_5.k() / 2f) - this.legend.W / 2f + this.legend.e();

                        break;
                }

                // y is the running row top, and posY keeps the starting value.
                float y = posY;

                for (int j = 0; j < count; j++) {

                    f_2 e = entries[j];
                    boolean drawingForm = e.b != e_2.c_2.NONE;
                    float formSize = Float.isNaN(e.c) ? defaultFormSize : com.seltefen.futureslib.ui.a.j.i.a(e.c);

                    // Every entry restarts at the origin. stack holds the width built up by
                    // preceding unlabelled entries, so their forms sit side by side.
                    float posX = originPosX;


                    if (drawingForm) {

                        // For example, left-to-right with origin 50, stack 16 and formSize 8 draws
                        // the form at 66 and leaves posX at 74.
                        if (direction == e_2.b_2.LEFT_TO_RIGHT)
                            posX += stack;
                        else
                            posX -= formSize - stack;
                        a(c, posX, y + textDrawingOffset, e, this.legend);

                        if (direction == e_2.b_2.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    if (e.a != null) {

                        // A form without earlier stacking gets the form-to-text gap; after
                        // stacking, the label goes back to the origin.
                        if (drawingForm && !wasStacked)
                            posX += direction == e_2.b_2.LEFT_TO_RIGHT ? formToTextSpace : -formToTextSpace;
                        else if (wasStacked)
                            posX = originPosX;

                        // For right-to-left the label is measured here with i.c rather than taken
                        // from the legend's stored sizes.
                        if (direction == e_2.b_2.RIGHT_TO_LEFT)
                            posX -= com.seltefen.futureslib.ui.a.j.i.c(b, e.a);

                        if (!wasStacked) {
                            drawLabel(c, posX, y + lineHeight, e.a, e.f);
                        } else {
                            // In the stacked case y first drops one line, so the label sits below
                            // the row that holds the stacked forms.
                            y += lineHeight + lineSpacing;
                            drawLabel(c, posX, y + lineHeight, e.a, e.f);
                        }

                        // Only labelled entries advance y and clear stack. Unlabelled entries
                        // leave y alone, so their forms share a row with the next entry.
                        y += lineHeight + lineSpacing;

                        stack = 0.f;

                    } else {

                        stack += formSize + stackSpace;

                        wasStacked = true;

                    }
                }
                break;
            }
        }
    }

    private void drawLabel(Canvas c, float x, float y, String text, int color) {
        // The colour change stays on b after the call, so every label is drawn in its own entry
        // colour.
        b.setColor(color);
        a(c, x, y, text);
    }

}
