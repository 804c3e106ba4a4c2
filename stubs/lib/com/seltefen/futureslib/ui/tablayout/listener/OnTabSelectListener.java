// Stand-in for the tab-layout library that the app bundles under a renamed package: told when a tab
// is tapped.
package com.seltefen.futureslib.ui.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
