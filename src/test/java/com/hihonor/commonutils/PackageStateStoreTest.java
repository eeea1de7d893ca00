/*
 * Checks the static key-value store. A value comes back only when it is asked for with a default
 * of its own type, and unknown keys give the default. Unsupported types are refused, and refresh
 * loads a named shared-preferences file into the store.
 */
package com.hihonor.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageStateStoreTest {
    @Test
    public void valuesKeepTheirTypeAndAMismatchGivesTheDefault() {
        PackageStateStore.put("LEFT_VOLUME_VALUE", 0.5f);
        PackageStateStore.putValue("SALT_VALUE", "salt");
        assertEquals(0.5f, (float) PackageStateStore.get("LEFT_VOLUME_VALUE", 1.0f), 0f);
        assertEquals("salt", PackageStateStore.getValue("SALT_VALUE", ""));
        // The key holds a Float, so asking with an Integer default gives the default -1 and not a
        // converted value.
        assertEquals(Integer.valueOf(-1), PackageStateStore.get("LEFT_VOLUME_VALUE", -1));
        assertEquals(Boolean.FALSE, PackageStateStore.getBoolean("missing", Boolean.FALSE));
        // A plain Object is none of the storable types, so put throws.
        assertThrows(IllegalArgumentException.class, () -> PackageStateStore.put("x", new Object()));
    }

    @Test
    public void refreshReadsTheNamedFileAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the file already holds the version when refresh reads
        // it.
        context.getSharedPreferences("AudioAccessoryManager", Context.MODE_PRIVATE).edit()
                .putString("oucCloudConfigVersion", "1.2.3").commit();
        PackageStateStore.refresh(context, "AudioAccessoryManager");
        assertEquals("1.2.3", PackageStateStore.get("oucCloudConfigVersion", ""));
    }
}
