/*
 * Mutable connection record for one device address that tracks A2DP and HFP separately; both start
 * as false until a setter changes them.
 */
package com.hihonor.commonutils.bean;

import com.hihonor.commonutils.BluetoothUtils;

/**
 * This class describes the connection state of a device.
 * The device address is required when creating this object.
 */
public class BluetoothDeviceState {
    private boolean mIsA2dpConnected = false;
    private boolean mIsHfpConnected = false;
    private String mMac;

    public BluetoothDeviceState(String mac) {
        mMac = mac;
    }

    public String getMac() {
        return mMac;
    }

    public boolean isA2dpConnected() {
        return mIsA2dpConnected;
    }

    /**
     * True when either profile is up, so a device with only HFP counts as connected.
     */
    public boolean isDeviceConnected() {
        return mIsA2dpConnected || mIsHfpConnected;
    }

    public boolean isHfpConnected() {
        return mIsHfpConnected;
    }

    public void setA2dpConnected(boolean connected) {
        mIsA2dpConnected = connected;
    }

    public void setHfpConnected(boolean connected) {
        mIsHfpConnected = connected;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The address goes through BluetoothUtils.maskMac instead of being printed as is, giving
        // output shaped like "[...] A2DP: true HFP: false".
        sb.append("[").append(BluetoothUtils.maskMac(mMac)).append("]");
        sb.append(" A2DP: ").append(mIsA2dpConnected);
        sb.append(" HFP: ").append(mIsHfpConnected);
        return sb.toString();
    }
}
