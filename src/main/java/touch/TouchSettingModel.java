package touch;

import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import callback.ValueCallback;
import headset.protocol.AncModeInfo;
import headset.protocol.AncStatusInfo;
import model.BaseBluetoothDevice;

/**
 * Reads and sets the headset's touch lock: one flag, 1 while the touch controls are locked.
 */
public class TouchSettingModel extends BaseBluetoothDevice {
    public void queryTouchLock(ValueCallback<AncModeInfo> callback) {
        IConnectManager.getInstance().queryStatus(callback);
    }

    public void setTouchLock(boolean isLocked, ValueCallback<AncStatusInfo> callback) {
        IConnectManager.getInstance().queryByteSetting((byte) (isLocked ? 1 : 0), callback);
    }
}
