package com.hihonor.productfeature.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.basefeature.magichome.MagicHomeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens without a UI: each starts another app's page and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    @Before
    public void setUp() {
        DeviceInfoHolder.getInstance().setFirmwareVersion(MAC);
        DeviceInfoHolder.getInstance().setDeviceProductId("otter");
    }

    private static Intent started(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void magicHomeOpensTheMarketPageWhenItIsMissing() {
        Intent intent = started(Robolectric.buildActivity(MagicHomeManager.class).create().get());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.hihonor.magichome", intent.getDataString());
        assertNull(intent.getPackage());
    }

    @Test
    public void magicHomeOpensTheDevicePageWhenItIsInstalled() {
        PackageInfo magicHome = new PackageInfo();
        magicHome.packageName = "com.hihonor.magichome";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magicHome);
        Intent intent = started(Robolectric.buildActivity(MagicHomeManager.class).create().get());
        assertEquals("com.hihonor.iconnect.action.DEVICE_TO_HOME", intent.getAction());
        assertEquals("com.hihonor.magichome", intent.getPackage());
        assertEquals(MAC, intent.getStringExtra("DEVICE_ADDRESS"));
        assertEquals("AUDIO_BUTLER", intent.getStringExtra("DEVICE_SOURCE"));
    }
}
