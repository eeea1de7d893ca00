package com.hihonor.productfeature.shared;

import static com.hihonor.audioaccessorymanager.IConnectHost.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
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
 * to the headset on the phone's profiles enables the fence receiver; once the headset has left, a ringing call
 * reaches the auto-connect engine through its fence, and the engine connects the headset's call profile.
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
        // the headset on the phone's call and media profiles: the capsule service takes it as the current headset
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        Robolectric.buildService(CapsuleService.class).create();
        await(() -> awareness.hasFence("SelnoNorFence"));
        // the manifest ships the receiver disabled; the answer to the capsule service's query enables it
        ComponentName receiver = new ComponentName(app, SelnoNorReceiver.class);
        await(() -> app.getPackageManager().getComponentEnabledSetting(receiver)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        // the headset leaves the phone (to another one)
        shadowOf(headset).removeDevice(device);
        shadowOf(a2dp).removeDevice(device);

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
