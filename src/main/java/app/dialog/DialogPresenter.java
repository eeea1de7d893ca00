/*
 * Connects the dialog activity and its DialogModel both ways: the constructor registers this
 * presenter as the model's callback, the activity drives the model through startWork, stopWork,
 * setMode and retry, and the model answers through close, showState and onOption.
 */
package app.dialog;

import com.hihonor.productfeature.newear.tiger.TigerDialogActivity;

import presenter.BaseSettingsPreference;
import model.DialogModel;

public class DialogPresenter extends BaseSettingsPreference implements DialogModel.Callback {
    public DialogPresenter(TigerDialogActivity tigerDialogActivity, DialogModel dialogModel) {
        super(tigerDialogActivity, dialogModel);
        dialogModel.setCallback(this);
    }

    @Override
    public void close() {
        ((TigerDialogActivity) this.activity).finish();
    }

    @Override
    public void showState(final int i10) {
        ((TigerDialogActivity) this.activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TigerDialogActivity) DialogPresenter.this.activity).refreshData(i10);
            }
        });
    }

    @Override
    public void onOption(int i10) {
        ((TigerDialogActivity) this.activity).setNoiseMode(i10);
        ((TigerDialogActivity) this.activity).dismissAndFinish();
    }

    public void startWork() {
        ((DialogModel) this.model).start();
    }

    public void stopWork() {
        ((DialogModel) this.model).stop();
    }

    public void setMode(int i10) {
        ((DialogModel) this.model).setMode(i10);
    }

    public void retry() {
        ((DialogModel) this.model).retry();
    }
}
