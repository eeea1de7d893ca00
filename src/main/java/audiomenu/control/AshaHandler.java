package audiomenu.control;

import android.os.Message;
import android.os.Messenger;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.PackageStateStore;

import app.menu.MenuSettingService;
import audio.AshaManager;

/**
 * Menu handler for the ASHA hearing-aid items: the side switches, the separate-volume switch and
 * the volume seekbars. The left MAC is held as DeviceInfoHolder's firmware version and the right
 * one as its device name.
 */
public class AshaHandler extends MenuHandlerBase {
    public AshaHandler() {
        super(null);
    }

    public void attach(MenuSettingService service) {
        this.target = service;
    }

    public void release() {
        this.target = null;
    }

    /**
     * ASHA_LEFT_SWITCH or ASHA_RIGHT_SWITCH: makes that side an active output or not, then replies
     * with the state read back from the device.
     */
    public void switchChannel(String key, boolean isOn, Messenger messenger) {
        String mac = "ASHA_LEFT_SWITCH".equals(key) ? DeviceInfoHolder.getInstance().getFirmwareVersion()
                : DeviceInfoHolder.getInstance().getDeviceName();
        AshaManager.getInstance().setActiveOutput(mac, isOn);
        reply(key, AshaManager.getInstance().isActiveOutput(mac), messenger);
    }

    /**
     * Stores the separate-volume switch, replies with it and shows the left and right seekbars, or
     * the double one, as MenuConfigManager does when it loads the menu.
     */
    public void switchVolume(boolean isOn, Messenger messenger) {
        PackageStateStore.put("ASHA_VOLUME_SWITCH", isOn);
        reply("ASHA_VOLUME_SWITCH", isOn, messenger);
        if (target == null) {
            return;
        }
        boolean left = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getFirmwareVersion());
        boolean right = AshaManager.getInstance().isDeviceConnected(DeviceInfoHolder.getInstance().getDeviceName());
        MenuSettingService service = (MenuSettingService) target;
        service.sendMenuVisibilityByKey("ASHA_LEFT_VOLUME_SEEKBAR", left && (!right || isOn));
        service.sendMenuVisibilityByKey("ASHA_RIGHT_VOLUME_SEEKBAR", right && (!left || isOn));
        service.sendMenuVisibilityByKey("ASHA_DOUBLE_VOLUME_SEEKBAR", left && right && !isOn);
    }

    public void setLeftVolume(String progress) {
        AshaManager.getInstance().setLeftVolume(toVolume(progress));
    }

    public void setRightVolume(String progress) {
        AshaManager.getInstance().setRightVolume(toVolume(progress));
    }

    public void setDoubleVolume(String progress) {
        float volume = toVolume(progress);
        AshaManager.getInstance().setVolumes(volume, volume);
    }

    /** The seekbars run 0-100 (asha.json); AshaManager's volumes run 0-1, full volume being 1. */
    private static float toVolume(String progress) {
        return Float.parseFloat(progress) / 100;
    }

    private void reply(String key, boolean status, Messenger messenger) {
        if (messenger != null) {
            replyStatus(key, true, status, Message.obtain(), messenger);
        }
    }
}
