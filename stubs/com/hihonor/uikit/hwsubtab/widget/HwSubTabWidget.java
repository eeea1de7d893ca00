/*
 * Stand-in for the maker's uikit widget HwSubTabWidget: a row of text tabs that works in layouts; the
 * selected tab's text shows in the accent colour.
 * newSubTab(text) makes a tab; SubTabPagerAdapter adds it and keeps the selected tab and its pager's
 * page in step.
 */
package com.hihonor.uikit.hwsubtab.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HwSubTabWidget extends LinearLayout {
    private final List<SubTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public SubTab newSubTab(CharSequence text) {
        return new SubTab(text);
    }

    void addSubTab(SubTab tab, boolean selected) {
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(tabTextColors(view.getCurrentTextColor()));
        int position = tabs.size();
        view.setOnClickListener(v -> selectSubTab(position));
        tab.view = view;
        tabs.add(tab);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected) {
            selectSubTab(position);
        }
    }

    // the selected tab's text in the theme's accent colour, the others in the plain text colour
    private ColorStateList tabTextColors(int normal) {
        TypedArray array = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int accent = array.getColor(0, normal);
        array.recycle();
        return new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {accent, normal});
    }

    void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    void selectSubTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** One tab: its text and, once added, its view. */
    public static class SubTab {
        private final CharSequence text;
        private TextView view;

        SubTab(CharSequence text) {
            this.text = text;
        }
    }
}
