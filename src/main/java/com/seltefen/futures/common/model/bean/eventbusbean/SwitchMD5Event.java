package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Setting changed: the MD5 switch shown on the trade page.
 */
public class SwitchMD5Event {

    private boolean md5;

    public boolean isMD5() {
        return md5;
    }

    public void setMD5(boolean md5) {
        this.md5 = md5;
    }
}
