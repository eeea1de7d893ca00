/*
 * Shows the serial number, device version and firmware version, plus a tappable network-switch
 * prompt. initView connects using the value held in DeviceInfoHolder and builds a
 * DeviceInfoPresenter over a new DeviceInfoModel, which later fills the three fields through the
 * public setters. setupBlurPattern binds every view, so it has to run before initView and initData
 * touch them.
 */
package com.hihonor.productfeature.basefeature.deviceinfo;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.widget.CustomTextView;

import java.util.Objects;

/**
 * 设备信息
 *
 */
public class BaseDeviceInfoActivity extends BaseFeatureActivity {
    private HwToolbar toolbar;
    private CustomTextView serialNumberView;
    private CustomTextView deviceVersionView;
    private CustomTextView firmwareVersionView;

    private HwTextView netSwitchView;

    private DeviceInfoPresenter controller;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_view_deviceinfo;
    }

    @Override
    protected void initView() {
        initDeviceFromIntent();
        // Passes the value DeviceInfoHolder stores, which other code in this program also uses as
        // the Bluetooth address.
        connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        controller = new DeviceInfoPresenter(this, new DeviceInfoModel());
        // Needs netSwitchView already bound, because the presenter builds the prompt from this
        // activity and hands it straight back to setNetSwitchText.
        controller.showNetSwitchText(this);
    }

    @Override
    protected void initData() {
        // toolbar stays null until setupBlurPattern assigns it; the back arrow simply closes the
        // activity.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(final View view) {
        finish();
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        serialNumberView = findViewById(R.id.serial_number);
        deviceVersionView = findViewById(R.id.device_version);
        firmwareVersionView = findViewById(R.id.firmware_version);
        netSwitchView = findViewById(R.id.about_device_net_switch);
        toolbar = findViewById(R.id.device_info_toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        // Throws NullPointerException here if setActionBar left no action bar, rather than failing
        // at the next call.
        actionBar = Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void setNetSwitchText(SpannableStringBuilder builder) {
        // A null builder, which the model returns for a null context, leaves the view as it was.
        if (builder != null) {
            netSwitchView.setText(builder);
            // LinkMovementMethod is what lets the ClickableSpan inside the text receive taps.
            netSwitchView.setMovementMethod(LinkMovementMethod.getInstance());
            netSwitchView.setHighlightColor(getResources().getColor(R.color.magic_color_bg));
        }
    }

    /**
     * Called by the presenter on the UI thread once loading ends; until then the field shows
     * nothing from the model.
     */
    public void setSerialNumber(String text) {
        serialNumberView.setLastText(text);
    }

    /**
     * 设置设备版本信息
     *
     * @param text 设备版本信息
     */
    public void setDeviceVersion(String text) {
        deviceVersionView.setLastText(text);
    }

    /**
     * 设置固件版本信息
     *
     * @param text 固件版本信息
     */
    public void setFirmwareVersion(String text) {
        firmwareVersionView.setLastText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
