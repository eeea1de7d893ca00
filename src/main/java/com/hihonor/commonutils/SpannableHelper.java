package com.hihonor.commonutils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Strips the start and end marker characters from text and records the stripped-text ranges
 * between them for styling.
 */
public class SpannableHelper {
    private static final String logTag = "f0";
    private final Map<Integer, Integer> spanRanges = new HashMap<>();
    private SpannableStringBuilder spannable;

    /**
     * Parse spans with start and end character.
     *
     * @param str the string to be parsed
     * @param startChar the start symbol
     * @param endChar the end symbol
     */
    public SpannableHelper(String str, char startChar, char endChar) {
        if (TextUtils.isEmpty(str)) {
            LogUtils.error(logTag, "SpannableStringHelper, content is null");
            // The spannable stays null, so getSpannable returns null and setStyle only logs.
            return;
        }
        spannable = new SpannableStringBuilder(parseSpans(str, startChar, endChar));
    }

    /**
     * Get parsed string.
     *
     * @param str the string to be parsed
     * @param startChar the start symbol
     * @param endChar the end symbol
     * @return string without start and end characters
     */
    private String parseSpans(String str, char startChar, char endChar) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        int span = 0;
        int start = 0;
        int i = 0;
        while (i < charArray.length) {
            char ch = charArray[i];
            if (ch == startChar) {
                // Subtracting markers already seen maps positions into the stripped text. For
                // "a[bc]d": '[' at 1 gives start 1, and ']' at 4 with one marker seen gives end 3.
                // The output is "abcd", and range 1..3 covers "bc".
                start = i - span;
                span++;
            } else if (ch == endChar) {
                // Ranges are keyed by start, so a second range with the same start replaces the
                // first. An end marker with no start uses the last start, initially 0.
                spanRanges.put(start, i - span);
                span++;
            } else {
                sb.append(ch);
            }
            i++;
        }
        return sb.toString();
    }

    public SpannableStringBuilder getSpannable() {
        return spannable;
    }

    /**
     * Set the span style.
     *
     * @param obj style object
     */
    public void setStyle(Object obj) {
        if (spannable == null || obj == null) {
            LogUtils.error(logTag, "setStyle, mSpannableStringBuilder or object is null");
            return;
        }
        boolean isFirst = true;
        for (Map.Entry<Integer, Integer> entry : spanRanges.entrySet()) {
            Object span = (!isFirst && obj instanceof CharacterStyle) ? CharacterStyle.wrap((CharacterStyle) obj) : obj;
            isFirst = false;
            // INCLUSIVE_INCLUSIVE makes text inserted at either edge of a range take the style.
            spannable.setSpan(span, entry.getKey(), entry.getValue(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
