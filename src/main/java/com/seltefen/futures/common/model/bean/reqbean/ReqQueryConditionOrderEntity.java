package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqQueryConditionOrderEntity {

    private String aid;
    private String user_id;
    private int action_day;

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

    public int getAction_day() {
        return action_day;
    }

    public void setAction_day(int action_day) {
        this.action_day = action_day;
    }
}
