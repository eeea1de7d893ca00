/*
 * Connects a remembered Bluetooth device over the A2DP and headset profiles through one shared
 * instance, and also answers connection-state and auto-connect queries. connect stores the target
 * address, clears two per-profile flags and requests both profile proxies. For each proxy that
 * arrives, mServiceListener then calls that profile's connect method by reflection at most once
 * per cycle and closes the proxy. notifyConnectedDevices uses a separate listener that keeps the
 * proxies in a2dpProfile and headsetProfile and reports connected addresses to a callback.
 * isA2dpConnected and isHfpConnected use those kept proxies when present and otherwise fall back
 * to the adapter-wide state.
 */
package audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import com.hihonor.android.bluetooth.BluetoothDeviceEx;
import com.hihonor.commonutils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 协议链接
 */
public class ProfileConnector {
    private static final String TAG = "d";
    /**
     * Only the listener in notifyConnectedDevices assigns these; mServiceListener closes its
     * proxies instead of keeping them.
     */
    private BluetoothA2dp a2dpProfile;
    private BluetoothHeadset headsetProfile;
    /**
     * Each flag is set once that profile's connect attempt has run in the current cycle, so a
     * repeated onServiceConnected does not connect again. They are volatile so that writes made in
     * listener callbacks are visible to other threads.
     */
    private volatile boolean hasConnectedA2dp = false;
    private volatile boolean hasConnectedHfp = false;
    /**
     * The target set by the latest connect call and read by mServiceListener; it is also what
     * isDeviceConnected logs.
     */
    private String macAddress;

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private ProfileConnector() {
    }

    /**
     * Returns the boolean from BluetoothA2dp.connect, called by reflection. A reflection failure
     * or a non-Boolean result gives false.
     */
    private boolean connectA2dp(BluetoothProfile profile, BluetoothDevice device) {
        boolean result = false;
        if (profile == null) {
            LogUtils.error(TAG, "mA2dpProfile is null");
        }
        try {
            Method connect = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
            connect.setAccessible(true);
            Object invoke = connect.invoke(profile, device);
            if (invoke instanceof Boolean) {
                result = (boolean) invoke;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "connectA2dp error");
        }
        return result;
    }

    /**
     * Does the same as connectA2dp for BluetoothHeadset.connect, except that it returns false at
     * once for a null profile.
     */
    private boolean connectHfp(BluetoothProfile profile, BluetoothDevice device) {
        boolean result = false;
        if (profile == null) {
            LogUtils.error(TAG, "connectHfp mHeadsetProfile is null");
            return false;
        }
        try {
            Method connect = BluetoothHeadset.class.getDeclaredMethod("connect", BluetoothDevice.class);
            connect.setAccessible(true);
            Object invoke = connect.invoke(profile, device);
            if (invoke instanceof Boolean) {
                result = (boolean) invoke;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "connectHfp error");
        }
        return result;
    }

