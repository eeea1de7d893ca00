/*
 * Resolves video files under a menu's resource directory, and starts an update check when the file
 * is absent.
 */
package com.hihonor.commonutils;

import android.text.TextUtils;

import app.download.ResourceUpdateChecker;

import java.io.File;
import java.io.IOException;

public class VideoPathManager {
    private static final String logTag = "f";

    private static abstract class SingletonHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialized.
         */
        static VideoPathManager instance = new VideoPathManager();
    }

    public static VideoPathManager getInstance() {
        return SingletonHolder.instance;
    }

    public String getVideoPath(String menuName, String str) {
        // The check runs only for a non-empty menu name, and the path below is returned whether or
        // not the file exists.
        if (!FileUtils.fileExists(FileUtils.getMenuFilePath(menuName), str) && !TextUtils.isEmpty(menuName)) {
            new ResourceUpdateChecker().checkUpdate(menuName);
        }
        String str2 = "";
        try {
            str2 = new File(FileUtils.getMenuFilePath(menuName), str).getCanonicalPath();
        } catch (IOException unused) {
            LogUtils.error(logTag, "get video path IOException");
        }
        // Stays empty when canonicalization fails.
        return str2;
    }

    public boolean isVideoExists(String menuName, String str) {
        return new File(getVideoPath(menuName, str)).exists();
    }
}
