// Stand-in for the popup library that the app bundles under a renamed package: another name of
// its builder (Popup.Builder).
package com.seltefen.futureslib.ui.popup;

import android.content.Context;

public class PopupFactory {

    public static class Builder extends Popup.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
