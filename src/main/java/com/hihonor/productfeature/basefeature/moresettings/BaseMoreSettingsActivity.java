/*
 * Builds the more-settings screen: two switch rows (wear detection, smart voice), a device-info
 * row and a toolbar with an up arrow. setupBlurPattern looks up the views and installs the toolbar
 * as the action bar. initData then attaches the listeners, and does nothing if any view is
 * missing. A switch click asks the presenter field to store the inverted state and reports an
 * event. Subclasses must assign presenter and show the stored states through
 * setWearDetectionChecked and setSmartVoiceChecked.
 */
package com.hihonor.productfeature.basefeature.moresettings;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.productfeature.basefeature.deviceinfo.BaseDeviceInfoActivity;
import com.hihonor.uilib.widget.MultiLayerTextView;

import java.util.Objects;

import device.report.HiViewReporter;

import app.wear.WearDetectionPreference;

/**
 * APP  MoreSettingsActivity
 *
 */
@SuppressWarnings("ALL")
public abstract class BaseMoreSettingsActivity<P extends WearDetectionPreference> extends BaseFeatureActivity {
    /**
     * Not assigned in this class; a subclass must set it before either switch is clicked, since
     * both click handlers call it.
     */
    protected P presenter;
    private MultiLayerTextView wearDetection;
    private MultiLayerTextView smartVoice;
    private MultiLayerTextView deviceInfo;
    private HwToolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_view_moresettings;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        wearDetection = findViewById(R.id.wearDetectionCheck);
        smartVoice = findViewById(R.id.smartVoiceCheck);
        deviceInfo = findViewById(R.id.deviceInfo);
        toolbar = findViewById(R.id.more_settings_toolbar);

        setActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here
        // rather than a later failure.
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // All four views come from setupBlurPattern; if any lookup failed, no listeners are
        // attached and the screen does not respond.
        if (wearDetection == null || smartVoice == null || deviceInfo == null
                || toolbar == null) {
            return;
        }
        wearDetection.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                // Passes the inverse of the state read now; the event id is then chosen from the
                // state read after this call.
                presenter.setWearDetectionState(!wearDetection.getCheckedState());
                // HiView event ids for the switch being turned on / off
                int switchType;
                if (wearDetection.getCheckedState()) {
                    switchType = 992716083;
                } else {
                    switchType = 992716084;
                }
                HiViewReporter.getInstance().reportHiviewInfo(switchType, null, BaseMoreSettingsActivity.this);
            }
        });
        smartVoice.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                onSmartVoiceClicked();
            }
        });
        deviceInfo.setOnClickListener(view -> onDeviceInfoClicked(view));
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate reports one screen-opened event.
        HiViewReporter.getInstance().reportHiviewInfo(992716082, null, AppContext.getInstance().getContext());
    }

    /**
     * In-ear detection switch
     */
    public void setWearDetectionChecked(boolean isChecked) {
        // Requires setupBlurPattern to have found the view; subclasses use this to show a stored
        // state without going through the presenter.
        wearDetection.setCheckedState(isChecked);
    }

    /**
     * Smart voice switch
     */
    public void setSmartVoiceChecked(boolean isChecked) {
        smartVoice.setCheckedState(isChecked);
    }


    /**
     * Same scheme as the wear-detection handler: store the inverted state, then pick the on or off
     * event id from the state read afterwards.
     */
    private void onSmartVoiceClicked() {
        presenter.setSmartVoiceState(!smartVoice.getCheckedState());
        int switchType;
        if (smartVoice.getCheckedState()) {
            switchType = 992716085;
        } else {
            switchType = 992716086;
        }
        HiViewReporter.getInstance().reportHiviewInfo(switchType, null, BaseMoreSettingsActivity.this);
    }

    /**
     * Reports the event before opening the device-info screen as a new activity on top of this
     * one.
     */
    private void onDeviceInfoClicked(View view) {
        HiViewReporter.getInstance().reportHiviewInfo(992716098, null, this);
        Intent intent = new Intent();
        intent.setClass(this, BaseDeviceInfoActivity.class);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }
}
