/*
 * Shows a left and a right radio list of the double-click functions the presenter reports, and
 * sends a new choice back to it. Each resume calls enableEvneDex. Its reply runs 100 ms later on
 * the base class handler, where the supported codes become unsigned ints that rebuild both lists.
 * The row matching shortPressCode starts checked on the left and the row matching longPressCode on
 * the right. A click checks its row at once and sends only that list's code, and if the presenter
 * then reports an error, the recorded ids put the previous check back.
 */
package com.hihonor.productfeature.otter.evnedex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.uilib.widget.RadioButtonTextView;

import callback.ValueCallback;

import device.report.HiViewReporter;

import headset.protocol.MediaKeyFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.animation.AnimationSequences;

/**
 * This fragment is passed as the callback to setTouchSettingDoubleClickState. Only onError acts;
 * onResult is empty, so a successful set leaves the rows as the click left them.
 */
public class OtterDoubleClickSettingFragmentBase extends OtterEvneDexFragmentBase
        implements EvneDexModel.TouchDoubleClickCallback {
    private static final String logTag2 = OtterDoubleClickSettingFragmentBase.class.getSimpleName();

    private LinearLayout leftLayout;

    private LinearLayout rightLayout;

    /**
     * Holds the code just chosen by a click on either list, or -1 when no revert is pending. Both
     * listeners write it, whichever side was clicked.
     */
    private int selectedLeftId = -1;

    /**
     * Holds the code that was checked before that click, recorded by uncheckOthers.
     * updateCheckedStates swaps this pair back.
     */
    private int selectedRightId = -1;

    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                LogUtils.error(logTag2, "view is null.");
                return;
            }
            if (!(view instanceof RadioButtonTextView)) {
                return;
            }
            RadioButtonTextView tempView = (RadioButtonTextView) view;
            // Clicking the row that is already checked sends nothing.
            if (tempView.getChecked()) {
                return;
            }
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) view.getParent();
                if (parentView == null) {
                    return;
                }
                // Clears every other checked row in the same list so only one stays checked, and
                // saves the replaced code for a possible revert.
                uncheckOthers(parentView);
            }
            selectedLeftId = tempView.getCheckId();
            // The row is checked before any answer arrives; a later onError undoes it.
            tempView.setChecked(true);
            EvneDexPresenter presenter = getPresenter();
            if (presenter == null) {
                return;
            }
            // Passing this fragment as the callback routes the outcome to onResult or onError.
            presenter.setTouchSettingDoubleClickState(tempView.getCheckId(), -1,
                    OtterDoubleClickSettingFragmentBase.this);
        }

        private void uncheckOthers(ViewGroup parentView) {
            for (int i = 0; i < parentView.getChildCount(); i++) {
                if (parentView.getChildAt(i) instanceof RadioButtonTextView) {
                    RadioButtonTextView radioButtonTextView =
                            (RadioButtonTextView) parentView.getChildAt(i);
                    if (radioButtonTextView.getChecked()) {
                        selectedRightId = radioButtonTextView.getCheckId();
                        radioButtonTextView.setChecked(false);
                    }
                }
            }
        }
    };

    private View.OnClickListener rightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                LogUtils.error(logTag2, "view is null.");
                return;
            }
            if (!(view instanceof RadioButtonTextView)) {
                return;
            }
            RadioButtonTextView tempView = (RadioButtonTextView) view;
            if (tempView.getChecked()) {
                return;
            }
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) view.getParent();
                if (parentView == null) {
                    return;
                }
                uncheckOthers(parentView);
            }
            // Like the left listener, this stores the new code in selectedLeftId and the replaced
            // one in selectedRightId. updateCheckedStates relies on that pairing, not on which
            // side was clicked.
            selectedLeftId = tempView.getCheckId();
            tempView.setChecked(true);
            EvneDexPresenter presenter = getPresenter();
            if (presenter == null) {
                return;
            }
            // Mirrors the left request, with the code in the second argument instead of the first.
            presenter.setTouchSettingDoubleClickState(-1, tempView.getCheckId(),
                    OtterDoubleClickSettingFragmentBase.this);
        }

        private void uncheckOthers(ViewGroup parentView) {
            for (int i = 0; i < parentView.getChildCount(); i++) {
                if (parentView.getChildAt(i) instanceof RadioButtonTextView) {
                    RadioButtonTextView radioButtonTextView =
                            (RadioButtonTextView) parentView.getChildAt(i);
                    if (radioButtonTextView.getChecked()) {
                        selectedRightId = radioButtonTextView.getCheckId();
                        radioButtonTextView.setChecked(false);
                    }
                }
            }
        }
    };

    /**
     * Turns the supported code bytes into a list and rebuilds both lists from it. On null or empty
     * bytes it returns before touching the layouts, so rows from an earlier load stay.
     */
    private void handleDoubleClickInfo(MediaKeyFunctions info) {
        byte[] bytes = info.getSupportedCodes();
        if (bytes == null || bytes.length == 0) {
            LogUtils.info(logTag2, "DoubleClickInformation null");
            return;
        }

        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives the unsigned range 0..255, so a byte of -1 becomes 255, which
            // getFunctionName shows as the no-function entry.
            list.add(bytes[i] & 0xff);
        }

        LogUtils.info(logTag2, "handleDoubleClickInformation list = " + list);
        // Both lists get the same options in the same order; only the initially checked row
        // differs.
        populateLeftList(info, list);
        populateRightList(info, list);
    }

    // Restores the previous selection of the given side (1 = left, 3 = right) after a failed update.
    private void updateCheckedStates(int state) {
        // Restores only after a click has recorded both the new and the previous id. The ids are
        // function codes, so each row is found by its check id.
        if (selectedLeftId < 0 || selectedRightId < 0) {
            return;
        }
        // On the left list, the row with the new code is unchecked and the row with the old code
        // is checked. For example, a failed move from 2 to 7 has selectedLeftId 7 and
        // selectedRightId 2, so 2 ends up checked again.
        if (state == 1) {
            if (rowOf(leftLayout, selectedLeftId) instanceof RadioButtonTextView) {
                ((RadioButtonTextView) rowOf(leftLayout, selectedLeftId)).setChecked(false);
            }

            if (rowOf(leftLayout, selectedRightId) instanceof RadioButtonTextView) {
                ((RadioButtonTextView) rowOf(leftLayout, selectedRightId)).setChecked(true);
            }
        } else if (state == 3) {
            // State 3 does the same on the right list. Any other state changes no row but still
            // clears the ids below.
            if (rowOf(rightLayout, selectedLeftId) instanceof RadioButtonTextView) {
                ((RadioButtonTextView) rowOf(rightLayout, selectedLeftId)).setChecked(false);
            }

            if (rowOf(rightLayout, selectedRightId) instanceof RadioButtonTextView) {
                ((RadioButtonTextView) rowOf(rightLayout, selectedRightId)).setChecked(true);
            }
        }
        // Resetting makes the next revert wait for a fresh click to record both ids.
        selectedLeftId = -1;
        selectedRightId = -1;
    }

    /**
     * Scans the rows in order and returns the first whose check id equals checkId, or null. A code
     * missing from a rebuilt list therefore makes the caller skip that row.
     */
    private static View rowOf(ViewGroup layout, int checkId) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View row = layout.getChildAt(i);
            if (row instanceof RadioButtonTextView && ((RadioButtonTextView) row).getCheckId() == checkId) {
                return row;
            }
        }
        return null;
    }

    /**
     * Returns with a log when the fragment is not hosted by the activity that owns the presenter.
     */
    private void requestDoubleClickInfo() {
        EvneDexPresenter presenter = getPresenter();
        if (presenter == null) {
            LogUtils.error(logTag2, "presenter is null.");
            return;
        }

        presenter.enableEvneDex(new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onSuccess(MediaKeyFunctions info) {
                onDoubleClickInfo(info);
            }

            @Override
            public void onError(int code) {
                LogUtils.debug(logTag2, "get double click function error");
                // On failure only an event carrying the button and menu names is reported; the
                // lists keep their current rows.
                HashMap<String, String> context = new HashMap<>();
                context.put("ButtonName", "DoubleClick");
                context.put("MenuName", " OtterEvneDexDoubleClick");
                HiViewReporter.getInstance().reportIMonitorEventWithContext(907610006,
                        context, AppContext.getInstance().getContext());
            }

            /**
             * get double click state
             * @param info double click functions instance
             */
            public void onDoubleClickInfo(MediaKeyFunctions info) {
                LogUtils.debug(logTag2, "get double click left function:" + info.getShortPressName());
                LogUtils.debug(logTag2, "get double click right function: " + info.getLongPressName());
                // The rebuild runs 100 ms later through the base class handler rather than inside
                // this callback.
                postDelayed(() -> dispatchDoubleClickInfo(info));
            }
        });
    }

    @Override
    public void onResult(int state, int model) { }

    @Override
    public void onError(int message) {
        // The revert is deferred the same way, and message acts as the side selector: 1 for left,
        // 3 for right.
        postDelayed(() -> applyCheckedState(message));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otter_fragment_evnedex_doubleclick;
    }

    @Override
    protected void initViews(View rootView) {
        // super must run first, because it finds imageAnim and animContainer, which
        // initHeadsetAnim reads.
        super.initViews(rootView);

        leftLayout = rootView.findViewById(R.id.ll_double_click_left);
        rightLayout = rootView.findViewById(R.id.ll_double_click_right);
        // Posted through postDelayed, so the animation starts 100 ms after initViews returns.
        postDelayed(OtterDoubleClickSettingFragmentBase.this::initHeadsetAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug(logTag2, "onDestroy");
        // imageAnim stays null if initViews got a null root, so the clear is guarded.
        if (imageAnim != null) {
            imageAnim.clearAnimations();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so both lists are rebuilt from fresh data each time the tab
        // returns.
        requestDoubleClickInfo();
    }

    /**
     * Maps a function code to its label. Codes 0, 1, 2 and 7 have their own strings, while 255 and
     * every other code fall back to the no-function label; the strings come from getActivity(), so
     * the fragment must be attached.
     */
    public String getFunctionName(int letf) {
        int id = letf;
        switch(id){
            case 0:
                return getActivity().getString(R.string.roc_press_description2);
            case 1:
                return getActivity().getString(R.string.fiji_touch_settings_play_pause);
            case 2:
                return getActivity().getString(R.string.otter_touch_settings_next);
            case 7:
                return getActivity().getString(R.string.otter_touch_settings_previous);
            case 255:
                return getActivity().getString(R.string.fiji_touch_settings_no_function);
            default:
                return getActivity().getString(R.string.fiji_touch_settings_no_function);
        }
    }

    private void initHeadsetAnim() {
        // The animation plays only when the headset picture has a drawable; otherwise the
        // container keeps its layout visibility.
        if (hasHeadsetPic()) {
            showAnimContainer();
            AnimationSequences.playWave(imageAnim.getAnchorViewBottom());
        }
    }

    private void dispatchDoubleClickInfo(MediaKeyFunctions info) {
        handleDoubleClickInfo(info);
    }

    private void applyCheckedState(int state) {
        updateCheckedStates(state);
    }

    /**
     * Rebuilds the left rows from scratch. The row whose code equals info.shortPressCode starts
     * checked.
     */
    private void populateLeftList(MediaKeyFunctions info, List<Integer> list) {
        // Clearing first keeps a repeated load from appending a second copy of every row.
        leftLayout.removeAllViews();
        for (int option : list) {
            RadioButtonTextView textView = new RadioButtonTextView(context);
            textView.setCheckId(option);
            textView.setTitle(getFunctionName(option));
            // If no code equals shortPressCode, the list shows no checked row.
            textView.setChecked(option == info.shortPressCode);
            textView.setOnClickListener(leftClickListener);

            // With distinct codes, only the final row hides its divider. indexOf finds the first
            // match, so a repeated code takes the position of its first occurrence.
            if (list.indexOf(option) != list.size() - 1) {
                textView.setIsShowDividing(true);
            } else {
                textView.setIsShowDividing(false);
            }

            // Rows are added in the order of the supported codes.
            leftLayout.addView(textView);
        }
    }

    /**
     * Same as populateLeftList, checked against info.longPressCode.
     */
    private void populateRightList(MediaKeyFunctions info, List<Integer> list) {
        rightLayout.removeAllViews();
        for (int option : list) {
            RadioButtonTextView textView = new RadioButtonTextView(context);
            textView.setCheckId(option);
            textView.setTitle(getFunctionName(option));
            // Here the initial check comes from longPressCode, and clicks go to
            // rightClickListener.
            textView.setChecked(option == info.longPressCode);
            textView.setOnClickListener(rightClickListener);

            if (list.indexOf(option) != list.size() - 1) {
                textView.setIsShowDividing(true);
            } else {
                textView.setIsShowDividing(false);
            }

            rightLayout.addView(textView);
        }
    }
}
