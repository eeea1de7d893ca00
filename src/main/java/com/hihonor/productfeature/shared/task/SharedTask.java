/*
 * Pauses and mutes media while a voice device switch is made, then restores routing and playback
 * on request (the 线控 flow). postStartRaceToControl queues startRaceToControl, which pauses active
 * music, mutes, switches the device, snapshots the music stream count and polls in
 * checkMediaActive until it settles on STATUS_PAUSE or STATUS_PLAYING_WITH_MUTE. requestResume
 * queues handleStatusResume, which switches back or starts SOC, then lets startResumeControl
 * decide whether to send play. All state is static and shared by two pools and the audio-mode
 * listener; interruptLoop is called before stateLock is taken, to end a running poll.
 */
package com.hihonor.productfeature.shared.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.android.media.AudioManagerEx;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.ThreadPoolHolder;

import audio.AudioHelper;
import selnonor.SelnoNorManager;

/**
 * 线控逻辑实现
 *
 */
public class SharedTask {
    private static final String TAG = SharedTask.class.getSimpleName();
    /**
     * Values of resumeStatus: NORMAL is idle, PAUSE_WITH_MUTE is set while the poll runs, PAUSE
     * means playback stopped and may be resumed, PLAYING_WITH_MUTE means playback went on under
     * mute.
     */
    private static final int STATUS_NORMAL = 0;
    private static final int STATUS_PAUSE_WITH_MUTE = 1;
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_PLAYING_WITH_MUTE = 3;
    /**
     * RESUME_STATUS and CONTROL_STATUS are the type passed to ResumeCallback; NO_NEED_TO_PLAY and
     * NO_NEED_TO_DEAL_WITH are failure reasons, beside reason 0 for a failed device switch.
     */
    private static final int RESUME_STATUS = 0;
    private static final int CONTROL_STATUS = 1;
    private static final int NO_NEED_TO_PLAY = 2;
    private static final int NO_NEED_TO_DEAL_WITH = 4;
    /**
     * Poll timing: 100 ms ticks, state checks begin once retryTime exceeds WAIT_COUNT (the 32nd
     * tick, about 3.2 s), and the poll gives up at TOTAL_COUNT ticks (6 s).
     */
    private static final long LOOP_INTERVAL = 100L;
    private static final int WAIT_COUNT = 30;
    private static final int TOTAL_COUNT = 60;
    private static final int INVALID_AUDIO_MODE = -1;
    private static final String ACTION_WECHAT_RING = "android.media.action.ACTION_WECHAT_RING";
    /**
     * checkMediaActive runs while this lock is held, so one control can keep it for up to about 6
     * s.
     */
    private static volatile Object stateLock = new Object();
    private static volatile int resumeStatus = STATUS_NORMAL;
    /**
     * True when this code paused playback and still owes a play; every switch to STATUS_NORMAL
     * clears it.
     */
    private static boolean pendingResume = false;
    private static long lastResumeTimestamp = 0L;
    private static final long AUTO_PLAY_TIMEOUT = 3 * 60 * 1000;
    /**
     * Holds the music stream count taken after a successful device switch; a different count later
     * means the pause is abandoned.
     */
    private static int savedAudioMode = INVALID_AUDIO_MODE;
    private static boolean socRunning = false;
    /**
     * Set for a music-to-music control; requestResume without camera and handleModeChange both
     * skip resuming while it is set.
     */
    private static boolean isMusicStream = false;
    /**
     * Cleared from other threads by interruptLoop, hence volatile; the poll reads it on each tick.
     */
    private static volatile boolean loopRunning = false;

    private Handler handler = new Handler(Looper.getMainLooper());
    private CapsuleCallback capsuleManager = null;

    /**
     * StreamState 音频流信息
     *
     */
    public static class StreamState {
        private int preStreamType;
        private int curStreamType;
        private int priority;
        private int status;
        private int taskType;

        public int getCurStreamType() {
            return curStreamType;
        }

        public int getPreStreamType() {
            return preStreamType;
        }

