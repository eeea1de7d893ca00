/*
 * Stand-in for the maker's framework class BtTwsWearDetectionEx, through which the phone's Bluetooth stack reads
 * and sets a true-wireless headset's wear detection switch on the headset itself. Here the stack reaches the
 * stand-in headset in range with that address, which holds the switch as its wear detection setting; with none in
 * range the switch is unsupported (-1).
 */
package com.hihonor.android.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.hihonor.iconnect.StandInHeadset;

import app.protocol.CommandCodec;

public final class BtTwsWearDetectionEx {
    private BtTwsWearDetectionEx() {
    }

    public static int getTwsWearDetectionSupport(BluetoothDevice device) {
        StandInHeadset headset = StandInHeadset.inRange(device.getAddress());
        byte[] state = headset == null ? null : headset.get(CommandCodec.WEAR_DETECTION, 1);
        return state == null ? -1 : state[0];
    }

    public static void setTwsWearDetectionSupport(BluetoothDevice device, int state) {
        StandInHeadset headset = StandInHeadset.inRange(device.getAddress());
        if (headset != null) {
            headset.receive(CommandCodec.write(CommandCodec.WEAR_DETECTION, (byte) state));
        }
    }
}
