package com.seltefen.futures.setting.constants;

public class SettingConstants {

    /**
     * Rows of "交易验证时长". The durations are in the form TimeUtils.parseDuration reads and
     * formatDuration writes ("N分钟", "N小时"); "4小时" is the default. "关闭交易验证" stands for 0.
     */
    public static final String[] CHECK_DURATION_ALL = {"30分钟", "1小时", "2小时", "4小时", "8小时", "12小时", "24小时", "关闭交易验证"};
}
