package audiomenu.control;

import android.os.Message;
import android.os.Messenger;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import observers.FlagObservable;
import protocol.PacketCodec;

/**
 * Menu handler for the smart-wear (AI_EVNEDEX) switch. Its state is cached per headset MAC under
 * the key the smart-wear screen uses; pushes from the headset (service 43, command 106) update it.
 */
public class AiTouchHandler extends MenuHandlerBase {
    private static final String logTag = AiTouchHandler.class.getSimpleName();

    public AiTouchHandler() {
        super(null);
    }

    /**
     * Publishes the cached switch state, which reaches handleAiSwitch through the menu service.
     */
    public void refresh() {
        int state = PackageStateStore.getValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear", 0);
        FlagObservable.getInstance().dispatch(state != 0);
    }

    public void handleAiRequest(byte[] payload, Message msg, Messenger callback) {
        if (payload == null) {
            LogUtils.error(logTag, "payload is null.");
            return;
        }
        int state = PacketCodec.parseSwitchFlagTwo(payload).getCode();
        PackageStateStore.putValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear", state);
        handleAiSwitch(state != 0, msg, callback);
    }

    public void handleAiSwitch(Boolean isOn, Message msg, Messenger callback) {
        if (isOn == null || msg == null || callback == null) {
            return;
        }
        // Shown as VelveNexHelper shows it: when the headset is known to support smart wear.
        String mac = BluetoothSppManager.getInstance().getMac();
        replyStatus("AI_EVNEDEX", PackageStateStore.get(mac + "support_smart_wear", -1) == 1, isOn, msg, callback);
    }
}
