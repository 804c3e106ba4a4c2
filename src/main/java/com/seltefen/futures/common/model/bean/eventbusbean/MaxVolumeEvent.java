package com.seltefen.futures.common.model.bean.eventbusbean;

/**
 * The max order volume of an account has been updated.
 */
public class MaxVolumeEvent {

    private String broker;
    private String accountId;

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
