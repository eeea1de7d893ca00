/*
 * Invisible entry activity that hands off to the device-home app. If that app is installed and
 * either its manifest metadata advertises a high enough version or the device is not third-party,
 * it starts the app with the Bluetooth device's details. Otherwise it opens the app's store page,
 * using the vendor market when that is installed. Each branch sends a HiView jump report first,
 * and every start goes through startTargetActivity.
 */
package com.hihonor.productfeature.basefeature.magichome;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import audio.TextTail;
import device.report.HiViewReporter;

/**
 * 服务入口
 */
public class MagicHomeManager extends Activity {
    private static final String TAG = "MagicHomeManager";

    private static final String APP_PACKAGE_NAME = "com.hihonor.magichome";

    private static final String APP_MARKET_NAME = "com.hihonor.appmarket";

    private static final int APP_INFO_FLAG = 128;

    private static final int DEVICE_SUPPORT_VERSION_CODE = 5;

    private static final String DEVICE_SUPPORT_VERSION_TAG = "com.hihonor.iconnect.direct_connect_version";

    private static final String THIRD_PRODUCT_ID = "Third";

    /**
     * Model id that reportJump tags as "other" instead of "honor".
     */
    private static final String HONOR_HIEAR_USB_DEVICE_ID = "00VVD9";

    /**
     * get current market package
     *
     * @param context 上下文
     * @return String
     */
    private String getAppMarketPackage(Context context) {
        // An empty string means no particular market, so openMarketDetail leaves the intent
        // unbound and any handler of the market URI may take it.
        String appMarketName = "";
        if (AppEnvUtils.isPackageInstalled(context, APP_MARKET_NAME)) {
            appMarketName = APP_MARKET_NAME;
        }
        return appMarketName;
    }

    /**
     * 检测是否安装相应应用并且版本高于参数
     *
     * @param packageName  包名
     * @param versionNumber 版本号
     * @param supportDeviceTag 版本对应的key
     * @param context 上下文
     * @return boolean
     */
    public static boolean isPackageSupported(final String packageName, int versionNumber, String supportDeviceTag, Context context) {
        boolean isSupport = false;
        // The do/while(false) serves as a breakable block: every early exit leaves isSupport false
        // and reaches the single return.
        do {
            if (TextUtils.isEmpty(packageName) || context == null) {
                break;
            }
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(packageName, APP_INFO_FLAG);
                if (info == null || info.metaData == null) {
                    break;
                }
                // A missing key reads as 0, so with a required version of 5 the package passes
                // only when its metadata value is 5 or more: 4 fails and 6 passes.
                int support = info.metaData.getInt(supportDeviceTag, 0);
                if (versionNumber <= support) {
                    isSupport = true;
                    break;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.error(TAG, "isPackageSupportDevice NameNotFoundException");
            }
            // Reached when the lookup throws or the version is too low; the earlier breaks skip
            // this log.
            LogUtils.info(TAG, MagicHomeManager.maskString(packageName, 0, 1) + " not support device");

        } while (false);
        if (isSupport) {
            // Logs the name with every second character masked, so "com" becomes "c*m".
            LogUtils.info(TAG, MagicHomeManager.maskString(packageName, 0, 1) + " support device");
        }
        return isSupport;
    }

    private void openMarketDetail(final String targetPackage, String marketPackage) {
        if (TextUtils.isEmpty(targetPackage)) {
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + targetPackage);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startTargetActivity(intent);
    }

    /**
     * 字符串脱敏
     *
     * @param originStr 需要脱敏的字符串
     * @param prefixLength 起始下标，之前的字符被丢弃
     * @param suffixLength 明文与掩码交替的长度
     * @return String
     */
    public static String maskString(String originStr, int prefixLength, int suffixLength) {
        // Invalid input returns an empty string; a prefixLength equal to the length also yields an
        // empty string because the loop never runs.
        if (originStr == null || prefixLength < 0 || originStr.length() < prefixLength || suffixLength < 0) {
            return "";
        }
        if (suffixLength == 0) {
            return originStr.substring(prefixLength);
        }
        StringBuilder result = new StringBuilder();
        // Alternates runs of suffixLength plain characters and suffixLength asterisks. For
        // example, ("abcdef", 1, 2) keeps "bc", masks "de" and keeps "f", giving "bc**f".
        for (int i = prefixLength; i < originStr.length(); ) {
            for (int j = 0; j < suffixLength && i < originStr.length(); j++) {
                result.append(originStr.charAt(i++));
            }
            for (int j = 0; j < suffixLength && i < originStr.length(); j++) {
                result.append('*');
                i++;
            }
        }
        return result.toString();
    }

