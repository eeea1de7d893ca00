/*
 * Connects BaseDeviceInfoActivity to DeviceInfoModel. start asks the model to load the device info
 * with this presenter as listener, and when loading finishes the three values are pushed to the
 * activity. The view and model fields come from BaseSettingsPreference and are cast to these two
 * types.
 */
package com.hihonor.productfeature.basefeature.deviceinfo;

import android.content.Context;

import presenter.BaseSettingsPreference;

/**
 * 设备信息-逻辑控制
 *
 */
public class DeviceInfoPresenter extends BaseSettingsPreference implements DeviceInfoModel.DeviceInfoListener {

    DeviceInfoPresenter(BaseDeviceInfoActivity activity, DeviceInfoModel model) {
        super(activity, model);
    }

    /**
     * The model calls back from its query callback, so the three setter calls are posted to the
     * activity's UI thread.
     */
    @Override
    public void onDeviceInfoLoaded() {
        ((BaseDeviceInfoActivity) view).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseDeviceInfoActivity) view).setSerialNumber(((DeviceInfoModel) model).getSerialNumber());
                ((BaseDeviceInfoActivity) view).setDeviceVersion(((DeviceInfoModel) model).getDeviceVersion());
                ((BaseDeviceInfoActivity) view).setFirmwareVersion(((DeviceInfoModel) model).getFirmwareVersion());
            }
        });
    }

    @Override
    protected void start() {
        super.start();
        ((DeviceInfoModel) model).loadDeviceInfo(this);
    }

    void showNetSwitchText(Context context) {
        ((BaseDeviceInfoActivity) view).setNetSwitchText(((DeviceInfoModel) model).buildNetSwitchText(context));
    }
}
