/*
 * Handles the noise-control menu for a SettingsController target. handleSyvaRoRequest is the entry
 * point. It decodes a mode and level pair, stores the mode, builds NOISE_CONTROLLER, TIGERCONTROL
 * and VOICE_ENHANCE items, and sends them in one reply. When mode 1 is at level 3 (the smart
 * level), TIGERCONTROL is left out of that reply and sent on its own after an asynchronous
 * ambient-sound query. Summary keys are picked per region by isL001Region and resolved to resource
 * ids. applySyvaRo pushes user changes to the controller and drops clicks that come within 400 ms.
 */
package audiomenu.control;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ResourceUtils;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;

import bluetooth.settings.SettingsController;
import device.control.ModeOptions;
import protocol.PacketCodec;
import entity.AmbientSoundResult;

import java.util.ArrayList;
import java.util.List;

public class SyvaRoHandler extends MenuHandlerBase {
    private static final String logTag = "g";

    /**
     * Millisecond time of the last applySyvaRo call. It starts at 0, so the first call always
     * passes the 400 ms check.
     */
    long lastClickTime = 0;

    public SyvaRoHandler(SettingsController menuTargetHelper) {
        super(menuTargetHelper);
    }

    private String getBaseNoiseSmartKey(int smartType) {
        switch (smartType) {
            case 0 -> {
                return "base_noise_smart_balance";
            }
            case 1 -> {
                return "base_noise_smart_comfortable";
            }
            case 2 -> {
                return "base_noise_smart_depth";
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Takes the same inputs as getBaseNoiseSmartKey, but 0 and 1 are swapped: 0 is comfortable
     * here and balance there. Values outside 0 to 2 give "".
     */
    private String getNoiseSmartKey(int smartType) {
        switch (smartType) {
            case 0 -> {
                return "noise_smart_comfortable";
            }
            case 1 -> {
                return "noise_smart_balance";
            }
            case 2 -> {
                return "noise_smart_depth";
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Level 3 gives "default_null". appendTigerControl never asks for it, because level 3 goes
     * through the ambient-sound query instead.
     */
    private String getBaseNoiseTitleKey(int levelType) {
        switch (levelType) {
            case 0 -> {
                return "base_noise_balance_title";
            }
            case 1 -> {
                return "base_noise_comfortable_title";
            }
            case 2 -> {
                return "base_noise_depth_title";
            }
            case 3 -> {
                return "default_null";
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Region variant of getBaseNoiseTitleKey: 0 to 2 map to comfortable, moderate and deeply.
     */
    private String getSyvaRoKey(int levelType) {
        switch (levelType) {
            case 0 -> {
                return "comfortable_nosie_control";
            }
            case 1 -> {
                return "moderate_nosie_control";
            }
            case 2 -> {
                return "deeply_nosie_control";
            }
            case 3 -> {
                return "default_null";
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * productId is only logged; the key depends on the region alone. A value outside 0 to 2 yields
     * "", which is still passed on to getStringId.
     */
    private String getNoiseKeyByProduct(int noiseKey) {
        final String productId = DeviceInfoHolder.getInstance().getDeviceProductId();
        LogUtils.info(logTag, "productId = " + productId);
        if (AppEnvUtils.isL001Region()) {
            return getNoiseSmartKey(noiseKey);
        } else {
            return getBaseNoiseSmartKey(noiseKey);
        }
    }

    private List buildMenuList() {
        List arrayList = new ArrayList();
        // Adds one NOISE_CONTROLLER item, named by basicModeNames at the first modeIndices
        // position that equals the current mode. If no position matches, no item is added.
        for (int i = 0; i < ModeOptions.modeIndices.length; i++) {
            if (((SettingsController) this.target).getAncMode() == ModeOptions.modeIndices[i]) {
                AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
                audioMenuBean.setMenuKey("NOISE_CONTROLLER");
                audioMenuBean.setMenuKey2(ModeOptions.basicModeNames[i]);
                audioMenuBean.setIsVisible(true);
                audioMenuBean.setStatus(true);
                arrayList.add(audioMenuBean);
                break;
            }
        }
        AudioMenuStatusBean audioMenuBean = null;
        // Modes other than 1 get a hidden TIGERCONTROL placeholder. In mode 1, appendTigerControl
        // supplies the real item, or none at level 3.
        if (((SettingsController) this.target).getAncMode() != 1) {
            audioMenuBean = new AudioMenuStatusBean();
            audioMenuBean.setMenuKey("TIGERCONTROL");
            audioMenuBean.setStatusSummary(ResourceUtils.getStringId("default_null"));
            audioMenuBean.setIsVisible(false);
            arrayList.add(audioMenuBean);
        }
        // The same applies to VOICE_ENHANCE: it is a hidden placeholder unless the mode is 2,
        // where appendVoiceEnhanceAndSend adds it. For example, mode 0 yields NOISE_CONTROLLER
        // plus two hidden items.
        if (((SettingsController) this.target).getAncMode() != 2) {
            audioMenuBean = new AudioMenuStatusBean();
            audioMenuBean.setMenuKey("VOICE_ENHANCE");
            audioMenuBean.setStatus(false);
            audioMenuBean.setIsVisible(false);
            arrayList.add(audioMenuBean);
        }
        return arrayList;
    }

    /**
     * Picks the level title key family by region, as getNoiseKeyByProduct does for the smart keys.
     */
    private String getTitleKey(int levelType) {
        if (AppEnvUtils.isL001Region()) {
            return getSyvaRoKey(levelType);
        } else {
            return getBaseNoiseTitleKey(levelType);
        }
    }

    /**
     * Sends a single TIGERCONTROL item on its own, outside the list built by
     * handleSyvaRoRequest.
     */
    private void sendAmbientSoundResult(AmbientSoundResult result,
                                        Message msg,
                                        Messenger callback) {
        LogUtils.info(logTag, "Ambient sound result === " + result.getValue());
        AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
        audioMenuBean.setMenuKey("TIGERCONTROL");
        // The ambient value selects the summary key. For example, 0 gives
        // "noise_smart_comfortable" in the L001 region and "base_noise_smart_balance" elsewhere.
        audioMenuBean.setStatusSummary(ResourceUtils.getStringId(getNoiseKeyByProduct(result.getValue())));
        // The item is visible only while the current mode is 1. A null target leaves visibility at
        // the bean's default.
        if (target != null) {
            audioMenuBean.setIsVisible((((SettingsController) target).getAncMode() == 1));
        }
        List arrayList = new ArrayList();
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

    private void appendTigerControl(final Messenger callback,
                                    final Message msg, final int[] data, List arrayList) {
        // Level data[1] is stored only in mode 1; in other modes the controller's level is left
        // unchanged.
        if (((SettingsController) this.target).getAncMode() == 1) {
            ((SettingsController) this.target).setAncLevel(data[1]);
            AudioMenuStatusBean audioMenuBean = new AudioMenuStatusBean();
            // At level 3 nothing is added to the list. appendVoiceEnhanceAndSend sends the list
            // without TIGERCONTROL straight away, and this item arrives later in its own message
            // from onSuccess.
            if (((SettingsController) this.target).getAncLevel() == 3) {
                // 智能等级需异步查询环境声后单独回复
                ((SettingsController) this.target).queryAmbientSound(
                        new SettingsController.AmbientSoundCallback() {
                            @Override
                            public void onError() {
                                // On error, no TIGERCONTROL reply is ever sent for this request.
                                LogUtils.error(logTag, "query Ambient Sound failed");
                            }

                            @Override
                            public void onSuccess(AmbientSoundResult result) {
                                if (result == null) {
                                    LogUtils.error(logTag, "result is null.");
                                    return;
                                }
                                sendAmbientSoundResult(result, msg, callback);
                            }
                        });
            } else {
                audioMenuBean.setMenuKey("TIGERCONTROL");
                // For example, level 1 outside the L001 region gives the resource for
                // "base_noise_comfortable_title".
                audioMenuBean.setStatusSummary(ResourceUtils.getStringId(getTitleKey(((SettingsController) this.target).getAncLevel())));
                audioMenuBean.setIsVisible(true);
                arrayList.add(audioMenuBean);
            }
        }
    }

    private void appendVoiceEnhanceAndSend(Messenger callback, Message msg, int[] data, List arrayList) {
        AudioMenuStatusBean audioMenuBean;
        if (((SettingsController) this.target).getAncMode() == 2) {
            ((SettingsController) this.target).setVoiceEnhance(data[1] == 1);
            LogUtils.info(logTag, "VOICE ENHANCE === " + ((SettingsController) this.target).getVoiceEnhance());
            audioMenuBean = new AudioMenuStatusBean();
            audioMenuBean.setMenuKey("VOICE_ENHANCE");
            audioMenuBean.setIsVisible(false);
            audioMenuBean.setStatus(((SettingsController) this.target).getVoiceEnhance());
            arrayList.add(audioMenuBean);
        }
        // The list is sent here in every mode, so this method must run after appendTigerControl
        // has had its chance to add to it.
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

    public String getCurrentModeKey() {
        // ANC modes map to basicModeNames with 0 and 1 swapped: mode 0 gives index 1, mode 1 gives
        // index 0 and mode 2 gives index 2. Mode 3 and any unknown mode give "".
        switch (((SettingsController) this.target).getAncMode()) {
            case 0:
                return ModeOptions.basicModeNames[1];
            case 1:
                return ModeOptions.basicModeNames[0];
            case 2:
                return ModeOptions.basicModeNames[2];
            case 3:
                return "";
        }
        return "";
    }

    /**
     * Asks the controller to check the ANC mode and level again.
     */
    public void reset() {
        ((SettingsController) this.target).checkAncModeAndLevel();
    }

    public void handleAmbientSoundQuery(byte[] appData, Messenger callback, Message msg) {
        if (appData == null || callback == null || msg == null) {
            LogUtils.error(logTag, "appdata or target or callback is null.");
            return;
        }

        // Replies only in mode 1 at level 3. In every other case nothing is sent and the request
        // is only logged.
        if (((SettingsController) this.target).getAncMode() == 1
                && ((SettingsController) this.target).getAncLevel() == 3) {
            AmbientSoundResult result = PacketCodec.parseSwitchInfo(appData);
            sendAmbientSoundResult(result, msg, callback);
        } else {
            LogUtils.info(logTag, "Wrong mode or status");
        }
    }

    // 处理降噪控制的请求，降噪请求入口
    public void handleSyvaRoRequest(byte[] appData,
                                          Messenger callback,
                                          Message msg) {
        if (appData == null || callback == null || msg == null) {
            LogUtils.error(logTag, "appdata or target or callback is null.");
            return;
        }
        // (Settings) Noise Reduction and Level Information
        int[] data = PacketCodec.parseRangeInfo(appData).getValues();
        // Exactly two ints are required: the mode, then a level or flag whose meaning depends on
        // that mode.
        if (data == null || data.length != 2) {
            LogUtils.warn(logTag, "(Settings) ANC mode and level info === data error");
            return;
        }
        ((SettingsController) this.target).setAncMode(data[0]); //设置ANC模式
        LogUtils.debug(logTag, "(Settings) ANC mode === " + ((SettingsController) this.target).getAncMode());
        List arrayList = buildMenuList();

        // The order is required: TIGERCONTROL must be added before the second call serializes and
        // sends the list.
        appendTigerControl(callback, msg, data, arrayList);
        appendVoiceEnhanceAndSend(callback, msg, data, arrayList);
    }

    // 降噪模式，400ms内的重复点击被忽略
    public void applySyvaRo(String noiseMode,
                                  int noiseLevel) {
        // The interval is measured from the previous call, whether or not that call was ignored.
        // Clicks every 300 ms starting at t=0 pass only once; the calls at t=300 and t=600 each
        // see a 300 ms interval and are dropped.
        long interval = System.currentTimeMillis() - lastClickTime;
        LogUtils.debug(logTag, "interval = " + interval + ",lastClickTime = " + lastClickTime);
        long startTime = 0;
        if (interval > 400) {
            startTime = System.currentTimeMillis();
            ((SettingsController) target).setTigerMode(noiseMode, noiseLevel);
            ((SettingsController) target).setNoiseMode(noiseMode);
            LogUtils.debug(logTag, "Time spent : " + (System.currentTimeMillis() - startTime));
        } else {
            LogUtils.debug(logTag, "User clicked too frequent");
        }
        // Updated even for ignored clicks, so a steady run of fast clicks keeps being dropped.
        lastClickTime = System.currentTimeMillis();

    }

    /**
     * Asks the controller to apply the voice-enhance setting again.
     */
    public void refreshState() {
        ((SettingsController) target).applyVoiceEnhance();
    }
}
