/*
 * Queries and controls device audio through static calls that look up AudioManager,
 * BluetoothManager or MediaSessionManager from the application context each time, keeping no state
 * between calls. Calls not in the public SDK are reached by reflection: on AudioManager for SCO,
 * on MediaSessionManager for media keys, and on a vendor AudioManagerEx class for output
 * switching, communication and SCO-record checks. When a service is missing, a reflected method is
 * absent or an invocation throws, the public methods log and return false or -1, or do nothing, so
 * callers cannot tell an unsupported call from a negative answer. Music stream counts are read and
 * reset through AudioManager key-value parameters. Play and pause are sent as a key down and key
 * up pair.
 */
package audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * AudioHelper
 */
public abstract class AudioHelper {
    /**
     * Log tag shared by every message from this class.
     */
    private static final String TAG = "e";

    /**
     * addModeListener
     */
    public static void addModeListener(Context context, AudioManager.OnModeChangedListener listener) {
        LogUtils.info(TAG, "addOnModeChangedListener");
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "addOnModeChangedListener audioManager is null!");
            return;
        }
        // The listener runs on the main executor of the passed context, so callbacks arrive on the
        // main thread; the AudioManager itself comes from the application-wide context, not from
        // this one.
        audioManager.addOnModeChangedListener(context.getMainExecutor(), listener);
    }

    /**
     * Returns true once the reflective call completes without throwing; the hidden method's own
     * result is ignored. The method lookup comes before the null check, so a missing method is
     * logged as NoSuchMethodException even when no AudioManager exists.
     */
    private static boolean setBluetoothScoByAccessory(boolean on, boolean isConfigChange) {
        try {
            LogUtils.info(TAG, "callSetBluetoothSco on :" + on);
            AudioManager audioManager = getAudioManager();
            Class<AudioManager> clsAudioManager = AudioManager.class;
            Method methodSetBluetoothSco = clsAudioManager.getMethod("setBluetoothScoByAccessoryManager",
                boolean.class, boolean.class);
            if (audioManager == null) {
                LogUtils.info(TAG, "audioManager is null");
                return false;
            }
            methodSetBluetoothSco.invoke(audioManager, on, isConfigChange);
            return true;
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "callSetBluetoothSco NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "callSetBluetoothSco IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "callSetBluetoothSco InvocationTargetException");
        }

        return false;
    }

    /**
     * changeVoiceDevice
     *
     * @return boolean
     */
    public static boolean changeVoiceDevice(String address, int deviceType, boolean restart) {
        // The vendor class and its static forceSwitchOutputDevice method are resolved first; if
        // either is absent, the catch blocks log it and the method returns false.
        try {
            LogUtils.info(TAG, "changeVoiceDevice");
            Class<?> clsAudioManagerEx = Class.forName("com.hihonor.android.media.AudioManagerEx");
            Method methodForceSwitchOutputDevice =
                clsAudioManagerEx.getMethod("forceSwitchOutputDevice", int.class, String.class, int.class, boolean.class);
            // A Bluetooth manager and adapter must both exist before the switch is attempted; the
            // adapter is not passed on and only gates the call.
            BluetoothManager bluetoothManager = getBluetoothManager();
            if (bluetoothManager == null) {
                LogUtils.info(TAG, "changeVoiceDevice bluetoothManager is null");
                return false;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                LogUtils.info(TAG, "changeVoiceDevice bluetoothAdapter is null");
                return false;
            }
            // first argument is the output device type handed to the vendor API
            Object obj = methodForceSwitchOutputDevice.invoke(null, 0x80, address, deviceType, restart);
            // The static method is invoked with a null receiver; only a Boolean result is
            // returned, and a null or non-Boolean result falls through to false.
            if (obj instanceof Boolean) {
                boolean bRet = (boolean) obj;
                LogUtils.info(TAG, "forceSwitchOutputDevice return :" + bRet);
                return bRet;
            }
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "changeVoiceDevice NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "changeVoiceDevice IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "changeVoiceDevice InvocationTargetException");
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "changeVoiceDevice ClassNotFoundException");
        }

        return false;
    }

    /**
     * clearMediaStreamCount
     *
     */
    public static void clearMediaStreamCount() {
        LogUtils.info(TAG, "clearMediaStreamCount start");
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "clearMediaStreamCount audioManager is null");
            return;
        }
        // Resets the music stream counter that getMusicStreamCount reads back with the matching
        // get key.
        audioManager.setParameters("music_count_clear=1");
    }

    /**
     * Looks up the audio service on every call instead of caching it; returns null if the service
     * is absent or not an AudioManager, and each caller treats null as its failure case.
     */
    private static AudioManager getAudioManager() {
        Object object = AppContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        if (object == null) {
            LogUtils.info(TAG, "clearMediaStreamCount AUDIO_SERVICE is null");
            return null;
        }
        if (object instanceof AudioManager) {
            return (AudioManager) object;
        }
        return null;
    }

    public static int getAudioMode() {
        LogUtils.info(TAG, "getAudioMode");
        AudioManager audioManager = getAudioManager();
        // -1 is returned when no AudioManager is available; otherwise the result of getMode.
        return audioManager == null ? -1 : audioManager.getMode();
    }

    /**
     * Same lookup pattern for the Bluetooth service; a null result makes the vendor reflective
     * calls return false before the vendor method is invoked.
     */
    private static BluetoothManager getBluetoothManager() {
        Object object = AppContext.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (object == null) {
            LogUtils.info(TAG, "clearMediaStreamCount AUDIO_SERVICE is null");
            return null;
        }
        if (object instanceof BluetoothManager) {
            return (BluetoothManager) object;
        }
        return null;
    }

    /**
     * Same lookup pattern for the media session service, used only by sendMediaKeyEvent.
     */
    private static MediaSessionManager getMediaSessionManager() {
        Object object = AppContext.getInstance().getContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (object == null) {
            LogUtils.info(TAG, "clearMediaStreamCount AUDIO_SERVICE is null");
            return null;
        }
        if (object instanceof MediaSessionManager) {
            return (MediaSessionManager) object;
        }
        return null;
    }

    /**
     * getMusicStreamCount
     *
     */
    public static int getMusicStreamCount() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "getMusicStreamCount audioManager is null");
            return -1;
        }

        // The reply is parsed by mediaCountToInt, so a reply such as "music_count_get=3" yields 3;
        // -1 means either no AudioManager or a reply without a parsable number.
        int musicCount = mediaCountToInt(audioManager.getParameters("music_count_get"));
        LogUtils.info(TAG, "getMusicStreamCount " + musicCount);
        return musicCount;
    }

    /**
     * isCommunicationActive
     *
     * @return boolean
     */
    public static boolean isCommunicationActive() {
        try {
            LogUtils.info(TAG, "isCommunicationActive");
            Class<?> clsAudioManagerEx = Class.forName("com.hihonor.android.media.AudioManagerEx");
            // Follows the same flow as changeVoiceDevice: resolve the vendor method, require a
            // Bluetooth manager and adapter, invoke it statically and accept only a Boolean
            // result; any failure yields false.
            Method methodIsCommunicationActive = clsAudioManagerEx.getMethod("isCommunicationActive");
            BluetoothManager bluetoothManager = getBluetoothManager();
            if (bluetoothManager == null) {
                LogUtils.info(TAG, "isCommunicationActive bluetoothManager is null");
                return false;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                LogUtils.info(TAG, "isCommunicationActive bluetoothAdapter is null");
                return false;
            }
            Object obj = methodIsCommunicationActive.invoke(null);
            if (obj instanceof Boolean) {
                boolean bRet = (boolean) obj;
                LogUtils.info(TAG, "isCommunicationActive return :" + bRet);
                return bRet;
            }
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "isCommunicationActive NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "isCommunicationActive IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "isCommunicationActive InvocationTargetException");
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "isCommunicationActive ClassNotFoundException");
        }

        return false;
    }

    /**
     * isHeadsetFree
     *
     * @return is HeadsetFree
     */
    public static boolean isHeadsetFree() {
        LogUtils.info(TAG, "isHeadsetFree");
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "isHeadsetFree audioManager is null");
            return false;
        }
        // An empty or null reply returns false before any parsing.
        String strGetParameters = audioManager.getParameters("dbt_PreAudioStreamState");
        if (TextUtils.isEmpty(strGetParameters)) {
            return false;
        }
        // The reply is treated as semicolon-separated entries; the first entry containing
        // dbt_AudioStreamState with a value after '=' decides the result, and entries without '='
        // are skipped.
        String[] audioStreamParams = strGetParameters.split(";");
        if (audioStreamParams == null) {
            return false;
        }
        try {
            for (String curParam : audioStreamParams) {
                if (curParam.contains("dbt_AudioStreamState")) {
                    String[] keyP = curParam.split("=");
                    if (keyP.length > 1) {
                        LogUtils.info(TAG, "dbt_AudioStreamState :" + keyP[1]);
                        // The value is compared with 2: "dbt_AudioStreamState=1" gives true, "=2"
                        // gives false. A non-numeric value ends the search with false through the
                        // catch instead of trying later entries.
                        return Integer.parseInt(keyP[1]) < 2;
                    }
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return false;
    }

    /**
     * isMusicActive
     *
     */
    public static boolean isMusicActive() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "isMusicActive audioManager is null");
            return false;
        }
        // isMusicActive is queried twice, once for the log and once for the result, so the logged
        // value can differ from the returned one if playback changes in between.
        LogUtils.info(TAG, "isMusicActive " + audioManager.isMusicActive());
        return audioManager.isMusicActive();
    }

    /**
     * isMusicMute
     *
     */
    public static boolean isMusicMute() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "isMusicMute audioManager is null");
            return false;
        }
        // As in isMusicActive, the mute state is read separately for the log and for the result.
        LogUtils.info(TAG, "isMusicMute " + audioManager.isStreamMute(AudioManager.STREAM_MUSIC));
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    /**
     * isScoRecord
     *
     * @return boolean
     */
    public static boolean isScoRecord() {
        try {
            LogUtils.info(TAG, "isScoRecord");
            Class<?> clsAudioManagerEx = Class.forName("com.hihonor.android.media.AudioManagerEx");
            // Same flow as isCommunicationActive, using isEmptyScoRecordSessionIdSet instead.
            Method methodIsEmptyScoRecordSessionIdSet = clsAudioManagerEx.getMethod("isEmptyScoRecordSessionIdSet");
            BluetoothManager bluetoothManager = getBluetoothManager();
            if (bluetoothManager == null) {
                LogUtils.info(TAG, "isScoRecord bluetoothManager is null");
                return false;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                LogUtils.info(TAG, "isScoRecord bluetoothAdapter is null");
                return false;
            }
            Object obj = methodIsEmptyScoRecordSessionIdSet.invoke(null);
            if (obj instanceof Boolean) {
                boolean bRet = (boolean) obj;
                LogUtils.info(TAG, "isEmptyScoRecordSessionIdSet return :" + bRet);
                // recording over SCO when the session id set is not empty
                return !bRet;
            }
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "isScoRecord NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "isScoRecord IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "isScoRecord InvocationTargetException");
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "isScoRecord ClassNotFoundException");
        }

        return false;
    }

    /**
     * Takes the text after the last '=' as an integer: "=5" and "a=b=5" give 5, while input
     * without '=', a trailing '=' ("key=" splits into one element) or non-numeric text gives -1.
     * countString must be non-null, since only NumberFormatException is caught.
     */
    private static int mediaCountToInt(String countString) {
        try {
            if (countString.contains("=")) {
                String[] musicCount = countString.split("=");
                if (musicCount.length > 1) {
                    return Integer.parseInt(musicCount[musicCount.length - 1]);
                }
            }
        } catch (NumberFormatException e) {
            LogUtils.info(TAG, "mediaCountString2Int NumberFormatException!");
        }
        return -1;
    }

    /**
     * resumeChangeDevice
     */
    public static void resumeChangeDevice(String address) {
        LogUtils.info(TAG, "resumeChangeDeviceConf");
        // Repeats the forced output switch for the same address with device type 0 and restart
        // false; the boolean result is discarded.
        changeVoiceDevice(address, 0, false);
    }

    /**
     * dispatchMediaKeyEvent(KeyEvent, boolean) is looked up on MediaSessionManager by reflection;
     * the lookup failing, no session manager or a failed invoke each end the method with only a
     * log entry.
     */
    private static void sendMediaKeyEvent(int keyCode) {
        try {
            Method methodDispatchMediaKeyEvent =
                MediaSessionManager.class.getMethod("dispatchMediaKeyEvent", KeyEvent.class, boolean.class);
            MediaSessionManager mediaSessionManager = getMediaSessionManager();
            if (mediaSessionManager == null) {
                LogUtils.info(TAG, "sendKeyBroadEvent mediaSessionManager is null");
                return;
            }
            final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            final KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            methodDispatchMediaKeyEvent.invoke(mediaSessionManager, keyEventDown, false);
            // The down event is sent, the calling thread sleeps 5 ms and then the matching up
            // event follows, so the caller blocks for at least that long; if the sleep is
            // interrupted, the up event is not sent.
            Thread.sleep(5);
            methodDispatchMediaKeyEvent.invoke(mediaSessionManager, keyEventUp, false);

        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "sendKeyBroadEvent NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "sendKeyBroadEvent IllegalAccessException");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "sendKeyBroadEvent InvocationTargetException");
        } catch (InterruptedException e) {
            LogUtils.error(TAG, "sendKeyBroadEvent InterruptedException");
        }
    }

    /**
     * sendMediaPause
     *
     */
    public static void sendMediaPause() {
        LogUtils.info(TAG, "sendMediaPauseClick");
        // Sends a press and release of KEYCODE_MEDIA_PAUSE through sendMediaKeyEvent.
        sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    /**
     * sendMediaPlay
     *
     */
    public static void sendMediaPlay() {
        LogUtils.info(TAG, "sendMediaPlayClick");
        // Sends a press and release of KEYCODE_MEDIA_PLAY through sendMediaKeyEvent.
        sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    /**
     * setDeviceMute
     *
     */
    public static void setDeviceMute() {
        LogUtils.info(TAG, "setDeviceMute start");
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "setDeviceMute audioManager is null");
            return;
        }
        // Flags of 0 mean no volume UI is shown; setDeviceUnMute reverses this with ADJUST_UNMUTE
        // on the same stream.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    /**
     * setDeviceUnMute
     *
     */
    public static void setDeviceUnMute() {
        LogUtils.info(TAG, "setDeviceUnMute start");
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            LogUtils.info(TAG, "setDeviceUnMute audioManager is null");
            return;
        }
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }

    /**
     * startSoc
     *
     * @return boolean
     */
    public static boolean startSoc(boolean isConfigChange) {
        LogUtils.info(TAG, "startSoc " + isConfigChange);
        // True means the SCO call was made without an exception, not that SCO is connected.
        return setBluetoothScoByAccessory(true, isConfigChange);
    }

    /**
     * stopSoc
     *
     * @return boolean
     */
    public static boolean stopSoc() {
        LogUtils.info(TAG, "stopSoc");
        // Turning SCO off always passes isConfigChange as false.
        return setBluetoothScoByAccessory(false, false);
    }
}
