/*
 * Keeps a process-wide registry of device addresses that have an open multi-channel protocol
 * instance and tells registered listeners when an address is added or removed. init opens an
 * instance for a new address and routes that instance's outgoing bytes to the imported
 * iconnect.IConnectManager; unregisterChannel closes it. sendData looks up the connected
 * ChannelSender for an address and hands bytes to it. A separate current address set by setMac
 * selects which instance the no-argument getChannel returns. Both lists are copy-on-write, so they
 * can be iterated while other threads add or remove entries.
 */
package com.hihonor.productconnect.bluetoothlib;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;

import app.headset.SelnoNorManager;
import iconnect.IConnectManager;
import app.mbb.protocol.MultiChannelProtocolApi;
import device.report.HiViewReporter;
import app.channel.ChannelSender;
import app.channel.DataSender;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙SPP数据管理器，管理蓝牙通道、发送数据等
 *
 */
public class BluetoothSppManager {
    private static final String TAG = "b";
    /**
     * Addresses registered by init and not yet removed by unregisterChannel; init's contains check
     * keeps them unique. getConnectedMacs returns this live list itself, not a copy.
     */
    private final List connectedMacs = new CopyOnWriteArrayList();
    private final List stateChangeListeners = new CopyOnWriteArrayList();
    /**
     * Current address set only by setMac; it is null until setMac runs, and getChannel then passes
     * null to getInstance.
     */
    private String mac;

    private BluetoothSppManager() {
    }

    /**
     * getInstance
     */
    public static BluetoothSppManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static void deliverBytes(byte[] bytes, final ChannelSender sender) {
        sender.send(bytes);
    }

    /**
     * The channel's outgoing bytes go through iconnect.IConnectManager for the target address, not
     * through this class.
     */
    private void registerMbbChannel(Context context, final String macAddress) {
        MultiChannelProtocolApi.getInstance(macAddress).setContext(context);
        // open receives a DataSender whose send calls the imported iconnect.IConnectManager, so
        // this class never writes the channel's outgoing bytes itself.
        MultiChannelProtocolApi.getInstance(macAddress).open(false, macAddress, new DataSender() {
            @Override
            public boolean send(String targetMac, byte[] data) {
                LogUtils.debug(TAG, "registerMbbChannel sendCommonData");
                // The boolean from sendData is returned to the protocol layer as the result of the
                // write.
                return IConnectManager.getInstance().sendData(targetMac, data);
            }
        });
    }

    /**
     * Called with true after init registers a new address and with false after unregisterChannel.
     * Null entries are skipped. Because the list is copy-on-write, a listener added or removed
     * during a callback does not change the current pass.
     */
    private void notifyStateChange(String macAddress, boolean isConnecting) {
        LogUtils.debug(TAG, "stateChange mStateChangeListenerList size: " + this.stateChangeListeners.size());
        for (Iterator it = this.stateChangeListeners.iterator(); it.hasNext(); ) {
            StateChangeListener listener = (StateChangeListener) it.next();
            if (listener != null) {
                listener.onStateChanged(macAddress, isConnecting);
            }
        }
    }

    public void addFeedbackListener(StateChangeListener listener) {
        // The contains check stops a repeated add from making one listener get every notification
        // twice.
        if (!stateChangeListeners.contains(listener)) {
            stateChangeListeners.add(listener);
        }
        LogUtils.info(TAG, "addFeedbackListener, currentSize=" + stateChangeListeners.size());
    }

    /**
     * getChannel
     *
     * @return MultiChannelProtocolApi
     */
    public MultiChannelProtocolApi getChannel() {
        // Uses the setMac address, which need not be any address in connectedMacs.
        LogUtils.info(TAG, "getChannel : " + BluetoothUtils.maskMac(mac));
        return MultiChannelProtocolApi.getInstance(mac);
    }

    public MultiChannelProtocolApi getCurrentChannel() {
        return getChannel();
    }

    /**
     * getChannel
     *
     * @param mac macAddress
     * @return MultiChannelProtocolApi
     */
    public MultiChannelProtocolApi getChannel(String mac) {
        return MultiChannelProtocolApi.getInstance(mac);
    }

    public String getMac() {
        return mac;
    }

    public List getConnectedMacs() {
        return connectedMacs;
    }

    /**
     * init
     *
     * @param context Context
     */
    public synchronized void init(Context context, String macAddress) {
        // A null context or an empty address returns without changing any state.
        if (context == null || TextUtils.isEmpty(macAddress)) {
            LogUtils.error(TAG, "context or mac is null");
            return;
        }
        LogUtils.info(TAG, "BluetoothSppManager init mac=" + BluetoothUtils.maskMac(macAddress));
        // Only the first init for an address opens the channel and notifies listeners with true. A
        // repeated init skips straight to checkSharedFeature.
        if (!connectedMacs.contains(macAddress)) {
            connectedMacs.add(macAddress);
            // The protocol instance is given the application context, not the context the caller
            // passed in.
            final Context applicationContext = context.getApplicationContext();
            LogUtils.info(TAG, "registerMbbChannel");
            registerMbbChannel(applicationContext, macAddress);
            notifyStateChange(macAddress, true);
            LogUtils.debug(TAG, "connect spp.");
        }
        // Runs on every valid init, repeats included, and receives the caller's original context.
        SelnoNorManager.getInstance().checkSharedFeature(macAddress, context);
    }

    /**
     * sendData
     *
     * @param macAddress macAddress
     * @param bData byte
     */
    public void sendData(String macAddress, final byte[] bData) {
        // If the address has no connected channel, the Optional is empty and the bytes are
        // dropped, with no log and no return value.
        Optional<ChannelSender> channelOptional =
                MultiChannelProtocolApi.getInstance(macAddress).getConnectedChannel(macAddress);
        channelOptional.ifPresent(channel -> deliverBytes(bData, channel));
    }

    public void removeFeedbackListener(StateChangeListener listener) {
        stateChangeListeners.remove(listener);
        LogUtils.info(TAG, "removeFeedbackListener, currentSize=" + stateChangeListeners.size());
    }

    public void setMac(String macAddress) {
        mac = macAddress;
        // The reporter is kept in step, so its current address always equals the one getChannel
        // uses.
        HiViewReporter.getInstance().setCurrentMac(mac);
    }

    /**
     * unregisterChannel
     *
     * @param macAddress macAddress
     */
    public void unregisterChannel(String macAddress) {
        LogUtils.info(TAG, "unregisterChannel");
        // There is no check that the address was registered: unregister still runs and listeners
        // still get false for an unknown address.
        MultiChannelProtocolApi.getInstance(macAddress).unregister();
        connectedMacs.remove(macAddress);
        notifyStateChange(macAddress, false);
    }

    /**
     * 监听器
     */
    public interface StateChangeListener {
        /**
         * 监听 mac
         *
         * @param macAddress mac地址
         * @param isConnecting 是否连接中
         */
        void onStateChanged(String macAddress, boolean isConnecting);
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first touched, which happens on the
     * first getInstance call, and JVM class initialization makes that creation thread-safe.
     */
    private abstract static class InstanceHolder {
        private static final BluetoothSppManager INSTANCE = new BluetoothSppManager();
    }
}
