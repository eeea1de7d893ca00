package com.hihonor.productfeature.shared;

import static com.hihonor.audioaccessorymanager.IConnectHost.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.awareness.AwarenessService;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.capsule.CapsuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The capsule service registers the shared-headset fences with the awareness service, and its smart-connect query
 * to the headset enables the fence receiver; a ringing call then reaches the auto-connect engine through its
 * fence, and the engine connects the headset's call profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedHeadsetFenceTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    @Test
    public void ringingCallFenceMakesTheEngineConnectTheSharedHeadset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        AwarenessService awareness = startAwareness(app);
        IConnectHost.start(app);
        IConnectHost.connect(MAC, "00L001");
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BluetoothDevice.class.getMethod("setMetadata", int.class, byte[].class).invoke(device, 10020, new byte[]{1});
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
        // the headset the Settings app shows (what its checkIfSupport sets) is the one the capsule service asks
        BluetoothSppManager.getInstance().setMac(MAC);
        Robolectric.buildService(CapsuleService.class).create();
        await(() -> awareness.hasFence("SelnoNorFence"));
        // the manifest ships the receiver disabled; the answer to the capsule service's query enables it
        ComponentName receiver = new ComponentName(app, SelnoNorReceiver.class);
        await(() -> app.getPackageManager().getComponentEnabledSetting(receiver)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        app.sendBroadcast(new Intent("com.hihonor.awareness.action.superearphone.audioinfo")
                .putExtra("BluetoothAddress", MAC).putExtra("SupportSuperEarfeature", true)
                .putExtra("DeviceIsAvaliable", 1));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        await(() -> headset.getConnectedDevices().contains(device));
    }

    /** The awareness system app with its stand-in service, bound where AwarenessManager binds it. */
    private static AwarenessService startAwareness(Application app) {
        PackageInfo awareness = new PackageInfo();
        awareness.packageName = "com.hihonor.awareness";
        awareness.applicationInfo = new ApplicationInfo();
        awareness.applicationInfo.packageName = awareness.packageName;
        awareness.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(awareness);
        Intent intent = new Intent("com.hihonor.awareness.client.serviceInterface.IAwarenessService")
                .setPackage(awareness.packageName);
        AwarenessService service = Robolectric.setupService(AwarenessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(awareness.packageName, AwarenessService.class.getName()), service.onBind(intent));
        return service;
    }
}
