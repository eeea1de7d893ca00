/*
 * Shows two selectable quality options, forwards taps on them to a QualityModePresenter, and
 * redraws their checked state when updateQualityState is called. The presenter re-reads the
 * current mode on every resume and whenever the A2DP codec-configuration broadcast arrives, so
 * changes made outside this screen also show up. The receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.hihonor.productfeature.roc.qualitymode;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uilib.widget.MultiLayerTextView;

import device.report.HiViewReporter;

import qualitymode.QualityModePresenter;

/**
 * ROC quality mode ui display class.
 */
public class RocQualityModeActivity extends BaseFeatureActivity {
    private static final String TAG = RocQualityModeActivity.class.getSimpleName();

    private RelativeLayout backLayout;

    private MultiLayerTextView quality1View;

    private MultiLayerTextView quality2View;

    private QualityModePresenter presenter;

    private QualityModeReceiver receiver;

    private IntentFilter intentFilter;

    @Override
    protected int getLayoutResId() {
        return R.layout.base_view_quality_mode;
    }

    @Override
    protected void initView() {
        initDeviceFromIntent();
        connectDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        // onResume and the receiver both dereference presenter, so this must run before the first
        // resume or broadcast.
        presenter = new QualityModePresenter(this, new RocQualityModeModel());

        receiver = new QualityModeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED");
        // Passing the BLUETOOTH permission limits delivery to senders that hold it.
        // RECEIVER_EXPORTED lets broadcasts from outside this app, such as the system Bluetooth
        // stack, reach the receiver.
        registerReceiver(receiver, intentFilter, Manifest.permission.BLUETOOTH, null, Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void setupBlurPattern() {
        // initData attaches listeners to these three views, so they must be bound here before
        // initData runs.
        backLayout = findViewById(R.id.back_layout);
        quality1View = findViewById(R.id.quality1);
        quality2View = findViewById(R.id.quality2);
    }

    @Override
    protected void initData() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        quality1View.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View v){
                // Mode 0 goes with the first view and mode 1 with the second, matching the states
                // updateQualityState checks, and each tap also reports its own fixed event id.
                presenter.applyMode(0);
                HiViewReporter.getInstance().reportHiviewInfo(
                        992716079, null, RocQualityModeActivity.this);
            }
        });

        quality2View.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View v){
                presenter.applyMode(1);
                HiViewReporter.getInstance().reportHiviewInfo(
                        992716080, null, RocQualityModeActivity.this);
            }
        });
    }

    /**
     * updateQualityState
     *
     * @param qualityModeState quality mode state
     */
    public void updateQualityState(int qualityModeState) {
        // State 0 checks only the first view and 1 only the second. 2 and any other value clear
        // both, so a state of 5 clears both views and also logs that it is unsupported.
        if (qualityModeState == 0){
            quality1View.setCheckedState(true);
            quality2View.setCheckedState(false);
        } else if (qualityModeState == 1){
            quality1View.setCheckedState(false);
            quality2View.setCheckedState(true);
        } else if (qualityModeState == 2){
            quality1View.setCheckedState(false);
            quality2View.setCheckedState(false);
        } else {
            quality1View.setCheckedState(false);
            quality2View.setCheckedState(false);
            LogUtils.debug(TAG, "result not support");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiViewReporter.getInstance().reportHiviewInfo(
                992716078, null, AppContext.getInstance().getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration made in initView; a receiver left registered would leak
        // with the destroyed activity.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the mode on every resume refreshes the checked views even when no codec
        // broadcast has arrived, for example on first display.
        presenter.updateCurrentMode();
    }

    /**
     * broad receiver to receive quality mode broadcast
     */
    public class QualityModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored: any codec-config change just triggers a fresh
            // read of the mode.
            presenter.updateCurrentMode();
        }
    }
}
