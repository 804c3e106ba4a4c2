/*
 * Gathers a whole condition order: the triggers in condition_list, the orders in order_list, and
 * settings that apply to both. fastjson writes the two arrays as JSON arrays and nests each
 * element's own getters, so the caller builds the element beans first and then sets them here.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqInsertConditionOrderEntity {

    private String aid;
    private String user_id;
    /**
     * A null array is left out of the JSON, and an empty one is written as []. The bean does not
     * require either list to have elements.
     */
    private ReqConditionEntity[] condition_list;
    private ReqConditionOrderEntity[] order_list;
    private String time_condition_type;
    private int gtd_date;
    /**
     * The getter isIs_cancel_ori_close_order maps to the key is_cancel_ori_close_order, because
     * fastjson strips the is prefix and lowercases the next letter. An unset flag goes out as
     * false.
     */
    private boolean is_cancel_ori_close_order;
    private String conditions_logic_oper;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ReqConditionEntity[] getCondition_list() {
        return condition_list;
    }

    public void setCondition_list(ReqConditionEntity[] condition_list) {
        this.condition_list = condition_list;
    }

    public ReqConditionOrderEntity[] getOrder_list() {
        return order_list;
    }

    public void setOrder_list(ReqConditionOrderEntity[] order_list) {
        this.order_list = order_list;
    }

    public String getTime_condition_type() {
        return time_condition_type;
    }

    public void setTime_condition_type(String time_condition_type) {
        this.time_condition_type = time_condition_type;
    }

    public int getGtd_date() {
        return gtd_date;
    }

    public void setGtd_date(int gtd_date) {
        this.gtd_date = gtd_date;
    }

    public boolean isIs_cancel_ori_close_order() {
        return is_cancel_ori_close_order;
    }

    public void setIs_cancel_ori_close_order(boolean is_cancel_ori_close_order) {
        this.is_cancel_ori_close_order = is_cancel_ori_close_order;
    }

    public String getConditions_logic_oper() {
        return conditions_logic_oper;
    }

    public void setConditions_logic_oper(String conditions_logic_oper) {
        this.conditions_logic_oper = conditions_logic_oper;
    }
}
