/*
 * Contract for starting an NPS survey flow for a device, reporting status to a listener.
 */
package com.hihonor.productfeature.basefeature.nps.process;

import android.content.Context;

import headset.protocol.DeviceInfo2;

import callback.StatusListener;

public interface NpsProcess {
    void start(DeviceInfo2 baseInfo, Context context, StatusListener listener);
}
