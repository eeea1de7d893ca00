/*
 * Long-click tab of the touch settings screen. It renders the entries from
 * touch_settings_long_click.json into its container and, when the base class loaded a headset
 * picture, shows the animation area and plays a pulse animation at the bottom anchor and a ripple
 * at the top anchor. The animation start is deferred through the base class's handler after
 * initViews has set up the base views.
 */
package com.hihonor.productfeature.newear.evnedex;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;

import ui.animation.AnimationSequences;

import menu.ui.MenuUiGenerator;

/**
* Touch settings page for long click.
*/
public class NewEarLongClickSettingFragmentBase extends NewEarEvneDexFragmentBase {
    private static final String LOG_TAG = NewEarLongClickSettingFragmentBase.class.getSimpleName();
    private ViewGroup longClickContainer;
    private MenuUiGenerator animationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_evnedex_long_click;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        longClickContainer = view.findViewById(R.id.ll_long_click);
        // Runs 100 ms later, after super.initViews has had the chance to load the headset picture
        // that adjustAnimationPosition checks.
        postToHandler(this::adjustAnimationPosition);
        animationView = new MenuUiGenerator(getContext());
        animationView.loadMenus("touch_settings_long_click.json", longClickContainer, false);
    }

    private void adjustAnimationPosition() {
        // With no picture loaded, neither animation starts and the area is not shown.
        if (hasHeadsetPicture()) {
            showAnimContainer();
            //动效播放
            AnimationSequences.playPulseAlt(animView.getAnchorViewBottom());
            AnimationSequences.playRippleAlt(animView.getAnchorViewTop());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info(LOG_TAG, "onDestroy");
        if (animView != null) {
            // animView may be null if initViews returned early on a null view.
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
        // Assumes initViews has already created animationView.
        animationView.refreshContentArrows();
    }
}
