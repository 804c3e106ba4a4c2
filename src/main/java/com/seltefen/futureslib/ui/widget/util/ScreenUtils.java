package com.seltefen.futureslib.ui.widget.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewConfiguration;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system's navigation bar height, 0 when the system defines none. */
    public static int getNavigationBarHeight() {
        return systemDimension("navigation_bar_height");
    }

    public static int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    /** A device without a hardware menu key shows the navigation bar on screen. */
    public static boolean hasNavigationBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static boolean isPointInRect(float x, float y, Rect rect) {
        return rect.contains((int) x, (int) y);
    }

    static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
