/*
 * Holds one order's details as strings and gives orders a natural order based on insert_date_time
 * alone, so sorting a list of them puts the latest order first.
 */
package com.seltefen.futures.common.model.bean.tradebean;

import androidx.annotation.NonNull;

/**
 * One order, from trade.<user>.orders, keyed there by order_id. status is ALIVE or FINISHED.
 */
public class OrderEntity implements Comparable<OrderEntity> {

    private String order_id;
    private String exchange_id;
    private String instrument_id;
    private String direction;
    private String offset;
    private String volume_orign;
    private String volume_left;
    private String limit_price;
    private String status;
    /**
     * insert_date_time is the only field compareTo reads. Two orders with the same time compare as
     * 0 even if their order_id differs, so a sorted set would keep only one of them.
     */
    private String insert_date_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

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

    public String getVolume_orign() {
        return volume_orign;
    }

    public void setVolume_orign(String volume_orign) {
        this.volume_orign = volume_orign;
    }

    public String getVolume_left() {
        return volume_left;
    }

    public void setVolume_left(String volume_left) {
        this.volume_left = volume_left;
    }

    public String getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInsert_date_time() {
        return insert_date_time;
    }

    public void setInsert_date_time(String insert_date_time) {
        this.insert_date_time = insert_date_time;
    }

    /**
     * Newest first. insert_date_time is a numeric string (ns); other text throws
     * NumberFormatException.
     */
    @Override
    public int compareTo(@NonNull OrderEntity o) {
        // The arguments are swapped, o before this, which reverses the usual ascending order: with
        // this at 200 and o at 100, Long.compare(100, 200) returns -1, so this sorts first.
        // Long.compare avoids the overflow that subtracting two large values could hit. Equal
        // times give 0, so a stable sort such as Collections.sort keeps their relative order. A
        // null insert_date_time also throws NumberFormatException from Long.parseLong.
        return Long.compare(Long.parseLong(o.insert_date_time), Long.parseLong(insert_date_time));
    }
}
