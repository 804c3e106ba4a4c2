/*
 * Date and time helpers that format the current time with a fresh SimpleDateFormat in the default
 * locale and time zone, convert durations to and from short Chinese labels, and decide whether a
 * stored trading window is still open. That window check keeps its start, its length and a closed
 * flag in preferences, and latches the flag once the window has passed.
 */
package com.seltefen.futureslib.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间工具
 */

public class TimeUtils {

    public static boolean isWithinFourHours(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long fourHoursInMillis = 4 * 60 * 60 * 1000; // 四小时，单位毫秒
        // A timestamp in the future gives a negative difference and also counts as within four
        // hours.
        return (currentTime - timestamp) < fourHoursInMillis;
    }

    /**
     * 获取小时分钟
     */
    public static String getHourMinute() {

        SimpleDateFormat format = new SimpleDateFormat("HHmm", Locale.getDefault());
        // 获取当前时间戳
        long timestamp = System.currentTimeMillis();

        // 将时间戳转换为 Date 对象
        Date date = new Date(timestamp);

        // 使用 SimpleDateFormat 将 Date 对象格式化为字符串
        return format.format(date);
    }

    /**
     * 获取小时分钟秒
     */
    public static String getHourMinuteSecond() {

        SimpleDateFormat format = new SimpleDateFormat("HHmmss", Locale.getDefault());
        // 获取当前时间戳
        long timestamp = System.currentTimeMillis();

        // 将时间戳转换为 Date 对象
        Date date = new Date(timestamp);

        // 使用 SimpleDateFormat 将 Date 对象格式化为字符串
        return format.format(date);
    }

    /**
     * 获取星期几
     */
    public static String getWeekdayIndex() {

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // 获取星期几的索引值
        int weekdayIndex = calendar.get(Calendar.DAY_OF_WEEK);

        // Calendar counts Sunday as 1; this remaps the days to Monday "1" through Sunday "7".
        switch (weekdayIndex) {
            case Calendar.MONDAY:
                return "1";
            case Calendar.TUESDAY:
                return "2";
            case Calendar.WEDNESDAY:
                return "3";
            case Calendar.THURSDAY:
                return "4";
            case Calendar.FRIDAY:
                return "5";
            case Calendar.SATURDAY:
                return "6";
            case Calendar.SUNDAY:
                return "7";
            default:
                return "";
        }
    }

    /**
     * 获取日期
     */
    public static String getDateString() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        // 获取当前时间戳
        long timestamp = System.currentTimeMillis();

        // 将时间戳转换为 Date 对象
        Date date = new Date(timestamp);

        // 使用 SimpleDateFormat 将 Date 对象格式化为字符串
        return format.format(date);
    }

    /**
     * 根据本地记录校验现在是否是交易时间，是返回true，否返回false
     */
    public static boolean isTradeSessionActive(Context context) {
        // Once the flag is set, every later call returns false without reading the window.
        boolean checkTradeFlag = (boolean) PreferencesUtils.get(context, "checkTradeFlag", false);
        if (checkTradeFlag) {
            return false;
        }
        // With no stored start, the current time is used, so the window counts as just opened.
        long checkTradeTimeStamp = (long) PreferencesUtils.get(context, "checkTradeTimeStamp", System.currentTimeMillis());
        long checkTradeDuration = (long) PreferencesUtils.get(context, "checkTradeDuration", 4 * 60 * 60 * 1000L);// 默认 4 小时
        // A stored duration of 0 means the window never closes.
        if (checkTradeDuration == 0) return true;
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - checkTradeTimeStamp;
        // With a start of 10:00 and a 4 h length, 13:00 gives a difference of 3 h and true, while
        // 15:00 gives 5 h, false, and the flag is latched. A start in the future also closes the
        // window.
        if (timeDifference >= 0 && timeDifference < checkTradeDuration) {
            return true;
        } else {
            PreferencesUtils.put(context, "checkTradeFlag", true);// 更新标志为非交易时间
            return false;
        }
    }

    /**
     * 将毫秒时长转换为 时 、 分钟
     */
    public static String formatDuration(long milliseconds) {
        // Whole units are truncated: 5,400,000 ms gives "1小时" and 90,000 ms gives "1分钟", while
        // zero or a negative value gives the closed label.
        if (milliseconds >= 3600 * 1000) {
            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            return hours + "小时";
        } else if (milliseconds > 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
            return minutes + "分钟";
        } else {
            return "已关闭";
        }
    }

    /**
     * 将 时 、 分钟转换为毫秒时长
     */
    public static long parseDuration(String formattedDuration) {
        long milliseconds = 0;

        // Strips the unit and parses the rest, so "2小时" gives 7,200,000. Text with neither unit
        // gives 0, and a non-numeric remainder throws NumberFormatException.
        if (formattedDuration.contains("小时")) {
            String hoursString = formattedDuration.replace("小时", "");
            int hours = Integer.parseInt(hoursString);
            milliseconds = TimeUnit.HOURS.toMillis(hours);
        } else if (formattedDuration.contains("分钟")) {
            String minutesString = formattedDuration.replace("分钟", "");
            int minutes = Integer.parseInt(minutesString);
            milliseconds = TimeUnit.MINUTES.toMillis(minutes);
        }

        return milliseconds;
    }

    public static String getHour(){
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());

        // 将当前时间戳转换为 Date 对象
        Date date = new Date(System.currentTimeMillis());

        // 使用 SimpleDateFormat 将 Date 对象格式化为字符串
        return format.format(date);
    }

    public static boolean isNightSession(String utc) {

        // 将纳秒时间戳转换为毫秒后设置到日历
        Calendar calendar = Calendar.getInstance();
        // For example, 1,700,000,000,000,000,000 ns becomes 1,700,000,000,000 ms; non-numeric
        // input throws NumberFormatException.
        Date date = new Date(Long.valueOf(utc)/1000000);

        // The hour is read in the default time zone; HOUR_OF_DAY runs from 0 to 23, so the check
        // holds from 21:00 to 23:59.
        calendar.setTime(date);
        // 获取小时部分
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // 判断是否处于夜盘范围（21点到24点）
        return hour >= 21 && hour <= 24;
    }

    public static String formatDate(Date date, String format) {
        String timeFormat = format;
        // A null pattern falls back to year-month-day with 24-hour time and seconds.
        if (format == null) {
            timeFormat = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date parseDate(String dateString,String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            // Unparseable text gives null instead of an exception.
            return null;
        }
    }
}
