/*
 * At process start, sets up the shared app context and then runs the other start-up steps in a
 * fixed order.
 */
package com.hihonor.audioaccessorymanager;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.bluetooth.IConnectBootstrap;
import app.headset.SelnoNorManager;
import app.ui.ImageLoader;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.DisclaimerManager;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.PackageChecker;

/**
 * The app's start: makes the start-up calls that the app's parts expect to have run.
 */
public class AudioAccessoryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The masked flag passes whether the app is debuggable. PackageStateStore takes its
        // context from AppContext, so this call must come before any step that uses the store.
        AppContext.getInstance().init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        HashUtils.initSalt();
        ImageLoader.getInstance().init();
        DisclaimerManager.getInstance().initDisclaimerState(this);
        PackageChecker.checkPackagesAsync();
        IConnectBootstrap.getInstance().start(this);
        SelnoNorManager.getInstance().loadSupportedApps(this);
    }
}