    private void reportJump(boolean isJumpMagicHome) {
        String deviceReport = "honor";
        if (TextUtils.equals(HONOR_HIEAR_USB_DEVICE_ID, DeviceInfoHolder.getInstance().getDeviceModelId())) {
            deviceReport = "other";
        }
        // LinkedHashMap keeps the two keys in insertion order in the report.
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("device_type", deviceReport);
        params.put("jump_type", isJumpMagicHome ? "ai_space" : "installation");
        HiViewReporter.getInstance().reportHiviewInfo(991946008, params, AppContext.getInstance().getContext());
    }

    private void launchMagicHome() {
        LogUtils.info(TAG, "runMethod prdid = " +
                DeviceInfoHolder.getInstance().getDeviceProductId() + " mac = " +
                TextTail.getTail(DeviceInfoHolder.getInstance().getFirmwareVersion())
                + " DEVICE_MODULE_ID = " + DeviceInfoHolder.getInstance().getDeviceModelId()
                + " DEVICE_SUB_MODULE_ID = " + DeviceInfoHolder.getInstance().getDeviceSubModelId());
        //判断魔法管家有无安装，未安装跳转魔法管家下载页
        if (!AppEnvUtils.isPackageInstalled(this, APP_PACKAGE_NAME)) {
            //跳转到魔法管家下载页
            reportJump(false);
            openMarketDetail(APP_PACKAGE_NAME, getAppMarketPackage(this));
        } else {
            //魔法管家已安装判断耳机是否支持版本
            if (isPackageSupported(APP_PACKAGE_NAME, DEVICE_SUPPORT_VERSION_CODE, DEVICE_SUPPORT_VERSION_TAG, this)
                || !TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceProductId(), THIRD_PRODUCT_ID)) {
                // Reached when the version check passes or the product id is anything other than
                // "Third", so devices that are not third-party skip the version requirement.
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                if (btAdapter == null) {
                    LogUtils.error(TAG, "adapter==null");
                    return;
                }
                // The value DeviceInfoHolder returns as the firmware version is used here, and in
                // the extras below, as the remote device's Bluetooth address.
                if (btAdapter.getRemoteDevice(DeviceInfoHolder.getInstance().getFirmwareVersion()) == null) {
                    LogUtils.error(TAG, "device==null");
                    return;
                }
                // Reported only after both checks pass, so a null adapter or device ends with no
                // report and no navigation.
                reportJump(true);
                // The receiving app gets the address, the model and sub-model ids, a third-party
                // flag, and both the Bluetooth name and the alias of the device.
                Intent entryIntent = new Intent();
                entryIntent.setPackage(APP_PACKAGE_NAME);
                entryIntent.setAction("com.hihonor.iconnect.action.DEVICE_TO_HOME");
                entryIntent.putExtra("DEVICE_ADDRESS", DeviceInfoHolder.getInstance().getFirmwareVersion());
                entryIntent.putExtra("DEVICE_MODULE_ID", DeviceInfoHolder.getInstance().getDeviceModelId());
                entryIntent.putExtra("DEVICE_SUB_MODULE_ID", DeviceInfoHolder.getInstance().getDeviceSubModelId());
                entryIntent.putExtra("THIRD_AUDIO_DEVICE", TextUtils.equals(DeviceInfoHolder.getInstance().getDeviceProductId(),
                    THIRD_PRODUCT_ID));
                entryIntent.putExtra("BLUETOOTHDEVICE_NAME", BluetoothUtils.getDeviceName(
                    DeviceInfoHolder.getInstance().getFirmwareVersion()));
                entryIntent.putExtra("DEVICE_NAME", BluetoothUtils.getDeviceAlias(
                    DeviceInfoHolder.getInstance().getFirmwareVersion()));
                entryIntent.putExtra("DEVICE_SOURCE", "AUDIO_BUTLER");
                startTargetActivity(entryIntent);
            } else {
                //跳转到魔法管家下载页
                reportJump(false);
                openMarketDetail(APP_PACKAGE_NAME, getAppMarketPackage(this));
            }
        }
    }

    /**
     * Catching ActivityNotFoundException means a missing app or market ends in a log line instead
     * of a crash.
     */
    private void startTargetActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(TAG, "startTargetActivity error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_NoDisplay shows no window, and Android requires such an activity to finish before
        // onResume returns, which the finish call below does.
        setTheme(android.R.style.Theme_NoDisplay);
        launchMagicHome();
        finish();
    }
}
