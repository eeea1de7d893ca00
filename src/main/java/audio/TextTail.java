/*
 * Returns the last five characters of input, the whole input if shorter, or "" for null or empty;
 * "abcdefg" gives "cdefg".
 */
package audio;

import android.text.TextUtils;

public abstract class TextTail {
    public static String getTail(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        if (input.length() > 5) {
            return input.substring(input.length() - 5, input.length());
        } else {
            return input;
        }
    }
}
