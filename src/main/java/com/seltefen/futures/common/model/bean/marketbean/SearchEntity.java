/*
 * Holds one instrument's search record as a plain mutable bean. The no-argument constructor gives
 * every field a default, and each field then has a matching getter and setter that read or replace
 * it directly. No method checks, parses or converts a value, so fields such as price_tick,
 * price_decs and margin stay as whatever text a caller stored. Only pre_volume is kept as a
 * number.
 */
package com.seltefen.futures.common.model.bean.marketbean;

public class SearchEntity {

    private String ins_class;
    private String ins_name;
    private String instrument_id;
    private String exchange_name;
    private String exchange_id;
    private String py;
    private String price_tick;
    private String price_decs;
    private String vm;
    private String sort_key;
    private String margin;
    private String underlying_symbol;
    /**
     * pre_volume is the only field that is not a String, so it defaults to 0 instead of an empty
     * string and its getter and setter use int.
     */
    private int pre_volume;
    private String leg1_symbol;
    private String leg2_symbol;
    private String product_id;
    private String ins_id;
    private String product_short_name;

    /**
     * Every String field starts as an empty string rather than null, so a caller can use each
     * getter's result on a fresh instance without a null check. pre_volume starts at 0.
     */
    public SearchEntity(){
        ins_class = "";
        ins_name = "";
        instrument_id = "";
        exchange_name = "";
        exchange_id = "";
        py = "";
        price_tick = "";
        price_decs = "";
        vm = "";
        sort_key = "";
        margin = "";
        underlying_symbol = "";
        pre_volume = 0;
        leg1_symbol = "";
        leg2_symbol = "";
        product_id = "";
        ins_id = "";
        product_short_name = "";
    }

    /**
     * Getters return the stored value as is; before any setter runs, this is the constructor's
     * empty string.
     */
    public String getExchange_id() {
        return exchange_id;
    }

    public String getExchange_name() {
        return exchange_name;
    }

    public String getIns_class() {
        return ins_class;
    }

    public String getIns_id() {
        return ins_id;
    }

    public String getIns_name() {
        return ins_name;
    }

    public String getInstrument_id() {
        return instrument_id;
    }

    public String getLeg1_symbol() {
        return leg1_symbol;
    }

    public String getLeg2_symbol() {
        return leg2_symbol;
    }

    public String getMargin() {
        return margin;
    }

    public int getPre_volume() {
        return pre_volume;
    }

    public String getPrice_decs() {
        return price_decs;
    }

    public String getPrice_tick() {
        return price_tick;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_short_name() {
        return product_short_name;
    }

    public String getPy() {
        return py;
    }

    public String getSort_key() {
        return sort_key;
    }

    public String getUnderlying_symbol() {
        return underlying_symbol;
    }

    public String getVm() {
        return vm;
    }

    /**
     * Setters store the argument without validation. Passing null here makes getExchange_id return
     * null afterwards, unlike a fresh instance, which returns an empty string.
     */
    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public void setExchange_name(String exchange_name) {
        this.exchange_name = exchange_name;
    }

    public void setIns_class(String ins_class) {
        this.ins_class = ins_class;
    }

    public void setIns_id(String ins_id) {
        this.ins_id = ins_id;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public void setInstrument_id(String instrument_id) {
        this.instrument_id = instrument_id;
    }

    public void setLeg1_symbol(String leg1_symbol) {
        this.leg1_symbol = leg1_symbol;
    }

    public void setLeg2_symbol(String leg2_symbol) {
        this.leg2_symbol = leg2_symbol;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    /**
     * Any int is stored, including negative values; nothing checks or clamps the range.
     */
    public void setPre_volume(int pre_volume) {
        this.pre_volume = pre_volume;
    }

    public void setPrice_decs(String price_decs) {
        this.price_decs = price_decs;
    }

    public void setPrice_tick(String price_tick) {
        this.price_tick = price_tick;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_short_name(String product_short_name) {
        this.product_short_name = product_short_name;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSort_key(String sort_key) {
        this.sort_key = sort_key;
    }

    public void setUnderlying_symbol(String underlying_symbol) {
        this.underlying_symbol = underlying_symbol;
    }

    /**
     * Like every other setter, this replaces the field outright with no trimming or format check.
     */
    public void setVm(String vm) {
        this.vm = vm;
    }

}
