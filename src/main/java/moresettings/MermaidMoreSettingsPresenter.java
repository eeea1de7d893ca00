package moresettings;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.mermaid.moresettings.MermaidMoreSettingsActivity;

import app.wear.WearDetectionPreference;
import callback.ValueCallback;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;

/**
 * The more settings of a Mermaid headset: the switches of WearDetectionPreference, and the
 * voice-record switch, which the headset holds. Its state is read as the presenter is made and
 * reaches the screen when the headset answers; a headset that can't answer has no such option.
 */
public class MermaidMoreSettingsPresenter extends WearDetectionPreference {
    private static final String TAG = "MermaidMoreSettingsPresenter";

    private boolean voiceRecordOn;

    public MermaidMoreSettingsPresenter(MermaidMoreSettingsActivity activity, MermaidMoreSettingsModel model) {
        super(activity, model);
        loadVoiceRecordState();
    }

    private MermaidMoreSettingsActivity screen() {
        return (MermaidMoreSettingsActivity) activity;
    }

    /*
     * Load voice record status from the headset
     */
    public void loadVoiceRecordState() {
        ((MermaidMoreSettingsModel) device).queryVoiceRecord(new ValueCallback<AncModeInfo>() {
            @Override
            public void onSuccess(AncModeInfo info) {
                voiceRecordOn = info.getMode() == 1;
                screen().runOnUiThread(() -> screen().setVoiceRecordChecked(voiceRecordOn));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "query voice record failed " + errorCode);
                screen().runOnUiThread(() -> screen().hideVoiceRecordView());
            }
        });
    }

    public boolean isVoiceRecordOn() {
        return voiceRecordOn;
    }

    /*
     * Send the new state of the voice record switch, one byte: 1 on, 0 off
     */
    public void sendVoiceRecordSwitch(byte[] payload) {
        ((MermaidMoreSettingsModel) device).setVoiceRecord(payload[0], new ValueCallback<AncStatusInfo>() {
            @Override
            public void onSuccess(AncStatusInfo info) {
                voiceRecordOn = payload[0] == 1;
                screen().runOnUiThread(() -> screen().setVoiceRecordChecked(voiceRecordOn));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "set voice record failed " + errorCode);
            }
        });
    }
}
