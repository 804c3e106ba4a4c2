/*
 * A plain mutable holder for a title and an add-mode flag, which read as null and false until they
 * are set.
 */
package com.seltefen.futures.me.model.bean;

public class AddAccount {
    private boolean isAddMode;
    private String title;

    public String getTitle() {
        return title;
    }

    public boolean isAddMode() {
        return isAddMode;
    }

    public void setAddMode(boolean addMode) {
        isAddMode = addMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
