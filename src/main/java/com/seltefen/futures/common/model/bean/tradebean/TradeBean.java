package com.seltefen.futures.common.model.bean.tradebean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trade state of every logged-in account, keyed by account id (trade.<user> of rtn_data).
 */
public class TradeBean {

    private Map<String, UserEntity> users = new ConcurrentHashMap<>();

    public Map<String, UserEntity> getUsers() {
        return users;
    }
}
