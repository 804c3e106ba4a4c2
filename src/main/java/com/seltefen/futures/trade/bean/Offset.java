/*
 * Open/close flag enum; isOffsetValid matches only OPEN, CLOSE or CLOSETODAY exactly, is
 * case-sensitive, and returns false for null.
 */
package com.seltefen.futures.trade.bean;

//开平标志
public enum Offset {

    OPEN, CLOSE, CLOSETODAY;

    public static boolean isOffsetValid(String var) {
        return OPEN.toString().equals(var) || CLOSE.toString().equals(var) || CLOSETODAY.toString().equals(var);
    }
}
