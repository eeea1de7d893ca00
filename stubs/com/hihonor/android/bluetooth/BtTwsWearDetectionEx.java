/*
 * Stand-in for the maker's framework class BtTwsWearDetectionEx, which carries a true-wireless headset's wear
 * detection switch through the Bluetooth stack. Plain Android has no such stack part: here the switch is kept
 * per device address, and a device it was never set for reports 0 (off).
 */
package com.hihonor.android.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BtTwsWearDetectionEx {
    private static final Map<String, Integer> STATES = new ConcurrentHashMap<>();

    private BtTwsWearDetectionEx() {
    }

    public static int getTwsWearDetectionSupport(BluetoothDevice device) {
        return STATES.getOrDefault(device.getAddress(), 0);
    }

    public static void setTwsWearDetectionSupport(BluetoothDevice device, int state) {
        STATES.put(device.getAddress(), state);
    }
}
