package com.hihonor.audioaccessorymanager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.hihonor.iconnect.ConnectService;
import com.hihonor.iconnect.StandInHeadset;

import org.robolectric.Robolectric;

import iconnect.IConnectManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the headset link: installs the iConnect app with its stand-in service where SdkHelper binds
 * it, turns Bluetooth on (the adapter's broadcast starts the app's iConnect session) and brings stand-in headsets
 * into range.
 */
public final class IConnectHost {
    /** One per run, as the app's iConnect session is: Robolectric keeps singletons from test to test. */
    private static ConnectService service;

    private IConnectHost() {
    }

    public static void start(Application app) {
        PackageInfo iconnect = new PackageInfo();
        iconnect.packageName = "com.hihonor.iconnect";
        shadowOf(app.getPackageManager()).installPackage(iconnect);
        if (service == null) {
            service = Robolectric.setupService(ConnectService.class);
        }
        ComponentName component = new ComponentName("com.hihonor.iconnect", "com.hihonor.iconnect.ConnectService");
        Intent intent = new Intent("common_interface").setType(app.getPackageName()).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        if (!IConnectManager.getInstance().isSdkReady()) {
            // the app's bootstrap receiver is registered once per run, with the first test's app
            IConnectManager.getInstance().init(app);
            idle();
        }
    }

    public static StandInHeadset connect(String mac, String modelId) {
        StandInHeadset headset = new StandInHeadset(mac, modelId, "SN" + mac.replace(":", ""), "1.0.0.1");
        service.connect(headset);
        idle();
        return headset;
    }

    public static void disconnect(String mac) {
        service.disconnect(mac);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
