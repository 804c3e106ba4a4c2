/*
 * Shows toasts at the top of the screen through ModuleInitializer, but only while the app is in
 * the foreground, and supplies ToastStyle with fixed text size, colors, padding and corner radius.
 */
package com.seltefen.futures.c.util;

import android.content.Context;
import android.view.Gravity;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futureslib.ui.toast.ModuleInitializer;
import com.seltefen.futureslib.ui.toast.style.BaseToastStyle;

public class ToastUtils {

    public static void showToast(String messageContent) {
        if (!BaseApplication.isInBackground()) {
            // Top gravity with no offset is applied on every call, right before the toast is
            // shown.
            ModuleInitializer.setGravity(Gravity.TOP, 0, 0);
            ModuleInitializer.show(messageContent);
        }
    }

    public static class ToastStyle extends BaseToastStyle {
        public ToastStyle(Context context) {
            super(context);
        }

        @Override
        public float getTextSize() {
            return sp2px(14);
        }

        @Override
        public int getBackgroundColor() {
            // ARGB semi-transparent black, alpha 0xB3 or about 70%, behind the opaque white text.
            return 0xB3000000;
        }

        @Override
        public int getTextColor() {
            return 0xFFFFFFFF;
        }

        @Override
        public int getPaddingBottom() {
            return dp2px(15);
        }

        @Override
        public int getCornerRadius() {
            return dp2px(6);
        }

        @Override
        public int getPaddingTop() {
            return dp2px(15);
        }

        @Override
        public int getPaddingEnd() {
            // Horizontal padding of dp2px(42) on each side, wider than the dp2px(15) used on top
            // and bottom.
            return dp2px(42);
        }

        @Override
        public int getPaddingStart() {
            return dp2px(42);
        }
    }

}
