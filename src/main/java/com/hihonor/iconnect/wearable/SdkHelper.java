/*
 * Wraps a bound remote service in a companion package so an app can exchange data with wearable
 * devices, register per-device listeners, run device detection and guides, and show a disclaimer
 * dialog. init checks that the user is unlocked and that the service's switch is on, then binds.
 * The ServiceConnection validates the binder, stores the proxy in sAccessoryDevice and reports the
 * outcome to the app's InterfaceListener. Each public entry point checks its arguments, takes
 * sInterfaceLock, checks isBound and hands off to a private helper. That helper calls the proxy
 * and turns a null proxy or a RemoteException into false, null, a failure Bundle or
 * ERROR_SDK_INVALID. The needed order is init, then wait for onServiceBind(0), then use the API,
 * then destroy.
 */
package com.hihonor.iconnect.wearable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.accessory.ICommonAccessoryDevice;
import com.hihonor.accessory.ICommonAccessoryDeviceListener;
import com.hihonor.accessory.ICommonDialogStatusListener;
import com.hihonor.iconnect.wearable.config.BluetoothDeviceData;
import com.hihonor.iconnect.wearable.config.BtConfigInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * All state is static, so one binding serves the whole process; calling init again replaces
 * sListener and sContext and issues another bindService on the same connection object.
 */
public class SdkHelper {
    /**
     * Values a caller can compare with what onDialogStatusChange receives; this class forwards the
     * status integer without checking or mapping it.
     */
    public static final int DIALOG_STATUS_TIMEOUT = 0;
    public static final int DIALOG_STATUS_CLICK_CANCEL = 1;
    public static final int DIALOG_STATUS_CLICK_AGREE = 2;
    /**
     * Return codes of startDisclaimerDialog and unregisterDialogListener: ERROR_INPUT_INVALID for
     * an empty package name or missing listener, ERROR_SDK_INVALID when unbound, when the proxy is
     * null or when the remote call throws; SUCCESS is never produced locally, so any other value
     * comes from the service.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR_SDK_INVALID = 1001;
    public static final int ERROR_INPUT_INVALID = 1002;
    public static final String PARAS_TIME_OUT = "timeout";
    public static final long DEFAULT_DISCLAIMER_TIMEOUT_LIMIT = 300000L;
    private static final String TAG = "SdkHelper";
    private static final String DEFAULT_VALUE = "";
    /**
     * Package and component of the remote service; init binds to exactly this component, and
     * getSwitchStatus inspects the same package's providers.
     */
    private static final String PACKAGE_NAME = "com.hihonor.iconnect";
    private static final String SERVICE_NAME = "com.hihonor.iconnect.ConnectService";
    private static final String COMMON_INTERFACE = "common_interface";
    private static final String CONNECTSERVICE_STATE_PROVIDER = "com.hihonor.iconnect.provider.IConnectInitStateProvider";
    private static final String METHOD_GET_SWITCH_STATUS = "getSwitchStatus";
    private static final String BUNDLE_STATUS = "status";
    /**
     * Key and value of the probe Bundle that isBinderValidate sends through commonOperation before
     * a binder is accepted.
     */
    private static final String OPERATION = "operation";
    private static final String CHECK_VALIDATE = "check_validate";
    /**
     * Accepted by updateConfig: PRD selects the release config, while BETA, TEST and DEV all
     * select the debug config.
     */
    private static final int VERSION_TYPE_PRD = 1;
    private static final int VERSION_TYPE_BETA = 2;
    private static final int VERSION_TYPE_TEST = 3;
    private static final int VERSION_TYPE_DEV = 4;
    private static final String SDK_VERSION = "2.0.1";
    /**
     * Key of the boolean outcome; every failure Bundle built by commonOperation carries
     * RESULT=false, and isBinderValidate reads the same key from the probe reply.
     */
    private static final String RESULT = "result";
    /**
     * Guards sAccessoryDevice, isBound and sListener across app threads and binder callbacks; Java
     * monitors are reentrant, so a listener invoked under this lock may call back into SdkHelper
     * on the same thread without deadlocking.
     */
    private static final Object sInterfaceLock = new Object();
    /**
     * Set only in onServiceConnected after validation and cleared in onServiceDisconnected; the
     * helpers null-check it because isBound can be true before the connection arrives or after it
     * drops.
     */
    private static ICommonAccessoryDevice sAccessoryDevice = null;

