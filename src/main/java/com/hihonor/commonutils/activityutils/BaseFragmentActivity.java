/*
 * Base activity that registers each instance with ActivityStackManager for its lifetime, sets up
 * the window to match dark mode, and reports entry and exit through HiViewReporter. onCreate
 * records the start time and the dark-mode state. onResume reapplies the window setup only when
 * dark mode changed while the activity was away. onDestroy reports the elapsed time and
 * unregisters before calling super, and the other overrides only call super.
 */
package com.hihonor.commonutils.activityutils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.WindowUtils;
import device.report.HiViewReporter;

/**
 * BaseFragmentActivity
 */
public class BaseFragmentActivity extends FragmentActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * record create activity cost time
     */
    private long createTime;

    /**
     * Dark mode as last applied to the window; subclasses can read it, and onResume compares it
     * with the current mode.
     */
    protected boolean isNightMode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken after super.onCreate; onDestroy subtracts it to report the lifetime in
        // milliseconds, so a 1500 ms lifetime is reported as "1500".
        createTime = System.currentTimeMillis();
        // Paired with removeActivity in onDestroy so the stack drops this instance.
        ActivityStackManager.getInstance().pushActivity(this);

        WindowUtils.initDisplayMode(getWindow());
        isNightMode = AppEnvUtils.isDarkMode();
        WindowUtils.setStatusBarTransparent(this, isNightMode);

        // report entering the activity
        String className = getClass().getSimpleName();
        HiViewReporter.getInstance().reportEnterActivity(className);
    }

    @Override
    protected void onDestroy() {
        // report leaving the activity with its lifetime
        String className = getClass().getSimpleName();
        HiViewReporter.getInstance().reportLeaveActivity(className,
                String.valueOf(System.currentTimeMillis() - createTime));
        ActivityStackManager.getInstance().removeActivity(this);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean isDarkMode = AppEnvUtils.isDarkMode();
        if (isDarkMode != isNightMode) {
            // Re-runs window setup so the status bar and isNightMode follow the new mode.
            WindowUtils.initDisplayMode(getWindow());
            isNightMode = isDarkMode;
            WindowUtils.setStatusBarTransparent(this, isNightMode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
