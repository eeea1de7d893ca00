/*
 * Long-press tab with two options, voice activation and favorite music, plus a pulse and ripple
 * animation started 100 ms after creation. Tapping an option reports an event, and when that
 * option is not checked it asks LongPressController to apply function 0 or 13. The public setters
 * let other code reflect the current state in the options. The controller is created in onCreate,
 * before the views exist.
 */
package com.hihonor.productfeature.roc.evnedex;

import android.os.Bundle;
import android.view.View;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.uilib.widget.MultiLayerTextView;

import ui.animation.AnimationSequences;
import device.report.HiViewReporter;

import touch.LongPressController;
import touch.LongPressModel;

public class RocEvneDexFragmentLongPress extends RocEvneDexFragmentBase {
    private static final String TAG6 = RocEvneDexFragmentLongPress.class.getSimpleName();

    private LongPressController touchController;

    private MultiLayerTextView activateVoiceView;

    private MultiLayerTextView favoritesMusicView;

    private void setFunction(int functionType) {
        LogUtils.debug(TAG6, "Start setting function.");
        touchController.setFunction(functionType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller receives this fragment and a new model. Because it exists before
        // initViews, setter calls can arrive while the option views are still null, which is why
        // the setters check for null.
        touchController = new LongPressController(this, new LongPressModel());
        postDelayed(this::playAnimIfReady);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roc_fragment_evnedex_long_click;
    }

    @Override
    protected void initViews(View view) {
        // The base call binds the shared views and loads the image first. If view is null the base
        // has already logged, and this method logs again and returns.
        super.initViews(view);
        if (view == null) {
            LogUtils.error(TAG6, "view is null.");
            return;
        }
        activateVoiceView = view.findViewById(R.id.radio_btn_activate_voice);
        favoritesMusicView = view.findViewById(R.id.radio_btn_favorites_music);
    }

    @Override
    protected void initData() {
        // Both option views must already be bound by initViews, or these calls throw
        // NullPointerException.
        super.initData();
        activateVoiceView.setOnCheckedClickListener(this::onActivateVoiceChecked);
        favoritesMusicView.setOnCheckedClickListener(this::onFavoritesChecked);
    }

    private void playAnimIfReady() {
        if (hasImage()) {
            stopAnim();
            showAnimContainer();
            // The pulse runs on the bottom anchor and the ripple on the top anchor, after earlier
            // animations have been cleared.
            AnimationSequences.playPulseAlt(imageAnim.getAnchorViewBottom());
            AnimationSequences.playRippleAlt(imageAnim.getAnchorViewTop());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    private void onActivateVoiceChecked(View view) {
        HiViewReporter.getInstance()
                .reportHiviewInfo(
                        992716034,
                        null,
                        AppContext.getInstance().getContext());
        // Tapping an option whose checked state reads true at click time only sends the report and
        // does not call the controller.
        if (!activateVoiceView.getCheckedState()) {
            setFunction(0);
        }
    }

    private void onFavoritesChecked(View view) {
        HiViewReporter.getInstance()
                .reportHiviewInfo(
                        992716035,
                        null,
                        AppContext.getInstance().getContext());
        if (!favoritesMusicView.getCheckedState()) {
            // Same rule as the voice option, but with function value 13.
            setFunction(13);
        }
    }

    /**
     * Does nothing before initViews has bound the view.
     */
    public void setActivateVoiceChecked(boolean isChecked) {
        if (activateVoiceView != null) {
            activateVoiceView.setCheckedState(isChecked);
        }
    }

    public void setFavoritesChecked(boolean isChecked) {
        if (favoritesMusicView != null) {
            favoritesMusicView.setCheckedState(isChecked);
        }
    }
}
