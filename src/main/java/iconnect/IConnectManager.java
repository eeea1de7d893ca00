/*
 * Singleton that connects to a device SDK and a trust-pair service. init keeps the application
 * context, binds the trust-pair service (which, on connect, enables the SelnoNor receiver for
 * trusted devices with a matching product id) and starts SdkHelper. The bind callback then
 * registers the device channel listener, and only a successful registration marks the SDK ready.
 * Bind failure, disconnect, binding death or failed registration clear the ready flag and post a
 * retry two seconds later on the main thread. Device connect and disconnect events are checked
 * against a static status map and passed to registered StateListeners, and incoming data goes to
 * the SPP manager and to that address's channel callback.
 */
package iconnect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.ByteUtils;
import com.hihonor.commonutils.LanguageUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.iconnect.ITrustPairService;
import com.hihonor.iconnect.trustpair.TrustPairDevice;
import com.hihonor.iconnect.wearable.IDeviceChannelListener;
import com.hihonor.iconnect.wearable.InterfaceListener;
import com.hihonor.iconnect.wearable.SdkHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bluetooth.StateListener;
import app.headset.SelnoNorManager;
import app.response.ResponseCallback;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import device.report.HiViewReporter;

/**
 * iConnect SDK 管理类
 */
public class IConnectManager {
    private static final String TAG = "a";
    /**
     * iConnect is init end
     */
    private boolean isInitEnd = false;
    /**
     * 初始化状态回调
     */
    private InitStateCallback mIInitStateCallback;

    /**
     * handler 处理类
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Map pendingData = new HashMap();

    /**
     * 应用上下文
     */
    private static Context mContext;

    /**
     * 信任配对服务
     */
    private static ITrustPairService mITrustPairService;

    /**
     * iConnect 服务绑定状态回调
     */
    private InterfaceListener mIConnectCallback = new InterfaceListener() {
        // Status 0 is the only success; it leads to listener registration, and every other status
        // is handled like a failure and retried.
        public void onServiceBind(int status) {
            switch(status) {
                case 0:
                    LogUtils.info(IConnectManager.TAG, "Bind service successful");
                    IConnectManager.this.registerListener();
                    break;
                case 1:
                    LogUtils.info(IConnectManager.TAG, "Bind service failed");
                    IConnectManager.this.setState(false);
                    IConnectManager.this.scheduleReinit();
                    break;
                default:
                    LogUtils.info(IConnectManager.TAG, "Unknown binding status: " + status);
                    IConnectManager.this.setState(false);
                    IConnectManager.this.scheduleReinit();
            }

        }

        // Each loss of the service clears readiness and queues a reinit, so readiness returns only
        // after a later bind and registration succeed.
        public void onServiceDisConnect() {
            LogUtils.debug(IConnectManager.TAG, "IConnect service disconnected");
            IConnectManager.this.setState(false);
            IConnectManager.this.scheduleReinit();
        }

        public void onBindDied() {
            LogUtils.debug(IConnectManager.TAG, "Unexpected binding");
            IConnectManager.this.setState(false);
            IConnectManager.this.scheduleReinit();
        }
    };

    /**
     * 设备通道监听
     */
    private DeviceChannelListener mDeviceChannelListener = new DeviceChannelListener();

    /**
     * 设备状态变化监听器列表
     */
    private static List mIFeedbackListeners = new CopyOnWriteArrayList();

    /**
     * Matched with contains, so any product id that contains one of these entries counts as
     * supported.
     */
    private static final String[] SUPPORTED_PROD_IDS = new String[]{"L001"};

    /**
     * 设备连接状态
     */
    private static volatile ConcurrentHashMap deviceStatusMaps = new ConcurrentHashMap();

