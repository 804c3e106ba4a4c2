/*
 * Holds one instrument's quote as text fields. These are the last price, previous settlement and
 * close, settlement, open, highest, lowest and average, the upper and lower limits, volume and
 * open interest (current and previous), and five levels of bid and ask price and volume. The class
 * only stores values and does no arithmetic, so callers parse the strings themselves and must
 * handle null for any field not yet set. It implements Serializable, so a quote and its
 * OptionEntity subclass can be written with Java serialization.
 */
package com.seltefen.futures.common.model.bean.marketbean;

import java.io.Serializable;

/**
 * One instrument's quote, from quotes.<EXCHANGE.ins> of the market-data rtn_data. Values stay
 * as text (fastjson turns JSON numbers into strings).
 */
public class QuoteEntity implements Serializable {

    /**
     * The fixed version id keeps serialized quotes readable when fields are only added. Removing a
     * field or changing its type still breaks reading old data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Read by OptionEntity.equals through getInstrument_id.
     */
    private String instrument_id;
    /**
     * Text rather than a number, so "3456.0" and "3456" are unequal under String.equals. This
     * matters because OptionEntity.equals compares it.
     */
    private String last_price;
    /**
     * Compared by OptionEntity.equals, unlike settlement below.
     */
    private String pre_settlement;
    /**
     * Not part of OptionEntity.equals, so a change here alone does not make an option row compare
     * as different.
     */
    private String settlement;
    private String pre_close;
    private String open;
    private String highest;
    private String lowest;
    private String average;
    /**
     * upper_limit and lower_limit are stored as sent. Nothing here checks that the lower limit is
     * below the upper one.
     */
    private String upper_limit;
    private String lower_limit;
    /**
     * Counts held as text. A missing value stays null rather than becoming 0, so callers must
     * check before parsing.
     */
    private String volume;
    private String open_interest;
    private String pre_open_interest;
    /**
     * bid_price1 and ask_price1 are the only depth fields that OptionEntity.equals compares. The
     * level 1 volumes are not compared.
     */
    private String bid_price1;
    private String bid_volume1;
    private String ask_price1;
    private String ask_volume1;
    /**
     * Levels 2 to 5 follow the same order as level 1: bid price, bid volume, ask price, ask
     * volume. None of them count in OptionEntity.equals.
     */
    private String bid_price2;
    private String bid_volume2;
    private String ask_price2;
    private String ask_volume2;
    private String bid_price3;
    private String bid_volume3;
    private String ask_price3;
    private String ask_volume3;
    private String bid_price4;
    private String bid_volume4;
    private String ask_price4;
    private String ask_volume4;
    private String bid_price5;
    private String bid_volume5;
    private String ask_price5;
    private String ask_volume5;

    /**
     * OptionEntity.equals and hashCode read fields through getters like this one, so overriding a
     * getter in a subclass would change option equality.
     */
    public String getInstrument_id() {
        return instrument_id;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public String getLast_price() {
        return last_price;
    }

    /**
     * Stores the reference as given, with no trimming or number check.
     */
    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getPre_settlement() {
        return pre_settlement;
    }

    public void setPre_settlement(String pre_settlement) {
        this.pre_settlement = pre_settlement;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getPre_close() {
        return pre_close;
    }

    public void setPre_close(String pre_close) {
        this.pre_close = pre_close;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(String upper_limit) {
        this.upper_limit = upper_limit;
    }

    public String getLower_limit() {
        return lower_limit;
    }

    public void setLower_limit(String lower_limit) {
        this.lower_limit = lower_limit;
    }

    /**
     * Also read by OptionEntity.equals through this getter.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Also read by OptionEntity.equals through this getter.
     */
    public String getOpen_interest() {
        return open_interest;
    }

    public void setOpen_interest(String open_interest) {
        this.open_interest = open_interest;
    }

    public String getPre_open_interest() {
        return pre_open_interest;
    }

    public void setPre_open_interest(String pre_open_interest) {
        this.pre_open_interest = pre_open_interest;
    }

    public String getBid_price1() {
        return bid_price1;
    }

    public void setBid_price1(String bid_price1) {
        this.bid_price1 = bid_price1;
    }

    public String getBid_volume1() {
        return bid_volume1;
    }

    public void setBid_volume1(String bid_volume1) {
        this.bid_volume1 = bid_volume1;
    }

    public String getAsk_price1() {
        return ask_price1;
    }

    public void setAsk_price1(String ask_price1) {
        this.ask_price1 = ask_price1;
    }

    public String getAsk_volume1() {
        return ask_volume1;
    }

    public void setAsk_volume1(String ask_volume1) {
        this.ask_volume1 = ask_volume1;
    }

    public String getBid_price2() {
        return bid_price2;
    }

    public void setBid_price2(String bid_price2) {
        this.bid_price2 = bid_price2;
    }

    public String getBid_volume2() {
        return bid_volume2;
    }

    public void setBid_volume2(String bid_volume2) {
        this.bid_volume2 = bid_volume2;
    }

    public String getAsk_price2() {
        return ask_price2;
    }

    public void setAsk_price2(String ask_price2) {
        this.ask_price2 = ask_price2;
    }

    public String getAsk_volume2() {
        return ask_volume2;
    }

    public void setAsk_volume2(String ask_volume2) {
        this.ask_volume2 = ask_volume2;
    }

    public String getBid_price3() {
        return bid_price3;
    }

    public void setBid_price3(String bid_price3) {
        this.bid_price3 = bid_price3;
    }

    public String getBid_volume3() {
        return bid_volume3;
    }

    public void setBid_volume3(String bid_volume3) {
        this.bid_volume3 = bid_volume3;
    }

    public String getAsk_price3() {
        return ask_price3;
    }

    public void setAsk_price3(String ask_price3) {
        this.ask_price3 = ask_price3;
    }

    public String getAsk_volume3() {
        return ask_volume3;
    }

    public void setAsk_volume3(String ask_volume3) {
        this.ask_volume3 = ask_volume3;
    }

    public String getBid_price4() {
        return bid_price4;
    }

    public void setBid_price4(String bid_price4) {
        this.bid_price4 = bid_price4;
    }

    public String getBid_volume4() {
        return bid_volume4;
    }

    public void setBid_volume4(String bid_volume4) {
        this.bid_volume4 = bid_volume4;
    }

    public String getAsk_price4() {
        return ask_price4;
    }

    public void setAsk_price4(String ask_price4) {
        this.ask_price4 = ask_price4;
    }

    public String getAsk_volume4() {
        return ask_volume4;
    }

    public void setAsk_volume4(String ask_volume4) {
        this.ask_volume4 = ask_volume4;
    }

    public String getBid_price5() {
        return bid_price5;
    }

    public void setBid_price5(String bid_price5) {
        this.bid_price5 = bid_price5;
    }

    public String getBid_volume5() {
        return bid_volume5;
    }

    public void setBid_volume5(String bid_volume5) {
        this.bid_volume5 = bid_volume5;
    }

    public String getAsk_price5() {
        return ask_price5;
    }

    public void setAsk_price5(String ask_price5) {
        this.ask_price5 = ask_price5;
    }

    public String getAsk_volume5() {
        return ask_volume5;
    }

    /**
     * The last of the twenty depth fields. Every getter and setter in this class is a plain field
     * access with no other effects.
     */
    public void setAsk_volume5(String ask_volume5) {
        this.ask_volume5 = ask_volume5;
    }
}
