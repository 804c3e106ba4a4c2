// Stand-in for the list-adapter library that the app bundles under a renamed package: the pick
// from a list.
package com.seltefen.futureslib.ui.base.listener;

public interface OnItemSelectListener {

    void onSelect(int position, String text);
}
