package fitmodel;

import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import app.protocol.CommandCodec;
import callback.NotifyListener;
import callback.RequestCallback;
import entity.AlarmInfo;
import entity.WearDetection;
import protocol.PacketCodec;

/**
 * The fit test over the current headset's channel: the check is started (tag 1 = 1) and ended (0) under the
 * command whose pushes report the fit per ear, and the wear state is read with the command that pushes it.
 */
public class ZallavioModelImpl implements ZallavioModel {
    @Override
    public void registerNotifyListener(String key, NotifyListener listener) {
        BluetoothSppManager.getInstance().getChannel().registerNotifyListener(key, listener);
    }

    @Override
    public void unregisterNotifyListener(String key) {
        BluetoothSppManager.getInstance().getChannel().unregisterNotifyListener(key);
    }

    @Override
    public void zallavioFitCheck(RequestCallback<AlarmInfo> callback) {
        fitCheck(1, callback);
    }

    @Override
    public void zallavioFitCheckExit(RequestCallback<AlarmInfo> callback) {
        fitCheck(0, callback);
    }

    private void fitCheck(int start, RequestCallback<AlarmInfo> callback) {
        BluetoothSppManager.getInstance().getChannel().request(
                CommandCodec.write(CommandCodec.FIT_CHECK, (byte) start),
                PacketCodec::parseAlarmInfo, callback);
    }

    @Override
    public void wearDetectionStatusQuery(RequestCallback<WearDetection> callback) {
        BluetoothSppManager.getInstance().getChannel().request(CommandCodec.read(CommandCodec.WEAR_STATE, (byte) 1,
                (byte) 2), PacketCodec::parseWearDetection, callback);
    }
}
