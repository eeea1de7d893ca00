/*
 * Singleton that serves a host menu screen for a connected Bluetooth audio device. handleCommand
 * and dispatchAction route string method names to support checks, callback registration, menu
 * retrieval and click handling, and each command answers with a Bundle of result keys. Most paths
 * first run checkAndSetMac, which reads "mac" and "mac_right" from the nested "menuParameter"
 * bundle into volatile fields that later calls share. The expected order is: checkIfSupport
 * resolves the model and product IDs into DeviceInfoHolder, getMenus stores the version, and
 * registerCallback opens the connection; refreshMenus and clicks rely on that stored state, and
 * unRegisterCallback tears it down.
 */
package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LanguageUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.basefeature.nps.process.AudioAccessoryNpsProcess;

import app.bluetooth.BluetoothStateManager;
import app.download.ResourceUpdateChecker;
import app.model.AppInfo;
import app.stats.StatsReporter;
import audio.AshaManager;
import device.report.DeviceInfo2;
import device.report.HiViewReporter;
import iconnect.IConnectManager;
import callback.NotifyListener;
import protocol.frame.PayloadPacket;
import callback.RequestCallback;
import callback.ValueCallback;

public class MenuHandler {
    private static final String TAG = "c";

    /**
     * Application context set by attach; it stays null until attach runs, yet checkSupport,
     * isSupported, getMenus and initConnection all pass it on.
     */
    private Context context;

    /**
     * Primary MAC from the last bundle that checkAndSetMac accepted; it may be empty when only the
     * right MAC was valid, and unregisterCallback resets it to "". It is volatile so a write from
     * one thread is visible to the others.
     */
    private volatile String macAddress;

    private volatile String rightMacAddress;

    private volatile String modelId;

    /**
     * Menu version stored by getMenus and reused by refreshMenus; it stays null until getMenus has
     * run once.
     */
    private volatile String version;

    /**
     * Time of attach in milliseconds; release subtracts it to report how long the page stayed
     * open.
     */
    private long startTime;

    /**
     * Registered by initConnection under "METHOD_FACTORY"; it drops null packets and passes on
     * only service ID 43 to MenuSettingService.
     */
    private NotifyListener notifyCallback = new NotifyListener() {
        @Override
        public void onNotify(PayloadPacket packet) {
            if (packet == null) {
                LogUtils.error(TAG, "onNotify result is null.");
                return;
            }
            if (packet.getServiceId() == 43) {
                MenuSettingService.getInstance().handleCommand(packet);
            }
        }
    };

    /**
     * Private so the only instance is the one created by InstanceHolder.
     */
    private MenuHandler() {
    }

    /**
     * Any action other than "click" or "refreshMenus" is ignored without a reply.
     */
    public void dispatchAction(String action, Bundle bundle, int shortId, Messenger messenger) {
        if ("click".equals(action)) {
            handleClick(bundle, shortId, messenger);
        } else if ("refreshMenus".equals(action)) {
            refreshMenus(shortId, messenger);
        }
    }

    public void configure(Context context, boolean isVisible) {
        MenuSettingService.getInstance().hideAllMenus(context, isVisible);
    }

    public void updateStatus(String methodName, boolean status) {
        MenuSettingService.getInstance().sendMenuVisibilityByKey(methodName, status);
    }

    /**
     * Only checkIfSupport and getMenus report to StatsReporter, and both pass the bundle they
     * return. An unknown method name returns the caller's own bundle unchanged.
     */
    public Bundle handleCommand(String method, Bundle bundle) {
        if ("checkIfSupport".equals(method)) {
            Bundle supportBundle = checkSupport(bundle);
            StatsReporter.getInstance().recordStart(supportBundle, "result");
            return supportBundle;
        } else if ("registerCallback".equals(method)) {
            return registerCallback(bundle);
        } else if ("unRegisterCallback".equals(method)) {
            return unregisterCallback(bundle);
        } else if ("getMenus".equals(method)) {
            Bundle resultBundle = getMenus(bundle);
            StatsReporter.getInstance().recordEnd(resultBundle, "result", "ok");
            return resultBundle;
        } else if ("checkIsHwHeadphones".equals(method)) {
            return checkHeadphones(bundle);
        }
        return bundle;
    }

    /**
     * On a rejected bundle the reply is an empty Bundle with no "result" key. release must run
     * before macAddress is cleared, because it unregisters the menu callback by that MAC.
     */
    private Bundle unregisterCallback(Bundle bundle) {
        Bundle unRegisterCallbackBundle = new Bundle();
        if (bundle != null && checkAndSetMac(bundle)) {
            release();
            unRegisterCallbackBundle.putString("result", "ok");
            this.macAddress = "";
        }
        return unRegisterCallbackBundle;
    }

