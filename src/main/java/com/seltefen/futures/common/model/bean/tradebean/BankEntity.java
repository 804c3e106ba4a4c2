package com.seltefen.futures.common.model.bean.tradebean;

/**
 * A bank the account can transfer with, from trade.<user>.banks.
 */
public class BankEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
