/*
 * Holds one settings row's text and a jump flag through plain getters and setters with no checks;
 * content stays null until it is set.
 */
package com.seltefen.futures.setting.bean;

public class SettingEntity {
    private String content;
    boolean jump;

    public String getContent() {
        return content;
    }

    public boolean isJump() {
        return jump;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }
}
