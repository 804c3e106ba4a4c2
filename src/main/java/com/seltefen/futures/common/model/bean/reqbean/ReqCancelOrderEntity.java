package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqCancelOrderEntity {

    private String aid;
    private String user_id;
    private String order_id;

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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
