/*
 * Base for feature screens built from fragments: onCreate removes the title bar, sets the subclass
 * layout, then calls initData, initView and initListeners in that order. It has no blur binding.
 * connectCurrentDevice takes its MAC from DeviceInfoHolder rather than a parameter, so the stored
 * MAC must be set first, for example by initDeviceFromIntent.
 */
package com.hihonor.productfeature.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.commonutils.activityutils.BaseFragmentActivity;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;

import iconnect.IConnectManager;
import app.ui.AppToast;

/**
 * 通用基类，用于处理设备信息和Fragment Activity的通用逻辑。
 */
public abstract class BaseFeatureFragmentActivity extends BaseFragmentActivity {

    /**
     * onCreate方法的模板。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Data is initialised before views here, so initView can already rely on what initData
        // loaded.
        initData();
        initView();

        initListeners();
    }

    /**
     * 连接当前设备
     */
    protected void connectCurrentDevice() {
        // The MAC is kept in DeviceInfoHolder under the firmware-version accessors; whatever was
        // last stored there is the device connected.
        final String macAddress = DeviceInfoHolder.getInstance().getFirmwareVersion();

        // 连接设备
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().connect(macAddress);

        // 初始化 SPP 连接
        BluetoothSppManager.getInstance().init(getApplicationContext(), macAddress);
        // Set after init, which receives the application context and the same MAC.
        BluetoothSppManager.getInstance().setMac(macAddress);
    }

    /**
     * 子类必须实现此方法以提供布局文件。
     * @return 布局文件的ID。
     */
    protected abstract int getLayoutResId();

    /**
     * 在视图创建后调用，用于初始化View。
     */
    protected abstract void initView();

    /**
     * 在Activity创建初期调用，用于初始化数据。
     */
    protected abstract void initData();

    /**
     * 在视图创建后，调用此方法来设置监听器。
     */
    protected abstract void initListeners();

    protected void initDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getBundleExtra("menuParameter") != null) {
            Bundle menuParameter = intent.getBundleExtra("menuParameter");
            if (menuParameter != null) {
                String macAddress = menuParameter.getString("mac", "");
                DeviceInfoHolder.getInstance().setFirmwareVersion(macAddress);
            }
        }
        if (!BluetoothUtils.isValidMac(DeviceInfoHolder.getInstance().getFirmwareVersion())) {
            AppToast.showShortRes(R.string.tip_invalid_input_device);

        }

        // Runs even when the MAC failed validation above; the model id is looked up for whatever
        // MAC is stored, and an existing product id is left as is.
        if (StringUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceProductId())) {
            String modelId = IConnectManager.getInstance().getModelId(DeviceInfoHolder.getInstance().getFirmwareVersion());
            DeviceInfoHolder.getInstance().setDeviceProductId(SupportDeviceList.getProductIdByModelId(modelId));
        }

    }
}
