package com.seltefen.futures.common.model.bean.marketbean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The merged market-data snapshot: ins_list echoes the last subscription, quotes are keyed by
 * "EXCHANGE.ins", klines by symbol and then duration in ns.
 */
public class RtnDataEntity {

    private String ins_list;
    private Map<String, QuoteEntity> quotes = new ConcurrentHashMap<>();
    private Map<String, Map<String, KlineEntity>> klines = new ConcurrentHashMap<>();

    public String getIns_list() {
        return ins_list;
    }

    public void setIns_list(String ins_list) {
        this.ins_list = ins_list;
    }

    public Map<String, QuoteEntity> getQuotes() {
        return quotes;
    }

    public void setQuotes(Map<String, QuoteEntity> quotes) {
        this.quotes = quotes;
    }

    public Map<String, Map<String, KlineEntity>> getKlines() {
        return klines;
    }

    public void setKlines(Map<String, Map<String, KlineEntity>> klines) {
        this.klines = klines;
    }
}
