package com.seltefen.futures.setting.bean;

/**
 * One entry of the main screen's side menu: its icon and text.
 */
public class NavigationRightEntity {
    private String content;
    private int icon;

    public String getContent() {
        return content;
    }

    public int getIcon() {
        return icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
