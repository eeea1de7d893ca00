/*
 * Light-hold tab with its own layout. About 100 ms after creation, if the headset picture has
 * loaded, it replaces any running animation with a bounce on the front and back bottom anchors.
 * onDestroy clears the image animations after the base class has cancelled pending posts.
 */
package com.hihonor.productfeature.mermaid.evnedex;

import android.os.Bundle;

import com.hihonor.productfeature.R;

import ui.animation.AnimationSequences;

/**
 * LightHold fragment
 */
public class MermaidEvneDexFragmentLightHold extends MermaidEvneDexFragmentBase {
    @Override
    protected int getLayoutId() {
        return R.layout.mermaid_fragment_evnedex_light_hold;
    }

    private void startAnimation() {
        if (isHeadsetPicLoaded()) {
            stopAnim();
            showAnimView();
            AnimationSequences.playBounce(imageAnim.getAnchorViewBottom());
            AnimationSequences.playBounce(imageAnim.getAnchorViewBottomBack());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postRunnable(this::startAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }
}
