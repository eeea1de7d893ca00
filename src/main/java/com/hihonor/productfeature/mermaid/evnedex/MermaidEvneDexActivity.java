/*
 * Hosts the earbud touch-settings screen as three sub-tabs (light hold, long hold and slide),
 * built by MermaidEvneDexFragmentBase.createFragment with types 0, 1 and 3. initView loads the
 * device from the launching intent, connects to it and creates a long-press presenter. initData
 * finds the tab widget, pager and toolbar, installs the toolbar as the action bar with an up arrow
 * and registers the tabs. initListeners then wires the toolbar's navigation button to finish. It
 * dereferences toolbar, so initData must have run first.
 */
package com.hihonor.productfeature.mermaid.evnedex;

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

import app.evnedex.LongPressActivityPresenter;
import app.evnedex.LongPressSetting;

import java.util.ArrayList;
import java.util.Objects;

import device.report.HiViewReporter;

/**
 * EvneDex activity
 */
public class MermaidEvneDexActivity extends BaseFeatureFragmentActivity {
    private HwToolbar toolbar;

    private SubTabPagerAdapter pagerAdapter;

    private HwSubTabWidget tabLayout;

    private HwViewPager viewPager;

    private Handler handler = null;

    private LongPressActivityPresenter presenter;

    private ArrayList fragments;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiViewReporter.getInstance().reportHiviewInfo(992716024,
                null, AppContext.getInstance().getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mermaid_view_evnedex;
    }

    @Override
    protected void initView() {
        initDeviceFromIntent();
        connectCurrentDevice();
        presenter = new LongPressActivityPresenter(this, new LongPressSetting());
    }

    @Override
    protected void initData() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        toolbar = findViewById(R.id.touch_settings_toolbar);
        // 新增后退箭头
        setActionBar(toolbar);
        // setActionBar on the line before is what supplies this action bar; requireNonNull makes a
        // missing one fail here at once rather than later.
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);

        // createFragment builds a new instance on each call, so these three fragments are
        // different objects from the ones registered as tabs below.
        fragments = new ArrayList();
        fragments.add(MermaidEvneDexFragmentBase.createFragment(this, 0));
        fragments.add(MermaidEvneDexFragmentBase.createFragment(this, 1));
        fragments.add(MermaidEvneDexFragmentBase.createFragment(this, 3));

        pagerAdapter = new SubTabPagerAdapter(this, viewPager, tabLayout);
        // With three tabs, a limit of 3 keeps every page on either side of the current one alive
        // instead of destroying it when the user swipes away.
        viewPager.setOffscreenPageLimit(3);
        // The final flag asks the adapter to select this tab. Only the light-hold tab passes true,
        // so it is the one shown first.
        pagerAdapter.addSubTab(tabLayout.newSubTab(
                getString(R.string.m1_touch_settings_light_title)),
                MermaidEvneDexFragmentBase.createFragment(this, 0), null, true);
        pagerAdapter.addSubTab(tabLayout.newSubTab(
                getString(R.string.m1_touch_settings_pressed_title)),
                MermaidEvneDexFragmentBase.createFragment(this, 1), null, false);
        pagerAdapter.addSubTab(tabLayout.newSubTab(
                getString(R.string.base_touch_setting_slide_title)),
                MermaidEvneDexFragmentBase.createFragment(this, 3), null, false);
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }
}
