package moresettings;

import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import app.wear.WearDetectionDevice;
import callback.ValueCallback;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;

/**
 * The Mermaid headset of the more settings screen: wear detection as on every headset, and the
 * voice-record switch, a one-byte flag that the headset sets (1/44) and reads back (1/45).
 */
public class MermaidMoreSettingsModel extends WearDetectionDevice {
    /**
     * Reads the switch; the reply's mode is 1 when it is on, 0 when it is off.
     */
    public void queryVoiceRecord(ValueCallback<AncModeInfo> callback) {
        IConnectManager.getInstance().queryStatus(callback);
    }

    /**
     * Sets the switch to the flag, 1 for on.
     */
    public void setVoiceRecord(byte flag, ValueCallback<AncStatusInfo> callback) {
        IConnectManager.getInstance().queryByteSetting(flag, callback);
    }
}
