/*
 * Lets an app reach a system connect service over Binder to detect, guide and manage paired
 * wearables. Each call that reaches the service first looks it up by name through
 * getWearableDetectHelper and wraps the binder with the AIDL stub. Listener registration, the
 * watch-pairing check, detect info and the device guide call dedicated remote methods. The
 * device-management calls instead pack an operation name, the device address and arguments into a
 * Bundle, send it through deviceManagerImp and read the reply back from the parameterN keys. No
 * proxy or state is kept between calls, and a missing service or a thrown exception becomes false
 * or null rather than propagating.
 */
package com.hihonor.iconnect.wearable;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.hihonor.android.os.ServiceManagerEx;
import com.hihonor.iconnect.wearable.config.BluetoothDeviceData;
import com.hihonor.iconnect.wearable.config.BtConfigInfo;
import com.hihonor.iconnect.wearable.config.DeviceInfo;
import com.hihonor.iconnect.wearable.config.IWearableHelpInterface;
import com.hihonor.iconnect.wearable.config.Info;

import java.util.HashMap;
import java.util.List;

public class WearableDeviceDetectHelper {
    private static final String TAG = "AIDLWearableDeviceDetectHelper";

    /**
     * Side index sent in parameter0 by the double-click getters and setters to select the left
     * device; RIGTH_DEVIE_INDEX below (2) selects the right one.
     */
    private static final int LEFT_DEVIE_INDEX = 1;

    private static final int RIGTH_DEVIE_INDEX = 2;

    private static final String LEFT_COMPONENT_INDEX = "0";

    private static final String RIGHT_COMPONENT_INDEX = "1";

    /**
     * Name the binder is looked up under in the service manager; if nothing is registered under
     * it, every remote call here fails as null or false.
     */
    private static final String SERVICE_NAME = "com.hihonor.iconnect.ConnectService";

    /**
     * The operation constants are sent as the value of the "operation" key so that the one remote
     * deviceManagerImpl entry point can tell the commands apart.
     */
    private static final String CHECK_NEW_VERSION = "checkNewVersion";

    private static final String GET_AUTO_DOWN_LOAD_FLAG = "getAutoDownloadFlag";

    private static final String SET_AUTO_DOWN_LOAD_FLAG = "setAutoDownloadFlag";

    private static final String GET_LANGUAGE_CONFIG = "getLanguageConfig";

    private static final String GET_SUPPORT_LANGUAGES = "getSupportLanguages";

    private static final String SET_DEVICE_LANGUAGE = "setDeviceLanguage";

    private static final String GET_DOUBLE_CLICK_CONFIG = "getDoubleClickConfig";

    private static final String GET_DOUBLE_CLICK_FUNCTIONS = "getDoubleClickFunctions";

    private static final String SET_DOUBLE_CLICK_CONFIG = "setDoubleClickConfig";

    private static final String GET_DEVICE_INFO = "getDeviceInfo";

    private static final String SUPPORT_OTA = "SupportOTA";

    /**
     * ADDRESS
     */
    private static final String ADDR = "device_address";

    /**
     * BUNDLE
     */
    private static final String PARA = "parameter";

    /**
     * Request Bundles carry their first argument under this key, and replies carry their main
     * result under the same key, so its meaning depends on the operation and direction.
     */
    private static final String PARA0 = "parameter0";

    /**
     * Second request argument, such as the double-click mode; in the getDeviceInfo reply it holds
     * the model.
     */
    private static final String PARA1 = "parameter1";

    /**
     * RESULT
     */
    private static final String RESULT = "result";

    /**
     * Read only from the getDeviceInfo reply, where it holds the serial number.
     */
    private static final String PARA2 = "parameter2";

    private static final String PARA3 = "parameter3";

    /**
     * OPERATION
     */
    private static final String OPERATION = "operation";

    /**
     * register helper callback so connection info and related change will be callback
     *
     * @param iwearablehelpInterface callback to be register
     * @param listenPackageName callback depends on
     * @param listenClassName callback class
     * @return true if register success,otherwise false
     */
    public static boolean registerListener(IWearableHelpInterface iwearablehelpInterface,
            String listenPackageName, String listenClassName) {
        // The service is looked up afresh on every call, so a restarted service is picked up the
        // next time without any reset.
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return false;
        }

