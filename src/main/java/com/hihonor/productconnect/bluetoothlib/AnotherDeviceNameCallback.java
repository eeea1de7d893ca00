/*
 * Continues the double-connect flow once the other connected device's name is known:
 * getAnotherDeviceName delivers its result here. A non-null name posts a ShowDialogTask so that
 * MbbApi.showDialog asks the user, and a null name goes straight to MbbApi.setDoubleSwitch.
 */
package com.hihonor.productconnect.bluetoothlib;

import android.os.Handler;
import android.os.Looper;

import com.hihonor.commonutils.LogUtils;

import callback.InvokeCallback;

class AnotherDeviceNameCallback implements InvokeCallback {
    /**
     * ShowDialogTask reads both fields directly.
     */
    final boolean isOpen;

    final InvokeCallback listener;

    AnotherDeviceNameCallback(boolean isOpen, InvokeCallback listener) {
        this.isOpen = isOpen;
        this.listener = listener;
    }

    @Override
    public void onFailed(int errorCode) {
        // A failed name lookup ends the flow and reports the failure to the original listener.
        LogUtils.info(MbbApi.TAG, "getAnotherDeviceName failed.");
        listener.onFailed(errorCode);
    }

    @Override
    public void onSuccess(Object object) {
        onNameReceived((String) object);
    }

    public void onNameReceived(String anotherName) {
        // Posting to the main looper builds the dialog on the UI thread, whatever thread delivered
        // the name.
        if (anotherName != null) {
            LogUtils.info(MbbApi.TAG, "show dialog.");
            new Handler(Looper.getMainLooper()).post(new ShowDialogTask(this, anotherName));
        } else {
            MbbApi.setDoubleSwitch(isOpen, listener);
        }
    }
}
