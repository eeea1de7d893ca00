/*
 * Connects the noise-control fragment to SyvaRoModel. initialize, run by the constructor and again
 * from the fragment's onResume, asks the model for the current mode. Every value the model reports
 * comes back through onSyvaRoValue as an index into KeyMapping.lookupTable, and the entry at that
 * index is handed to applySyvaRoState on the UI thread.
 */
package com.hihonor.productfeature.roc.evnedex.anc;

import android.app.Activity;

import com.hihonor.commonutils.KeyMapping;

import presenter.BasePresenter;

public class AncPresenter extends BasePresenter implements SyvaRoModel.SyvaRoCallback {

    AncPresenter(RocEvneDexFragmentAnc rocEvneDexFragmentAnc, SyvaRoModel syvaRoModel) {
        super(rocEvneDexFragmentAnc, syvaRoModel);
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();
        querySyvaRo();
    }

    private void querySyvaRo() {
        ((SyvaRoModel) model).querySyvaRo(this);
    }

    void setSyvaRo(int value) {
        ((SyvaRoModel) model).setSyvaRo(value, this);
    }

    @Override
    public void onSyvaRoValue(int value) {
        // The result is dropped if the fragment is no longer attached to an activity.
        Activity activity = ((RocEvneDexFragmentAnc) view).getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An index at or past the end of the table is ignored, so the boxes keep their
                // last state.
                if (KeyMapping.lookupTable.length > value) {
                    ((RocEvneDexFragmentAnc) view).applySyvaRoState(KeyMapping.lookupTable[value]);
                }
            }
        });
    }
}
