// Stand-in for the popup library that the app bundles under a renamed package: a popup centred
// over the activity.
package com.seltefen.futureslib.ui.popup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        int width = popupInfo.fullWidth ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void l() {
        super.l();
        if (popupInfo.fullWidth) getPopupImplView().getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }
}