    /**
     * A null context is ignored and any earlier context is kept. Only the application context is
     * stored, so the long-lived singleton does not hold on to an Activity.
     */
    public void attach(Context context) {
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        startTime = System.currentTimeMillis();
        String className = getClass().getSimpleName();
        HiViewReporter.getInstance().reportEnterActivity(className);
    }

    /**
     * The reply always carries two booleans. An ASHA device answers true/false without opening any
     * connection. A supported model answers true, and true for the second key only when the model
     * ID equals "00VVD9". An unsupported model disconnects and answers false/true, which is also
     * the reply for a bundle without a valid MAC.
     */
    private Bundle checkSupport(Bundle bundle) {
        Bundle supportBundle = new Bundle();
        if (bundle == null || !checkAndSetMac(bundle)) {
            supportBundle.putBoolean("result", false);
            supportBundle.putBoolean("third_device_result", true);
            return supportBundle;
        }

        if (AshaManager.getInstance().isAshaDevice(macAddress, rightMacAddress)) {
            supportBundle.putBoolean("result", true);
            supportBundle.putBoolean("third_device_result", false);
            return supportBundle;
        }
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().connect(macAddress);
        BluetoothSppManager.getInstance().init(context, macAddress);
        BluetoothSppManager.getInstance().setMac(macAddress);
        modelId = IConnectManager.getInstance().getModelId(macAddress);
        LogUtils.info(TAG, "Current device's modelID： " + modelId);

        // Fall back to the model ID from the device or cache when IConnect returns none
        if (!LanguageUtils.isSanctionedCountry(context) && TextUtils.isEmpty(modelId)) {
            LogUtils.info(TAG, "IConnect went wrong, getting modelID from device or cache.");
            modelId = MenuSettingService.getInstance().awaitShortId();
            LogUtils.info(TAG, "Current device's modelID(from device): " + modelId);
        }
        // DeviceInfoHolder save current device's modelID
        DeviceInfoHolder.getInstance().setDeviceModelId(modelId);

        if (SupportDeviceList.isSupportDevice(modelId)) {
            LogUtils.info(TAG, "Current device's modelID is supported by AudioKit:" + modelId);
            String productId = SupportDeviceList.getProductIdByModelId(modelId);
            DeviceInfoHolder.getInstance().setDeviceProductId(productId);
            DeviceInfoHolder.getInstance().setSupported(true);
            supportBundle.putBoolean("result", true);
            supportBundle.putBoolean("third_device_result",
                    TextUtils.equals(modelId, "00VVD9"));
            return supportBundle;
        } else {
            LogUtils.info(TAG, "Current device's modelID is not supported by AudioKit:" + modelId);
            com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().disconnect();
        }
        supportBundle.putBoolean("result", false);
        supportBundle.putBoolean("third_device_result", true);
        return supportBundle;
    }

    /**
     * This path skips checkAndSetMac and reads only "mac", so the stored MAC fields stay as they
     * were.
     */
    private Bundle checkHeadphones(Bundle bundle) {
        Bundle headphonesBundle = new Bundle();
        String mac = getMacAddress(bundle);

        boolean isSupported = isSupported(mac);

        headphonesBundle.putBoolean("result", isSupported);
        return headphonesBundle;
    }

    /**
     * An invalid or empty MAC gives false with no side effects. A valid one connects and sets up
     * the SPP channel before the model ID is tested, so the connection stays open even when the
     * answer is false.
     */
    private boolean isSupported(String mac) {
        if (BluetoothUtils.isValidMac(mac)) {
            com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().connect(mac);
            BluetoothSppManager.getInstance().init(context, mac);
            BluetoothSppManager.getInstance().setMac(mac);
            return SupportDeviceList.isProductIdSupported(
                    IConnectManager.getInstance().getModelId(mac));
        }
        return false;
    }

    /**
     * The extra emptiness check guards the stored fields after checkAndSetMac has overwritten
     * them. A missing "progress" becomes "0", and a missing or empty MenuKey ends the click
     * without any action.
     */
    private void handleClick(Bundle bundle, int shortId, Messenger messenger) {
        if (bundle == null || !checkAndSetMac(bundle)) {
            return;
        }

        if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(rightMacAddress)) {
            return;
        }
        String menuKey = bundle.getString("MenuKey", "");
        String menuKey2 = bundle.getString("MenuKey2", "");
        boolean status = bundle.getBoolean("status");
        String progress = String.valueOf(bundle.getInt("progress"));
        LogUtils.debug(TAG, "menuKey = " + menuKey + ",menuKey2 = " + menuKey2 + ",status = "
                + status + ",progress = " + progress);

