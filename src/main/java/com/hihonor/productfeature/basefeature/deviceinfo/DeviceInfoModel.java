/*
 * Holds three device-info strings, each "--" until loaded, and fills them from an asynchronous
 * version query before notifying a DeviceInfoListener. It also builds the network-switch prompt: a
 * sentence followed by a blue, non-underlined link that opens BaseDownLoadSwitchActivity.
 */
package com.hihonor.productfeature.basefeature.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.netswitch.BaseDownLoadSwitchActivity;

import callback.ResultCallback;
import model.BaseBluetoothDevice;
import headset.protocol.DeviceInfo2;

/**
 * 设备信息-模型
 *
 */
public class DeviceInfoModel extends BaseBluetoothDevice {
    private static final String TAG = "a";

    /**
     * Shared starting value, so every getter returns "--" until a query succeeds.
     */
    private String placeholder = "--";
    private String serialNumber = placeholder;
    private String deviceVersion = placeholder;
    private String firmwareVersion = placeholder;

    public DeviceInfoModel() {
        init();
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * 获取设备信息
     *
     * @param listener 监听
     */
    public void loadDeviceInfo(DeviceInfoListener listener) {
        // Returns at once and the fields change only when the callback runs, so reading the
        // getters right after this call still gives "--" or older values.
        IConnectManager.getInstance().queryVersion(new ResultCallback() {
            @Override
            public void onFailed(int i) {
                // A failure only logs; the listener is not called and the fields keep their
                // previous values.
                LogUtils.debug(TAG, "getDeviceInfo onFailed = " + i);
            }

            @Override
            public void onSuccess(Object o) {
                handleDeviceInfo((DeviceInfo2) o);
            }

            public void handleDeviceInfo(final DeviceInfo2 object) {
                // A null result is handled like a failure: it is logged, no field is touched and
                // no notification is sent.
                if (object == null) {
                    LogUtils.error(TAG, "object is null.");
                    return;
                }
                serialNumber = object.getDeviceSn();
                deviceVersion = object.getDeviceVersion();
                firmwareVersion = object.getDeviceSoftVersion();
                // Runs after all three fields are set, so the listener reads them as one
                // consistent set.
                listener.onDeviceInfoLoaded();
            }
        });
    }

    /**
     * 获取固件版本
     *
     * @return 固件版本
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * 获取硬件版本
     *
     * @return 硬件版本
     */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * 获取设备sn
     *
     * @return 设备sn
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * 构建联网提示
     *
     * @param context context
     * @return builder
     */
    public SpannableStringBuilder buildNetSwitchText(Context context) {
        if (context == null) {
            return null;
        }
        // Removes the "%s" marker so that the link text can be appended after the sentence instead
        // of being formatted into it.
        String outlinkText = context.getString(R.string.base_device_info_net_text).replace("%s", "");
        SpannableStringBuilder speBuilder = new SpannableStringBuilder();
        speBuilder.append(outlinkText);
        // start and end bracket exactly the appended link text. For example, a 10-character
        // sentence followed by a 4-character link gives start 10 and end 14, and only that range
        // is clickable.
        int start = speBuilder.toString().length();
        speBuilder.append(context.getResources().getString(R.string.base_device_info_net_switch));
        int end = speBuilder.toString().length();
        ClickableSpan thisclickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(context, BaseDownLoadSwitchActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look with no underline and the functional blue colour.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.magic_functional_blue));
            }
        };

        speBuilder.setSpan(thisclickableSpan, start, end, 33);
        return speBuilder;
    }

    /**
     * 设备信息监听
     */
    public interface DeviceInfoListener {

        /**
         * 获取设备信息完成
         */
        void onDeviceInfoLoaded();
    }
}
