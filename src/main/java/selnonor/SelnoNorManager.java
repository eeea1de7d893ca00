/*
 * Decides when to start an automatic Bluetooth audio connection to a shared headset, and reacts
 * when another device competes for its audio. Fence events and enter/exit-app signals are posted
 * to a main-looper Handler, which routes each one by action to a handler method. Those handlers
 * update shared fields: current address, device availability, support flags, activation and
 * connection state. tryAutoConnect checks those fields before calling ProfileConnector.connect.
 * Bluetooth profile/bond and phone-state receivers feed the same handlers directly, and connect
 * and audio-resume outcomes are reported through HiViewReporter, with SharedTask calling back into
 * onSucceeded and onFailed.
 */
package selnonor;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hihonor.awareness.client.serviceInterface.FenceEvent;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import com.hihonor.productfeature.shared.task.SharedTask;

import protocol.frame.PayloadPacket;
import audio.AudioHelper;
import audio.ProfileConnector;
import audio.TextTail;
import device.report.DeviceInfo2;
import device.report.HiViewReporter;
import feature.FeatureConfig;
import protocol.PacketCodec;
import entity.ConfigInfo;
import entity.RecordInfo;
import callback.NotifyListener;
import callback.RequestCallback;
import app.model.AppInfo;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 双设备本机功能入口
 */
public class SelnoNorManager implements SharedTask.ResumeCallback {
    private static final String TAG = "SelnoNorManager";

    /**
     * Delay in milliseconds applied by sendDelayedFence before a playback fence (message 3) is
     * handled.
     */
    private static final Long delayMillis = 500L;

    /**
     * Set to 2 by phone-state fences and 3 by virtual-broadcast fences, and -1 until one arrives.
     * The connect success and failure reports send it as "trigger". It is static and volatile, so
     * the last fence of either kind decides the value seen by a later report.
     */
    private static volatile int triggerType = -1;
    /**
     * 连接状态
     */
    private int connectState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * 发起自动连接后的连接状态，用于上报连接失败
     */
    private int profileState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * 第一次连接标记
     */
    private boolean isFirst = true;
    /**
     * 是否处于激活状态（进入应用或来电、通话）
     */
    private boolean isActivated = false;
    /**
     * 音频状态
     */
    private int audioState;

    /**
     * 音频类型
     */
    private int audioType;

    /**
     * 是否是语音通信状态
     */
    private boolean isAudioCommunication = false;

    /**
     * 是否支持超级耳机特性
     */
    private boolean supportSuperEarfeature = false;
    /**
     * 是否支持自动连接
     */
    private boolean supportAutoConnect = true;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 设备是否可用 0无效，1有效
     */
    private int deviceAvailable;
    /**
     * 当前蓝牙连接的mac地址
     */
    private String bluetoothAddress;
    /**
     * 连接状态广播接收方
     */
    private BluetoothReceiver bluetoothReceiver;
    /**
     * 电话广播接收方
     */
    private TelephonyReceiver telephonyReceiver;

