// Stand-in for the popup library that the app bundles under a renamed package: the pick from a list
// popup, the same callback as the obfuscated f_2 under its plain name.
package com.seltefen.futureslib.ui.popup.callback;

import com.seltefen.futureslib.ui.b.e.f_2;

public interface OnItemSelectListener extends f_2 {

    void onItemSelected(int position, String text);

    @Override
    default void a(int position, String text) {
        onItemSelected(position, text);
    }
}
