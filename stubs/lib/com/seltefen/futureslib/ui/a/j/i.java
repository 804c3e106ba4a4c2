// Stand-in for the bundled, obfuscated chart library (com.seltefen.futureslib.ui.a.*): its Utils
// (dp conversion, text measuring, icon drawing).
package com.seltefen.futureslib.ui.a.j;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class i {

    /** dp to pixels. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height of the text's bounds. */
    public static int a(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    /** Width of the text. */
    public static int c(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /** Height of one line of text. */
    public static float a(Paint paint, Paint.FontMetrics fm) {
        paint.getFontMetrics(fm);
        return fm.descent - fm.ascent;
    }

    /** Room the font wants between two lines. */
    public static float b(Paint paint, Paint.FontMetrics fm) {
        paint.getFontMetrics(fm);
        return fm.ascent - fm.top + fm.bottom;
    }

    /** Draws the drawable centred on (x, y). */
    public static void a(Canvas canvas, Drawable d, int x, int y, int width, int height) {
        d.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        d.draw(canvas);
    }
}