    /**
     * Runs on the main looper, so fence, enter-app, exit-app and delayed playback messages are
     * handled one at a time in posting order. The message codes are 0 for a fence dispatch, 1 for
     * entering the app, 2 for exiting it and 3 for the delayed playback fence.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // FenceEvent
                FenceEvent event = null;
                // Any obj that is not a FenceEvent is passed on as null, and
                // dispatchBroadcastFence then ignores it.
                if (msg.obj instanceof FenceEvent) {
                    event = (FenceEvent) msg.obj;
                }
                dispatchBroadcastFence(event);
            } else if (msg.what == 1) {
                // Enter App
                LogUtils.info(TAG, String.format(Locale.ROOT, "enterApp mIsActivateApp = %s", isActivated));
                // Entering the app only counts as activation when neither A2DP nor HFP is
                // connected to the current address. Otherwise isActivated keeps its previous value
                // and no connect is attempted.
                if (!ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                        && !ProfileConnector.getInstance().isHfpConnected(bluetoothAddress)) {
                    isActivated = true;
                    tryAutoConnect();
                }
            } else if (msg.what == 2) {
                // Clearing activation leaves active music playback as the only way for
                // tryFirstConnect's check to pass.
                isActivated = false;
                LogUtils.info(TAG, "ExitAppFence ");
            } else if (msg.what == 3) {
                handleAudioPlaybackFence(msg.obj);
            }
        }
    };

    /**
     * 设备解除配对时清除当前地址
     *
     * @param event
     */
    private void onBondStateChanged(FenceEvent event) {
        Object obj = event.getEventData().get("intent");
        if (!(obj instanceof Intent)) {
            return;
        }
        Intent intent = (Intent) obj;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int preBondState = -1;
        // Each bond extra is read only when it really is an Integer. Otherwise it stays -1, which
        // can never match the bonded-to-none test below.
        if (intent.getExtras().get(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE) instanceof Integer) {
            preBondState = intent.getExtras()
                    .getInt(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
        }
        int bondState = -1;
        if (intent.getExtras().get(BluetoothDevice.EXTRA_BOND_STATE) instanceof Integer) {
            bondState = intent.getExtras()
                    .getInt(BluetoothDevice.EXTRA_BOND_STATE, -1);
        }
        LogUtils.info(TAG, String.format(Locale.ROOT, "onBondStateChange preBondState = %d, bondState = %d", preBondState, bondState));
        // Only BONDED to NONE (unpairing) clears the address; other transitions such as BONDING to
        // BONDED are ignored. Unlike BluetoothReceiver, this path does not check which device the
        // intent names.
        if (preBondState == BluetoothDevice.BOND_BONDED && bondState == BluetoothDevice.BOND_NONE) {
            setBluetoothAddress("");
        }
    }

    private void dispatchBroadcastFence(FenceEvent event) {
        // Actions are matched case-insensitively, and an action that matches no branch is dropped
        // without effect.
        if (event == null || TextUtils.isEmpty(event.getEventName())) {
            return;
        }
        String action = event.getEventData().getString("action");
        LogUtils.info(TAG, "onBroadcastReceivedFence key=" + event.getFenceKey() + ", action=" + action);
        if (action.equalsIgnoreCase(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            // Telephony state change
            triggerType = 2;
            handleTelephonyFence(event);
        } else if (action.equalsIgnoreCase("com.hihonor.awareness.action.superearphone.audioinfo")) {
            // Virtual Broadcast
            triggerType = 3;
            handleVirtualBroadcastFence(event);
        } else if (action.equalsIgnoreCase("com.hihonor.awareness.action.superearphone.audioupdate")) {
            // Audio Update
            handleAudioUpdateFence(event);
        } else if (action.equalsIgnoreCase("com.hihonor.awareness.action.superearphone.audioswitch")) {
            // Preemption
            handlePreemptFence(event);
        } else if (action.equalsIgnoreCase("com.hihonor.awareness.action.superearphone.connectacceptstatus")) {
            // Accept connect
            handleConnectAcceptStatus(event);
        } else if (action.equalsIgnoreCase(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            onBondStateChanged(event);
        } else if (action.equalsIgnoreCase(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                || action.equalsIgnoreCase(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
            handleProfileFence(event);
        }
    }

    private void handleConnectAcceptStatus(FenceEvent event) {
        if (event == null) {
            return;
        }
        Object obj = event.getEventData().get("intent");
        if (!(obj instanceof Intent)) {
            return;
        }

        Intent intent = (Intent) obj;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int connectPKG = 0;
        if (intent.getExtras().get("ConnectPkg") instanceof Integer) {
            connectPKG = intent.getExtras().getInt("ConnectPkg");
        }

        int acceptStatus = 0;
        if (intent.getExtras().get("AcceptStatus") instanceof Integer) {
            acceptStatus = intent.getExtras().getInt("AcceptStatus");
        }

        // A connect package of 1 refused with status 0 turns auto-connect off. For example,
        // ConnectPkg=1 and AcceptStatus=0 clears supportAutoConnect and reports failure with
        // errcode 0. ConnectPkg=2 and AcceptStatus=0 reports the same failure but leaves the flag
        // alone. Missing extras default to 0.
        if (connectPKG == 1 && acceptStatus == 0) {
            supportAutoConnect = false;
        }
        // The address is updated before reporting, so the success or failure report is keyed to
        // the address carried by this intent.
        if (intent.getExtras().get("BluetoothAddress") instanceof String) {
            setBluetoothAddress(intent.getExtras().getString("BluetoothAddress"));
        }
        // Any non-zero acceptStatus counts as success; only 0 is reported as a failure.
        if (acceptStatus != 0) {
            LogUtils.info(TAG, "onActionConnectionStateShanged connect success");
            reportConnectSuccess();
        } else {
            LogUtils.info(TAG, "onActionConnectionStateShanged connect fail");
            reportConnectFailure(acceptStatus);
        }
        LogUtils.info(TAG, String.format(Locale.ROOT, "onConnectAcceptStatus connectPkg =%s, acceptStatus = %s, address = %s", connectPKG, acceptStatus, TextTail.getTail(bluetoothAddress)));
    }

    private void handleAutoConnectResult(PayloadPacket infoPayloadPacket) {
        // Only packets whose service and command ids equal these two values are handled. Every
        // other notification reaching the "autoConnect" listener is dropped.
        if (infoPayloadPacket.getServiceId() != 0x2b || infoPayloadPacket.getCommandId() != 0x37) {
            return;
        }
        if (!ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                && !ProfileConnector.getInstance().isHfpConnected(bluetoothAddress)) {
            LogUtils.info(TAG, "bluetooth not connect");
            return;
        }
        ConfigInfo configInfo = PacketCodec.parseConfigInfo(infoPayloadPacket.getPayload());
        // deviceName is set only by the query in startAutoConnect. Until that query succeeds the
        // names cannot match, and the flag is left unchanged.
        if (TextUtils.equals(deviceName, new String(configInfo.getNameBytes()))) {
            supportAutoConnect = configInfo.getAutoConnect() == 1;
            LogUtils.info(TAG, "autoConnect " + configInfo.getAutoConnect());
        }
    }

    private void handlePreemptFence(FenceEvent event) {
        if (event == null) {
            return;
        }
        Object obj = event.getEventData().get("intent");
        if (!(obj instanceof Intent)) {
            return;
        }

        Intent intent = (Intent) obj;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // A string "dbt_Address" extra replaces the current address. Without it, the earlier
        // address is kept, and processing stops only if that is empty.
        if (intent.getExtras().get("dbt_Address") instanceof String) {
            setBluetoothAddress(intent.getExtras().getString("dbt_Address"));
        }
        if (TextUtils.isEmpty(bluetoothAddress)) {
            LogUtils.error(TAG, "onPreemptBusiness bluetoothAddress is null");
            return;
        }
        handlePreemptAudio(intent);
    }

    /**
     * Rebuilds the SPP link when the address is missing from the connected list or has no channel.
     * It connects, creates the send queue, points the SPP manager at the address and requests
     * device info for reporting.
     */
    private void ensureSendQueue() {
        if (!BluetoothSppManager.getInstance().getConnectedMacs().contains(bluetoothAddress)
                || IConnectManager.getInstance().getChannel(bluetoothAddress) == null) {
            LogUtils.info(TAG, "isAcceptConnect Creating send queue " + BluetoothUtils.maskMac(bluetoothAddress));
            IConnectManager.getInstance().connect(bluetoothAddress);
            // 创建发送队列
            BluetoothSppManager.getInstance().init(AppContext.getInstance().getContext(), bluetoothAddress);
            BluetoothSppManager.getInstance().setMac(bluetoothAddress);
            reportDeviceInfo();
        }
    }

    /**
     * Each missing or non-Byte extra defaults to 127, which isValidAudioState counts as valid
     * because it is neither -1 nor 0. Both pairs valid starts a race for control. Previous valid
     * and current invalid requests a resume. Both invalid moves the voice device away. Previous
     * invalid with current valid is only logged.
     */
    private void handlePreemptAudio(Intent intent) {
        byte proAudioType = 127;
        if (intent.getExtras().get("dbt_PreAudioStreamType") instanceof Byte) {
            proAudioType = intent.getExtras().getByte("dbt_PreAudioStreamType");
        }
        byte proAudioState = 127;
        if (intent.getExtras().get("dbt_PreAudioStreamState") instanceof Byte) {
            proAudioState = intent.getExtras().getByte("dbt_PreAudioStreamState");
        }
        byte audioType = 127;
        if (intent.getExtras().get("dbt_AudioStreamType") instanceof Byte) {
            audioType = intent.getExtras().getByte("dbt_AudioStreamType");
        }
        byte audioState = 127;
        if (intent.getExtras().get("dbt_AudioStreamState") instanceof Byte) {
            audioState = intent.getExtras().getByte("dbt_AudioStreamState");
        }
        // The StreamState carries only the two stream types; the states are used just to choose
        // the branch below.
        SharedTask.StreamState streamState = new SharedTask.StreamState();
        streamState.setCurStreamType(audioType);
        streamState.setPreStreamType(proAudioType);
        LogUtils.info(TAG, String.format(Locale.ROOT,
                "onPreemptBusiness proAudioType:%d ,proAudioState:%d,audioState:%d ,audioType:%d, bluetoothAddress:%s",
                proAudioType,
                proAudioState,
                audioState,
                audioType,
                TextTail.getTail(bluetoothAddress)));
        if (isValidAudioState(proAudioType, proAudioState) && isValidAudioState(audioType,
                audioState)) {
            // 设置拉扯焦点状态
            LogUtils.info(TAG, "onPreemptBusiness startRaceToControl ");
            SharedTask.getInstance().postStartRaceToControl(bluetoothAddress, streamState, this);
        } else if (isValidAudioState(proAudioType, proAudioState)
                && !isValidAudioState(audioType, audioState)) {
            // 获取焦点
            LogUtils.info(TAG, "onPreemptBusiness startResumeControl ");
            SharedTask.getInstance().requestResume(bluetoothAddress, streamState, this, false);
            // Starts the timer for "audio_auto_resume", the same event name onSucceeded and
            // onFailed use for type 0 reports.
            HiViewReporter.getInstance().markStartTime("audio_auto_resume", bluetoothAddress, System.currentTimeMillis());
        } else if (!isValidAudioState(proAudioType, proAudioState)
                && !isValidAudioState(audioType, audioState)) {
            // 拒绝获取焦点
            LogUtils.info(TAG, "onPreemptBusiness reject");
            AudioHelper.changeVoiceDevice(bluetoothAddress, 2, false);
        } else {
            LogUtils.info(TAG, "onPreemptBusiness unknown msg");
        }
    }

    private void handleTelephonyFence(FenceEvent event) {
        if (event != null && event.getEventData() != null) {
            Object obj = event.getEventData().get("intent");
            if (obj instanceof Intent) {
                handleTelephonyState((Intent) obj);
            }
        }
    }

    private void handleVirtualBroadcastFence(FenceEvent event) {
        if (event == null) {
            return;
        }
        // Each extra overwrites its field only when present with the exact type, so missing extras
        // leave earlier values in place. An intent with no extras returns before the connection
        // check below.
        Object obj = event.getEventData().get("intent");
        if (obj instanceof Intent) {
            Intent intent = (Intent) obj;
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (intent.getExtras().get("BluetoothAddress") instanceof String) {
                setBluetoothAddress(intent.getExtras().getString("BluetoothAddress"));
            }
            if (intent.getExtras().get("SupportSuperEarfeature") instanceof Boolean) {
                supportSuperEarfeature = (Boolean) intent.getExtras().get("SupportSuperEarfeature");
            }
            if (intent.getExtras().get("DeviceIsAvaliable") instanceof Integer) {
                deviceAvailable = intent.getExtras().getInt("DeviceIsAvaliable");
            }
            if (intent.getExtras().get("AudioState") instanceof Integer) {
                audioState = intent.getExtras().getInt("AudioState");
            }
            if (intent.getExtras().get("AudioType") instanceof Integer) {
                audioType = intent.getExtras().getInt("AudioType");
            }

            // An unavailable device re-arms the first-connect flag, so the next broadcast that
            // reports it available may try a connect again.
            if (deviceAvailable == 0) {
                isFirst = true;
            }
            LogUtils.info(TAG, String.format(Locale.ROOT,
                    "onVirtualBroadcast bluetoothAddress = %s, mSupportSuperEarfeature = %s, mDeviceIsAvaliabl=%s, mAudioState = %s, mAudioType=%s",
                    TextTail.getTail(bluetoothAddress),
                    supportSuperEarfeature,
                    deviceAvailable,
                    audioState,
                    audioType));
        }

        // This check also runs when the event held no intent. When nothing is connected, the
        // "autoConnect" notify listener is dropped and an available device goes through
        // tryFirstConnect. When connected, the headset's auto-connect setting is refreshed.
        if (!ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                && !ProfileConnector.getInstance().isHfpConnected(bluetoothAddress)) {
            BluetoothSppManager.getInstance()
                    .getChannel(bluetoothAddress)
                    .unregisterNotifyListener("autoConnect");
            LogUtils.info(TAG, "onVirtualBroadcast not connect");
            if (deviceAvailable == 1) {
                tryFirstConnect();
            }
        } else {
            LogUtils.info(TAG, "onVirtualBroadcast is connect");
            startAutoConnect();
        }
    }

    private void reportConnectFailure(int errcode) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The trigger is stored as an Integer here, while reportConnectSuccess stores it as a
        // String.
        map.put("trigger", triggerType);
        map.put("errcode", errcode);
        HiViewReporter.getInstance()
                .reportHiviewWithTiming(950022000,
                        "smart_connect",
                        bluetoothAddress,
                        map);
    }

    private void reportConnectSuccess() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("trigger", String.valueOf(triggerType));
        HiViewReporter.getInstance()
                .reportHiviewInfoWithTiming(991946001,
                        "smart_connect",
                        bluetoothAddress,
                        map,
                        AppContext.getInstance().getContext());
    }

    private void handleTelephonyState(Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        if (intent.getExtras().get(TelephonyManager.EXTRA_STATE) instanceof String) {
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            LogUtils.info(TAG, "onTelephonyState state:" + state + ", mIsActivateApp:" + isActivated);

            // RINGING is compared case-sensitively, while OFFHOOK and IDLE are compared ignoring
            // case. A call activates and tries a connect only while no profile is connected, and
            // IDLE always clears activation.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)
                    || state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                if (!ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                        && !ProfileConnector.getInstance().isHfpConnected(bluetoothAddress)) {
                    isActivated = true;
                    tryAutoConnect();
                }
            } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                isActivated = false;
            }
        }
    }

    /**
     * The holder class is initialized on first access, and class initialization makes the single
     * instance creation thread-safe.
     */
    public static SelnoNorManager getInstance() {
        return InstanceHolder.instance;
    }

    private void startAutoConnect() {
        // Returns while auto-connect is allowed. Only after it has been turned off does this
        // method open the SPP queue, re-query the headset's setting and listen for setting
        // changes. A reply or notification with autoConnect 1 turns it back on.
        if (supportAutoConnect) {
            LogUtils.info(TAG, "isAcceptConnect mAcceptStatus= " + supportAutoConnect);
            return;
        }
        ensureSendQueue();
        LogUtils.info(TAG, "isAcceptConnect get auto connect");
        BluetoothSppManager.getInstance().getChannel(bluetoothAddress).queryAutoConnect().execute(new RequestCallback<RecordInfo>() {
            @Override
            public void onSuccess(RecordInfo recordInfo) {
                if (recordInfo == null || recordInfo.getRecords() == null || recordInfo.getRecords().size() == 0) {
                    return;
                }
                // Only the first record is used. Its name is decoded as UTF-8, and if that
                // decoding throws, neither deviceName nor the flag changes.
                RecordInfo.Record record = (RecordInfo.Record) recordInfo.getRecords().get(0);
                String name;
                try {
                    name = new String(record.getNameBytes(), "utf-8");
                    deviceName = name;
                    supportAutoConnect = record.getAutoConnect() == 1;
                    LogUtils.info(TAG, String.format(Locale.ROOT, "isAcceptConnect supportAutoConnect = %s, name = %s", supportAutoConnect, record.getName()));
                } catch (UnsupportedEncodingException e) {
                    LogUtils.error(TAG, "UnsupportedEncodingException");
                }
            }
        });
        // The listener is registered under the "autoConnect" key on each call.
        // handleVirtualBroadcastFence removes it by that key when no profile is connected.
        BluetoothSppManager.getInstance().getChannel(bluetoothAddress).registerNotifyListener("autoConnect", new NotifyListener() {
            @Override
            public void onNotify(PayloadPacket infoPayloadPacket) {
                handleAutoConnectResult(infoPayloadPacket);
            }
        });
    }
    /**
     * 第一次连接处理
     */
    private void tryFirstConnect() {
        // isFirst is cleared on both branches. So after an unavailable report re-arms it, only the
        // first broadcast with the device available and nothing connected can try a connect.
        if (isFirst && isActivated()) {
            tryAutoConnect();
            isFirst = false;
        } else {
            LogUtils.info(TAG, String.format(Locale.ROOT, "onVirtualBroadcast isFrist:%s, mIsActivateApp:%s", isFirst, isActivated));
            isFirst = false;
        }
    }

    private boolean isActivated() {
        // Playing music counts as activation even when the app was not entered and no call is
        // active.
        boolean activateState = AudioHelper.isMusicActive();
        LogUtils.info(TAG, "isActivateState " + activateState);
        return isActivated || activateState;
    }
    /**
     * 音频状态有效性判断
     *
     * @param audioType
     * @param audioState
     * @return 类型为-1且状态为0时返回false，否则返回true
     */
    private boolean isValidAudioState(byte audioType, byte audioState) {
        // Only the pair (-1, 0) is invalid. For example, (-1, 0) gives false, while (-1, 1), (2,
        // 0) and the default (127, 127) give true.
        boolean audioTypeInvalid = audioType == -1;
        boolean audioStateIdle = audioState == 0;
        return !(audioTypeInvalid & audioStateIdle);
    }

    /**
     * Runs on a pool thread after communication mode ends. It switches the device back and, only
     * when SharedTask holds a non-zero resume status, unmutes muted music and resets that status.
     */
    private static void resumeFocusAfterAudioUpdate(String bluetoothAddress) {
        AudioHelper.resumeChangeDevice(bluetoothAddress);
        if (SharedTask.getInstance().getResumeStatus() != 0) {
            if (AudioHelper.isMusicMute()) {
                AudioHelper.setDeviceUnMute();
            }
            SharedTask.getInstance().resetResumeStatus();
        }
        LogUtils.info(TAG, "onAudioUpate MODE_NORMAL NeedResumeFocus");
    }

    private void handleAudioPlaybackFence(Object obj) {
        FenceEvent event = null;
        if (obj instanceof FenceEvent) {
            event = (FenceEvent) obj;
        }
        // Only events from the fence keyed "SelnoNorAudioPlaybackFence" are handled; other fence
        // keys are logged and ignored.
        if (event == null || TextUtils.isEmpty(event.getEventName())
                || !event.getFenceKey().equalsIgnoreCase("SelnoNorAudioPlaybackFence")) {
            // other fence, do not response here
            LogUtils.info(TAG, "other fence event");
            return;
        }
        if (event.getEventData() == null) {
            LogUtils.info(TAG, "extras null");
            return;
        }
        String post = event.getEventData().getString("play_state");
        int mediaVolume = event.getEventData().getInt("stream_type");
        boolean playState = AudioHelper.isMusicActive();
        boolean bluetoothConnect = ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                || ProfileConnector.getInstance().isHfpConnected(bluetoothAddress);

        LogUtils.info(TAG, String.format(Locale.ROOT,
                "audio state fence event playstate:%s, streamType:%s, bluetooth:%s, musicActive: %s",
                post,
                mediaVolume,
                bluetoothConnect,
                playState));

        // A connect is tried only when playback started, no profile is connected, music is
        // reported active and the stream is voice call, ring, music or alarm.
        if (post.equalsIgnoreCase("started")
                && !bluetoothConnect && playState) {
            LogUtils.info(TAG, "onAudioStateChange stream");
            if (mediaVolume == AudioManager.STREAM_VOICE_CALL
                    || mediaVolume == AudioManager.STREAM_RING
                    || mediaVolume == AudioManager.STREAM_MUSIC
                    || mediaVolume == AudioManager.STREAM_ALARM) {
                tryAutoConnect();
            }
        } else {
            LogUtils.info(TAG, "INVALID STATUS:" + SharedTask.getInstance().getResumeStatus()
                    + " bluetoothConnect :" + bluetoothConnect);
        }

    }

    private void handleAudioUpdateFence(FenceEvent event) {
        if (event == null) {
            return;
        }
        if (event.getEventData() == null) {
            return;
        }
        Object obj = event.getEventData().get("intent");
        if (obj == null || !(obj instanceof Intent)) {
            return;
        }
        Intent intent = (Intent) obj;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // A missing AudioState reads as 127. The address comes from this intent, defaults to "",
        // and shadows the field for the lambda below.
        byte audioState = intent.getExtras().getByte("AudioState", (byte) 127);
        String bluetoothAddress = intent.getExtras().getString("BluetoothAddress", "");
        // Entering communication mode moves the voice device and records the state. The matching
        // resume later runs only once, on the first update that leaves that mode.
        if (audioState == AudioManager.MODE_IN_COMMUNICATION) {
            isAudioCommunication = true;
            AudioHelper.changeVoiceDevice(bluetoothAddress, 2, false);
            LogUtils.info(TAG, "onAudioUpate MODE_IN_COMMUNICATION");
        } else {
            if (audioState != AudioManager.MODE_IN_COMMUNICATION && isAudioCommunication) {
                isAudioCommunication = false;
                // 在线程池中恢复焦点
                ThreadPoolHolder.getPool1().execute(() -> resumeFocusAfterAudioUpdate(bluetoothAddress));
            } else {
                LogUtils.info(TAG, "onAudioUpate audio update  audioState:" + audioState);
            }
        }
    }

    private void handleBluetoothProfileChange(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Intents naming another device are ignored; an intent with no device extra is still
        // processed against the current address.
        BluetoothDevice mDevice =  intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (mDevice != null && !TextUtils.equals(mDevice.getAddress(),bluetoothAddress)){
            LogUtils.info(TAG, "no shared headset：" + TextTail.getTail(mDevice.getAddress()));
            return;
        }
        // A missing state extra reads as 0, the value of STATE_DISCONNECTED.
        int state = intent.getExtras().getInt(BluetoothProfile.EXTRA_STATE);
        int preState = intent.getExtras().getInt(BluetoothProfile.EXTRA_PREVIOUS_STATE);
        LogUtils.info(TAG, String.format(Locale.ROOT, "onBluetoothChange state:%s,previousState:%s", state, preState));
        // profileState tracks only an attempt started by tryAutoConnect. DISCONNECTED ends it with
        // a failure report (errcode 2), and CONNECTED ends it silently. Intermediate states such
        // as DISCONNECTING leave it CONNECTING.
        if (profileState == BluetoothProfile.STATE_CONNECTING) {
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                profileState = BluetoothProfile.STATE_DISCONNECTED;
                // 上报连接失败
                reportConnectFailure(2);
            }
            if (state == BluetoothProfile.STATE_CONNECTED) {
                profileState = BluetoothProfile.STATE_CONNECTED;
            }
        }

        // A CONNECTING to DISCONNECTED change only resets connectState. A disconnect from any
        // other state, for example CONNECTED to DISCONNECTED, also resets the resume status and
        // marks the device available, so a later tryAutoConnect passes its availability check.
        if (preState == BluetoothProfile.STATE_CONNECTING
                && state == BluetoothProfile.STATE_CONNECTED) {
            connectState = BluetoothProfile.STATE_CONNECTED;
        } else if (preState == BluetoothProfile.STATE_CONNECTING
                && state == BluetoothProfile.STATE_DISCONNECTED) {
            connectState = BluetoothProfile.STATE_DISCONNECTED;
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            connectState = BluetoothProfile.STATE_DISCONNECTED;
            SharedTask.getInstance().resetResumeStatus();
            deviceAvailable = 1;
        } else {
            connectState = state;
        }
    }

