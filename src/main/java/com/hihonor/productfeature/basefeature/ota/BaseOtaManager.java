/*
 * Forwards to an accessory check screen in another app package and closes itself without showing
 * anything. initData builds an explicit intent with the holder's firmware version in the "address"
 * extra and a source of 1, then passes it to startTargetActivity. onCreate reports an event and
 * calls finish. initView only loads the device from the launching intent.
 */
package com.hihonor.productfeature.basefeature.ota;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.base.activity.BaseFeatureFakeActivity;

import device.report.HiViewReporter;

public class BaseOtaManager extends BaseFeatureFakeActivity {

    @Override
    protected void initView() {
        initDeviceFromIntent();
    }

    @Override
    protected void initData() {
        startAccessoryCheck(this, DeviceInfoHolder.getInstance().getFirmwareVersion());
    }

    /**
     * 启动ouc组件的配件检查界面
     *
     * @param context context
     * @param address device address
     */
    public void startAccessoryCheck(Context context, String address) {
        Intent intent = new Intent();
        intent.setClassName("com.hihonor.ouc", "com.hihonor.accessory.ui.mvp.view.activity.CheckActivity");
        intent.setAction("com.hihonor.accessory.action.check");
        intent.putExtra("address", address);
        intent.putExtra("source", 1);
        // FLAG_ACTIVITY_SINGLE_TOP makes Android reuse the target activity if it is already on top
        // of its task, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startTargetActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiViewReporter.getInstance().reportHiviewInfo(992716074,
                null, AppContext.getInstance().getContext());
        finish();
    }
}
