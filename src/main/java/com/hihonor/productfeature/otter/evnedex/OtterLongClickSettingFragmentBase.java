/*
 * Manages the long-press setting: a choice between syvaRoView (code 10) and noneView (code 255),
 * plus three mode rows shown only for 10. Each resume calls disableEvneDex, and its reply, run 100
 * ms later on the base handler, shows or hides the mode section and checks the matching option.
 * For code 10, a queryEvneDex call then fills the mode rows. Option clicks go through
 * requestSetState and take effect when onResult arrives, while mode-row clicks compute a mode
 * value, send it through requestNoiseMode and are drawn when onSuccess arrives. pendingState and
 * requestInFlight each allow one outstanding request of their kind.
 */
package com.hihonor.productfeature.otter.evnedex;

import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.R;
import com.hihonor.uilib.widget.MultiLayerTextView;

import callback.ValueCallback;

import device.report.HiViewReporter;

import headset.protocol.AncControlInfo;
import headset.protocol.CallKeyFunctions;

import java.util.HashMap;

import ui.animation.AnimationSequences;

public class OtterLongClickSettingFragmentBase extends OtterEvneDexFragmentBase
        implements EvneDexModel.TouchLongClickCallback, EvneDexModel.TouchActionCallback {
    private static final String logTag3 = OtterLongClickSettingFragmentBase.class.getSimpleName();

    private LinearLayout syvaRoLayout;

    private MultiLayerTextView syvaRoView;

    private MultiLayerTextView ancSyvaRoView;

    private MultiLayerTextView ancCloseView;

    private MultiLayerTextView ancPassThroughView;

    private MultiLayerTextView noneView;

    /**
     * Set only from pendingState when a set result arrives.
     */
    private int currentState;

    /**
     * Code of the option awaiting onResult, or -1 when none; while it is set, further option
     * clicks are ignored.
     */
    private int pendingState = -1;

    /**
     * Mode value sent by requestNoiseMode, kept until the success path draws it; -1 when idle.
     */
    private int pendingNoiseMode = -1;

    /**
     * True from sending a mode until onSuccess or onError is handled, blocking further mode
     * clicks.
     */
    private boolean requestInFlight = false;

    /**
     * Every row is ungrayed first, so each case below only needs to gray the rows it locks.
     */
    private void updateNoiseMode(int anc) {
        LogUtils.debug(logTag3, "changNoiseMode value=" + anc);
        ancSyvaRoView.setGrayAndUnClickable(false);
        ancCloseView.setGrayAndUnClickable(false);
        ancPassThroughView.setGrayAndUnClickable(false);
        String oldState = "";
        switch (anc) {
            case 2:
                ancSyvaRoView.setCheckedState(true);
                ancCloseView.setCheckedState(true);
                ancPassThroughView.setCheckedState(true);
                // The digits list the checked views: 0 = ancSyvaRoView, 1 = ancCloseView, 2
                // = ancPassThroughView. For example, mode 3 has ancCloseView unchecked, giving
                // "02".
                oldState = "012";
                break;
            // In modes 3, 1 and 4, one row is unchecked and the other two are grayed and
            // unclickable. computeNoiseMode rejects a single checked row, and the grayed rows
            // cannot be clicked off.
            case 3:
                ancSyvaRoView.setGrayAndUnClickable(true);
                ancCloseView.setCheckedState(false);
                ancPassThroughView.setGrayAndUnClickable(true);
                oldState = "02";
                break;
            case 1:
                ancSyvaRoView.setGrayAndUnClickable(true);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassThroughView.setCheckedState(false);
                oldState = "01";
                break;
            case 4:
                ancSyvaRoView.setCheckedState(false);
                ancCloseView.setGrayAndUnClickable(true);
                ancPassThroughView.setGrayAndUnClickable(true);
                oldState = "12";
                break;
            // An unknown value such as -1 leaves checked states unchanged with every row
            // clickable, and reports an empty string.
            default:
                break;
        }
        HashMap<String, String> context = new HashMap<>();
        context.put("SyvaRoState", oldState);
        HiViewReporter.getInstance().reportHiviewInfo(
                992716104, context,
                AppContext.getInstance().getContext());
    }

    // Maps the checked noise modes to the mode value sent to the headset, -1 for an invalid combination.
    private int computeNoiseMode(boolean currentlyChecked, boolean enableNc, boolean enableTransparency) {
        boolean currentState = currentlyChecked;
        boolean enableFlag = enableNc;
        boolean ttFlag = enableTransparency;
        // Callers pass ancSyvaRoView, ancCloseView and ancPassThroughView in that order. For
        // example, unchecking pass-through from all-on gives (true, true, false), which maps to 1.
        if (currentState && enableFlag && ttFlag) {
            return 2;
        } else if (currentState && enableFlag) {
            return 1;
        } else if (currentState && ttFlag) {
            return 3;
        } else if (enableFlag && ttFlag) {
            return 4;
        } else {
            // Fewer than two checked rows ends here with -1.
            LogUtils.debug(logTag3,
                    "noise control error " + currentState + " " + enableFlag + " " + ttFlag + " ");
            return -1;
        }
    }

    /**
     * Applies the code fetched on resume: 10 shows the mode section, 255 hides it, and any other
     * code logs and keeps the current visibility. applyState then checks the rows.
     */
    private void handleLongClickInfo(CallKeyFunctions info) {
        int state = info.shortPressCode;

        switch (state) {
            case 10:
                syvaRoLayout.setVisibility(View.VISIBLE);
                break;
            case 255:
                syvaRoLayout.setVisibility(View.GONE);
                break;
            default:
                LogUtils.error(logTag3, "handleLongClickInformation state error");
                break;
        }

        applyState(state);
    }

    private void handleLongClickSetResult(int ret, int type) {
        LogUtils.debug(logTag3, "handleLongClickSetResult");
        // Without a pending request, a result changes nothing.
        if (pendingState < 0) {
            return;
        }

        // The pending code becomes current and is shown the same way as a fetched one.
        currentState = pendingState;
        switch (currentState) {
            case 10:
                syvaRoLayout.setVisibility(View.VISIBLE);
                break;

            case 255:
                syvaRoLayout.setVisibility(View.GONE);
                break;

            default:
                LogUtils.error(logTag3, "handleLongClickSetResult current state error");
                break;
        }

        applyState(currentState);
        // Clearing reopens requestSetState for the next click.
        pendingState = -1;
    }

    private void onNoiseModeSetDone(int ret) {
        // Only values 0 and 2 draw the pending mode; any other value drops it, and the rows keep
        // their prior state.
        if (ret == 0 || ret == 2) {
            updateNoiseMode(pendingNoiseMode);
        }
        pendingNoiseMode = -1;
    }

    /**
     * With no presenter, nothing is fetched and the rows stay as laid out.
     */
    private void requestLongClickInfo() {
        EvneDexPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.disableEvneDex(new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onSuccess(CallKeyFunctions info) {
                onLongClickInfo(info);
            }

            @Override
            public void onError(int code) {
                LogUtils.debug(logTag3, "get long press operation failed");
                HashMap<String, String> context = new HashMap<>();
                context.put("ButtonName", "LongClick");
                context.put("MenuName", " OtterEvneDexLongClick");
                // On failure only an event carrying the button and menu names is reported.
                HiViewReporter.getInstance().reportIMonitorEventWithContext(907610006,
                        context, AppContext.getInstance().getContext());
            }

            /**
             * get long click state
             * @param info long click functions instance
             */
            public void onLongClickInfo(CallKeyFunctions info) {
                // Handled 100 ms later through the base class handler.
                postDelayed(() -> dispatchLongClickInfo(info));
            }
        });
    }

    private void dispatchLongClickInfo(CallKeyFunctions info) {
        handleLongClickInfo(info);
    }

    /**
     * Each listener flips only its own row's state, so computeNoiseMode sees the combination the
     * click would produce. For example, from all checked, clicking ancCloseView gives (true,
     * false, true), which maps to 3; the rows themselves change only when the result is drawn.
     */
    private void bindNoiseClickListeners() {
        ancSyvaRoView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                boolean nc = !ancSyvaRoView.getCheckedState();
                boolean anc = ancCloseView.getCheckedState();
                boolean ta = ancPassThroughView.getCheckedState();
                int mode = computeNoiseMode(nc, anc, ta);
                requestNoiseMode(mode);
            }
        });
        ancCloseView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                boolean nc = ancSyvaRoView.getCheckedState();
                boolean anc = !ancCloseView.getCheckedState();
                boolean ta = ancPassThroughView.getCheckedState();
                int mode = computeNoiseMode(nc, anc, ta);
                requestNoiseMode(mode);
            }
        });

        ancPassThroughView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                boolean nc = ancSyvaRoView.getCheckedState();
                boolean anc = ancCloseView.getCheckedState();
                boolean ta = !ancPassThroughView.getCheckedState();
                int mode = computeNoiseMode(nc, anc, ta);
                requestNoiseMode(mode);
            }
        });
    }

    /**
     * Plays a pulse on the bottom anchor and a ripple on the top, only when a headset picture is
     * present.
     */
    private void initHeadsetAnim() {
        if (hasHeadsetPic()) {
            showAnimContainer();
            AnimationSequences.playPulseAlt(imageAnim.getAnchorViewBottom());
            AnimationSequences.playRippleAlt(imageAnim.getAnchorViewTop());
        }
    }

    @Override
    public void onResult(int state, int model) {
        // Deferred 100 ms like the other callbacks; the stored pending code, not state or model,
        // decides what is shown.
        postDelayed(() -> dispatchSetResult(state, model));
    }

    private void dispatchSetResult(int state, int model) {
        handleLongClickSetResult(state, model);
    }

    @Override
    public void onSuccess(int action) {
        // Deferred 100 ms; action is passed on as the value onNoiseModeSetDone checks.
        postDelayed(() -> onSetFailed(action));
    }

    /**
     * The in-flight flag is cleared first, so a new mode click is accepted even when this value is
     * not drawn.
     */
    private void onSetFailed(int action) {
        requestInFlight = false;
        onNoiseModeSetDone(action);
    }

    @Override
    public void onError(int message) {
        // On error the sent mode is discarded without redrawing, so the rows keep what they showed
        // before the click.
        postDelayed(() -> {
            requestInFlight = false;
            pendingNoiseMode = -1;
        });
    }

    public void onError2(int message) { }

    /**
     * Drops the click while an earlier option request is still awaiting onResult.
     */
    private void requestSetState(int state) {
        if (pendingState >= 0) {
            return;
        }

        pendingState = state;
        EvneDexPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.setTouchSettingLongClickState(pendingState, -1, this);
    }

    /**
     * Applies the same one-request rule to modes; the value is stored so the success path knows
     * what to draw.
     */
    private void requestNoiseMode(int action) {
        if (requestInFlight) {
            return;
        }

        requestInFlight = true;
        pendingNoiseMode = action;
        EvneDexPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.setTouchSettingAction(action, this);
    }

    /**
     * Checks syvaRoView and unchecks noneView at once, then asks for the noise control info to
     * draw the mode rows.
     */
    private void syncSyvaRoState(int state) {
        syvaRoView.setCheckedState(true);
        noneView.setCheckedState(false);
        EvneDexPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.queryEvneDex(new ValueCallback<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo info) {
                onNoiseInfo(info);
            }

            @Override
            public void onError(int code) {
                LogUtils.debug(logTag3, "failed to obtain noise control status");
            }

            public void onNoiseInfo(AncControlInfo info) {
                postDelayed(() -> dispatchNoiseInfo(info));
            }
        });
    }

    private void dispatchNoiseInfo(AncControlInfo info) {
        // Only the left value of AncControlInfo drives the rows.
        updateNoiseMode(info.getLeftAncControl());
    }

    /**
     * Code 10 checks syvaRoView and fetches the mode rows, 255 checks noneView, and any other code
     * leaves both unchecked.
     */
    private void applyState(int state) {
        LogUtils.debug(logTag3, "setState=" + state);
        switch (state) {
            case 10: {
                syncSyvaRoState(state);
                break;
            }

            case 255:
                syvaRoView.setCheckedState(false);
                noneView.setCheckedState(true);
                break;

            default:
                syvaRoView.setCheckedState(false);
                noneView.setCheckedState(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otter_fragment_evnedex_long_click;
    }

    @Override
    protected void initViews(View rootView) {
        // super runs first so the animation views exist for initHeadsetAnim.
        super.initViews(rootView);

        syvaRoView = rootView.findViewById(R.id.noise_control);
        noneView = rootView.findViewById(R.id.none);
        syvaRoLayout = rootView.findViewById(R.id.ll_noise_control);
        ancSyvaRoView = rootView.findViewById(R.id.anc_noise_control);
        ancCloseView = rootView.findViewById(R.id.anc_close);
        ancPassThroughView = rootView.findViewById(R.id.anc_pass_through);

        syvaRoView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                // Only a click on an unchecked row sends a request. The event is reported after
                // requestSetState even if that call dropped the click.
                if (!syvaRoView.getCheckedState()) {
                    requestSetState(10);
                    HiViewReporter.getInstance().reportHiviewInfo(992716040, null,
                            getActivity());
                }
            }
        });

        noneView.setOnCheckedClickListener(new MultiLayerTextView.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(View view) {
                // Works the same way for noneView, with code 255.
                if (!noneView.getCheckedState()) {
                    requestSetState(255);
                    HiViewReporter.getInstance().reportHiviewInfo(992716041, null,
                            getActivity());
                }
            }
        });
        bindNoiseClickListeners();
        postDelayed(OtterLongClickSettingFragmentBase.this::initHeadsetAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug(logTag3, "onDestroy");
        // imageAnim stays null if initViews received a null root.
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
        // Refetches on every resume, so the options reflect fresh data.
        requestLongClickInfo();
    }
}
