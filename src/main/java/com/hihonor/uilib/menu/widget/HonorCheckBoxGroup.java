/*
 * Renders a multiple choice list. bindData builds one HonorCheckBox per index value and records
 * each value in checkBoxIndexValues in the same order the row is added. A row click goes through a
 * handler that enforces the entry's minimum selection and toggles the row. It then locks or
 * unlocks rows through updateCheckBoxStates and reports the checked index values to the
 * MultiCheckedListener. The selection is always recomputed from the rows' check states, so the
 * views hold the only record of it.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uilib.R;
import com.hihonor.uilib.menu.databean.MappingData;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.widget.MultiLayerTextView;

import callback.MultiCheckedListener;
import app.config.ReflectCallHelper;
import app.config.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 自定义复选框列表，由标题、内容、复选框组成。
 * -----------------------------------------
 * |   标题                #
 * |   内容                #
 * -----------------------------------------
 * |   内容                #
 * -----------------------------------------
 * | ...
 */
public class HonorCheckBoxGroup extends FrameLayout {
    private static final String TAG = HonorCheckBoxGroup.class.getSimpleName();

    private LinearLayout container;

    private HwTextView titleView;

    private MultiCheckedListener multiCheckedListener;

    /**
     * Index value of each HonorCheckBox row, by row position. getCurrentSelectList maps the n-th
     * row to entry n, so a row and its value must always be appended together.
     */
    private final List<Integer> checkBoxIndexValues = new ArrayList<>();

    private Context context;

    public HonorCheckBoxGroup(@NonNull Context context) {
        this(context, null);
    }

    public HonorCheckBoxGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorCheckBoxGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ui_checkbox, this);
        initViews();
    }

    /**
     * Linear scan by value. For choiceIndexArray {2, 5}, selectIndex 5 gives true and 3 gives
     * false.
     */
    private boolean containsIndex(int[] choiceIndexArray, int selectIndex) {
        for (int index : choiceIndexArray) {
            if (selectIndex == index) {
                return true;
            }
        }
        return false;
    }

    private void initViews() {
        container = findViewById(R.id.uisdk_checkbox_container);
        titleView = findViewById(R.id.uisdk_checkbox_title);
    }

    /**
     * Locks the checked rows while the selection is at or below the minimum, and unlocks every row
     * once it is above. With minSelect 1 and one box checked, 1 > 1 is false, so that box is
     * greyed and fixed. After a second box is checked, 2 > 1 holds and both rows are enabled
     * again. Unchecked rows stay enabled while locked, so more can still be chosen.
     */
    private void updateCheckBoxStates(MenuDetailInfo menuDetailInfo) {
        int currentSelectNum = getCurrentSelectList().size();
        boolean isClickable = currentSelectNum > menuDetailInfo.getMinSelect();
        LogUtils.info(TAG, "currentSelectNum = " + currentSelectNum + " isClickable = " + isClickable);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof HonorCheckBox) {
                HonorCheckBox honorCheckBox = (HonorCheckBox) container.getChildAt(i);
                if (isClickable) {
                    honorCheckBox.setGrayAndUnClickable(false);
                } else {
                    if (honorCheckBox.isChecked()) {
                        honorCheckBox.setGrayAndUnClickable(true);
                    }
                }
            }
        }
    }

    /**
     * Returns the indexArray values of the checked boxes, in row order. Only HonorCheckBox
     * children are counted.
     */
    private List<Integer> getCurrentSelectList() {
        List<Integer> selectIndex = new ArrayList<>();
        int boxPosition = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof HonorCheckBox) {
                HonorCheckBox honorCheckBox = (HonorCheckBox) container.getChildAt(i);
                if (honorCheckBox.isChecked()) {
                    selectIndex.add(checkBoxIndexValues.get(boxPosition));
                }
                boxPosition++;
            }
        }
        return selectIndex;
    }

    /**
     * 根据传入的配置信息渲染复选框组和复选框的内容及状态
     *
     * @param info 控件内容的 json 描述信息
     * @param data 控件内容的 json 描述信息
     */
    public void bindData(MenuDetailInfo info, MappingData data, boolean appSupport, List appCacheList) {
        // A missing info, data or indexArray leaves the group empty without error.
        if (info == null || data == null) {
            return;
        }
        int[] indexArray = data.getIndexArray();
        if (indexArray == null) {
            return;
        }
        // Position i also reads contentArray[i] and contentDetailArray[i], so both arrays must be
        // at least as long as indexArray. Rows are appended to whatever the container already
        // holds.
        for (int i = 0; i < indexArray.length; i++) {
            HonorCheckBox honorCheckBox = new HonorCheckBox(context);
            // Preselection goes by value. Index value 5 starts checked only if 5 appears anywhere
            // in chooseIndexArray.
            honorCheckBox.setChecked(containsIndex(data.getChooseIndexArray(), indexArray[i]));
            honorCheckBox.setTitle(StringResolver.resolveStringWithOverride(
                getContext(), appSupport, data.getContentArray()[i], appCacheList));
            honorCheckBox.setContent(StringResolver.resolveStringWithOverride(
                getContext(), appSupport, data.getContentDetailArray()[i], appCacheList));
            honorCheckBox.setOnCheckedChangeListener(new MultiLayerTextView.OnCheckedClickListener() {
                @Override
                public void onCheckedClick(View v) {
                    if (!(v instanceof HwCheckBox)) {
                        return;
                    }
                    // The guard below ignores only an attempt to uncheck. With minSelect 1 and
                    // this box the only checked one, 1 <= 1 and the click does nothing. A click on
                    // an unchecked box always passes because isChecked is false.
                    HwCheckBox checkBox = (HwCheckBox) v;
                    // 已选数量未超过最小可选数时，不允许取消选中
                    if (getCurrentSelectList().size() <= info.getMinSelect() && checkBox.isChecked()) {
                        return;
                    }
                    // v is this row's own inner box, so the new state is the negation of its
                    // current one. The toggle happens here because HonorCheckBox only forwards
                    // clicks.
                    honorCheckBox.setChecked(!checkBox.isChecked());
                    // Re-evaluate locks after the toggle, so the grey state matches the count that
                    // the next click will see.
                    updateCheckBoxStates(info);
                    // The listener receives null when the helper yields no array.
                    Optional<int[]> currentSelectArray = ReflectCallHelper.toOptionalIntArray(getCurrentSelectList());
                    // setOnMultiCheckedChangeListener must be called before the first click, since
                    // the listener is called here directly.
                    multiCheckedListener.onMultiCheckedChanged(checkBox, currentSelectArray.orElse(null));
                }
            });
            // Only the last row hides its divider.
            if (i == indexArray.length - 1) {
                honorCheckBox.setDividingLineVisible(false);
            }
            checkBoxIndexValues.add(indexArray[i]);
            container.addView(honorCheckBox);
        }
        // Applies the lock once after building, so preselected boxes at or below the minimum start
        // greyed.
        updateCheckBoxStates(info);
    }

    /**
     * 设置复选框组选中状态监听器
     *
     * @param listener 选中状态监听器
     */
    public void setOnMultiCheckedChangeListener(MultiCheckedListener listener) {
        multiCheckedListener = listener;
    }

    /**
     * 设置复选框标题
     *
     * @param title 复选框标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
