// Stand-in for the popup library that the app bundles under a renamed package (ui.popup, also named
// ui.dialog): the builder that hands its settings to a popup view.
package com.seltefen.futureslib.ui.popup;

import android.content.Context;
import android.view.View;

import com.seltefen.futureslib.ui.popup.callback.DismissListener;
import com.seltefen.futureslib.ui.popup.core.BasePopupView;
import com.seltefen.futureslib.ui.popup.core.PopupInfo;

public class Popup {

    /**
     * The popup takes the builder's settings object, so settings made after asCustom still apply.
     * The view's own context, not the builder's, picks the activity it shows over. The several names
     * of one setting are the library's builders' spellings of it.
     */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView view) {
            view.popupInfo = info;
            return view;
        }

        public BasePopupView setContentView(BasePopupView view) { return asCustom(view); }
        public BasePopupView setCustomView(BasePopupView view) { return asCustom(view); }
        public BasePopupView setPopupView(BasePopupView view) { return asCustom(view); }
        public BasePopupView setView(BasePopupView view) { return asCustom(view); }
        public BasePopupView attach(BasePopupView view) { return asCustom(view); }
        public BasePopupView attachView(BasePopupView view) { return asCustom(view); }

        public Builder atView(View anchor) {
            info.atView = anchor;
            return this;
        }

        public Builder setAtView(View anchor) { return atView(anchor); }
        public Builder setAnchorView(View anchor) { return atView(anchor); }
        public Builder setAnchor(View anchor) { return atView(anchor); }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder setDismissOnBackPressed(boolean dismiss) { return dismissOnBackPressed(dismiss); }
        public Builder setCancelOnBack(boolean dismiss) { return dismissOnBackPressed(dismiss); }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) { return dismissOnTouchOutside(dismiss); }
        public Builder setTouchOutsideDismiss(boolean dismiss) { return dismissOnTouchOutside(dismiss); }
        public Builder setCanceledOnTouchOutside(boolean dismiss) { return dismissOnTouchOutside(dismiss); }
        public Builder setOutsideCancelable(boolean dismiss) { return dismissOnTouchOutside(dismiss); }
        public Builder setOutsideTouchable(boolean dismiss) { return dismissOnTouchOutside(dismiss); }

        /** As for a dialog: both the back key and a touch outside. */
        public Builder setCancelable(boolean cancelable) {
            return dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable);
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        public Builder hasShadowBackground(boolean shadow) { return hasShadowBg(shadow); }
        public Builder setHasShadow(boolean shadow) { return hasShadowBg(shadow); }
        public Builder setShadowBackground(boolean shadow) { return hasShadowBg(shadow); }
        public Builder setShadowEnabled(boolean shadow) { return hasShadowBg(shadow); }
        public Builder setDimBackground(boolean shadow) { return hasShadowBg(shadow); }
        public Builder setDimBehind(boolean shadow) { return hasShadowBg(shadow); }

        public Builder setRequestFocus(boolean focus) {
            info.requestFocus = focus;
            return this;
        }

        public Builder setFocusable(boolean focus) { return setRequestFocus(focus); }

        /** Whether touches around the content stay in the popup or reach the views below. */
        public Builder setTouchable(boolean touchable) {
            info.interceptTouch = touchable;
            info.consumeTouch = touchable;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            info.maxHeight = maxHeight;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            info.fullWidth = fullWidth;
            return this;
        }

        public Builder setPopupCallback(DismissListener callback) {
            info.callback = callback;
            return this;
        }

        public Builder setPopupListener(DismissListener callback) { return setPopupCallback(callback); }
        public Builder setDismissListener(DismissListener callback) { return setPopupCallback(callback); }

        // Looks and ways this stand-in does not have: it never drags, animates, draws over the system
        // bars, adds a title or close button of its own, focuses an input by itself, or dismisses a
        // popup on a pick; a dismissed popup can always be shown again. These settings change nothing.
        public Builder enableDrag(boolean enable) { return this; }
        public Builder setAnimated(boolean animated) { return this; }
        public Builder hasStatusBarShadow(boolean shadow) { return this; }
        public Builder setHasStatusBarShadow(boolean shadow) { return this; }
        public Builder setHasNavigationBarShadow(boolean shadow) { return this; }
        public Builder setFullScreen(boolean fullScreen) { return this; }
        public Builder setShowTitle(boolean show) { return this; }
        public Builder setShowClose(boolean show) { return this; }
        public Builder autoFocusEditText(boolean focus) { return this; }
        public Builder autoOpenSoftInput(boolean open) { return this; }
        public Builder autoDismiss(boolean dismiss) { return this; }
        public Builder setAutoDismiss(boolean dismiss) { return this; }
        public Builder destroyOnDismiss(boolean destroy) { return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { return this; }
    }

    public static class PopupBuilder extends Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
