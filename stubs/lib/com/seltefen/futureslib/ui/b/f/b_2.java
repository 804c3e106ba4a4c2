// Stand-in for the popup library that the app bundles under obfuscated names: its bar sizes, the
// same measures as ScreenUtils.
package com.seltefen.futureslib.ui.b.f;

import android.content.Context;

import com.seltefen.futureslib.ui.widget.util.ScreenUtils;

public class b_2 {

    public static int a() {
        return ScreenUtils.getNavigationBarHeight();
    }

    public static int b() {
        return ScreenUtils.getStatusBarHeight();
    }

    public static boolean c(Context context) {
        return ScreenUtils.hasNavigationBar(context);
    }
}
