/*
 * Stand-in for the maker's framework class AudioManagerEx. setBtScoForRecord marks that recording
 * should go through Bluetooth SCO; the mark is kept here, as plain Android has no such switch.
 */
package com.hihonor.android.media;

public final class AudioManagerEx {
    private static volatile boolean btScoForRecord;

    private AudioManagerEx() {
    }

    public static void setBtScoForRecord(boolean enable) {
        btScoForRecord = enable;
    }
}
