package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Setting changed: confirm before inserting an order.
 */
public class InsertOrderEvent {

    private boolean insertPopup;

    public boolean isInsertPopup() {
        return insertPopup;
    }

    public void setInsertPopup(boolean insertPopup) {
        this.insertPopup = insertPopup;
    }
}
