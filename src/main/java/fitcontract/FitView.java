package fitcontract;

import android.app.Activity;
import android.content.Context;

import com.hihonor.mvp.view.MvpModel;

/**
 * The ear-tip fit test screen as its presenter drives it: the wear state and fit result of each ear, the
 * start button, and the test's stages.
 */
public interface FitView extends MvpModel {
    Context getContext();

    Activity getActivity();

    /**
     * 0: the ear is not worn.
     */
    void updateLeftEarState(int status);

    void updateRightEarState(int status);

    void enableStartButton();

    void disableStartButton();

    /**
     * 0 or 1: the left ear fits or is to be adjusted; 2 or 3: the right one.
     */
    void showFitResult(int resultCode);

    /**
     * A string resource telling what to adjust.
     */
    void showStatus(int status);

    void onTestingStarted();

    void onResultShown();

    void onGoodFit();

    void onReset();

    void onTimeout();

    void onNoConnect();
}
