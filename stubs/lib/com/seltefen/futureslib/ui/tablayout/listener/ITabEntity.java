// Stand-in for the tab-layout library that the app bundles under a renamed package: one tab's title
// and icons.
package com.seltefen.futureslib.ui.tablayout.listener;

public interface ITabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
