// Stand-in for the popup library that the app bundles under a renamed package: a popup that fills
// the activity's content.
package com.seltefen.futureslib.ui.popup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import com.seltefen.futureslib.ui.popup.core.CenterPopupView;

public abstract class FullScreenPopupView extends CenterPopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void l() {
        super.l();
        b();
    }

    /** Told whether the navigation bar shows; nothing here watches the bar, so only subclasses call it. */
    public void a(boolean navigationBarShown) {
        b(navigationBarShown);
    }

    /** Sizes the content for the bars; the plain popup has nothing to keep clear of. */
    protected void b(boolean navigationBarShown) {
    }

    protected void b() {
        b(false);
    }
}
