/*
 * Routes headset menu actions, protocol commands and observable updates to per-feature handlers
 * for one current device, and sends results back through a reply Message registered per MAC.
 * Callers register a Message whose replyTo Messenger carries replies, then call initForDevice to
 * set the current MAC and build handlers only for the feature keys found in the version cache.
 * Later calls look up that MAC's Message and pass it to the matching handler. A private
 * HandlerThread runs MenuHandler, which does quality-mode replies, model-suffix capture, timeouts
 * and noise-control switches off the caller's thread. The fields macAddress, messageMap,
 * deviceSuffix, timedOut and noiseReductionMethod are shared between callers, observers and that
 * thread.
 */
package app.menu;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;
import com.hihonor.magicsettingmenu.bean.MenuInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import app.bluetooth.BluetoothStateManager;
import app.velvenex.VelveNexHelper;
import audiomenu.control.AiTouchHandler;
import audiomenu.control.AncModeHandler;
import audiomenu.control.AshaHandler;
import audiomenu.control.ConnectBoxSwitchHandler;
import audiomenu.control.SyvaRoHandler;
import audiomenu.control.QualityModeHandler;
import bluetooth.settings.A2dpCodecHelper;
import bluetooth.settings.AncModeController;
import bluetooth.settings.DelayedMessageSender;
import bluetooth.settings.SettingsController;
import device.control.ControlMode;
import headset.protocol.DeviceInfo2;
import observers.FlagObservable;
import observers.IntObservable;
import observers.ToggleObservable;
import protocol.frame.PayloadPacket;

public class MenuSettingService implements Observer {
    private static final String TAG = MenuSettingService.class.getSimpleName();

    /**
     * Set once in the constructor. It stays null if the thread's looper is null, and in that case
     * the observers are not registered either.
     */
    private static volatile MenuHandler HANDLER;

    /**
     * Maps a MAC string that passed checkBluetoothAddress to the caller's Message. That Message's
     * data is overwritten for each reply, and its replyTo is the reply target.
     */
    private volatile ConcurrentHashMap messageMap = new ConcurrentHashMap();

    /**
     * Starts true. Only awaitShortId sets it false, and only MenuHandler case 4 sets it true
     * again, which ends the busy-wait.
     */
    private volatile boolean timedOut = true;

    /**
     * Default used until IntObservable publishes an Integer. It is passed to both setAncMode and
     * applySyvaRo.
     */
    private int noiseReductionMethod = 3;

    /**
     * Current device, set by initForDevice. Most methods return early while it is empty, because
     * it is the key for the reply Message in messageMap.
     */
    private String macAddress;

    /**
     * Written by MenuHandler case 3 and read by awaitShortId on another thread. Case 4 clears it
     * to "".
     */
    private String deviceSuffix;

    /**
     * Each handler below stays null, and the Optional stays empty, until initForDevice finds its
     * feature key in the version cache.
     */
    private SyvaRoHandler tigerPresenter;

    private AncModeHandler ancPresenter;

    private AiTouchHandler aiPresenter;

    private ConnectBoxSwitchHandler connectBoxPresenter;

    private Optional<AshaHandler> ashaPresenter = Optional.empty();

    private QualityModeHandler qualityModePresenter;

    private MenuSettingService() {
        // getLooper blocks until the new thread has prepared its looper. It returns null only if
        // the thread is not alive.
        HandlerThread handlerThread = new HandlerThread("MenuSettingService[menu]");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        if (looper == null) {
            LogUtils.debug(TAG, "Service looper is null");
            return;
        }
        HANDLER = new MenuHandler(looper);
        IntObservable.getInstance().addObserver(this);
        FlagObservable.getInstance().addObserver(this);
        ToggleObservable.getInstance().addObserver(this);
    }

    private static void dispatchDoubleVolume(String str, AshaHandler ashaHandler) {
        ashaHandler.setDoubleVolume(str);
    }

