/*
 * Holds one process-wide AudioAccessoryManager, created lazily with double-checked locking, plus a
 * keepAlive flag that other code changes through setKeepAlive. The keepAliveWatchdog runnable
 * reads that flag when it runs and kills the app's own process if the flag is false, so whoever
 * schedules the runnable decides when the check happens.
 */
package com.hihonor.commonutils;

import android.os.Process;

public class AudioAccessoryManager {
    private static final String LOG_TAG = "x";
    private static final Object LOCK = new Object();
    /**
     * volatile so the unlocked read in getInstance sees a fully built object.
     */
    private static volatile AudioAccessoryManager instance;

    /**
     * volatile because setKeepAlive and the watchdog may run on different threads.
     */
    private volatile boolean keepAlive = true;

    private Runnable keepAliveWatchdog = new Runnable() {
        @Override
        public void run() {
            if (!AudioAccessoryManager.this.isKeepAlive()) {
                LogUtils.info(LOG_TAG, "KILLING AudioAccessoryManager");
                Process.killProcess(Process.myPid());
            }
        }
    };

    private AudioAccessoryManager() {
    }

    /**
     * Get an instance of current class
     *
     * @return AudioAccessoryManager
     */
    public static AudioAccessoryManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AudioAccessoryManager();
                }
            }
        }
        return instance;
    }

    private boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * set keepAlive
     *
     * @param keepAlive flag whether process is keepAlive
     */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }
}
