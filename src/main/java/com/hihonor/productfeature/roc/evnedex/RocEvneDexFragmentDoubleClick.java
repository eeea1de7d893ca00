/*
 * Double-click tab: 100 ms after creation it plays a wave animation on the image's bottom anchor,
 * provided the headset image has loaded by then.
 */
package com.hihonor.productfeature.roc.evnedex;

import android.os.Bundle;

import com.hihonor.productfeature.R;

import ui.animation.AnimationSequences;

public class RocEvneDexFragmentDoubleClick extends RocEvneDexFragmentBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postDelayed(this::playAnimIfReady);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roc_fragment_evnedex_doubleclick;
    }

    /**
     * Runs once, with no retry, so if the image has not loaded yet the tab stays without
     * animation. stopAnim clears any earlier animations before the wave starts.
     */
    private void playAnimIfReady() {
        if (hasImage()) {
            stopAnim();
            showAnimContainer();
            AnimationSequences.playWave(imageAnim.getAnchorViewBottom());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }
}