    public static ProfileConnector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Releases a proxy obtained from getProfileProxy; it does nothing if either the adapter or the
     * proxy is null.
     */
    private static void closeProxy(int profile, BluetoothProfile proxy) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && proxy != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
    }

    /**
     * Calls BluetoothDeviceEx.resetBluetoothSwitchFlag with a null receiver, that is, as a static
     * method taking the device. Any reflection error is logged and ignored.
     */
    private boolean resetBluetoothSwitchFlag(BluetoothDevice device) {
        LogUtils.info(TAG, "resetBluetoothSwitchFlag");
        try {
            Method method = BluetoothDeviceEx.class.getMethod("resetBluetoothSwitchFlag",
                new Class[]{BluetoothDevice.class});
            method.setAccessible(true);
            method.invoke(null, device);
        } catch (InvocationTargetException | IllegalAccessException |
                 NoSuchMethodException e) {
            LogUtils.info(TAG, "resetBluetoothSwitchFlag error");
        }
        return false;
    }

    /**
     * Returns true only when the metadata under key 10020 is a non-empty byte array starting with
     * 1. An empty address, any other result or a reflection failure gives false.
     */
    public boolean isAutoConnectEnabled(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "mac is empty");
            return false;
        }
        BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        try {
            Method getOnOffFlag = BluetoothDevice.class.getDeclaredMethod("getMetadata",
                new Class[]{int.class});
            getOnOffFlag.setAccessible(true);
            Object object = getOnOffFlag.invoke(mDevice, 10020);
            if (object instanceof byte[]) {
                byte[] data = (byte[]) object;
                if (data != null && data.length != 0) {
                    return data[0] == (byte) 1;
                }
                LogUtils.info(TAG, "getAutoConnectState data null");
                return false;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "getAutoConnectState error");
        }
        LogUtils.info(TAG, "getAutoConnectState false");
        return false;
    }

    /**
     * Requests both proxies and, as each one arrives, passes its connected addresses to callback.
     * The proxies are kept for later state queries rather than closed. A device connected on both
     * profiles can be reported twice.
     */
    public void notifyConnectedDevices(Context context, DeviceAddressCallback callback) {
        BluetoothProfile.ServiceListener mProfileServiceListener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP && proxy instanceof BluetoothA2dp) {
                    BluetoothA2dp a2dp = (BluetoothA2dp) proxy;
                    // A different proxy object replaces the stored one, so the old one is closed
                    // first and only one proxy per profile is held.
                    if (a2dpProfile != null && a2dpProfile != a2dp) {
                        closeProxy(BluetoothProfile.A2DP, a2dpProfile);
                    }
                    a2dpProfile = a2dp;
                    List<BluetoothDevice> deviceList = a2dp.getConnectedDevices();
                    for (int index = 0; index < deviceList.size(); index++) {
                        BluetoothDevice remoteDevice = deviceList.get(index);
                        callback.onDeviceConnected(remoteDevice.getAddress());
                    }
                } else if (profile == BluetoothProfile.HEADSET && proxy instanceof BluetoothHeadset) {
                    BluetoothHeadset headset = (BluetoothHeadset) proxy;
                    if (headsetProfile != null && headsetProfile != headset) {
                        closeProxy(BluetoothProfile.HEADSET, headsetProfile);
                    }
                    headsetProfile = headset;
                    List<BluetoothDevice> deviceList = headset.getConnectedDevices();
                    for (int index = 0; index < deviceList.size(); index++) {
                        BluetoothDevice remoteDevice = deviceList.get(index);
                        // A headset device is reported only when its major class is audio/video; a
                        // device with no class is skipped.
                        BluetoothClass bluetoothClass = remoteDevice.getBluetoothClass();
                        if (bluetoothClass != null) {
                            int majorDeviceClass = bluetoothClass.getMajorDeviceClass();
                            LogUtils.info(TAG, "BluetoothClass getMajorDeviceClass = " + majorDeviceClass);
                            if (majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                                callback.onDeviceConnected(remoteDevice.getAddress());
                            }
                        }
                    }
                }
            }

            // The stored proxies are left unchanged when the service disconnects.
            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
        // Each request is answered later through onServiceConnected, so callback can run after
        // this method has returned.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, mProfileServiceListener,
            BluetoothProfile.A2DP);
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, mProfileServiceListener,
            BluetoothProfile.HEADSET);
    }

    /**
     * Uses the kept A2DP proxy's state for this device when both the proxy and the address are
     * available. Otherwise getProfileConnectionState reports whether any device is connected on
     * A2DP. For example, with no kept proxy and some other device connected, it returns true.
     */
    public boolean isA2dpConnected(String macAddress) {
        int a2dpState;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            LogUtils.error(TAG, "isA2dpConnect defaultAdapter==null");
            return false;
        }
        if (a2dpProfile == null || TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "isA2dpConnect remoteDevice is null use getProfileConnectionState");
            a2dpState = defaultAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        } else {
            BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(macAddress);
            a2dpState = a2dpProfile.getConnectionState(remoteDevice);
        }
        LogUtils.info(TAG, "isA2dpConnect a2dpState = " + a2dpState);
        return a2dpState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * mServiceListener uses this to skip connecting a device that already reports a connection. A
     * non-Boolean result or a reflection failure gives false.
     */
    public boolean isDeviceConnected(BluetoothDevice remoteDevice) {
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
     * Follows the same fallback rule as isA2dpConnected, using the headset profile.
     */
    public boolean isHfpConnected(String macAddress) {
        int hfpState;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            LogUtils.error(TAG, "isHfpConnect defaultAdapter==null");
            return false;
        }
        if (headsetProfile == null || TextUtils.isEmpty(macAddress)) {
            LogUtils.info(TAG, "isHfpConnect remoteDevice is null use getProfileConnectionState");
            hfpState = defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        } else {
            BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(macAddress);
            hfpState = headsetProfile.getConnectionState(remoteDevice);
        }
        LogUtils.info(TAG, "isHfpConnect hfpState = " + hfpState);
        return hfpState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * 通过反射重置设备的蓝牙切换标志
     *
     * @param macAddress 设备Mac地址
     * @return 始终返回 false
     */
    public boolean resetBluetoothSwitch(String macAddress) {
        // getRemoteDevice throws IllegalArgumentException for a null or malformed address.
        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        return resetBluetoothSwitchFlag(remoteDevice);
    }

    /**
     * Starts a connect cycle. The flags are reset before the proxies are requested, so each
     * profile gets one attempt for this address. The callbacks can arrive in either order.
     */
    public void connect(Context context, String macAddress) {
        this.macAddress = macAddress;
        hasConnectedA2dp = false;
        hasConnectedHfp = false;
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, mServiceListener, BluetoothProfile.HEADSET);
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, mServiceListener, BluetoothProfile.A2DP);
    }

    private final BluetoothProfile.ServiceListener mServiceListener =
        new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                LogUtils.info(TAG, "onServiceConnected hasConnectA2dp = " + hasConnectedA2dp + " hasConnectHfp = " + hasConnectedHfp);
                // With no target address there is nothing to connect, so the proxy is released at
                // once.
                if (TextUtils.isEmpty(macAddress)) {
                    closeProxy(profile, proxy);
                    return;
                }
                BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                // If the device already reports a connection, no profile connect is attempted and
                // the flags stay false.
                if (isDeviceConnected(device)) {
                    closeProxy(profile, proxy);
                    return;
                }
                // The flag is set even when connect returns false, so a failed attempt is not
                // retried until connect is called again.
                if (profile == BluetoothProfile.A2DP && !hasConnectedA2dp) {
                    boolean isAvReAdded = connectA2dp(proxy, device);
                    LogUtils.info(TAG, "connectA2dp " + isAvReAdded);
                    hasConnectedA2dp = true;
                } else if (profile == BluetoothProfile.HEADSET && !hasConnectedHfp) {
                    boolean isHfpReAdded = connectHfp(proxy, device);
                    LogUtils.info(TAG, "connectHfp " + isHfpReAdded);
                    hasConnectedHfp = true;
                }
                // Every proxy is closed after use, so the state queries never see these proxies.
                closeProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                LogUtils.info(TAG, "onServiceDisconnected ");
            }
        };

    /**
     * Called with one address for each connected device that notifyConnectedDevices finds,
     * possibly once per profile for the same device.
     */
    public interface DeviceAddressCallback {
        void onDeviceConnected(String address);
    }

    /**
     * Initialized on the first getInstance call, which creates the single instance lazily and in a
     * thread-safe way.
     */
    public static abstract class InstanceHolder {
        private static final ProfileConnector instance = new ProfileConnector();
    }
}
