/*
 * Forwards earphone touch-setting requests to the IConnectManager singleton and adapts its untyped
 * ValueCallback replies to the typed callback interfaces declared at the bottom. Query, enable and
 * disable hand the caller's ValueCallback straight through. The action, double-click and
 * long-press setters wrap the caller's callback in an anonymous ValueCallback that casts the reply
 * object and forwards either it or the error code. The two per-ear setters share one pattern: -1
 * for an ear becomes null, and the reply's status decides which ear's requested value is reported
 * back.
 */
package com.hihonor.productfeature.otter.evnedex;

import callback.ValueCallback;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import model.BaseBluetoothDevice;

import headset.protocol.EarStatus;

/**
 * Has no instance fields, so every call reaches the device only through
 * IConnectManager.getInstance().
 */
public class EvneDexModel extends BaseBluetoothDevice {
    private static final String TAG = "d";

    /**
     * query touch setting status
     *
     * @param callback result callback
     */
    public void queryEvneDex(ValueCallback callback) {
        IConnectManager.getInstance().getSyvaRoFunction(callback);
    }

    /**
     * enable touch setting
     *
     * @param callback result callback
     */
    public void enableEvneDex(ValueCallback callback) {
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * disable touch setting
     *
     * @param callback result callback
     */
    public void disableEvneDex(ValueCallback callback) {
        IConnectManager.getInstance().setFlagSetting(false, callback);
    }

    /**
     * set touch setting action
     *
     * @param data action setting value
     * @param callback result callback
     */
    public void setTouchSettingAction(int data, TouchActionCallback callback) {
        // The byte cast keeps only the low eight bits, so 300 is sent as 44, and the second
        // argument is always null here. On success the reply must be an Integer, or the cast
        // throws ClassCastException inside the callback.
        IConnectManager.getInstance().setSyvaRoFunction((byte) data, null, new ValueCallback() {
            @Override
            public void onFailure(int error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((Integer) obj);
            }

            public void handleResult(Integer result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * set touch setting double click state
     *
     * @param leftState  left earphone state, -1 for none
     * @param rightState right earphone state, -1 for none
     * @param callback   result callback
     */
    public void setTouchSettingDoubleClickState(
            int leftState, int rightState, TouchDoubleClickCallback callback) {
        // Only -1 becomes null, so other negative values such as -2 are still sent as bytes. Any
        // other value is narrowed to a byte, so 5 stays 5 while 257 becomes 1.
        Byte dataLeft = leftState == -1 ? null : Byte.valueOf((byte) leftState);
        Byte dataRight = rightState == -1 ? null : Byte.valueOf((byte) rightState);
        IConnectManager.getInstance().queryWithResult(dataLeft, dataRight, new ValueCallback() {
            @Override
            public void onFailure(int error) {
                LogUtils.debug(TAG, "setTouchSettingDoubleClickState error");
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((EarStatus) obj);
            }

            public void handleResult(EarStatus result) {
                LogUtils.debug(TAG, "setTouchSettingDoubleClickState Result: "
                        + result.status);
                int status = result.status;
                // Status 0 reports earFlag 0 with the requested leftState, and status 2 reports
                // earFlag 1 with rightState, so leftState 3 with status 0 yields onResult(0, 3).
                // Any other status is only logged, and neither onResult nor onError is called.
                if (status == 0) {
                    callback.onResult(0, leftState);
                } else if (status == 2) { // 2 right earphone
                    callback.onResult(1, rightState);
                } else {
                    LogUtils.error(TAG, "setTouchSettingDoubleClickState result error");
                }
            }
        });
    }

    /**
     * set touch setting long press state
     *
     * @param leftState  left earphone state, -1 for none
     * @param rightState right earphone state, -1 for none
     * @param callback   result callback
     */
    public void setTouchSettingLongClickState(
            int leftState, int rightState, TouchLongClickCallback callback) {
        Byte dataLeft = leftState == -1 ? null : Byte.valueOf((byte) leftState);
        Byte dataRight = rightState == -1 ? null : Byte.valueOf((byte) rightState);
        // The pair goes to queryDualSetting rather than queryWithResult, but the null and byte
        // rules for each ear match the double-click setter.
        IConnectManager.getInstance().queryDualSetting(dataLeft, dataRight, new ValueCallback() {
            @Override
            public void onFailure(int error) {
                LogUtils.debug(TAG, "setTouchSettingLongClickState error");
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((EarStatus) obj);
            }

            public void handleResult(EarStatus result) {
                LogUtils.debug(TAG, "setTouchSettingLongClickState Result: "
                        + result.status);
                int status = result.status;
                // Same mapping as the double-click reply: status 0 gives onResult(0, leftState),
                // status 2 gives onResult(1, rightState), and anything else is only logged with no
                // callback.
                if (status == 0) {
                    callback.onResult(0, leftState);
                } else if (status == 2) { // 2 right earphone
                    callback.onResult(1, rightState);
                } else {
                    LogUtils.error(TAG, "setTouchSettingLongClickState result error");
                }
            }
        });
    }

    /**
     * onSuccess receives the Integer reply of setTouchSettingAction unboxed to int, and onError
     * receives the error code from the failure path.
     */
    public interface TouchActionCallback {
        void onSuccess(int value);

        void onError(int error);
    }

    /**
     * earFlag is 0 for the left ear and 1 for the right. result echoes the state the caller asked
     * for on that ear, not a value read from the reply.
     */
    public interface TouchLongClickCallback {
        void onResult(int earFlag, int result);

        void onError(int error);
    }

    public interface TouchDoubleClickCallback {
        void onResult(int earFlag, int result);

        void onError(int error);
    }
}
