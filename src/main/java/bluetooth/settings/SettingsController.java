/*
 * Drives an earbud's noise-control settings through the settings manager of the Bluetooth SPP
 * channel. Every request is asynchronous and reports back through a RequestCallback, and most
 * results are only logged. queryAmbientSound is the exception: it passes its result on to the
 * caller's AmbientSoundCallback. The cached mode, level and voice-enhance values in the volatile
 * fields are set only by callers, and applyVoiceEnhance reads them, so setAncMode and
 * setVoiceEnhance must run before it. setNoiseMode sends nothing to the device; it only reports
 * telemetry.
 */
package bluetooth.settings;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import callback.RequestCallback;
import device.control.ModeOptions;
import entity.AmbientSoundResult;
import entity.RangeInfo;
import device.report.HiViewReporter;

/**
 * 耳机降噪设置控制类.
 *
 */
public class SettingsController {
    private static final String TAG = "d";

    /**
     * -1 means not yet set, since only setAncMode and setAncLevel change these fields.
     */
    private volatile int ancMode = -1;
    private volatile int ancLevel = -1;
    private volatile boolean voiceEnhance = false;

    /**
     * Receives the outcome of queryAmbientSound: onSuccess gets a non-null result, and onError
     * runs when the request fails. Neither is called when the device answers with a null result.
     */
    public interface AmbientSoundCallback {
        void onSuccess(AmbientSoundResult result);

        void onError();
    }

    /**
     * The returned RangeInfo is only logged; it does not update ancMode or ancLevel here.
     */
    public void checkAncModeAndLevel() {
        BluetoothSppManager.getInstance().getChannel().getSettingsManager()
                .queryAncModeAndLevel(new RequestCallback<RangeInfo>() {
            @Override
            public void handleResult(RangeInfo rangeInfo) {
                LogUtils.info(TAG, "(Settings) ANCModeAndLevel checked Successful");
            }

            @Override
            public void onFailure(int errCode) {
                LogUtils.warn(TAG, "(Settings) ANCModeAndLevel checked Failed");
            }
        });
    }

    public int getAncMode() {
        return this.ancMode;
    }

    public int getAncLevel() {
        return this.ancLevel;
    }

    public boolean getVoiceEnhance() {
        return this.voiceEnhance;
    }

    /**
     * Reports one event per known mode, and only the last three also report a control value ("1"
     * cancellation, "3" awareness, "2" close). A null or unknown mode string reports nothing.
     */
    public void setNoiseMode(String noiseMode) {
        if ("AI".equals(noiseMode)) {
            HiViewReporter.getInstance().reportHiviewInfo(992716003, null,
                    AppContext.getInstance().getContext());
        } else if ("NOISE_CANCELLATION".equals(noiseMode)) {
            HiViewReporter.getInstance().reportHiviewInfo(992716004, null,
                    AppContext.getInstance().getContext());
            HiViewReporter.getInstance().reportNoiseReductionControl("1");
        } else if ("AWARENESS".equals(noiseMode)) {
            HiViewReporter.getInstance().reportHiviewInfo(992716005, null,
                    AppContext.getInstance().getContext());
            HiViewReporter.getInstance().reportNoiseReductionControl("3");
        } else if ("CLOSE".equals(noiseMode)) {
            HiViewReporter.getInstance().reportHiviewInfo(992716006, null,
                    AppContext.getInstance().getContext());
            HiViewReporter.getInstance().reportNoiseReductionControl("2");
        }
    }

