/*
 * Drives the touch-settings screen from the headset's touch-lock state. loadTouchState reads the
 * lock through the model, and lockTouch and unlockTouch write it through setTouchLock. Each reply
 * that succeeds ends in showLocked, which switches the activity between its locked and unlocked
 * views on the UI thread. Failures are only logged, so the screen keeps whatever it last showed.
 */
package touch;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.roc.evnedex.RocTouchSettingActivity;

import callback.ValueCallback;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;
import presenter.BasePresenter;

/**
 * Loads, locks and unlocks the touch controls and shows the screen locked or unlocked to match the headset.
 */
public class TouchSettingPresenter extends BasePresenter {
    private static final String TAG = TouchSettingPresenter.class.getSimpleName();

    public TouchSettingPresenter(RocTouchSettingActivity activity, TouchSettingModel model) {
        super(activity, model);
    }

    public void loadTouchState() {
        ((TouchSettingModel) model).queryTouchLock(new ValueCallback<AncModeInfo>() {
            @Override
            public void onSuccess(AncModeInfo info) {
                // Mode 1 means locked; any other mode value, 0 included, shows the unlocked view.
                showLocked(info.getMode() == 1);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "query touch lock failed " + errorCode);
            }
        });
    }

    public void lockTouch() {
        setTouchLock(true);
    }

    public void unlockTouch() {
        setTouchLock(false);
    }

    private void setTouchLock(boolean isLocked) {
        ((TouchSettingModel) model).setTouchLock(isLocked, new ValueCallback<AncStatusInfo>() {
            @Override
            public void onSuccess(AncStatusInfo result) {
                // 0 is the headset's success code
                if (result.getStatus() == 0) {
                    // isLocked is the requested value, not one read back, so the view follows the
                    // request only after the headset confirms it; a non-zero status leaves the
                    // view as it was.
                    showLocked(isLocked);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "set touch lock failed " + errorCode);
            }
        });
    }

    private void showLocked(boolean isLocked) {
        RocTouchSettingActivity activity = (RocTouchSettingActivity) view;
        // Posted with runOnUiThread so the model's callbacks can call this from any thread.
        activity.runOnUiThread(isLocked ? activity::showLockedView : activity::showUnlockedView);
    }
}
