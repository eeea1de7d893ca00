/*
 * Starts from a support list that lacks model 00C0DE and writes a copy of the bundled list with
 * that model added. It points the reload at that file through system properties, then sends two
 * broadcasts. Only the CFG_UPDATED action makes the lookups by model id and by product id see the
 * new entry.
 */
package com.hihonor.magicsettingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.commonutils.FileUtils;
import com.hihonor.commonutils.SupportDeviceList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The system updater's broadcast of a new cloud config reloads the supported headsets from it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudConfUpdateReceiverTest {
    @After
    public void dropConfig() {
        // System properties are shared by the whole process, so they are cleared for the tests
        // that run afterwards.
        System.clearProperty("cloudconfig.path");
        System.clearProperty("cloudconfig.version");
    }

    @Test
    public void configUpdatedBroadcastReloadsTheSupportListAndOtherActionsAreIgnored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", SupportDeviceList.getProductIdByModelId("00C0DE"));
        // The new entry is placed at the front of the earphoneBaseInfoList array of the bundled
        // asset, and the rest of the list stays as shipped.
        String list = FileUtils.readJsonFromAssets("baseSupportDeviceList.json").replace("\"earphoneBaseInfoList\": [",
                "\"earphoneBaseInfoList\": [{\"modelId\": \"00C0DE\", \"productId\": \"C0DE\", \"supportJsonName\": \"newear\"},");
        File config = new File(app.getFilesDir(), "cloud_config.json");
        Files.write(config.toPath(), list.getBytes(StandardCharsets.UTF_8));
        System.setProperty("cloudconfig.path", config.getPath());
        System.setProperty("cloudconfig.version", "99.9");

        app.sendBroadcast(new Intent("hihonor.android.hnouc.intent.action.OTHER"));
        // Broadcasts are delivered on the main looper, so it is run until idle before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SupportDeviceList.getProductIdByModelId("00C0DE"));

        app.sendBroadcast(new Intent("hihonor.android.hnouc.intent.action.CFG_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C0DE", SupportDeviceList.getProductIdByModelId("00C0DE"));
        // After the reload, the entry's supportJsonName is found by its product id.
        assertEquals("newear", SupportDeviceList.getBaseJsonName("C0DE"));
    }
}
