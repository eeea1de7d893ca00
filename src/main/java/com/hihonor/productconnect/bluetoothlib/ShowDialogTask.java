/*
 * Runnable posted to the main looper that opens the double-connect dialog through
 * MbbApi.showDialog, using the switch value and listener held by its AnotherDeviceNameCallback.
 */
package com.hihonor.productconnect.bluetoothlib;

class ShowDialogTask implements Runnable {
    final AnotherDeviceNameCallback owner;

    final String deviceName;

    ShowDialogTask(AnotherDeviceNameCallback owner, String deviceName) {
        this.owner = owner;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        MbbApi.showDialog(owner.isOpen, owner.listener, deviceName);
    }
}