        public int getPriority() {
            return priority;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setCurStreamType(int streamType) {
            curStreamType = streamType;
        }

        public void setPreStreamType(int streamType) {
            preStreamType = streamType;
        }

        public void setPriority(int streamPri) {
            priority = streamPri;
        }

        public void setStatus(int streamStatus) {
            status = streamStatus;
        }
    }
    /**
     * ResumeCallback 音频变化回调
     *
     */
    public interface ResumeCallback {
        /**
         * type is RESUME_STATUS or CONTROL_STATUS; reason is 0 when the device switch or SOC start
         * failed, else NO_NEED_TO_PLAY or NO_NEED_TO_DEAL_WITH.
         */
        void onSucceeded(int type, StreamState streamState);
        void onFailed(int type, StreamState streamState, int reason);
    }

    /**
     * CapsuleCallback
     *
     */
    public interface CapsuleCallback {
        void onCapsuleStop();
    }

    /**
     * From about 3.2 s on, a changed stream count ends control at STATUS_NORMAL with unmute, and
     * inactive music goes to checkRealPause. At 6 s or after interruptLoop, the tail settles it:
     * active music gives STATUS_PLAYING_WITH_MUTE, inactive music after an interrupt gives
     * STATUS_PAUSE at once, inactive music after timeout gets the 200 ms recheck.
     */
    private void checkMediaActive(String deviceName) {
        LogUtils.info(TAG, "checkMediaActive start loop.");
        int retryTime = 0;
        while (true) {
            try {
                Thread.sleep(LOOP_INTERVAL);
            } catch (InterruptedException e) {
                setResumeStatus(STATUS_NORMAL);
                AudioHelper.setDeviceUnMute();
                break;
            }

            if (retryTime > WAIT_COUNT) {
                // 计数与开始时不同则放弃本次线控
                if (AudioHelper.getMusicStreamCount() != savedAudioMode) {
                    setResumeStatus(STATUS_NORMAL);
                    AudioHelper.setDeviceUnMute();
                    break;
                }
                if (!AudioHelper.isMusicActive()) {
                    checkRealPause(deviceName);
                    break;
                }
            }

            retryTime += 1;
            if (retryTime >= TOTAL_COUNT || !loopRunning) {
                break;
            }
        }

        // Acts for the timeout and interruptLoop exits; the early breaks above have already set
        // the status.
        if (retryTime >= TOTAL_COUNT || !loopRunning) {
            if (AudioHelper.isMusicActive()) {
                setResumeStatus(STATUS_PLAYING_WITH_MUTE);
            } else if (!AudioHelper.isMusicActive() && !loopRunning) {
                setResumeStatus(STATUS_PAUSE);
                AudioHelper.resumeChangeDevice(deviceName);
            } else {
                checkRealPause(deviceName);
            }
        }
        loopRunning = false;
    }

    /**
     * Gives playback 200 ms to stop before deciding; an interrupted sleep still leads to the
     * decision.
     */
    private void checkRealPause(String deviceName) {
        LogUtils.info(TAG, "checkRealPause");
        // 等待200ms后再确认音乐是否仍在播放
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            LogUtils.info(TAG, "checkRealPause InterruptedException");
        }
        if (!AudioHelper.isMusicActive()) {
            setResumeStatus(STATUS_PAUSE);
            AudioHelper.resumeChangeDevice(deviceName);
        } else {
            setResumeStatus(STATUS_PLAYING_WITH_MUTE);
        }
    }

    /**
     * True in call, communication or ringtone mode or while communication is active; callers then
     * skip changeVoiceDevice, and on resume use resumeChangeDevice plus SOC.
     */
    private boolean isMediaAudioActive() {
        int mode = AudioHelper.getAudioMode();
        return mode == AudioManager.MODE_IN_CALL
            || mode == AudioManager.MODE_IN_COMMUNICATION
            || mode == AudioManager.MODE_RINGTONE
            || AudioHelper.isCommunicationActive();
    }

    /**
     * The single instance, and with it the mode listener registration, is created on the first
     * getInstance call.
     */
    private static abstract class SingletonHolder {
        private static final SharedTask INSTANCE = new SharedTask();
    }

