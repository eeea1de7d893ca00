/*
 * Hosts the touch-setting screen: a toolbar and two sub-tabs, double click and press, each a
 * fragment from OtterEvneDexFragmentBase.createFragment. initView resolves the device from the
 * intent, connects it and creates the EvneDexPresenter. The fragments fetch that presenter through
 * getPresenter and skip their requests while it is null. initData must run before initListeners,
 * since the toolbar is found there.
 */
package com.hihonor.productfeature.otter.evnedex;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AppContext;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureFragmentActivity;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwsubtab.widget.SubTabPagerAdapter;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import device.report.HiViewReporter;

import java.util.Objects;

public class OtterTouchSettingActivity extends BaseFeatureFragmentActivity {
    private HwToolbar toolbar;

    private HwSubTabWidget subTabWidget;

    private HwViewPager viewPager;

    private SubTabPagerAdapter tabMediator;

    /**
     * Owned by this activity and shared by both tab fragments; null until initView runs.
     */
    private EvneDexPresenter presenter;

    private Handler handler = new Handler();

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * getPresenter
     * @return EvneDexPresenter
     */
    public EvneDexPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        initDeviceFromIntent();
        connectCurrentDevice();
        // Created only after the device is resolved and connected.
        presenter = new EvneDexPresenter(this, new EvneDexModel());
    }

    @Override
    protected void initData() {
        subTabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        toolbar = findViewById(R.id.touch_settings_toolbar);
        setActionBar(toolbar);
        // Throws if no action bar is set; setActionBar just above supplies one.
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        tabMediator = new SubTabPagerAdapter(this, viewPager, subTabWidget);

        // The double-click tab is added with true and the press tab with false.
        tabMediator.addSubTab(subTabWidget.newSubTab(getString(R.string.roc_touch_settings_double_click_title)),
                OtterEvneDexFragmentBase.createFragment(this, 0), null, true);
        tabMediator.addSubTab(subTabWidget.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                OtterEvneDexFragmentBase.createFragment(this, 1), null, false);
    }

    @Override
    protected void initListeners() {
        // The up arrow finishes the activity.
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }
}
