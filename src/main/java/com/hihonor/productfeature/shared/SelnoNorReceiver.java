/*
 * Registers five awareness fences for the headset feature and routes the broadcasts they deliver
 * to selnonor.SelnoNorManager. registerAwareness hands registerAllFences to a pool thread. Each
 * fence has a volatile flag that its result callback sets, so later calls skip fences already
 * accepted, and registerAwareness returns at once when all five are set. Fence deliveries arrive
 * in onReceive as FENCE_PENDING_INTENT_ACTION intents and are dispatched by fence key, but only
 * while the awareness package is a system app. A wake-fence delivery can start the full
 * registration again.
 */
package com.hihonor.productfeature.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.hihonor.android.app.GtaPkgNameConstant;
import com.hihonor.awareness.client.FenceBuilder;
import com.hihonor.awareness.client.serviceInterface.AwarenessCallbacks;
import com.hihonor.awareness.client.serviceInterface.AwarenessFence;
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.awareness.client.serviceInterface.WorkingEvent;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.shared.fence.BroadcastReceivedFence;

import awareness.AwarenessManager;
import selnonor.SelnoNorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Registers the awareness fences for shared headsets and forwards the received fence broadcasts
public class SelnoNorReceiver extends BroadcastReceiver {
    private static final String TAG = "SelnoNorReceiver";

    private static final String FENCE_PENDING_INTENT_ACTION = "com.hihonor.awareness.action.superearphone.audioinfofence";

    private static final String[] EMPTY_STRINGS = new String[0];

    /**
     * The flags are volatile so that a flag set in a result callback is seen by the next
     * registerAwareness check on any thread.
     */
    private volatile boolean wakeFenceRegistered = false;

    private volatile boolean broadcastFenceRegistered = false;

    private volatile boolean enterAppFenceRegistered = false;

    private volatile boolean exitAppFenceRegistered = false;

    private volatile boolean audioFenceRegistered = false;

    /**
     * Package names watched by the enter-app and exit-app fences; loadDeviceList fills it before
     * those fences are built.
     */
    private String[] deviceList;

