package contract;

import com.hihonor.uilib.widget.MultiLayerTextView;

import presenter.MvpPresenter;

import view.NoiseControlView;

/**
 * The presenter of the long-hold detail screen: the screen hands it the taps on its choices and has it read
 * and show the headset's long-hold function and noise-control modes.
 */
public interface NoiseControlContract extends MvpPresenter {
    NoiseControlView createSubPresenter();

    void showSyvaRo();

    void hideSyvaRo();

    void onSyvaRoClick(int index, MultiLayerTextView multiLayerTextView);

    boolean isSyvaRoEnabled();

    void registerListener();

    void unregisterListener();

    void onModeSelected(Byte mode);
}
