/*
 * Stand-in for the maker's uikit widget HwButton: a plain Button that works in layouts, with the
 * busy state setBusy(busy, text), which shows the text and takes no clicks while busy.
 */
package com.hihonor.uikit.phone.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HwButton extends Button {
    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBusy(boolean busy, String text) {
        setText(text);
        setEnabled(!busy);
    }
}
