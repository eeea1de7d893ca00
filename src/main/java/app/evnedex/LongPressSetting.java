/*
 * Fetches the headset's current long-press codes through the IConnectManager singleton and passes
 * them to a LongPressListener as a left and a right value. A failed fetch is logged and reported
 * as a monitoring event, and the listener is not called in that case.
 */
package app.evnedex;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import callback.ValueCallback;
import headset.protocol.CallKeyFunctions;
import model.BaseBluetoothDevice;
import device.report.HiViewReporter;

import java.util.HashMap;

public class LongPressSetting extends BaseBluetoothDevice {
    private static final String TAG = "";

    @Override
    protected void onReset() {
        super.onReset();
    }

    public interface LongPressListener {
        void onLongPressValuesChanged(int i, int i2);
    }

    public void fetchLongPressFunction(final LongPressListener longPressListener) {
        // The listener is captured by the anonymous callback, so it only hears back through a
        // successful, non-null result.
        IConnectManager.getInstance().setFlagSetting(false, new ValueCallback() {
            @Override
            public void onError(int i) {
                LogUtils.debug(LongPressSetting.TAG, "getDeviceLongPressFunction error");
                HashMap hashMap = new HashMap();
                // The event names the button and menu it concerns; the numeric event id is passed
                // through unchanged with the application context.
                hashMap.put("ButtonName", "LongClick");
                hashMap.put("MenuName", " MermaidTouchSetting");
                HiViewReporter.getInstance().reportIMonitorEventWithContext(907610006, hashMap, AppContext.getInstance().getContext());
            }

            @Override
            public void onSuccess(Object obj) {
                // The result must be a CallKeyFunctions or the cast throws; a null passes the cast
                // and is handled below.
                handleLongPressFunctions((CallKeyFunctions) obj);
            }

            public void handleLongPressFunctions(CallKeyFunctions callKeyFunctions) {
                if (callKeyFunctions == null) {
                    LogUtils.error(LongPressSetting.TAG, "object is null.");
                    return;
                }
                LogUtils.debug(LongPressSetting.TAG, "LongClickFunction Left == " + callKeyFunctions.shortPressCode);
                LogUtils.debug(LongPressSetting.TAG, "LongClickFunction Right == " + callKeyFunctions.longPressCode);
                // shortPressCode becomes the left value and longPressCode the right one, matching
                // the labels in the two debug lines.
                longPressListener.onLongPressValuesChanged(callKeyFunctions.shortPressCode, callKeyFunctions.longPressCode);
            }
        });
    }

    /**
     * Plain int comparison, which the fragment presenter uses to test each code against 10 and 0.
     */
    public boolean isEqual(int i, int i2) {
        return i == i2;
    }
}
