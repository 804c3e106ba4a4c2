// Stand-in for the popup library that the app bundles under a renamed package: told when a popup
// goes away.
package com.seltefen.futureslib.ui.popup.callback;

public class DismissListener {

    public void onDismiss() {
    }
}
