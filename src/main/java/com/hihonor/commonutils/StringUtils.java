/*
 * Null-tolerant emptiness check and suffix extraction.
 */
package com.hihonor.commonutils;

public abstract class StringUtils {
    public static final String LINE_SEPARATOR = System.lineSeparator();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String takeLast(String str, int i) {
        // takeLast("abcdef", 2) gives "ef"; a null or too-short string gives "".
        return (str == null || str.length() < i) ? "" : str.substring(str.length() - i);
    }
}
