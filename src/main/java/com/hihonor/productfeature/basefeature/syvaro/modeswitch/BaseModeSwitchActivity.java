/*
 * Lets the user pick a combination of four noise-control modes from checkable rows, with at most
 * MODE_LIMIT checked at once. Each row click goes through toggleModeCheck, which either shows a
 * toast when the change would go over the cap or flips the row and sends the new combination to
 * the SyvaRoPresenter. In both cases a per-row click event is reported. getCurrentModeValue turns
 * the checked rows into a 4-bit value (smart 8, noise 4, passthrough 2, none 1), and
 * applyModeState does the reverse, setting the rows from such a value and reporting the resulting
 * states.
 */
package com.hihonor.productfeature.basefeature.syvaro.modeswitch;

import android.view.View;

import com.hihonor.commonutils.KeyMapping;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.base.activity.BaseFeatureActivity;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uilib.widget.MultiLayerTextView;

import java.util.HashMap;

import app.ui.AppToast;

import device.report.HiViewReporter;

import minoza.SyvaRoFeature;
import minoza.SyvaRoPresenter;

public class BaseModeSwitchActivity extends BaseFeatureActivity {
    /**
     * Tag
     */
    private static final String TAG = "BaseModeSwitchActivity";

    /**
     * 最多可同时选中的模式数量
     */
    private static final int MODE_LIMIT = 3;

    /**
     * {@link minoza.SyvaRoPresenter}
     */
    private SyvaRoPresenter presenter;

    /**
     * mode
     */
    private MultiLayerTextView smartNoiseCheck;
    private MultiLayerTextView onlyNoiseCheck;
    private MultiLayerTextView onlyPassthroughCheck;
    private MultiLayerTextView syvaRoNoneCheck;
    private HwImageView backView;

    private void onSmartNoiseClicked(View view) {
        toggleModeCheck(smartNoiseCheck, R.string.tip_cant_set_four_mode, 992716020);
    }

    private void onOnlyNoiseClicked(View view) {
        toggleModeCheck(onlyNoiseCheck, R.string.tip_cant_set_four_mode, 992716021);
    }

    private void onOnlyPassthroughClicked(View view) {
        toggleModeCheck(onlyPassthroughCheck, R.string.tip_cant_set_four_mode, 992716022);
    }

