/*
 * Runs an earphone fit check driven by device notifications. startFitCheck sets the state to
 * CHECKING, arms a 14 s timeout message and asks the model to start. Results then arrive as ear
 * state notifies (service 43, command 39), which fill a left and a right result until both are
 * set. Wear notifies (command 3) and wear queries keep the left and right wear states, bothWorn
 * and the start button in step, and losing wear on either side stops a running check. The FitState
 * field gates the timeout, exitFitCheck and the exit callbacks, which act only while CHECKING.
 */
package app.zallavio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import protocol.frame.PayloadPacket;

import com.hihonor.commonutils.AudioFocusManager;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.mvp.view.MvpModel;
import com.hihonor.productfeature.R;

import fitcontract.FitPresenter;
import fitcontract.FitView;

import callback.NotifyListener;
import callback.RequestCallback;

import fitmodel.ZallavioModel;
import fitmodel.ZallavioModelImpl;

import entity.AlarmInfo;
import entity.WearDetection;

import callback.PacketCallback;

import com.hihonor.commonutils.ByteUtils;

import presenter.BasePresenter;

/**
 * Drives the zallavio fit check. It starts the check on the device and collects the left and right
 * results. It ends the check when both results arrive, on ear state 4, on timeout, on failure, or
 * when an zallavio is taken out.
 */
