/*
 * Each method passes straight through to DisplayUtils or ScreenUtils, so popup placement uses the
 * same numbers as the rest of the UI.
 */
package com.seltefen.futureslib.ui.dialog.util;

import android.content.Context;

import com.seltefen.futureslib.ui.widget.util.ScreenUtils;
import com.seltefen.futureslib.util.DisplayUtils;

/** Bar sizes for the popups' placement; the same measures as ScreenUtils. */
public class BarUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * Pixels of the system status_bar_height dimension, or 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return ScreenUtils.getNavigationBarHeight();
    }

    /**
     * True when there is no permanent menu key; the screen is not measured.
     */
    public static boolean hasNavigationBar(Context context) {
        return ScreenUtils.hasNavigationBar(context);
    }
}
