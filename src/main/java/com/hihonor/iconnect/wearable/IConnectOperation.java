/*
 * Forwards wearable helper callbacks to up to two app-side listeners: a general one and an ANC
 * one, picked by operation type when they register. Registering stores the listener in a static
 * slot and registers the one shared instance with WearableDeviceDetectHelper under the call id and
 * type. Each incoming callback then goes to every slot that is not null. All reads and writes of
 * the slots happen under one lock.
 */
package com.hihonor.iconnect.wearable;

import android.util.Log;

import com.hihonor.iconnect.wearable.config.IWearableHelpInterface;

/**
 *  Forwards wearable helper callbacks to the registered listeners
 *
 */
public class IConnectOperation extends IWearableHelpInterface.Stub {
    private static final String TAG = "IConnectOperation";

    /**
     * The match is exact and case-sensitive, so any other type, including an empty string, uses
     * the general slot.
     */
    private static final String REGISTER_ANC = "operation_anc";

    /**
     * This one instance is handed to the helper for every registration, so both listener kinds
     * receive results through the same object.
     */
    private static IConnectOperation operation = new IConnectOperation();

    private static IConnectInterface connectInterface;

    private static IConnectInterface ancConnectInterface;

    private static final Object iconnectLock = new Object();

    /**
     * Register a listener
     *
     * @param iConnectInterface Registration Callback
     * @param callId Call id
     * @param operationType Registration type, operation_anc registers the ANC listener
     */
    public static void registerListener(IConnectInterface iConnectInterface, String callId,
                                        String operationType) {
        // operationType must not be null, since equals is called on it. A second registration of
        // the same type replaces the earlier listener.
        synchronized (iconnectLock) {
            Log.d(TAG, "registerListener, operationType:" + operationType);
            if (operationType.equals(REGISTER_ANC)) {
                ancConnectInterface = iConnectInterface;
            } else {
                connectInterface = iConnectInterface;
            }
            // Called inside the lock so the slot and the helper registration change together.
            WearableDeviceDetectHelper.registerListener(operation, callId, operationType);
        }
    }

    /**
     * Unregister the listener
     *
     * @param callId Call id
     * @param operationType Registration type, operation_anc unregisters the ANC listener
     */
    public static void unRegisterListener(String callId, String operationType) {
        synchronized (iconnectLock) {
            Log.d(TAG, "unRegisterListener, operationType:" + operationType);
            // Clears the slot whichever listener filled it.
            if (operationType.equals(REGISTER_ANC)) {
                ancConnectInterface = null;
            } else {
                connectInterface = null;
            }
            WearableDeviceDetectHelper.unregisterListener(callId, operationType);
        }
    }

    @Override
    public void onGetDataFailed(String call) {
        // Results are not routed by type: both listeners, when set, get every callback in turn,
        // general first.
        synchronized (iconnectLock) {
            if (connectInterface != null) {
                Log.d(TAG, "onGetDataFailed");
                connectInterface.onGetDataFailed(call);
            }
            if (ancConnectInterface != null) {
                Log.d(TAG, "Anc onGetDataFailed");
                ancConnectInterface.onGetDataFailed(call);
            }
        }
    }

    @Override
    public void onGetDataSuccessed(String call) {
        synchronized (iconnectLock) {
            if (connectInterface != null) {
                Log.d(TAG, "onGateSuccessed");
                connectInterface.onGetDataSucceed(call);
            }
            if (ancConnectInterface != null) {
                Log.d(TAG, "Anc onGateSuccessed");
                ancConnectInterface.onGetDataSucceed(call);
            }
        }
    }

    @Override
    public void onSetConfigFailed(String callId, String jsonString) {
        synchronized (iconnectLock) {
            Log.d(TAG, "onSetConfigFailed " + jsonString);
            if (connectInterface != null) {
                Log.d(TAG, "onSetConfigFailed");
                // callId is passed as the listener's bleAddress argument.
                connectInterface.onSetConfigFailed(callId, jsonString);
            }
            if (ancConnectInterface != null) {
                Log.d(TAG, "Anc onSetConfigFailed");
                ancConnectInterface.onSetConfigFailed(callId, jsonString);
            }
        }
    }

    @Override
    public void onSetConfigSuccessed(String callId, String jsonString) {
        synchronized (iconnectLock) {
            Log.d(TAG, "onSetConfigSuccessed " + jsonString);
            if (connectInterface != null) {
                Log.d(TAG, "onSetConfigSuccessed");
                connectInterface.onSetConfigSucceed(callId, jsonString);
            }
            if (ancConnectInterface != null) {
                Log.d(TAG, "Anc onSetConfigSuccessed");
                ancConnectInterface.onSetConfigSucceed(callId, jsonString);
            }
        }
    }
}
