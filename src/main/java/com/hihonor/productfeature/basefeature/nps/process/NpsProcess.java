package com.hihonor.productfeature.basefeature.nps.process;

import android.content.Context;

import device.DeviceInfo;

import callback.StatusListener;

/**
 * Starts one survey pass for a device. Progress and outcome go to the listener.
 */
public interface NpsProcess {
    void start(DeviceInfo baseInfo, Context context, StatusListener listener);
}
