package com.seltefen.futures.common.model.bean.conditionbean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Condition orders per account, keyed by the account's row id (Account.getAccountRowId()).
 */
public class ConditionOrderBean {

    private Map<Integer, ConditionUserEntity> users = new ConcurrentHashMap<>();

    public Map<Integer, ConditionUserEntity> getUsers() {
        return users;
    }
}
