/*
 * Runs the headset capability checks and answers a headset status query sent over a Messenger.
 * initSupportChecks runs three steps in order: the smart-wear check, the privacy-space OTA menu
 * reset and the long-press function check. Both support checks first read a per-headset cache
 * entry whose key is the SPP MAC plus a suffix. They query the headset only when that entry does
 * not settle the answer. Replies arrive through RequestCallback objects and are written back to
 * PackageStateStore, so later calls can skip the request. Menu visibility changes all go through
 * the shared MenuHandler singleton, keyed by menu strings.
 */
package app.velvenex;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import app.menu.MenuHandler;
import app.model.DataPacket;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.FeatureSwitch;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.SystemUtils;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;

import callback.RequestCallback;
import entity.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测耳机是否支持智能穿戴设置
 *
 */
public abstract class VelveNexHelper {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    private static final String logTag = "a";

    /**
     * Reads the smart-wear support flag cached for the current headset's MAC and updates the
     * AI_EVNEDEX menu from it. A cached 1 shows the menu. A missing entry (-1) or any other
     * value hides it. On a cache miss the menu stays hidden until the headset answers.
     */
    private static void checkVelveNexSupport() {
        final MenuHandler menuHandler = MenuHandler.getInstance();
        // Concatenating the MAC gives each headset its own cached flag; the callback rebuilds the
        // same key when it stores the reply.
        String cacheKey = BluetoothSppManager.getInstance().getMac() + "support_smart_wear";
        int isVelveNexSupported = PackageStateStore.get(cacheKey, -1);
        menuHandler.updateStatus("AI_EVNEDEX", isVelveNexSupported == 1);
        if (isVelveNexSupported != -1) {
            //有缓存，不重新请求状态
            return;
        }
        // The query list holds a single packet; getCommandSupport answers it with a list of
        // packets delivered to the callback.
        List<DataPacket> packetTxList = new ArrayList<>();
        DataPacket packet = new DataPacket();
        packet.setType((byte) 43);
        packet.setHeader(new byte[]{57, 0x68});
        packetTxList.add(packet);

        // The menu has already been hidden for the cache miss, so it becomes visible only if this
        // reply carries a value of 1.
        BluetoothSppManager.getInstance().getChannel().getCommonCommands()
                .getCommandSupport(packetTxList, new RequestCallback<List<DataPacket>>() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.info(logTag, "checkSupportCommand onFailed code :" + errorCode);
                    }

                    @Override
                    public void onSuccess(List<DataPacket> payload) {
                        handleResult(payload);
                    }

                    public void handleResult(List<DataPacket> commandSupports) {
                        // A null or empty reply stores nothing, so the next call sends the request
                        // again.
                        if (commandSupports == null || commandSupports.size() == 0) {
                            LogUtils.info(logTag, "checkSupportCommand commandSupports size 0 or commandSupports is null");
                            return;
                        }
                        LogUtils.info(logTag, "getCommandSupport onSuccess");
                        // Each packet with a body of at least two bytes overwrites both the cache
                        // and the menu, so with several such packets the last one wins. Byte 1 is
                        // read unsigned: body {x, 0x01} gives 1 and shows the menu. Body {x, 0xFF}
                        // gives 255, which hides the menu but is still cached, so no further
                        // request is sent.
                        for (DataPacket commandSupport : commandSupports) {
                            if (commandSupport.getBody() == null) {
                                continue;
                            }
                            if (commandSupport.getBody().length > 1) {
                                int value = commandSupport.getBody()[1] & 0xff;
                                PackageStateStore.put(BluetoothSppManager.getInstance().getMac() + "support_smart_wear", value);
                                menuHandler.updateStatus("AI_EVNEDEX", value == 1);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only for product id "L013". A cached false is indistinguishable from a missing entry,
     * so the headset is asked again on each call until it has once reported support.
     */
    private static void checkThorLongFunSupport() {
        String deviceProductId = DeviceInfoHolder.getInstance().getDeviceProductId();
        if (!TextUtils.equals(deviceProductId, "L013")) {
            return;
        }
        //缓存
        String cacheKey = BluetoothSppManager.getInstance().getMac() + "thor_long_fun_choice";
        boolean supported = PackageStateStore.get(cacheKey, false);
        LogUtils.info(logTag, "checkSupportThorLongFun support = " + supported);
        if (supported) {
            //有缓存，不重新请求功能
            return;
        }
        BluetoothSppManager.getInstance().getChannel().getKeyCommands().getLongClickFunction(true, new RequestCallback<ProductInfo>() {

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(logTag, "checkSupportThorLongFun getLongClickFunction onFailed= " + errorCode);
            }

            @Override
            public void onSuccess(ProductInfo payload) {
                handleProductInfo(payload);
            }

            public void handleProductInfo(ProductInfo productInfo) {
                if (productInfo == null) {
                    return;
                }
                // Support means the reply holds a non-null, non-empty function array; a false
                // result is never stored, so it does not block later requests.
                boolean supported = false;
                //长按功能解析成功则表示支持
                if ((productInfo.getFunctions() != null && productInfo.getFunctions().length != 0)) {
                    supported = true;
                }
                LogUtils.info(logTag, "checkSupportThorLongFun getLongClickFunction onSuccess support = " + supported);
                if (supported) {
                    PackageStateStore.put(BluetoothSppManager.getInstance()
                            .getMac() + "thor_long_fun_choice", true);
                }
            }
        });
    }

    /**
     * Fills msg with a JSON list holding one entry for menu key "VOICE_ID", visible when
     * FeatureSwitch reports a connection state above zero for mac. A null messenger or msg returns
     * without sending. A RemoteException is logged and swallowed, so the caller gets no failure
     * signal.
     */
    public static void replyHeadsetStatus(String mac, Messenger messenger, Message msg) {
        if (messenger == null || msg == null) {
            return;
        }
        boolean isHeadsetOnline = false;
        if (FeatureSwitch.getConnectionState(mac) > 0) {
            LogUtils.debug(logTag, "getHeadsetStatus() true");
            isHeadsetOnline = true;
        } else {
            LogUtils.debug(logTag, "getHeadsetStatus() false");
        }
        List<AudioMenuStatusBean> statusBeans = new ArrayList<>();
        AudioMenuStatusBean status = new AudioMenuStatusBean();
        status.setIsVisible(isHeadsetOnline);
        status.setMenuKey("VOICE_ID");
        statusBeans.add(status);
        Bundle bundle = new Bundle();
        // The receiver gets the "status" value as a Gson JSON array, even though this method puts
        // only one bean in it.
        bundle.putString("status", GsonHelper.getInstance().toJson(statusBeans));
        // setData replaces any Bundle already attached to msg.
        msg.setData(bundle);
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            LogUtils.warn(logTag, "Messenger sent exception");
        }
    }

    /**
     * Both support checks may send requests whose answers arrive later, so menu state can still
     * change after this method returns.
     */
    public static void initSupportChecks(Context context) {
        checkVelveNexSupport();
        resetOtaSwitches(context);
        checkThorLongFunSupport();
    }

    /**
     * 如果当前为隐私空间，将隐私空间中的OTA菜单设为false
     *
     * @param context         上下文
     */
    private static void resetOtaSwitches(Context context) {

        // Outside a privacy space the OTA entries are left untouched; inside, the OTA item and its
        // divider are hidden and nothing here shows them again.
        if (!SystemUtils.isInPrivacySpace(context)) {
            return;
        }
        MenuHandler.getInstance().updateStatus("ota", false);
        MenuHandler.getInstance().updateStatus("DIVIDING_LINE_OTA", false);
    }
}
