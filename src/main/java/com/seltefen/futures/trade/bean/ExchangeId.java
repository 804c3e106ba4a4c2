/*
 * Lists exchange codes, each paired with a display string that toString returns; the _ZN constants
 * carry Chinese exchange names instead of codes. Both validators compare their argument to
 * toString of chosen constants. A valid input is therefore the stored code string, such as "SHFE".
 */
package com.seltefen.futures.trade.bean;

import androidx.annotation.NonNull;

//交易所代码
public enum ExchangeId {
    SHFE("SHFE"), SHFE_ZN("上海期货交易所"),
    DCE("DCE"), DCE_ZN("大连商品交易所"),
    CZCE("CZCE"), CZCE_ZN("郑州商品交易所"),
    CFFEX("CFFEX"), CFFEX_ZN("中国金融期货交易所"),
    INE("INE"), INE_ZN("上海国际能源交易中心"),
    KQ("KQ"), KQ_ZN("快期"),
    SSWE("SSWE"), SSWE_ZN("上期标准仓单交易平台"),
    SSE("SSE"),
    SZSE("SZSE"),
    EXCHANGE_ID_LOCAL("CL123456");

    private final String mExchangeId;

    ExchangeId(String id) {
        this.mExchangeId = id;
    }

    /**
     * Conditional orders accept only the five futures exchanges SHFE, DCE, CZCE, CFFEX and INE.
     */
    public static boolean isConditionExchangeIdValid(String var) {
        return SHFE.toString().equals(var) || DCE.toString().equals(var) || CZCE.toString().equals(var)
                || CFFEX.toString().equals(var) || INE.toString().equals(var) ;
    }

    /**
     * Plain orders also accept SSE and SZSE. KQ, SSWE, every _ZN name and EXCHANGE_ID_LOCAL are
     * rejected by both validators.
     */
    public static boolean isOrderExchangeIdValid(String var) {
        return SHFE.toString().equals(var) || DCE.toString().equals(var) || CZCE.toString().equals(var)
                || CFFEX.toString().equals(var) || INE.toString().equals(var) || SSE.toString().equals(var)
                || SZSE.toString().equals(var);
    }

    @NonNull
    @Override
    public String toString() {
        return mExchangeId;
    }

}
