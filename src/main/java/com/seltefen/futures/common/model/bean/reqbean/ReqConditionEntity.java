/*
 * Describes one trigger as plain fields, with no checks and no defaults beyond Java's own. The
 * caller fills in the fields it needs, and the bean is nested as one element of the parent
 * request's condition list when that request is written. No method reads another field, so the
 * setters can be called in any order.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * One trigger in the condition_list of an insert_condition_order request.
 */
public class ReqConditionEntity {

    private String exchange_id;
    private String instrument_id;
    private String contingent_type;
    private String price_relation;
    /**
     * The three price fields and contingent_time are primitives, so they always reach the JSON,
     * unlike null strings, which are left out. A caller that sets only contingent_price still
     * sends both range fields as 0.0 and contingent_time as 0.
     */
    private double contingent_price;
    private double contingent_price_range_left;
    private double contingent_price_range_right;
    /**
     * contingent_time is a long, so values past 2147483647 fit without the overflow an int would
     * have.
     */
    private long contingent_time;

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

    public String getContingent_type() {
        return contingent_type;
    }

    public void setContingent_type(String contingent_type) {
        this.contingent_type = contingent_type;
    }

    public String getPrice_relation() {
        return price_relation;
    }

    public void setPrice_relation(String price_relation) {
        this.price_relation = price_relation;
    }

    public double getContingent_price() {
        return contingent_price;
    }

    public void setContingent_price(double contingent_price) {
        this.contingent_price = contingent_price;
    }

    public double getContingent_price_range_left() {
        return contingent_price_range_left;
    }

    public void setContingent_price_range_left(double contingent_price_range_left) {
        this.contingent_price_range_left = contingent_price_range_left;
    }

    public double getContingent_price_range_right() {
        return contingent_price_range_right;
    }

    public void setContingent_price_range_right(double contingent_price_range_right) {
        this.contingent_price_range_right = contingent_price_range_right;
    }

    public long getContingent_time() {
        return contingent_time;
    }

    public void setContingent_time(long contingent_time) {
        this.contingent_time = contingent_time;
    }
}
