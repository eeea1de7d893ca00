/*
 * Runs an earbud fit test screen: an intro layout, then a test layout whose two ear images turn
 * opaque when the presenter reports that ear as worn, then a per-ear result line. Test logic lives
 * in the presenter from createPresenter, and this activity is its FitView, so the presenter calls
 * back into methods such as showFitResult, onGoodFit and onTimeout, most of which move onto the UI
 * thread. A start-button alpha of 0.38 stands for "not ready", and onStartClick reads that alpha
 * back. initViews must find the views before listeners are set and notifications registered. The
 * back key and toolbar both lead to one exit dialog that stops media and finishes.
 */
package com.hihonor.productfeature.newear.fitdetection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AudioFocusManager;
import com.hihonor.commonutils.DeviceUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.basemvp.MyBaseAppCompatActivity;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import app.ui.dialog.CustomDialog;

import fitcontract.FitPresenter;
import fitcontract.FitView;

import app.zallavio.ZallavioFitPresenter;

import device.report.HiViewReporter;

import resource.ResourceUrlHelper;

public class ZallavioFitActivity extends MyBaseAppCompatActivity<FitPresenter, FitView> implements FitView {
    private static final String TAG = "ZallavioFitActivity";
    private ViewGroup resultLayout;
    private LinearLayout mainLayout;
    private HwButton continueButton;
    private HwTextView leftResultText;
    private HwTextView rightResultText;
    private HwButton doneButton;
    private HwButton retryButton;
    private HwButton startButton;
    private ConstraintLayout earRightLayout;
    private ConstraintLayout earLeftLayout;
    private LinearLayout bottomResultLayout;
    private long lastStartTime;
    private HwToolbar toolbar;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    private HwTextView titleText;
    private HwTextView promptText;
    private HwColumnLinearLayout bottomStartLayout;
    private HwColumnLinearLayout bottomContinueLayout;
    private HwTextView tryAdjustmentTip;
    private HwImageView leftEarImage;
    private HwImageView rightEarImage;
    /**
     * True between initViews or onResume and onPause; the ear-state callbacks only request audio
     * focus while it is true.
     */
    private boolean resumed = false;

    /**
     * Must run after initViews has found the buttons, or these calls hit null fields.
     */
    private void setupClickListeners() {
        continueButton.setOnClickListener(v -> onContinueClick(v));
        doneButton.setOnClickListener(v -> onDoneClick(v));
        retryButton.setOnClickListener(v -> onRetryClick(v));
        startButton.setOnClickListener(v -> onStartClick(v));
    }

    @Override
    public FitPresenter createPresenter() {
        return new ZallavioFitPresenter();
    }

    @Override
    public FitView getModel() {
        return this;
    }

    @Override
    public void disableStartButton() {
        // The exact value 0.38f is what onStartClick compares against, so the button stays
        // clickable and a tap shows the tip toast instead of starting.
        startButton.setAlpha(0.38f);
        startButton.setBusy(false, getString(R.string.m1_fit_level_start_btn));
    }

