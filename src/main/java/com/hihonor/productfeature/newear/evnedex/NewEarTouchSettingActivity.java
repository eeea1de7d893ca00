/*
 * Touch settings screen that hosts the double-click and long-click tab fragments in a sub-tab view
 * pager under a toolbar. onCreate reports an event to HiViewReporter. initView reads the device
 * from the intent and connects to it. initData wires the toolbar as the action bar and adds both
 * tabs, and initListeners makes the toolbar's navigation button close the screen. initListeners
 * uses the toolbar found in initData, so it must run after it.
 */
package com.hihonor.productfeature.newear.evnedex;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureFragmentActivity;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwsubtab.widget.SubTabPagerAdapter;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.Objects;

import device.report.HiViewReporter;

/**
 * 触控设置页面，包含双击与长按两个页签
 */

public class NewEarTouchSettingActivity extends BaseFeatureFragmentActivity {

    private HwToolbar toolbar;
    private HwSubTabWidget tabWidget;
    private HwViewPager viewPager;
    private SubTabPagerAdapter tabPager;


    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The numeric event id is passed to HiViewReporter as given, with no extra payload.
        HiViewReporter.getInstance().reportHiviewInfo(992716024, null, AppContext.getInstance().getContext());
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
        this.initDeviceFromIntent();
        // Reads the device from the intent before connecting, so the connection targets that
        // device.
        this.connectCurrentDevice();
    }

    @Override
    protected void initData() {
        tabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        toolbar = findViewById(R.id.touch_settings_toolbar);
        setActionBar(toolbar);
        // Throws NullPointerException if setting the toolbar produced no action bar.
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        tabPager = new SubTabPagerAdapter(this, viewPager, tabWidget);
        // Page 0 is the double-click fragment, and the true flag passed with it differs from the
        // false given to the long-click tab.
        tabPager.addSubTab(tabWidget.newSubTab(getString(R.string.roc_touch_settings_double_click_title)),
                NewEarEvneDexFragmentBase.createFragmentForPage(0), null,
                true);
        tabPager.addSubTab(tabWidget.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                NewEarEvneDexFragmentBase.createFragmentForPage(1), null,
                false);
    }

    @Override
    protected void initListeners() {
        // The up arrow simply finishes the activity.
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }
}
