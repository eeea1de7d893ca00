package com.hihonor.magicsettingmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.SupportDeviceList;

/*
 * This class is used to receive spec broadcast and handle it
 * When receive specified broadcast, then update support device list.
 */
public class CloudConfUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context mContext, Intent intent) {
        // Any intent whose action is not exactly this string is ignored.
        if (!"hihonor.android.hnouc.intent.action.CFG_UPDATED".equals(intent.getAction())) {
            return;
        }
        LogUtils.info("CloudConfUpdateReceiver", "receive CloudConfUpdate BroadcastReceiver");
        PackageStateStore.refresh(mContext, "AudioAccessoryManager");
        // The shared config is rewritten only when the version check reports a newer one. The list
        // reload below runs either way, after any write.
        if (SupportDeviceList.isConfigVersionNewer()) {
            SupportDeviceList.writeConfigToShare();
        }
        SupportDeviceList.loadSupportDeviceList();
    }
}
