/*
 * Reads the long-press function and sets it for both ears through IConnectManager.
 */
package touch;

import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import callback.ValueCallback;
import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;
import model.BaseBluetoothDevice;

/**
 * Reads and sets the long-press function, one for both ears.
 */
public class LongPressModel extends BaseBluetoothDevice {
    public void queryFunction(ValueCallback<CallKeyFunctions> callback) {
        IConnectManager.getInstance().setFlagSetting(false, callback);
    }

    public void setFunction(int function, ValueCallback<EarStatus> callback) {
        // The same byte is sent as the left and right value. The cast keeps the low eight bits, so
        // 13 stays 13 but 200 would be sent as -56.
        IConnectManager.getInstance().queryDualSetting((byte) function, (byte) function, callback);
    }
}
