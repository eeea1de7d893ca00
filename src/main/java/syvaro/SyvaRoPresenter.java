/*
 * Ties the noise-control view and model to device notifications. registerListener subscribes under
 * a fixed name that unregisterListener removes. Packets with service id 43 and command id 23 are
 * parsed and passed to onModeQuerySuccess, which pushes one code to the model. Click and selection
 * handlers turn view input into a mode byte plus the side flag from isSyvaRoEnabled, and the
 * failure callbacks only log. Nearly every entry point returns early once the presenter is
 * detached, so late callbacks are ignored.
 */
package syvaro;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import com.hihonor.uilib.widget.MultiLayerTextView;

import contract.NoiseControlContract;
import contract.NoiseControlModel;
import view.NoiseControlView;
import view.NoiseControlViewImpl;

import protocol.frame.PayloadPacket;

import app.protocol.CommandCodec;

import headset.protocol.AncControlInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;

import presenter.BasePresenter;

public class SyvaRoPresenter extends BasePresenter
        implements NoiseControlContract, NoiseControlView.ViewListener {

    private static final String TAG = "b";

    /**
     * Packets from other services are dropped, and within service 43 only command 23 is handled;
     * the detached check happens inside onModeQuerySuccess.
     */
    private void onPacketReceived(PayloadPacket payloadPacket) {
        if (payloadPacket.getServiceId() != 43) {
            return;
        }
        if (payloadPacket.getCommandId() == 23) {
            onModeQuerySuccess(CommandCodec.parseFeatureFlags(payloadPacket.getPayload()));
        }
    }

    /**
     * 创建视图
     *
     * @return 视图
     */
    @Override
    public NoiseControlView createSubPresenter() {
        return new NoiseControlViewImpl(this);
    }

    /**
     * 显示噪声控制
     */
    @Override
    public void showSyvaRo() {
        if (isDetached()) {
            return;
        }
        ((NoiseControlView) getSubPresenter()).displaySyvaRo();
    }

    /**
     * 隐藏噪声控制
     */
    @Override
    public void hideSyvaRo() {
        if (isDetached()) {
            return;
        }
        ((NoiseControlView) getSubPresenter()).dismissSyvaRo();
    }

    @Override
    public void onSyvaRoQueryFail(int errorCode) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onSyvaRoFuncQueryFail errorCode = " + errorCode);
    }

    /**
     * 按键功能查询成功
     *
     * @param callKeyFunctions 按键功能
     */
    @Override
    public void onModeQuerySuccess(CallKeyFunctions callKeyFunctions) {
        if (isDetached()) {
            return;
        }
        int mode;
        // The left ear's function is in the first field, the right ear's in the second.
        if (isSyvaRoEnabled()) {
            mode = callKeyFunctions.shortPressCode;
        } else {
            mode = callKeyFunctions.longPressCode;
        }
        ((NoiseControlModel) getModel()).updateModeView(mode);
    }

    /**
     * 长按设置失败
     *
     * @param errorCode 错误码
     */
    @Override
    public void onHoldSettingFail(int errorCode) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onHoldFuncSettingFail errorCode = " + errorCode);
    }

    /**
     * 模式选中
     *
     * @param index              选中索引
     * @param multiLayerTextView 多层次文本视图
     */
    @Override
    public void onSyvaRoClick(int index, MultiLayerTextView multiLayerTextView) {
        // A null view is logged and ignored before anything else is checked.
        if (multiLayerTextView == null) {
            LogUtils.error(TAG, "multiLayerTextView is null.");
            return;
        }
        if (isDetached()) {
            return;
        }
        int mode = 0;
        // With all ANC on, indices 0, 1 and 2 map to modes 4, 3 and 1, and any other index leaves
        // 0. Otherwise the click is ignored when ANC is partly on and the view is already checked,
        // and in every other case the mode is 2 whatever the index.
        if (((NoiseControlModel) getModel()).isAllAncOn()) {
            if (index == 0) {
                mode = 4;
            } else if (index == 1) {
                mode = 3;
            } else if (index == 2) {
                mode = 1;
            }
        } else {
            if (!((NoiseControlModel) getModel()).isAllAncOff() && multiLayerTextView.getCheckedState()) {
                return;
            }
            mode = 2;
        }
        boolean isSupportSideAnc = isSyvaRoEnabled();
        ((NoiseControlView) getSubPresenter()).setSyvaRoMode((byte) mode, isSupportSideAnc);
    }

    /**
     * 噪声控制查询成功
     *
     * @param ancControlInfo 噪声控制
     */
    @Override
    public void onSyvaRoQuerySuccess(AncControlInfo ancControlInfo) {
        if (ancControlInfo == null) {
            LogUtils.error(TAG, "ancControlInfo is null.");
            return;
        }
        if (isDetached()) {
            return;
        }
        // Only the left control value reaches the model, and a null info is rejected before the
        // detached check.
        LogUtils.debug(TAG, "onSyvaRoFuncQuerySuccess ancControlInfo = " + ancControlInfo);
        ((NoiseControlModel) getModel()).updateSyvaRoView(ancControlInfo.getLeftAncControl());
    }

    @Override
    public void onSyvaRoSettingFail(int errorCode) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onSyvaRoFuncSettingFail errorCode = " + errorCode);
    }

    /**
     * 噪声控制功能是否支持
     *
     * @return true，功能支持；反之，功能不支持
     */
    @Override
    public boolean isSyvaRoEnabled() {
        if (isDetached()) {
            return false;
        }
        // False while detached; otherwise true only when the model reports side 1.
        boolean isSupportSideAnc =
                ((NoiseControlModel) getModel()).getSide() == 1;
        return isSupportSideAnc;
    }

    /**
     * 噪声控制设置成功
     *
     * @param functionSetResult 功能设置结果
     */
    @Override
    public void onSyvaRoSettingSuccess(int functionSetResult) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onSyvaRoFuncSettingSuccess setResult = " + functionSetResult);
        // showSyvaRo repeats the detached check before refreshing the view.
        showSyvaRo();
    }

    @Override
    public void onHoldQueryFail(int errorCode) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onHoldFuncQueryFail errorCode = " + errorCode);
    }

    /**
     * 订阅远端返回数据
     */
    @Override
    public void registerListener() {
        if (isDetached()) {
            return;
        }
        // The listener name must match the one removed in unregisterListener.
        IConnectManager.getInstance().addNotifyListener("MERMAID_LONG_HOLD_DETAIL_PRESENTER", payloadPacket -> {
                SyvaRoPresenter.this.onPacketReceived(payloadPacket);
        });
    }

    @Override
    public void onModeSelected(Byte b) {
        if (isDetached()) {
            return;
        }
        boolean isSupportSideAnc = isSyvaRoEnabled();
        ((NoiseControlView) getSubPresenter()).applySelectedMode(b, isSupportSideAnc);
    }

    @Override
    public void unregisterListener() {
        // No detached check here, so the listener is removed even after the presenter is detached.
        IConnectManager.getInstance().removeNotifyListener("MERMAID_LONG_HOLD_DETAIL_PRESENTER");
    }

    /**
     * 长按设置成功
     *
     * @param status 状态
     */
    @Override
    public void onHoldSettingSuccess(EarStatus status) {
        if (isDetached()) {
            return;
        }
        LogUtils.debug(TAG, "onHoldFuncSettingSuccess functionSetResult = " + status);
    }
}
