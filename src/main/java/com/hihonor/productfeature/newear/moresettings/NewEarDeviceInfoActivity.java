/*
 * Shows the device's about-information screen. setupBlurPattern finds the container and toolbar
 * and installs the toolbar as the action bar with an up arrow. initView binds the device from the
 * intent, connects using the firmware version held by DeviceInfoHolder, and fills the container
 * with menus built from more_settings_about_device.json. initData makes a tap on the toolbar's
 * navigation icon close the activity. The container and toolbar fields are only assigned in
 * setupBlurPattern, so that step has to run before the other two.
 */
package com.hihonor.productfeature.newear.moresettings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;

import menu.ui.MenuUiGenerator;

import java.util.Objects;

/**
 * NewEarDeviceInfoActivity
 */
public class NewEarDeviceInfoActivity extends BaseFeatureActivity {
    private MenuUiGenerator animationHelper;

    private HwToolbar toolbar;

    private ViewGroup container;

    private void onNavigateUp(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_ear_deviceinfo;
    }

    @Override
    protected void initView() {
        super.initDeviceFromIntent();
        super.connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());

        animationHelper = new MenuUiGenerator(this);
        animationHelper.loadMenus("more_settings_about_device.json", container, false);
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        container = findViewById(R.id.ll_device_info);
        toolbar = findViewById(R.id.device_info_toolbar);
        setActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here with an exception instead of at a
        // later use.
        Objects.requireNonNull(getActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener((view1) -> {
            this.onNavigateUp(view1);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
