package fitcontract;

import presenter.MvpPresenter;

/**
 * The ear-tip fit test as its screen drives it.
 */
public interface FitPresenter extends MvpPresenter {
    /**
     * Listens for the headset's wear and fit reports.
     */
    void registerNotify();

    void queryWearState();

    boolean isBothWorn();

    void startFitCheck();

    void stopMedia();

    /**
     * The screen goes to the background; with isDestroy a running test is ended.
     */
    void onPause(boolean isDestroy);
}