    @Override
    public void enableStartButton() {
        startButton.setAlpha(1f);
        startButton.setBusy(false, getResources()
                .getString(R.string.m1_fit_level_start_btn));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFitResult(int resultCode) {
        switch (resultCode) {
            case 0:
                leftResultText.setText(getString(R.string.m1_fit_level_result_good_short));
                leftResultText.setTextColor(getColor(R.color.magic_color_connected));
                adjustIndicatorMargin(true);
                break;
            case 1:
                leftResultText.setText(getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio));
                leftResultText.setTextColor(getColor(R.color.magic_color_warning));
                adjustIndicatorMargin(true);
                break;
            case 2:
                rightResultText.setVisibility(View.VISIBLE);
                rightResultText.setText(getString(R.string.m1_fit_level_result_good_short));
                rightResultText.setTextColor(getColor(R.color.magic_color_connected));
                adjustIndicatorMargin(false);
                break;
            case 3:
                rightResultText.setVisibility(View.VISIBLE);
                rightResultText.setText(getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio));
                rightResultText.setTextColor(getColor(R.color.magic_color_warning));
                adjustIndicatorMargin(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateLeftEarState(int status) {
        // Status 0 dims the left ear; any other value makes it fully opaque.
        if (status == 0) {
            earLeftLayout.setAlpha(0.38f);
        } else {
            earLeftLayout.setAlpha(1f);
            if (resumed) {
                AudioFocusManager.getInstance(ZallavioFitActivity.this).requestFocus();
            }
        }
    }

    @Override
    public void showStatus(final int status) {
        // The status is a string resource id, resolved in showStatusText.
        runOnUiThread(() -> showStatusText(status));
    }

    @Override
    public void updateRightEarState(int status) {
        // Same rule as the left ear: 0 dims, anything else is opaque and asks for audio focus
        // while resumed.
        if (status == 0) {
            earRightLayout.setAlpha(0.38f);
        } else {
            earRightLayout.setAlpha(1f);
            if (resumed) {
                AudioFocusManager.getInstance(ZallavioFitActivity.this).requestFocus();
            }
        }
    }

    @Override
    public void onTimeout() {
        runOnUiThread(() -> showTimeoutToast());
    }

    @Override
    public void onReset() {
        runOnUiThread(() -> resetToMainLayout());
    }

    public void showTipToastOnUiThread() {
        runOnUiThread(() -> showTipToast());
    }

    @Override
    public void onTestingStarted() {
        runOnUiThread(() -> showTestingState());
    }

    /**
     * Audio focus is taken only if music is playing, then the presenter runs the check.
     */
    public void startTest() {
        if (AudioFocusManager.getInstance(this).isMusicActive()) {
            AudioFocusManager.getInstance(this).requestFocus();
        }
        getPresenter().startFitCheck();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.info(TAG, "onKeyDown keycode=" + event);
        // Back shows the exit dialog and skips super.onKeyDown, so the dialog's buttons decide
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAlertDialog(getString(R.string.zallavio_fit_back), Gravity.CENTER);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (getPresenter() != null) {
            // Tells the presenter whether a test is running by comparing the button label with the
            // testing text. showResultLayout, showGoodResult and showTestingState leave that label
            // in place, so those states also pass true.
            getPresenter().onPause(TextUtils.equals(startButton.getText(),
                    getString(R.string.m1_fit_level_testing_btn)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Also takes audio focus when music is active; queryWearState then refreshes the ear
        // opacity through the update callbacks.
        recordStartTime();
        if (getPresenter() != null) {
            getPresenter().queryWearState();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onGoodFit() {
        runOnUiThread(() -> showGoodResult());
    }

    @Override
    public void onNoConnect() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlertDialog(getString(R.string.plugin_gesture_learning_no_connect), Gravity.START);
            }
        });
    }

    @Override
    public void onResultShown() {
        runOnUiThread(() -> showResultLayout());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zallavio_fit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recordStartTime();
        initToolbar();
        resultLayout = findViewById(R.id.layout_fit_level_result);
        mainLayout = findViewById(R.id.layout_fit_level_main);
        continueButton = findViewById(R.id.btn_continue);
        leftResultText = findViewById(R.id.tv_fit_level_left);
        rightResultText = findViewById(R.id.tv_fit_level_right);
        doneButton = findViewById(R.id.btn_done);
        retryButton = findViewById(R.id.btn_retry);
        startButton = findViewById(R.id.btn_start);
        earLeftLayout = findViewById(R.id.layout_ear_left);
        earRightLayout = findViewById(R.id.layout_ear_right);
        bottomResultLayout = findViewById(R.id.layout_parent_bottom_result);
        titleText = findViewById(R.id.tv_fit_title);
        promptText = findViewById(R.id.tv_fit_prompt_title);
        leftEarImage = findViewById(R.id.iv_ear_left);
        rightEarImage = findViewById(R.id.iv_ear_r);
        tryAdjustmentTip = findViewById(R.id.tv_try_adjustment_tip);
        bottomStartLayout = findViewById(R.id.layout_bottom_start);
        bottomContinueLayout = findViewById(R.id.layout_bottom_continue);
        earLeftLayout.setAlpha(0.38f);
        earRightLayout.setAlpha(0.38f);
        startButton.setAlpha(0.38f);
        loadEarImages();
        setupClickListeners();
        getPresenter().registerNotify();
        resumed = true;
    }

    /**
     * Centres the result text under one ear. Example: result layout 1000 px, margin view 40, ear
     * image 200, dp_100 as 300 px gives left (1000-40-200-300)/2 = 230 and right
     * (1000+40+200-300)/2 = 470. Before layout the widths are 0 and the margin comes out negative
     * for the left side.
     */
    private void adjustIndicatorMargin(boolean left) {
        View view = findViewById(R.id.view_margin);
        int resultLayoutWidth = resultLayout.getWidth();
        if (left) {
            //居左
            int start = (int) ((resultLayoutWidth - view.getWidth() - leftEarImage.getWidth() -
                    getResources().getDimensionPixelSize(R.dimen.dp_100)) / 2f);
            setIndicatorMarginStart(start, leftResultText);
        } else {
            //居右
            int start = (int) ((resultLayoutWidth + view.getWidth() + rightEarImage.getWidth() -
                    getResources().getDimensionPixelSize(R.dimen.dp_100)) / 2f);
            setIndicatorMarginStart(start, rightResultText);
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        // Any tap on the toolbar, not only its back icon, opens the exit dialog.
        toolbar.setOnClickListener(v -> onToolbarBackClick(v));
    }

    /**
     * Leaves the intro: hides the main and continue layouts, shows the test layout and its start
     * bar, and resizes both ear images from the screen height.
     */
    private void onContinueClick(View v) {
        mainLayout.setVisibility(View.GONE);
        bottomContinueLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        bottomStartLayout.setVisibility(View.VISIBLE);
        titleText.setText(getText(R.string.m1_fit_level_main));
        promptText.setText(getText(R.string.m1_fit_level_main_test_sub));
        // Each image gets 18% of this; a 2400 px screen gives 432 px.
        int height = DeviceUtils.getScreenHeight(this);
        setImageHeight(leftEarImage, height);
        setImageHeight(rightEarImage, height);
        // With no presenter the layout still switches, but the wear query and the report are
        // skipped.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().queryWearState();
        // 耳塞适配度检测 调用埋点
        HiViewReporter.getInstance().reportZallavioDetection("0");
    }

    private void onDoneClick(View v) {
        getPresenter().stopMedia();
        // 耳塞适配度检测 调用埋点
        HiViewReporter.getInstance().reportZallavioDetection("4");
        finish();
    }

    private void onRetryClick(View v) {
        retryTest();
        // 耳塞适配度检测 调用埋点
        HiViewReporter.getInstance().reportZallavioDetection("2");
    }

    private void onStartClick(View v) {
        // An active call or VoIP session blocks the test and shows the call reminder instead.
        if (AudioFocusManager.getInstance(this).getAudioMode() == AudioManager.MODE_IN_COMMUNICATION
                || AudioFocusManager.getInstance(this).getAudioMode() == AudioManager.MODE_IN_CALL) {
            showAlertDialog(getString(R.string.m1_fit_level_call_reminder), Gravity.CENTER);
        } else {
            // Exact float match with the 0.38f set by disableStartButton, initViews and
            // resetToMainLayout; any other alpha counts as ready.
            if (startButton.getAlpha() == 0.38f) {
                showTipToastOnUiThread();
            } else {
                String content = getResources().getString(R.string.m1_fit_level_testing_btn);
                // Busy state with the testing label; the same label is what onPause checks.
                startButton.setBusy(true, content);
                promptText.setText("");
                titleText.setText(getText(R.string.m1_fit_level_tip_title));
                startTest();
                // 耳塞适配度检测 调用埋点
                HiViewReporter.getInstance().reportZallavioDetection("1");
            }
        }
    }

    private void onToolbarBackClick(View v) {
        showAlertDialog(getString(R.string.zallavio_fit_back), Gravity.CENTER);
    }

    private void showTimeoutToast() {
        Toast.makeText(this, getString(R.string.headphone_fit_detection_timeout), Toast.LENGTH_LONG).show();
    }

    private void showStatusText(int status) {
        tryAdjustmentTip.setVisibility(View.VISIBLE);
        // The status is used as a string resource id, so a non-resource int would throw here.
        promptText.setText(getString(status));
    }

    /**
     * Result state after a non-good test: busy stops, the start bar gives way to the done/retry
     * bar, and the adjustment tip stays as showStatusText left it.
     */
    private void showResultLayout() {
        String content = getResources().getString(R.string.m1_fit_level_testing_btn);
        startButton.setBusy(false, content);
        bottomStartLayout.setVisibility(View.GONE);
        bottomResultLayout.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.m1_fit_level_result_title));
    }

    /**
     * Same switch as showResultLayout, plus the good-fit prompt and a hidden adjustment tip.
     */
    private void showGoodResult() {
        promptText.setText(getString(R.string.m1_fit_level_result_good_title));
        String content = getResources().getString(R.string.m1_fit_level_testing_btn);
        startButton.setBusy(false, content);
        bottomStartLayout.setVisibility(View.GONE);
        bottomResultLayout.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.m1_fit_level_result_title));
        tryAdjustmentTip.setVisibility(View.GONE);
    }

