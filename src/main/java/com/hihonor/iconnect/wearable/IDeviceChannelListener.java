package com.hihonor.iconnect.wearable;

/**
 * Bluetooth channel listener interface
 *
 */
public interface IDeviceChannelListener {
    /**
     * DeviceConnected
     *
     * @param bleAddress String address
     */
    void onDeviceConnected(String bleAddress);

    /**
     * DeviceDisconnected
     *
     * @param bleAddress String address
     */
    void onDeviceDisconnect(String bleAddress);

    /**
     * ReceiveData
     *
     * @param bleAddress String address
     * @param bytes byte[] reading data
     */
    void onReceiveData(String bleAddress, byte[] bytes);
}
