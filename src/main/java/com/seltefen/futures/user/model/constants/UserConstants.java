/*
 * Constants for the user module: four fixed Chinese strings, integer result codes for the phone
 * login steps, and string values for bind actions and bind source pages.
 */
package com.seltefen.futures.user.model.constants;

public class UserConstants {

    public static final String BROKER_ID_SIMULATION ="快期模拟";
    public static final String SHINNY_ID ="信易账户";
    public static final String NO_TRADED_ACCOUNT ="选择交易账户";
    public static final String BROKEN_TRADED_ACCOUNT ="问题交易账户";

    /**
     * Values match HTTP status codes. Five constants share 200 and two share 400, so a code shows
     * success or failure but not which step produced it.
     */
    public static final int PHONE_LOGIN_GET_SMS_SUCCESS_NEW = 201;
    public static final int PHONE_LOGIN_GET_SMS_SUCCESS = 200;
    public static final int PHONE_LOGIN_GET_SMS_FAIL = 400;
    public static final int PHONE_LOGIN_GET_TOKEN_SUCCESS = 200;
    public static final int PHONE_LOGIN_REFRESH_TOKEN_SUCCESS = 200;
    public static final int PHONE_LOGIN_REFRESH_TOKEN_FAIL = 400;
    public static final int PHONE_LOGIN_SET_NAME_SUCCESS = 200;
    public static final int PHONE_LOGIN_SET_PASSWORD_SUCCESS = 200;

    public static final String BIND_CALL_ACTION_TRADE = "trade";
    public static final String BIND_CALL_ACTION_TOAST = "toast";
    public static final String BIND_CALL_ACTION_HINT = "hint";
    public static final String BIND_CALL_ACTION_ME = "me";

    /**
     * These values repeat two action values, "trade" and "me", so a string alone does not show
     * which set it belongs to.
     */
    public static final String BIND_SOURCE_PAGE_TRADE = "trade";
    public static final String BIND_SOURCE_PAGE_MENU = "menu";
    public static final String BIND_SOURCE_PAGE_ME = "me";

    public static final String BIND_SOURCE_PAGE = "source";

}
