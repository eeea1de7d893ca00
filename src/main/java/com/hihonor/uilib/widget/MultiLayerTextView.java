/*
 * Settings-style row: the constructor reads styled attributes, inflates the row into itself, binds
 * the text, divider, container and control holder views, then applies the attributes, which
 * inflates exactly one checkable control into the holder according to buttonType. buttonType is
 * fixed at construction and every later state method switches on it to reach that control, so the
 * methods without null checks assume the matching control was inflated. Clicks are taken on the
 * holder layout and forwarded to an OnCheckedClickListener.
 */
package com.hihonor.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.hihonor.commonutils.DeviceUtils;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.uilib.R;

/**
 * A row with primary and secondary text, a divider and one checkable control chosen by buttonType.
 * The context-only constructor inflates the layout with default attributes.
 */
public class MultiLayerTextView extends LinearLayout {
    /**
     * Holder that receives the inflated control and the click listener; updateState toggles its
     * enabled state.
     */
    private RelativeLayout checkoutLayout;
    private CheckedTextView checkedTextView;
    private HwTextView primacyTextView;
    private HwTextView secondaryTextView;
    /**
     * Padding target; cleared to zero when the secondary text is hidden.
     */
    private LinearLayout container;
    // 1: Switch, 2: CheckBox, 3: RadioButton, 4: ImageView, 其他: CheckedTextView
    private int buttonType = 0;
    private View dividerLine;
    private HwSwitch switchView;
    private HwCheckBox checkBox;
    private HwRadioButton radioButton;
    private HwImageView imageView;

    public MultiLayerTextView(Context context) {
        this(context, null);
    }

