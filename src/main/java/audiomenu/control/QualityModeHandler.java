/*
 * Drives the QUALITYMODE menu item. setQualityMode asks the A2dpCodecHelper whether the device at
 * a MAC supports sound quality mode, keeps the answer in a volatile flag, and replies with the
 * item's visibility. replyQualityMode sends the current quality value only while that flag is
 * true. setQualityMode therefore has to run first; until then replyQualityMode sends nothing.
 */
package audiomenu.control;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;

import bluetooth.settings.A2dpCodecHelper;

import java.util.ArrayList;
import java.util.List;

public class QualityModeHandler extends MenuHandlerBase {
    private static final String logTag = "f";

    /**
     * Written by setQualityMode and read by replyQualityMode. Being volatile, the latest write is
     * visible to whichever thread makes the other call.
     */
    private volatile boolean qualityModeEnabled = false; // 音质模式是否使能

    public QualityModeHandler(A2dpCodecHelper a2dpCodecHelper) {
        super(a2dpCodecHelper);
    }

    public void replyQualityMode(Message msg) {
        // Before support is confirmed, or after a device reports no support, no reply is sent at
        // all.
        if (!qualityModeEnabled) return; //默认不使能
        int quality = ((A2dpCodecHelper) this.target).getQualityMode();
        AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
        audioMenuBean.setMenuKey("QUALITYMODE");
        // The summary carries the raw quality int from the helper, not a resource id.
        audioMenuBean.setStatusSummary(quality);
        audioMenuBean.setIsVisible(true);
        List arrayList = new ArrayList();
        arrayList.add(audioMenuBean);
        if (msg != null) {
            // The reply goes to msg.replyTo, so the sender must have filled it in. setQualityMode,
            // by contrast, takes its Messenger as an argument.
            Messenger callback = msg.replyTo;
            Bundle bundle = new Bundle();
            String status = GsonHelper.getInstance().toJson(arrayList);
            bundle.putString("status", status);
            LogUtils.verbose(logTag, "status", status);
            msg.setData(bundle);
            try {
                callback.send(msg);
            } catch (RemoteException localRemoteException) {
                LogUtils.warn(logTag, "handle quality mode status RemoteException");
            }
        }

    }

    /**
     * 查询设备是否支持音质模式，并回复菜单可见性
     */
    public void setQualityMode(String mac, Messenger callback, Message msg) {
        if (mac == null || callback == null || msg == null) {
            LogUtils.error(logTag, "mac or target or callback is null.");
            return;
        }
        // The flag is stored before the reply is sent. An unsupported device also clears it, which
        // switches off later replyQualityMode calls.
        boolean supported = qualityModeEnabled = ((A2dpCodecHelper) this.target).isSoundQualitySupported(mac);
        List arrayList = new ArrayList();
        AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
        // Only the key and visibility are set; status stays at the bean's default.
        audioMenuBean.setIsVisible(supported);
        audioMenuBean.setMenuKey("QUALITYMODE");
        arrayList.add(audioMenuBean);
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
}