public class ZallavioFitPresenter extends BasePresenter
        implements FitPresenter {
    private static final String TAG = "e";

    /**
     * -1 means no result yet. onEarStateChanged stores 0 or 1 here, and the check finishes once
     * this and rightFitResult are both at least 0; startFitCheck puts it back to -1.
     */
    private int leftFitResult = -1;

    /**
     * Stays -1 until an ear state of 2 or 3 arrives; showFitAdjustTip pairs it with leftFitResult.
     */
    private int rightFitResult = -1;

    // 判断两侧耳机是否穿戴
    private boolean bothWorn = false;
    // 左耳机是否佩戴
    private int leftWearState;
    // 右耳机是否佩戴
    private int rightWearState;

    /**
     * Starts in STATE. Reset paths (onPause on destroy, start failure, exitFitCheck) put STATE
     * back. A finished check, an ear state 4 or a timed-out exit leaves END, which startFitCheck
     * overwrites with CHECKING.
     */
    private FitState state = FitState.STATE;

    /**
     * 松紧度测试状态
     */
    private enum FitState {
        STATE,
        CHECKING,
        END
    }

    /**
     * The handler uses the looper of the thread that builds the presenter, so message 99 is
     * handled on that thread. A message that arrives after the check left CHECKING is ignored.
     */
    private Handler timeoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.info(TAG, "handle message onDetectionTimeout");
            if (state != FitState.CHECKING) {
                return;
            }
            switch (msg.what) {
                // 99: fit check timeout message
                case 99:
                    onDetectionTimeout();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public ZallavioModel createModel() {
        return new ZallavioModelImpl();
    }

    @Override
    public void bindView(MvpModel mvpView) {
        // The cast throws ClassCastException for any view that is not a FitView.
        bindZallavioView((FitView) mvpView);
    }

    @Override
    public void registerNotify() {
        if (getModel() == null) {
            return;
        }
        ((ZallavioModel) getModel()).registerNotifyListener("zallavio_fit_tag", new NotifyListener() {
            @Override
            public void onNotify(PayloadPacket packet) {
                // service 43: command 39 reports the ear state, command 3 the wear state
                if (packet.getServiceId() == 43 && packet.getCommandId() == 39) {
                    LogUtils.info(TAG, "notify serviceId = " + (int) packet.getServiceId()
                            + ", commandId = " + (int) packet.getCommandId());
                    handleEarStateNotify(packet);
                }
                if (packet.getServiceId() == 43 && packet.getCommandId() == 3) {
                    LogUtils.info(TAG, "notify serviceId = " + (int) packet.getServiceId()
                            + ", commandId = " + (int) packet.getCommandId());
                    handleWearStateNotify(packet);
                }
            }
        });
    }

    /**
     * Binding abandons audio focus and removes any listener under the tag, so notifies come in
     * again only after a later registerNotify call.
     */
    public void bindZallavioView(FitView mvpView) {
        if (getModel() == null) {
            return;
        }
        AudioFocusManager.getInstance(mvpView.getContext()).abandonFocus();
        ((ZallavioModel) getModel()).unregisterNotifyListener("zallavio_fit_tag");
        super.bindView(mvpView);
    }

    @Override
    public void onPause(boolean isDestroy) {
        LogUtils.info(TAG, "onPause");
        if (getView() == null) {
            return;
        }
        AudioFocusManager.getInstance(((FitView) getView()).getActivity()).abandonFocus();
        // A pause without destroy only gives up audio focus; the check and its timeout keep
        // running.
        if (!isDestroy) {
            return;
        }
        // 停止所有工具动作，回到初始状态
        timeoutHandler.removeMessages(99);
        state = FitState.STATE;
        // Both wear states drop to 0 and bothWorn to false, so the refreshed UI shows both sides
        // as not worn until the next wear notify or query.
        rightWearState = 0;
        leftWearState = 0;
        bothWorn = false;
        ((FitView) getView()).onReset();
        ((FitView) getView()).getActivity().runOnUiThread(this::refreshWearUi);

        if (getModel() == null) {
            return;
        }
        LogUtils.info(TAG, "onPause zallavioFitCheckExit");
        ((ZallavioModel) getModel()).zallavioFitCheckExit(new RequestCallback<AlarmInfo>() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.error(TAG, "zallavio fit check exit failed");
            }

            @Override
            public void onSuccess(AlarmInfo result) {
                LogUtils.info(TAG, "onPause zallavio fit check exit success result "
                        + result.getResult());
            }
        });
    }

    @Override
    public void startFitCheck() {
        if (getView() == null || getModel() == null) {
            return;
        }
        // Clearing both results first keeps a result from an earlier run from completing this one.
        leftFitResult = -1;
        rightFitResult = -1;
        state = FitState.CHECKING;
        // the check times out after 14 s
        timeoutHandler.sendEmptyMessageDelayed(99, 14000L);
        ((ZallavioModel) getModel()).zallavioFitCheck(new RequestCallback<AlarmInfo>() {
            @Override
            public void onFailure(int errorCode) {
                // On failure the check goes back to STATE and the pending timeout is cancelled, so
                // message 99 cannot fire later for this run.
                if (getView() == null) {
                    return;
                }
                // 重置检测状态
                state = FitState.STATE;
                timeoutHandler.removeMessages(99);
                ((FitView) getView()).onReset();
                LogUtils.info(TAG, "zallavio fit check failed");
            }

            @Override
            public void onSuccess(AlarmInfo result) {
                LogUtils.info(TAG, "zallavio fit check");
            }
        });
    }

    @Override
    public void stopMedia() {
        LogUtils.info(TAG, "stopMedia");
        // exitFitCheck checks the state first, so stopping media ends the check only while
        // CHECKING.
        exitFitCheck();
    }

    private void onDetectionTimeout() {
        LogUtils.info(TAG, "detection timeout");
        if (getModel() == null || getView() == null) {
            return;
        }
        // The timeout acts only while both sides are worn; otherwise this method returns without
        // changing the state.
        if (state == FitState.CHECKING && bothWorn) {
            ((FitView) getView()).onTimeout();
            ((ZallavioModel) getModel()).zallavioFitCheckExit(new RequestCallback<AlarmInfo>() {
                @Override
                public void onFailure(int errorCode) {
                    LogUtils.error(TAG, "zallavio fit check exit failed");
                    if (getView() == null) {
                        return;
                    }
                    // The exit answer is asynchronous, so if a reset or a result changed the state
                    // meanwhile, the no-connect view is skipped. The failure and success branches
                    // end the same way.
                    if (state != FitState.CHECKING) {
                        return;
                    }
                    ((FitView) getView()).onNoConnect();
                    state = FitState.END;
                }

                @Override
                public void onSuccess(AlarmInfo result) {
                    if (getView() == null) {
                        return;
                    }
                    if (state != FitState.CHECKING) {
                        return;
                    }
                    ((FitView) getView()).onNoConnect();
                    state = FitState.END;
                    LogUtils.info(TAG, "zallavio fit check exit success!");
                }
            });
        }
    }

    private void onEarStateChanged(int earState) {
        // Ear state 4 ends the check at once without a result tip. The view resets, the wear UI
        // and start button are recomputed on the UI thread, and the timeout is cancelled.
        if (earState == 4) {
            if (getView() == null) {
                return;
            }
            ((FitView) getView()).onReset();
            refreshWearUiAsync();
            state = FitState.END;
            timeoutHandler.removeMessages(99);
            return;
        }
        // 0/1: left result, 2/3: right result
        if ((earState == 0) || (earState == 1)) {
            leftFitResult = earState;
        } else if ((earState == 2)
                || (earState == 3)) {
            rightFitResult = earState;
        } else {
            // Other values are only logged and never complete the check.
            LogUtils.debug(TAG, "earphone state error");
        }
        // 两边耳机都有结果，则结束测量过程
        if (leftFitResult >= 0 && rightFitResult >= 0) {
            if (getView() == null) {
                return;
            }
            // Example: a notify of 1 sets leftFitResult to 1, then 2 sets rightFitResult to 2.
            // Both are now at least 0, so showFitAdjustTip picks the left-adjust message and the
            // state becomes END.
            LogUtils.info(TAG, "fit end");
            showFitAdjustTip();
            state = FitState.END;
            ((FitView) getView()).onResultShown();
            timeoutHandler.removeMessages(99);
        }
    }

    @Override
    public boolean isBothWorn() {
        return bothWorn;
    }

    @Override
    public void queryWearState() {
        queryWearStatus();
    }

    /**
     * Pushes the stored wear states to the view without touching bothWorn or the start button.
     */
    private void refreshWearUi() {
        ((FitView) getView()).updateLeftEarState(leftWearState);
        ((FitView) getView()).updateRightEarState(rightWearState);
    }

    /**
     * Runs on the UI thread after a wear notify. If either zallavio is out, bothWorn is cleared and
     * a running check is stopped.
     */
    private void syncWearState() {
        // 两耳均为佩戴状态下可以使用当前分支
        if ((rightWearState == 1) && (leftWearState == 1)) {
            ((FitView) getView()).enableStartButton();
            bothWorn = true;
        } else {
            // 不表明左右，则只要有一耳不在就算佩戴状态不完全
            bothWorn = false;
            ((FitView) getView()).disableStartButton();
            // Reached for any pair other than 1 and 1, not only for 0, so an unknown wear value
            // also stops a running check.
            exitFitCheck();
        }
    }

    /**
     * Only a CHECKING check is stopped: the view is reset, onTestingStarted is called and the
     * device is told to exit, with both callbacks only logging.
     */
    private void exitFitCheck() {
        LogUtils.info(TAG, "onRecoveryBegin");
        if (state != FitState.CHECKING) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // The state is set back before the exit request goes out, so a second call while that
        // request is pending returns at the first check.
        state = FitState.STATE;
        timeoutHandler.removeMessages(99);
        ((FitView) getView()).onReset();
        ((FitView) getView()).onTestingStarted();
        LogUtils.info(TAG, "zallavioFitCheckExit");
        ((ZallavioModel) getModel()).zallavioFitCheckExit(new RequestCallback<AlarmInfo>() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.error(TAG, "zallavio fit check exit failed");
            }

            @Override
            public void onSuccess(AlarmInfo result) {
                LogUtils.info(TAG, "zallavio fit check exit success");
            }
        });
    }

    /**
     * Fields are applied as they are parsed: 8 sets the left state and 9 the right, each posting
     * its own view update. syncWearState is posted after parsing, and runOnUiThread runs them in
     * the order posted, so it sees both new values.
     */
    private void handleWearStateNotify(PayloadPacket packet) {
        if (packet.getPayload() == null || getView() == null) {
            return;
        }
        ByteUtils.parseTlv(packet.getPayload(), 2, new PacketCallback() {
            @Override
            public void onField(byte commandId, int payloadLength, byte[] payload) {
                switch (commandId) {
                    // 8: left wear state
                    case 8:
                        // The field is stored right away on the parsing thread, while the view
                        // update is posted to the UI thread.
                        leftWearState = ByteUtils.toInt(payload);
                        ((FitView) getView()).getActivity().runOnUiThread(() -> updateLeftWear());
                        LogUtils.info(TAG, "left wear state = " + leftWearState);
                        break;
                    // 9: right wear state
                    case 9:
                        rightWearState = ByteUtils.toInt(payload);
                        ((FitView) getView()).getActivity().runOnUiThread(() -> updateRightWear());
                        LogUtils.info(TAG, "right wear state = " + rightWearState);
                        break;
                    default:
                        break;
                }
            }

            private void updateLeftWear() {
                ((FitView) getView()).updateLeftEarState(leftWearState);
            }

            private void updateRightWear() {
                ((FitView) getView()).updateRightEarState(rightWearState);
            }
        });
        ((FitView) getView()).getActivity().runOnUiThread(this::syncWearState);
    }

    /**
     * Moves to the UI thread so handleWearStatus compares and writes the wear fields there.
     */
    private void dispatchWearStatus(WearDetection status) {
        if (getView() == null) {
            return;
        }
        ((FitView) getView()).getActivity().runOnUiThread(() -> handleWearStatus(status));
    }

    private void handleWearStatus(WearDetection status) {
        // Only sides whose value changed are pushed to the view.
        if (leftWearState != status.getLeftState()) {
            ((FitView) getView()).updateLeftEarState(status.getLeftState());
        }
        if (rightWearState != status.getRightState()) {
            ((FitView) getView()).updateRightEarState(status.getRightState());
        }
        // When neither side changed, the method returns before touching bothWorn or the button. A
        // first query reporting 0 and 0 therefore leaves both as they were, since the fields start
        // at 0.
        if (status.getLeftState() == leftWearState && status.getRightState() == rightWearState) {
            return;
        }
        // 先判断是否有一只不在，有一只不在则退出核查
        if (status.getRightState() == 0 || status.getLeftState() == 0) {
            // Example: with stored left 1 and right 1, a query of left 0 and right 1 updates the
            // left view, sets bothWorn to false, disables the button and exits a running check.
            bothWorn = false;
            ((FitView) getView()).disableStartButton();
            exitFitCheck();
        } else if (status.getRightState() == 1 && status.getLeftState() == 1) {
            ((FitView) getView()).enableStartButton();
            bothWorn = true;
        } else {
            // Values other than 0 and 1 leave bothWorn and the button unchanged, but are still
            // stored below.
            LogUtils.debug(TAG, "earphone wear state error");
        }
        // The fields are stored last, after the comparisons above have used the old values.
        leftWearState = status.getLeftState();
        rightWearState = status.getRightState();
        LogUtils.info(TAG, "left wear state : " + status.getLeftState() + ", right wear state : "
                + status.getRightState());
    }

    /**
     * Same rule as syncWearState, but it never stops a check; it runs after ear state 4 has ended
     * one.
     */
    private void updateWearUi() {
        // 两耳均为佩戴状态下可以使用当前分支
        if ((rightWearState == 1) && (leftWearState == 1)) {
            ((FitView) getView()).enableStartButton();
            bothWorn = true;
        } else {
            // 不表明左右，则只要有一耳不在就算佩戴状态不完全
            bothWorn = false;
            ((FitView) getView()).disableStartButton();
        }
    }

    private void handleEarStateNotify(PayloadPacket packet) {
        if (packet.getPayload() == null) {
            return;
        }
        ByteUtils.parseTlv(packet.getPayload(), 2, new PacketCallback() {
            @Override
            public void onField(byte commandId, int payloadLength, byte[] payload) {
                // Only field 1 carries the ear state; all other fields are skipped.
                if (commandId != 1) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                ((FitView) getView()).getActivity().runOnUiThread(() -> handleEarState(payload));
            }

            private void handleEarState(byte[] payload) {
                // The value is read as a byte and widened to int for onEarStateChanged.
                // showFitResult receives it before the state logic runs.
                byte earState = ByteUtils.toByte(payload);
                ((FitView) getView()).showFitResult(earState);
                onEarStateChanged(earState);
                LogUtils.info(TAG, "ear state = " + earState);
            }
        });
    }

    /**
     * 检测完成后，展示左右耳松紧度结果
     */
    private void showFitAdjustTip() {
        if (getView() == null) {
            return;
        }
        // The left result is 0 or 1 and the right 2 or 3, so these four branches cover every pair
        // onEarStateChanged can produce. 0 with 2 is the good fit; 1 on the left or 3 on the right
        // names the side to adjust.
        if (leftFitResult == 0
                && rightFitResult == 2) {
            ((FitView) getView()).onGoodFit();
        } else if (leftFitResult == 1
                && rightFitResult == 2) {
            ((FitView) getView()).showStatus(R.string.m1_fit_level_try_adjustment_left_eraplug);
        } else if (leftFitResult == 0
                && rightFitResult == 3) {
            ((FitView) getView()).showStatus(R.string.m1_fit_level_try_adjustment_right_eraplug);
        } else if (leftFitResult == 1
                && rightFitResult == 3) {
            ((FitView) getView()).showStatus(R.string.m1_fit_level_try_adjustment_double_eraplug);
        }
    }

    private void refreshWearUiAsync() {
        ((FitView) getView()).getActivity().runOnUiThread(this::updateWearUi);
    }

    /**
     * The query result is applied on the UI thread through dispatchWearStatus and
     * handleWearStatus; a failure only logs.
     */
    private void queryWearStatus() {
        LogUtils.info(TAG, "wearDetectionStatusQuery");
        if (getModel() == null) {
            return;
        }
        ((ZallavioModel) getModel()).wearDetectionStatusQuery(new RequestCallback<WearDetection>() {
            @Override
            public void onFailure(int errorCode) {
                LogUtils.debug(TAG, "wear detection state query failed");
            }

            @Override
            public void onSuccess(WearDetection result) {
                LogUtils.info(TAG, "wearDetectionStatusQuery left = " + result.getLeftState()
                        + " right = " + result.getRightState());
                dispatchWearStatus(result);
            }
        });
    }
}
