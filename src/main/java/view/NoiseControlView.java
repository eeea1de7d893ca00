package view;

import headset.protocol.AncControlInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;

/**
 * The headset side of the long-hold detail screen: reads and sets the long-hold function of one ear and the
 * noise-control modes, and reports each result to its listener.
 */
public interface NoiseControlView {
    /**
     * Reads the long-hold functions and the noise-control modes.
     */
    void displaySyvaRo();

    /**
     * Drops the results of reads still under way.
     */
    void dismissSyvaRo();

    void setSyvaRoMode(byte mode, boolean isLeft);

    void applySelectedMode(Byte mode, boolean isLeft);

    interface ViewListener {
        void onModeQuerySuccess(CallKeyFunctions callKeyFunctions);

        void onHoldQueryFail(int errorCode);

        void onHoldSettingSuccess(EarStatus status);

        void onHoldSettingFail(int errorCode);

        void onSyvaRoQuerySuccess(AncControlInfo ancControlInfo);

        void onSyvaRoQueryFail(int errorCode);

        void onSyvaRoSettingSuccess(int functionSetResult);

        void onSyvaRoSettingFail(int errorCode);
    }
}