    /**
     * True from a successful bindService until destroy; it reflects the bind request, not a live
     * connection.
     */
    private static boolean isBound = false;
    private static InterfaceListener sListener = null;
    /**
     * Kept from init so destroy can unbind with the same Context and the send and switch methods
     * can log its package name; null means init never got past its checks.
     */
    private static Context sContext = null;
    /**
     * One shared instance for bind and unbind, since unbindService must receive the same
     * ServiceConnection that bindService was given.
     */
    private static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // A probe call checks the binder before it is accepted; if the service does not
            // confirm the check_validate operation, the listener gets onServiceBind(1) and
            // sAccessoryDevice keeps its previous value.
            synchronized (sInterfaceLock) {
                if (!isBinderValidate(iBinder)) {
                    Log.e(TAG, "onServiceConnected iBinder is invalid");
                    if (sListener != null) {
                        sListener.onServiceBind(1);
                    }
                    return;
                }
                Log.i(TAG, "ServiceConnection connected");
                sAccessoryDevice = ICommonAccessoryDevice.Stub.asInterface(iBinder);
                if (sAccessoryDevice == null) {
                    Log.e(TAG, "sAccessoryDevice is null");
                    if (sListener != null) {
                        sListener.onServiceBind(1);
                    }
                } else {
                    if (sListener != null) {
                        sListener.onServiceBind(0);
                    }
                }
            }
            // Runs outside the lock; the death recipient only notifies the listener through
            // onBindDied and leaves sAccessoryDevice to onServiceDisconnected.
            try {
                iBinder.linkToDeath(new ListenerRecord(), 0);
            } catch (RemoteException e) {
                Log.e(TAG, "linkToDeath fail:" + e.getLocalizedMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBound stays true here, so later calls reach the helpers and fail on the null proxy
            // until the system reconnects the still-active BIND_AUTO_CREATE binding and
            // onServiceConnected runs again.
            synchronized (sInterfaceLock) {
                Log.i(TAG, "ServiceConnection disconnect");
                sAccessoryDevice = null;
                if (sListener != null) {
                    sListener.onServiceDisConnect();
                }
            }
        }
    };

