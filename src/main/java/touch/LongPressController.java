/*
 * Reads the headset's long-press function when the controller is made and shows it as two check
 * boxes on the fragment. A new function goes out through LongPressModel and is shown only once the
 * headset confirms it. Failures are only logged, so the boxes keep their last state.
 */
package touch;

import android.app.Activity;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.roc.evnedex.RocEvneDexFragmentLongPress;

import callback.ValueCallback;
import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;

/**
 * Shows the headset's long-press function on the tab (0 activates the voice assistant, 13 plays favourite
 * music) and sets a new one.
 */
public class LongPressController {
    private static final String TAG = LongPressController.class.getSimpleName();

    private final RocEvneDexFragmentLongPress fragment;

    private final LongPressModel model;

    public LongPressController(RocEvneDexFragmentLongPress fragment, LongPressModel model) {
        this.fragment = fragment;
        this.model = model;
        model.queryFunction(new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onSuccess(CallKeyFunctions functions) {
                // The shown function comes from the reply's shortPressCode field.
                show(functions.shortPressCode);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "query long press function failed " + errorCode);
            }
        });
    }

    public void setFunction(int function) {
        model.setFunction(function, new ValueCallback<EarStatus>() {
            @Override
            public void onSuccess(EarStatus status) {
                // The sent value is shown, not one read back from the headset.
                show(function);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "set long press function failed " + errorCode);
            }
        });
    }

    private void show(int function) {
        Activity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the update is dropped.
        if (activity == null) {
            return;
        }
        // Posted to the UI thread whatever thread the callback runs on. Any code other than 0 or
        // 13 leaves both boxes unchecked.
        activity.runOnUiThread(() -> {
            fragment.setActivateVoiceChecked(function == 0);
            fragment.setFavoritesChecked(function == 13);
        });
    }
}
