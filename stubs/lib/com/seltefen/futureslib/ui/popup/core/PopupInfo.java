// Stand-in for the popup library that the app bundles under a renamed package: the settings a
// builder gives a popup.
package com.seltefen.futureslib.ui.popup.core;

import android.view.View;

import com.seltefen.futureslib.ui.popup.callback.DismissListener;

public class PopupInfo {
    public View atView;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** Take the focus on show, and with it the back key. */
    public boolean requestFocus = true;
    /** Touches around the content stay in the popup; one setting read under both names. */
    public boolean interceptTouch = true;
    public boolean consumeTouch = true;
    public boolean isCenterHorizontal;
    public boolean fullWidth;
    public int maxHeight;
    public int offsetY;
    public DismissListener callback;

    public View getAtView() {
        return atView;
    }
}
