/*
 * Per-side detail screen for the long-press action. It acts as both the view and the model for a
 * SyvaRoPresenter: getModel returns the activity itself, exposing the side and the checked states
 * of the three lower options. The presenter pushes changes back through updateModeView and
 * updateSyvaRoView. onCreate reads the side before super.onCreate and then registers the
 * presenter's listener. onResume asks the presenter to hide and then show the options, and
 * onDestroy unregisters the listener.
 */
package com.hihonor.productfeature.mermaid.mvpui.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.basemvp.MyBaseAppCompatActivity;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.widget.MultiLayerTextView;

import device.report.HiViewReporter;

import contract.NoiseControlContract;
import contract.NoiseControlModel;

import syvaro.SyvaRoPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MermaidLongHoldDetailActivity extends MyBaseAppCompatActivity<NoiseControlContract, NoiseControlModel>
        implements NoiseControlModel {
    private HwToolbar toolbar;
    /**
     * Stays 1 when the activity starts without a "side" extra. The long-hold tab passes 1 for the
     * left row and 2 for the right.
     */
    private int side = 1;
    private LinearLayout syvaRoLayout;
    private MultiLayerTextView syvaRoView;//降噪控制
    private MultiLayerTextView wakeUpHivoiceView;//唤醒HiVoice
    /**
     * 主动降噪点击View
     */
    private MultiLayerTextView ancSyvaRoView;
    /**
     * 关闭降噪点击View
     */
    private MultiLayerTextView ancCloseView;
    /**
     * 环境音点击View
     */
    private MultiLayerTextView ancPassthroughView;

    /**
     * start
     *
     * @param context context
     * @param side side
     */
    public static void start(Context context, int side) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MermaidLongHoldDetailActivity.class);
        intent.putExtra("side", side);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSyvaRoClick(View view) {
        // Mode 10 is sent only if the noise-control switch was not already checked, so tapping the
        // active option sends nothing. The event is reported either way.
        if (!syvaRoView.getCheckedState()) {
            getPresenterInstance().onModeSelected((byte) 10);
        }
        HiViewReporter.getInstance().reportHiviewInfo(getPresenterInstance().isSyvaRoEnabled()
                ? 992716027 : 992716029,
                null, MermaidLongHoldDetailActivity.this);
    }

    private void onWakeUpClick(View view) {
        // Mode 0 is sent only from the unchecked state, like onSyvaRoClick.
        if (!wakeUpHivoiceView.getCheckedState()) {
            getPresenterInstance().onModeSelected((byte) 0);
        }
        HiViewReporter.getInstance().reportHiviewInfo(getPresenterInstance().isSyvaRoEnabled()
                ? 992716028 : 992716030,
                null, MermaidLongHoldDetailActivity.this);
    }

    private void onAncNoiseClick(View view) {
        // 主动降噪
        getPresenterInstance().onSyvaRoClick(0, ancSyvaRoView);
    }

    private void onAncCloseClick(View view) {
        // The indices 0, 1 and 2 passed here are also the digits used in the reported
        // SyvaRoState.
        getPresenterInstance().onSyvaRoClick(1, ancCloseView);
    }

    private void onAncPassthroughClick(View view) {
        getPresenterInstance().onSyvaRoClick(2, ancPassthroughView);
    }

    /**
     * Mode 0 checks the wake-up switch and hides the lower option group. Mode 10 checks the
     * noise-control switch and shows the group. Any other value leaves the screen as it is. These
     * are the same byte values the two click handlers send.
     */
    private void applyModeState(int modeSyvaRo) {
        switch (modeSyvaRo) {

            case 0:
                syvaRoView.setCheckedState(false);
                wakeUpHivoiceView.setCheckedState(true);
                syvaRoLayout.setVisibility(View.GONE);
                break;

            case 10:
                syvaRoView.setCheckedState(true);
                wakeUpHivoiceView.setCheckedState(false);
                syvaRoLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void applySyvaRoState(int status) {
        // All three options are made clickable first, so only the options named by the current
        // status end up grayed.
        ancSyvaRoView.setGrayAndUnClickable(false);
        ancCloseView.setGrayAndUnClickable(false);
        ancPassthroughView.setGrayAndUnClickable(false);

        String state = "";
        // For statuses 1, 3 and 4, the reported digits are the indices of the two grayed options,
        // e.g. status 3 grays indices 0 and 2 and reports "02". Status 2 checks all three and
        // reports "012". Status 0 and any unknown value report an empty state.
        switch (status) {
            case 2:
                ancSyvaRoView.setCheckedState(true);
                ancCloseView.setCheckedState(true);
                ancPassthroughView.setCheckedState(true);
                state = "012";
                break;
            case 0:
                ancSyvaRoView.setCheckedState(false);
                ancCloseView.setCheckedState(false);
                ancPassthroughView.setCheckedState(false);
                break;
            case 3:
                ancSyvaRoView.setGrayAndUnClickable(true);
                ancCloseView.setCheckedState(false);
                ancPassthroughView.setGrayAndUnClickable(true);
                state = "02";
                break;
            case 4:
                ancSyvaRoView.setCheckedState(false);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassthroughView.setGrayAndUnClickable(true);
                state = "12";
                break;
            case 1:
                ancSyvaRoView.setGrayAndUnClickable(true);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassthroughView.setCheckedState(false);
                state = "01";
                break;
            default:
                break;
        }
        // The event is sent on every call, even when the status matched no case.
        Map<String, String> event = new HashMap<>();
        event.put("SyvaRoState", state);
        HiViewReporter.getInstance().reportHiviewInfo(
                992716104, event, AppContext.getInstance().getContext());
    }

    @Override
    public NoiseControlContract getPresenter() {
        // Returns a new presenter instance on each call.
        return new SyvaRoPresenter();
    }

    @Override
    public NoiseControlModel getModel() {
        // The activity is its own model, so model queries are answered from the view fields set in
        // setupBlurPattern.
        return this;
    }

    @Override
    public boolean isAllAncOff() {
        // True only when none of the three options is checked.
        return !(ancSyvaRoView.getCheckedState()
                || ancCloseView.getCheckedState() || ancPassthroughView.getCheckedState());
    }

    @Override
    public boolean isAllAncOn() {
        return ancSyvaRoView.getCheckedState()
                && ancCloseView.getCheckedState()
                && ancPassthroughView.getCheckedState();
    }

    @Override
    public void updateModeView(int modeSyvaRo) {
        // runOnUiThread runs the change at once when already on the UI thread and posts it
        // otherwise, so these update methods can be called from any thread.
        runOnUiThread(() -> applyModeState(modeSyvaRo));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateSyvaRoView(int status) {
        LogUtils.debug("updateSyvaRoView", "updateSyvaRoView value = " + status);
        runOnUiThread(() -> applySyvaRoState(status));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // side is set before super.onCreate, so any getSide call made while the base class is
            // created sees the launch value.
            side = intent.getIntExtra("side", 1);
        }
        super.onCreate(savedInstanceState);
        // registerListener is paired with unregisterListener in onDestroy.
        getPresenterInstance().registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenterInstance().unregisterListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenterInstance().hideSyvaRo();
        getPresenterInstance().showSyvaRo();
    }

    @Override
    public int getSide() {
        return side;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mermaid_long_hold_detail;
    }

    @Override
    protected void setupBlurPattern() {
        super.setupBlurPattern();
        toolbar = findViewById(R.id.mermaid_long_hold_detail_toolbar);
        // When isSyvaRoEnabled() is true the left subtitles are used, otherwise the right
        // ones; the subtitle below follows the same rule.
        toolbar.setTitle(getString(getPresenterInstance().isSyvaRoEnabled()
                ? R.string.m1_touch_settings_pressed_left_subtitle : R.string.m1_touch_settings_pressed_right_subtitle));
        setActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        HwTextView subTitle = findViewById(R.id.noise_control_sub_title);
        subTitle.setText(getString(getPresenterInstance().isSyvaRoEnabled()
                ? R.string.hold_left_ear_noise_control_sub_title
                : R.string.hold_right_ear_noise_control_sub_title));
        // These lookups must come before the listener wiring below and before any presenter
        // update, because applyModeState and applySyvaRoState dereference these fields.
        syvaRoLayout = findViewById(R.id.ll_noise_control);
        syvaRoView = findViewById(R.id.noise_control);
        wakeUpHivoiceView = findViewById(R.id.wake_up_hivoice);
        ancSyvaRoView = findViewById(R.id.mermaid_anc_noise_control);
        ancCloseView = findViewById(R.id.mermaid_anc_close);
        ancPassthroughView = findViewById(R.id.mermaid_anc_passthrough);
        syvaRoView.setOnCheckedClickListener(this::onSyvaRoClick);
        wakeUpHivoiceView.setOnCheckedClickListener(this::onWakeUpClick);
        ancSyvaRoView.setOnCheckedClickListener(this::onAncNoiseClick);
        ancCloseView.setOnCheckedClickListener(this::onAncCloseClick);
        ancPassthroughView.setOnCheckedClickListener(this::onAncPassthroughClick);
    }
}
