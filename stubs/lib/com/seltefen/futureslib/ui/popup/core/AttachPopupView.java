// Stand-in for the popup library that the app bundles under a renamed package: a popup attached
// below its anchor view (popupInfo.atView), or above it when there is no room below.
package com.seltefen.futureslib.ui.popup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {

    protected int verticalOffset;
    protected boolean showAbove;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void l() {
        super.l();
        getPopupContentView().setBackground(getPopupBackground());
    }

    @Override
    public void show() {
        verticalOffset = popupInfo.offsetY;
        super.show();
    }

    /**
     * Only the anchor view and offsetY place the content here, while the library also takes a
     * horizontal offset and can place the popup at a touch point instead of an anchor.
     */
    @Override
    protected void doAttach() {
        View anchor = popupInfo.getAtView();
        View content = getPopupContentView();
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int left = at[0] - me[0];
        int top = at[1] - me[1];
        int height = content.getMeasuredHeight();
        int below = top + anchor.getHeight() + verticalOffset;
        showAbove = below + height > getHeight() && top - verticalOffset - height >= 0;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.leftMargin = Math.max(0, Math.min(left, getWidth() - content.getMeasuredWidth()));
        lp.topMargin = showAbove ? top - verticalOffset - height : below;
        content.setLayoutParams(lp);
    }
}
