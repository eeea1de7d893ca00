/*
 * Builds one check box row from an inflated layout: a title, a second line that is hidden when its
 * text is empty, the check box and a divider. A click anywhere on the row is passed to the
 * listener together with the inner HwCheckBox. This class never flips the box on click, so the
 * listener sets the new state. setGrayAndUnClickable pins a row as checked and disabled, which
 * lets the owning group enforce a minimum selection.
 */
package com.hihonor.uilib.menu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;
import com.hihonor.uilib.widget.MultiLayerTextView;

/**
 * 自定义复选框控件，由标题、内容、复选框组成，布局样式如下：
 * -----------------------------------------
 * |  标题             #
 * |  内容
 * -----------------------------------------
 */
public class HonorCheckBox extends FrameLayout {
    private View rootView;

    private HwTextView titleView;

    private HwTextView subNameView;

    private HwCheckBox checkBox;

    private View dividingLine;

    private ViewGroup radioContainer;

    public HonorCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public HonorCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HonorCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a non-null root and attachment, inflate adds the layout's views to this FrameLayout
        // and returns this. So rootView is the row itself, and initViews can find the children by
        // id.
        rootView = LayoutInflater.from(context).inflate(R.layout.ui_checkbox_item, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.check_name);
        subNameView = findViewById(R.id.check_sub_name);
        checkBox = findViewById(R.id.radio_btn);
        dividingLine = findViewById(R.id.dividing_line);
        radioContainer = findViewById(R.id.radioButton_RelativeLayout);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * 设置分割线是否可见
     *
     * @param visible 是否可见
     */
    public void setDividingLineVisible(boolean visible) {
        dividingLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置复选框的选中状态
     *
     * @param checked 是否选中
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * 设置标题下方内容
     *
     * @param content 标题下方内容
     */
    public void setContent(String content) {
        // Null or empty text hides the second line, so the title stands alone.
        if (TextUtils.isEmpty(content)) {
            subNameView.setVisibility(GONE);
        } else {
            subNameView.setVisibility(VISIBLE);
            subNameView.setText(content);
        }
    }

    /**
     * 设置灰色并且不可点击
     *
     * @param isGrayAndUnClickable 是否灰色并且不可点击
     */
    public void setGrayAndUnClickable(boolean isGrayAndUnClickable) {
        // Locking also forces the box checked. Unlocking leaves the check state unchanged and
        // re-enables both the box and its container.
        if (isGrayAndUnClickable) {
            checkBox.setChecked(true);
        }
        checkBox.setEnabled(!isGrayAndUnClickable);
        if (isGrayAndUnClickable) {
            radioContainer.setEnabled(false);
        } else {
            radioContainer.setEnabled(true);
        }
    }

    /**
     * 设置复选框点击事件监听器
     *
     * @param listener 点击事件回调
     */
    public void setOnCheckedChangeListener(MultiLayerTextView.OnCheckedClickListener listener) {
        // Replaces any earlier click listener on the row. The listener receives the HwCheckBox,
        // not the row, and must set the new check state itself, as HonorCheckBoxGroup does.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCheckedClick(checkBox);
            }
        });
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
