/*
 * Handles a device-info packet. It drops the packet unless the locale checks pass, decodes it, and
 * keeps it only if the device model is on the support list. It then replaces the serial with its
 * SHA-256 hash and passes the object to a DeviceInfoTask.
 */
package com.hihonor.productfeature.basefeature.connectservice.command;

import android.content.Context;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LocaleUtil;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;

import app.protocol.CommandCodec;
import headset.protocol.DeviceInfo2;
import task.DeviceInfoTask;

/**
 * 0107指令处理
 */
public class DeviceInfoCommand implements CommandHandler {
    private static final String TAG = "b";

    private final int supportType = 6;

    @Override
    public void execute(byte[] data) {
        Context context;
        LogUtils.debug(TAG, "Command0107 execute");
        context = AppContext.getInstance().getContext();
        // The packet is processed only when the country is CN and the phone is not an oversea one;
        // in every other case it is dropped.
        if (LocaleUtil.isNotSimplifiedChinese(context) || LocaleUtil.isOversea(context)) {
            LogUtils.debug(TAG, "is oversea");
            return;
        }
        // A packet that does not decode ends here with only a debug log.
        DeviceInfo2 obj = CommandCodec.parseDeviceInfo(data);
        if (obj == null) {
            LogUtils.debug(TAG, "deviceInfo null");
            return;
        }

        // Only the last six characters of the model string are checked against the support list.
        String deviceInfo = StringUtils.takeLast(obj.getDeviceModel(), 6);
        if (!SupportDeviceList.isSupportDevice(deviceInfo)) {
            LogUtils.debug(TAG, "is not supportDevice");
            return;
        }
        // The parsed object is changed in place, so DeviceInfoTask receives the hash and never the
        // raw serial.
        String sn = HashUtils.sha256(obj.getDeviceSn());
        obj.setDeviceSn(sn);

        new DeviceInfoTask(AppContext.getInstance().getContext(), obj).execute();
    }
}
