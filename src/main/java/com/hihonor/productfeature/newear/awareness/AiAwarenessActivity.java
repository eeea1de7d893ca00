/*
 * Shows an AI awareness setting: a switch, a step seekbar for the quit time with a rotating
 * pointer image, and a Lottie animation loaded from a queried URL. initView creates
 * AiAwarenessViewModel and observes its switch and quit-time LiveData. initData finds the views,
 * wires the toolbar, switch and seekbar, and starts loading the animation. User changes go to the
 * view model through onSwitchToggled and onStopTracking, and its values come back through
 * updateAwarenessState and updateProgress. Those observers read fields that initData assigns, so
 * LiveData must not deliver before initData has run.
 */
package com.hihonor.productfeature.newear.awareness;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureFragmentActivity;
import com.hihonor.uikit.hnblurbasepattern.widget.BlurPatternHelper;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uilib.widget.PersonalHwSeekBar;

import resource.ResourceUrlHelper;

import java.util.Objects;

/**
 * AI感知activity
 *
 */
public class AiAwarenessActivity extends BaseFeatureFragmentActivity {
    private static final String TAG = "AiAw_ay";

    /**
     * Scoped to this activity by ViewModelProvider, so it survives configuration changes together
     * with its device listener.
     */
    private AiAwarenessViewModel viewModel;

    private HwToolbar toolbar;

    private HwSwitch switchButton;

    private PersonalHwSeekBar seekBar;

    private HwImageView timePointer;

    private LottieAnimationView aiVideo;

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(AiAwarenessViewModel.class);
        viewModel.getSwitchState().observe(this, this::updateAwarenessState);
        viewModel.getQuitTime().observe(this, this::updateProgress);
    }

    /**
     * Shows or hides the subtitle, seekbar, time image and divider together. setChecked fires
     * onSwitchToggled, but setSwitchState then finds the LiveData already equal to isOpen and
     * sends nothing, so this echo is not written back to the device.
     */
    private void updateAwarenessState(Boolean isOpen) {
        if (isOpen) {
            findViewById(R.id.subtitle_text).setVisibility(View.VISIBLE);
            findViewById(R.id.AI_seekbar).setVisibility(View.VISIBLE);
            findViewById(R.id.time_image).setVisibility(View.VISIBLE);
            findViewById(R.id.ai_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.subtitle_text).setVisibility(View.GONE);
            findViewById(R.id.AI_seekbar).setVisibility(View.GONE);
            findViewById(R.id.time_image).setVisibility(View.GONE);
            findViewById(R.id.ai_divider).setVisibility(View.GONE);
        }
        switchButton.setChecked(isOpen);
    }

    /**
     * The pointer turns 6 degrees per unit of progress; for example, a quit time of 5 rotates it
     * 30 degrees.
     */
    private void updateProgress(Integer value) {
        seekBar.setProgress(value);
        timePointer.setRotation(value * 6);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onSwitchToggled(CompoundButton buttonView, boolean b) {
        viewModel.setSwitchState(b);
    }

    /**
     * Installed as Lottie's failure listener so a failed load is ignored and the drawable set in
     * initData stays visible.
     */
    private static void onLoadFailure(Throwable throwable) {
        // 加载失败时不做处理
    }

    /**
     * 根据文件名查询url并加载动画
     *
     * @param fileName 动画文件名
     */
    public void loadAnimation(String fileName) {
        aiVideo.setFailureListener(AiAwarenessActivity::onLoadFailure);
        ResourceUrlHelper.queryResourceUrl(
            this,
            fileName,
            true,
            new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String result) {
                    LogUtils.info(TAG, "double setIronImage onSuccess");
                    // The URL can arrive after the activity is gone, so the view is left untouched
                    // in that case.
                    if (isDestroyed()) {
                        return;
                    }
                    aiVideo.setAnimationFromUrl(result);
                    startAnimation();
                }

                @Override
                public void onCallBackFail(int i) {
                    // On failure nothing is loaded and the static image stays.
                    LogUtils.info(TAG, "double setIronImage onFail");
                }
            });
    }

    /**
     * Rewinds to frame 0 so every start begins at the first frame; does nothing while aiVideo is
     * unset.
     */
    protected void startAnimation() {
        if (aiVideo != null) {
            LogUtils.info(TAG, "startAnimation");
            aiVideo.setFrame(0);
            aiVideo.playAnimation();
        }
    }

    protected void stopAnimation() {
        if (aiVideo != null) {
            LogUtils.info(TAG, "stopAnimation");
            aiVideo.setFrame(0);
            aiVideo.cancelAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A query result that arrives after this point is dropped by the isDestroyed check in
        // loadAnimation.
        stopAnimation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ai_awareness;
    }

    @Override
    protected void initView() {
        observeViewModel();
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.ai_awareness_toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        // requireNonNull turns a missing action bar into an immediate NullPointerException.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        timePointer = findViewById(R.id.time_pointer);
        switchButton = findViewById(R.id.switch_button);

        aiVideo = findViewById(R.id.ai_video);
        // Once set, every setChecked call, including those from updateAwarenessState, passes
        // through onSwitchToggled.
        switchButton.setOnCheckedChangeListener(this::onSwitchToggled);

        seekBar = findViewById(R.id.AI_seekbar);
        seekBar.enableStepTicks(true, 2, true);

        // The static drawable is shown until the queried animation URL loads.
        aiVideo.setImageDrawable(this.getDrawable(R.drawable.ai_awareness));
        loadAnimation("ai_awareness.json");

        // Intermediate progress changes are ignored, which gives one device write per drag.
        seekBar.setOnSeekBarChangeListener(
            new PersonalHwSeekBar.PersonalSeekBarListener() {
                @Override
                public void onProgressChanged(PersonalHwSeekBar seekBar, int step, boolean isScrollTo) {
                }

                @Override
                public void onStartTracking(PersonalHwSeekBar seekBar) {
                }

                @Override
                public void onStopTracking(PersonalHwSeekBar seekBar) {
                    // The quit time is sent when tracking ends, using the progress the user chose.
                    viewModel.setQuitTime(seekBar.getShowProgress());
                }
            });

        // Links scrolling of the scroll view to the blur pattern view.
        BlurPatternHelper.bindScrollView(findViewById(R.id.ai_awareness_scrollview),
            findViewById(R.id.hn_blur_pattern));
    }

    @Override
    protected void initListeners() {

    }
}
