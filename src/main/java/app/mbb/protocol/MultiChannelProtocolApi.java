/*
 * Runs request and response traffic over one ChannelSender for each instance key. sendRequest
 * wraps bytes in a PacketSession. enqueueCommand lets only one command per header tag wait in
 * sentMap and parks later ones in waitingMap. sendCommand frames and writes them, then schedules
 * timeout checks on its own HandlerThread. Incoming bytes pass through dataListener, are deframed
 * and matched by handleResponse against sentMap, which completes the command and frees its tag for
 * the next parked one; unmatched packets go to notify listeners. open must run first, since it
 * creates the handler, and unregister fails pending commands and stops the thread.
 */
package app.mbb.protocol;

import logging.Log;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.callback.CommandCallback;
import callback.NotifyListenerEntry;
import callback.NotifyListener;
import app.channel.ChannelSender;
import app.channel.DataSender;
import app.data.DataApi;
import app.packet.PacketSession;
import protocol.frame.PayloadPacket;
import com.hihonor.commonutils.ByteUtils;
import devicemanager.DeviceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import app.model.AppInfo;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import app.tlv.TlvCodec;
import callback.ValueCallback;
import entity.RecordInfo;
import protocol.PacketCodec;

public class MultiChannelProtocolApi {
    public static final String TAG = "MbbProtocolMultiChannelApi";
    /**
     * Set by connect. unregister uses it as the key to remove from instances, and
     * getConnectedChannel compares against it.
     */
    public String macAddress;
    public ChannelSender channel;
    /**
     * Read both by frame on send and by dataListener on receive, so both directions agree; open
     * sets it.
     */
    public boolean framingEnabled = true;
    /**
     * Keyed by header hex, so each tag has at most one command written and awaiting its response.
     */
    public ConcurrentMap<String, PacketSession> sentMap = new ConcurrentHashMap();
    /**
     * Keyed by full data hex, so a repeated identical request merges its listeners into the parked
     * one instead of being parked twice.
     */
    public ConcurrentMap<String, PacketSession> waitingMap = new ConcurrentHashMap();
    /**
     * Receives every valid packet whose tag matches no command in sentMap.
     */
    public ConcurrentMap<String, NotifyListener> listenerMap = new ConcurrentHashMap();
    /**
     * Guards handlerThread between the handler's post check and unregister nulling it.
     */
    public final Object handlerLock = new Object();
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * handleResponse calls this after completing a command, so the next parked command with the
     * same tag gets sent.
     */
    public MultiChannelProtocolApi.ResponseCallback responseCallback = new MultiChannelProtocolApi.ResponseCallback() {
        @Override
        public void onResponse(String tag) {
            if (tag == null) {
                Log.error(true, MultiChannelProtocolApi.getTag(), "receive tag is null");
            } else {
                MultiChannelProtocolApi.processTag(MultiChannelProtocolApi.this, tag);
            }
        }
    };
    /**
     * A plain HashMap, so getInstance and unregister both lock on the class before touching it.
     */
    public static Map<String, MultiChannelProtocolApi> instances = new HashMap();
    /**
     * Installed on dataHelper by the constructor; every received chunk enters handleResponse
     * through here.
     */
    public DataHandleHelper.DataListener dataListener = new DataHandleHelper.DataListener() {
        @Override
        public void onDataReceived(byte[] data) {
            if (data == null) {
                Log.error(true, MultiChannelProtocolApi.getTag(), "receive app data is null");
                return;
            }

            int length = data.length;
            // Strip the 4-byte header and the 2-byte checksum of a framed packet
            if (MultiChannelProtocolApi.isFramingEnabled(MultiChannelProtocolApi.this)) {
                // Fewer than 6 bytes cannot hold the 4-byte header and the 2-byte checksum that
                // frame adds.
                if (length < 6) {
                    Log.error(true, MultiChannelProtocolApi.getTag(), "receive app data is too short");
                    return;
                }
                length -= 6;
                data = ByteUtils.subBytes(data, 4, length);
            }

            // Uses the same start byte that sendRequest sets on outgoing commands.
            PayloadPacket packet = new PayloadPacket((byte) 90, data);
            MultiChannelProtocolApi.receiveResponse(MultiChannelProtocolApi.this, packet, MultiChannelProtocolApi.getResponseCallback(MultiChannelProtocolApi.this));
        }
    };
    public DataHandleHelper dataHelper = new DataHandleHelper();

