/*
 * Double-click tab of the touch settings pager. It renders menu entries from
 * touch_settings_double_click.json into its container and loads the double-click animation through
 * the base class. The animation restarts from frame 0 on each resume and is stopped on pause and
 * destroy. Each resume also refreshes the menu arrows.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;

import menu.ui.MenuUiGenerator;

public class IronDoubleClickSettingFragmentBase extends IronEvneDexFragmentBase {

    private static final String TAG2 = IronDoubleClickSettingFragmentBase.class.getSimpleName();
    private MenuUiGenerator lottieHelper;
    private ViewGroup container;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iron_evnedex_doubleclick;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        LogUtils.info(TAG2, "initView");
        container = view.findViewById(R.id.ll_doubleclic);
        lottieHelper = new MenuUiGenerator(getContext());
        // This runs after super.initViews, so animationView and animationContainer are already
        // bound when loadAnimation uses them.
        lottieHelper.loadMenus("touch_settings_double_click.json", container, false);
        loadAnimation(getString(R.string.local_icon_path), getString(R.string.animation_double_click_json),
                getString(R.string.animation_double_click_zip));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info(TAG2, "onDestroy");
        stopAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimation();
        // lottieHelper is set in initViews, so this relies on the view being created before the
        // first resume.
        lottieHelper.refreshContentArrows();
    }
}
