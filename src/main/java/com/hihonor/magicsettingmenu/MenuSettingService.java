/*
 * Bound service that exposes menu commands through the IRemoteMenu binder and reacts to device
 * connection changes. onCreate attaches the shared MenuHandler to the application context, builds
 * the single binder and registers the service as a feedback listener. Binding returns that binder
 * and turns on the accessory keep-alive flag. A synchronous call goes through
 * MenuHandler.handleCommand, and a returned Boolean "result" of true starts the disclaimer-gated
 * network setup. Connection changes for the tracked address reconfigure the handler, and onDestroy
 * clears the cache, the connection and the listener set up earlier.
 */
package com.hihonor.magicsettingmenu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import audio.AshaManager;
import app.bluetooth.StateListener;
import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AudioAccessoryManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.DisclaimerManager;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productfeature.base.activity.DisclaimerActivity;
import com.hihonor.remotemenu.IRemoteMenu;
import iconnect.IConnectManager;
import app.menu.MenuConfigManager;
import app.menu.MenuHandler;
import app.velvenex.VelveNexHelper;

public class MenuSettingService extends Service implements StateListener {
    private static final String TAG = MenuSettingService.class.getSimpleName();

    /**
     * Shared MenuHandler singleton set in onCreate; stateChange and both binder methods
     * dereference it, so they rely on onCreate having run first.
     */
    private MenuHandler mMethodFactory;

    /**
     * Built once in onCreate and returned by every onBind, so all bound clients share the same
     * binder instance.
     */
    private RemoteMenuBinder mBinder;

    /**
     * Throws SecurityException when the process behind the current binder call lacks the
     * permission; checkCallingPermission also reports denied when no IPC call is being handled, so
     * calling this outside a binder method always throws.
     */
    public static void checkPermission(@NonNull Context context, @NonNull final String permission) {
        if (context.checkCallingPermission(permission) == PackageManager.PERMISSION_DENIED) {
            LogUtils.info(TAG, "Invalid call permission");
            throw new SecurityException("Invalid call permission");
        }
    }

    /**
     * Network setup runs only after the disclaimer is agreed. If the user has neither rejected it
     * repeatedly nor skipped it, the disclaimer page opens instead. Otherwise nothing is set up.
     */
    private void initNetwork() {
        if (DisclaimerManager.getInstance().isAgreed()) {
            GrsUrlManager.getInstance().initGrs(this);
        } else if (!DisclaimerManager.getInstance().hasRejectedRepeatedly(this)
                && !DisclaimerManager.getInstance().isSkipped()) {
            startDisclaimerActivity();
        } else {
            LogUtils.info(TAG, "the user has rejected multiple enhanced services");
        }
    }

    private void startDisclaimerActivity() {
        Intent intent = new Intent(this, DisclaimerActivity.class);
        // A Service has no task of its own, so starting an activity from it without NEW_TASK would
        // fail.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        LogUtils.verbose(TAG, "onBind");
        // Both onBind and onRebind set keep-alive to true, so a client that comes back sets it
        // again; onUnbind leaves the flag unchanged.
        AudioAccessoryManager.getInstance().setKeepAlive(true);
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMethodFactory = MenuHandler.getInstance();
        mMethodFactory.attach(getApplicationContext());
        mBinder = new RemoteMenuBinder();
        IConnectManager.getInstance().addFeedbackListener(this);
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "onDestroy");
        MenuConfigManager.getInstance().clearCache();
        // This is the bluetoothlib IConnectManager, written out in full because the imported
        // iconnect.IConnectManager is a different class, the one used for the feedback listener.
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().disconnect();
        com.hihonor.productconnect.bluetoothlib.IConnectManager.getInstance().clearNotifyListeners();
        // Undoes the registration made in onCreate, so the manager no longer holds this destroyed
        // service.
        IConnectManager.getInstance().removeFeedbackListener(this);
        super.onDestroy();
    }

    @Override
    public void onRebind(final Intent intent) {
        LogUtils.verbose(TAG, "onRebind");
        AudioAccessoryManager.getInstance().setKeepAlive(true);
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        LogUtils.verbose(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void stateChange(String address, int state) {
        LogUtils.info(TAG, "stateChange state = " + state);
        // ASHA devices are ignored completely; the same address is passed as both arguments.
        if (AshaManager.getInstance().isAshaDevice(address, address)) {
            return;
        }
        // Only an address equal to the value returned by DeviceInfoHolder's getFirmwareVersion is
        // handled; a change for any other address is ignored.
        if (!TextUtils.equals(address, DeviceInfoHolder.getInstance().getFirmwareVersion())) {
            return;
        }
        // State 0 takes the teardown path. Any other value, for example 2, marks the handler as
        // active and runs the support checks directly on the calling thread.
        if (state == 0) {
            // Leave the menu and close the open pages on the main thread
            new Handler(Looper.getMainLooper()).post(() -> {
                mMethodFactory.configure(MenuSettingService.this, false);
                ActivityStackManager.getInstance().finishAllActivities();
            });
        } else {
            mMethodFactory.configure(MenuSettingService.this, true);
            VelveNexHelper.initSupportChecks(getBaseContext());
        }
    }

    private final class RemoteMenuBinder extends IRemoteMenu.Stub {
        @Override
        public Bundle call(final String action, final Bundle params) {
            LogUtils.verbose(TAG, "Settings calling: " + action);
            // An unknown method hands back the caller's bundle, which may be null.
            Bundle bundle = mMethodFactory.handleCommand(action, params);
            // Bundle.get returns null for a missing key. A bundle with no "result", or with a
            // non-Boolean value such as the String "true", does not start network setup; only a
            // Boolean true does.
            Object result = bundle == null ? null : bundle.get("result");
            if (result instanceof Boolean && (Boolean) result) {
                initNetwork();
            }
            return bundle;
        }

        @Override
        public void asyncCall(String action, Bundle params, Message reply) {
            LogUtils.verbose(TAG, "Settings async-calling:: " + action);
            // Without a reply Message there is neither a Messenger nor a request code to answer
            // with, so the action is dropped instead of being dispatched.
            if (reply != null) {
                Messenger messenger = reply.replyTo;
                // Only the request code and the return Messenger are taken from the reply Message;
                // none of its other contents are passed on.
                int message = reply.what;
                mMethodFactory.dispatchAction(action, params, message, messenger);
            }
        }
    }
}
