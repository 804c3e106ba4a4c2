package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over both sockets; fastjson takes the keys from the getters.
 */
public class ReqPeekMessageEntity {

    private String aid;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
