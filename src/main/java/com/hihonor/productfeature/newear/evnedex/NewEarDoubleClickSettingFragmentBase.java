/*
 * Double-click tab of the touch settings screen. It renders the menu entries from
 * touch_settings_double_click.json into its container and, when a headset picture was loaded,
 * shows the animation area and plays a wave animation. initViews calls the base class first so
 * animView and the picture exist, then schedules adjustAnimationPosition through the base class's
 * delayed handler.
 */
package com.hihonor.productfeature.newear.evnedex;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;

import ui.animation.AnimationSequences;

import menu.ui.MenuUiGenerator;

/**
 * Touch settings page for double click.
 */
public class NewEarDoubleClickSettingFragmentBase extends NewEarEvneDexFragmentBase {
    private ViewGroup doubleClickContainer;
    private MenuUiGenerator animationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_evnedex_doubleclick;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        LogUtils.info("NewEarDoubleClickSettingFragmentBase", "initView");
        doubleClickContainer = view.findViewById(R.id.ll_doubleclic);
        // Posted with the base class's 100 ms delay; the base onDestroy removes it if the fragment
        // is destroyed first.
        postToHandler(this::adjustAnimationPosition);
        animationView = new MenuUiGenerator(getContext());
        animationView.loadMenus("touch_settings_double_click.json", doubleClickContainer, false);
    }

    private void adjustAnimationPosition() {
        // Without a headset picture the animation area is not shown and nothing plays.
        if (hasHeadsetPicture()) {
            showAnimContainer();

            //动效播放
            AnimationSequences.playWave(animView.getAnchorViewBottom());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("NewEarDoubleClickSettingFragmentBase", "onDestroy");
        if (animView != null) {
            // Stops the animations started by adjustAnimationPosition.
            animView.clearAnimations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on animationView having been created in initViews.
        animationView.refreshContentArrows();
    }
}