    /**
     * SDK 重新初始化任务
     */
    private Runnable mReInitRunnable = new Runnable() {
        // Runs on the main looper. mContext is null only if init never reached the point of
        // storing it. This runnable never re-posts itself; a false result waits for a later
        // failure callback to schedule another try.
        public void run() {
            if (IConnectManager.mContext != null) {
                boolean initResult;
                try {
                    initResult = SdkHelper.init(IConnectManager.mContext, IConnectManager.this.mIConnectCallback);
                } catch (SecurityException exception) {
                    LogUtils.error(IConnectManager.TAG, "IConnect SDK reInit FAILED SecurityException");
                    return;
                }
                if (initResult) {
                    LogUtils.warn(IConnectManager.TAG, "IConnect SDK reInit SUCCESSFUL");
                    // Drops retries still queued from earlier scheduleReinit calls once one
                    // attempt succeeds.
                    IConnectManager.this.mHandler.removeCallbacks(IConnectManager.this.mReInitRunnable);
                } else {
                    LogUtils.warn(IConnectManager.TAG, "IConnect SDK reInit FAILED init return false");
                }
            } else {
                LogUtils.warn(IConnectManager.TAG, "IConnect SDK reInit FAILED mContext == null");
            }

        }
    };

    /**
     * Notifies only on a real change, so repeated failures report false once; the callback runs
     * while this object's lock is held.
     */
    private synchronized void setState(boolean newState) {
        if (newState != this.isInitEnd) {
            LogUtils.info(TAG, "iConnect SDK state " + this.isInitEnd + " -> " + newState);
            this.isInitEnd = newState;
            if (this.mIInitStateCallback != null) {
                this.mIInitStateCallback.onStateChanged(newState);
            }
        }

    }

