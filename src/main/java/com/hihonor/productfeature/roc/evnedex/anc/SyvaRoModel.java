/*
 * Reads the headset's noise-control value and writes a new one through IConnectManager. A
 * successful write is followed by a fresh read, so the SyvaRoCallback only hears values read back
 * from the device. A failure in either direction is only logged and never reaches the callback.
 */
package com.hihonor.productfeature.roc.evnedex.anc;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import headset.protocol.AncControlInfo;
import callback.ValueCallback;
import model.BaseBluetoothDevice;

/**
 * Reads and writes the headset noise-control mode through IConnectManager and hands each read
 * result to a SyvaRoCallback.
 */
public class SyvaRoModel extends BaseBluetoothDevice {

    private static final String TAG = "a";

    /**
     * The last mode read. It starts at 0 and is kept between queries, so a reply with no usable
     * side passes the previous value to the callback again.
     */
    private int noiseMode;

    public void querySyvaRo(SyvaRoCallback syvaRoCallback) {
        IConnectManager.getInstance().getSyvaRoFunction(new ValueCallback<AncControlInfo>() {
            @Override
            public void onFailure(int error) {
                LogUtils.error(TAG, "getSyvaRoFunction failed");
            }

            @Override
            public void onSuccess(AncControlInfo info) {
                handleResult(info);
            }

            public void handleResult(AncControlInfo info) {
                if (info == null) {
                    return;
                }
                // The left value wins when it lies in 1..11, and the right value is used only
                // otherwise. For example, left 0 and right 3 give 3.
                if (info.getLeftAncControl() >= 1 && info.getLeftAncControl() <= 11) {
                    noiseMode = info.getLeftAncControl();
                } else if (info.getRightAncControl() >= 1 && info.getRightAncControl() <= 11) {
                    noiseMode = info.getRightAncControl();
                } else {
                    LogUtils.debug(TAG, "no need to handle");
                }
                syvaRoCallback.onSyvaRoValue(noiseMode);
                LogUtils.debug(TAG, "getSyvaRoFunction success = " + info.toString());
            }
        });
    }

    public void setSyvaRo(int value, SyvaRoCallback syvaRoCallback) {
        // Integer.byteValue keeps only the low 8 bits, so values above 127 wrap to negative; the
        // same byte is passed for both the left and right arguments.
        Byte ancByte = Integer.valueOf(value).byteValue();
        IConnectManager.getInstance()
            .setSyvaRoFunction(ancByte, ancByte, new ValueCallback<Integer>() {
                @Override
                public void onFailure(int error) {
                    LogUtils.error(TAG, "setSyvaRoFunction failed." + error);
                }

                @Override
                public void onSuccess(Integer result) {
                    handleSetResult(result);
                }

                public void handleSetResult(Integer result) {
                    LogUtils.debug(TAG, "setSyvaRoFunction success.");
                    querySyvaRo(syvaRoCallback);
                }
            });
    }

    public interface SyvaRoCallback {

        void onSyvaRoValue(int value);
    }
}