    /**
     * Fence path into the same profile handling that BluetoothReceiver uses for direct broadcasts.
     */
    private void handleProfileFence(FenceEvent event) {
        if (event == null) {
            return;
        }
        Object obj = event.getEventData().get("intent");
        if (!(obj instanceof Intent)) {
            return;
        }
        handleBluetoothProfileChange((Intent) obj);
    }

    public void queryBluetoothAddress() {
        // Each reported mac becomes both the current address and the SPP manager's mac. If the
        // callback runs more than once, the last mac wins.
        ProfileConnector.getInstance().notifyConnectedDevices(AppContext.getInstance().getContext(),
                new ProfileConnector.DeviceAddressCallback() {
                    @Override
                    public void onDeviceConnected(String mac) {
                        LogUtils.info(TAG, "check connect mac" + TextTail.getTail(mac));
                        setBluetoothAddress(mac);
                        BluetoothSppManager.getInstance().setMac(mac);
                    }
                });
    }

    public void tryAutoConnect() {
        // The checks run in this order: the system auto-connect setting for the address and
        // supportAutoConnect, availability equal to 1, feature support (overseas builds take it
        // from FeatureConfig), then no profile connected, a non-empty address and no attempt in
        // progress.
        boolean autoConnect = ProfileConnector.getInstance().isAutoConnectEnabled(bluetoothAddress);
        if (!autoConnect || !supportAutoConnect) {
            LogUtils.info(TAG, String.format(Locale.ROOT, "auto connect bluetoothConnect=%s,mSupportAutoConnect=%s",
                    autoConnect, supportAutoConnect));
            return;
        }
        if (deviceAvailable != 1) {
            LogUtils.info(TAG, "onConnectJudge DeviceIsAvaliable = " + deviceAvailable);
            return;
        }
        // 检查本设备是否支持本功能
        if (FeatureConfig.getInstance().isOverSea()) {
            // 境外
            supportSuperEarfeature = FeatureConfig.getInstance().isSuperEarFeatureSupported();
            LogUtils.info(TAG, "onConnectJudge isOverSea");
        }
        if (!supportSuperEarfeature) {
            LogUtils.info(TAG, "onConnectJudge mSupportSuperEarfeature = " + supportSuperEarfeature);
            return;
        }

        if (!ProfileConnector.getInstance().isA2dpConnected(bluetoothAddress)
                && !ProfileConnector.getInstance().isHfpConnected(bluetoothAddress)) {
            if (TextUtils.isEmpty(bluetoothAddress)) {
                LogUtils.info(TAG, "startConnect Bluetooth BluetoothAddress is null");
                return;
            }
            if (connectState == BluetoothProfile.STATE_CONNECTING
                    || connectState == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.info(TAG, "Bluetooth connecting " + connectState);
                return;
            }
            // Both states are set to CONNECTING before connect. Repeated triggers then return
            // early until a profile broadcast moves connectState on, and a later DISCONNECTED
            // produces the failure report.
            connectState = BluetoothProfile.STATE_CONNECTING;
            profileState = BluetoothProfile.STATE_CONNECTING;
            LogUtils.info(TAG,
                    "startConnect Bluetooth address=" + TextTail.getTail(bluetoothAddress));
            ProfileConnector.getInstance().connect(AppContext.getInstance().getContext(), bluetoothAddress);
        }
        // The timer is marked whenever the first checks pass, including when a profile is already
        // connected and no connect was started.
        HiViewReporter.getInstance().markStartTime("smart_connect", bluetoothAddress, System.currentTimeMillis());
    }

