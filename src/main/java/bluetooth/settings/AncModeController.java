/*
 * Keeps the current noise-cancelling mode in a volatile field and sends noise-reduction settings
 * through the IConnectManager singleton. setNoiseReduction picks a mode index from ModeOptions
 * based on the stored mode and sends it with a level byte. On success it queries the mode and
 * level again, and that query only logs its outcome.
 */
package bluetooth.settings;

import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import callback.ValueCallback;
import device.control.ModeOptions;
import headset.protocol.AncSupportInfo;

public class AncModeController {
    private static final String TAG = "a";

    /**
     * 定义ancStatus的多个状态
     */
    private volatile int ancMode = -1;

    public void queryAncModeAndLevel() {
        IConnectManager.getInstance().queryNoiseReductionMode(new ValueCallback() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.warn(TAG, "(Settings) ANCModeAndLevel checked Failed");
            }

            @Override
            public void onSuccess(Object object) {
                handleAncStatus((AncSupportInfo) object);
            }

            public void handleAncStatus(AncSupportInfo ancSupportInfo) {
                LogUtils.info(TAG, "(Settings) ANCModeAndLevel checked Successful");
            }
        });
    }

    public int getAncMode() {
        return this.ancMode;
    }

    /**
     * The stored mode is read by setNoiseReduction; because the field is volatile, writes from
     * other threads are visible there.
     */
    public void setAncMode(int mode) {
        ancMode = mode;
    }

    public void setNoiseReduction(int level) {
        Byte modeIndex;
        try {
            if (getAncMode() == 1) {
                // Mode 1 selects the second entry of modeIndices; any other value, including the
                // initial -1, selects the first. The int goes through a string into Byte, so an
                // index outside -128..127, for example 200, throws NumberFormatException and
                // nothing is sent.
                modeIndex = Byte.valueOf(Integer.toString(ModeOptions.modeIndices[1]));
            } else {
                modeIndex = Byte.valueOf(Integer.toString(ModeOptions.modeIndices[0]));
            }
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "setNoiseReduction NumberFormatException.");
            return;
        }
        // 不支持时该字节传 -1
        byte type;
        if (AppEnvUtils.isL001Region()) {
            // The cast keeps only the low eight bits, so a level of 300 is sent as 44.
            type = (byte) level;
        } else {
            type = -1;
        }
        IConnectManager.getInstance().queryStatusBytes(modeIndex, type, new ValueCallback() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.warn(TAG, "(Settings) Set tiger mode failed");
            }

            @Override
            public void onSuccess(final Object object) {
                handleResult((Integer) object);
            }

            public void handleResult(Integer result) {
                // After a successful write the mode and level are queried again; that query does
                // not update ancMode.
                queryAncModeAndLevel();
                LogUtils.info(TAG, "(Settings) Set tiger mode successful === " + result);
            }
        });
    }
}