    /**
     * Walks both config caches, skipping keys that do not contain the product key built from str
     * and str2. It acts only on exact key matches: for example, with a product key "P", the custom
     * entry "P_NOISE_CONTROLLER" resets the noise-control handler and refreshes AI. The detail
     * entry for the quality-mode key queues a quality reply.
     */
    private void refreshSettingsState(String str, String str2) {
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) MenuConfigManager.getInstance().getCustomCache().entrySet()) {
            String productId = MenuConfigManager.getInstance().buildKey(str, str2);
            if (entry.getKey() == null || !entry.getKey().contains(productId)) {
                continue;
            }
            String tigerCustomPreference = productId + "_NOISE_CONTROLLER";
            String aiCustomPreference = productId + "_AI_EVNEDEX";
            LogUtils.info(TAG, tigerCustomPreference + " aiCustomPreference = " + aiCustomPreference);
            if (tigerCustomPreference.equals(entry.getKey())) {
                LogUtils.verbose(TAG, "Update settings page Tiger relatives");
                if (tigerPresenter == null) {
                    LogUtils.warn(TAG,"Tiger not supported");
                    // Skips the AI refresh as well, because that refresh only runs inside this
                    // branch.
                    continue;
                }
                tigerPresenter.reset();
                if (aiPresenter != null) {
                    aiPresenter.refresh();
                }
            }
        }

        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) MenuConfigManager.getInstance().getDetailCache().entrySet()) {
            String productId = MenuConfigManager.getInstance().buildKey(str,str2);
            if (entry.getKey() == null || !entry.getKey().contains(productId)) {
                continue;
            }
            String qualityCustomPreference = productId + ControlMode.QUALITY_MODE;
            if (qualityCustomPreference.equals(entry.getKey())) {
                LogUtils.verbose(TAG,"STATUS_ARROW_PREFERENCE_QUALITY_MODE");
                // Sends what=1, so the quality-mode reply is built later on the handler thread and
                // not on the caller's thread.
                HANDLER.sendEmptyMessage(1);
            }
            String ancCustomPreference = productId + ControlMode.NOISE_MODE_ONLY;
            if (ancCustomPreference.equals(entry.getKey()) && ancPresenter != null) {
                ancPresenter.release();
            }
            String connectBoxCustomPreference = productId + "_SWITCH_CONNECT_DIALOG";
            if (connectBoxCustomPreference.equals(entry.getKey()) && connectBoxPresenter != null) {
                connectBoxPresenter.queryConnectBoxSwitch();
            }
        }
    }

    /**
     * The holder class is initialised on first use, so the singleton and its HandlerThread are
     * created on the first call, and JVM class initialisation keeps this to one instance.
     */
    static MenuSettingService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static adapters used by the Optional lambdas in handleMenuKey, so that each ASHA menu key
     * maps to one handler call.
     */
    private static void dispatchAshaSwitch(String str, boolean z, Messenger messenger, AshaHandler ashaHandler) {
        ashaHandler.switchChannel(str,z,messenger);
    }

    private static void dispatchVolumeSwitch(boolean z, Messenger messenger, AshaHandler ashaHandler) {
        ashaHandler.switchVolume(z,messenger);
    }

    private static void dispatchLeftVolume(String str, AshaHandler ashaHandler) {
        ashaHandler.setLeftVolume(str);
    }

    private static void dispatchRightVolume(String str, AshaHandler ashaHandler) {
        ashaHandler.setRightVolume(str);
    }

    /**
     * Ignores invalid MACs. A second registration for the same MAC replaces the earlier Message.
     */
    void registerCallback(String mac, Message messenger) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            return;
        }
        messageMap.put(mac, messenger);
    }

    /**
     * Needs initForDevice first: the QUALITYMODE branch calls qualityModePresenter, which
     * initForDevice creates under the same key. The Message read here can be null if no callback
     * was registered for the current MAC. refreshSettingsState runs even when the MAC is empty.
     */
    synchronized void applyDeviceSettings(final String str, final String str2, int i, final Messenger messenger) {
        if (this.messageMap != null && !TextUtils.isEmpty(macAddress)) {
            final Message message = (Message) this.messageMap.get(this.macAddress);
            if (MenuConfigManager.getInstance().getVersionCache().containsKey("VOICE_ID")) {
                // VOICE_ID is checked on the pool thread at run time, so the reply depends on the
                // stored flag when the task runs, not when it was queued.
                ThreadPoolHolder.getPool5().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (PackageStateStore.get("VOICE_ID", Boolean.FALSE)) {
                            VelveNexHelper.replyHeadsetStatus(MenuSettingService.this.macAddress, messenger, message);
                        }
                    }
                });
            }
            if (MenuConfigManager.getInstance().getVersionCache().containsKey("QUALITYMODE")) {
                BluetoothStateManager.getInstance().startListening(AppContext.getInstance().getContext());
                qualityModePresenter.setQualityMode(this.macAddress, messenger, message);
            }
        }
        refreshSettingsState(str, str2);
    }

    /**
     * The ASHA handler is released whichever MAC is removed, as long as it is present.
     */
    void unregisterCallback(String str) {
        if (!BluetoothAdapter.checkBluetoothAddress(str)) {
            return;
        }
        LogUtils.info(TAG, "Removing callback from: " + BluetoothUtils.maskMac(str));
        if (this.messageMap != null) {
            this.messageMap.remove(str);
        }
        ashaPresenter.ifPresent((Consumer<AshaHandler>) AshaHandler::release);
    }

    public void hideAllMenus(Context context, boolean boolValue) {
        if (messageMap == null || context == null) {
            LogUtils.error(TAG, "hideAllMenu mMessageMap == null || context==null");
            return;
        }
        // The address is passed in the second slot of getMenuList and resolveMenuJson, the same
        // slot sendMenuVisibility's callers and StrategyExecutor call mac.
        String str = DeviceInfoHolder.getInstance().getDeviceProductId();
        String str2 = DeviceInfoHolder.getInstance().getDeviceAddress();
        LogUtils.info(TAG, "hideAllMenu ProductId:" + str + "version:" + str2);
        List<MenuInfo> menuInfoList = MenuConfigManager.getInstance().getMenuList(str, str2);
        // On a cache miss, StrategyExecutor loads the asset JSON into MenuConfigManager, and the
        // list is read again. If it is still null, nothing is sent.
        if (menuInfoList == null) {
            StrategyExecutor strategyExecutor = new StrategyExecutor(context);
            strategyExecutor.resolveMenuJson(str, str2);
            menuInfoList = MenuConfigManager.getInstance().getMenuList(str, str2);
        }
        if (menuInfoList == null) {
            LogUtils.error(TAG, "hideAllMenu menuInfoList==null");
            return;
        }
        // One reply is sent per menu entry, each carrying a one-element status list.
        for (MenuInfo menuInfo : menuInfoList) {
            sendMenuVisibility(menuInfo, boolValue);
        }
    }

    public void sendMenuVisibility(MenuInfo menuInfo, boolean flag) {
        if (menuInfo == null) {
            return;
        }
        String menuKey = menuInfo.getKey();
        if (TextUtils.isEmpty(menuKey) || TextUtils.isEmpty(this.macAddress)) {
            LogUtils.error(TAG, "hideView menuKey or mMac isEmpty");
            return;
        }
        ArrayList list = new ArrayList();
        AudioMenuStatusBean audioMenuStatusBean = new AudioMenuStatusBean();
        // An entry the config marks hidden stays hidden even when showing is requested: for
        // example, flag true with isVisible false gives false. Only flag true with isVisible true
        // gives true.
        audioMenuStatusBean.setIsVisible(flag && menuInfo.isVisible());
        audioMenuStatusBean.setMenuKey(menuKey);
        list.add(audioMenuStatusBean);
        Bundle bundle = new Bundle();
        String jsonStr = GsonHelper.getInstance().toJson(list);
        bundle.putString("status", jsonStr);
        LogUtils.debug(TAG, "status", jsonStr);
        // The same registered Message object is reused for every reply, so setData replaces the
        // previous bundle. A RemoteException is logged and not rethrown.
        Message message = (Message) messageMap.get(this.macAddress);
        if (message != null) {
            message.setData(bundle);
            try {
                message.replyTo.send(message);
            } catch (RemoteException remoteException) {
                LogUtils.error(TAG, "hideView Messenger sent exception");
            }
        } else {
            LogUtils.error(TAG, "hideView key: " + menuKey + " callback is null ");
        }
    }

    /**
     * Same reply format as sendMenuVisibility, but flag is sent unchanged, without the config's
     * own visibility.
     */
    public void sendMenuVisibilityByKey(String menuKey, boolean flag) {
        if (TextUtils.isEmpty(menuKey) || TextUtils.isEmpty(this.macAddress)) {
            LogUtils.error(TAG, "hideView menuKey or mMac isEmpty");
            return;
        }
        ArrayList arrayList = new ArrayList();
        AudioMenuStatusBean audioMenuStatusBean = new AudioMenuStatusBean();
        audioMenuStatusBean.setIsVisible(flag);
        audioMenuStatusBean.setMenuKey(menuKey);
        arrayList.add(audioMenuStatusBean);
        Bundle bundle = new Bundle();
        String jsonStr = GsonHelper.getInstance().toJson(arrayList);
        bundle.putString("status", jsonStr);
        LogUtils.debug(TAG, "status", jsonStr);
        Message message = (Message) this.messageMap.get(this.macAddress);
        if (message != null) {
            message.setData(bundle);
            try {
                message.replyTo.send(message);
            } catch (RemoteException remoteException) {
                LogUtils.error(TAG, "hideView Messenger sent exception");
            }
        } else {
            LogUtils.error(TAG, "hideView key: " + menuKey + " callback is null ");
        }
    }

    void handleMenuKey(String str, String str2, boolean z, String str3, int i, Messenger messenger) {
        // ASHA keys do nothing, and log nothing, when no AshaHandler was created. str3 carries the
        // seekbar value, and z the switch state.
        if ("ASHA_LEFT_SWITCH".equals(str) || "ASHA_RIGHT_SWITCH".equals(str)) {
            ashaPresenter.ifPresent((Consumer<AshaHandler>) ashaHandler -> dispatchAshaSwitch(str,z,messenger,ashaHandler));
        } else if ("ASHA_VOLUME_SWITCH".equals(str)) {
            ashaPresenter.ifPresent((Consumer<AshaHandler>) ashaHandler -> dispatchVolumeSwitch(z,messenger,ashaHandler));
        } else if ("ASHA_LEFT_VOLUME_SEEKBAR".equals(str)) {
            ashaPresenter.ifPresent((Consumer<AshaHandler>) ashaHandler -> dispatchLeftVolume(str3,ashaHandler));
        } else if ("ASHA_RIGHT_VOLUME_SEEKBAR".equals(str)) {
            ashaPresenter.ifPresent((Consumer<AshaHandler>) ashaHandler -> dispatchRightVolume(str3,ashaHandler));
        } else if ("ASHA_DOUBLE_VOLUME_SEEKBAR".equals(str)) {
            ashaPresenter.ifPresent((Consumer<AshaHandler>) ashaHandler -> dispatchDoubleVolume(str3,ashaHandler));
        } else if ("NOISE_CONTROLLER".equals(str)) {
            // Noise-control changes are queued as what=5 with the target button in "TARGET_BTN",
            // so MenuHandler compares and applies them on its own thread.
            Message message = Message.obtain();
            message.what = 5;
            Bundle bundle = new Bundle();
            bundle.putString("TARGET_BTN", str2);
            message.setData(bundle);
            HANDLER.sendMessage(message);
        } else if ("VOICE_ENHANCE".equals(str)) {
            if (tigerPresenter == null) {
                LogUtils.warn(TAG,"Tiger not supported");
                return;
            }
            LogUtils.verbose(TAG,"VOICE ENHANCE CHANGING");
            tigerPresenter.refreshState();
        } else if ("NOISE_REDUCTION_ONLY".equals(str)) {
            if (ancPresenter == null) {
                LogUtils.warn(TAG,"ANC not supported");
                return;
            }
            LogUtils.verbose(TAG,"VOICE NOISE REDUCTION Only");
            // Uses the last Integer from IntObservable, or 3 if none has arrived yet.
            ancPresenter.setAncMode(noiseReductionMethod);
        } else {
            if ("SWITCH_CONNECT_DIALOG".equals(str)) {
                if (connectBoxPresenter == null) {
                    LogUtils.error(TAG,"mConnectBoxPresenter is null");
                    return;
                }
                connectBoxPresenter.setConnectBoxSwitch(z);
                return;
            }
            LogUtils.error(TAG,"menuKey error");
        }
    }

    // Busy-waits until the handler stores the model suffix or the timeout message resets the flag.
    String awaitShortId() {
        // Queues the timeout through DelayedMessageSender on this handler. The loop below ends
        // without a result only when MenuHandler case 4 sets timedOut back to true.
        DelayedMessageSender.sendDelayedMessage(HANDLER,3,4,666L);
        timedOut = false;
        while (!timedOut) {
            // deviceSuffix is filled by MenuHandler case 3 when a DeviceInfo2 arrives.
            if (!TextUtils.isEmpty(deviceSuffix)) {
                String s = deviceSuffix;
                // The value is copied first because what=4 clears deviceSuffix, restores timedOut
                // and drops pending what=3 messages, which leaves the next call a fresh state.
                HANDLER.sendEmptyMessage(4);
                return s;
            }
        }
        // Reached only after the timeout message ran without a suffix being seen.
        return "";
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect later lookups.
     */
    public ConcurrentHashMap getMessageMap() {
        return messageMap;
    }

    /**
     * Does nothing without a packet, a current MAC and a registered Message. Command 42 goes to
     * the noise-control and ANC handlers alike when both exist, 44 only to noise control, and 106
     * to AI. Other command ids are ignored.
     */
    void handleCommand(PayloadPacket mgr) {
        if (mgr == null) {
            return;
        }
        if (messageMap == null || TextUtils.isEmpty(macAddress)) {
            return;
        }
        Message message = (Message) messageMap.get(macAddress);
        if (message == null) {
            return;
        }
        Messenger messenger = message.replyTo;
        switch (mgr.getCommandId()) {
            case 42:
                if (tigerPresenter == null && ancPresenter == null) {
                    LogUtils.warn(TAG,"Tiger & ANC not supported");
                    return;
                } else {
                    if (tigerPresenter != null) {
                        tigerPresenter.handleSyvaRoRequest(mgr.getPayload(), messenger, message);
                    }
                    if (ancPresenter != null) {
                        ancPresenter.handleAncModeRequest(mgr.getPayload(), messenger, message);
                    }
                    return;
                }
            case 44:
                if (tigerPresenter == null) {
                    LogUtils.warn(TAG,"Tiger not supported");
                    return;
                } else {
                    tigerPresenter.handleAmbientSoundQuery(mgr.getPayload(), messenger, message);
                    return;
                }
            case 106:
                if (aiPresenter != null) {
                    aiPresenter.handleAiRequest(mgr.getPayload(), message, messenger);
                    return;
                } else {
                    LogUtils.warn(TAG,"ai not supported");
                    return;
                }
        }
    }

    /**
     * Runs on whichever thread notifies the observable. A payload of an unexpected type is ignored
     * for that source.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof IntObservable) {
            if (o instanceof Integer) {
                // Only stored here. It takes effect on the next NOISE_REDUCTION_ONLY key or what=5
                // message.
                noiseReductionMethod = (Integer) o;
                LogUtils.info(TAG,"noise reduction method " + noiseReductionMethod);
            }
        } else if ((observable instanceof FlagObservable)) {
            if (o instanceof Boolean) {
                if (TextUtils.isEmpty(macAddress)) {
                    return;
                }
                LogUtils.info(TAG,"ai method " + o);
                Message message = (Message) messageMap.get(macAddress);
                if (message == null) {
                    return;
                }
                if (aiPresenter != null) {
                    Messenger messenger = message.replyTo;
                    aiPresenter.handleAiSwitch((Boolean) o,message,messenger);
                }
            }
        } else if (observable instanceof ToggleObservable) {
            if (o instanceof Boolean) {
                if (TextUtils.isEmpty(macAddress)) {
                    return;
                }
                LogUtils.info(TAG,"connect box method " + o);
                Message message = (Message) messageMap.get(macAddress);
                if (message == null) {
                    return;
                }
                if (connectBoxPresenter != null) {
                    Messenger messenger = message.replyTo;
                    connectBoxPresenter.replySwitchStatus((Boolean) o,message,messenger);
                }
            }
        } else {
            LogUtils.info(TAG,"update other");
        }
    }

    void initForDevice(String mac) {
        // The MAC is set before the cache check, so it updates even when the version cache is null
        // and no handlers are built.
        macAddress = mac;
        if (MenuConfigManager.getInstance().getVersionCache() == null) {
            return;
        }
        // Each handler is rebuilt on every call whose key is present. Handlers for keys that are
        // absent keep whatever instance an earlier call left.
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("NOISE_CONTROLLER")) {
            tigerPresenter = new SyvaRoHandler(new SettingsController());
        }
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("QUALITYMODE")) {
            qualityModePresenter = new QualityModeHandler(new A2dpCodecHelper(mac));
        }
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("NOISE_REDUCTION_ONLY")) {
            ancPresenter = new AncModeHandler(new AncModeController());
        }
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("AI_EVNEDEX")) {
            aiPresenter = new AiTouchHandler();
        }
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("SWITCH_CONNECT_DIALOG")) {
            connectBoxPresenter = new ConnectBoxSwitchHandler();
        }
        // Either ASHA switch key enables the handler, which is attached to this service so that it
        // can use it.
        if (MenuConfigManager.getInstance().getVersionCache().containsKey("ASHA_LEFT_SWITCH") || MenuConfigManager.getInstance().getVersionCache().containsKey("ASHA_RIGHT_SWITCH")) {
            ashaPresenter = Optional.of(new AshaHandler());
            ashaPresenter.get().attach(this);
        }
    }

    /**
     * Runs on the "MenuSettingService[menu]" thread. what=1 sends the quality-mode reply, 3
     * captures the model suffix, 4 is the timeout reset, and 5 applies a noise-control target.
     */
    private final class MenuHandler extends Handler {
        MenuHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message == null) {
                return;
            }
            switch (message.what) {
                case 1:
                    if (qualityModePresenter == null) {
                        LogUtils.warn(TAG,"Quality mode switch not supported.");
                        return;
                    }
                    if (TextUtils.isEmpty(macAddress)) {
                        LogUtils.info(TAG,"mMac empty.");
                        return;
                    }
                    // Can be null when no callback is registered for the MAC. It is handed to the
                    // handler unchanged.
                    Message message2 = (Message) messageMap.get(macAddress);
                    qualityModePresenter.replyQualityMode(message2);
                    break;
                case 3:
                    DeviceInfo2 deviceInfo2 = (DeviceInfo2) message.obj;
                    if (deviceInfo2 != null) {
                        String deviceModel = deviceInfo2.getDeviceModel();
                        // Only models longer than six characters set a suffix: for example,
                        // "ABCDEFGH" gives "CDEFGH". Shorter models leave the field unchanged.
                        if (deviceModel != null && deviceModel.length() > 6) {
                            deviceSuffix = deviceModel.substring(deviceModel.length() - 6);
                        }
                    }
                    break;
                case 4:
                    LogUtils.debug(TAG,"TIME OUT");
                    timedOut = true;
                    deviceSuffix = "";
                    // Drops queued model replies so that one arriving after the timeout cannot set
                    // a stale suffix.
                    removeMessages(3);
                    break;
                case 5:
                    Bundle bundle = message.getData();
                    if (bundle == null) {
                        LogUtils.debug(TAG,"Empty bundle");
                        return;
                    }
                    String target = bundle.getString("TARGET_BTN");
                    LogUtils.debug(TAG,"target=" + target);
                    if (tigerPresenter == null) {
                        return;
                    }
                    LogUtils.debug(TAG,"currentTargetBtn="+tigerPresenter.getCurrentModeKey());
                    // A target equal to the current mode is a no-op. Only a different target
                    // applies the mode with the current noise-reduction method.
                    if (!tigerPresenter.getCurrentModeKey().equals(target)) {
                        tigerPresenter.applySyvaRo(target, noiseReductionMethod);
                        break;
                    }
                    break;
            }
        }
    }

    /**
     * Holds the lazily created singleton used by getInstance.
     */
    private abstract static class InstanceHolder {
        private static final MenuSettingService INSTANCE = new MenuSettingService();
    }
}
