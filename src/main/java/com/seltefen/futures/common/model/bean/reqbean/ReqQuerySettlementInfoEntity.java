package com.seltefen.futures.common.model.bean.reqbean;

/**
 * Request sent as JSON over the trade socket; fastjson takes the keys from the getters.
 */
public class ReqQuerySettlementInfoEntity {

    private String aid;
    private int trading_day;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getTrading_day() {
        return trading_day;
    }

    public void setTrading_day(int trading_day) {
        this.trading_day = trading_day;
    }
}