        if (!TextUtils.isEmpty(menuKey)) {
            MenuSettingService.getInstance()
                    .handleMenuKey(menuKey, menuKey2, status, progress, shortId, messenger);
        }
    }

    /**
     * Teardown order: stop Bluetooth state listening, drop the menu callback for macAddress, then
     * clear the notify listeners before disconnecting, so no late notification reaches
     * notifyCallback.
     */
    private void release() {
        BluetoothStateManager.getInstance().destroy(AppContext.getInstance().getContext());
        MenuSettingService.getInstance().unregisterCallback(macAddress);
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().clearNotifyListeners();
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().disconnect();
        // Report page leave with the time spent since attach
        String className = getClass().getSimpleName();
        String value = String.valueOf(System.currentTimeMillis() - startTime);
        HiViewReporter.getInstance().reportLeaveActivity(className, value);
    }

    /**
     * Returns "" when either the nested bundle or its "mac" key is missing; if the key is present
     * but holds null, the result is null, which callers treat as empty.
     */
    private String getMacAddress(Bundle bundle) {
        if (bundle != null && bundle.containsKey("menuParameter")) {
            Bundle menuBundle = bundle.getBundle("menuParameter");
            if (menuBundle != null && menuBundle.containsKey("mac")) {
                return menuBundle.getString("mac");
            }
        }

        return "";
    }

    /**
     * The holder idiom creates the instance on the first getInstance call, and JVM class
     * initialization makes that creation happen once even under concurrent first calls.
     */
    public static MenuHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A missing "version" int yields "0", because getInt defaults to 0. ASHA devices resolve their
     * menu JSON under the fixed key "ASHA"; all others use the product ID stored by an earlier
     * checkSupport, which may be unset if checkSupport did not run. Both branches answer "ok"
     * together with the JSON.
     */
    private Bundle getMenus(Bundle bundle) {
        Bundle bundleValue = new Bundle();
        if (bundle == null || !checkAndSetMac(bundle)) {
            bundleValue.putString("result", "failed");
            return bundleValue;
        }
        version = "" + bundle.getInt("version");
        if (TextUtils.isEmpty(version) || "null".equals(version)) {
            version = "1";
        }
        if (AshaManager.getInstance().isAshaDevice(macAddress, rightMacAddress)) {
            StrategyExecutor executor = new StrategyExecutor(context);
            String menuInfo = executor.resolveMenuJson("ASHA", version);
            bundleValue.putString("result", "ok");
            bundleValue.putString("menuInfo", menuInfo);
            return bundleValue;
        }

        LogUtils.info(TAG, "ProductId" + ":"
                + DeviceInfoHolder.getInstance().getDeviceProductId() + "version:" + version);
        DeviceInfoHolder.getInstance().setDeviceAddress(version);

        StrategyExecutor executor = new StrategyExecutor(context);
        String menuInfo = executor.resolveMenuJson(
                DeviceInfoHolder.getInstance().getDeviceProductId(), version);

        bundleValue.putString("result", "ok");
        bundleValue.putString("menuInfo", menuInfo);
        LogUtils.debug(TAG, menuInfo);
        return bundleValue;
    }

    /**
     * Same lookup as getMacAddress, for the "mac_right" key.
     */
    private String getRightMacAddress(Bundle bundle) {
        if (bundle != null && bundle.containsKey("menuParameter")) {
            Bundle menuBundle = bundle.getBundle("menuParameter");
            if (menuBundle != null && menuBundle.containsKey("mac_right")) {
                return menuBundle.getString("mac_right");
            }
        }

        return "";
    }

    /**
     * The request is asynchronous. macAddress is read when the callback fires, not when the
     * request is sent, so a MAC changed in between receives the report. A null result is dropped
     * silently.
     */
    private void initDataReport() {
        BluetoothSppManager.getInstance().getChannel()
                .getDeviceInfoRequester().requestDeviceInfo(new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleDeviceInfo((AppInfo) result);
                    }

                    @Override
                    public void onError(int i) {
                        LogUtils.debug(TAG, "get device info error");
                    }

                    public void handleDeviceInfo(final AppInfo result) {
                        if (result == null) {
                            return;
                        }
                        LogUtils.info(TAG, "initDataReportUtil getSubModeId = " + result.getLevel());
                        DeviceInfo2 deviceInfo = new DeviceInfo2();
                        deviceInfo.setDeviceType(result.getPackageName());
                        deviceInfo.setFirmwareVersion(result.getUrl());
                        deviceInfo.setDeviceTag(result.getDescription());
                        HiViewReporter.getInstance().putDeviceInfo(macAddress, deviceInfo);
                        HiViewReporter.getInstance().setCurrentMac(macAddress);
                        DeviceInfoHolder.getInstance().setDeviceSubModelId(result.getLevel());
                        HiViewReporter.getInstance()
                                .reportHiviewInfo(992716001,
                                        null, AppContext.getInstance().getContext());
                    }
                });
    }

    /**
     * Resource updates are checked for the product ID that checkSupport stored. Clearing the
     * notify listeners before adding leaves notifyCallback as the only one, even after repeated
     * registerCallback calls.
     */
    private void initConnection() {
        // Check and update resources of this product.
        new ResourceUpdateChecker().checkUpdate(
                DeviceInfoHolder.getInstance().getDeviceProductId());

        BluetoothStateManager.getInstance().startListening(
                AppContext.getInstance().getContext());
        MenuSettingService.getInstance().initForDevice(macAddress);

        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().clearNotifyListeners();
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance()
                .addNotifyListener("METHOD_FACTORY", notifyCallback);
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().connect(macAddress);
        BluetoothSppManager.getInstance().init(context, macAddress);
        BluetoothSppManager.getInstance().setMac(macAddress);

        // Save device bean to cache
        CacheManager.putData(HashUtils.saltedSha256(macAddress),
                DeviceInfoHolder.getInstance().getDeviceBean(), context);

        // The satisfaction survey's daily pass, once the headset has told its serial and versions.
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().queryVersion(new ValueCallback<headset.protocol.DeviceInfo2>() {
            @Override
            public void handleResult(headset.protocol.DeviceInfo2 info) {
                new AudioAccessoryNpsProcess().start(info, context, status -> LogUtils.info(TAG, status));
            }
        });
        // Runs last, after BluetoothSppManager has been initialised with the current MAC, because
        // it requests through that manager's channel.
        initDataReport();
    }

    /**
     * Relies on the product ID from checkSupport and the version from getMenus; before getMenus
     * the version passed on is null.
     */
    private void refreshMenus(int shortId, Messenger messenger) {
        DeviceInfoHolder infoHolder = DeviceInfoHolder.getInstance();
        String productId = infoHolder.getDeviceProductId();
        MenuSettingService.getInstance().applyDeviceSettings(productId, version, shortId, messenger);
    }

    /**
     * The "callback" parcelable must be a Message; anything else, including a missing one, answers
     * "failed" without connecting. When both MACs are present the same Message is registered under
     * each of them.
     */
    private Bundle registerCallback(Bundle bundle) {
        Bundle callbackBundle = new Bundle();
        if (bundle == null || !checkAndSetMac(bundle)) {
            callbackBundle.putString("result", "failed");
            return callbackBundle;
        }
        final Parcelable messager = bundle.getParcelable("callback");

        if (messager instanceof Message) {
            initConnection();
            MenuSettingService.getInstance().registerCallback(macAddress, (Message) messager);
            if (!TextUtils.isEmpty(rightMacAddress)) {
                MenuSettingService.getInstance()
                        .registerCallback(rightMacAddress, (Message) messager);
            }
            callbackBundle.putString("result", "ok");
            return callbackBundle;
        }
        callbackBundle.putString("result", "failed");
        return callbackBundle;
    }

    /**
     * A bundle is rejected only when both MACs are empty or invalid. For example, mac "" with a
     * valid mac_right is accepted: macAddress becomes "" and rightMacAddress becomes the valid
     * value. Both fields are always overwritten together, so a side that is missing in the bundle
     * clears the stored value.
     */
    private boolean checkAndSetMac(Bundle bundle) {
        String mac = getMacAddress(bundle);
        String rightMac = getRightMacAddress(bundle);

        if ((TextUtils.isEmpty(mac) || !BluetoothUtils.isValidMac(
                mac)) && (TextUtils.isEmpty(rightMac) || !BluetoothUtils.isValidMac(rightMac))) {
            return false;
        }

        macAddress = mac;
        DeviceInfoHolder.getInstance().setFirmwareVersion(macAddress);
        rightMacAddress = rightMac;
        DeviceInfoHolder.getInstance().setDeviceName(rightMacAddress);
        return true;
    }

    /**
     * Holder class whose static field is initialized only when getInstance first touches it.
     */
    private abstract static class InstanceHolder {
        private static final MenuHandler instance = new MenuHandler();
    }
}
