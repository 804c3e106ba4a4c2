// Stand-in for the popup library that the app bundles under a renamed package: another name of
// its builder (Popup.Builder).
package com.seltefen.futureslib.ui.popup;

import android.content.Context;

public class AlertDialogBuilder {

    public static class PopupBuilder extends Popup.Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
