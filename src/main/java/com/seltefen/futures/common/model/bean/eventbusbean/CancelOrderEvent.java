package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Setting changed: confirm before cancelling an order.
 */
public class CancelOrderEvent {

    private boolean cancelPopup;

    public boolean isCancelPopup() {
        return cancelPopup;
    }

    public void setCancelPopup(boolean cancelPopup) {
        this.cancelPopup = cancelPopup;
    }
}
