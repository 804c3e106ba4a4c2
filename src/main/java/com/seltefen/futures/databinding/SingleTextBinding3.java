package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of the option instrument row binding (item_popup_view_option_instrument), a single title
 * text like TitleBinding2.
 */
public abstract class SingleTextBinding3 extends TitleBinding2 {
    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount, titleText);
    }
}