    public void setTigerMode(String targetButton, int ancLevel) {
        if (StringUtils.isEmpty(targetButton)) {
            LogUtils.warn(TAG, "Empty target button");
            return;
        }
        // index stays -1 when no name matches or when the matching entry cannot be converted, and
        // either case ends the method before anything is sent.
        int index = -1;
        byte targetMode = 0;
        // Only the first matching button is used; a bad mode value aborts the request
        for (int i = 0; i < ModeOptions.basicModeNames.length; i++) {
            if (ModeOptions.basicModeNames[i].equals(targetButton)) {
                try {
                    // Byte.valueOf parses a decimal string and throws NumberFormatException
                    // outside -128..127. For example, a mode index of 200 fails here and leaves
                    // index at -1.
                    targetMode = Byte.valueOf(Integer.toString(ModeOptions.modeIndices[i]));
                    index = i;
                } catch (NumberFormatException exception) {
                    LogUtils.error(TAG, "setTigerMode NumberFormatException");
                }
                break;
            }
        }
        if (index < 0) {
            return;
        }
        byte anc;
        // The level is sent only in this region; elsewhere -1 is sent in its place. The cast keeps
        // the low 8 bits, so a level of 300 becomes 44.
        if (AppEnvUtils.isL001Region()) {
            anc = (byte) ancLevel;
        } else {
            anc = -1;
        }
        LogUtils.info(TAG, "productId = " + DeviceInfoHolder.getInstance().getDeviceProductId());
        BluetoothSppManager.getInstance().getChannel().getSettingsManager().setTigerMode(
                targetMode, anc, new RequestCallback<Integer>() {
                    @Override
                    public void handleResult(Integer integer) {
                        LogUtils.info(TAG, "(Settings) Set tiger mode successful === "
                                + integer);
                    }

                    @Override
                    public void onFailure(int errCode) {
                        LogUtils.warn(TAG, "(Settings) Set tiger mode failed");
                    }
                });
    }

    public void applyVoiceEnhance() {
        // Acts only when the cached mode is 2; any other value sends no report and no request.
        if (ancMode != 2) {
            return;
        }
        // This byte goes in the level slot of setTigerMode: 1 when voice enhance is off, 2 when it
        // is on.
        int specificAncMode = 1;
        if (voiceEnhance) {
            HiViewReporter.getInstance().reportHiviewInfo(992716010, null,
                    AppContext.getInstance().getContext());
            specificAncMode = 2;
        } else {
            HiViewReporter.getInstance().reportHiviewInfo(992716011, null,
                    AppContext.getInstance().getContext());
        }
        // If the conversion below throws, this -1 is still sent as the mode.
        byte targetMode = -1;
        try {
            // Always uses the third entry of modeIndices, whatever button the user chose.
            targetMode = Byte.valueOf(Integer.toString(ModeOptions.modeIndices[2]));
        } catch (NumberFormatException exception) {
            LogUtils.error(TAG, "NumberFormatException.");
        }
        BluetoothSppManager.getInstance().getChannel().getSettingsManager()
                .setTigerMode(targetMode, (byte) specificAncMode, new RequestCallback<Integer>() {
                    @Override
                    public void handleResult(Integer integer) {
                        LogUtils.info(TAG, "(Settings) Set tiger mode(voice enhance) successful === "
                                + integer);
                    }

                    @Override
                    public void onFailure(int errCode) {
                        LogUtils.warn(TAG, "(Settings) Set tiger mode(voice enhance) failed");
                    }
                });
    }

    /**
     * Only caches the value; no request is sent to the device.
     */
    public void setAncMode(int ancMode) {
        this.ancMode = ancMode;
    }

    public void setAncLevel(int ancLevel) {
        this.ancLevel = ancLevel;
    }

    public void setVoiceEnhance(boolean voiceEnhance) {
        this.voiceEnhance = voiceEnhance;
    }

    public void queryAmbientSound(AmbientSoundCallback callback) {
        BluetoothSppManager.getInstance().getChannel().getSettingsManager()
                .queryAmbientSound(new RequestCallback<AmbientSoundResult>() {
            @Override
            public void handleResult(AmbientSoundResult result) {
                // A null result is logged and dropped, so the caller's callback receives neither
                // onSuccess nor onError.
                if (result == null) {
                    LogUtils.error(TAG, "object is null.");
                    return;
                }
                LogUtils.info(TAG, "(Settings)Query ambient sound success === " + result.getValue());
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int errCode) {
                LogUtils.warn(TAG, "(Settings)Query ambient sound failed === " + errCode);
                callback.onError();
            }
        });
    }
}
