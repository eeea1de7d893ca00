/*
 * Exposes one shared instance that wraps Bluetooth device calls and audio volume for a left/right
 * pair of devices. The volume setters store levels in PackageStateStore under LEFT_VOLUME_VALUE
 * and RIGHT_VOLUME_VALUE, then pass a left and right pair to AudioManager.setHidDualVolume through
 * reflection. The getters read back the last stored level. The device queries look up a
 * BluetoothDevice by MAC address and call BluetoothDevice methods by reflection, logging any
 * reflection failure and returning a fallback value (-1 or false) instead of throwing.
 * isActiveOutput reads and setActiveOutput writes the same one-byte metadata flag.
 */
package audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class AshaManager {
    private static final String TAG = "c";

    /**
     * Private so that the instance held by InstanceHolder is the only one.
     */
    private AshaManager() {
    }

    /**
     * Compares the UUID's string form with a fixed value; the comparison is case-sensitive, and
     * java.util.UUID.toString always produces lowercase hex.
     */
    private static boolean isLeftAshaUuid(ParcelUuid uuid) {
        return "0000fdf0-0000-1000-8000-00805f9b34fb".equals(uuid.getUuid().toString());
    }

    /**
     * Uses the same fixed string as isLeftAshaUuid, so a device that lists this UUID matches for
     * either side.
     */
    private static boolean isRightAshaUuid(ParcelUuid uuid) {
        return "0000fdf0-0000-1000-8000-00805f9b34fb".equals(uuid.getUuid().toString());
    }

    /**
     * Every call returns the same object.
     */
    public static AshaManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 1.0f is passed as the default, so the result is 1.0 until setLeftVolume or setVolumes has
     * stored a value.
     */
    public float getLeftVolume() {
        return (float) PackageStateStore.get("LEFT_VOLUME_VALUE", 1.0f);
    }

    /**
     * Returns the Integer from BluetoothDevice.getBatteryLevel, which is obtained by reflection.
     * An empty address, a reflection failure or a non-Integer result gives -1. For example, a
     * reported 80 returns 80.
     */
    public int getBatteryLevel(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "mac is empty");
            return -1;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and that
        // exception reaches the caller.
        BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        try {
            Method getAshaPower = BluetoothDevice.class.getMethod("getBatteryLevel");
            getAshaPower.setAccessible(true);
            Object object = getAshaPower.invoke(mDevice);
            // Only an Integer result is returned; null or any other type falls through to the -1
            // path below.
            if (object instanceof Integer) {
                LogUtils.info(TAG, "getAshaPower:" + object);
                return (int) object;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "getAshaPower error");
        }
        LogUtils.info(TAG, "getAshaPower 0");
        return -1;
    }

    public float getRightVolume() {
        return (float) PackageStateStore.get("RIGHT_VOLUME_VALUE", 1.0f);
    }

    /**
     * Returns true only when the metadata under key 10028 is a non-empty byte array whose first
     * byte is 1. An empty address, an empty or non-array result, or a reflection failure gives
     * false.
     */
    public boolean isActiveOutput(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "mac is empty");
            return false;
        }
        BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        try {
            // getDeclaredMethod only searches BluetoothDevice itself, and setAccessible allows the
            // call whatever the method's visibility.
            Method getOnOffFlag = BluetoothDevice.class.getDeclaredMethod("getMetadata",
                new Class[]{int.class});
            getOnOffFlag.setAccessible(true);
            Object object = getOnOffFlag.invoke(mDevice, 10028);
            if (object instanceof byte[]) {
                byte[] data = (byte[]) object;
                if (data.length == 0) {
                    LogUtils.info(TAG, "getAshaMicVolume data null");
                    return false;
                }
                // Reads only the first byte, which matches the single byte written by
                // setActiveOutput; any value other than 1 counts as off.
                return data[0] == (byte) 1;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "getIsActiveOutput error");
        }
        LogUtils.info(TAG, "getIsActiveOutput false");
        return false;
    }

    /**
     * Returns true if either address resolves to a device whose cached UUID list contains the
     * fixed UUID. An empty address, or a device whose UUID list is null or empty, leaves that side
     * false.
     */
    public boolean isAshaDevice(String lastLeftAddress, String lastRightAddress) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            LogUtils.error(TAG, "isAshaDevice defaultAdapter==null");
            return false;
        }
        boolean isLeftAsha = false;
        boolean isRightAsha = false;
        if (!TextUtils.isEmpty(lastLeftAddress)) {
            BluetoothDevice lastLeftDevice = defaultAdapter.getRemoteDevice(lastLeftAddress);
            if (lastLeftDevice != null) {
                // getUuids returns the UUIDs cached from the last service discovery and can be
                // null, so both null and empty are checked.
                ParcelUuid[] uuids = lastLeftDevice.getUuids();
                if (uuids != null && uuids.length > 0) {
                    LogUtils.debug(TAG, "left getUuids:" + Arrays.toString(uuids));

                    isLeftAsha = Arrays.stream(uuids).anyMatch(uuid -> isLeftAshaUuid(uuid));
                }
            }
        }
        if (!TextUtils.isEmpty(lastRightAddress)) {
            BluetoothDevice lastRightDevice = defaultAdapter.getRemoteDevice(lastRightAddress);
            if (lastRightDevice != null) {
                ParcelUuid[] uuids = lastRightDevice.getUuids();
                if (uuids != null && uuids.length > 0) {
                    LogUtils.debug(TAG, "right getUuids:" + Arrays.toString(uuids));
                    isRightAsha = Arrays.stream(uuids).anyMatch(uuid -> isRightAshaUuid(uuid));
                }
            }
        }
        // Both sides are computed in full above, so the right-side lookup runs even when the left
        // side already matched.
        return isLeftAsha | isRightAsha;
    }

    /**
     * Returns the boolean from BluetoothDevice.isConnected, called by reflection. An empty
     * address, a null device, a non-Boolean result or a reflection failure gives false.
     */
    public boolean isDeviceConnected(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        if (remoteDevice == null) {
            return false;
        }

        try {
            Method method = BluetoothDevice.class.getDeclaredMethod("isConnected");
            method.setAccessible(true);
            Object invoke = method.invoke(remoteDevice);
            LogUtils.info(TAG, "isDeviceConnect invoke = " + invoke + " mac = " + TextTail.getTail(macAddress));
            if (invoke instanceof Boolean) {
                return (Boolean) invoke;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "get device connect exception ");
        }
        return false;
    }

    /**
     * Stores the left level first, then sends the stored left and right levels together, so the
     * right channel keeps its last stored value. For example, after setRightVolume(0.5f),
     * setLeftVolume(0.2f) applies (0.2, 0.5).
     */
    public void setLeftVolume(float mLeftVolume) {
        PackageStateStore.put("LEFT_VOLUME_VALUE", mLeftVolume);
        Context applicationContext = AppContext.getInstance().getContext().getApplicationContext();
        Object system = applicationContext.getSystemService(Context.AUDIO_SERVICE);
        // When the service is not an AudioManager, the new level stays stored but nothing is
        // applied.
        if (system instanceof AudioManager) {
            AudioManager mAudioManager = (AudioManager) system;
            try {
                LogUtils.info(TAG, "setAshaLeftVolume:" + getLeftVolume() + " right:" + getRightVolume());
                Method setLeftHidVolume = AudioManager.class.getMethod("setHidDualVolume", new Class[]{float.class, float.class});
                setLeftHidVolume.invoke(mAudioManager, getLeftVolume(), getRightVolume());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                LogUtils.error(TAG, "setAshaLeftVolume State error");
            }
        }
    }

    /**
     * Mirrors setLeftVolume: after the right level is stored, both stored levels are read again
     * and applied, so the left side keeps its last stored value (1.0 if never set).
     */
    public void setRightVolume(float mRightVolume) {
        PackageStateStore.put("RIGHT_VOLUME_VALUE", mRightVolume);
        Context applicationContext = AppContext.getInstance().getContext().getApplicationContext();
        Object system = applicationContext.getSystemService(Context.AUDIO_SERVICE);
        if (system instanceof AudioManager) {
            AudioManager mAudioManager = (AudioManager) system;
            try {
                LogUtils.info(TAG, "left:" + getLeftVolume() + " setAshaRightVolume:" + getRightVolume());
                Method setLeftHidVolume = AudioManager.class.getMethod("setHidDualVolume", new Class[]{float.class, float.class});
                setLeftHidVolume.invoke(mAudioManager, getLeftVolume(), getRightVolume());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                LogUtils.error(TAG, "setAshaRightVolume State error");
            }
        }
    }

    /**
     * Stores both levels and applies the arguments directly. Changing both sides here takes one
     * call, while two single-side setters would apply an intermediate pair in between.
     */
    public void setVolumes(float left, float right) {
        PackageStateStore.put("LEFT_VOLUME_VALUE", left);
        PackageStateStore.put("RIGHT_VOLUME_VALUE", right);
        Context applicationContext = AppContext.getInstance().getContext().getApplicationContext();
        Object system = applicationContext.getSystemService(Context.AUDIO_SERVICE);
        if (system instanceof AudioManager) {
            AudioManager mAudioManager = (AudioManager) system;
            try {
                LogUtils.info(TAG, "setAshaLeftVolume:" + left + " right:" + right);
                Method setLeftHidVolume = AudioManager.class.getMethod("setHidDualVolume", new Class[]{float.class, float.class});
                setLeftHidVolume.invoke(mAudioManager, left, right);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                LogUtils.error(TAG, "setAshaLeftVolume State error");
            }
        }
    }

    /**
     * Writes a one-byte flag (1 or 0) under metadata key 10028 for isActiveOutput to read. The
     * result of setMetadata is only logged, so the caller is not told whether the write took
     * effect.
     */
    public void setActiveOutput(String macAddress, boolean activeOutput) {
        if (TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "mac is empty");
            return;
        }
        BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        try {
            Method setOnOffFlag = BluetoothDevice.class.getMethod("setMetadata",
                new Class[]{int.class, byte[].class});
            byte[] toData = new byte[1];
            // Parsing "1" or "0" gives the byte values 1 and 0.
            toData[0] = Byte.parseByte((activeOutput ? "1" : "0"));
            Object deviceMarkChannels = setOnOffFlag.invoke(mDevice,
                10028, toData);
            LogUtils.info(TAG, "setIsActiveOutput :" + deviceMarkChannels);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "setIsActiveOutput State error");
        }
    }

    /**
     * The nested class is not initialized until getInstance first refers to it; the JVM runs that
     * initialization once and in a thread-safe way.
     */
    public static abstract class InstanceHolder {
        private static final AshaManager instance = new AshaManager();
    }
}
