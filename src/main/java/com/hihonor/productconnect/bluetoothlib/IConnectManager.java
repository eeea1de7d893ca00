/*
 * Sends request frames over a ProtocolTransport and matches each response to its pending request
 * by header hex. sendRequest builds a Frame whose service and command ids are the first two data
 * bytes. enqueueCommand then sends it, attaches its listeners to an in-flight frame with the same
 * header, or resends when that frame has timed out. Frames the transport accepts wait in
 * pendingCommands until responseCallback passes a matching packet to receiveResponse; packets with
 * no match go to the listener on top of the notify stack. Rejected frames are retried on the main
 * looper after 1000 ms while their count is below 3, and after that their listeners get -1.
 */
package com.hihonor.productconnect.bluetoothlib;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;

import callback.NotifyListener;
import callback.NotifyListenerEntry;
import callback.ValueCallback;
import channel.RfcommChannel;
import app.protocol.CommandCodec;
import protocol.frame.Frame;
import protocol.frame.PayloadPacket;
import listener.DataListener;
import listener.ForwardingListener;
import headset.protocol.AncControlInfo;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;
import headset.protocol.AncSwitchInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.DeviceInfo2;
import headset.protocol.EarStatus;
import protocol.TripleClickFunctions;
import headset.protocol.MediaKeyFunctions;
import headset.protocol.ResultCodeHolder;
import headset.protocol.WearTimeNotifyResult;
import device.report.HiViewReporter;
import transport.ProtocolTransport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * iConnect 通道管理器，负责命令发送队列、失败重发与响应分发
 *
 */
public class IConnectManager {
    private static final String TAG = "c";
    /**
     * channel and mac are set together by connect and reset by disconnect. getChannel returns
     * channel only when the asked address equals mac.
     */
    private RfcommChannel channel;
    /**
     * Stack of NotifyListenerEntry; only the top entry receives unsolicited packets.
     */
    private volatile Stack listenerStack = new Stack();
    private final ProtocolTransport.ByteListener responseCallback =
            new ProtocolTransport.ByteListener() {
                @Override
                public void onBytes(byte[] bytes) {
                    // Each incoming byte array is wrapped with start byte 90, the same one
                    // sendRequest puts on outgoing frames, before header matching.
                    PayloadPacket packet = new PayloadPacket((byte) 90, bytes);
                    IConnectManager.this.receiveResponse(packet);
                }
            };
    private String mac;
    /**
     * Maps header hex to the Frame awaiting its response. There is at most one frame per header;
     * later requests with that header join its listener list instead of being sent.
     */
    private ConcurrentMap pendingCommands = new ConcurrentHashMap();
    private ProtocolTransport transport;

    public IConnectManager() {
        transport = ProtocolTransport.getInstance();
        // Each constructed instance registers its own responseCallback with the transport from
        // ProtocolTransport.getInstance.
        transport.registerListener(responseCallback);
    }

    /**
     * Example: a frame was sent at t=1000 with timeout 3000. A same-header request at t=3500 sees
     * 2500 < 3000, so its listeners are appended to the pending frame and nothing is sent. At
     * t=4200 it sees 3200 >= 3000, so the stale frame is removed, its listeners move to the new
     * frame, and the new frame is sent.
     */
    private void enqueueCommand(Frame frame) {
        Frame pending = (Frame) pendingCommands.get(frame.getHeaderHex());
        if (pending != null) {
            LogUtils.debug(TAG, "(addQueue) Send = [" + pending + "], current size === " + pendingCommands.size());
            if (System.currentTimeMillis() - pending.getSendTimeStamp() >= pending.getTimeout()) {
                LogUtils.debug(TAG, "(addQueue) Last command time out, resending, command = " + frame.getHeaderHex());
                // The two-argument remove succeeds only if that same frame is still mapped. If a
                // response took it in between, its listeners were already answered and are not
                // carried over, but the new frame is still sent.
                if (pendingCommands.remove(frame.getHeaderHex(), pending)) {
                    frame.addItems(pending.getItems());
                }
                sendCommand(frame);
            } else {
                pending.addItems(frame.getItems());
                LogUtils.debug(TAG, "(addQueue) AddAllListener,command = " + frame.getHeaderHex());
            }
        } else {
            sendCommand(frame);
        }
    }

