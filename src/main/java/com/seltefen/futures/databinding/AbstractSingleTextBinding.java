package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

/**
 * The market popup's footer as MarketPopupAdapter sees it: TitleBinding's one text.
 * AddTextBindingImpl binds view_popup_market_footer.
 */
public abstract class AbstractSingleTextBinding extends TitleBinding {
    protected AbstractSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount, titleText, guideline);
    }
}