        try {
            Log.d(TAG, "registerListener");
            tempIWearableDetectHelper.registerHelpListener(iwearablehelpInterface, listenPackageName,
                    listenClassName);

            return true;
        } catch (Exception e) {
            Log.d(TAG, "register failed ");

            return false;
        }
    }

    /**
     * register iConnectListener callback for watch's status changed
     *
     * @param iConnectInterface the callback function to register
     * @param packageName package for callback depends on
     * @param className callback class
     */
    public static void registerListener(IConnectInterface iConnectInterface, String packageName,
            String className) {
        IConnectOperation.registerListener(iConnectInterface, packageName, className);
    }

    /**
     * 监听回调注销
     *
     * @param packageName 包名
     * @param className 类名
     * @return 注销是否成功
     */
    public static boolean unregisterListener(String packageName, String className) {
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return false;
        }

        try {
            Log.d(TAG, "unregisterListener");
            // Removal is keyed by package and class name, the same pair passed at registration,
            // not by the callback object.
            tempIWearableDetectHelper.unRegisterHelpListener(packageName, className);

            return true;
        } catch (Exception e) {
            Log.d(TAG, "unregister failed");

            return false;
        }
    }

    /**
     * unregister iConnectListener callback for watch's status changed
     *
     * @param packageName package for callback depends on
     * @param className callback class
     */
    public static void unRegisterListener(String packageName, String className) {
        IConnectOperation.unRegisterListener(packageName, className);
    }

    /**
     * 获取配对设备是否是手表
     *
     * @param context 上下文
     * @param bluetoothDeviceData 配对设备信息
     * @return 配对设备是否是手表
     */
    public static boolean isHonorWatchPaired(Context context, BluetoothDeviceData bluetoothDeviceData) {
        // The service is only asked when there is at least one manufacturer-specific data entry;
        // an empty or null map returns false without any Binder call. The context is only
        // null-checked, never used.
        if (context == null || bluetoothDeviceData == null
                || bluetoothDeviceData.getManufacturerSpecificData() == null
                || bluetoothDeviceData.getManufacturerSpecificData().size() < 1) {
            Log.d(TAG, " isHonorWatchPaired param check error,return");

            return false;
        }

        Log.d(TAG, "isHonorWatchPaired");
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return false;
        }

        try {
            return tempIWearableDetectHelper.isHonorWatchPaired(bluetoothDeviceData);
        } catch (Exception e) {
            Log.d(TAG, "startDevice Guide failed");
            return false;
        }
    }

    /**
     * 获取连接信息
     *
     * @param context 上下文
     * @param bluetoothDeviceData 配对设备信息
     * @return null 或者连接信息
     */
    public static Info getDetectInfo(Context context, BluetoothDeviceData bluetoothDeviceData) {
        Log.d(TAG, "getDetectInfo");
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return null;
        }

        try {
            // A result is produced only when the service returns a config that needs a guide: a
            // config with isNeedGuide() false, a null config and an exception all give null, so
            // null does not distinguish "no guide needed" from failure.
            BtConfigInfo btConfigInfo = tempIWearableDetectHelper.getDetectInfo(bluetoothDeviceData);
            if (btConfigInfo != null && btConfigInfo.isNeedGuide()) {
                return new Info(btConfigInfo);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.d(TAG, "get info failed");
            return null;
        }
    }

    /**
     * 开始连接手表
     *
     * @param context 上下文
     * @param connInfo 连接信息
     * @param application 包名
     * @param resultHashmap 连接跳转
     * @param action 保留
     * @return 是否开始连接手表
     */
    public static boolean startDeviceGuide(Context context, Info connInfo, String application,
            HashMap<Integer, byte[]> resultHashmap, String action) {
        // Only context, connInfo and application are required; resultHashmap and action are passed
        // on unchecked.
        if (context == null || connInfo == null || application == null) {
            Log.w(TAG, "context == null||deviceInfo == null||deviceType == null ");

            return false;
        }

        Log.d(TAG, "startDeviceGuide");
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return false;
        }

        // Wrapped in ParcelableHashMap because the AIDL method takes that type rather than a plain
        // HashMap; the wrapping happens only after the service was found.
        ParcelableHashMap hashMap = new ParcelableHashMap(resultHashmap);
        try {
            return tempIWearableDetectHelper.startDeviceGuide(connInfo, application, hashMap, action);
        } catch (Exception e) {
            Log.d(TAG, "startDevice Guide failed");

            return false;
        }
    }

    /**
     * command operation
     *
     * @param bundle 参数
     * @return 操作的结果
     */
    public static Bundle iConnectOperation(Bundle bundle) {
        // Never returns null: a null request, a missing service, a failed call or a null reply all
        // yield a Bundle with "result" set to false. The caller must supply the "operation" and
        // other keys itself.
        if (null != bundle) {
            Bundle retBundle = WearableDeviceDetectHelper.deviceManagerImp(bundle);
            if (null != retBundle) {
                return retBundle;
            }
        }
        Bundle retBundle = new Bundle();
        retBundle.putBoolean(RESULT, false);

        return retBundle;
    }

    /**
     * 手表手环是否支持OTA
     *
     * @param devAddress 设备蓝牙地址
     * @return 是否支持OTA
     */
    public static boolean isSupportOta(String devAddress) {
        if (devAddress == null) {
            return false;
        }

        Log.d(TAG, "start isSupportOTA");
        Bundle bundle = new Bundle();
        // Request is {operation: "SupportOTA", device_address: devAddress}; Bundle.getBoolean
        // returns false for a missing key, so a reply without parameter0 reads as "not supported",
        // the same as a failed call.
        bundle.putString(OPERATION, SUPPORT_OTA);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "isSupportOTA getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 检查手表手环是否有最新的版本
     *
     * @param devAddress 设备蓝牙地址
     */
    public static void checkNewVersion(String devAddress) {
        // Fire-and-forget: the reply is discarded and only a null reply is logged, so the caller
        // gets no outcome.
        if (devAddress == null) {
            return;
        }

        Log.d(TAG, "start checkNewVersion");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, CHECK_NEW_VERSION);
        bundle.putString(ADDR, devAddress);
        Bundle retBundle = deviceManagerImp(bundle);
        if (retBundle == null) {
            Log.d(TAG, "startCheckNewVersion  return");
        }
    }

    /**
     * 获取手表手环是否支持自动下载
     *
     * @param devAddress 设备蓝牙地址
     * @return the get boolean
     */
    public static boolean getAutoDownloadFlag(String devAddress) {
        if (devAddress == null) {
            return false;
        }

        Log.d(TAG, "start getAutoDownloadFlag");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_AUTO_DOWN_LOAD_FLAG);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getAutoDownloadFlag getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 设置自动下载标志
     *
     * @param devAddress 设备蓝牙地址
     * @param flag 自动下载
     * @return the set boolean
     */
    public static boolean setAutoDownloadFlag(String devAddress, Boolean flag) {
        // Only devAddress is checked; a null flag would throw NullPointerException when unboxed by
        // putBoolean, before any Binder call.
        if (devAddress == null) {
            return false;
        }

        Log.d(TAG, "start setAutoDownloadFlag");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, SET_AUTO_DOWN_LOAD_FLAG);
        bundle.putString(ADDR, devAddress);
        // The requested flag travels in parameter0, and the reply's parameter0 is read back as the
        // success result.
        bundle.putBoolean(PARA0, flag);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "setAutoDownloadFlag getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 获取手表手环的语言配置数据
     *
     * @param devAddress 设备蓝牙地址
     * @return 语言配置列表
     */
    public static List<String> getLanguageConfig(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "start getLanguageConfig");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_LANGUAGE_CONFIG);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getLanguageConfig getBundle is null");
            return null;
        }

        List<String> languageConfig = null;
        try {
            // Bundle.getStringArrayList returns null when the key is absent or holds another type.
            // An ArrayIndexOutOfBoundsException during the read is logged and also leaves the
            // result null, so callers see one null case for all of these.
            languageConfig = modes.getStringArrayList(PARA0);
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d(TAG, "getLanguageConfig ArrayIndexOutOfBoundsException");
        }
        if (languageConfig == null) {
            Log.d(TAG, "getLanguageConfig is null");
        }

        return languageConfig;
    }

    /**
     * 获取手表手环支持的语言个数与索引
     *
     * @param devAddress 设备蓝牙地址
     * @return 支持的语言列表
     */
    public static List<String> getSupportLanguages(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "start getSupportLanguages");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_SUPPORT_LANGUAGES);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getSupportLanguages getBundle is null");
            return null;
        }

        List<String> supportLanguages = null;
        try {
            supportLanguages = modes.getStringArrayList(PARA0);
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d(TAG, "getSupportLanguages ArrayIndexOutOfBoundsException");
        }
        if (supportLanguages == null) {
            Log.d(TAG, "getSupportLanguages is null");
        }

        return supportLanguages;
    }

    /**
     * 手表手环的语言索引
     *
     * @param devAddress 设备蓝牙地址
     * @param supportLanguage 语言信息
     * @return the set boolean
     */
    public static boolean setDeviceLanguage(String devAddress, String supportLanguage) {
        // Both the address and the language value are required, because the language is sent as
        // the parameter0 argument.
        if (devAddress == null || supportLanguage == null) {
            return false;
        }

        Log.d(TAG, "start setDeviceLanguage");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, SET_DEVICE_LANGUAGE);
        bundle.putString(ADDR, devAddress);
        bundle.putString(PARA0, supportLanguage);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "setDeviceLanguage getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 获取左耳机双击功能配置
     *
     * @param devAddress 设备蓝牙地址
     * @return 双击功能配置
     */
    public static String getLeftDeviceDoubleClickFunction(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "start getLeftDeviceDoubleClickFunction");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_DOUBLE_CLICK_CONFIG);
        bundle.putString(ADDR, devAddress);
        // Request parameter0 is the int side index (1 for left), while the reply's parameter0 is
        // read as a String holding the function; a reply with no String there gives null.
        bundle.putInt(PARA0, LEFT_DEVIE_INDEX);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getLeftDeviceDoubleClickFunction getBundle is null");
            return null;
        }

        String functionIndex = modes.getString(PARA0);
        if (functionIndex == null) {
            Log.d(TAG, "getLeftDeviceDoubleClickFunction is null");
        }

        return functionIndex;
    }

    /**
     * 获取右耳机双击功能配置
     *
     * @param devAddress 设备蓝牙地址
     * @return 双击功能配置
     */
    public static String getRightDeviceDoubleClickFunction(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "start getRightDeviceDoubleClickFunction");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_DOUBLE_CLICK_CONFIG);
        bundle.putString(ADDR, devAddress);
        // Same request as the left-side getter but with side index 2.
        bundle.putInt(PARA0, RIGTH_DEVIE_INDEX);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getRightDeviceDoubleClickFunction getBundle is null");
            return null;
        }
        String functionIndex = modes.getString(PARA0);
        if (functionIndex == null) {
            Log.d(TAG, "getRightDeviceDoubleClickFunction is null");
        }

        return functionIndex;
    }

    /**
     * 设置左耳机双击功能配置
     *
     * @param devAddress 设备蓝牙地址
     * @param modeConfig 双击功能配置索引
     * @return 是否设置成功
     */
    public static boolean setLeftDeviceDoubleClickFunction(String devAddress, String modeConfig) {
        if (devAddress == null) {
            return false;
        }

        Log.d(TAG, "start setLeftDeviceDoubleClickFunction");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, SET_DOUBLE_CLICK_CONFIG);
        bundle.putString(ADDR, devAddress);
        bundle.putInt(PARA0, LEFT_DEVIE_INDEX);
        // modeConfig goes in parameter1 next to the side index in parameter0 and is not
        // null-checked, so a null mode is sent as-is.
        bundle.putString(PARA1, modeConfig);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "setLeftDeviceDoubleClickFunction getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 设置右耳机双击功能配置
     *
     * @param devAddress 设备蓝牙地址
     * @param modeConfig 双击功能配置索引
     * @return 是否设置成功
     */
    public static boolean setRightDeviceDoubleClickFunction(String devAddress, String modeConfig) {
        if (devAddress == null) {
            return false;
        }

        Log.d(TAG, "start setRightDeviceDoubleClickFunction");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, SET_DOUBLE_CLICK_CONFIG);
        bundle.putString(ADDR, devAddress);
        // Mirrors the left setter with side index 2; the reply's parameter0 boolean is the success
        // flag.
        bundle.putInt(PARA0, RIGTH_DEVIE_INDEX);
        bundle.putString(PARA1, modeConfig);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "setRightDeviceDoubleClickFunction getBundle is null");
            return false;
        }

        return modes.getBoolean(PARA0);
    }

    /**
     * 获取双击功能配置项
     *
     * @param devAddress 设备蓝牙地址
     * @return the get function
     */
    public static List<String> getDoubleClickFunctions(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "start getDoubleClickFunctions");
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_DOUBLE_CLICK_FUNCTIONS);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes == null) {
            Log.d(TAG, "getDoubleClickFunctions getBundle is null");
            return null;
        }

        List<String> doubleClickFunctions = null;
        try {
            // Returns the list of selectable double-click functions, whose entries are what the
            // double-click getters and setters exchange; absent, wrong-typed or unreadable data
            // gives null.
            doubleClickFunctions = modes.getStringArrayList(PARA0);
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d(TAG, "ArrayIndexOutOfBoundsException ");
        }
        if (doubleClickFunctions == null) {
            Log.d(TAG, "getDoubleClickFunctions is null");
        }

        return doubleClickFunctions;
    }

    /**
     * 获取设备相关信息
     *
     * @param devAddress 设备蓝牙地址
     * @return the get info
     */
    public static DeviceInfo getDeviceInfo(String devAddress) {
        if (devAddress == null) {
            return null;
        }

        Log.d(TAG, "getDeviceInfo");
        // Returns null without logging when the service is missing; deviceManagerImp then performs
        // its own lookup for the actual request.
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            return null;
        }

        DeviceInfo deviceInfo = null;
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, GET_DEVICE_INFO);
        bundle.putString(ADDR, devAddress);
        Bundle modes = deviceManagerImp(bundle);
        if (modes != null) {
            // Reply keys map as parameter0 to name, parameter1 to model and parameter2 to serial.
            // The DeviceInfo constructor takes address, name, sn, model, so serial comes before
            // model. Missing keys simply give null fields, since an object is built for any
            // non-null reply.
            String name = modes.getString(PARA0);
            String model = modes.getString(PARA1);
            String sn = modes.getString(PARA2);
            deviceInfo = new DeviceInfo(devAddress, name, sn, model);
        }

        return deviceInfo;
    }

    /**
     * 手表设备管理命令的处理
     *
     * @param bundle 手表设备所需信息
     * @return 手表设备所需信息
     */
    private static Bundle deviceManagerImp(Bundle bundle) {
        // Shared path for every Bundle-based command. It returns null for a null request, a
        // missing service, a thrown exception or a null reply, and each caller treats null as
        // failure.
        if (bundle == null) {
            return null;
        }

        Bundle retBundle = null;
        IWearableDetectHelper tempIWearableDetectHelper = getWearableDetectHelper();
        if (tempIWearableDetectHelper == null) {
            Log.d(TAG, "sWearableDetectHelper failed");
            return null;
        }

        try {
            // retBundle stays null if this call throws, so the exception case falls through to the
            // same null return.
            retBundle = tempIWearableDetectHelper.deviceManagerImpl(bundle);
        } catch (Exception e) {
            Log.d(TAG, "deviceManagerImp failed");
        }

        return retBundle;
    }

    /**
     * 获取WearableDetectHelper
     *
     * @return WearableDetectHelper
     */
    private static IWearableDetectHelper getWearableDetectHelper() {
        IBinder binder;
        IWearableDetectHelper tempIWearableDetectHelper = null;
        // A null binder leaves the helper null, which every caller checks before making a remote
        // call.
        binder = ServiceManagerEx.getService(SERVICE_NAME);
        if (binder != null) {
            // asInterface gives a proxy for a remote binder, or the local implementation when the
            // service lives in the same process.
            tempIWearableDetectHelper = IWearableDetectHelper.Stub.asInterface(binder);
            if (tempIWearableDetectHelper == null) {
                Log.d(TAG, "sWearableDetectHelper is null");
            }
        }

        return tempIWearableDetectHelper;
    }
}
