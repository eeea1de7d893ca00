/*
 * Reads and sets the headset's noise-control mode over the Bluetooth connection. The device
 * numbers modes differently from the dialog rows, so mapModeFromDevice and mapModeToDevice
 * translate between the two. registerModeListener subscribes under the key "TIGER_DIALOG_MODEL"
 * and pushes valid reported modes to the view given to setView, and release removes that key.
 * setAncMode asks the view to dismiss once the device accepts a change.
 */
package com.hihonor.productfeature.basefeature.syvaro;

import android.content.Context;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import callback.ValueCallback;
import model.BaseBluetoothDevice;
import callback.NotifyListener;
import protocol.frame.PayloadPacket;
import app.protocol.CommandCodec;
import headset.protocol.AncSupportInfo;

/**
 * Noise control preference
 *
 */
@SuppressWarnings("ALL")
public class SyvaRoPresenter extends BaseBluetoothDevice {

    private static final String TAG = "a";
    private SyvaRoView view;
    /**
     * Last mode reported by the device, in dialog row numbering; -1 until the first valid
     * notification.
     */
    private int mode = -1;
    private Context context;

    public SyvaRoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Queries the Anc/mode of the headset.
     */
    public void queryAncMode() {
        IConnectManager.getInstance().queryNoiseReductionMode(new ValueCallback() {
            @Override
            public void onSuccess(Object object) {
                handleAncInfo((AncSupportInfo) object);
            }

            @Override
            public void onError(int errorCode) {
                LogUtils.warn(TAG, "ANCModeAndLevel checked Failed");
            }

            // Only logs; the dialog's selection is updated by notifications handled in
            // registerModeListener, not by this response.
            public void handleAncInfo(AncSupportInfo ancSupportInfo) {
                LogUtils.info(TAG, "ANCModeAndLevel checked successful");
            }
        });
    }

    /**
     * Converts a device mode to a dialog row: 0→2, 1→1, 2→3, 3→0, and any other value gives -1.
     * For example, a device report of 3 selects row 0.
     */
    private int mapModeFromDevice(int mode) {
        switch (mode) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return -1;
        }
    }

    public void registerModeListener() {
        BluetoothSppManager.getInstance().getChannel().addNotifyListener("TIGER_DIALOG_MODEL",
                new NotifyListener() {
                    @Override
                    public void onNotify(PayloadPacket packet) {
                        if (packet == null) {
                            return;
                        }
                        int command = packet.getServiceId();
                        int subCommand = packet.getCommandId();
                        // Only service 0x2B with command 0x2A carries the mode; other packets on
                        // the channel are ignored.
                        if (command == (byte) 0x2B && subCommand == (byte) 0x2A) {
                            int[] data = CommandCodec.parseGestureConfig(packet.getPayload()).getValues();
                            // A valid payload is exactly two values with 0x01 first, and the
                            // second is the device mode; for example [1, 2] becomes dialog row 3.
                            // Anything else closes the view.
                            if (data == null || data.length != 2 || data[0] != 0x01) {
                                LogUtils.error(TAG, "ANC mode and level info === data error");
                                view.close();
                                return;
                            }
                            LogUtils.debug(TAG, " ANC mode detail info === " + data[1]);
                            mode = mapModeFromDevice(data[1]);
                            if (view != null) {
                                view.updateMode(mode);
                            }
                        }
                    }
                });
    }

    /**
     * Inverse of mapModeFromDevice: row 0→3, 1→1, 2→0, 3→2, so a round trip returns the same
     * number. Rows outside 0..3 give (byte) -1, which setAncMode still sends.
     */
    public byte mapModeToDevice(final int newMode) {
        switch (newMode) {
            case 0:
                return (byte) 3;
            case 1:
                return (byte) 1;
            case 2:
                return (byte) 0;
            case 3:
                return (byte) 2;
            default:
                return (byte) -1;
        }
    }

    public void setAncMode(final int newMode) {
        // Sends 0x01 followed by the device mode byte; for row 2 the pair is 0x01, 0x00.
        IConnectManager.getInstance().queryStatusBytes((byte) 0x01, mapModeToDevice(newMode), new ValueCallback() {
            @Override
            public void onSuccess(Object object) {
                handleAncModeResult((Integer) object);
            }

            @Override
            public void onError(int errorCode) {
                LogUtils.debug(TAG, "ANC Mode set Failed!!" + errorCode);
            }

            public void handleAncModeResult(Integer errorCode) {
                LogUtils.debug(TAG, "ANC Mode set Success!!" + errorCode);
                // A result of 0 counts as accepted and closes the dialog; any other result is only
                // logged.
                if (errorCode == 0 && view != null) {
                    view.dismissDialog();
                }
            }
        });
    }

    /**
     * Sets the view that receives the mode callbacks.
     */
    public void setView(SyvaRoView view) {
        this.view = view;
    }

    public void release() {
        // Removes the key from both IConnectManager and the SPP channel; registerModeListener
        // added it to the channel.
        IConnectManager.getInstance().removeNotifyListener("TIGER_DIALOG_MODEL");
        BluetoothSppManager.getInstance().getChannel().removeNotifyListener("TIGER_DIALOG_MODEL");
    }

    public interface SyvaRoView {
        void updateMode(int mode);

        void close();

        void dismissDialog();
    }

}