    /**
     * Holder idiom: the single instance is created on first use, and class initialization makes
     * that creation thread-safe.
     */
    public static SelnoNorReceiver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * True only when com.hihonor.awareness is installed with FLAG_SYSTEM set. A missing package or
     * a null context gives false, and onReceive then drops the intent.
     */
    private boolean isAwarenessSystemApp(Context context) {
        if (context == null) {
            return false;
        }

        boolean isSysInstalled = false;

        try {
            ApplicationInfo ai =
                context.getPackageManager().getPackageInfo("com.hihonor.awareness", 0).applicationInfo;
            if (ai != null) {
                isSysInstalled = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                LogUtils.info(TAG, "checkSystemPackage isSysInstalled: " + isSysInstalled);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(TAG, "checkSystemPackage not install!");
        }
        return isSysInstalled;
    }

    /**
     * Returns a new mutable ArrayList on every call, because registerBroadcastFence appends phone
     * and Bluetooth actions to it, and the fixed-size list from Arrays.asList alone would throw on
     * add.
     */
    private List getSuperEarphoneActions() {
        String[] actions = new String[]{"com.hihonor.awareness.action.superearphone.audioinfo",
            "com.hihonor.awareness.action.superearphone.audioswitch",
            "com.hihonor.awareness.action.superearphone.connectacceptstatus",
            "com.hihonor.awareness.action.superearphone.audioupdate"};
        return new ArrayList<>(Arrays.asList(actions));
    }

    /**
     * Loads only once, since a non-empty list is kept. The base list comes from resources. If the
     * vendor constant and the sensitive list are present, each sensitive entry has %SENSITIVE%
     * replaced by the vendor name and is appended to the list.
     */
    private void loadDeviceList() {
        if (deviceList != null && deviceList.length != 0) {
            return;
        }
        deviceList = AppContext.getInstance().getContext().getResources().getStringArray(R.array.activis_device_list);
        if (TextUtils.isEmpty(GtaPkgNameConstant.GTA_PRODUCT_VENDOR_LOWER)) {
            LogUtils.info(TAG, "GTA_PRODUCT_VENDOR_LOWER is null");
            return;
        }
        // Arrays.toString joins the entries as "[a, b]". After the replacement, the brackets and
        // all spaces are stripped and the text is split on commas. For example, entries
        // "p.%SENSITIVE%.x" and "q" with vendor "v" become "p.v.x" and "q". Spaces inside an entry
        // are removed as well.
        String res = Arrays.toString(AppContext.getInstance().getContext().getResources()
            .getStringArray(R.array.activis_device_sensitive_list));
        if (TextUtils.isEmpty(res)) {
            LogUtils.info(TAG, "sensitive is null");
            return;
        }
        String deviceListStr = res.replaceAll("%SENSITIVE%", GtaPkgNameConstant.GTA_PRODUCT_VENDOR_LOWER);
        String[] deviceListSensitive = deviceListStr.replace("[", "").replace("]", "").replaceAll(" ", "").split(",");

        List list = new ArrayList();
        list.addAll(Arrays.asList(deviceList));
        list.addAll(Arrays.asList(deviceListSensitive));
        // toArray(deviceList) allocates a new array here, because the combined list is longer than
        // deviceList.
        deviceList = (String[]) list.toArray(deviceList);
    }

    private void registerAllFences() {
        // The device list must be loaded first, because the enter-app and exit-app fences read it
        // when they are built.
        loadDeviceList();

        // Each register method returns early when its flag is set, so only fences not yet
        // confirmed are requested again.
        registerWakeFence();
        registerBroadcastFence();
        registerEnterAppFence();
        registerExitAppFence();
        registerAudioFence();
    }

    private void registerAudioFence() {
        if (audioFenceRegistered) {
            LogUtils.info(TAG, "registerAudioFence repeat return");
            return;
        }

        // The key SelnoNorAudioPlaybackFence is how both the result callback and onReceive
        // recognise this fence.
        AwarenessFence eventFence = new AwarenessFence("SelnoNorAudioPlaybackFence", "AudioPlaybackFence", null, null, null);
        registerFence(eventFence);
    }

    private void registerBroadcastFence() {
        if (broadcastFenceRegistered) {
            LogUtils.info(TAG, "registerBroadcastReceivedFence repeat return");
            return;
        }

        List actions = getSuperEarphoneActions();
        // When the feature is not disabled, phone and Bluetooth events come through this fence.
        // Otherwise, if smart connect is supported, SelnoNorManager registers its own
        // receivers. If neither holds, these events are not watched.
        if (!app.headset.SelnoNorManager.getInstance().isFeatureDisabled()) {
            actions.add("android.intent.action.PHONE_STATE");
            actions.add("android.bluetooth.device.action.BOND_STATE_CHANGED");
            actions.add("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            actions.add("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        } else if (app.headset.SelnoNorManager.getInstance().isSmartConnectSupported()) {
            SelnoNorManager.getInstance().registerTelephonyReceiver();
            SelnoNorManager.getInstance().registerBluetoothReceiver();
        }

        String[] actionArray = (String[]) actions.toArray(new String[0]);
        // onReceive matches the key SelnoNorFence exactly, while the result callback matches it
        // with contains.
        AwarenessFence receivedFence = BroadcastReceivedFence.create("SelnoNorFence", actionArray);
        registerFence(receivedFence);
    }

    /**
     * 进入设备列表中的应用时回调
     */
    private void registerEnterAppFence() {
        if (enterAppFenceRegistered) {
            LogUtils.info(TAG, "registerEnterAppFence repeat return");
            return;
        }
        AwarenessFence eventFence = FenceBuilder.AppLifeCycleFence.buildEnterFence("SelnoNorEnterApp", deviceList, EMPTY_STRINGS);
        registerFence(eventFence);
    }

    private void registerExitAppFence() {
        if (exitAppFenceRegistered) {
            LogUtils.info(TAG, "registerExitAppFence repeat return");
            return;
        }
        // Uses the same package list as the enter fence and is delivered under the key
        // SelnoNorExitApp.
        AwarenessFence eventFence = FenceBuilder.AppLifeCycleFence.buildExitFence("SelnoNorExitApp", deviceList, EMPTY_STRINGS);
        registerFence(eventFence);
    }

    /**
     * Builds a request that makes the awareness service deliver the fence as a
     * FENCE_PENDING_INTENT_ACTION broadcast, which onReceive handles. The callback sets the flag
     * for whichever fence key the event names.
     */
    private void registerFence(AwarenessFence eventFence) {
        AwarenessRequest request = AwarenessRequest.Builder.create(eventFence, FENCE_PENDING_INTENT_ACTION)
            .build(AppContext.getInstance().getContext());
        AwarenessCallbacks.ResultCallback resultCallback = new AwarenessCallbacks.ResultCallback() {
            @Override
            public void onResult(final WorkingEvent event) {
                if (event.getCode() == 10000) {
                    LogUtils.info(TAG, "register fence success key = ", event.getKey());
                } else {
                    LogUtils.error(TAG, "register fence fail key = ", event.getKey(), "code = " + event.getCode());
                }

                // Codes 10000 and -1 both count as registered, so neither is retried. Any other
                // code leaves the flag unset, and the fence is requested again on the next
                // registerAwareness. None of the four key names is contained in another, so each
                // contains test picks out one fence.
                if (event.getCode() == 10000 || event.getCode() == -1) {
                    if (event.getKey().contains("SelnoNorEnterApp")) {
                        enterAppFenceRegistered = true;
                    } else if (event.getKey().contains("SelnoNorExitApp")) {
                        exitAppFenceRegistered = true;
                    } else if (event.getKey().contains("SelnoNorAudioPlaybackFence")) {
                        audioFenceRegistered = true;
                    } else if (event.getKey().contains("SelnoNorFence")) {
                        broadcastFenceRegistered = true;
                    }
                }
            }
        };
        request.setResultCallback(resultCallback);
        // The return value of register is only logged; the flags change only in the callback.
        LogUtils.info(TAG, "registerFence " + AwarenessManager.getInstance(AppContext.getInstance()
            .getContext()).register(request), eventFence.getKey());
    }

    /**
     * Uses its own request and callback instead of registerFence, so its flag is set here. Its
     * single action also appears in the broadcast fence's action list.
     */
    private void registerWakeFence() {
        if (wakeFenceRegistered) {
            LogUtils.info(TAG, "registerWake repeat return");
            return;
        }

        String[] actionArray = new String[] {"com.hihonor.awareness.action.superearphone.audioinfo"};
        AwarenessFence receivedFence = BroadcastReceivedFence.create("SelnoNorWakeFence", actionArray);
        AwarenessRequest request = AwarenessRequest.Builder.create(receivedFence, FENCE_PENDING_INTENT_ACTION)
            .build(AppContext.getInstance().getContext());
        AwarenessCallbacks.ResultCallback resultCallback = new AwarenessCallbacks.ResultCallback() {
            @Override
            public void onResult(final WorkingEvent event) {
                if (event.getCode() == 10000) {
                    LogUtils.info(TAG, "register fence success key ", event.getKey());
                    wakeFenceRegistered = true;
                } else {
                    LogUtils.error(TAG, "register fence fail key ", event.getKey(), "code = " + event.getCode());
                    // -1 is treated like success, so the wake fence is not requested again.
                    if (event.getCode() == -1) {
                        wakeFenceRegistered = true;
                    }
                }
            }
        };
        request.setResultCallback(resultCallback);
        LogUtils.info(TAG, "registerFence " + AwarenessManager.getInstance(AppContext.getInstance()
            .getContext()).register(request), receivedFence.getKey());
    }


    /**
     * Does nothing when there is no context or when all five flags are set. Otherwise registration
     * runs on a pool thread, so the caller does not wait for the awareness calls.
     */
    public void registerAwareness() {
        LogUtils.info(TAG, "register AwarenessService");
        if (AppContext.getInstance().getContext() == null) {
            LogUtils.info(TAG, "context is null");
            return;
        }

        if (wakeFenceRegistered && broadcastFenceRegistered
            && enterAppFenceRegistered && exitAppFenceRegistered && audioFenceRegistered) {
            return;
        }

        ThreadPoolHolder.getPool5().execute(() -> registerAllFences());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info(TAG, "onReceive");
        // The system-app check comes first, so no intent is handled unless the awareness package
        // is a system app.
        if (!isAwarenessSystemApp(context)) {
            return;
        }

        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase(FENCE_PENDING_INTENT_ACTION)) {
            // The fence is read from the extra named "awarenee_fence", and the key must match that
            // spelling exactly.
            AwarenessFence fence = (AwarenessFence) (intent.getParcelableExtra("awarenee_fence"));
            if (fence == null) {
                LogUtils.info(TAG, "awarenessFence null");
                return;
            }
            String type = fence.getType();
            String key = fence.getKey();
            LogUtils.info(TAG, "onReceive type=" + type + " key=" + key);
            // A wake-fence delivery starts full registration only when isFirstConnect is true.
            // SelnoNorFence events are forwarded at once, while audio-playback events go through
            // sendDelayedFence.
            if ("SelnoNorWakeFence".equals(key)) {
                if (!SelnoNorManager.getInstance().isFirstConnect()) {
                    LogUtils.info(TAG, "not frist register");
                    return;
                }
                registerAwareness();
            } else if ("SelnoNorFence".equals(key)) {
                if (fence.toFenceEvent() == null) {
                    LogUtils.info(TAG, "toFenceEvent null");
                    return;
                }
                SelnoNorManager.getInstance().sendFence(fence.toFenceEvent());
            } else if ("SelnoNorAudioPlaybackFence".equals(key)) {
                if (fence.toFenceEvent() == null) {
                    LogUtils.info(TAG, "toFenceEvent null");
                    return;
                }
                SelnoNorManager.getInstance().sendDelayedFence(fence.toFenceEvent());
            } else if ("SelnoNorEnterApp".equals(key)) {
                SelnoNorManager.getInstance().sendEnterApp();
            } else if ("SelnoNorExitApp".equals(key)) {
                SelnoNorManager.getInstance().sendExitApp();
            } else {
                LogUtils.info(TAG, "not handle");
            }
        } else {
            LogUtils.info(TAG, "onReceive " + intent.getAction());
        }
    }

    public abstract static class InstanceHolder {
        private static final SelnoNorReceiver INSTANCE = new SelnoNorReceiver();
    }
}
