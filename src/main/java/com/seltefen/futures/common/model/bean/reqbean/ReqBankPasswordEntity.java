/*
 * Holds the fields of a bank-password change as five strings. Callers set them and pass the bean
 * to fastjson, which reads each getter, so getAccount_id becomes the key account_id.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqBankPasswordEntity {

    /**
     * A field left null is dropped from the JSON, because fastjson skips null values by default,
     * so an unset aid produces no aid key at all.
     */
    private String aid;
    private String account_id;
    private String currency_id;
    private String new_password;
    private String old_password;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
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