    public void registerBluetoothReceiver() {
        if (AppContext.getInstance().getContext() == null) {
            LogUtils.info(TAG, "context null");
            return;
        }
        // The literal action strings are the platform's A2DP and headset connection-state actions,
        // which BluetoothReceiver compares against the constants.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // The null check keeps repeated calls from registering a second Bluetooth receiver.
        if (bluetoothReceiver == null) {
            LogUtils.info(TAG, "registerBluetoothReceiver");
            bluetoothReceiver = new BluetoothReceiver();
            AppContext.getInstance().getContext().registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    public void registerTelephonyReceiver() {
        LogUtils.info(TAG, "registerTelReceiver");
        if (AppContext.getInstance().getContext() == null) {
            LogUtils.info(TAG, "context null");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The receiver object is created once, but registerReceiver is called again on every call.
        if (telephonyReceiver == null) {
            telephonyReceiver = new TelephonyReceiver();
        }
        AppContext.getInstance().getContext().registerReceiver(telephonyReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    public void sendDelayedFence(FenceEvent event) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = event;
        // Message 3 is handled by handleAudioPlaybackFence after delayMillis.
        handler.sendMessageDelayed(msg, delayMillis);
    }
    /**
     * 发送fence命令
     *
     * @param event
     */
    public void sendFence(FenceEvent event) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = event;
        // Queued behind any pending handler messages, so fences are processed in the order they
        // were sent.
        handler.sendMessage(msg);
    }

    public void sendEnterApp() {
        // Handled as message 1, which may activate and try a connect.
        handler.sendEmptyMessage(1);
    }

    public void sendExitApp() {
        // Handled as message 2, which only clears activation.
        handler.sendEmptyMessage(2);
    }

    /**
     * Null or empty addresses are stored, but skip the reporter update and the device-info
     * request.
     */
    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            HiViewReporter.getInstance().setCurrentMac(this.bluetoothAddress);
            reportDeviceInfo();
        }
    }

    public void unregisterBluetoothReceiver() {
        LogUtils.info(TAG, "unregisterBluetoothReceiver");
        // The null check lets this run safely when the receiver was never registered or was
        // already removed.
        if (bluetoothReceiver != null) {
            AppContext.getInstance().getContext().unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    public void unregisterTelephonyReceiver() {
        LogUtils.info(TAG, "unregisterTelReceiver");
        // Expects registerTelephonyReceiver to have run, since the field is passed to
        // unregisterReceiver without a check.
        AppContext.getInstance().getContext().unregisterReceiver(telephonyReceiver);
        telephonyReceiver = null;
    }

    @Override
    public void onFailed(int type, SharedTask.StreamState streamState, int reason) {
        // Type 0 (resume) failures use their own event id and the "audio_auto_resume" name. Type 1
        // (race) failures keep the default id with an empty name. Values go in as numbers, while
        // onSucceeded stores strings.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        String eventName = "";
        int eventId = 950022001;
        map.put("errcode", reason);
        LogUtils.info(TAG, "onFail type:" + type + " errcode:"+ reason);
        switch (type) {
            case 0:
                eventId = 950022002;
                map.put("type", streamState.getTaskType());
                map.put("result", SharedTask.getInstance().getResumeStatus());
                eventName = "audio_auto_resume";
                break;
            case 1:
                map.put("preStreamType", streamState.getPreStreamType());
                map.put("curStreamType", streamState.getCurStreamType());
                map.put("status", streamState.getStatus());
                break;
            default:
                break;
        }
        HiViewReporter.getInstance().reportHiviewWithTiming(eventId, eventName, bluetoothAddress, map);
    }

    @Override
    public void onSucceeded(int type, SharedTask.StreamState streamState) {
        // Mirrors onFailed. Type 0 switches to the resume event id and name, type 1 keeps the
        // default id, and all values are stored as strings.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        String eventName = "";
        int eventId = 991946005;
        LogUtils.info(TAG, "onSuccess type:" + type + " task status:" + SharedTask.getInstance().getResumeStatus());
        switch (type) {
            case 0:
                map.put("tasktype", String.valueOf(streamState.getTaskType()));
                map.put("result", String.valueOf(SharedTask.getInstance().getResumeStatus()));
                eventName = "audio_auto_resume";
                eventId = 991946006;
                break;
            case 1:
                map.put("preStreamType", String.valueOf(streamState.getPreStreamType()));
                map.put("curStreamType", String.valueOf(streamState.getCurStreamType()));
                map.put("status", String.valueOf(SharedTask.getInstance().getResumeStatus()));
                break;
            default:
                break;
        }
        HiViewReporter.getInstance().reportHiviewInfoWithTiming(eventId, eventName, bluetoothAddress, map, AppContext.getInstance().getContext());
    }

    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Profile changes go through the same handler as the fence path. A bond change clears
            // the address only for the current device, or when no device extra is present.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            LogUtils.info(TAG, "BluetoothReceiver " + intent.getAction());
            if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equalsIgnoreCase(intent.getAction())
                    || BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equalsIgnoreCase(
                    intent.getAction())) {
                handleBluetoothProfileChange(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equalsIgnoreCase(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if ((device == null || TextUtils.equals(device.getAddress(), bluetoothAddress))
                        && intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1) == BluetoothDevice.BOND_BONDED
                        && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_NONE) {
                    setBluetoothAddress("");
                }
            }
        }
    }

    public void reportDeviceInfo() {
        // 已上报，不需要再次上报
        if (HiViewReporter.getInstance().isDeviceRegistered(bluetoothAddress)) {
            return;
        }
        // The query goes to the SPP manager's current channel. bluetoothAddress is read when the
        // reply arrives, so an address change in between stores the info under the new address.
        BluetoothSppManager.getInstance().getCurrentChannel().queryDeviceInfo().submit(new RequestCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo result) {
                if (result == null) {
                    return;
                }
                LogUtils.info(TAG, "initDataReportUtil getSubModeId = " + result.getLevel());
                DeviceInfo2 info = new DeviceInfo2();
                // The reply's package name, url and description become the device type, firmware
                // version and tag. A null reply or a failure stores nothing.
                info.setDeviceType(result.getPackageName());
                info.setFirmwareVersion(result.getUrl());
                info.setDeviceTag(result.getDescription());

                HiViewReporter.getInstance().putDeviceInfo(bluetoothAddress, info);
            }

            @Override
            public void onFailure(int errorCode) {
                LogUtils.debug(TAG, "get device info error");
            }
        });
    }

    private class TelephonyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            LogUtils.info(TAG, "TelephonyReceiver " + intent.getAction());
            // Phone-state broadcasts use the same handling as phone-state fences, but leave
            // triggerType unchanged.
            if (intent.getAction().equalsIgnoreCase(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                handleTelephonyState(intent);
            }
        }
    }

    public boolean isFirstConnect() {
        // Reports whether a first-connect attempt is still pending.
        return isFirst;
    }

    /**
     * 静态内部类方式实现单例
     */
    public static abstract class InstanceHolder {
        /**
         * Created once when InstanceHolder is first accessed through getInstance.
         */
        private static final SelnoNorManager instance = new SelnoNorManager();
    }
}
