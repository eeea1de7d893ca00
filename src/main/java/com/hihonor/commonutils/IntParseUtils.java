package com.hihonor.commonutils;

/**
 * 整数解析工具类
 */
public abstract class IntParseUtils {
    /**
     * 解析整数或返回0
     *
     * @param source 源字符串
     * @return 解析的整数或0
     */
    public static int parseIntOrZero(String source) {
        return parseIntOrDefault(source, 0);
    }

    /**
     * 解析整数或返回默认值
     *
     * @param source 源字符串
     * @param defaultValue 默认值
     * @return 解析的整数或默认值
     */
    public static int parseIntOrDefault(String source, int defaultValue) {
        // There is no trimming: " 42", "1.5" and values outside the int range all return the
        // default.
        if (source == null) {
            return defaultValue;
        }
        int result;
        try {
            result = Integer.parseInt(source);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return result;
    }
}
