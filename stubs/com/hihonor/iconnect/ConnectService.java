/*
 * Headsets passed to connect() are kept by MAC address, and registering a listener replays a
 * connected notice for each one already held, so either call may come first. Data the app sends is
 * copied and handed to the headset on the main looper, and the headset's replies reach the
 * listener the same way; replies that arrive while no listener is set are dropped. A
 * RemoteException from the listener clears it, so later notices are lost until the app registers
 * again. onBind wraps the stub in a plain Binder, so every call is parcelled through onTransact.
 */
package com.hihonor.iconnect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.accessory.ICommonAccessoryDevice;
import com.hihonor.accessory.ICommonAccessoryDeviceListener;
import com.hihonor.accessory.ICommonDialogStatusListener;
import com.hihonor.iconnect.wearable.config.BluetoothDeviceData;
import com.hihonor.iconnect.wearable.config.BtConfigInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iConnect app's ConnectService (an outside app), the binder that SdkHelper binds: it confirms
 * itself to check_validate, keeps the registered device listener, tells it which stand-in headsets connect and
 * leave, carries data both ways between the app and those headsets (their answers arrive later on the main
 * looper, as a link's do), gives a headset's model id and keeps the connect-dialog switch per caller.
 */
public class ConnectService extends Service {
    private final Map<String, StandInHeadset> headsets = new HashMap<>();
    private final Map<String, Boolean> dialogSwitches = new HashMap<>();
    private ICommonAccessoryDeviceListener listener;

    private final ICommonAccessoryDevice.Stub binder = new ICommonAccessoryDevice.Stub() {
        @Override
        public Bundle commonOperation(String deviceId, Bundle bundle) {
            Bundle result = new Bundle();
            String operation = bundle == null ? null : bundle.getString("operation");
            StandInHeadset headset = headsets.get(deviceId);
            if ("check_validate".equals(operation)) {
                result.putBoolean("result", true);
            } else if ("getModelId".equals(operation) && headset != null) {
                result.putBoolean("result", true);
                result.putString("device_model_id", headset.getModelId());
            } else {
                result.putBoolean("result", false);
            }
            return result;
        }

        @Override
        public boolean registerListener(String packageName, int cmdType, ICommonAccessoryDeviceListener deviceListener) {
            listener = deviceListener;
            for (String mac : headsets.keySet()) {
                notifyConnected(mac);
            }
            return deviceListener != null;
        }

        @Override
        public boolean unRegisterListener(String packageName, int cmdType) {
            listener = null;
            return true;
        }

        @Override
        public boolean sendMessage(String deviceId, byte[] data, int timeGap) {
            StandInHeadset headset = headsets.get(deviceId);
            if (headset == null) {
                return false;
            }
            byte[] request = data.clone();
            post(() -> headset.receive(request));
            return true;
        }

        @Override
        public boolean getDialogSwitchStatus(String packageName) {
            return dialogSwitches.getOrDefault(packageName, true);
        }

        @Override
        public boolean setDialogSwitchStatus(String packageName, boolean status) {
            dialogSwitches.put(packageName, status);
            return true;
        }

        @Override
        public BtConfigInfo getDetectInfo(BluetoothDeviceData deviceData) {
            return null;
        }

        @Override
        public boolean isHonorWatchPaired(BluetoothDeviceData deviceData) {
            return false;
        }

        @Override
        public boolean startDeviceGuide(BtConfigInfo configInfo, String deviceId, Map map, String jsonConfig) {
            return false;
        }

        @Override
        public int startDisclaimerDialog(String packageName, ICommonDialogStatusListener dialogListener, Bundle params) {
            return 1001;
        }

        @Override
        public int unregisterDialogListener(String packageName) {
            return 1000;
        }

        @Override
        public boolean updateBetaConfig() {
            return false;
        }

        @Override
        public boolean updateDebugConfig() {
            return false;
        }

        @Override
        public boolean updateReleaseConfig() {
            return false;
        }
    };

    /**
     * The binder reaches the app as one from another process does: each call comes as parcels through the
     * interface's proxy and stub.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return binder.onTransact(code, data, reply, flags);
            }
        };
    }

    /**
     * A headset comes into range: what it sends goes to the app, and the app is told it connected.
     */
    public void connect(StandInHeadset headset) {
        headsets.put(headset.getMac(), headset);
        headset.setLink(data -> post(() -> {
            try {
                if (listener != null) {
                    listener.onReceiveData(headset.getMac(), data);
                }
            } catch (RemoteException e) {
                listener = null;
            }
        }));
        notifyConnected(headset.getMac());
    }

    public void disconnect(String mac) {
        StandInHeadset headset = headsets.remove(mac);
        if (headset == null) {
            return;
        }
        headset.setLink(null);
        if (listener != null) {
            try {
                listener.onDeviceDisconnect(mac);
            } catch (RemoteException e) {
                listener = null;
            }
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void notifyConnected(String mac) {
        if (listener == null) {
            return;
        }
        try {
            listener.onDeviceConnected(mac);
        } catch (RemoteException e) {
            listener = null;
        }
    }
}
