/*
 * Reads and writes the A2DP codec configuration of one remote Bluetooth device through reflection
 * on the platform's BluetoothA2dp, BluetoothCodecStatus and BluetoothCodecConfig classes.
 * initDevice resolves the BluetoothDevice from the stored MAC address. The two getters then walk
 * from the profile to the codec status, then the codec config, then one value. setCodecConfig
 * builds a new config object and submits it as the device's preference. Each method first checks
 * that the A2DP profile from BluetoothStateManager is non-null, and the listed reflection
 * exceptions are caught and logged rather than thrown, with the getters returning -1 in that case.
 */
package com.hihonor.productfeature.roc.qualitymode;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.BluetoothStateManager;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import model.BaseBluetoothDevice;

/**
 * ROC quality mode model.
 */
public class RocQualityModeModel extends BaseBluetoothDevice {
    private static final String TAG = RocQualityModeModel.class.getSimpleName();

    /**
     * Stays null when initDevice rejects the MAC address, and the reflective calls then pass null
     * as the device argument.
     */
    private BluetoothDevice bluetoothDevice;

    @Override
    protected void initDevice(){
        super.initDevice();
        // Returning early skips getRemoteDevice, which throws IllegalArgumentException for a
        // malformed address.
        if(!BluetoothUtils.isValidMac(getMacAddress())){
            LogUtils.error(TAG, "Invalid mac address");
            return;
        }
        bluetoothDevice = BluetoothStateManager.getInstance().getAdapter().getRemoteDevice(getMacAddress());
    }

    /**
     * get codec specific.
     *
     * @return codec specific value, -1 on error
     */
    public Object getCodecSpecific1() {
        // Ends as either the reflected codec value or the boxed Integer -1. The platform getter
        // returns a long, so a success is a Long, and callers comparing the result must handle
        // both boxed types.
        Object characterObj;
        try {
            if (BluetoothStateManager.getInstance().getA2dpProfile() != null) {
                Class<?> clazzBl = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> clazzSta = Class.forName("android.bluetooth.BluetoothCodecStatus");
                Class<?> clazzCon = Class.forName("android.bluetooth.BluetoothCodecConfig");

                Method getCodecStatusMethod = clazzBl.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
                Method getCodecConfigMethod = clazzSta.getDeclaredMethod("getCodecConfig");
                Method getCodecSpecific1Method = clazzCon.getDeclaredMethod("getCodecSpecific1");

                // Each step can yield null, for example when the device has no codec status. Any
                // null stops the walk with -1 instead of invoking the next method on null.
                Object characterSta = getCodecStatusMethod.invoke(BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothDevice);
                if (null == characterSta) {
                    return -1;
                }

                characterObj = getCodecConfigMethod.invoke(characterSta);
                if (null == characterObj) {
                    return -1;
                }

                characterObj = getCodecSpecific1Method.invoke(characterObj);
                if (null == characterObj) {
                    return -1;
                }
                LogUtils.debug(TAG, "sound" + characterSta);

            } else {
                LogUtils.debug(TAG, "bluetootha2dp is null");
                characterObj = -1;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            // Only these four checked reflection exceptions are caught here. A runtime exception
            // thrown directly by the lookup propagates, while one raised inside an invoked method
            // arrives wrapped as InvocationTargetException and ends here.
            characterObj = -1;
            LogUtils.debug(TAG, "get Codec Specific error");
        }

        return characterObj;
    }

    /**
     * get codec type.
     *
     * @return codec type, -1 on error
     */
    public Object getCodecType() {
        Object characterObj;

        try {
            if (BluetoothStateManager.getInstance().getA2dpProfile() != null) {
                Class<?> clazzBl = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> clazzSta = Class.forName("android.bluetooth.BluetoothCodecStatus");
                Class<?> clazzCon = Class.forName("android.bluetooth.BluetoothCodecConfig");

                Method getCodecStatusMethod = clazzBl.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
                Method getCodecConfigMethod = clazzSta.getDeclaredMethod("getCodecConfig");
                Method getCodecTypeMethod = clazzCon.getDeclaredMethod("getCodecType");

                Object characterSta = getCodecStatusMethod.invoke(BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothDevice);
                if (null == characterSta) {
                    return -1;
                }

                characterObj = getCodecConfigMethod.invoke(characterSta);
                if (null == characterObj) {
                    return -1;
                }

                // No null check follows because the platform method returns a primitive int, which
                // reflection boxes to a non-null Integer.
                characterObj = getCodecTypeMethod.invoke(characterObj);
                LogUtils.debug(TAG, "sound" + characterSta);

            } else {
                LogUtils.debug(TAG, "bluetootha2dp is null");
                characterObj = -1;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            characterObj = -1;
            LogUtils.debug(TAG, "get Codec Type error");
        }
        return characterObj;
    }

    /**
     * set codec config.
     *
     * @param sampleRate     sample rate
     * @param bitsPerSample  bits per sample
     * @param specificOne  specific one
     * @param type  type
     */
    public void setCodecConfig(int sampleRate, int bitsPerSample, int specificOne, int type) {
        try {
            if (BluetoothStateManager.getInstance().getA2dpProfile() != null) {
                Class<?> clazzBlu = Class.forName("android.bluetooth.BluetoothA2dp");
                Class<?> clazzCon = Class.forName("android.bluetooth.BluetoothCodecConfig");

                // The method is looked up as a declared method and made accessible, while the
                // constructor must be public because getConstructor only finds public ones.
                Method setCodecConfigMethod = clazzBlu.getDeclaredMethod("setCodecConfigPreference", BluetoothDevice.class, clazzCon);
                // The nine-parameter signature, five ints then four longs, must match the platform
                // constructor exactly; otherwise NoSuchMethodException is caught below and nothing
                // is sent.
                Constructor<?> constructor = clazzCon.getConstructor(int.class, int.class, int.class,
                        int.class, int.class, long.class, long.class, long.class, long.class);
                setCodecConfigMethod.setAccessible(true);

                // The static field is read reflectively so that the new config carries the highest
                // codec priority; the argument to get is ignored for a static field.
                int codecPriorityHighest = (Integer) clazzCon.getDeclaredField("CODEC_PRIORITY_HIGHEST").get(clazzCon);
                LogUtils.debug(TAG, "sound params: " + " codecType: " + type
                        + " bitsPerSample: " + bitsPerSample + " sampleRate: " + sampleRate);
                // Arguments follow the constructor's order: codec type, priority, sample rate,
                // bits per sample, a fixed 2 in the channel-mode slot, then specificOne as the
                // first codec-specific value and 0 for the other three. So setCodecConfig(s, b, 7,
                // t) sends codec-specific values 7, 0, 0, 0.
                setCodecConfigMethod.invoke(BluetoothStateManager.getInstance().getA2dpProfile(), bluetoothDevice,
                        constructor.newInstance(type, codecPriorityHighest, sampleRate,
                                bitsPerSample, 2, specificOne, 0, 0, 0));
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | InstantiationException | NoSuchFieldException e) {
            // A failure is only logged and the caller gets no signal, and a null A2DP profile
            // likewise returns without sending anything.
            LogUtils.debug(TAG, "set Decode Config error");
        }
    }

    public class QualityModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
