/*
 * Formats the current local time as 17 digits, year to milliseconds; a time of 09:05:03.007 ends
 * in 090503007.
 */
package com.hihonor.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳工具类
 *
 */
public abstract class TimestampUtils {
    /**
     * 获取格式化后的时间戳
     *
     * @return 时间戳字符串
     */
    public static String getFormattedTimestamp() {
        String timeFormat = "yyyyMMddHHmmssSSS";
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
        return formatter.format(new Date(System.currentTimeMillis()));
    }

}
