/*
 * Checks the activities that have no UI of their own: each runs during create and finishes, and
 * started() pops the intent it fired. MagicHomeManager branches on whether its package is
 * installed in the shadow package manager. Two other screens build an explicit intent, one of them
 * using the MAC passed in extras. The voice print screen starts nothing and instead writes an
 * event to the "HiViewEx" log, which the test reads after polling.
 */
package com.hihonor.productfeature.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.productfeature.basefeature.findmybuds.BaseFindMyBuds;
import com.hihonor.productfeature.basefeature.magichome.MagicHomeManager;
import com.hihonor.productfeature.basefeature.ota.BaseOtaManager;
import com.hihonor.productfeature.mermaid.voiceprint.MermaidVoicePrintActivity;

import device.report.DeviceInfo2;
import device.report.HiViewReporter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The screens without a UI: each starts another app's page and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    @Before
    public void setUp() {
        // This MAC is the value the installed-MagicHome test expects back as DEVICE_ADDRESS.
        DeviceInfoHolder.getInstance().setFirmwareVersion(MAC);
        DeviceInfoHolder.getInstance().setDeviceProductId("otter");
    }

    /**
     * Requires the activity to have finished during create; returns null when it started nothing,
     * which the voice print test relies on.
     */
    private static Intent started(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void magicHomeOpensTheMarketPageWhenItIsMissing() {
        // With no matching package installed, the screen falls back to a view intent on the market
        // address that names no package.
        Intent intent = started(Robolectric.buildActivity(MagicHomeManager.class).create().get());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.hihonor.magichome", intent.getDataString());
        assertNull(intent.getPackage());
    }

    @Test
    public void magicHomeOpensTheDevicePageWhenItIsInstalled() {
        PackageInfo magicHome = new PackageInfo();
        magicHome.packageName = "com.hihonor.magichome";
        // Registering the package makes the package manager report it installed, so the other
        // branch is taken.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magicHome);
        Intent intent = started(Robolectric.buildActivity(MagicHomeManager.class).create().get());
        assertEquals("com.hihonor.iconnect.action.DEVICE_TO_HOME", intent.getAction());
        assertEquals("com.hihonor.magichome", intent.getPackage());
        assertEquals(MAC, intent.getStringExtra("DEVICE_ADDRESS"));
        assertEquals("AUDIO_BUTLER", intent.getStringExtra("DEVICE_SOURCE"));
    }

    @Test
    public void findMyBudsOpensFindMyPhone() {
        Intent intent = started(Robolectric.buildActivity(BaseFindMyBuds.class).create().get());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals("com.hihonor.android.findmyphone", intent.getPackage());
        // assertEquals on the whole flag set means NEW_TASK must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void otaOpensTheAccessoryCheckForTheMacInItsExtras() {
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", "AA:BB:CC:DD:EE:FF");
        // The mac sits in a bundle nested under "menuParameter", the layout the screen reads from
        // its extras.
        Intent open = new Intent().putExtra("menuParameter", menuParameter);
        Intent intent = started(Robolectric.buildActivity(BaseOtaManager.class, open).create().get());
        assertEquals("com.hihonor.accessory.ui.mvp.view.activity.CheckActivity", intent.getComponent().getClassName());
        assertEquals("com.hihonor.accessory.action.check", intent.getAction());
        assertEquals("AA:BB:CC:DD:EE:FF", intent.getStringExtra("address"));
        // The default 0 makes a missing extra fail, since 1 is expected.
        assertEquals(1, intent.getIntExtra("source", 0));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void voicePrintReportsAndFinishes() throws Exception {
        DeviceInfo2 info = new DeviceInfo2();
        info.setDeviceType("mermaid");
        // The device info is stored for MAC and MAC is made current, so the report can carry the
        // type "mermaid" checked below.
        HiViewReporter.getInstance().putDeviceInfo(MAC, info);
        HiViewReporter.getInstance().setCurrentMac(MAC);
        assertNull(started(Robolectric.buildActivity(MermaidVoicePrintActivity.class).create().get()));
        // The report is logged off the test thread; this polls up to 250 times 20 ms, about 5 s,
        // for the first HiViewEx entry.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("HiViewEx").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The message is an event id, a space, then JSON; the split limit of 2 keeps any spaces
        // inside the JSON intact.
        String[] event = ShadowLog.getLogsForTag("HiViewEx").get(0).msg.split(" ", 2);
        assertEquals("992716071", event[0]);
        assertEquals("mermaid", new JSONObject(event[1]).getString("Type"));
    }
}
