/*
 * Holds one condition order as parsed from its JSON: its id, status, timestamps and time
 * condition, the triggers in condition_list, and the orders in order_list. It nests
 * ConditionEntity and COrderEntity objects. ConditionUserEntity collects these orders per account,
 * keyed by order_id.
 */
package com.seltefen.futures.common.model.bean.conditionbean;

import java.util.List;

/**
 * One condition order. status is live, suspend, cancel, discard or touched; times are epoch
 * seconds as text.
 */
public class ConditionOrderEntity {

    /**
     * ConditionUserEntity uses this same value as its map key. Changing it on a stored object does
     * not move that object in the map.
     */
    private String order_id;
    private String status;
    private String insert_date_time;
    private String touched_time;
    private String time_condition_type;
    /**
     * Both lists stay null until they are set, so callers must check for null before iterating
     * over them.
     */
    private List<ConditionEntity> condition_list;
    private List<COrderEntity> order_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getTouched_time() {
        return touched_time;
    }

    public void setTouched_time(String touched_time) {
        this.touched_time = touched_time;
    }

    public String getTime_condition_type() {
        return time_condition_type;
    }

    public void setTime_condition_type(String time_condition_type) {
        this.time_condition_type = time_condition_type;
    }

    public List<ConditionEntity> getCondition_list() {
        return condition_list;
    }

    public void setCondition_list(List<ConditionEntity> condition_list) {
        this.condition_list = condition_list;
    }

    public List<COrderEntity> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<COrderEntity> order_list) {
        this.order_list = order_list;
    }
}
