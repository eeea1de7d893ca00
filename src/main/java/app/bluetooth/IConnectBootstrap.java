/*
 * Starts the iConnect SDK and Bluetooth connection tracking once the Bluetooth adapter is on, and
 * clears cached device data when a device is unpaired. start registers SystemEventReceiver and, if
 * the adapter is already enabled, passes it a synthetic STATE_ON intent so both cases take the
 * same path. On STATE_ON, while the SDK is not ready, the receiver initialises IConnectManager,
 * routes its init-state callback to IConnectStateHub and calls
 * BluetoothStateManager.startListening. A bond change to BOND_NONE removes the cache entry keyed
 * by the device MAC.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import iconnect.IConnectManager;
import app.iconnect.IConnectStateHub;

public class IConnectBootstrap {
    private static final String TAG = "b";

    private enum Singleton {
        SINGLETON;

        private IConnectBootstrap singleton = new IConnectBootstrap();

        public IConnectBootstrap getSingleTon() {
            return singleton;
        }
    }

    private class SystemEventReceiver extends BroadcastReceiver {
        private boolean registered;

        /**
         * Forwards each SDK init-state report to IConnectStateHub; it is passed to IConnectManager
         * as a method reference.
         */
        private static void notifyIConnect(boolean sdkInitState) {
            LogUtils.info(TAG, "iConnect SDK state: " + sdkInitState);
            IConnectStateHub.getInstance().onSdkStateChanged(sdkInitState);
        }

        /**
         * A null context is logged and ignored, and a call that matches the current registration
         * does nothing, so start can run more than once without registering twice.
         */
        public void toggleRegistration(Context context, boolean toggle) {
            if (context == null) {
                LogUtils.warn(TAG, "context is null.");
                return;
            }
            if (this.registered == toggle) {
                return;
            }

            if (toggle) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                // 4 = Context.RECEIVER_NOT_EXPORTED
                context.getApplicationContext().registerReceiver(this, filter, 4);
            } else {
                context.getApplicationContext().unregisterReceiver(this);
            }

            this.registered = toggle;
        }

        /**
         * Broadcasts with a null context, intent or action are dropped without logging.
         */
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            int bondState;
            if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
                bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 0);
                CacheManager mCacheManager = CacheManager.getInstance(context);
                BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (device == null) {
                    return;
                }
                String mac = device.getAddress();
                // Only a change to BOND_NONE (unpaired) with a cache and a non-empty MAC clears
                // the entry; the key is the salted SHA-256 of the MAC, not the raw address.
                if (bondState == BluetoothDevice.BOND_NONE && mCacheManager != null && !StringUtils.isEmpty(mac)) {
                    boolean success = mCacheManager.remove(HashUtils.saltedSha256(mac));
                    LogUtils.error(TAG,"Remove device info: " + success);
                }
            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equalsIgnoreCase(action)) {
                // bondState is reused here to hold the adapter state; a missing extra gives 0,
                // which is not STATE_ON.
                bondState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                if (bondState == BluetoothAdapter.STATE_ON) {
                    // A repeated STATE_ON while the SDK reports ready only logs; init, callback
                    // setup and startListening all run only when the SDK is not ready and an app
                    // context exists.
                    if (AppContext.getInstance().getContext() != null && !IConnectManager.getInstance().isSdkReady()) {
                        LogUtils.info(TAG, "start iconnect init");
                        IConnectManager.getInstance().init(AppContext.getInstance().getContext());
                        IConnectManager.getInstance().setInitStateCallback(SystemEventReceiver::notifyIConnect);
                        BluetoothStateManager.getInstance().startListening(AppContext.getInstance().getContext());
                    } else {
                        LogUtils.info(TAG, "init state = " + IConnectManager.getInstance().isSdkReady());
                    }
                }
            }
        }
    }

    private SystemEventReceiver receiver;

    private IConnectBootstrap() {
        this.receiver = new SystemEventReceiver();
    }

    public static IConnectBootstrap getInstance() {
        return Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Registers the receiver. SDK init and BluetoothStateManager listening run on the adapter ON
     * broadcast, and at once when the adapter is already on, since that sends no broadcast.
     */
    public void start(Context context) {
        this.receiver.toggleRegistration(context, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            // The synthetic intent carries only the STATE_ON extra, which is all the adapter
            // branch reads.
            this.receiver.onReceive(context, new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        }
    }
}
