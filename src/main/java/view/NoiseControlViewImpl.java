/*
 * Relays the long-hold screen's reads and writes to the IConnectManager singleton and hands each
 * reply to the ViewListener given at construction. displaySyvaRo starts two separate reads, the
 * key functions and the noise-control modes, whose replies can come back in either order.
 * dismissSyvaRo clears the shown flag, so replies to those reads that arrive later are dropped.
 * The two setters do not check that flag and report to the listener whether or not the screen is
 * shown.
 */
package view;

import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import callback.ValueCallback;
import headset.protocol.AncControlInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;

/**
 * Talks to the connected headset through IConnectManager for the long-hold detail screen.
 */
public class NoiseControlViewImpl implements NoiseControlView {
    private final ViewListener listener;

    /**
     * True from displaySyvaRo until dismissSyvaRo; only the two read callbacks check it.
     */
    private boolean shown;

    public NoiseControlViewImpl(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void displaySyvaRo() {
        shown = true;
        IConnectManager.getInstance().setFlagSetting(false, new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onSuccess(CallKeyFunctions functions) {
                if (shown) {
                    listener.onModeQuerySuccess(functions);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                // A failed key-function read is reported as a hold-query failure, while the mode
                // read below has its own failure callback.
                if (shown) {
                    listener.onHoldQueryFail(errorCode);
                }
            }
        });
        IConnectManager.getInstance().getSyvaRoFunction(new ValueCallback<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo info) {
                if (shown) {
                    listener.onSyvaRoQuerySuccess(info);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (shown) {
                    listener.onSyvaRoQueryFail(errorCode);
                }
            }
        });
    }

    @Override
    public void dismissSyvaRo() {
        shown = false;
    }

    /**
     * The modes are one setting of the headset, read from its first field, so both ears get the same byte.
     */
    @Override
    public void setSyvaRoMode(byte mode, boolean isLeft) {
        IConnectManager.getInstance().setSyvaRoFunction(mode, mode, new ValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                listener.onSyvaRoSettingSuccess(result);
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onSyvaRoSettingFail(errorCode);
            }
        });
    }

    @Override
    public void applySelectedMode(Byte mode, boolean isLeft) {
        // Only the chosen ear's slot carries the mode and the other gets null, which the boxed
        // Byte allows: isLeft true with mode 2 sends (2, null), and isLeft false sends (null, 2).
        IConnectManager.getInstance().queryDualSetting(isLeft ? mode : null, isLeft ? null : mode,
                new ValueCallback<EarStatus>() {
                    @Override
                    public void onSuccess(EarStatus status) {
                        listener.onHoldSettingSuccess(status);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        listener.onHoldSettingFail(errorCode);
                    }
                });
    }
}
