package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Chart setting changed: show the position lines.
 */
public class SwitchPositionEvent {

    private boolean position;

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }
}
