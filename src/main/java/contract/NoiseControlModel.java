package contract;

import android.content.Context;

import com.hihonor.mvp.view.MvpModel;

/**
 * The long-hold detail screen as its presenter sees it: the ear it shows and the state of its choices.
 */
public interface NoiseControlModel extends MvpModel {
    /**
     * Shows the long-hold function: 10 noise control, 0 the voice assistant.
     */
    void updateModeView(int modeSyvaRo);

    boolean isAllAncOn();

    boolean isAllAncOff();

    /**
     * Shows the noise-control modes the long hold cycles through.
     */
    void updateSyvaRoView(int status);

    /**
     * 1 for the left ear, 2 for the right.
     */
    int getSide();

    Context getContext();
}
