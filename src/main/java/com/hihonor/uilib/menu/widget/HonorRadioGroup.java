/*
 * Renders a single choice list. bindData turns the parallel arrays of a MappingData into
 * RadioButtonTextView rows, tags each row with its index value as check id, and then checks the
 * row whose id equals chooseIndex. A row click unchecks every row, notifies the
 * CheckedChangeListener with the clicked row's id and then checks that row, so only the clicked
 * row stays checked. The dialog flag changes the padding and card look of rows built after it is
 * set.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;
import com.hihonor.uilib.menu.databean.MappingData;
import com.hihonor.uilib.widget.RadioButtonTextView;

import callback.CheckedChangeListener;
import app.config.StringResolver;

import java.util.List;

/**
 * 自定义单选框列表，由标题、内容、单选框组成。
 * -----------------------------------------
 * |   标题                #
 * |   内容                #
 * -----------------------------------------
 * |   内容                #
 * -----------------------------------------
 * | ...
 */
public class HonorRadioGroup extends FrameLayout {
    private static final String TAG = HonorRadioGroup.class.getSimpleName();

    private LinearLayout container;

    private HwTextView titleView;

    private CheckedChangeListener checkedListener;

    private Context context;

    /**
     * Read only in setViewInDialog while rows are built, so setIsDialogActivity must be called
     * before bindData to take effect.
     */
    private boolean isDialog;

    public HonorRadioGroup(@NonNull Context context) {
        this(context, null);
    }

    public HonorRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ui_radio_group, this);
        initViews();
    }

    private void initViews() {
        container = findViewById(R.id.uisdk_radio_button_group_container);
        titleView = findViewById(R.id.uisdk_radio_button_group_title);
    }

    /**
     * Casts every child, so the container must hold only RadioButtonTextView rows. The listener is
     * called even when the clicked row was already checked. It must be set before any click,
     * because it is called without a null check.
     */
    private void onItemClicked(RadioButtonTextView selectedView, View v) {
        for (int i = 0; i < container.getChildCount(); i++) {
            RadioButtonTextView radioBtn = (RadioButtonTextView) container.getChildAt(i);
            radioBtn.setChecked(false);
            if (radioBtn == selectedView) {
                checkedListener.onCheckedChanged(v, selectedView.getCheckId());
            }
        }
        selectedView.setChecked(true);
    }

    /**
     * In dialog mode each row gets the end dimension as padding on both sides. The surrounding
     * card, if the layout has one, loses its rounded corners and its background colour.
     */
    private void setViewInDialog(RadioButtonTextView radioBtnText) {
        if (isDialog) {
            int padding = (int) getResources().getDimension(R.dimen.magic_dimens_default_end);
            radioBtnText.setRadioPadding(padding, 0, padding, 0);
            HwCardView cardView = findViewById(R.id.ui_radio_card);
            if (cardView != null) {
                cardView.setRadius(0);
                cardView.setCardBackgroundColor(context.getColor(android.R.color.transparent));
            }
        }
    }

    /**
     * 根据传入的配置信息渲染单选框组和单选框的内容及状态
     *
     * @param data 单选框组的属性和单选框属性列表对象
     */
    public void bindData(MappingData data, boolean appSupport, List appCacheList) {
        if (data == null) {
            return;
        }
        int[] indexArray = data.getIndexArray();
        String[] contentArray = data.getContentArray();
        String[] contentDetailArray = data.getContentDetailArray();
        // Index values and titles must pair one to one. A missing array or a length mismatch
        // leaves the group empty.
        if (indexArray == null || contentArray == null || indexArray.length != contentArray.length) {
            return;
        }
        // Sub-names apply to all rows or to none. With 3 index values and 2 detail strings, no row
        // gets a second line.
        boolean hasSubName = contentDetailArray != null && contentDetailArray.length != 0
            && indexArray.length == contentDetailArray.length;
        for (int i = 0; i < contentArray.length; i++) {
            RadioButtonTextView radioBtnText = new RadioButtonTextView(context);
            radioBtnText.setTitle(
                StringResolver.resolveStringWithOverride(context, appSupport, contentArray[i], appCacheList));
            if (hasSubName) {
                radioBtnText.setCheckSubName(
                    StringResolver.resolveStringWithOverride(context, appSupport, contentDetailArray[i], appCacheList));
            }
            radioBtnText.setCheckId(indexArray[i]);
            // The lambda captures this row, so each click reports its own view and id.
            radioBtnText.setOnClickListener(v -> onItemClicked(radioBtnText, v));
            if (i == indexArray.length - 1) {
                radioBtnText.setIsShowDividing(false);
            }
            setViewInDialog(radioBtnText);
            container.addView(radioBtnText);
        }
        // Checks by value, not by position. With indexArray {10, 20, 30} and chooseIndex 20, the
        // second row is checked. A value that is not in the array leaves every row unchecked.
        setChecked(data.getChooseIndex());
    }

    /**
     * 根据 id 设置单选框的选中状态
     *
     * @param id 单选框的 id
     */
    public void setChecked(int id) {
        // Checks every row whose id equals id and unchecks all the others. This method does not
        // call checkedListener.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof RadioButtonTextView) {
                RadioButtonTextView radioBtnText = (RadioButtonTextView) container.getChildAt(i);
                radioBtnText.setChecked(radioBtnText.getCheckId() == id);
            }
        }
    }

    /**
     * 设置控件是否用于弹窗
     *
     * @param isDialog 是否用于弹窗
     */
    public void setIsDialogActivity(boolean isDialog) {
        this.isDialog = isDialog;
    }

    /**
     * 设置单选框组选中状态监听器
     *
     * @param listener 选中状态监听器
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedListener = listener;
    }

    /**
     * 设置单选框组的内容前缀标题
     *
     * @param title 单选框组的内容前缀标题
     */
    public void setTitle(String title) {
        // Null or empty text hides the title line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }
}
