// Stand-in for the popup library that the app bundles under a renamed package: told when a popup
// shows and when it goes away.
package com.seltefen.futureslib.ui.popup.callback;

public class PopupCallback extends DismissListener {

    public void onShow() {
    }
}