    private void bindIconnectService() {
        LogUtils.info(TAG, "bindIconnectService");
        Intent intent = new Intent();
        // Binds to an explicit component; flag 1 is Context.BIND_AUTO_CREATE.
        intent.setComponent(new ComponentName("com.hihonor.iconnect", "com.hihonor.iconnect.TrustPairService"));
        mContext.bindService(intent, new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                LogUtils.info(TAG, "onServiceConnected");
                // Kept in a static field that getTrustPairDevices reads.
                mITrustPairService = com.hihonor.iconnect.ITrustPairService.Stub.asInterface(binder);
                // Every supported device found calls enableSelnoNorReceiver again, so two
                // matching devices enable it twice.
                TrustPairDevice[] devices = IConnectManager.this.getTrustPairDevices();
                if (devices == null) {
                    return;
                }

                LogUtils.info(TAG, new String[]{"devices size: " + devices.length});
                TrustPairDevice[] deviceArray = devices;
                int length = devices.length;

                for(int index = 0; index < length; ++index) {
                    TrustPairDevice device = deviceArray[index];
                    if (IConnectManager.this.isSupportedDevice(device.getProdId())) {
                        SelnoNorManager.getInstance().enableSelnoNorReceiver(mContext);
                    }
                }

            }

            public void onServiceDisconnected(ComponentName name) {
                LogUtils.info(TAG, "onServiceDisconnected");
                // Cleared so getTrustPairDevices returns an empty array instead of using the lost
                // binder.
                mITrustPairService = null;
            }
        }, 1);
    }

    public static IConnectManager getInstance() {
        return SingletonHolder.SINGLETON.getSingleTon();
    }

    private IConnectManager() {
    }

    /**
     * Returns an empty array when the service is not bound or the remote call throws; otherwise
     * the service's array is returned unchanged.
     */
    private TrustPairDevice[] getTrustPairDevices() {
        ITrustPairService service = mITrustPairService;
        if (service != null) {
            try {
                return service.getCloudDevices();
            } catch (RemoteException exception) {
                LogUtils.error(TAG, "getTrustPairDevices RemoteException");
            }
        }

        return new TrustPairDevice[0];
    }

    private boolean isSupportedDevice(String prodId) {
        String[] ids = SUPPORTED_PROD_IDS;
        int length = ids.length;

        for(int index = 0; index < length; ++index) {
            String id = ids[index];
            if (prodId.contains(id)) {
                return true;
            }
        }

        return false;
    }

    private void scheduleReinit() {
        // Delay is in milliseconds. Each call posts another copy of the same runnable, so several
        // failures can queue several attempts.
        this.mHandler.postDelayed(this.mReInitRunnable, 2000L);
    }

    /**
     * registerListener
     */
    private void registerListener() {
        // Registration is the only path that sets the ready flag to true.
        if (SdkHelper.registerListener(mContext.getPackageName(), 3548, this.mDeviceChannelListener)) {
            LogUtils.debug(TAG, "registerListener success");
            this.setState(true);
        } else {
            this.scheduleReinit();
        }

    }

    /**
     * 发送数据
     *
     * @param mac  设备MAC地址
     * @param data 原始字节数据
     * @return 是否发送成功
     */
    public boolean sendData(String mac, byte[] data) {
        // Logs the masked address and the whole payload in hex at debug level.
        LogUtils.debug(TAG, BluetoothUtils.maskMac(mac) + " Send: " + ByteUtils.toHexString(data));
        return SdkHelper.sendCommonData(mac, data);
    }

    /**
     * addFeedbackListener
     *
     * @param listener Monitor
     */
    public void addFeedbackListener(StateListener listener) {
        // The contains check keeps one listener from being notified twice per event; the
        // copy-on-write list lets callbacks iterate while listeners are added or removed.
        if (!mIFeedbackListeners.contains(listener)) {
            mIFeedbackListeners.add(listener);
        }
        LogUtils.info(TAG, "addFeedbackListener, currentSize=" + mIFeedbackListeners.size());
    }

    public Bundle operate(String macAddress, Bundle bundle) {
        // Thin pass-through; the result may be null, which getModelId checks.
        return SdkHelper.commonOperation(macAddress, bundle);
    }

    public synchronized boolean isSdkReady() {
        return this.isInitEnd;
    }

    public String getModelId(String deviceId) {
        // Returns an empty string for the country check, a null reply, or a reply whose "result"
        // is false.
        if (LanguageUtils.isSanctionedCountry(AppContext.getInstance().getContext())) {
            return "";
        } else {
            Bundle request = new Bundle();
            request.putString("operation", "getModelId");
            Bundle result = this.operate(deviceId, request);
            if (result == null) {
                return "";
            } else {
        // Example: a reply with result true but no "device_model_id" key also yields an empty
        // string.
        return result.getBoolean("result", false) ? result.getString("device_model_id", "") : "";
            }
        }
    }

    /**
     * Once ready, further calls return true at once; before that, each call binds the service
     * again and restarts SdkHelper. The return value reflects only SdkHelper.init, while readiness
     * arrives later through the bind callback.
     */
    public synchronized boolean init(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "context is null.");
            return false;
        } else if (this.isInitEnd) {
            LogUtils.warn(TAG, "SDK has initiated, no need to re-init");
            return true;
        } else {
            // 初始化上下文
            mContext = context.getApplicationContext();
            // 绑定服务
            this.bindIconnectService();
            try{
                return SdkHelper.init(mContext, this.mIConnectCallback);
            }catch (SecurityException exception){
                LogUtils.error(TAG, "SDK init fail SecurityException e, please check if iConnect.apk exist");
                // Reports a monitoring event with the caller's context before giving up.
                HiViewReporter.getInstance().reportIMonitorEventWithContext(907610003, null, context);
                return false;
            }

        }
    }

    /**
     * setInitStateCallback
     *
     * @param iInitStateCallback 初始化状态回调
     */
    public synchronized void setInitStateCallback(InitStateCallback iInitStateCallback) {
        // Only one callback is kept, replacing any earlier one, and it immediately receives the
        // current state so the caller does not have to poll.
        if (iInitStateCallback == null) {
            LogUtils.error(TAG, "iInitStateCallback is null.");
        } else {
            this.mIInitStateCallback = iInitStateCallback;
            iInitStateCallback.onStateChanged(this.isInitEnd);
        }

    }

    /**
     * removeFeedbackListener 移除状态变化监听器
     *
     * @param listener Monitor
     */
    public void removeFeedbackListener(StateListener listener) {
        // Removing a listener that is not registered changes nothing.
        mIFeedbackListeners.remove(listener);
        LogUtils.info(TAG, "removeFeedbackListener, currentSize=" + mIFeedbackListeners.size());
    }

    /**
     * 单例模式
     */
    public enum SingletonHolder {
        /**
         * Enum constant creation runs once during class initialisation, which the JVM makes
         * thread-safe.
         */
        SINGLETON;

        private IConnectManager singleton;

        SingletonHolder() {
            this.singleton = new IConnectManager();
        }

        public IConnectManager getSingleTon() {
            return this.singleton;
        }
    }

    /**
     * Device connection status listening
     */
    private static class DeviceChannelListener implements IDeviceChannelListener {
        private DeviceChannelListener() {
        }

        /**
         * The SPP manager is initialised on every connect event, but listeners get state 1 only
         * when the map does not already hold true for this address. Example: two connects in a row
         * notify once, and a connect after a disconnect notifies again.
         */
        public void onDeviceConnected(String mac) {
            LogUtils.info(TAG, BluetoothUtils.maskMac(mac) + " CONNECTED");
            if (!TextUtils.isEmpty(mac)) {
                BluetoothSppManager.getInstance().init(mContext, mac);
                Boolean connected = (Boolean)IConnectManager.deviceStatusMaps.get(mac);
                if (connected == null || !connected) {
                    Iterator iterator = IConnectManager.mIFeedbackListeners.iterator();

                    while(iterator.hasNext()) {
                        StateListener listener = (StateListener)iterator.next();
                        if (listener != null) {
                            listener.stateChange(mac, 1);
                        }
                    }

                    IConnectManager.deviceStatusMaps.put(mac, true);
                }
            }
        }

        public void onDeviceDisconnect(String mac) {
            LogUtils.info(TAG, BluetoothUtils.maskMac(mac) + " DISCONNECTED start");

            // The channel is unregistered before the address is checked for emptiness.
            BluetoothSppManager.getInstance().unregisterChannel(mac);
            if (!TextUtils.isEmpty(mac)) {
                // Disconnect always notifies state 0, even if the address was already marked
                // false.
                IConnectManager.deviceStatusMaps.put(mac, false);
                Iterator iterator = IConnectManager.mIFeedbackListeners.iterator();

                while(iterator.hasNext()) {
                    StateListener listener = (StateListener)iterator.next();
                    if (listener != null) {
                        listener.stateChange(mac, 0);
                    }
                }

                LogUtils.info(TAG, BluetoothUtils.maskMac(mac) + " DISCONNECTED end");
            }
        }

        /**
         * Data is passed to the SPP manager first, then to the channel callback registered in the
         * bluetoothlib class of the same simple name.
         */
        public void onReceiveData(String mac, byte[] data) {
            // 数据透传到spp
            BluetoothSppManager.getInstance().sendData(mac, data);
            // 交给对应通道处理
            ResponseCallback callback = com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().getChannel(mac);
            if (callback != null) {
                try {
                    callback.onResponse(data);
                } catch (Exception exception) {
                    // Exceptions from the channel callback are caught and logged, so one failing
                    // handler does not propagate back into the SDK's listener call.
                    LogUtils.debug(IConnectManager.TAG, "onReceiveData Processing failed.");
                }
            }
        }
    }

    /**
     * Receives the ready flag each time it changes, plus once when the callback is set.
     */
    public interface InitStateCallback {
        void onStateChanged(boolean isReady);
    }
}
