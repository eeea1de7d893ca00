/*
 * Shows three noise-control check boxes and keeps them in step with the headset. computeTargetMode
 * turns a tap into a mode value. dispatchNoiseSelection maps that value back to its index in
 * KeyMapping.lookupTable and sends it through AncPresenter. The model reads the device again after
 * a successful write, so the boxes are redrawn by applySyvaRoState only from what the headset
 * reports, and each drawn state is also reported.
 */
package com.hihonor.productfeature.roc.evnedex.anc;

import android.os.Bundle;
import android.view.View;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.KeyMapping;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.roc.evnedex.RocEvneDexFragmentBase;
import com.hihonor.uilib.widget.MultiLayerTextView;

import ui.animation.AnimationSequences;
import device.report.HiViewReporter;

import java.util.HashMap;
import java.util.Map;

public class RocEvneDexFragmentAnc extends RocEvneDexFragmentBase {

    private static final String TAG8 = RocEvneDexFragmentAnc.class.getSimpleName();

    private MultiLayerTextView onlyNoiseCheck;

    private MultiLayerTextView onlyPassthroughCheck;

    private MultiLayerTextView syvaRoNoneCheck;

    private AncPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.roc_fragment_evnedex_anc;
    }

    @Override
    protected void initViews(View view) {
        if (view == null) {
            LogUtils.error(TAG8, "view is null.");
            return;
        }
        setImageName("roc_evnedex_anc");
        super.initViews(view);
        onlyNoiseCheck = view.findViewById(R.id.only_noise_check);
        onlyPassthroughCheck = view.findViewById(R.id.only_passthrough_check);
        syvaRoNoneCheck = view.findViewById(R.id.noise_control_none_check);
        // 初始化presenter
        presenter = new AncPresenter(this, new SyvaRoModel());
    }

    @Override
    protected void initData() {
        // Option ids are 4, 1 and 2 for noise, none and passthrough, and they sum to 7. For a tap
        // when all three are checked, computeTargetMode returns 7 minus the tapped id.
        onlyNoiseCheck.setOnCheckedClickListener(v -> onOnlyNoiseClicked(v));

        syvaRoNoneCheck.setOnCheckedClickListener(v -> onNoneClicked(v));

        onlyPassthroughCheck.setOnCheckedClickListener(v -> onPassthroughClicked(v));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // applyAncSettings is scheduled rather than called at once, and it does nothing unless
        // hasImage is true.
        postDelayed(() -> applyAncSettings());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the mode from the headset on every resume, so the boxes follow changes made while
        // the screen was hidden.
        presenter.initialize();
    }

    /**
     * True only when all three boxes read checked, which sends computeTargetMode to its uncheck
     * branch.
     */
    private boolean isAllChecked() {
        return onlyNoiseCheck.getCheckedState()
            && syvaRoNoneCheck.getCheckedState()
            && onlyPassthroughCheck.getCheckedState();
    }

    private void applyAncSettings() {
        if (hasImage()) {
            stopAnim();
            showAnimContainer();
            AnimationSequences.playBounceAlt(imageAnim.getAnchorViewBottom());
        }
    }


    private void onOnlyNoiseClicked(View v) {
        dispatchNoiseSelection(4, onlyNoiseCheck);
    }

    private void onNoneClicked(View v) {
        dispatchNoiseSelection(1, syvaRoNoneCheck);
    }

    private void onPassthroughClicked(View v) {
        dispatchNoiseSelection(2, onlyPassthroughCheck);
    }

    /**
     * Dispatch a user-driven noise-control selection.
     *
     * @param option The noise-control option id (4 = noise only, 1 = none, 2 = passthrough).
     * @param multiLayerTextView The view that was clicked.
     */
    private void dispatchNoiseSelection(int option, MultiLayerTextView multiLayerTextView) {
        LogUtils.debug(TAG8, "Start setting function.");
        int value = computeTargetMode(option, multiLayerTextView);
        // The search starts at index 1, so entry 0 is never sent. The first index whose entry
        // equals the computed mode is written. When the mode is 0, or no entry from index 1 on
        // matches, nothing is sent and the boxes stay as they are. This is the reverse of
        // AncPresenter, which turns an index back into an entry.
        for (int i = 1; i < KeyMapping.lookupTable.length; i++) {
            if (KeyMapping.lookupTable[i] == value) {
                presenter.setSyvaRo(i);
                break;
            }
        }

    }

    /**
     * Derive the new noise-control mode from the selected option and current check states.
     *
     * @param option The noise-control option id (4 = noise only, 1 = none, 2 = passthrough).
     * @param multiLayerTextView The view that was clicked.
     * @return the resolved mode value, or 0 if no mode applies
     */
    private int computeTargetMode(int option, MultiLayerTextView multiLayerTextView) {
        // When all three boxes are checked, a tap gives the mode that unchecks that box. For
        // example, tapping passthrough (2) gives 5, which applySyvaRoState draws as
        // passthrough unchecked and the other two grayed. In other cases, if no box is checked or
        // the tapped box reads unchecked, the result is 7, which draws all three checked.
        if (isAllChecked()) {
            if (option == 1) {
                return 6;
            }
            if (option == 2) {
                return 5;
            }
            if (option == 4) {
                return 3;
            }
        } else if (isNoneChecked() || !multiLayerTextView.getCheckedState()) {
            return 7;
        }
        return 0;
    }

    /**
     * True only when all three boxes read unchecked; a partial selection gives false.
     */
    private boolean isNoneChecked() {
        return !onlyNoiseCheck.getCheckedState()
            && !syvaRoNoneCheck.getCheckedState()
            && !onlyPassthroughCheck.getCheckedState();
    }

    /**
     * All boxes are first made clickable again, so gray from an earlier mode does not carry over.
     * Modes 5, 6 and 3 uncheck the box whose option id is 7 minus the mode and gray the other two.
     * For example, mode 6 unchecks none (id 1). Mode 7 checks all three, and any other mode
     * unchecks all three.
     */
    public void applySyvaRoState(int mode) {
        LogUtils.debug(TAG8, "updateSyvaRoState value = " + mode);
        onlyNoiseCheck.setGrayAndUnClickable(false);
        syvaRoNoneCheck.setGrayAndUnClickable(false);
        onlyPassthroughCheck.setGrayAndUnClickable(false);
        String syvaRoState = "";
        if (mode == 5) {
            onlyNoiseCheck.setGrayAndUnClickable(true);
            syvaRoNoneCheck.setGrayAndUnClickable(true);
            onlyPassthroughCheck.setCheckedState(false);
            syvaRoState = "01";
        } else if (mode == 7) {
            onlyNoiseCheck.setCheckedState(true);
            syvaRoNoneCheck.setCheckedState(true);
            onlyPassthroughCheck.setCheckedState(true);
            syvaRoState = "012";
        } else if (mode == 6) {
            onlyNoiseCheck.setGrayAndUnClickable(true);
            syvaRoNoneCheck.setCheckedState(false);
            onlyPassthroughCheck.setGrayAndUnClickable(true);
            syvaRoState = "02";
        } else if (mode == 3) {
            onlyNoiseCheck.setCheckedState(false);
            syvaRoNoneCheck.setGrayAndUnClickable(true);
            onlyPassthroughCheck.setGrayAndUnClickable(true);
            syvaRoState = "12";
        } else {
            onlyNoiseCheck.setCheckedState(false);
            syvaRoNoneCheck.setCheckedState(false);
            onlyPassthroughCheck.setCheckedState(false);
        }
        // The report is sent on every call; an unrecognised mode sends an empty state string.
        Map<String, String> info = new HashMap<>();
        info.put("SyvaRoState", syvaRoState);
        HiViewReporter.getInstance().reportHiviewInfo(992716104, info, AppContext.getInstance().getContext());
    }
}
