/*
 * Slide tab of the touch settings pager, added only for one product id. It renders
 * touch_settings_slide.json into its container and loads the slide animation. Unlike the other two
 * tabs, its resume restarts the animation but does not refresh the menu arrows.
 */
package com.hihonor.productfeature.newear.evnedex.iron;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;

import menu.ui.MenuUiGenerator;

public class IronSlideSettingFragmentBase extends IronEvneDexFragmentBase {

    private static final String TAG4 = IronSlideSettingFragmentBase.class.getSimpleName();
    private MenuUiGenerator lottieHelper;

    private ViewGroup container;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iron_evnedex_slide;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        LogUtils.info(TAG4, "initView");
        container = view.findViewById(R.id.ll_slide);
        lottieHelper = new MenuUiGenerator(getContext());
        lottieHelper.loadMenus("touch_settings_slide.json", container, false);
        loadAnimation(getString(R.string.local_icon_path), getString(R.string.animation_slide_json),
                getString(R.string.animation_slide_zip));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info(TAG4, "onDestroy");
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
        // startAnimation rewinds to frame 0, so each return to this tab replays from the start.
        startAnimation();
    }
}
