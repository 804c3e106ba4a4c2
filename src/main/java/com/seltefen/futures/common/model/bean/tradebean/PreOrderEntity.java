/*
 * Holds one order as plain text fields, named the same snake_case way as the sample above, with a
 * getter and a setter for each field and a toString that prints every field. Nothing is parsed or
 * checked. Numeric values such as volume, limit price and margin stay as strings, and any
 * conversion is left to the code that reads them. Every field starts non-null, so an instance
 * built with the no-argument constructor returns no null until a setter stores one.
 */
package com.seltefen.futures.common.model.bean.tradebean;

public class PreOrderEntity {

    /**
     * User_id : app_test
     * order_id : ORDER_KEY_SIMNOW_98323_12447
     * exchange_id : SHFE
     * instrument_id : cu1609
     * direction : Buy
     * offset : CloseToday
     * volume_orign : 4
     * price_type : Limit
     * limit_price : 100
     * time_condition : GFD
     * volume_condition : All
     * insert_date_time : 0
     * pre_margin: "822.0000"
     * max_order_volume: "1"
     */

    private String user_id = "";
    /**
     * Text fields default to the empty string rather than null, so concatenating or comparing an
     * unset field needs no null check.
     */
    private String order_id = "";
    private String exchange_id ="";
    private String instrument_id ="";
    private String direction = "" ;
    private String offset = "" ;
    /**
     * Order volume is stored as text, as "4" in the sample above, and its getter and setter keep
     * the same spelling of the name.
     */
    private String volume_orign = "" ;
    private String price_type = "" ;
    private String limit_price ="" ;
    private String time_condition ="" ;
    private String volume_condition ="" ;
    private String insert_date_time = "";
    /**
     * These two default to "--" rather than the empty string, so an unset value reads back as that
     * placeholder. Code that parses them as numbers, as with "822.0000" in the sample, must expect
     * "--" as well.
     */
    private String pre_margin ="--" ;
    private String max_order_volume = "--";

    public String getDirection() {
        return direction;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public String getInsert_date_time() {
        return insert_date_time;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public String getMax_order_volume() {
        return max_order_volume;
    }

    public String getOffset() {
        return offset;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPre_margin() {
        return pre_margin;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getTime_condition() {
        return time_condition;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVolume_condition() {
        return volume_condition;
    }

    public String getVolume_orign() {
        return volume_orign;
    }

    /**
     * Setters store the argument as given, with no trimming or validation, so passing null
     * replaces the non-null default.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public void setInsert_date_time(String insert_date_time) {
        this.insert_date_time = insert_date_time;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public void setMax_order_volume(String max_order_volume) {
        this.max_order_volume = max_order_volume;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPre_margin(String pre_margin) {
        this.pre_margin = pre_margin;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setTime_condition(String time_condition) {
        this.time_condition = time_condition;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVolume_condition(String volume_condition) {
        this.volume_condition = volume_condition;
    }

    public void setVolume_orign(String volume_orign) {
        this.volume_orign = volume_orign;
    }

    /**
     * No-argument constructor; all fields keep their declared defaults until the setters fill them
     * in.
     */
    public PreOrderEntity() {
    }

    @Override
    public String toString() {
        // Prints every field quoted, in declaration order, so a value never set shows up as
        // pre_margin='--' or user_id=''.
        return "PreOrderEntity{" +
                "user_id='" + user_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", exchange_id='" + exchange_id + '\'' +
                ", instrument_id='" + instrument_id + '\'' +
                ", direction='" + direction + '\'' +
                ", offset='" + offset + '\'' +
                ", volume_orign='" + volume_orign + '\'' +
                ", price_type='" + price_type + '\'' +
                ", limit_price='" + limit_price + '\'' +
                ", time_condition='" + time_condition + '\'' +
                ", volume_condition='" + volume_condition + '\'' +
                ", insert_date_time='" + insert_date_time + '\'' +
                ", pre_margin='" + pre_margin + '\'' +
                ", max_order_volume='" + max_order_volume + '\'' +
                '}';
    }
}
