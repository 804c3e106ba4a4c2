/*
 * A plain mutable holder for account totals. The balance and floating profit are kept as strings,
 * so no arithmetic or rounding happens here, and there are two integer counts. Fields that have
 * not been set read as null and 0, and no check relates availableNumber to totalNumber.
 */
package com.seltefen.futures.me.model.bean;

public class CtpAccountInfo {
    private String totalBalance;
    private String totalFloatProfit;
    private int totalNumber;
    private int availableNumber;

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalFloatProfit() {
        return totalFloatProfit;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getAvailableNumber() {
        return availableNumber;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalFloatProfit(String totalFloatProfit) {
        this.totalFloatProfit = totalFloatProfit;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setAvailableNumber(int availableNumber) {
        this.availableNumber = availableNumber;
    }
}
