package com.hihonor.iconnect.wearable;

/**
 * IConnect listener interface
 *
 */
public interface IConnectInterface {

    /**
     * Get data failed
     *
     * @param bleAddress Bluetooth address
     */
    void onGetDataFailed(String bleAddress);

    /**
     * Get data succeeded
     *
     * @param jsonString Json string
     */
    void onGetDataSucceed(String jsonString);

    /**
     * Set success
     *
     * @param bleAddress Bluetooth address
     * @param jsonString Json string
     */
    void onSetConfigSucceed(String bleAddress, String jsonString);

    /**
     * Set failed
     *
     * @param bleAddress Bluetooth address
     * @param jsonString Json string
     */
    void onSetConfigFailed(String bleAddress, String jsonString);
}
