/*
 * A spinner that forwards each constructor unchanged to the base HwSpinner and reports its own
 * class name as its widget name.
 */
package com.hihonor.uikit.phone.hwspinner.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwSpinner extends com.hihonor.uikit.hwspinner.widget.HwSpinner {
    public HwSpinner(Context context) {
        super(context);
    }

    public HwSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getHonorWidgetName() {
        // The unqualified name here means this subclass, so the result is its full name and not
        // the parent's, which shares the simple name.
        return HwSpinner.class.getName();
    }
}
