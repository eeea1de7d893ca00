/*
 * Parses an ANC mode and level request from the Settings app, stores the mode on the
 * AncModeController held by the base class, and replies through the caller's Messenger with one
 * NOISE_REDUCTION_ONLY item. The reply is written as a JSON list under "status" into the same
 * Message that came in, so the caller must pass the Message it wants answered. The other public
 * methods only forward to the controller.
 */
package audiomenu.control;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;

import bluetooth.settings.AncModeController;
import protocol.PacketCodec;

import java.util.ArrayList;
import java.util.List;

public class AncModeHandler extends MenuHandlerBase {
    private static final String logTag = SyvaRoHandler.class.getSimpleName();

    public AncModeHandler(AncModeController menuTargetHelper) {
        super(menuTargetHelper);
    }

    /**
     * Does not tear anything down: it asks the controller to query the current ANC mode and level
     * again.
     */
    public void release() {
        ((AncModeController) this.target).queryAncModeAndLevel();
    }

    public void handleAncModeRequest(byte[] appData, Messenger callback, Message msg) {
        if (appData == null || callback == null || msg == null) {
            LogUtils.error(logTag, "appdata or target or callback is null.");
            return;
        }
        // The payload must decode to exactly two ints, mode first and level second; only the mode
        // is used here. For example, {1, 3} stores mode 1 and the 3 is ignored.
        int[] data = PacketCodec.parseRangeInfo(appData).getValues();
        if (data == null || data.length != 2) {
            LogUtils.warn(logTag, "(Settings) ANC mode and level info === data error");
            return;
        }
        ((AncModeController) this.target).setAncMode(data[0]);
        LogUtils.debug(logTag, "(Settings) ANC mode === " + ((AncModeController) this.target).getAncMode());
        List arrayList = new ArrayList();
        // The mode is read back from the controller after being set, so the reply shows what the
        // controller holds. Mode 1 gives status true and any other mode gives false; the item is
        // visible either way.
        if (((AncModeController) this.target).getAncMode() == 1) {
            LogUtils.info(logTag, "NOISE REDUCTION ONLY === true");
            AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
            audioMenuBean.setMenuKey("NOISE_REDUCTION_ONLY");
            audioMenuBean.setIsVisible(true);
            audioMenuBean.setStatus(true);
            arrayList.add(audioMenuBean);
        } else {
            LogUtils.info(logTag, "NOISE REDUCTION ONLY === false");
            AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
            audioMenuBean.setMenuKey("NOISE_REDUCTION_ONLY");
            audioMenuBean.setIsVisible(true);
            audioMenuBean.setStatus(false);
            arrayList.add(audioMenuBean);
        }
        Bundle bundle = new Bundle();
        String status = GsonHelper.getInstance().toJson(arrayList);
        bundle.putString("status", status);
        LogUtils.verbose(logTag, "status", status);
        msg.setData(bundle);
        try {
            callback.send(msg);
        } catch (RemoteException localRemoteException) {
            LogUtils.warn(logTag, "Messenger sent exception");
        }
    }

    /**
     * Forwards the value to the controller's setNoiseReduction, not to the setAncMode that
     * handleAncModeRequest uses.
     */
    public void setAncMode(int ancMode) {
        ((AncModeController) this.target).setNoiseReduction(ancMode);
    }

}
