/*
 * Carries one fill's order id, exchange, instrument, direction, offset, volume, price and time,
 * all as strings as the trade patch gives them. DataManager.mergeMap builds each instance with
 * fastjson, which matches getters and setters to the JSON keys. A later diff therefore replaces
 * only the fields it names and leaves the rest of the fill as it was.
 */
package com.seltefen.futures.common.model.bean.tradebean;

/**
 * One fill, from trade.<user>.trades, keyed there by trade id.
 */
public class TradeEntity {

    private String order_id;
    private String exchange_id;
    private String instrument_id;
    private String direction;
    private String offset;
    private String volume;
    private String price;
    private String trade_date_time;

    /**
     * fastjson reads and writes the fill through these pairs, so each name must keep matching its
     * JSON key.
     */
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

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrade_date_time() {
        return trade_date_time;
    }

    public void setTrade_date_time(String trade_date_time) {
        this.trade_date_time = trade_date_time;
    }
}
