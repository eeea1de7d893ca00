package com.hihonor.audioaccessorymanager;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.hihonor.commonutils.AppContext;

/**
 * The app's start: makes the start-up calls that the app's parts expect to have run.
 */
public class AudioAccessoryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
