package com.seltefen.futures.common.model.bean.jsonbean;

/**
 * A real account as backed up to OSS: broker name and account id only.
 */
public class AccountJson {

    private String accountId;
    private String brokerName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }
}
