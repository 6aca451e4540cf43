/*
 * Turns a millisecond timestamp into a Chinese relative-time label by subtracting it from the
 * current clock and picking the largest unit the gap exceeds.
 */
package com.wy.headlines.utils;

import java.util.Date;

public class FormatCurrentData {

    // 相差毫秒数
    private static final long year = 1000L * 60 * 60 * 24 * 31 * 12;
    /**
     * Months are fixed at 31 days and years at 12 such months, not calendar lengths.
     */
    private static final long month = 1000L * 60 * 60 * 24 * 31;
    private static final long day = 1000 * 60 * 60 * 24;
    private static final long hour = 1000 * 60 * 60;
    private static final long minute = 1000 * 60;

    public static String Format(long time) {
        return getTimeFormatText(new Date(time));

    }

    private static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        String result = null;
        long diff = new Date().getTime() - date.getTime();
        // Checks are strict and run largest unit first: a 40-day gap exceeds month but not year,
        // giving 1 month. A gap of exactly 60000 ms, or a future time, falls through to the
        // just-now text.
        if (diff > year) {
            result = (diff / year) + "年前";
        } else if (diff > month) {
            result = (diff / month) + "个月前";
        } else if (diff > day) {
            result = (diff / day) + "天前";
        } else if (diff > hour) {
            result = (diff / hour) + "个小时前";
        } else if (diff > minute) {
            result = (diff / minute) + "分钟前";
        } else {
            result = "刚刚";
        }
        return result;
    }
}
