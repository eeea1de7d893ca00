package com.hihonor.productfeature.otter.evnedex;

import callback.ValueCallback;

import presenter.BaseSettingsPreference;

/**
 * Presenter that forwards each touch setting call unchanged to the model passed in at
 * construction.
 */
public class EvneDexPresenter extends BaseSettingsPreference {
    /**
     * enter otter touch setting mode
     * @param activity touch setting mode activity
     * @param model touch setting mode model
     */
    public EvneDexPresenter(OtterTouchSettingActivity activity,
                                  EvneDexModel model) {
        // The base class keeps the model, and every method here casts it back to
        // EvneDexModel, so only that type may be passed.
        super(activity, model);
    }
    /**
     * query touch setting status
     *
     * @param callback result callback
     */
    public void queryEvneDex(ValueCallback callback) {
        ((EvneDexModel) model).queryEvneDex(callback);
    }

    /**
     * enable touch setting
     *
     * @param callback result callback
     */
    public void enableEvneDex(ValueCallback callback) {
        ((EvneDexModel) model).enableEvneDex(callback);
    }

    /**
     * disable touch setting
     *
     * @param callback result callback
     */
    public void disableEvneDex(ValueCallback callback) {
        ((EvneDexModel) model).disableEvneDex(callback);
    }

    /**
     * set touch setting action
     *
     * @param data action setting value
     * @param callback result callback
     */
    public void setTouchSettingAction(int data, EvneDexModel.TouchActionCallback callback) {
        ((EvneDexModel) model).setTouchSettingAction(data, callback);
    }

    /**
     * set touch setting double click state
     *
     * @param leftState  left earphone state
     * @param rightState right earphone state
     * @param callback   result callback
     */
    public void setTouchSettingDoubleClickState(
            int leftState, int rightState,
            EvneDexModel.TouchDoubleClickCallback callback) {
        ((EvneDexModel) model).setTouchSettingDoubleClickState(leftState, rightState, callback);
    }

    /**
     * set touch setting long press state
     *
     * @param leftState  left earphone state
     * @param rightState right earphone state
     * @param callback   result callback
     */
    public void setTouchSettingLongClickState(
            int leftState, int rightState,
            EvneDexModel.TouchLongClickCallback callback) {
        ((EvneDexModel) model).setTouchSettingLongClickState(leftState, rightState, callback);
    }
}
