/*
 * Groups one account's condition orders by order_id in a ConcurrentHashMap, which rejects null
 * keys and values. ConditionOrderBean keeps one of these per account.
 */
package com.seltefen.futures.common.model.bean.conditionbean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The condition orders of one account, keyed by order_id.
 */
public class ConditionUserEntity {

    private Map<String, ConditionOrderEntity> condition_orders = new ConcurrentHashMap<>();

    public Map<String, ConditionOrderEntity> getCondition_orders() {
        return condition_orders;
    }

    public void setCondition_orders(Map<String, ConditionOrderEntity> condition_orders) {
        this.condition_orders = condition_orders;
    }
}
