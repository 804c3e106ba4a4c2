package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Chart setting changed: show the order lines.
 */
public class SwitchOrderEvent {

    private boolean order;

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }
}
