/*
 * Stand-in for the maker's framework class BluetoothDeviceEx. Plain Android keeps no extra device
 * records, so no info is known for any type and there is no switch flag to reset.
 */
package com.hihonor.android.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceEx {
    private BluetoothDeviceEx() {
    }

    public static String getDeviceInfo(BluetoothDevice device, int type) {
        return "";
    }

    public static void resetBluetoothSwitchFlag(BluetoothDevice device) {
    }
}
