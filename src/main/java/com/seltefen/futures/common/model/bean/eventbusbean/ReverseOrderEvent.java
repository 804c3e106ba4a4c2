package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Setting changed: confirm before reversing a position.
 */
public class ReverseOrderEvent {

    private boolean reversePopup;

    public boolean isReversePopup() {
        return reversePopup;
    }

    public void setReversePopup(boolean reversePopup) {
        this.reversePopup = reversePopup;
    }
}