    /**
     * Brings the test layout back to its pre-start state: start disabled at 0.38, default title
     * and prompt, both ear results cleared.
     */
    private void resetToMainLayout() {
        mainLayout.setVisibility(View.GONE);
        bottomContinueLayout.setVisibility(View.GONE);
        startButton.setBusy(false, getString(R.string.m1_fit_level_start_btn));
        startButton.setAlpha(0.38f);
        promptText.setText(getString(R.string.m1_fit_level_main_test_sub));
        titleText.setText(getString(R.string.m1_fit_level_main));
        resultLayout.setVisibility(View.VISIBLE);
        bottomStartLayout.setVisibility(View.VISIBLE);
        rightResultText.setText("");
        leftResultText.setText("");
    }

    private void showTipToast() {
        Toast.makeText(this, getString(R.string.m1_fit_level_tip), Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps the bottom bars without changing the title or prompt.
     */
    private void showTestingState() {
        String content = getResources().getString(R.string.m1_fit_level_testing_btn);
        startButton.setBusy(false, content);
        bottomStartLayout.setVisibility(View.GONE);
        bottomResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called from initViews and onResume, so focus is requested each time the screen comes forward
     * with music playing.
     */
    private void recordStartTime() {
        lastStartTime = System.currentTimeMillis();
        if (AudioFocusManager.getInstance(this)
                .isMusicActive()) {
            AudioFocusManager.getInstance(this)
                    .requestFocus();
        }
    }

    /**
     * Checks run in order: no presenter, an active call, then both earbuds worn; each failure
     * returns before any UI change.
     */
    private void retryTest() {
        if (getPresenter() == null) {
            return;
        }
        if (AudioFocusManager.getInstance(this).getAudioMode() == AudioManager.MODE_IN_COMMUNICATION
                || AudioFocusManager.getInstance(this).getAudioMode() == AudioManager.MODE_IN_CALL) {
            showAlertDialog(getString(R.string.m1_fit_level_call_reminder), Gravity.CENTER);
            return;
        }
        if (!getPresenter().isBothWorn()) {
            showTipToastOnUiThread();
            return;
        }
        // Clears both results and returns to the start bar in the busy testing state before the
        // new check starts.
        rightResultText.setText("");
        leftResultText.setText("");
        bottomResultLayout.setVisibility(View.GONE);
        bottomStartLayout.setVisibility(View.VISIBLE);
        String content = getResources().getString(R.string.m1_fit_level_testing_btn);
        startButton.setBusy(true, content);
        promptText.setText("");
        titleText.setText(getText(R.string.m1_fit_level_tip_title));
        tryAdjustmentTip.setVisibility(View.GONE);
        startTest();
    }

    private void loadEarImages() {
        // Local drawables go in first so both ears show at once; the remote images replace them
        // only if the URL query succeeds.
        leftEarImage.setImageDrawable(getDrawable(R.mipmap.ear_l));
        rightEarImage.setImageDrawable(getDrawable(R.mipmap.ear_r));
        ResourceUrlHelper.queryResourceUrl(this, getString(R.string.ear_left),
                false, new IQueryUrlCallBack() {
                    private void setDefaultImage() {
                        leftEarImage.setImageDrawable(getDrawable(R.mipmap.ear_l));
                    }

                    private void loadImage(String url) {
                        BaseRequestOptions request = Glide.with(ZallavioFitActivity.this)
                                .load(url);
                        ((RequestBuilder) ((RequestBuilder) request
                                .placeholder(R.mipmap.ear_l))
                                .error(R.mipmap.ear_l))
                                .into(leftEarImage);
                    }

                    @Override
                    public void onCallBackSuccess(String imageUrl) {
                        LogUtils.info(TAG, "setIronImage onSuccess left");
                        // Skips Glide once the activity is destroyed, since Glide.with rejects a
                        // destroyed activity; the callback may arrive off the UI thread, so
                        // loading is posted.
                        if (!isDestroyed()) {
                            runOnUiThread(() -> loadImage(imageUrl));
                        }
                    }

                    @Override
                    public void onCallBackFail(int errorCode) {
                        // On failure the local drawable is set again on the UI thread.
                        runOnUiThread(() -> setDefaultImage());
                    }
                });

        // Mirror of the left-ear query, for the right image.
        ResourceUrlHelper.queryResourceUrl(this, getString(R.string.ear_right),
                false, new IQueryUrlCallBack() {
                    private void setDefaultImage() {
                        rightEarImage.setImageDrawable(getDrawable(R.mipmap.ear_r));
                    }

                    private void loadImage(String url) {
                        BaseRequestOptions request = Glide.with(ZallavioFitActivity.this)
                                .load(url);
                        ((RequestBuilder) ((RequestBuilder) request
                                .placeholder(R.mipmap.ear_r))
                                .error(R.mipmap.ear_r))
                                .into(rightEarImage);
                    }

                    @Override
                    public void onCallBackSuccess(String imageUrl) {
                        LogUtils.info(TAG, "setIronImage onSuccess right url");
                        // Same destroyed check and UI-thread post as the left ear.
                        if (!isDestroyed()) {
                            runOnUiThread(() -> loadImage(imageUrl));
                        }
                    }

                    @Override
                    public void onCallBackFail(int errorCode) {
                        runOnUiThread(() -> setDefaultImage());
                    }
                });
    }

    /**
     * Only views inside a ConstraintLayout are resized; the product is truncated to int. Other
     * layout params leave the view unchanged.
     */
    public static void setImageHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
            layoutParams.height = (int) (height * 0.18);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Has effect only when the text sits in a RelativeLayout; otherwise the margin is ignored.
     */
    private void setIndicatorMarginStart(int marginStart, HwTextView view) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(marginStart);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The builder is created once and reused; each call sets the message and creates a new dialog
     * from it.
     */
    private void showAlertDialog(String msg, int gravity) {
        String strBasicCancel = getString(R.string.mermaid_exit);
        if (null == dialogBuilder) {
            Resources res = getResources();
            // Looks the theme up by name; if it is not found the id is 0 and the builder uses the
            // default alert theme.
            int id = res.getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
            dialogBuilder = new AlertDialog.Builder(ZallavioFitActivity.this,
                    id)
                    .setNegativeButton(strBasicCancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Exit path: stop media, report, then close the activity.
                            getPresenter().stopMedia();
                            dialog.dismiss();
                            // 耳塞适配度检测 调用埋点
                            HiViewReporter.getInstance().reportZallavioDetection("3");
                            finish();
                        }
                    })
                    .setPositiveButton(getString(R.string.accessory_audio_ota_ok_try), new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        dialogBuilder.setMessage(msg);
        AlertDialog tmpDialog = dialogBuilder.create();
        dialog = tmpDialog;
        CustomDialog.applyWindowLayout(dialog.getWindow(), this);
        if (!dialog.isShowing()) {
            tmpDialog.show();
            // Button colours are set after show() because getButton returns null until the dialog
            // is shown.
            tmpDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat
                    .getColor(this, R.color.magic_color_text_primary));
            tmpDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat
                    .getColor(this, R.color.magic_functional_red));
        }
    }
}
