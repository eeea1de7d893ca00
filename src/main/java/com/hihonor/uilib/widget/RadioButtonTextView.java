/*
 * A LinearLayout row that inflates a radio-button layout into itself, reads title, subtitle, an
 * integer id, checked state and divider visibility from XML attributes, and pushes them into the
 * child views that initViews looks up. The child-view fields are filled once, in the constructor,
 * and every setter dereferences them. The checked state lives in the CheckedTextView, while the
 * integer id is kept only in a field for callers to read back. Subtitle handling posts its text
 * and measurement work so that it runs after the subtitle view has a measured width.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * Base widget: RadioButtonTextView
 */
public class RadioButtonTextView extends LinearLayout {
    private static final String TAG = RadioButtonTextView.class.getSimpleName();

    private RelativeLayout clickLayout;
    private LinearLayout container;
    private HwTextView titleView;

    private HwTextView subTitleView;

    private CheckedTextView radioButton;

    private View dividingLine;


    /**
     * Caller-assigned number returned by getCheckId; it is separate from the Android view id, and
     * nothing in this class reads it.
     */
    private int checkId;


    public RadioButtonTextView(Context context) {
        this(context, null);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Returning here skips inflation and initViews, so every child-view field stays null.
        if (context == null) {
            LogUtils.debug(TAG, "context or list is null.");
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.base_view_radiobutton, this);
        // Defaults for attributes absent from XML: empty title and subtitle, id 0, unchecked,
        // divider shown.
        String stringCheckSubname = "";
        String stringCheckname = "";
        int id = 0;
        boolean state = false;
        boolean isShowDividing = true;
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.base_view_radiobutton, 0, 0);
        // getIndexCount covers only the attributes actually present, so the defaults above remain
        // for the rest.
        for (int index = 0; index < typedArray.getIndexCount(); index++) {
            int attr = typedArray.getIndex(index);
            if (attr == R.styleable.base_view_radiobutton_check_id) {
                id = typedArray.getInteger(attr, 0);
            } else if (attr == R.styleable.base_view_radiobutton_check_sub_name) {
                stringCheckSubname = typedArray.getString(attr);
            } else if (attr == R.styleable.base_view_radiobutton_check_name) {
                stringCheckname = typedArray.getString(attr);
            } else if (attr == R.styleable.base_view_radiobutton_check_state) {
                state = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.base_view_radiobutton_isShow_dividing) {
                isShowDividing = typedArray.getBoolean(attr, true);
            } else {
                LogUtils.debug(TAG, "RadioButtonTextView error attr");
            }
        }
        // All reads from the TypedArray must come before recycle.
        typedArray.recycle();
        // Must run before the setters below, which use the view fields it fills.
        initViews();
        setTitle(stringCheckname);
        // The default empty subtitle takes the branch that hides the subtitle view.
        setCheckSubName(stringCheckSubname);
        setCheckId(id);
        setChecked(state);
        setIsShowDividing(isShowDividing);
    }

    /**
     * 获取控件对象的资源
     */
    public void initViews() {
        // Each cast throws ClassCastException if the inflated layout gives that id a view of
        // another type.
        titleView = (HwTextView) findViewById(R.id.check_name);
        subTitleView = (HwTextView) findViewById(R.id.check_sub_name);
        radioButton = (CheckedTextView) findViewById(R.id.radio_btn);
        container = (LinearLayout) findViewById(R.id.container);
        dividingLine = findViewById(R.id.dividing_line);
        clickLayout = (RelativeLayout) findViewById(R.id.radioButton_RelativeLayout);
    }

    /**
     * Set padding of radiobtn layout
     *
     * @param left 到左的距离
     * @param top 到上的距离
     * @param right 到右的距离
     * @param bottom  到下的距离
     */
    public void setRadioPadding(int left, int top, int right, int bottom) {
        // The padded layout is looked up on each call rather than kept in a field.
        findViewById(R.id.ui_radio_layout).setPadding(left, top, right, bottom);
    }

    /**
     * Get Id of Radiobutton
     *
     * @return checkId
     */
    public int getCheckId() {
        return checkId;
    }

    /**
     * get check state of radiobutton
     *
     * @return boolean = is checked
     */
    public boolean getChecked() {
        // Reads the CheckedTextView directly, so it also reflects changes made through the view
        // returned by getRadiobtn.
        return radioButton.isChecked();
    }

    /**
     * Get ClickLayout of radioButtonRelativelayout
     *
     * @return RelativeLayout  radioButton_RelativeLayout
     */
    public RelativeLayout getClickLayout() {
        return clickLayout;
    }

    /**
     * Get radio button view
     *
     * @return CheckedTextView = radioButtonView
     */
    public CheckedTextView getRadiobtn() {
        return radioButton;
    }

    /**
     * Set Id of Radiobutton
     *
     * @param checkId Integer = RadioButtonId
     */
    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    /**
     * 子名称的显示，如果null则不显示。
     * Set SubName of radiobutton
     *
     * @param  sub String = SubName
     */
    public void setCheckSubName(String sub) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the subtitle.
        if (!TextUtils.isEmpty(sub)) {
            subTitleView.setVisibility(VISIBLE);
            // Running after layout lets getMeasuredWidth return the real width; before layout it
            // is 0. For example, text measuring 420 px in a 300 px wide view is wider than one
            // line, so the container gets the headline1 dimension as its minimum height; text of
            // 250 px gets download_bar_height instead.
            subTitleView.post(() -> {
                subTitleView.setText(sub);
                TextPaint tempPaint = subTitleView.getPaint();
                double lineWidth = subTitleView.getMeasuredWidth();
                if (tempPaint.measureText(subTitleView.getText().toString()) > lineWidth) {
                    container.setMinimumHeight(getResources().getDimensionPixelSize(
                            R.dimen.magic_text_size_headline1));
                } else {
                    container.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.download_bar_height));
                }
                // With a subtitle, the title keeps only a top margin of margin_m; its left, right
                // and bottom margins are set to 0.
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams mlayoutParams = (LinearLayout.LayoutParams) layoutParams;
                    mlayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.margin_m), 0,
                            0);
                    titleView.setLayoutParams(mlayoutParams);
                }
            });
        } else {
            subTitleView.setVisibility(GONE);
            // Applied immediately, unlike the posted branch. Without a subtitle, the title gets
            // margin_m both above and below.
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams mlayoutParams = (LinearLayout.LayoutParams) layoutParams;
                mlayoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.margin_m), 0,
                        getResources().getDimensionPixelSize(R.dimen.margin_m));
                titleView.setLayoutParams(mlayoutParams);
            }
        }
    }

    /**
     * 按钮选中状态设置
     *
     * @param b boolean
     */
    public void setChecked(boolean b) {
        radioButton.setChecked(b);
    }

    /**
     * Set is gray and not clickable
     *
     * @param isGrayAndUnClickable boolean
     */
    public void setGrayAndUnClickable(boolean isGrayAndUnClickable) {
        // The button is checked whatever the flag, so calling with false also leaves it checked.
        setChecked(true);
        // Both the button and the click layout are disabled for true and re-enabled for false.
        radioButton.setEnabled(!isGrayAndUnClickable);
        if (isGrayAndUnClickable) {
            clickLayout.setEnabled(false);
        } else {
            clickLayout.setEnabled(true);
        }
    }

    /**
     * Set Whether dividingLine is show
     *
     * @param isShowDividing boolean
     */
    public void setIsShowDividing(boolean isShowDividing) {
        if (isShowDividing) {
            dividingLine.setVisibility(VISIBLE);
        } else {
            dividingLine.setVisibility(GONE);
        }
    }

    /**
     * Set radioButton
     *
     * @param radioButton CheckedTextView
     */
    public void setRadiobtn(CheckedTextView radioButton) {
        // Replaces only the field reference. The inflated child stays in the layout, and
        // getChecked and setChecked then act on the supplied view.
        this.radioButton = radioButton;
    }

    /**
     * Set RadioButtonTextView title
     *
     * @param name  title
     */
    public void setTitle(String name) {
        titleView.setText(name);
    }
}
