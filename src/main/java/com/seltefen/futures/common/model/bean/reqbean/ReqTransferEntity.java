/*
 * Holds one bank transfer as six strings and a float amount, and carries both the futures password
 * and the bank password. fastjson turns each getter into a key, so getFuture_account yields
 * future_account.
 */
package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqTransferEntity {

    private String aid;
    private String future_account;
    private String future_password;
    private String bank_id;
    private String bank_password;
    private String currency;
    /**
     * amount is a float, so it is always written, as 0.0 when never set. It holds only what a
     * float can represent, about seven significant digits, so 1234567.89 is stored as 1234567.875.
     */
    private float amount;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getFuture_account() {
        return future_account;
    }

    public void setFuture_account(String future_account) {
        this.future_account = future_account;
    }

    public String getFuture_password() {
        return future_password;
    }

    public void setFuture_password(String future_password) {
        this.future_password = future_password;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_password() {
        return bank_password;
    }

    public void setBank_password(String bank_password) {
        this.bank_password = bank_password;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
