/*
 * Stand-in for the maker's framework logger HiLog. authPrintf formats the record and writes it to the
 * Android log under the label's tag.
 */
package com.hihonor.android.app;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class HiLog {
    private HiLog() {
    }

    public static int authPrintf(HiLogLabel label, String format, Object... args) {
        String message;
        try {
            message = String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            message = format;
        }
        return Log.i(label.tag, "[" + label.domain + "] " + message);
    }
}
