/*
 * Tracks which Bluetooth devices have an A2DP or headset (HFP) profile connected, and reacts when
 * a device first appears, when its last profile drops and when the adapter turns off. Connection
 * changes come from two sources: the profile proxies' current device lists when a proxy connects,
 * and the broadcasts caught by AdapterEventReceiver. Both feed into setA2dpState and setHfpState.
 * These synchronized setters keep deviceStates keyed by MAC address, start the SPP link for a
 * newly seen device and call onDeviceDisconnected once a device has no profile left.
 * startListening must run before any updates arrive, and destroy undoes its registration and
 * proxies.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.bean.BluetoothDeviceState;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothStateManager {
    private static final String TAG = "a";

    /**
     * Enum-based holder: the single instance is built when the enum constant is initialised, and
     * class initialisation guarantees this happens once, so getInstance always returns the same
     * object.
     */
    public enum Singleton {
        SINGLETON;

        private BluetoothStateManager mSingleton = new BluetoothStateManager();

        public BluetoothStateManager getSingleTon() {
            return mSingleton;
        }
    }

    /**
     * Receives adapter on/off broadcasts and A2DP/HFP connection-state broadcasts; registered
     * records whether the receiver is currently registered, so registration can be toggled without
     * registering twice.
     */
    private class AdapterEventReceiver extends BroadcastReceiver {
        private boolean registered;

        private void dispatchAction(Intent intent, String action) {
            BluetoothDevice device;
            switch (action) {
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    // A missing extra defaults to 0, which matches none of the adapter states that
                    // handleBleState handles, so it is ignored.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    handleBleState(state);
                    break;
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    int isHfpConnected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (device == null) {
                        LogUtils.error(BluetoothStateManager.TAG, "HFP Device is null");
                        return;
                    }

                    // Profile state 0 means disconnected and 2 means connected; 1 (connecting), 3
                    // (disconnecting) and the -1 default change nothing.
                    switch (isHfpConnected) {
                        case 0:
                            setHfpState(device.getAddress(), false);
                            break;
                        case 2:
                            setHfpState(device.getAddress(), true);
                    }
                    break;
                case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    int isA2dpConnected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (device == null) {
                        LogUtils.error(BluetoothStateManager.TAG, "A2DP Device is null");
                        return;
                    }

                    // Same state mapping as the HFP branch, applied to the A2DP flag.
                    switch (isA2dpConnected) {
                        case 0:
                            setA2dpState(device.getAddress(), false);
                            break;
                        case 2:
                            setA2dpState(device.getAddress(), true);
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Does nothing when the requested state equals the current one, so repeated calls have no
         * effect; calling unregisterReceiver on a receiver that was never registered would
         * otherwise throw IllegalArgumentException.
         */
        private void toggleRegistration(Context context, boolean register) {
            if (this.registered != register) {
                if (register) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                    filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                    filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                    // 4 = Context.RECEIVER_NOT_EXPORTED
                    context.getApplicationContext().registerReceiver(this, filter, 4);
                } else {
                    // Unregisters through the application context, the same context used for
                    // registration, because a receiver must be removed from the context it was
                    // registered with.
                    context.getApplicationContext().unregisterReceiver(this);
                }

                // Updated only after the register or unregister call returns, so a call that
                // throws leaves the flag unchanged.
                this.registered = register;
            }
        }

        /**
         * Logs and drops broadcasts with a null context, intent or action; all others go to
         * dispatchAction, where unknown actions fall to the default case.
         */
        public void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    LogUtils.warn(TAG, "action is null.");
                } else {
                    this.dispatchAction(intent, action);
                }

            } else {
                LogUtils.warn(TAG, "onReceive context or intent is null.");
            }
        }
    }

    /**
     * Profile proxies set by profileListener once the service connects and cleared on disconnect
     * or destroy; a null value is how startListening knows a proxy still needs to be requested.
     */
    private BluetoothA2dp a2dpProfile;
    private BluetoothHeadset headsetProfile;

    /**
     * Cached lazily by getAdapter; read it through that method.
     */
    private BluetoothAdapter adapter;
    private AdapterEventReceiver receiver = new AdapterEventReceiver();
    /**
     * Maps a MAC address to that device's profile state. An entry is added when a profile first
     * connects for that MAC and removed once isDeviceConnected returns false, or by disconnectAll.
     * All writes happen inside synchronized methods.
     */
    private volatile Map deviceStates = new ConcurrentHashMap();
    // Profile 2 is A2DP, profile 1 is HEADSET (HFP)
    private BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        // Called when a requested proxy is ready. Broadcasts only report later changes, so devices
        // that are already connected are read from the proxy and passed to the setters as
        // connected; a device already in deviceStates just has its flag set again.
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Iterator iterator;
            BluetoothDevice device;
            if (profile == 2) {
                BluetoothStateManager.this.a2dpProfile = (BluetoothA2dp) proxy;
                iterator = BluetoothStateManager.this.a2dpProfile.getConnectedDevices().iterator();
                while (iterator.hasNext()) {
                    device = (BluetoothDevice) iterator.next();
                    BluetoothStateManager.this.setA2dpState(device.getAddress(), true);
                }
            } else if (profile == 1) {
                BluetoothStateManager.this.headsetProfile = (BluetoothHeadset) proxy;
                iterator = BluetoothStateManager.this.headsetProfile.getConnectedDevices().iterator();
                while (iterator.hasNext()) {
                    device = (BluetoothDevice) iterator.next();
                    BluetoothStateManager.this.setHfpState(device.getAddress(), true);
                }
            }

        }

        // Drops only the proxy reference; tracked device states are left unchanged.
        public void onServiceDisconnected(int profile) {
            if (profile == 2) {
                BluetoothStateManager.this.a2dpProfile = null;
            } else if (profile == 1) {
                BluetoothStateManager.this.headsetProfile = null;
            }

        }
    };

    private BluetoothStateManager() {
    }

    /**
     * Runs onDeviceDisconnected for every tracked device and then empties the map. It shares the
     * instance monitor with the setters, so no profile update can add or remove an entry during
     * the loop.
     */
    private synchronized void disconnectAll() {
        Iterator iterator = this.deviceStates.values().iterator();

        BluetoothDeviceState state;
        while(iterator.hasNext()) {
            state = (BluetoothDeviceState)iterator.next();
            this.onDeviceDisconnected(state.getMac());
            LogUtils.info(TAG, state.toString());
        }

        this.deviceStates.clear();
    }

    /**
     * Only STATE_OFF changes anything: all tracked devices are treated as disconnected and every
     * activity is finished. The other states are only logged.
     */
    private void handleBleState(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_OFF: //BT关闭
                LogUtils.info(TAG, "[ble state]: closed");
                this.disconnectAll();
                ActivityStackManager.getInstance().finishAllActivities();
                break;
            case BluetoothAdapter.STATE_ON: //BT开启
                LogUtils.info(TAG, "[ble state]: opened");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF: //BT正在关闭
                LogUtils.info(TAG, "[ble state]: closing");
                break;
            case BluetoothAdapter.STATE_TURNING_ON: //BT正在打开
                LogUtils.info(TAG, "[ble state]: opening");
                break;
            default:
                break;
        }
    }

    public static BluetoothStateManager getInstance() {
        return Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Reached only for a MAC that is not yet in deviceStates, so the SPP manager is initialised
     * once per appearance, even when both profiles connect.
     */
    private void onDeviceConnected(String mac) {
        LogUtils.info(TAG, "[" + BluetoothUtils.maskMac(mac) + "] connected");
        BluetoothSppManager.getInstance().init(AppContext.getInstance().getContext(), mac);
    }

    /**
     * Either guard returns early with only a log line; otherwise every activity is finished.
     */
    private void onDeviceDisconnected(String mac) {
        if (StringUtils.isEmpty(mac) && !BluetoothUtils.isValidMac(mac)) {
            LogUtils.info(TAG, "unknow device disconnect");
            return;
        }
        if (DeviceInfoHolder.getInstance().getFirmwareVersion() != null &&
                !DeviceInfoHolder.getInstance().getFirmwareVersion().equals(mac)) {
            LogUtils.info(TAG, "not current device disconnect");
            return;
        }
        ActivityStackManager.getInstance().finishAllActivities();
        LogUtils.info(TAG, "[" + BluetoothUtils.maskMac(mac) + "] disconnected");
    }

    /**
     * Example for MAC X: A2DP connects while X has no entry, so a new state with the A2DP flag set
     * is stored and onDeviceConnected starts SPP; HFP then connects and only sets its own flag.
     * When A2DP drops, its flag is cleared, and the entry is removed and onDeviceDisconnected
     * called only if isDeviceConnected now returns false. A disconnect for an untracked MAC is
     * ignored, and an empty MAC is logged and skipped.
     */
    private synchronized void setA2dpState(String mac, boolean a2dpConnected) {
        BluetoothDeviceState newState;
        if (TextUtils.isEmpty(mac)) {
            LogUtils.error(TAG, "setA2dpState MAC null");
        } else {
            BluetoothDeviceState state;
            if (a2dpConnected) {
                state = (BluetoothDeviceState)this.deviceStates.get(mac);
                if (state == null) {
                    newState = new BluetoothDeviceState(mac);
                    newState.setA2dpConnected(true);
                    LogUtils.info(TAG, newState.toString());
                    this.deviceStates.put(mac, newState);
                    this.onDeviceConnected(mac);
                } else {
                    state.setA2dpConnected(true);
                    LogUtils.info(TAG, state.toString());
                }
            } else {
                state = (BluetoothDeviceState)this.deviceStates.get(mac);
                if (state == null) {
                    return;
                }

                state.setA2dpConnected(false);
                LogUtils.info(TAG, state.toString());
                if (!state.isDeviceConnected()) {
                    this.deviceStates.remove(mac);
                    this.onDeviceDisconnected(mac);
                }
            }

        }
    }

    /**
     * Mirror of setA2dpState for the HFP flag; both setters share deviceStates, so the two
     * profiles together decide when a device counts as connected or gone.
     */
    private synchronized void setHfpState(String mac, boolean hfpConnected) {
        BluetoothDeviceState newState;
        if (TextUtils.isEmpty(mac)) {
            LogUtils.error(TAG, "setHfpState MAC null");
        } else {
            BluetoothDeviceState state;
            if (hfpConnected) {
                state = (BluetoothDeviceState)this.deviceStates.get(mac);
                if (state == null) {
                    newState = new BluetoothDeviceState(mac);
                    newState.setHfpConnected(true);
                    LogUtils.info(TAG, newState.toString());
                    this.deviceStates.put(mac, newState);
                    this.onDeviceConnected(mac);
                } else {
                    state.setHfpConnected(true);
                    LogUtils.info(TAG, state.toString());
                }
            } else {
                state = (BluetoothDeviceState)this.deviceStates.get(mac);
                if (state == null) {
                    return;
                }

                state.setHfpConnected(false);
                LogUtils.info(TAG, state.toString());
                if (!state.isDeviceConnected()) {
                    this.deviceStates.remove(mac);
                    this.onDeviceDisconnected(mac);
                }
            }

        }
    }

    /**
     * Unregisters, closes and forgets the proxies; tracked device states are kept.
     */
    public void destroy(Context context) {
        LogUtils.info(TAG, "Destroying bt listener");
        this.receiver.toggleRegistration(context, false);
        if (this.a2dpProfile != null) {
            // Profile ids match those used in startListening; closing the proxies releases the
            // ones obtained there.
            this.getAdapter().closeProfileProxy(2, this.a2dpProfile);
        }
        if (this.headsetProfile != null) {
            this.getAdapter().closeProfileProxy(1, this.headsetProfile);
        }
        // Cleared so that the next startListening requests fresh proxies.
        this.a2dpProfile = null;
        this.headsetProfile = null;
    }

    public BluetoothA2dp getA2dpProfile() {
        return this.a2dpProfile;
    }

    /**
     * Fetches the default adapter on first use. getDefaultAdapter returns null on hardware without
     * Bluetooth; a null result is not kept, so it is fetched again on the next call.
     */
    public BluetoothAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return this.adapter;
    }

    /**
     * Can be called repeatedly: receiver registration ignores repeat calls, and a proxy is
     * requested only while its field is null. Proxies arrive asynchronously through
     * profileListener, which then fills deviceStates.
     */
    public void startListening(Context context) {
        this.receiver.toggleRegistration(context, true);
        if (this.a2dpProfile == null) {
            this.getAdapter().getProfileProxy(context, this.profileListener, 2);
        }

        if (this.headsetProfile == null) {
            this.getAdapter().getProfileProxy(context, this.profileListener, 1);
        }
    }
}
