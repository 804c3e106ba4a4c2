// Stand-in for the popup library that the app bundles under a renamed package: a full-width popup
// that drops down from the bottom of its anchor view.
package com.seltefen.futureslib.ui.popup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.seltefen.futureslib.ui.popup.core.AttachPopupView;

public abstract class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void doAttach() {
        View anchor = popupInfo.getAtView();
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(me);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.topMargin = at[1] - me[1] + anchor.getHeight() + verticalOffset;
        getPopupContentView().setLayoutParams(lp);
    }
}