    private void onSyvaRoNoneClicked(View view) {
        toggleModeCheck(syvaRoNoneCheck, R.string.tip_cant_set_four_mode, 992716023);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Returns true when the change would push the checked count over MODE_LIMIT, so true means
     * refuse: with 3 rows checked and a delta of +1, 4 > 3 gives true.
     */
    private boolean isSelectionAllowed(int selectionDelta) {
        int checkedCount = (smartNoiseCheck.getCheckedState() ? 1 : 0)
                + (onlyNoiseCheck.getCheckedState() ? 1 : 0)
                + (onlyPassthroughCheck.getCheckedState() ? 1 : 0)
                + (syvaRoNoneCheck.getCheckedState() ? 1 : 0);
        return (checkedCount + selectionDelta > MODE_LIMIT);
    }

    private void toggleModeCheck(MultiLayerTextView checkBox, int restrictionMessageResId, int reportId) {
        // Unchecking passes -1 and checking passes +1, so the count is tested as it would be after
        // the flip.
        if (isSelectionAllowed(checkBox.getCheckedState() ? -1 : 1)) {
            AppToast.showShortRes(restrictionMessageResId);
        } else {
            checkBox.setCheckedState(!checkBox.getCheckedState());
            applyCurrentMode();
        }
        // Reported even when the change was refused and only the toast was shown.
        HiViewReporter.getInstance().reportHiviewInfo(reportId, null, this);
    }

    private void applyCurrentMode() {
        LogUtils.debug(TAG,"Start setting function.");
        int modeValue = getCurrentModeValue();
        int modeIndex = 0;
        // The search starts at 1 because index 0 serves as the not-found marker; the first
        // matching entry wins.
        for (int i = 1; i < KeyMapping.lookupTable.length; i++) {
            if (KeyMapping.lookupTable[i] == modeValue) {
                modeIndex = i;
                break;
            }
        }
        // no matching mode in the table
        if (modeIndex == 0) {
            return;
        }
        // The presenter receives the table index, not the bitmask itself.
        presenter.setNoiseMode(modeIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_view_mode_switch;
    }

    @Override
    protected void initView() {
        // applyCurrentMode uses this presenter, so initView must run before any row click.
        presenter = new SyvaRoPresenter(this, new SyvaRoFeature());
    }

    @Override
    protected void setupBlurPattern() {
        smartNoiseCheck = findViewById(R.id.smart_noise_check);
        onlyNoiseCheck = findViewById(R.id.only_noise_check);
        onlyPassthroughCheck = findViewById(R.id.only_passthrough_check);
        syvaRoNoneCheck = findViewById(R.id.noise_control_none_check);
        backView = findViewById(R.id.fl_back);
    }

    @Override
    protected void initData() {
        smartNoiseCheck.setOnCheckedClickListener(this::onSmartNoiseClicked);
        onlyNoiseCheck.setOnCheckedClickListener(this::onOnlyNoiseClicked);
        onlyPassthroughCheck.setOnCheckedClickListener(this::onOnlyPassthroughClicked);
        syvaRoNoneCheck.setOnCheckedClickListener(this::onSyvaRoNoneClicked);
        backView.setOnClickListener(this::onBackClicked);
    }


    /**
     * 获取当前模式信息
     *
     * @return 模式值
     */
    public int getCurrentModeValue() {
        // For example, smart and passthrough checked give 8 + 2 = 10.
        int modeValue = smartNoiseCheck.getCheckedState() ? 8 : 0;
        modeValue += onlyNoiseCheck.getCheckedState() ? 4 : 0;
        modeValue += onlyPassthroughCheck.getCheckedState() ? 2 : 0;
        modeValue += syvaRoNoneCheck.getCheckedState() ? 1 : 0;
        return modeValue;
    }

    /**
     * 解析当前模式信息
     *
     * @param currentMode 模式值
     */
    public void applyModeState(int currentMode) {
        // Each branch takes its bit off the value, so 10 checks smart and passthrough.
        if (currentMode >= 8) {
            smartNoiseCheck.setCheckedState(true);
            currentMode -= 8;
        } else {
            smartNoiseCheck.setCheckedState(false);
        }

        if (currentMode >= 4) {
            onlyNoiseCheck.setCheckedState(true);
            currentMode -= 4;
        } else {
            onlyNoiseCheck.setCheckedState(false);
        }

        if (currentMode >= 2) {
            onlyPassthroughCheck.setCheckedState(true);
            currentMode -= 2;
        } else {
            onlyPassthroughCheck.setCheckedState(false);
        }

        // Values above 15 are not masked: 16 passes every test and checks all four rows.
        if (currentMode >= 1) {
            syvaRoNoneCheck.setCheckedState(true);
        } else {
            syvaRoNoneCheck.setCheckedState(false);
        }
        // The report reflects the row states just set, sending "1" or "0" for each mode.
        HashMap<String, String> modeMap = new HashMap<>();
        modeMap.put("AICancelingState", smartNoiseCheck.getCheckedState() ? "1" : "0");
        modeMap.put("NoiseCancelingState", onlyNoiseCheck.getCheckedState() ? "1" : "0");
        modeMap.put("AwarenessState", onlyPassthroughCheck.getCheckedState() ? "1" : "0");
        modeMap.put("CloseState", syvaRoNoneCheck.getCheckedState() ? "1" : "0");
        HiViewReporter.getInstance().reportHiviewInfo(992716019, modeMap, this);
    }

}
