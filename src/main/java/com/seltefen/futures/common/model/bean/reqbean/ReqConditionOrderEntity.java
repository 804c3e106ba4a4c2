/*
 * Describes one order to place as plain fields copied straight to JSON. It carries no aid or
 * user_id, because those sit on the enclosing ReqInsertConditionOrderEntity.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * One order in the order_list of an insert_condition_order request.
 */
public class ReqConditionOrderEntity {

    private String exchange_id;
    private String instrument_id;
    private String direction;
    private String offset;
    private String volume_type;
    /**
     * volume is an int and defaults to 0, so an order built without setVolume is still written
     * with volume 0 rather than left out.
     */
    private int volume;
    private String price_type;
    /**
     * limit_price is written whatever price_type holds, and the bean does not check one against
     * the other, so 0.0 goes out when it is never set.
     */
    private double limit_price;

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getVolume_type() {
        return volume_type;
    }

    public void setVolume_type(String volume_type) {
        this.volume_type = volume_type;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public double getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(double limit_price) {
        this.limit_price = limit_price;
    }
}
