/*
 * Runs the earphone more-settings screen, whose switches MenuUiGenerator builds from
 * more_settings.json and keeps in step with the device. Messages from the Bluetooth SPP channel
 * arrive in onDeviceMessage, which filters them by service id and command id and posts a refresh
 * of the matching switch key to the UI thread. The activity is also the generator's menu callback:
 * switch type 100 turns the SelnoNor receivers on or off, and permission requests from the menu
 * pass through a fixed request code and are answered back to the generator. The channel listener
 * and callback added in initView are removed in onDestroy.
 */
package com.hihonor.productfeature.newear.moresettings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.moresettings.BaseMoreSettingsActivity;

import iconnect.IConnectManager;
import menu.ui.MenuUiGenerator;
import app.model.CodeHolder;
import protocol.frame.PayloadPacket;
import protocol.PacketCodec;
import selnonor.SelnoNorManager;
import app.tlv.TlvCodec;
import app.wear.WearDetectionPreference;

import java.util.Objects;

/**
 * NewEarMoreSettingsActivity
 */
public class NewEarMoreSettingsActivity extends BaseMoreSettingsActivity<WearDetectionPreference>
        implements MenuUiGenerator.MenuCallback {
    private static final String TAG = "NewEarMoreSettingsActivity";
    private HwToolbar toolbar3;
    private MenuUiGenerator animationHelper;
    private ViewGroup container;

    /**
     * Compares the switch shown on screen (checked as 1, unchecked as 0) with the code parsed from
     * the payload, and refreshes only when they differ. For example, shown 1 and reported 0
     * triggers a refresh, while shown 1 and reported 1 does nothing.
     */
    private void handleSmartConnectState(final PayloadPacket payload) {
        int currentState = animationHelper.isSwitchChecked("SmartConnect") ? 1 : 0;
        final CodeHolder result = TlvCodec.parseVersion(payload.getPayload());
        LogUtils.info(TAG, "current state:" + currentState + " change state:" + result.getCode());

        if (currentState != result.getCode()) {
            runOnUiThread(this::refreshSmartConnect);
        }
    }

    /**
     * An empty array counts as not granted. The loop does not stop at the first denial, but the
     * result is the same.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        boolean result = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Request code supplied by the menu. Android only sees the fixed code 10, and this saved value
     * is handed back to the generator when the result arrives.
     */
    private int requestCode;

    @Override
    public void requestPermissions2(int requestCode, String[] permissions) {
        // Each request overwrites the saved code, so only the latest one is remembered if two are
        // outstanding.
        this.requestCode = requestCode;
        requestPermissions(permissions, 10);
    }

    @Override
    public void setSwitchValue(int type, int value) {
        // Only switch type 100 is handled, and other types are ignored. Nothing is registered or
        // unregistered until the IConnectManager SDK reports ready.
        if (type == 100) {
            if (!IConnectManager.getInstance().isSdkReady()) {
                return;
            }
            // Value 1 turns both the telephony and the Bluetooth receivers on, and any other value
            // turns both off.
            if (value == 1) {
                SelnoNorManager.getInstance().registerTelephonyReceiver();
                SelnoNorManager.getInstance().registerBluetoothReceiver();
            } else {
                SelnoNorManager.getInstance().unregisterTelephonyReceiver();
                SelnoNorManager.getInstance().unregisterBluetoothReceiver();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_ear_moresettings;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Results for other request codes, and results that are empty or contain any denial, are
        // dropped, so the generator is told only when every permission is granted.
        if (requestCode == 10 && allPermissionsGranted(grantResults)) {
            animationHelper.onPermissionResult(this.requestCode, container);
        }
    }

    private void onDeviceMessage(final PayloadPacket payload) {
        if (payload == null) {
            return;
        }

        // Only service id 43 is handled. Packets from other services are logged and ignored.
        if (payload.getServiceId() != 43) {
            LogUtils.info(TAG, "notify data service id is not intelligent service.");
            return;
        }

        // Command 0x78 goes through the version parser and a state comparison. The other known
        // commands parse their flag only for the log and refresh their switch unconditionally.
        // Unknown ids are only logged.
        switch (payload.getCommandId()) {
            case (byte) 0x78:
                handleSmartConnectState(payload);
                break;
            case (byte) 0x3B:
                int state = PacketCodec.parseSwitchFlagTwo(payload.getPayload()).getCode();
                LogUtils.info(TAG, "fresh smart wear state." + state);
                runOnUiThread(this::refreshWearDetection);
                break;
            case (byte) 0x3C:
                int voiceState = PacketCodec.parseSwitchFlagTwo(payload.getPayload()).getCode();
                LogUtils.info(TAG, "fresh voice state." + voiceState);
                runOnUiThread(this::refreshVoiceWakeUp);
                break;
            case (byte) 0x62:
                int healthState = PacketCodec.parseSwitchFlagTwo(payload.getPayload()).getCode();
                LogUtils.info(TAG, "health state change" + healthState);
                runOnUiThread(this::refreshEarHealth);
                break;
            case (byte) 0x6A:
                int smartState = PacketCodec.parseSwitchFlagTwo(payload.getPayload()).getCode();
                LogUtils.info(TAG, "smart state change" + smartState);
                runOnUiThread(this::refreshIntelligentWear);
                break;
            default:
                LogUtils.info(TAG, "notify command id is:" + payload.getCommandId());
        }
    }

    private void refreshSmartConnect() {
        animationHelper.refreshSwitchByKey("SmartConnect");
    }

    private void refreshWearDetection() {
        animationHelper.refreshSwitchByKey("WearDetectionState");
    }

    private void refreshVoiceWakeUp() {
        animationHelper.refreshSwitchByKey("VoiceWakeUp");
    }

    private void refreshEarHealth() {
        animationHelper.refreshSwitchByKey("EarHealth");
    }

    private void refreshIntelligentWear() {
        animationHelper.refreshSwitchByKey("IntelligentWear");
    }

    private void onNavigateUp(View view) {
        finish();
    }

    @Override
    protected void initView() {
        animationHelper = new MenuUiGenerator(this);
        // container is found in setupBlurPattern, which must already have run for the menus to be
        // attached to it.
        animationHelper.loadMenus("more_settings.json", container, false);
        animationHelper.setMenuCallback(this);
        // 注册频道的消息回调
        BluetoothSppManager.getInstance().getChannel().addMessageListener(TAG, this::onDeviceMessage);
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        LayoutInflater.from(this).inflate(com.hihonor.uilib.R.layout.keep_icon_layout, null);
        container = findViewById(R.id.ll_view_container);
        toolbar3 = findViewById(R.id.more_settings_toolbar);
        setActionBar(toolbar3);
        Objects.requireNonNull(getActionBar()).setDisplayHomeAsUpEnabled(true);

        applyBlurPadding();
    }

    @Override
    protected void initData() {
        super.initData();
        toolbar3.setNavigationOnClickListener((view) -> {
            this.onNavigateUp(view);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销频道的消息回调
        BluetoothSppManager.getInstance().getChannel().removeMessageListener(TAG);

        // Clearing the callback after removing the listener stops the generator from calling back
        // into the finished activity.
        animationHelper.clearMenuCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Device binding and connection run on every resume instead of once in initView, so
        // returning to the screen reconnects with the current firmware version from
        // DeviceInfoHolder.
        super.initDeviceFromIntent();

        super.connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());

        // Only DoubleConnect is re-read here. The switches handled in onDeviceMessage are
        // refreshed when their messages arrive.
        animationHelper.refreshSwitchByKey("DoubleConnect");
    }
}
