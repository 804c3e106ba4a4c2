/*
 * Trade direction enum; isDirectionValid accepts only the exact strings "BUY" or "SELL".
 */
package com.seltefen.futures.trade.bean;

//交易方向
public enum Direction {

    BUY, SELL;

    public static boolean isDirectionValid(String var) {
        return BUY.toString().equals(var) || SELL.toString().equals(var);
    }

}
