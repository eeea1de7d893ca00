/*
 * Reads, writes and reports the connect-dialog switch for the device whose MAC the SPP manager
 * currently holds. Query results are not returned but dispatched to ToggleObservable listeners.
 * Writes go through SdkHelper and are followed by a HiView event. replySwitchStatus wraps a given
 * state as a SWITCH_CONNECT_DIALOG item for a Messenger reply. The class keeps no state, and each
 * call reads the MAC again.
 */
package audiomenu.control;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.iconnect.wearable.SdkHelper;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import app.headset.SelnoNorManager;
import device.report.HiViewReporter;
import observers.ToggleObservable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ConnectBoxSwitchHandler {
    private static final String logTag = "c";

    /**
     * Sends an ordered map with device_type "other" and set_value "on" or "off" under a fixed
     * event id. It carries the requested value, not the SDK result.
     */
    private void reportSwitch(boolean z) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("device_type", "other");
        linkedHashMap.put("set_value", z ? "on" : "off");
        HiViewReporter.getInstance().reportHiviewInfo(991946007, linkedHashMap, AppContext.getInstance().getContext());
    }

    public void queryConnectBoxSwitch() {
        // Even with no MAC, listeners still get an answer: true is dispatched, so the switch reads
        // as on.
        if (TextUtils.isEmpty(BluetoothSppManager.getInstance().getMac())) {
            LogUtils.error(logTag, "getConnectBoxSwitch mac empty");
            ToggleObservable.getInstance().dispatch(true);
            return;
        }
        boolean dialogSwitchStatus = SdkHelper.getDialogSwitchStatus(BluetoothSppManager.getInstance().getMac());
        LogUtils.info(logTag, "getConnectBoxSwitch dialogSwitchStatus : " + dialogSwitchStatus);
        ToggleObservable.getInstance().dispatch(dialogSwitchStatus);
    }

    public void setConnectBoxSwitch(boolean z) {
        // With no MAC, nothing is set, nothing is reported and nothing is dispatched.
        if (TextUtils.isEmpty(BluetoothSppManager.getInstance().getMac())) {
            LogUtils.error(logTag, "setConnectBoxSwitch mac empty");
            return;
        }
        boolean dialogSwitchStatus = SdkHelper.setDialogSwitchStatus(BluetoothSppManager.getInstance().getMac(), z);
        // The SDK result is only logged; reportSwitch runs whether or not the change was accepted.
        LogUtils.info(logTag, "setConnectBoxSwitch isOpen: " + z + " result : " + dialogSwitchStatus);
        reportSwitch(z);
    }

    public void replySwitchStatus(boolean z, Message message, Messenger messenger) {
        // A null message or messenger drops the reply without any log.
        if (message == null || messenger == null) return;
        AudioMenuStatusBean audioMenuStatusBean = new AudioMenuStatusBean();
        audioMenuStatusBean.setMenuKey("SWITCH_CONNECT_DIALOG");
        audioMenuStatusBean.setStatus(z);
        // The item is hidden exactly when SelnoNorManager reports the feature disabled.
        audioMenuStatusBean.setIsVisible(!SelnoNorManager.getInstance().isFeatureDisabled());
        ArrayList arrayList = new ArrayList();
        arrayList.add(audioMenuStatusBean);
        Bundle bundle = new Bundle();
        bundle.putString("status", GsonHelper.getInstance().toJson(arrayList));
        message.setData(bundle);
        try {
            messenger.send(message);
        } catch (RemoteException unused) {
            LogUtils.error(logTag, "Messenger sent exception");
        }
    }
}
