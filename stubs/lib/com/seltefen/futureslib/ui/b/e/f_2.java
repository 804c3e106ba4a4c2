// Stand-in for the popup library that the app bundles under obfuscated names: the pick from a list
// popup.
package com.seltefen.futureslib.ui.b.e;

public interface f_2 {

    void a(int position, String text);
}
