package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * Setting changed: the price type used to reverse a position.
 */
public class ReversePriceEvent {

    private String reversePrice;

    public String getReversePrice() {
        return reversePrice;
    }

    public void setReversePrice(String reversePrice) {
        this.reversePrice = reversePrice;
    }
}