    /**
     * Wired here rather than in open, so the listener is in place before any channel delivers
     * data.
     */
    public MultiChannelProtocolApi() {
        this.dataHelper.setListener(this.dataListener);
    }

    private boolean writeCommand(PacketSession command) {
        return this.dataHelper.writeData(this.frame(command.getData()));
    }

    /**
     * A null mac does nothing and an invalid one is only logged. The Handler override refuses
     * every post once unregister has nulled handlerThread, so pending retries and timeout checks
     * stop scheduling.
     */
    private void connect(String mac, DataSender sender) {
        if (mac != null) {
            if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
                Log.error(true, TAG, "Invalid mac address");
            } else {
                this.handlerThread = new HandlerThread("HandlerThread");
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper()) {
                    @Override
                    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                        synchronized(MultiChannelProtocolApi.this.handlerLock) {
                            if (MultiChannelProtocolApi.this.handlerThread == null) {
                                return false;
                            }
                        }

                        return super.sendMessageAtTime(msg, uptimeMillis);
                    }
                };
                this.macAddress = mac;
                ChannelSender channel = new ChannelSender(mac);
                Log.debug(TAG, "Creating new channel: " + "");
                this.channel = channel;
                // Emptied before the new channel is registered, so commands left from an earlier
                // connection fail with 1003 instead of waiting on the new link.
                this.clearSendQueue();
                this.dataHelper.register(channel, sender);
            }
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach instance members.
     */
    public static String getTag() {
        return TAG;
    }

    public static void processTag(MultiChannelProtocolApi outerClass, String tag) {
        outerClass.processResponseTag(tag);
    }

    public static boolean isFramingEnabled(MultiChannelProtocolApi api) {
        return api.framingEnabled;
    }

    public static MultiChannelProtocolApi.ResponseCallback getResponseCallback(MultiChannelProtocolApi api) {
        return api.responseCallback;
    }

    public static void receiveResponse(MultiChannelProtocolApi api, PayloadPacket payloadPacket, MultiChannelProtocolApi.ResponseCallback responseCallback) {
       api.handleResponse(payloadPacket, responseCallback);
    }

    public static Object getHandlerLock(MultiChannelProtocolApi api) {
        return api.handlerLock;
    }

    public static HandlerThread getHandlerThread(MultiChannelProtocolApi api) {
        return api.handlerThread;
    }

    public static void checkTimeouts(MultiChannelProtocolApi api) {
        api.handleTimeouts();
    }

    public static void resendCommand(MultiChannelProtocolApi api, PacketSession command) {
        api.sendCommand(command);
    }

    /**
     * Three outcomes, chosen by header tag. If the tag is free, the command claims it in sentMap
     * and is written. If the in-flight command has identical data, its listeners are merged and
     * nothing is written again. Otherwise the command is parked in waitingMap, or its listeners
     * join a parked command with the same data.
     */
    private void enqueueCommand(PacketSession command) {
        if (command == null) {
            return;
        }
        PacketSession cmd = this.sentMap.get(command.getHeaderHex());
        if (cmd == null) {
            // putIfAbsent can lose a race with another thread claiming the same tag; the loser
            // falls into the parking branches instead of writing twice.
            if (this.sentMap.putIfAbsent(command.getHeaderHex(), command) == null) {
                Log.debug(TAG, "sendCommand.");
                this.sendCommand(command);
            } else if (this.waitingMap.get(command.getDataHexString()) != null) {
                Log.debug(TAG, "add the waiting listener list.");
                cmd = this.waitingMap.get(command.getDataHexString());
                if (cmd != null) {
                    cmd.addAllListeners(command.getListeners());
                }
            } else {
                Log.debug(TAG, "add the waiting map.");
                this.waitingMap.put(command.getDataHexString(), command);
            }
        } else if (Arrays.equals(cmd.getData(), command.getData())) {
            int temp = this.sentMap.size();
            Log.debug(TAG, "same instruction has been send = [" + cmd.getHeaderHex() + "], has been send map current size === " + temp);
            cmd.addAllListeners(command.getListeners());
            Log.debug(TAG, "AddAllListener, command = " + command.getHeaderHex());
        } else if (this.waitingMap.get(command.getDataHexString()) != null) {
            cmd = this.waitingMap.get(command.getDataHexString());
            if (cmd != null) {
                cmd.addAllListeners(command.getListeners());
            }
        } else {
            this.waitingMap.put(command.getDataHexString(), command);
        }

    }

    /**
     * Creates one instance per key on first use. unregister removes by macAddress, so the key must
     * equal the mac later passed to open for removal to find it.
     */
    public static MultiChannelProtocolApi getInstance(String key) {
        synchronized(MultiChannelProtocolApi.class) {
            MultiChannelProtocolApi instance = instances.get(key);
            if (instance == null) {
                instance = new MultiChannelProtocolApi();
                instances.put(key, instance);
            }

            return instance;
        }
    }

    // Header: 0x5A, 2-byte length (payload + 1), 0x00; trailer: 2-byte checksum
    private byte[] frame(byte[] data) {
        // Example: 3 data bytes give a length field of 4 (0x00, 0x04). The checksum covers the
        // header plus the data, giving a 9-byte frame, the 6 extra bytes that dataListener strips.
        if (this.framingEnabled) {
            byte[] temp = new byte[]{(byte) 90, (byte) (data.length + 1 >> 8 & 255), (byte) (data.length + 1 & 255), (byte) 0};
            byte[] frame = ByteUtils.concat(temp, data);
            short crc = ByteUtils.checksum(frame);
            return ByteUtils.concat(frame, new byte[]{(byte) (crc >> 8 & 255), (byte) (crc & 255)});
        } else {
            return data;
        }
    }

    /**
     * A command expires once getKind() milliseconds have passed since its last successful write.
     * It is removed, each of its listeners gets onFailure(2001), and the next parked command with
     * its tag is sent.
     */
    private void handleTimeouts() {
        String TAGTimeout = TAG;
        int i = this.sentMap.size();
        Log.debug(TAGTimeout, "mHasBeenSentMap：" + i);
        // ConcurrentHashMap iterators tolerate the removals made inside this loop.
        Iterator iterator = this.sentMap.values().iterator();

        while(iterator.hasNext()) {
            PacketSession packetSession = (PacketSession) iterator.next();
            String tag = packetSession.getHeaderHex();
            Log.debug(TAG, "handleToBeenSendMap timeout handle, data sending map size now is:" + this.waitingMap.size() + ",tag is:" + packetSession.getHeaderHex());
            long curTime = System.currentTimeMillis();
            // Example: a kind of 3000 written at time t is expired by a check at t+3000 or later.
            // The check posted by sendCommand runs at about that moment.
            if (curTime - packetSession.getTimestamp() >= (long)packetSession.getKind()) {
                Log.debug(TAG, tag + "last send is time out.");
                PacketSession packetSession2 = this.sentMap.remove(tag);
                if (packetSession2 == null) {
                    return;
                }

                CopyOnWriteArrayList<CommandCallback> listnerList = packetSession2.getListeners();
                Iterator listenerIterator = listnerList.iterator();

                while(listenerIterator.hasNext()) {
                    CommandCallback listener = (CommandCallback)listenerIterator.next();
                    listener.onFailure(2001);
                }
                // Frees the tag so the next parked command with that tag is sent.
                this.processResponseTag(tag);
            }
        }

    }

    /**
     * Called after a response, a timeout or a write that failed for good frees a tag. The first
     * parked command found with that tag leaves waitingMap and is enqueued, which sends it now
     * that the tag is free. ConcurrentHashMap iteration order decides which one is found, not
     * arrival order.
     */
    private void processResponseTag(String tag) {
        String tag2 = null;
        PacketSession wn = null;
        Iterator iterator = this.waitingMap.values().iterator();

        while(iterator.hasNext()) {
            PacketSession node = (PacketSession)iterator.next();
            if (node.getHeaderHex().equals(tag)) {
                tag2 = tag;
                String TAGOne = TAG;
                int size = this.waitingMap.size();
                Log.debug(TAGOne, "receive data handle, to be sent data list size now is:" + size + ",sending data tag is:" + node.getHeaderHex());
                // Removed by its data key, since waitingMap is keyed by data, not by tag; the loop
                // stops after the first match.
                this.waitingMap.remove(node.getDataHexString());
                wn = node;
                break;
            }
        }

        if (tag2 != null) {
            // The tag has just left sentMap, so enqueueCommand takes its free-tag branch and
            // writes the command.
            this.enqueueCommand(wn);
        }

    }

    /**
     * The listed service and command pairs are excluded from the info log; every other valid
     * response is logged with the queue size.
     */
    private void logResponse(PayloadPacket response) {
        byte command = response.getServiceId();
        byte subCommand = response.getCommandId();
        if (command == 10 && subCommand == 13 || command == 9 && (subCommand == 4 || subCommand == 5) || command == 10 && subCommand == 5) {
            return;
        }

        Log.info(TAG, "Receive response successful, HasBeenSendMap current size: " + this.sentMap.size() + ", Receive command = " + response.getHeaderHex());
    }

    private void handleResponse(PayloadPacket response, MultiChannelProtocolApi.ResponseCallback resCallback) {
        if(response.getHeaderValid()){
            // The tag lookup happens before any removal, so the choice between a reply and a
            // notification is made once.
            PacketSession cmd = this.sentMap.get(response.getHeaderHex());
            this.logResponse(response);
            // These two loops only log the tags in both maps.
            Iterator iterator = this.sentMap.values().iterator();

            String str;
            while(iterator.hasNext()) {
                PacketSession cmdTag = (PacketSession)iterator.next();
                str = cmdTag.getHeaderHex();
                Log.debug(TAG, "mHasBeenSentMap current tag is:" + str);
            }

            iterator = this.waitingMap.values().iterator();

            while(iterator.hasNext()) {
                PacketSession waitingTag = (PacketSession)iterator.next();
                str = waitingTag.getHeaderHex();
                Log.debug(TAG, "mToBeSentMap current tag is:" + str);
            }

            PacketSession cur;
            if (cmd != null) {
                // remove can return null if a timeout or clearSendQueue took the command first, so
                // success listeners fire at most once per command.
                cur = this.sentMap.remove(response.getHeaderHex());
                if (cur != null) {
                    Iterator listenerIterator = cur.getListeners().iterator();

                    while(listenerIterator.hasNext()) {
                        CommandCallback listener = (CommandCallback)listenerIterator.next();
                        listener.onSuccess(response.getPayload());
                    }

                    if (cur.getCallback() != null && this.handler != null) {
                        // Cancels this command's scheduled timeout check; without it, that check
                        // would still scan sentMap later.
                        this.handler.removeCallbacks(cur.getCallback());
                    }

                    String tagw = response.getHeaderHex();
                    // Only a matched reply frees its tag; notifications never release parked
                    // commands.
                    resCallback.onResponse(tagw);
                }
            } else {
                if (listenerMap != null && !listenerMap.isEmpty()) {
                    Iterator notifyIterator = listenerMap.values().iterator();

                    while(notifyIterator.hasNext()) {
                        NotifyListener listener = (NotifyListener)notifyIterator.next();
                        // Each registered notify listener gets every unmatched packet, whatever
                        // its key.
                        listener.onNotify(response);
                    }
                }
            }
        }
        else{
            Log.warn(TAG, "receiveResponse error data");
            return;
        }

    }

    /**
     * On a successful write, the command is stamped and a timeout check is scheduled getKind() ms
     * later. The runnable is stored so a response can cancel it. On a failed write, the command
     * retries every 1000 ms, three times at most; then the tag is dropped from sentMap, each
     * listener gets onFailure(-1) and the next parked command with that tag is sent.
     */
    private void sendCommand(PacketSession command) {
        boolean isSuccess = this.writeCommand(command);
        Log.info(TAG, "Send data " + isSuccess + ", command = " + command.getHeaderHex());
        int resendCount;
        if (isSuccess) {
            // handleTimeouts measures elapsed time from this stamp.
            command.setTimestamp(System.currentTimeMillis());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    MultiChannelProtocolApi.checkTimeouts(MultiChannelProtocolApi.this);
                }
            };
            if (this.handler != null) {
                // kind serves as the timeout in milliseconds, so the check runs once it may have
                // expired.
                this.handler.postDelayed(r, (long)command.getKind());
            }
            // Kept so handleResponse can cancel this exact runnable.
            command.setCallback(r);
        } else {
            resendCount = command.getCounter();
            Log.info(TAG, "Send data failed, resending, resendCount = " + resendCount + ", command = " + command.getHeaderHex());
            // The counter grows by one before each retry, so the command is resent only while it
            // stays below 3.
            if (resendCount < 3) {
                // Without a handler (before open or after unregister) no retry is scheduled.
                if (this.handler == null) {
                    return;
                }
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        command.incrementCounter();
                        MultiChannelProtocolApi.resendCommand(MultiChannelProtocolApi.this, command);
                    }
                }, 1000L);
            } else {
                // Listeners fail only if the command still held its tag; if clearSendQueue already
                // removed it, they got 1003 there instead.
                if (this.sentMap.remove(command.getHeaderHex()) != null) {
                    for (CommandCallback l : command.getListeners()) {
                        l.onFailure(-1);
                    }
                    this.processResponseTag(command.getHeaderHex());
                }
            }
        }

    }

    /**
     * Bypasses the queue and tag matching; success reports a one-byte zero array, not a device
     * reply.
     */
    public void writeWithCallback(byte[] data, CommandCallback callback) {
        if (this.writeRaw(data)) {
            callback.onSuccess(new byte[1]);
        } else {
            callback.onFailure(-1);
        }

    }

    /**
     * Order matters: pending commands fail with 1003 first, then the thread is quit under
     * handlerLock so the handler rejects later posts, and the channel is disconnected last.
     */
    public void unregister() {
        Log.info(TAG, "Unregistering iConnect Channel: " + BluetoothUtils.maskMac(this.macAddress));
        this.clearSendQueue();
        this.listenerMap.clear();
        this.channel = null;
        synchronized(MultiChannelProtocolApi.class) {
            // Removed under macAddress; an instance obtained under a different key stays in the
            // map.
            instances.remove(this.macAddress);
        }
        this.macAddress = "";
        synchronized(this.handlerLock) {
            if (this.handlerThread != null) {
                this.handlerThread.quitSafely();
                this.handlerThread = null;
            }
        }
        this.dataHelper.disconnect();
    }

    /**
     * An empty key is ignored; removing an absent key only logs the size.
     */
    public void removeListener(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (this.listenerMap == null || this.listenerMap.isEmpty()) {
                return;
            }
            this.listenerMap.remove(key);
            int size = this.listenerMap.size();
            Log.info(TAG, "current Proactively report listener length： " + size);
        }

    }

    public synchronized void clearSendQueue() {
        Log.debug(TAG, "Clearing send queue");
        // Snapshots in-flight commands before clearing, so their failure callbacks run after both
        // maps are empty. Parked commands in waitingMap are dropped without a callback.
        Iterator iterator = new ArrayList<>(this.sentMap.values()).iterator();
        this.sentMap.clear();
        this.waitingMap.clear();

        while(iterator.hasNext()) {
            PacketSession command = (PacketSession)iterator.next();
            if (command == null) {
                return;
            }

             for (CommandCallback l : command.getListeners()) {
                l.onFailure(1003);
            }
        }

    }

    /**
     * Each call builds a new DeviceManager over this instance; the aliases below do the same.
     */
    public DeviceManager getCommandApi() {
        return new DeviceManager(this);
    }

    public DataApi getDataApi() {
        return new DataApi(this);
    }

    public void setContext(Context context) {
        // Keeps the current debuggable flag and sets only the context.
        AppContext.getInstance().init(context, AppContext.getInstance().isDebuggable());
    }

    public Optional<ChannelSender> getConnectedChannel(String mac) {
        // Present only when the mac matches the connected one and a channel is set; after
        // unregister, macAddress is empty, so this is always empty.
        return !TextUtils.isEmpty(this.macAddress) && this.macAddress.equals(mac) && this.channel != null ? Optional.of(this.channel) : Optional.empty();
    }

    public void open(boolean framingEnabled, String mac, DataSender sender) {
        // Set before connect, so the very first frame and reply use the chosen mode.
        this.framingEnabled = framingEnabled;
        this.connect(mac, sender);
    }

    public void addListener(String key, NotifyListener listener) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            NotifyListenerEntry registryListener = new NotifyListenerEntry();
            registryListener.setListener(listener);
            registryListener.setMac(key);
            // The same key replaces any earlier listener.
            this.listenerMap.put(key, listener);
        }

    }

    public boolean writeRaw(byte[] data) {
        return this.dataHelper.writeData(this.frame(data));
    }

    /**
     * data[0] and data[1] become the service and command ids, so data needs at least two bytes.
     * kind is the timeout in milliseconds used by sendCommand.
     */
    public void sendRequest(byte[] data, int kind, CommandCallback callback) {
        PacketSession command = new PacketSession();
        command.setSof((byte) 90);
        command.setServiceId(data[0]);
        command.setCommandId(data[1]);
        command.setData(data);
        command.setKind(kind);
        command.addListener(callback);
        this.enqueueCommand(command);
    }

    /**
     * Sends a request and gives the callback its reply as the parser reads it, or the error code (2001 time-out,
     * 1003 channel closed).
     */
    public <T> void request(byte[] data, Function<byte[], T> parser, ValueCallback<? super T> callback) {
        // Uses a fixed 3000 ms timeout. The parser runs inside the receive path, under
        // DataHandleHelper's receiveLock.
        sendRequest(data, 3000, new CommandCallback() {
            @Override
            public void onSuccess(byte[] payload) {
                callback.onValue(parser.apply(payload));
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    /**
     * A new SettingsManager on each call; getAdvancedFeature returns the same kind of object.
     */
    public SettingsManager getSettingsManager() {
        return new SettingsManager(this);
    }

    public SettingsManager getAdvancedFeature() {
        return getSettingsManager();
    }

    public DeviceManager getDeviceManager() {
        return getCommandApi();
    }

    public DeviceManager getDeviceInfoRequester() {
        return getCommandApi();
    }

    public DeviceManager getDeviceService() {
        return getCommandApi();
    }

    public DeviceManager getCommonCommands() {
        return getCommandApi();
    }

    public DeviceManager getKeyCommands() {
        return getCommandApi();
    }

    public DeviceManager getPropertyService() {
        return getCommandApi();
    }

    public DeviceManager getAudioService() {
        return getCommandApi();
    }

    public ChannelRequest<RecordInfo> queryAutoConnect() {
        // The ChannelRequest pairs the request bytes with the parser that decodes the reply.
        return new ChannelRequest<>(this, PacketCodec.buildRequestE(), PacketCodec::parseTimeInfo);
    }

    public ChannelRequest<AppInfo> queryDeviceInfo() {
        return new ChannelRequest<>(this, TlvCodec.defaultHeader(), TlvCodec::parseDeviceInfo);
    }

    /**
     * These four methods all delegate to addListener.
     */
    public void registerNotifyListener(String key, NotifyListener listener) {
        addListener(key, listener);
    }

    public void addNotifyListener(String key, NotifyListener listener) {
        addListener(key, listener);
    }

    public void addMessageListener(String key, NotifyListener listener) {
        addListener(key, listener);
    }

    public void registerListener(String key, NotifyListener listener) {
        addListener(key, listener);
    }

    /**
     * These three methods all delegate to removeListener.
     */
    public void unregisterNotifyListener(String key) {
        removeListener(key);
    }

    public void removeNotifyListener(String key) {
        removeListener(key);
    }

    public void removeMessageListener(String key) {
        removeListener(key);
    }

    /**
     * handleResponse calls it with the tag it just freed.
     */
    public interface ResponseCallback {
        void onResponse(String tag);
    }


}
