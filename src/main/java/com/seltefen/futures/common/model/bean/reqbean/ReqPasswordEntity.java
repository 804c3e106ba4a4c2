package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqPasswordEntity {

    private String aid;
    private String new_password;
    private String old_password;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }
}
