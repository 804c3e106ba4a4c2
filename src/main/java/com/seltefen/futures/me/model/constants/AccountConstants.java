/*
 * Collects string constants used for accounts: several lowercase key strings such as
 * "transferDirection", "broker", "actionType", "accountId" and "isCtp", value strings for transfer
 * direction and action type, and Chinese user prompts and button labels about login, binding,
 * validation, deletion, logout and fingerprint settings. These are compile-time constants, so
 * another class compiled against an old value keeps that value inlined until it is rebuilt.
 */
package com.seltefen.futures.me.model.constants;

public class AccountConstants {

    public final static String TRANSFER_DIRECTION = "transferDirection";

    /**
     * Means "transfer in"; the next constant means "transfer out".
     */
    public final static String TRANSFER_DIRECTION_IN = "转入";

    public final static String TRANSFER_DIRECTION_OUT = "转出";

    public final static String BANK_TRANSFER = "银期转账";

    public final static String BROKER = "broker";

    public final static String ACTION_TYPE = "actionType";

    /**
     * Means "add account"; the next constant means "edit account".
     */
    public final static String ACTION_TYPE_ADD = "添加账户";

    public final static String ACTION_TYPE_EDIT = "编辑账户";

    public final static String ACCOUNT_ID = "accountId";

    public final static String IS_CTP = "isCtp";

    public final static String HINT_LOGIN = "您还未登录快期账号，确定要前往登录页吗？";

    public final static String HINT_LOGIN_SIMULATION = "使用快期模拟需要登录快期账号，确定要前往登录页吗？";

    public final static String HINT_BROKEN_ACCOUNT = "您当前的交易账户有问题，请退出重新登录";

    public final static String HINT_BIND = "您还未绑定星桥账户，确定要前往绑定吗？";

    public final static String HINT_BROKEN_ACCOUNT_CHART = "您当前的交易账户有问题，请前往菜单栏，选择退出登录";

    public final static String HINT_LOGIN_WAIT = "您的交易账户\"\"将会在交易时段进行验证";

    public final static String HINT_LOGIN_FAIL = "您的交易账户\"\"验证失败，请进行处理";

    public final static String HINT_LOGIN_FAIL_TRADE_ACCOUNT = "您的当前交易账户\"\"验证失败，请进行处理";

    public final static String HINT_CHANGE_PASSWORD = "请在交易时段内修改交易密码";

    public final static String HINT_SWITCH_TRADE = "请先设定当前交易账户，选择账户点击\"切为交易\"";

    public final static String HINT_DELETE_ACCOUNT = "确定要删除此交易账户吗？";

    public final static String HINT_LOGIN_OUT_SIMULATION = "确定要退出当前账号吗？";

    public final static String HINT_LOGIN_OUT_CTP = "确定要退出交易登录吗？";

    /**
     * The prompt states a cap of 20 live trading accounts. The broker-filtered queries in
     * AccountDao also stop at 20 rows, while the unfiltered ones stop at 21.
     */
    public final static String HINT_ADD_ACCOUNT = "当前版本最多可添加20个实盘交易账户";

    public final static String HINT_ADD_ACCOUNT_FAIL = "您的账户添加还未成功，可在我的页面对该账户进行编辑处理。您确定要离开当前页面吗？";

    public final static String HINT_BUTTON_LOGOUT = "退出登录";

    public final static String HINT_BUTTON_HANDLE = "前往处理";

    public final static String HINT_BIND_SWITCH = "多个账户切换需要绑定星桥账户，确定要前往绑定吗？";

    public final static String HINT_BIND_SUCCESS = "您已开通多账户使用权限，可以显示最多20个实盘交易账户";

    public final static String HINT_MULTI_ACCOUNT = "您还没有开通多账户功能权限，是否要前往了解多账户功能";

    public final static String HINT_BUTTON_SETTING = "前往设置";

    public final static String HINT_OPEN_BIO_AUTH_SUCCESS = "您已成功开通指纹验证";

    public final static String HINT_CLOSE_BIO_AUTH_SUCCESS = "确定要关闭指纹验证吗";

}
