/*
 * Connects TigerDialogActivity to the SyvaRoView callbacks and forwards dialog requests to a
 * SyvaRoPresenter. The constructor registers this object as the presenter's view, so mode updates,
 * close and dismiss requests reach the activity. The remaining methods cast and forward to the
 * presenter.
 */
package com.hihonor.productfeature.basefeature.syvaro;

import presenter.BaseSettingsPreference;

@SuppressWarnings("ALL")
public class SyvaRoDialogPresenter extends BaseSettingsPreference
        implements SyvaRoPresenter.SyvaRoView {
    SyvaRoDialogPresenter(TigerDialogActivity activity,
            SyvaRoPresenter presenter) {
        super(activity, presenter);
        presenter.setView(this);
    }

    @Override
    public void updateMode(int mode) {
        ((TigerDialogActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TigerDialogActivity) context).refreshData(mode);
            }
        });
    }

    @Override
    public void close() {
        ((TigerDialogActivity) context).finish();
    }

    @Override
    public void dismissDialog() {
        ((TigerDialogActivity) context).dismissDialog();
    }

    /**
     * Queries the Anc/mode of the headset.
     */
    public void queryAncMode() {
        ((SyvaRoPresenter) presenter).queryAncMode();
    }

    public void registerModeListener() {
        ((SyvaRoPresenter) presenter).registerModeListener();
    }

    public void setAncMode(int ancMode) {
        ((SyvaRoPresenter) presenter).setAncMode(ancMode);
    }

    public void release() {
        ((SyvaRoPresenter) presenter).release();
    }
}
