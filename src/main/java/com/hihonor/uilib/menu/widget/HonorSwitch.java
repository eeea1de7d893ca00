/*
 * Shows a switch row with a title and a content line, all found by id in the inflated layout.
 * Clicks on the layout_switch container go to an OnCheckedClickListener together with the
 * HwSwitch. This class never flips the switch on click, so the listener, or a later setChecked or
 * setSwitchState call, sets the new state.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;
import com.hihonor.uilib.widget.MultiLayerTextView;

/**
 * 自定义开关滑块组件，由标题、内容、开关滑块三部分组成，样式如下：
 * -----------------------------------------
 * | 标题                 #
 * | 内容
 * -----------------------------------------
 */
public class HonorSwitch extends FrameLayout {
    private HwSwitch switchView;

    private HwTextView titleView;

    private HwTextView contentView;

    public HonorSwitch(@NonNull Context context) {
        this(context, null);
    }

    public HonorSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.swtich_item, this);
        initViews();
    }

    private void initViews() {
        switchView = findViewById(R.id.st_switch);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
    }

    /**
     * The clicked view is ignored. The listener always gets the switch, so it can read or change
     * the switch's state.
     */
    private void onSwitchClicked(MultiLayerTextView.OnCheckedClickListener listener, View view) {
        listener.onCheckedClick(switchView);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * 设置开关的选中状态及是否可用
     *
     * @param isFunctional 是否可用
     * @param newState 是否选中
     */
    public void setSwitchState(boolean isFunctional, boolean newState) {
        // The checked state is applied even when isFunctional is false. Disabling clears the
        // container's clickable flag and disables the switch.
        switchView.setChecked(newState);
        findViewById(R.id.layout_switch).setClickable(isFunctional);
        switchView.setEnabled(isFunctional);
    }

    public void onToggleStateChanged(boolean newState) {
        return;
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * 设置开关滑块点击监听器
     *
     * @param listener 点击监听器
     */
    public void setOnCheckedChangeListener(MultiLayerTextView.OnCheckedClickListener listener) {
        // View.setOnClickListener also marks the container clickable. Calling this after
        // setSwitchState(false, ...) therefore makes the row respond to clicks again, so set the
        // listener first.
        findViewById(R.id.layout_switch).setOnClickListener(view -> onSwitchClicked(listener, view));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
