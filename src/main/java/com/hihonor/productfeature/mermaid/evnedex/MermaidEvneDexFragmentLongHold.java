/*
 * Long-hold tab that shows what a long press on each earbud does and opens the per-side detail
 * screen. initViews extends the base setup: it finds the left and right title and control texts,
 * caps the title widths, and wires the two headset rows to MermaidLongHoldDetailActivity. The four
 * public update methods switch a control text between noise control and voice assistant. The
 * presenter, which receives this fragment, is rebuilt in onCreateView and on every onResume. About
 * 100 ms after creation, pulse and ripple animations start on the front and back anchors.
 */
package com.hihonor.productfeature.mermaid.evnedex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.DeviceUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.mermaid.mvpui.view.MermaidLongHoldDetailActivity;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import app.evnedex.LongPressFragmentPresenter;
import app.evnedex.LongPressSetting;

import device.report.HiViewReporter;

import ui.animation.AnimationSequences;

/**
 * LongHold fragment
 */
public class MermaidEvneDexFragmentLongHold extends MermaidEvneDexFragmentBase {
    /**
     * 左耳主动降噪等
     */
    private HwTextView leftAncControlText;
    /**
     * 左耳主动降噪等
     */
    private HwTextView leftAncTitle;
    /**
     * 右耳主动降噪等
     */
    private HwTextView rightAncTitle;
    /**
     * 右耳主动降噪等
     */
    private HwTextView rightAncControlText;
    private LongPressFragmentPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.mermaid_fragment_evnedex_pressed;
    }

    private void startAnchorAnimation() {
        if (isHeadsetPicLoaded()) {
            stopAnim();
            showAnimView();
            AnimationSequences.playPulse(imageAnim.getAnchorViewBottom());
            AnimationSequences.playRipple(imageAnim.getAnchorViewTop());
            AnimationSequences.playPulse(imageAnim.getAnchorViewBottomBack());
            AnimationSequences.playRipple(imageAnim.getAnchorViewTopBack());
        }
    }

    private void initPresenter() {
        presenter = new LongPressFragmentPresenter(this, new LongPressSetting());
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // 左耳降噪提示
        leftAncTitle = (HwTextView) view.findViewById(R.id.mermaid_left_anc_control_text_title);
        rightAncTitle = (HwTextView) view.findViewById(R.id.mermaid_right_anc_control_title);
        leftAncControlText = (HwTextView) view.findViewById(R.id.mermaid_left_anc_control_text);
        rightAncControlText = (HwTextView) view.findViewById(R.id.mermaid_right_anc_control_text);

        WindowManager windowManager = AppEnvUtils.getWindowManager(getContext());
        // Without a window manager, the titles keep the width set in the layout.
        if (windowManager != null) {
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            // Integer division runs first, so a 1080 px screen gives 1080 / 3 * 2 = 720 px.
            // Subtracting 40 dp (120 px at density 3) leaves a 600 px maximum.
            leftAncTitle.setMaxWidth(screenWidth / 3 * 2 - DeviceUtils.dpToPx(40.0F));
            rightAncTitle.setMaxWidth(screenWidth / 3 * 2 - DeviceUtils.dpToPx(40.0F));
        }

        view.findViewById(R.id.ll_hold_left_headset).setOnClickListener(this::onLeftHeadsetClick);
        view.findViewById(R.id.ll_hold_right_headset)
                .setOnClickListener(this::onRightHeadsetClick);
    }

    private void onLeftHeadsetClick(View view) {
        // Side 1 stands for the left headset; the detail activity reads it back from the "side"
        // extra.
        MermaidLongHoldDetailActivity.start(getActivity(), 1);
        HiViewReporter.getInstance().reportHiviewInfo(992716027,
                null, getActivity());
    }

    private void onRightHeadsetClick(View view) {
        MermaidLongHoldDetailActivity.start(getActivity(), 2);
        HiViewReporter.getInstance().reportHiviewInfo(992716029,
                null, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postRunnable(this::startAnchorAnimation);
    }

    /**
     * 更新左耳等的首项目内容
     *
     * @param isNoiseOn isNoiseOn
     */
    public void updateLeftText(boolean isNoiseOn) {
        // true shows noise control and false shows voice assistant. updateLeftTextInverse uses the
        // opposite mapping, so updateLeftText(x) and updateLeftTextInverse(!x) set the same text.
        leftAncControlText.setText(isNoiseOn ? R.string.base_noise_control : R.string.m1_touch_settings_pressed_voice_assistant);
    }

    /**
     * 反向更新左耳的内容
     *
     * @param isLeftVoice isLeftVoice
     */
    public void updateLeftTextInverse(boolean isLeftVoice) {
        leftAncControlText.setText(isLeftVoice ? R.string.m1_touch_settings_pressed_voice_assistant : R.string.base_noise_control);
    }

    /**
     * 更新右耳等的首项目内容
     *
     * @param isNoiseOn isNoiseOn
     */
    public void updateRightText(boolean isNoiseOn) {
        rightAncControlText.setText(isNoiseOn ? R.string.base_noise_control : R.string.m1_touch_settings_pressed_voice_assistant);
    }

    /**
     * 反向更新右耳的内容
     *
     * @param isLeftVoice isLeftVoice
     */
    public void updateRightTextInverse(boolean isLeftVoice) {
        // Uses the inverse mapping on the right text: true shows voice assistant, false shows
        // noise control.
        rightAncControlText.setText(isLeftVoice ? R.string.m1_touch_settings_pressed_voice_assistant : R.string.base_noise_control);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before super.onCreateView runs; onResume later replaces it with
        // a fresh instance.
        initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        initPresenter();
    }
}