    /**
     * Returns true only when the bind request is accepted; the connection completes later and is
     * reported by onServiceBind(0) or onServiceBind(1). Lock or switch failures call
     * onServiceBind(1) synchronously, while null arguments and a refused bindService return false
     * with no callback.
     */
    public static boolean init(Context context, InterfaceListener listener) {
        if (context == null || listener == null) {
            Log.e(TAG, "init failed: invalid parameter");
            return false;
        }
        // isUserUnlocked stays false after boot until the user first unlocks, so binding is
        // refused while the device is still locked.
        if (!isBootCompleted(context)) {
            Log.e(TAG, "not boot completed");
            listener.onServiceBind(1);
            return false;
        } else {
            if (!getSwitchStatus(context)) {
                Log.e(TAG, "service not initialized");
                listener.onServiceBind(1);
                return false;
            }
            sContext = context;
            Log.i(TAG, "boot completed init with listener");
            synchronized (sInterfaceLock) {
                sListener = listener;
                // The action names the interface, the type carries the caller's package name to
                // the service, and the explicit component fixes which service receives the intent.
                Intent intent = new Intent(COMMON_INTERFACE);
                intent.setType(context.getPackageName());
                intent.setComponent(new ComponentName(PACKAGE_NAME, SERVICE_NAME));
                boolean isSucceed = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                // isBound mirrors the result even on failure, so a failed re-init leaves isBound
                // false and blocks every entry point.
                isBound = isSucceed;
                if (!isSucceed) {
                    Log.e(TAG, "init with listener can not bindService");
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Outcomes: package not installed or any RuntimeException gives false; no providers, or none
     * with the state authority, gives true; otherwise the provider's "status" boolean, or false
     * when the reply lacks that key. For example, a reply of {status=false} makes init log
     * "service not initialized" and report onServiceBind(1).
     */
    private static boolean getSwitchStatus(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_NAME, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providerInfos = packageInfo.providers;
            if (providerInfos == null || providerInfos.length == 0) {
                Log.e(TAG, "not provider");
                return true;
            }
            for (ProviderInfo provider : providerInfos) {
                if (CONNECTSERVICE_STATE_PROVIDER.equals(provider.authority)) {
                    Uri uri = Uri.parse("content://" + CONNECTSERVICE_STATE_PROVIDER);
                    // ContentResolver.call can throw a runtime exception such as
                    // SecurityException; the catch below turns that into false.
                    Bundle bundle = context.getContentResolver().call(uri, METHOD_GET_SWITCH_STATUS, null, null);
                    if (bundle != null && bundle.containsKey(BUNDLE_STATUS)) {
                        return bundle.getBoolean(BUNDLE_STATUS);
                    }
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getSwitchStatus:" + e.getLocalizedMessage());
            return false;
        } catch (RuntimeException e) {
            Log.e(TAG, "runtime exception: " + e.getMessage());
            return false;
        }
    }

    public static boolean registerListener(String deviceId, int cmdType, IDeviceChannelListener listener) {
        if (TextUtils.isEmpty(deviceId) || listener == null) {
            Log.e(TAG, "registerListener failed: invalid parameter");
            return false;
        }
        Log.i(TAG, "registerListener");
        // A fresh binder wrapper is created per registration and handed to the service, whose
        // callbacks arrive on binder threads and are forwarded to the app listener.
        CommonAccessoryDeviceListenerImp deviceListener = new CommonAccessoryDeviceListenerImp();
        deviceListener.setInterface(listener);
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerRegisterListener(deviceId, cmdType, deviceListener);
            } else {
                Log.e(TAG, "registerListener failed: unbind service");
                return false;
            }
        }
    }

    /**
     * Unregistering is keyed only by deviceId and cmdType, so no local record of registered
     * wrappers is needed.
     */
    public static boolean unRegisterListener(String deviceId, int cmdType) {
        if (TextUtils.isEmpty(deviceId)) {
            Log.e(TAG, "unRegisterListener failed: invalid parameter");
            return false;
        }
        Log.i(TAG, "unRegisterListener");
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerUnregisterListener(deviceId, cmdType);
            } else {
                Log.e(TAG, "unRegisterListener failed: unbind service");
                return false;
            }
        }
    }

    public static boolean sendCommonData(String deviceId, byte[] datas) {
        // Arrays shorter than two bytes are rejected before any state check; new byte[]{1} returns
        // false without a log line.
        if (TextUtils.isEmpty(deviceId) || datas == null || datas.length < 2) {
            return false;
        }
        if (sContext == null) {
            Log.w(TAG, "not init");
            return false;
        }
        Log.i(TAG, "sendCommonData, packageName:" + sContext.getPackageName() + " data:" + Arrays.toString(datas));
        synchronized (sInterfaceLock) {
            if (isBound) {
                // A timeGap of 0 is passed for this form; the full payload is logged before
                // sending.
                return innerSendCommonData(deviceId, datas, 0);
            } else {
                Log.e(TAG, "sendCommonData fail: unbind service");
                return false;
            }
        }
    }

    public static boolean sendCommonData(String deviceId, byte[] datas, int timeGap) {
        // Same argument checks as the two-argument form; timeGap is forwarded to sendMessage with
        // no range check.
        if (TextUtils.isEmpty(deviceId) || datas == null || datas.length < 2) {
            return false;
        }
        if (sContext == null) {
            Log.w(TAG, "not init");
            return false;
        }
        Log.i(TAG, "sendCommonData with timegap, packageName:" + sContext.getPackageName() + " timeegap:" + timeGap + " datas:" + Arrays.toString(datas));
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerSendCommonData(deviceId, datas, timeGap);
            } else {
                Log.e(TAG, "sendCommonData with time gap fail: unbind service");
                return false;
            }
        }
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * No argument check here; deviceId is passed to the service as the first argument of
     * commonOperation. Local failure yields a Bundle with RESULT=false rather than null, while a
     * completed remote call returns the service's Bundle as is.
     */
    public static Bundle commonOperation(String deviceId, Bundle bundle) {
        Log.i(TAG, "iConnectOperation");
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerCommonOperation(deviceId, bundle);
            } else {
                Log.e(TAG, "sendCommonData fail: unbind service");
                Bundle resultIntent = new Bundle();
                resultIntent.putBoolean(RESULT, false);
                return resultIntent;
            }
        }
    }

    public static BtConfigInfo getDetectInfo(Context context, BluetoothDeviceData bleScanData) {
        // context is only null-checked and the query goes through the bound proxy. Null is
        // returned for bad input, no binding, a null proxy or a RemoteException, so null does not
        // tell these apart from a null reply.
        if (context == null || bleScanData == null) {
            Log.e(TAG, "getDetectInfo failed: invalid parameter");
            return null;
        }
        Log.i(TAG, "getDetectInfo");
        synchronized (sInterfaceLock) {
            if (isBound) {
                return getDetectInfoImp(bleScanData);
            } else {
                Log.e(TAG, "getDetectInfo failed: unbind service");
                return null;
            }
        }
    }

    public static boolean startDeviceGuide(Context context, BtConfigInfo btConfigInfo, String deviceId, HashMap<Integer, byte[]> extraData, String jsonConfig) {
        // Every object must be non-null and both strings non-empty; an empty extraData map is
        // still accepted.
        if (context == null || btConfigInfo == null || extraData == null || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(jsonConfig)) {
            Log.e(TAG, "startDeviceGuide failed: invalid parameter");
            return false;
        }
        Log.i(TAG, "startDeviceGuide");
        synchronized (sInterfaceLock) {
            if (isBound) {
                return startDeviceGuideImp(btConfigInfo, deviceId, extraData, jsonConfig);
            } else {
                Log.e(TAG, "startDeviceGuide failed: unbind service");
                return false;
            }
        }
    }

    /**
     * 查询蓝牙设备是否为已配对的荣耀手表
     *
     * @param deviceData 基础的蓝牙设备信息
     * @return 服务返回的查询结果，参数无效或服务不可用时返回false
     */
    public static boolean isHonorWatchPaired(Context context, BluetoothDeviceData deviceData) {
        // At least one manufacturer-specific data entry is required, so a device with an empty map
        // fails before the service is contacted.
        if (context == null || deviceData == null || deviceData.getManufacturerSpecificData() == null || deviceData.getManufacturerSpecificData().size() < 1) {
            Log.e(TAG, " isHonorWatchPaired failed: invalid parameter");
            return false;
        }
        Log.i(TAG, "isHonorWatchPaired");
        synchronized (sInterfaceLock) {
            if (isBound) {
                return isHonorWatchPairedImp(deviceData);
            } else {
                Log.e(TAG, "isHonorWatchPaired fail: unbind service");
                return false;
            }
        }
    }

    /**
     * Unbinds only after a successful bind, then clears isBound; sContext, sListener and
     * sAccessoryDevice keep their values, and an explicit unbind does not trigger
     * onServiceDisconnected, so every entry point that checks isBound fails afterwards.
     */
    public static void destroy() {
        if (sContext == null) {
            Log.e(TAG, "has not init");
            return;
        }
        synchronized (sInterfaceLock) {
            Log.i(TAG, "destroy");
            if (isBound) {
                sContext.unbindService(connection);
                isBound = false;
            }
        }
    }

    // 启动免责声明弹框的入口
    public static int startDisclaimerDialog(String packageName, final IDialogStatusListener iDialogStatusListener, Bundle params) {
        // Input is validated before binding, so ERROR_INPUT_INVALID is returned even when the
        // service is unbound.
        if (TextUtils.isEmpty(packageName) || iDialogStatusListener == null) {
            return ERROR_INPUT_INVALID;
        }
        Log.i(TAG, "startDisclaimerDialog packageName: " + packageName);
        synchronized (sInterfaceLock) {
            if (isBound) {
                Log.i(TAG, "isBound startDisclaimerDialog packageName: " + packageName);
                // A new binder wrapper per call is sent to the service; later status changes
                // arrive on it and reach the caller's listener, and params is passed through
                // unchecked.
                CommonDialogStatusListenerImp dialogStatusListener = new CommonDialogStatusListenerImp();
                dialogStatusListener.setInterface(iDialogStatusListener);
                return innerStartDisclaimerDialog(packageName, dialogStatusListener, params);
            } else {
                Log.e(TAG, "startDisclaimerDialog fail: unbind service");
                return ERROR_SDK_INVALID;
            }
        }
    }

    // 反注册弹框listener的入口
    public static int unregisterDialogListener(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return ERROR_INPUT_INVALID;
        }
        Log.i(TAG, "unregisterDialogListener packageName: " + packageName);
        synchronized (sInterfaceLock) {
            if (isBound) {
                Log.i(TAG, "isBound unregisterDialogListener packageName: " + packageName);
                // The service's return code is passed through unchanged; only local failures
                // become ERROR_SDK_INVALID.
                return innerUnregisterDialogListener(packageName);
            } else {
                Log.e(TAG, "unregisterDialogListener fail: unbind service");
                return ERROR_SDK_INVALID;
            }
        }
    }

    // 获取弹框开关的接口
    public static boolean getDialogSwitchStatus(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (sContext == null) {
            Log.w(TAG, "not init");
            return false;
        }
        // The log prints the app's own package name, not the packageName argument being queried.
        Log.i(TAG, "getDialogSwitchStatus, packageName:" + sContext.getPackageName());
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerGetDialogSwitchStatus(packageName);
            } else {
                Log.e(TAG, "getDialogSwitchStatus fail: unbind service");
                return false;
            }
        }
    }

    // 设置弹框开关的接口
    public static boolean setDialogSwitchStatus(String packageName, boolean switchStatus) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (sContext == null) {
            Log.w(TAG, "not init");
            return false;
        }
        Log.i(TAG, "setDialogSwitchStatus, packageName:" + sContext.getPackageName() + " switchStatus:" + switchStatus);
        synchronized (sInterfaceLock) {
            if (isBound) {
                return innerSetDialogSwitchStatus(packageName, switchStatus);
            } else {
                Log.e(TAG, "setDialogSwitchStatus fail: unbind service");
                return false;
            }
        }
    }

    /**
     * Helpers of this shape run with sInterfaceLock held by their callers, read the proxy once,
     * and map a null proxy or RemoteException to the same failure value, so the caller can tell
     * these cases apart only from the log.
     */
    private static boolean innerSendCommonData(String id, byte[] datas, int timeGap) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.sendMessage(id, datas, timeGap);
            } else {
                Log.e(TAG, "innerSendCommonData interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "SendCommonData fail:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Each failure path builds a new Bundle holding RESULT=false; success returns the service's
     * Bundle unchanged.
     */
    private static Bundle innerCommonOperation(String packageName, Bundle bundle) {
        Bundle resultIntent = new Bundle();
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.commonOperation(packageName, bundle);
            } else {
                Log.e(TAG, "innerSendCommonData interface is null");
                resultIntent.putBoolean(RESULT, false);
                return resultIntent;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "SendCommonData fail:" + e.getLocalizedMessage());
            resultIntent.putBoolean(RESULT, false);
            return resultIntent;
        }
    }

    private static BtConfigInfo getDetectInfoImp(BluetoothDeviceData bleScanData) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.getDetectInfo(bleScanData);
            } else {
                Log.e(TAG, "getDetectInfo failed:interface is null");
                return null;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "getDetectInfo failed:" + e.getLocalizedMessage());
            return null;
        }
    }

    private static boolean startDeviceGuideImp(BtConfigInfo btConfigInfo, String deviceId, Map<Integer, byte[]> extraData, String jsonConfig) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.startDeviceGuide(btConfigInfo, deviceId, extraData, jsonConfig);
            } else {
                Log.e(TAG, "startDeviceGuide failed: interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "startDeviceGuide failed:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static boolean isHonorWatchPairedImp(BluetoothDeviceData deviceData) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.isHonorWatchPaired(deviceData);
            } else {
                Log.e(TAG, "isHonorWatchPaired failed: interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "isHonorWatchPaired failed:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static boolean innerRegisterListener(String deviceId, int cmdType, CommonAccessoryDeviceListenerImp deviceListener) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.registerListener(deviceId, cmdType, deviceListener);
            } else {
                Log.e(TAG, "registerListener failed: interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "registerListener failed:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static boolean innerUnregisterListener(String deviceId, int cmdType) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.unRegisterListener(deviceId, cmdType);
            } else {
                Log.e(TAG, "registerListener interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "registerListener fail:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static int innerUnregisterDialogListener(String packageName) {
        try {
            if (sAccessoryDevice != null) {
                Log.e(TAG, "innerUnregisterDialogListener");
                return sAccessoryDevice.unregisterDialogListener(packageName);
            } else {
                Log.e(TAG, "innerUnregisterDialogListener interface is null");
                return ERROR_SDK_INVALID;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "innerUnregisterDialogListener fail:" + e.getLocalizedMessage());
            return ERROR_SDK_INVALID;
        }
    }

    /**
     * The caller's own failure codes and the service's codes share one return channel; local
     * failures use ERROR_SDK_INVALID.
     */
    private static int innerStartDisclaimerDialog(String packageName, CommonDialogStatusListenerImp dialogStatusListener, Bundle params) {
        try {
            if (sAccessoryDevice != null) {
                Log.e(TAG, "innerStartDisclaimerDialog");
                return sAccessoryDevice.startDisclaimerDialog(packageName, dialogStatusListener, params);
            } else {
                Log.e(TAG, "innerStartDisclaimerDialog interface is null");
                return ERROR_SDK_INVALID;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "innerStartDisclaimerDialog fail:" + e.getLocalizedMessage());
            return ERROR_SDK_INVALID;
        }
    }

    private static boolean innerGetDialogSwitchStatus(String packageName) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.getDialogSwitchStatus(packageName);
            } else {
                Log.e(TAG, "innerSendCommonData interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "getDialogSwitchStatus fail:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static boolean innerSetDialogSwitchStatus(String packageName, boolean switchStatus) {
        try {
            if (sAccessoryDevice != null) {
                return sAccessoryDevice.setDialogSwitchStatus(packageName, switchStatus);
            } else {
                Log.e(TAG, "innerSendCommonData interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "setDialogSwitchStatus fail:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Takes no lock and ignores isBound; copying sAccessoryDevice into a local makes the proxy it
     * checks the one it calls, even if a disconnect clears the field meanwhile. Traced: 0 calls
     * updateBetaConfig, 1 calls updateReleaseConfig, 3 calls updateDebugConfig, and 7 returns
     * false without a remote call.
     */
    public static boolean updateConfig(int versionType) {
        ICommonAccessoryDevice accessoryDevice = sAccessoryDevice;
        try {
            if (accessoryDevice != null) {
                Log.i(TAG, "updateConfig type: " + versionType);
                switch (versionType) {
                    case 0:
                        return accessoryDevice.updateBetaConfig();
                    case VERSION_TYPE_PRD:
                        return accessoryDevice.updateReleaseConfig();
                    case VERSION_TYPE_BETA:
                    case VERSION_TYPE_TEST:
                    case VERSION_TYPE_DEV:
                        return accessoryDevice.updateDebugConfig();
                    default:
                        return false;
                }
            } else {
                Log.e(TAG, "updateConfig failed: interface is null");
                return false;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "updateConfig failed:" + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * The probe sends operation=check_validate with DEFAULT_VALUE as the first argument; the
     * binder counts as valid only when a reply exists and holds RESULT true, so a missing key, a
     * null reply, a null proxy or a RemoteException all count as invalid.
     */
    private static boolean isBinderValidate(IBinder iBinder) {
        try {
            ICommonAccessoryDevice accessInterface = ICommonAccessoryDevice.Stub.asInterface(iBinder);
            if (accessInterface != null) {
                Bundle inBundle = new Bundle();
                inBundle.putString(OPERATION, CHECK_VALIDATE);
                Bundle bundle = accessInterface.commonOperation(DEFAULT_VALUE, inBundle);
                if (bundle == null) {
                    Log.e(TAG, "binder is invalid");
                    return false;
                }
                return bundle.getBoolean(RESULT, false);
            }
            return false;
        } catch (RemoteException e) {
            Log.e(TAG, "isBinderValidate exception:" + e.getLocalizedMessage());
            return false;
        }
    }

    private static boolean isBootCompleted(Context context) {
        // A missing UserManager counts as locked, so init reports onServiceBind(1).
        UserManager mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (mUserManager == null) {
            Log.e(TAG, "isBootCompleted fail userManager is null");
            return false;
        }
        return mUserManager.isUserUnlocked();
    }

    /**
     * Registered in onServiceConnected; when the service process dies it calls onBindDied on
     * whichever listener sListener holds at that moment, which may belong to a later init.
     */
    private static class ListenerRecord implements IBinder.DeathRecipient {
        public ListenerRecord() {
        }

        @Override
        public void binderDied() {
            synchronized (sInterfaceLock) {
                Log.i(TAG, "binderDied");
                if (sListener != null) {
                    sListener.onBindDied();
                }
            }
        }
    }

    /**
     * Binder stub the service calls back on; each callback forwards to the app listener under this
     * instance's lock, so setInterface and callbacks do not interleave, and a null listener drops
     * the event.
     */
    private static class CommonAccessoryDeviceListenerImp extends ICommonAccessoryDeviceListener.Stub {
        private static final String TAG = "WearableDeviceListenerImp";

        private IDeviceChannelListener deviceChannelListener = null;
        private final Object interfaceLock = new Object();

        @Override
        public void onDeviceConnected(String deviceId) {
            synchronized (interfaceLock) {
                Log.i(TAG, "onDeviceConnected");
                if (deviceChannelListener != null) {
                    deviceChannelListener.onDeviceConnected(deviceId);
                }
            }
        }

        @Override
        public void onDeviceDisconnect(String deviceId) {
            synchronized (interfaceLock) {
                Log.i(TAG, "onDeviceDisconnect");
                if (deviceChannelListener != null) {
                    deviceChannelListener.onDeviceDisconnect(deviceId);
                }
            }
        }

        @Override
        public void onReceiveData(String deviceId, byte[] datas) {
            synchronized (interfaceLock) {
                Log.i(TAG, "onReceiveData");
                if (deviceChannelListener != null) {
                    deviceChannelListener.onReceiveData(deviceId, datas);
                }
            }
        }

        /**
         * Called right after construction in registerListener, before the stub is sent to the
         * service, so callbacks normally see a non-null listener.
         */
        public void setInterface(IDeviceChannelListener deviceChannelListener) {
            synchronized (interfaceLock) {
                this.deviceChannelListener = deviceChannelListener;
            }
        }
    }

    /**
     * Same forwarding pattern for dialog status; the status integer reaches the app listener
     * unmapped.
     */
    private static class CommonDialogStatusListenerImp extends ICommonDialogStatusListener.Stub {
        private static final String TAG = "CommonDialogStatusListenerImp";
        private IDialogStatusListener dialogStatusListener = null;
        private final Object interfaceLock = new Object();

        @Override
        public void onDialogStatusChange(int status) {
            synchronized (interfaceLock) {
                Log.i(TAG, "onDialogStatusChange");
                if (dialogStatusListener != null) {
                    dialogStatusListener.onDialogStatusChange(status);
                }
            }
        }

        /**
         * Set in startDisclaimerDialog before the stub reaches the service.
         */
        public void setInterface(IDialogStatusListener dialogStatusListener) {
            synchronized (interfaceLock) {
                this.dialogStatusListener = dialogStatusListener;
            }
        }
    }
}