    /**
     * synchronized, so concurrent clears do not interleave. Clearing before notifying means a late
     * response for these headers finds no frame and goes to the notify stack.
     */
    private synchronized void clearSendQueue() {
        LogUtils.info(TAG, "Clearing send queue");
        // Copy before clearing so the pending listeners can still be notified
        Collection collection = new ArrayList(pendingCommands.values());
        pendingCommands.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Frame frame = (Frame) it.next();
            for (DataListener listener : (List<DataListener>) frame.getItems()) {
                // Every listener of every dropped frame gets 1003 through onInt, not through
                // onBytes.
                listener.onInt(1003);
            }
        }
    }

    public static IConnectManager getInstance() {
        return SingletonHolder.SINGLETON.getSingleTon();
    }

    /**
     * 日志
     */
    private void logResponse(Frame frame, PayloadPacket packet) {
        byte serviceId = packet.getServiceId();
        byte commandId = packet.getCommandId();
        // Three service and command pairs return early and are never logged. Every other response
        // is logged, with frame null when it matches no pending request.
        if (serviceId == 10 && commandId == 13) {
            return;
        }
        if (serviceId == 9 && (commandId == 4 || commandId == 5)) {
            return;
        }
        if (serviceId == 10 && commandId == 5) {
            return;
        }

        LogUtils.debug(TAG,
                "Receive response from send => [" + frame + "], current size: "
                        + pendingCommands.size() + ", command = "
                        + packet.getHeaderHex());
    }

    private void receiveResponse(PayloadPacket packet) {
        // Packets with an invalid header are dropped before any lookup.
        if (!packet.getHeaderValid()) {
            LogUtils.warn(TAG, "receiveResponse error data");
            return;
        }
        Frame frame = (Frame) pendingCommands.get(packet.getHeaderHex());
        logResponse(frame, packet);
        if (frame != null) {
            // The result of remove is checked again because another thread may take the frame
            // between get and remove. Only the thread whose remove succeeds delivers the payload,
            // so each listener gets at most one onBytes.
            Frame removed = (Frame) pendingCommands.remove(packet.getHeaderHex());
            if (removed != null) {
                for (DataListener listener : (List<DataListener>) removed.getItems()) {
                    listener.onBytes(packet.getPayload());
                }
                return;
            }
            return;
        }
        // A packet with no pending frame goes only to the top stack entry; if that entry has no
        // listener, the packet is discarded.
        if (listenerStack != null && !listenerStack.empty()
                && ((NotifyListenerEntry) listenerStack.peek()).getListener() != null) {
            ((NotifyListenerEntry) listenerStack.peek()).getListener().onNotify(packet);
        }
    }

    private void sendCommand(final Frame frame) {
        boolean transmit = transmit(frame);
        LogUtils.debug(TAG, "Send data successful, command = " + frame.getHeaderHex());
        if (transmit) {
            // A frame is stored in pendingCommands only after the transport accepts it, so a
            // rejected frame never blocks its header.
            pendingCommands.put(frame.getHeaderHex(), frame);
            return;
        }
        // The retry runnable re-enqueues and then increments the count, so the next failure sees a
        // count one higher. Re-enqueueing goes through enqueueCommand, so if a same-header frame
        // is pending by then, this frame may merge into it instead of being sent. sendTimeStamp is
        // not reset, so the timeout is still measured from sendRequest.
        final int resendCount = frame.getCount();
        LogUtils.debug(TAG,
                "Send data failed, resending, resendCount = "
                        + resendCount
                        + ", command = "
                        + frame.getHeaderHex());
        if (resendCount < 3) {
            // The Handler uses the main looper, so each retry and the send it triggers run on the
            // main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable resendRunnable = new Runnable() {
                @Override
                public void run() {
                    IConnectManager.this.enqueueCommand(frame);
                    frame.incrementCount();
                }
            };
            handler.postDelayed(resendRunnable, 1000);
        } else {
            // When retries are exhausted, every listener of the frame gets -1 and the frame is
            // never put in pendingCommands.
            for (DataListener listener : (List<DataListener>) frame.getItems()) {
                listener.onInt(-1);
            }
        }
    }

    /**
     * data must hold at least two bytes: data[0] is the service id and data[1] the command id. The
     * whole array, those ids included, is what transmit sends. timeout decides how long a
     * same-header request waits before enqueueCommand resends.
     */
    private void sendRequest(byte[] data, int timeout, DataListener listener) {
        Frame frame = new Frame();
        frame.setSof((byte) 90);
        frame.setServiceId(data[0]);
        frame.setCommandId(data[1]);
        frame.setData(data);
        frame.setTimeout(timeout);
        frame.setSendTimeStamp(System.currentTimeMillis());
        frame.addItem(listener);
        enqueueCommand(frame);
    }

    private boolean sendRaw(byte[] data) {
        return transport.send(data);
    }

    /**
     * Bypasses the queue and keeps no pending entry, so any reply reaches only the notify stack.
     * The callback gets a one-byte zero array if the transport accepts the bytes, otherwise -1.
     */
    private void sendRawWithCallback(byte[] data, final DataListener callback) {
        if (sendRaw(data)) {
            callback.onBytes(new byte[1]);
        } else {
            callback.onInt(-1);
        }
    }

    private boolean transmit(Frame frame) {
        return transport.send(frame.getData());
    }

    public void queryFeatureValue(int i, ValueCallback callback) {
        // Each request method here, except the one using 5000, waits 3000 ms before a same-header
        // request may replace it. Its listener parses the reply payload and passes the result to
        // callback.onValue.
        sendRequest(CommandCodec.emptyPayloadFive(i), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                ResultCodeHolder result = CommandCodec.parseFirmwareVersion(bytes);
                callback.onValue(result.defaultCode);
            }
        });
    }

    public void queryDualSetting(Byte first, Byte second, ValueCallback callback) {
        sendRequest(CommandCodec.encodeLongPressPrimary(first, second), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                EarStatus earStatus = CommandCodec.parseBatteryLevelB(bytes);
                callback.onValue(earStatus);
            }
        });
    }

    public void setSyvaRoFunction(Byte first, Byte second, ValueCallback callback) {
        LogUtils.info(TAG, "setSyvaRoFunction");
        sendRequest(
                CommandCodec.encodeLongPressSecondary(first, second),
                3000,
                new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                AncControlInfo controlInfo = CommandCodec.parseSingleValue(bytes);
                callback.onValue(controlInfo.getResult());
            }
        });
    }

    public void queryByteSetting(byte value, ValueCallback callback) {
        sendRequest(CommandCodec.encodeSingleFlag(value), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                AncStatusInfo statusInfo = CommandCodec.parseSwitchStateB(bytes);
                callback.onValue(statusInfo);
            }
        });
    }

    public void disconnect() {
        LogUtils.debug(TAG, "Unregistering iConnect Channel: " + BluetoothUtils.maskMac(mac));
        // The queue is cleared first, so pending listeners get 1003 while the manager still holds
        // its old state. Setting mac to "" makes the next connect with any valid address rebind.
        // The notify stack is left as it is.
        clearSendQueue();
        channel = null;
        mac = "";
        transport.clear();
    }

    public void removeNotifyListener(String macAddress) {
        if (StringUtils.isEmpty(macAddress)) {
            return;
        }
        if (listenerStack != null && !listenerStack.isEmpty()
                && macAddress.equals(((NotifyListenerEntry) listenerStack.peek()).getMac())) {
            listenerStack.pop();
            LogUtils.debug(TAG, "mStack length： " + listenerStack.size());
        }
    }

    public void clearNotifyListeners() {
        LogUtils.info(TAG, "Clearing notify listeners");
        listenerStack.clear();
    }

    public RfcommChannel getChannel(String macAddress) {
        if (TextUtils.isEmpty(mac) || !mac.equals(macAddress) || channel == null) {
            return null;
        }
        return channel;
    }

    public void queryVersion(ValueCallback callback) {
        sendRequest(CommandCodec.emptyPayloadOne(), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                DeviceInfo2 deviceInfo = CommandCodec.parseDeviceInfo(bytes);
                callback.onValue(deviceInfo);
            }
        });
    }

    public void setBooleanSetting(boolean enable, ValueCallback callback) {
        sendRequest(CommandCodec.encodeOptionalFlagB(enable), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                MediaKeyFunctions mediaKeyFunctions = CommandCodec.parseTouchFlags(bytes);
                callback.onValue(mediaKeyFunctions);
            }
        });
    }

    public void queryDeviceStatus(ValueCallback callback) {
        sendRequest(CommandCodec.emptyPayloadTwo(), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                WearTimeNotifyResult notifyResult = CommandCodec.parseStatusFlags(bytes);
                callback.onValue(notifyResult);
            }
        });
    }

    public void setFlagSetting(boolean enable, ValueCallback callback) {
        sendRequest(CommandCodec.encodeOptionalFlagD(enable), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                CallKeyFunctions callKeyFunctions = CommandCodec.parseFeatureFlags(bytes);
                callback.onValue(callKeyFunctions);
            }
        });
    }

    public void getSyvaRoFunction(ValueCallback callback) {
        LogUtils.info(TAG, "getSyvaRoFunction");
        sendRequest(CommandCodec.emptyPayloadThree(), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                AncControlInfo controlInfo = CommandCodec.parseVolume(bytes);
                LogUtils.debug(TAG, controlInfo.toString());
                callback.onValue(controlInfo);
            }
        });
    }

    public void queryStatus(ValueCallback callback) {
        sendRequest(CommandCodec.encodeDefaultPayload(), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                AncModeInfo modeInfo = CommandCodec.parseSwitchState(bytes);
                callback.onValue(modeInfo);
            }
        });
    }

    public void setFlag(boolean enable, ValueCallback callback) {
        sendRequest(CommandCodec.encodeOptionalFlagG(enable), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                TripleClickFunctions flagInfo = CommandCodec.parseKeyMapping(bytes);
                callback.onValue(flagInfo);
            }
        });
    }

    public void queryNoiseReductionMode(ValueCallback callback) {
        LogUtils.info(TAG, "(Settings) Query noise reduction mode");
        // A reply is not awaited: success means only that the transport accepted the bytes, so
        // onValue always receives null.
        sendRawWithCallback(CommandCodec.emptyPayloadFour(), new DataListener() {
            @Override
            public void onInt(int i) {
                callback.onError(i);
            }

            @Override
            public void onBytes(byte[] bytes) {
                callback.onValue(null);
            }
        });
    }

    public void connect(String macAddress) {
        // Null or malformed addresses are ignored. Reconnecting to the current address only
        // reports an event and keeps the channel and queue.
        if (macAddress == null) {
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            LogUtils.error(TAG, "Invalid mac address");
            return;
        }
        if (!macAddress.equals(mac)) {
            mac = macAddress;
            RfcommChannel newChannel = new RfcommChannel(mac);
            LogUtils.info(TAG, "Creating new channel: " + BluetoothUtils.maskMac(mac));
            channel = newChannel;
            // The queue is cleared before the transport is bound to the new channel, so frames
            // meant for the previous device fail with 1003 and cannot match that device's later
            // responses.
            clearSendQueue();
            transport.bindChannel(newChannel);
            return;
        }
        LogUtils.info(TAG, "Current channel is identical");
        HiViewReporter.getInstance()
                .reportIMonitorEventWithContext(
                        907610004,
                        null,
                        AppContext.getInstance().getContext());
    }

    public void addNotifyListener(String macAddress, NotifyListener listener) {
        if (StringUtils.isEmpty(macAddress) || listener == null) {
            return;
        }
        // The newest entry shadows earlier ones until it is popped, whatever address they hold.
        NotifyListenerEntry entry = new NotifyListenerEntry();
        entry.setListener(listener);
        entry.setMac(macAddress);
        listenerStack.push(entry);
    }

    public void queryStatusBytes(byte first, byte second, ValueCallback callback) {
        // This request allows 5000 ms instead of 3000 before a same-header resend.
        sendRequest(CommandCodec.encodeFourBytes(first, second), 5000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                AncSwitchInfo switchInfo = CommandCodec.parseCountData(bytes);
                // Only result 0 counts as success, and the value delivered is that 0. Any other
                // result becomes onError(-1).
                if (switchInfo.getResult() == 0) {
                    callback.onValue(switchInfo.getResult());
                } else {
                    callback.onError(-1);
                }
            }
        });
    }

    public void queryWithResult(Byte first, Byte second, ValueCallback callback) {
        sendRequest(CommandCodec.encodeOptionalPair(first, second), 3000, new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
                EarStatus earStatus = CommandCodec.parseBatteryLevelA(bytes);
                if (earStatus.isSuccess()) {
                    callback.onValue(earStatus);
                } else {
                    // On failure, the parsed status is passed to onError instead of a fixed code.
                    callback.onError(earStatus.status);
                }
            }
        });
    }

    /**
     * The single enum constant creates its IConnectManager when the enum class is initialized, and
     * its transport listener is registered at that point.
     */
    public enum SingletonHolder {
        SINGLETON;

        private IConnectManager singleton = new IConnectManager();

        public IConnectManager getSingleTon() {
            return singleton;
        }
    }
}
