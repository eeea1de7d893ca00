/*
 * Wraps the system AudioManager in a lazily created singleton that requests and releases transient
 * audio focus on the music stream and reports the audio mode and whether music is playing. A
 * single focus-change listener, built in the constructor, is passed to both requestFocus and
 * abandonFocus, so the system matches each release to the earlier request. On a permanent loss,
 * the listener releases focus itself.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 音频焦点管理类
 *
 */
public class AudioFocusManager {
    private static final String logTag = "t";

    private static AudioFocusManager instance;

    private AudioManager audioManager;

    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    private MediaPlayer.OnCompletionListener completionListener;

    private int audioFocusState = -1;

    /**
     * 获取音频焦点管理类单例
     *
     * @param context 上下文
     * @return 音频焦点管理类实例
     */
    public static AudioFocusManager getInstance(Context context) {
        // Only the first caller's context is used; later calls get the existing instance whatever
        // context they pass.
        if (instance == null) {
            instance = new AudioFocusManager(context);
        }

        return instance;
    }

    private AudioFocusManager(Context context) {
        // Only the AudioManager obtained through the application context is kept; the passed
        // context itself is not stored.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        focusChangeListener = (focusChange) -> {
            LogUtils.debug(logTag, "focusChange = " + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtils.debug(logTag, "focusChange = 1");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // A permanent loss drops focus using the same listener. Transient losses and
                    // gains are only logged, so nothing here pauses or ducks playback.
                    audioManager.abandonAudioFocus(focusChangeListener);
                    LogUtils.debug(logTag, "focusChange = -1");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    LogUtils.debug(logTag, "focusChange = -2");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    LogUtils.debug(logTag, "focusChange = -3");
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * 请求音频焦点
     */
    public void requestFocus() {
        LogUtils.debug(logTag, "requestAudioFocus");
        if (audioManager != null) {
            // The request result is ignored, so callers are not told whether focus was granted.
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * 放弃音频焦点
     */
    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    /**
     * 获取音频模式
     *
     * @return 音频模式
     */
    public int getAudioMode() {
        // Stays 0, the value of AudioManager.MODE_NORMAL, when no AudioManager was obtained.
        int mode = 0;
        if (audioManager != null) {
            mode = audioManager.getMode();
        }
        LogUtils.debug(logTag, "getMode mode = " + mode);
        return mode;
    }

    /**
     * 检查音乐是否正在播放
     *
     * @return 是否正在播放音乐
     */
    public boolean isMusicActive() {
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    /**
     * 设置完成监听器
     *
     * @param onCompletionListener 完成监听器
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        LogUtils.debug(logTag, "setOnCompletionListener mOnCompletionListener = " + onCompletionListener);
        completionListener = onCompletionListener;
    }
}
