/*
 * Binds the base more-settings screen to a WearDetectionPreference. Each onResume reloads the
 * device from the launching intent and connects using the cached firmware version. It then creates
 * a fresh presenter and copies its stored states into both switches, so the switches are current
 * when the user returns.
 */
package com.hihonor.productfeature.basefeature.moresettings;

import android.os.Bundle;

import com.hihonor.commonutils.DeviceInfoHolder;

import app.wear.WearDetectionDevice;
import app.wear.WearDetectionPreference;

/**
 * APP  MoreSettingsActivity
 *
 */
@SuppressWarnings("ALL")
public class MoreSettingsActivity extends BaseMoreSettingsActivity<WearDetectionPreference>{
    @Override
    protected int getLayoutResId() {
        return super.getLayoutResId();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDeviceFromIntent();
        connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        // A new presenter replaces the previous one on every resume; the base-class click handlers
        // use whichever instance is current.
        presenter = new WearDetectionPreference(this, new WearDetectionDevice());
        setWearDetectionChecked(presenter.isWearDetectionOn());
        setSmartVoiceChecked(presenter.isSmartVoiceOn());
    }
}
