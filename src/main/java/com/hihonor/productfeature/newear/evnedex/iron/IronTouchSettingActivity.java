/*
 * Hosts the touch gesture tabs in a view pager with a toolbar back action. initData sets up the
 * device from the intent and builds the tabs: click and long press always, and slide only for
 * product id "L001". initView then connects and asks the device over the SPP channel for its info.
 * On success, the sub model id and support level are stored in DeviceInfoHolder, where the
 * fragments' device page intent reads them.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureFragmentActivity;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwsubtab.widget.SubTabPagerAdapter;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import app.model.AppInfo;

import device.report.HiViewReporter;

import java.util.Objects;

import callback.RequestCallback;

public class IronTouchSettingActivity extends BaseFeatureFragmentActivity {

    private static final String TAG5 = IronTouchSettingActivity.class.getSimpleName();
    private HwToolbar toolbar;
    private SubTabPagerAdapter tabManager;

    private HwSubTabWidget tabLayout;
    private HwViewPager viewPager;

    /**
     * The toolbar's navigation icon just finishes this activity.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a fixed event id through HiViewReporter once each time the activity is created.
        HiViewReporter.getInstance().reportHiviewInfo(992716024, null,
                AppContext.getInstance().getContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.otter_view_evnedex;
    }

    @Override
    protected void initView() {
        // The device was taken from the intent in initData, which runs first; it is connected
        // before the info request is sent over the SPP channel.
        connectCurrentDevice();
        BluetoothSppManager.getInstance().getChannel().getDeviceInfoRequester().requestDeviceInfo(new RequestCallback() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.error(TAG5, "get device info failed.");
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to AppInfo, so any other result type throws
                // ClassCastException here.
                onDeviceInfo((AppInfo) result);
            }

            // The level is stored as the sub model id and the version as the support level. These
            // are later sent as DEVICE_SUB_MODULE_ID and DEVICE_TYPE when opening the home app.
            public void onDeviceInfo(AppInfo appMessage) {
                int subDeviceModeId = appMessage.getLevel();
                LogUtils.info(TAG5, "get device info success,subDeviceModeId is:" + subDeviceModeId);
                DeviceInfoHolder.getInstance().setDeviceSubModelId(subDeviceModeId);
                DeviceInfoHolder.getInstance().setSupportLevel(appMessage.getVersion());
            }
        });
    }

    @Override
    protected void initData() {
        // The product id it sets decides the slide tab below.
        initDeviceFromIntent();
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        toolbar = findViewById(R.id.touch_settings_toolbar);
        setActionBar(toolbar);

        // This throws if setActionBar did not yield an action bar.
        Objects.requireNonNull(getActionBar()).setDisplayHomeAsUpEnabled(true);

        tabManager = new SubTabPagerAdapter(this, viewPager, tabLayout);
        // Only this first tab passes true, which makes click the initially selected tab.
        tabManager.addSubTab(tabLayout.newSubTab(getString(R.string.touch_settings_title_click)),
                IronEvneDexFragmentBase.createFragment(0), null, true);

        tabManager.addSubTab(tabLayout.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                IronEvneDexFragmentBase.createFragment(1), null, false);

        if (TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceProductId(), "L001")) {
            tabManager.addSubTab(tabLayout.newSubTab(getString(R.string.hero_touch_settings_title_slide)),
                    IronEvneDexFragmentBase.createFragment(2), null, false);
        }

        // The limit is the page count minus one, for example 2 with three tabs or 1 with two. This
        // keeps every tab page alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabManager.getCount() - 1);
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }
}
