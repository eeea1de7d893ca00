package model;

import com.hihonor.commonutils.DeviceInfoHolder;

/**
 * Model base for one connected headset. Construction runs the set-up hooks in turn (init,
 * initDevice, connect, onReset), each calling the next, so a subclass overrides the step it needs.
 * The headset's address is the one the launching screen stored in DeviceInfoHolder.
 */
public abstract class BaseBluetoothDevice {
    protected BaseBluetoothDevice() {
        init();
    }

    protected void init() {
        initDevice();
    }

    protected void initDevice() {
        connect();
    }

    protected void connect() {
        onReset();
    }

    protected void onReset() {
    }

    public String getMacAddress() {
        return DeviceInfoHolder.getInstance().getFirmwareVersion();
    }

    public String getAddress() {
        return getMacAddress();
    }
}
