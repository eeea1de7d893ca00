/*
 * Shows one network switch whose state is kept in the shared device bean. onResume copies the flag
 * from DeviceInfoHolder into the switch, and a click only flips the switch on screen. onPause
 * writes the switch back into the bean and persists the whole bean through CacheManager under a
 * key derived from the firmware version. As a result, the bean reflects a change only after the
 * screen pauses.
 */
package com.hihonor.productfeature.basefeature.netswitch;

import android.app.ActionBar;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uilib.menu.widget.HonorSwitch;
import com.hihonor.uilib.widget.MultiLayerTextView;

import java.util.Objects;

/**
 * DownLoadSwitchActivity
 *
 */
public class BaseDownLoadSwitchActivity extends BaseFeatureActivity {
    private HwToolbar toolbar;
    private HonorSwitch netSwitch;
    private String downloadUrl;
    private CacheManager downloadHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_download_switch;
    }

    @Override
    protected void initView() {
        downloadUrl = DeviceInfoHolder.getInstance().getDeviceProductId();
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        netSwitch = findViewById(R.id.net_switch);
        netSwitch.setTitle(getString(R.string.base_net_switch_tip));
        toolbar = findViewById(R.id.download_switch_toolbar);

        setActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        // Toggles the switch by hand; nothing is saved until onPause.
        netSwitch.setOnCheckedChangeListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                netSwitch.setChecked(!netSwitch.isChecked());
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        downloadHelper = CacheManager.getInstance(this);
        // Reads the flag on every resume, so the switch matches the bean even if something else
        // changed it meanwhile.
        boolean netSwitchState = DeviceInfoHolder.getInstance().getDeviceBean().isNetSwitchState();
        netSwitch.setChecked(netSwitchState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean checked = netSwitch.isChecked();
        DeviceInfoHolder.getInstance().getDeviceBean().setNetSwitchState(checked);
        // The key is the salted SHA-256 of the firmware version, so the stored bean is tied to
        // that version string; a different firmware version uses a different key.
        CacheManager.putData(HashUtils.saltedSha256(DeviceInfoHolder.getInstance().getFirmwareVersion()),
                DeviceInfoHolder.getInstance().getDeviceBean(), this);
    }
}
