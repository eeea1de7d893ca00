/*
 * Stand-in for the maker's framework class AudioManagerEx. setBtScoForRecord marks that recording
 * should go through Bluetooth SCO; forceSwitchOutputDevice (reached by reflection) forces an output
 * device of a type to the device at an address, as a switch kind (1 to this phone, 2 away to another,
 * 0 back to the normal choice). Both are kept here, as plain Android has no such switches.
 */
package com.hihonor.android.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioManagerEx {
    private static volatile boolean btScoForRecord;
    private static final Map<String, Integer> forcedSwitches = new ConcurrentHashMap<>();

    private AudioManagerEx() {
    }

    public static void setBtScoForRecord(boolean enable) {
        btScoForRecord = enable;
    }

    public static boolean forceSwitchOutputDevice(int deviceType, String address, int switchKind, boolean restart) {
        if (address == null) {
            return false;
        }
        forcedSwitches.put(deviceType + "/" + address, switchKind);
        return true;
    }

    /** The switch kind last forced for the device at the address, or null. */
    public static Integer getForcedSwitch(int deviceType, String address) {
        return forcedSwitches.get(deviceType + "/" + address);
    }
}