    public MultiLayerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The array is read before inflation but used only after bindViews, since applyAttributes
        // writes into the bound views; it is recycled last.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
            R.styleable.base_wight_multi_layer_textview);

        bindViews(LayoutInflater.from(getContext()).inflate(R.layout.base_view_multi_layer_textview,
            this));
        applyAttributes(typedArray);

        typedArray.recycle();
    }

    private void inflateCheckable(TypedArray typedArray) {
        Drawable checkedMark = typedArray.getDrawable(
            R.styleable.base_wight_multi_layer_textview_setCheckedMark);
        // The attribute default of 0, and any value outside 1 to 4, select the CheckedTextView.
        buttonType = typedArray.getInt(R.styleable.base_wight_multi_layer_textview_buttonType, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Only the control for the chosen type is stored; the other control fields stay null.
        switch (buttonType) {
            case 2:
                checkBox = (HwCheckBox) inflater.inflate(R.layout.base_checkbox, checkoutLayout)
                    .findViewById(R.id.hwCheckBox);
                break;
            case 3:
                radioButton = (HwRadioButton) inflater.inflate(R.layout.base_radiobutton,
                    checkoutLayout).findViewById(R.id.hwRadioButton);
                break;
            case 1:
                switchView = (HwSwitch) inflater.inflate(R.layout.base_hwswitch, checkoutLayout)
                    .findViewById(R.id.hwswitch);
                // Only the switch gets custom margins on the holder, 10 dp left and 6 dp right,
                // and only when the holder sits in a LinearLayout.
                if (checkoutLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) checkoutLayout.getLayoutParams();
                    layoutParams.rightMargin = DeviceUtils.dpToPx(6.0F);
                    layoutParams.leftMargin = DeviceUtils.dpToPx(10.0F);
                    checkoutLayout.setLayoutParams(layoutParams);
                }
                break;
            case 4:
                imageView = inflater.inflate(R.layout.base_imageview, checkoutLayout)
                    .findViewById(R.id.image);
                // A missing checkedMark attribute leaves the layout's own image or check mark in
                // place.
                if (imageView != null && checkedMark != null) {
                    imageView.setImageDrawable(checkedMark);
                }
                break;
            default:
                checkedTextView = inflater.inflate(R.layout.base_checktextview, checkoutLayout)
                    .findViewById(R.id.checked_TextView);
                if (checkedTextView != null && checkedMark != null) {
                    checkedTextView.setCheckMarkDrawable(checkedMark);
                }
                break;
        }
    }

    private void applyAttributes(TypedArray typedArray) {
        CharSequence primacyText = typedArray.getText(
            R.styleable.base_wight_multi_layer_textview_multi_view_primacyText);
        CharSequence secondaryText = typedArray.getText(
            R.styleable.base_wight_multi_layer_textview_multi_view_secondaryText);
        boolean isCheckedTextView = typedArray.getBoolean(
            R.styleable.base_wight_multi_layer_textview_setCheckedState, false);
        // Secondary text defaults to shown, but it still stays hidden if the text is empty.
        boolean showSecondaryText = typedArray.getBoolean(
            R.styleable.base_wight_multi_layer_textview_isShowsecondaryText, true);
        // This must run before any state method is used, since it sets buttonType and the control
        // field those methods switch on.
        inflateCheckable(typedArray);
        // Empty or absent primary text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(primacyText)) {
            primacyTextView.setText(primacyText);
        }
        setSecondaryText(secondaryText, showSecondaryText);
        boolean showDividerLine =
            typedArray.getBoolean(R.styleable.base_wight_multi_layer_textview_is_show_divider,
                false);
        // The divider defaults to hidden; GONE removes its space.
        dividerLine.setVisibility(showDividerLine ? VISIBLE : GONE);
    }

    private void bindViews(View view) {
        primacyTextView = view.findViewById(R.id.multi_primacy_TextView);
        secondaryTextView = view.findViewById(R.id.multi_secondary_textView);
        dividerLine = view.findViewById(R.id.divider_line);
        container = findViewById(R.id.container);
        checkoutLayout = findViewById(R.id.checkoutTextView_RelativeLayout);
    }

    private static void dispatchClick(OnCheckedClickListener listener, View v) {
        // With a null listener the holder still takes the click but nothing is called.
        if (listener != null) {
            listener.onCheckedClick(v);
        }
    }

    private void showSecondaryText(CharSequence secondaryText) {
        // Visibility is set here as well because an earlier hide call may have left the view GONE.
        secondaryTextView.setVisibility(VISIBLE);
        secondaryTextView.setText(secondaryText);
    }

    /**
     * 返回在CheckBox、Switch、RadioButton或CheckedTextView切换后的Checked状态
     *
     * @return 返回checked状态
     */
    public boolean getCheckedState() {
        // Type 4 reads the image's selected state; any type other than 1 to 4 reads checkedTextView.
        boolean isChecked;
        // Like setCheckedState, this reads the control without a null check.
        switch (buttonType) {
            case 1:
                isChecked = switchView.isChecked();
                break;
            case 2:
                isChecked = checkBox.isChecked();
                break;
            case 3:
                isChecked = radioButton.isChecked();
                break;
            case 4:
                isChecked = imageView.isSelected();
                break;
            default:
                isChecked = checkedTextView.isChecked();
                break;
        }
        return isChecked;
    }

    /**
     * 更新选中状态并设置是否禁用
     *
     * @param isEnabled 为true时禁用选择控件
     * @param crossAlpha 选中状态
     */
    public void updateState(boolean isEnabled, boolean crossAlpha) {
        // The checked state is set first, then enabling: isEnabled true disables both the control
        // and the holder, and false enables both.
        setCheckedState(crossAlpha);
        setCheckEnable(!isEnabled);
        if (isEnabled) {
            checkoutLayout.setEnabled(false);
        } else {
            checkoutLayout.setEnabled(true);
        }
    }

    /**
     * 设置第二个TextView的内容
     *
     * @param secondaryText 第二个TextView的内容
     * @param isShowSecondaryText 是否显示第二个TextView
     */
    public void setSecondaryText(CharSequence secondaryText, boolean isShowSecondaryText) {
        if (isShowSecondaryText && !TextUtils.isEmpty(secondaryText)) {
            // Showing is posted to the view's queue, so it happens after the current work; hiding
            // is immediate. Hiding zeroes the container padding, and a later show does not restore
            // it.
            secondaryTextView.post(() -> showSecondaryText(secondaryText));
        } else {
            secondaryTextView.setVisibility(GONE);
            container.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 是否禁用CheckBox、Switch、RadioButton或CheckedTextView
     *
     * @param enabled 是否可用
     */
    public void setCheckEnable(boolean enabled) {
        // Type 4 falls into default, where checkedTextView is null, so the image's enabled state
        // is left as it is.
        switch (buttonType) {
            case 2:
                if (checkBox != null) {
                    checkBox.setEnabled(enabled);
                }
                break;
            case 3:
                if (radioButton != null) {
                    radioButton.setEnabled(enabled);
                }
                break;
            case 1:
                if (switchView != null) {
                    switchView.setEnabled(enabled);
                }
                break;
            default:
                if (checkedTextView != null) {
                    checkedTextView.setEnabled(enabled);
                }
                break;
        }
    }

    /**
     * 设置CheckBox、Switch、RadioButton或CheckedTextView切换Checked状态
     *
     * @param check 是否有check
     */
    public void setCheckedState(boolean check) {
        // No null checks: this relies on the constructor having inflated the control for
        // buttonType and found its id.
        switch (buttonType) {
            case 1:
                switchView.setChecked(check);
                break;
            case 2:
                checkBox.setChecked(check);
                break;
            case 3:
                radioButton.setChecked(check);
                break;
            case 4:
                imageView.setSelected(check);
                break;
            default:
                checkedTextView.setChecked(check);
                break;
        }
    }

    /**
     * 设置内容变灰和点击失效
     *
     * @param isEnabled 是否变灰
     */
    public void setGrayAndUnClickable(boolean isEnabled) {
        // Always passes true as the checked state, so graying out also checks the control;
        // isEnabled true grays it out.
        updateState(isEnabled, true);
    }

    /**
     * 设置控件监听事件
     *
     * @param listener 监听事件回调
     */
    public void setOnCheckedClickListener(final OnCheckedClickListener listener) {
        // Without the holder there is nowhere to attach the listener, so the call is ignored.
        if (checkoutLayout == null) {
            return;
        }
        // The click is handed on with the holder view as its argument, not the inner control.
        checkoutLayout.setOnClickListener(v -> dispatchClick(listener, v));
    }

    /**
     * 设置第一个TextView的内容
     *
     * @param primacyText 第一个TextView的内容
     */
    public void setPrimacyText(String primacyText) {
        primacyTextView.setText(primacyText);
    }

    /**
     * 设置是否需要分割线
     *
     * @param isShowDivisionLine 是否显示分割线
     */
    public void setShowDivider(boolean isShowDivisionLine) {
        dividerLine.setVisibility(isShowDivisionLine ? VISIBLE : GONE);
    }

    /**
     * Callback for clicks on the row's control holder.
     */
    public interface OnCheckedClickListener {
        /**
         * checked click listener
         *
         * @param v 点击的view
         */
        void onCheckedClick(View v);
    }
}
