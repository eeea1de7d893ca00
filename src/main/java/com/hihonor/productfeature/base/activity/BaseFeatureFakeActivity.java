/*
 * Base for feature entries with no visible UI: onCreate applies the no-display theme and runs
 * initView then initData, without setting any layout. Subclasses use initDeviceFromIntent to load
 * the MAC and product id into DeviceInfoHolder, and startTargetActivity to launch the real screen.
 */
package com.hihonor.productfeature.base.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.productfeature.R;

import iconnect.IConnectManager;
import app.ui.AppToast;

public abstract class BaseFeatureFakeActivity extends Activity {

    private static final String TAG = "BaseFeatureFakeActivity";

    /**
     * 初始化子View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */

    protected abstract void initData();

    public void startTargetActivity(Intent intentActivity) {
        try {
            // A missing target activity is only logged at debug level; the caller gets no signal
            // that nothing started.
            startActivity(intentActivity);
        } catch (ActivityNotFoundException e) {
            LogUtils.debug(TAG, "startTargetActivity error");
        }
    }

    /**
     * 从Intent获取设备信息并保存
     */
    protected void initDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getBundleExtra("menuParameter") != null) {
            Bundle menuParameter = intent.getBundleExtra("menuParameter");
            if (menuParameter != null) {
                // As in the other base classes, a present bundle overwrites the stored MAC, even
                // with the empty default.
                String macAddress = menuParameter.getString("mac", "");
                DeviceInfoHolder.getInstance().setFirmwareVersion(macAddress);
            }
        }
        if (!BluetoothUtils.isValidMac(DeviceInfoHolder.getInstance().getFirmwareVersion())) {
            AppToast.showShortRes(R.string.tip_invalid_input_device);

        }

        if (StringUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceProductId())) {
            String modelId = IConnectManager.getInstance().getModelId(DeviceInfoHolder.getInstance().getFirmwareVersion());
            DeviceInfoHolder.getInstance().setDeviceProductId(SupportDeviceList.getProductIdByModelId(modelId));
        }

    }

    /**
     * 统一的onCreate处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With Theme_NoDisplay, Android expects the activity to call finish before onResume
        // completes, so subclasses should finish once they have launched their target.
        setTheme(android.R.style.Theme_NoDisplay);
        initView();
        initData();
    }
}
