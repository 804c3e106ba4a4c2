// Stand-in for the toast library that the app bundles under a renamed package (ui.toast, also named
// ui.component): shows a message as a toast drawn by the registered style, on the main thread.
package com.seltefen.futureslib.ui.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.seltefen.futureslib.ui.toast.style.BaseToastStyle;

public class ModuleInitializer {

    private static Application application;
    private static BaseToastStyle style;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    public static void init(Application app) {
        application = app;
    }

    public static void register(BaseToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    /** A new message replaces the one still showing. */
    public static void show(CharSequence text) {
        Runnable show = () -> {
            if (current != null) current.cancel();
            current = new Toast(application);
            current.setView(style.createView(text));
            current.setDuration(Toast.LENGTH_SHORT);
            current.setGravity(gravity, xOffset, yOffset);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
