package com.seltefen.futures.trade.bean;

import com.seltefen.futureslib.ui.tablayout.listener.ITabEntity;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected states.
 */
public class TabEntity implements ITabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
