/*
 * Reads the active A2DP codec of one remote Bluetooth device by reflecting on the framework's
 * BluetoothA2dp, BluetoothCodecStatus and BluetoothCodecConfig classes, and turns it into a
 * quality-mode string resource id. The two private getters walk the same chain: getCodecStatus for
 * the device, then getCodecConfig, then one value. They fall back to -1 on an invalid MAC, a
 * missing A2DP profile, a null step or a reflection error. getQualityMode combines their results,
 * while isSoundQualitySupported scans the codecs the device can select instead. The profile and
 * adapter come from the BluetoothStateManager singleton.
 */
package bluetooth.settings;

import android.bluetooth.BluetoothDevice;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import app.bluetooth.BluetoothStateManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 通过反射查询 A2DP 编解码信息
 */
public class A2dpCodecHelper {
    private static final String TAG = "c";

    /**
     * MAC address of the remote device used by the two codec getters; isSoundQualitySupported
     * takes its own address instead.
     */
    private String address;

    public A2dpCodecHelper(String address) {
        this.address = address;
    }

    /**
     * Returns whatever getCodecSpecific1 yields for the current config, or a boxed Integer -1 on
     * any early exit or reflection failure. Because callers can get either type, they read the
     * result through toString.
     */
    private Object getCodecSpecific() {
        try {
            int codecSpecific = -1;
            if (!BluetoothUtils.isValidMac(address)) {
                return codecSpecific;
            }

            BluetoothDevice bluetoothDevice =
                BluetoothStateManager.getInstance().getAdapter().getRemoteDevice(address);
            // Without an A2DP profile proxy there is nothing to invoke getCodecStatus on, so the
            // method logs and returns -1.
            if (BluetoothStateManager.getInstance().getA2dpProfile() != null) {
                Class<?> bluetoothA2dpClass = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> codecStatusClass = Class.forName("android.bluetooth.BluetoothCodecStatus");
                Class<?> codecConfigClass = Class.forName("android.bluetooth.BluetoothCodecConfig");

                Method codecStatusArgus =
                        bluetoothA2dpClass.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
                Method codecConfigArgus = codecStatusClass.getDeclaredMethod("getCodecConfig");
                Method codecSpecificArgus = codecConfigClass.getDeclaredMethod("getCodecSpecific1");

                Object codecStatusObject =
                        codecStatusArgus.invoke(BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothDevice);
                // A null status means the device has no codec information; the chain stops before
                // calling into it.
                if (codecStatusObject == null) {
                    return codecSpecific;
                }
                Object codecConfigObject =
                        codecConfigArgus.invoke(codecStatusObject);
                if (codecConfigObject == null) {
                    return codecSpecific;
                }
                return codecSpecificArgus.invoke(codecConfigObject);
            } else {
                LogUtils.debug(TAG, "bluetootha2dp is null");
            }
            return codecSpecific;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "get codec specific exception");
            return -1;
        }
    }

    /**
     * Same reflection chain as getCodecSpecific but ending at getCodecType; the result is a boxed
     * int, -1 on any of the same failures.
     */
    private Object getCodecType() {
        try {
            int codecType = -1;
            if (!BluetoothUtils.isValidMac(address)) {
                return codecType;
            }
            BluetoothDevice bluetoothdevice =
                BluetoothStateManager.getInstance().getAdapter().getRemoteDevice(address);
            if (BluetoothStateManager.getInstance().getA2dpProfile() != null) {
                Class<?> bluetoothA2dpClass = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> stateClass = Class.forName("android.bluetooth.BluetoothCodecStatus");
                Class<?> configClass = Class.forName("android.bluetooth.BluetoothCodecConfig");

                Method getCodecStatusArgus =
                        bluetoothA2dpClass.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
                Method getCodecConfigArgus = stateClass.getDeclaredMethod("getCodecConfig");
                Method getCodecTypeArgus = configClass.getDeclaredMethod("getCodecType");

                Object statusObject = getCodecStatusArgus.invoke(
                    BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothdevice);
                if (statusObject == null) {
                    return codecType;
                }
                Object configObject = getCodecConfigArgus.invoke(statusObject);
                if (configObject == null) {
                    return codecType;
                }

                return getCodecTypeArgus.invoke(configObject);
            } else {
                LogUtils.debug(TAG, "bluetootha2dp is null");
            }
            return codecType;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "get codec type exception");
            return -1;
        }
    }

    /**
     * Maps the current codec to a mode name and returns that name's string id. Type 8 with
     * specific 1 keeps roc_quality_mode_both, and type 8 with specific 0 gives
     * roc_quality_mode_quality. Type 8 with specific 5, or an unknown type such as -1, gives an
     * empty name. Types 0 and 1 keep roc_quality_mode_both.
     */
    public int getQualityMode() {
        int qualityMode = 0;
        String modeName = "roc_quality_mode_both";
        try {
            int codecType = (int) getCodecType();
            // Going through toString lets both the Integer -1 fallback and the framework's value
            // parse into a Long; a value that does not parse lands in the NumberFormatException
            // branch.
            Long codecSpecific = Long.valueOf(getCodecSpecific().toString());
            if (codecType == 7 || codecType == 8) {
                LogUtils.debug(TAG, "inL2HC");
                // The Long is unboxed here, so this is a numeric comparison, not a reference
                // check.
                if (codecSpecific == 1) {
                    qualityMode = 1;
                } else if (codecSpecific == 0) {
                    modeName = "roc_quality_mode_quality";
                } else {
                    LogUtils.debug(TAG, "codecSpecific is other.");
                    modeName = "";
                }
            } else if (codecType == 0 || codecType == 1) {
                LogUtils.debug(TAG, "inAAC and SBC");
                qualityMode = 1;
            } else {
                LogUtils.debug(TAG, "codecType is other.");
                modeName = "";
            }
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "get current mode NumberFormatException.");
            modeName = "";
            qualityMode = 0;
        }
        LogUtils.debug(TAG, "qualitymode" + qualityMode, "currentModeName:" + modeName);
        // Only modeName decides the returned id; qualityMode appears only in the log line above.
        return ResourceUtils.getStringId(modeName);
    }

    /**
     * 判断手机是否支持当前高清音质
     *
     * @param mac mac地址
     *
     * @return boolean
     */
    public boolean isSoundQualitySupported(String mac) {
        // Returns true only when the device's selectable codec list holds a config whose codec
        // type is 8. An invalid MAC, a missing profile or device, a null status, no matching entry
        // or a caught reflection error all give false.
        try {
            if (!BluetoothUtils.isValidMac(mac)) {
                return false;
            }
            // 对端蓝牙设备
            BluetoothDevice bluetoothDevice =
                BluetoothStateManager.getInstance().getAdapter().getRemoteDevice(mac);
            if (BluetoothStateManager.getInstance().getA2dpProfile() == null || bluetoothDevice == null) {
                LogUtils.debug(TAG, "a2dp is not initialized");
                return false;
            }

            Class<?> configClass = Class.forName("android.bluetooth.BluetoothCodecConfig");
            Class<?> bluetoothA2dpClass = Class.forName("android.bluetooth.BluetoothA2dp");
            Class<?> stateClass = Class.forName("android.bluetooth.BluetoothCodecStatus");

            Method getCodecStatusArgus =
                bluetoothA2dpClass.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            Method getCodecsSelectableCapabilitiesArgus =
                stateClass.getDeclaredMethod("getCodecsSelectableCapabilities");
            Method getCodecTypeArgus = configClass.getDeclaredMethod("getCodecType");

            Object statusObject = getCodecStatusArgus.invoke(
                BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothDevice);
            if (statusObject == null || getCodecsSelectableCapabilitiesArgus == null
                || getCodecTypeArgus == null) {
                return false;
            }
            // An array before API 33, a List from then on.
            Object capabilities = getCodecsSelectableCapabilitiesArgus.invoke(statusObject);
            Object[] configs = capabilities instanceof List
                ? ((List<?>) capabilities).toArray() : (Object[]) capabilities;
            for (Object config : configs) {
                // Entries that are null or not BluetoothCodecConfig objects are passed over before
                // getCodecType is invoked; the scan stops at the first type 8.
                if (configClass.isInstance(config)) {
                    int codecType = (int) getCodecTypeArgus.invoke(config);
                    LogUtils.debug(TAG, "codecType===============================" + codecType + ":configs.length = " + configs.length);
                    if (codecType == 8) {
                        return true;
                    }
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // Reflection failures are logged and fall through to the false result below.
            LogUtils.error(TAG, "is support sound quality exception");
        }
        return false;
    }

}