    /**
     *
     * @return SharedTask
     */
    public static SharedTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SharedTask() {
        AudioHelper.addModeListener(AppContext.getInstance().getContext(), mode -> onModeChanged(mode));
    }

    private void handleModeChange(int mode) {
        // A return to MODE_NORMAL stops SOC started by handleStatusResume, and queues a resume
        // only if this code still owes a play and the control was not music-to-music.
        if (mode == AudioManager.MODE_NORMAL && socRunning) {
            LogUtils.info(TAG, "handleModeChange stopSoc");
            AudioHelper.stopSoc();
            socRunning = false;
        }
        if (mode == AudioManager.MODE_NORMAL && pendingResume && !isMusicStream) {
            ThreadPoolHolder.getPool5().execute(() -> resumeAfterModeNormal());
        } else {
            LogUtils.info(TAG, "handleModeChange mode:" + mode);
        }
    }

    /**
     * Waits 1 s, then under stateLock: unmutes when muted with the headset free; with the headset
     * free, sends play only from STATUS_PAUSE with music idle, and resets all flags; with the
     * headset busy, leaves state for a later resume.
     */
    private void resumeAfterModeNormal() {
        LogUtils.info(TAG, "handleModeChange MODE_NORMAL resume");
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            LogUtils.error(TAG, "handleModeChange InterruptedException");
        }
        synchronized (stateLock) {
            boolean mute = AudioHelper.isMusicMute();
            boolean headsetFree = AudioHelper.isHeadsetFree();
            boolean musicActive = AudioHelper.isMusicActive();
            LogUtils.info(TAG, "handleModeChange musicMute:" + mute + "headsetFree:" + headsetFree + "musicActive:" + musicActive);
            if (mute && headsetFree) {
                AudioHelper.setDeviceUnMute();
            }
            if (headsetFree && !musicActive) {
                if (resumeStatus == STATUS_PAUSE) {
                    AudioHelper.sendMediaPlay();
                }
                setResumeStatus(STATUS_NORMAL);
                pendingResume = false;
                isMusicStream = false;
            } else if (headsetFree && musicActive) {
                LogUtils.info(TAG, "isHeadsetFree true, but music active");
                setResumeStatus(STATUS_NORMAL);
                pendingResume = false;
                isMusicStream = false;
            } else {
                LogUtils.info(TAG, "isMusicActive true");
            }
        }
    }

    private void onModeChanged(int mode) {
        LogUtils.info(TAG, "OnModeChangedListener callback");
        handleModeChange(mode);
    }

     /**
      *
      * @return resumeStatus
      */
    public int getResumeStatus() {
        return resumeStatus;
    }

    /**
     * 复位到STATUS_NORMAL
     */
    public void resetResumeStatus() {
        setResumeStatus(STATUS_NORMAL);
    }
    /**
     * 设置线控控制胶囊的管理对象
     *
     * @param manager 管理对象
     */
    public void setCapsuleManager(CapsuleCallback manager) {
        LogUtils.info(TAG, "setCapsuleManager");
        capsuleManager = manager;
    }

    /**
     * STATUS_NORMAL wipes savedAudioMode, pendingResume and the timestamp; STATUS_PAUSE stamps the
     * time for the 180000 ms auto-play window; other statuses only store the value.
     */
    private void setResumeStatus(int status) {
        LogUtils.info(TAG, "resumeStatus :" + status);
        switch (status) {
            case STATUS_NORMAL:
                savedAudioMode = INVALID_AUDIO_MODE;
                pendingResume = false;
                lastResumeTimestamp = 0;
                break;
            case STATUS_PAUSE:
                lastResumeTimestamp = System.currentTimeMillis();
                break;
            default:
        }
        resumeStatus = status;
    }

    /**
     * Only clears the flag; checkMediaActive sees it within one 100 ms tick, leaves, and releases
     * stateLock.
     */
    private void interruptLoop() {
        loopRunning = false;
        LogUtils.info(TAG, "interruptLoop start");
    }

    /**
     * Interrupts a running poll before taking stateLock, since that poll holds the lock. On
     * success the poll runs inside the lock, and onSucceeded fires only after it ends, up to about
     * 6 s later.
     */
    private void startRaceToControl(StreamState streamState, String deviceName, ResumeCallback callback) {
        LogUtils.info(TAG, "startRaceToControl start");
        if (resumeStatus == STATUS_PAUSE_WITH_MUTE && loopRunning) {
            interruptLoop();
        }
        isMusicStream = isMusicToMusicSwitch(streamState);
        synchronized (stateLock) {
            resumeStatus = STATUS_PAUSE_WITH_MUTE;
            loopRunning = true;
            if (AudioHelper.isMusicActive()) {
                AudioHelper.sendMediaPause();
                pendingResume = true;
            }
            AudioHelper.setDeviceMute();
            boolean result = true;
            if (!isMediaAudioActive() && !AudioHelper.isScoRecord()) {
                // With call-type audio or SCO recording active no switch is made and result stays
                // true.
                result = AudioHelper.changeVoiceDevice(deviceName, 2, false);
            } else {
                LogUtils.info(TAG, "stream type is not music");
            }
            AudioHelper.clearMediaStreamCount();
            LogUtils.info(TAG, "changeVoiceDevice result:" + result);
            if (!result) {
                // Captured first because setResumeStatus(STATUS_NORMAL) clears pendingResume; a
                // failed switch replays music only if this code paused it.
                boolean pausedByControl = pendingResume;
                setResumeStatus(STATUS_NORMAL);
                AudioHelper.setDeviceUnMute();
                if (pausedByControl) {
                    AudioHelper.sendMediaPlay();
                }
                callback.onFailed(CONTROL_STATUS, streamState, 0);
                return;
            }

            // Taken after the count was cleared, as the baseline the poll and startResumeControl
            // compare against.
            savedAudioMode = AudioHelper.getMusicStreamCount();
            checkMediaActive(deviceName);
        }
        callback.onSucceeded(CONTROL_STATUS, streamState);
    }

    private boolean isMusicToMusicSwitch(StreamState streamState) {
        if (streamState.getCurStreamType() == AudioManager.STREAM_MUSIC && streamState.getPreStreamType() == AudioManager.STREAM_MUSIC) {
            LogUtils.info(TAG, "CurStreamType music && PreStreamType music");
            return true;
        }
        return false;
    }

    /**
     * 在线程池中开始线控
     *
     * @param deviceName 设备名
     * @param streamState 音频流信息
     * @param callback 结果回调
     */
    public void postStartRaceToControl(String deviceName, StreamState streamState, ResumeCallback callback) {
        ThreadPoolHolder.getPool5().execute(() -> startRaceToControl(streamState, deviceName, callback));
    }

    /**
     * Runs under stateLock. From STATUS_PAUSE: with camera active and music idle it plays at once
     * and keeps the status; a changed stream count fails with NO_NEED_TO_PLAY; otherwise it plays
     * only within 3 minutes, e.g. a resume 100 s after pausing plays, one after 200 s does not but
     * still succeeds. STATUS_NORMAL plays if the camera is active and a play is owed; statuses
     * other than 0, 2 and 3 fail with NO_NEED_TO_DEAL_WITH. The non-camera exits reset to
     * STATUS_NORMAL.
     */
    private void startResumeControl(StreamState streamState, ResumeCallback callback, boolean isCameraActive) {
        streamState.setStatus(resumeStatus);
        if (AudioHelper.isMusicMute()) {
            AudioHelper.setDeviceUnMute();
        }
        if (resumeStatus == STATUS_PAUSE) {
            if (pendingResume && !AudioHelper.isMusicActive() && isCameraActive) {
                pendingResume = false;
                AudioHelper.sendMediaPlay();
                callback.onSucceeded(RESUME_STATUS, streamState);
                return;
            }
            if (AudioHelper.getMusicStreamCount() != savedAudioMode) {
                pendingResume = false;
                setResumeStatus(STATUS_NORMAL);
                callback.onFailed(RESUME_STATUS, streamState, NO_NEED_TO_PLAY);
                return;
            }
            if (System.currentTimeMillis() - lastResumeTimestamp <= AUTO_PLAY_TIMEOUT) {
                if (pendingResume && !AudioHelper.isMusicActive()) {
                    AudioHelper.sendMediaPlay();
                }
            }
        } else if (resumeStatus == STATUS_PLAYING_WITH_MUTE) {
            LogUtils.info(TAG, "startResumeControl STATUS_PLAYING_WITH_MUTE ");
        } else if (resumeStatus == STATUS_NORMAL) {
            LogUtils.info(TAG, "startResumeControl STATUS_NORMAL ");
            if (pendingResume && isCameraActive && !AudioHelper.isMusicActive()) {
                LogUtils.info(TAG, "startResumeControl STATUS_NORMAL need sendMediaPlayClick");
                AudioHelper.sendMediaPlay();
            }
        } else {
            LogUtils.info(TAG, "do not need deal with status:" + resumeStatus);
            pendingResume = false;
            setResumeStatus(STATUS_NORMAL);
            callback.onFailed(RESUME_STATUS, streamState, NO_NEED_TO_DEAL_WITH);
            return;
        }
        pendingResume = false;
        setResumeStatus(STATUS_NORMAL);
        callback.onSucceeded(RESUME_STATUS, streamState);
    }

    /**
     * Stops a running poll before waiting on stateLock. Enables BT SCO for record, then switches
     * the device back directly, or, with call-type audio or SCO recording, restores the device,
     * starts SOC and marks it running. Failure resets, unmutes and reports reason 0; success goes
     * to startResumeControl inside the same lock.
     */
    private void handleStatusResume(String deviceName, boolean isCameraActive, ResumeCallback callback, StreamState streamState) {
        if (resumeStatus == STATUS_PAUSE_WITH_MUTE) {
            interruptLoop();
        }
        synchronized (stateLock) {
            LogUtils.info(TAG, "handleStatusResume setBtScoForRecord");
            AudioManagerEx.setBtScoForRecord(true);
            boolean result = true;
            if (!isMediaAudioActive() && !AudioHelper.isScoRecord()) {
                result = AudioHelper.changeVoiceDevice(deviceName, 1, isCameraActive);
            } else {
                AudioHelper.resumeChangeDevice(deviceName);
                result = AudioHelper.startSoc(isCameraActive);
                socRunning = true;
            }
            if (!result) {
                setResumeStatus(STATUS_NORMAL);
                AudioHelper.setDeviceUnMute();
                callback.onFailed(RESUME_STATUS, streamState, 0);
                return;
            }
            startResumeControl(streamState, callback, isCameraActive);
        }
    }

    /**
     * 在线程池中恢复线控前的状态
     *
     * @param deviceName 设备名
     * @param streamState 音频流信息
     * @param callback 结果回调
     * @param isCameraActive 相机是否活跃
     */
    public void requestResume(String deviceName, StreamState streamState, ResumeCallback callback, boolean isCameraActive) {
        // A music-to-music control without camera ends here: no callback, no capsule stop, only
        // the flag is cleared.
        if (isMusicStream && !isCameraActive) {
            isMusicStream = false;
            return;
        }
        if (!isCameraActive && capsuleManager != null) {
            capsuleManager.onCapsuleStop();
        }
        // Runs on a different pool from postStartRaceToControl; stateLock orders the two.
        ThreadPoolHolder.getPool1().execute(() -> handleStatusResume(deviceName, isCameraActive, callback, streamState));
    }

    /**
     * mediaReceiver
     */
    public static class MediaReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts missing context, intent or action; only the ring action triggers
            // SelnoNorManager's auto-connect.
            if (context == null || intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case ACTION_WECHAT_RING :
                    LogUtils.info(TAG, "MediaReceiver onReceive ACTION_WECHAT_RING");
                    SelnoNorManager.getInstance().tryAutoConnect();
                    break;
                default:
            }
        }
    }
}
