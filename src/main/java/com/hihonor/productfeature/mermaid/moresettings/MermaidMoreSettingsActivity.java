/*
 * More-settings screen that adds a voice-record switch to the base settings activity.
 * setupBlurPattern, not initView, finds the switch and toolbar, fills the switch's secondary text
 * and installs the toolbar as the action bar. initData then attaches the click handlers, so
 * setupBlurPattern must already have assigned voiceRecordView and toolbar2. Each onResume reloads
 * the device, reconnects, and copies the wear-detection, smart-voice and voice-record states into
 * their switches.
 */
package com.hihonor.productfeature.mermaid.moresettings;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.moresettings.BaseMoreSettingsActivity;
import com.hihonor.uilib.widget.MultiLayerTextView;

import moresettings.MermaidMoreSettingsModel;
import moresettings.MermaidMoreSettingsPresenter;

import java.util.Locale;
import java.util.Objects;

import device.report.HiViewReporter;

/**
 * MoreSettings Activity
 */
public class MermaidMoreSettingsActivity extends BaseMoreSettingsActivity<MermaidMoreSettingsPresenter> {
    private HwToolbar toolbar2;

    private MultiLayerTextView voiceRecordView;

    private void onDeviceInfoClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mermaid_view_moresettings;
    }

    /**
     * Left empty on purpose; the views are set up in setupBlurPattern().
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();

        voiceRecordView = findViewById(R.id.voiceRecordCheck);
        // The number 20 is formatted into the detail string with a fixed English locale, so it
        // appears in Western digits in every language.
        String str = String.format(Locale.ENGLISH, getResources().getString(
                R.string.m1_voice_record_detail), 20);
        voiceRecordView.setSecondaryText(str, true);

        toolbar2 = findViewById(R.id.more_settings_toolbar);
        setActionBar(toolbar2);
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();
        voiceRecordView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View v) {
                // The byte sent is the inverse of the switch state read in the handler: a checked
                // switch sends 0 and an unchecked one sends 1. The event follows the same reading:
                // 992716087 when checked, 992716088 otherwise.
                presenter.sendVoiceRecordSwitch(new byte[]{(byte) (voiceRecordView.getCheckedState() ? 0 : 1)});
                int eventConstants = 992716088;
                if (voiceRecordView.getCheckedState()) {
                    eventConstants = 992716087;
                }
                HiViewReporter.getInstance().reportHiviewInfo(eventConstants, null, MermaidMoreSettingsActivity.this);
            }
        });
        toolbar2.setNavigationOnClickListener(this::onDeviceInfoClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is replaced after initDeviceFromIntent() and connectDevice() on every resume.
        // The three switches below are then read from the new instance.
        initDeviceFromIntent();
        connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        presenter = new MermaidMoreSettingsPresenter(this, new MermaidMoreSettingsModel());
        setWearDetectionChecked(presenter.isWearDetectionOn());
        setSmartVoiceChecked(presenter.isSmartVoiceOn());
        setVoiceRecordChecked(presenter.isVoiceRecordOn());
    }

    /**
     * 方法: hideVoiceRecordView <br>
     * 描述: 隐藏“语音录波”的选项. <br>
     */
    public void hideVoiceRecordView() {
        voiceRecordView.setVisibility(View.GONE);
    }

    /**
     * 方法: setVoiceRecordChecked <br>
     * 描述: 设置语音录波开关选中状态. <br>
     *
     * @param enable checked is true else false
     */
    public void setVoiceRecordChecked(boolean enable) {
        voiceRecordView.setCheckedState(enable);
    }
}
