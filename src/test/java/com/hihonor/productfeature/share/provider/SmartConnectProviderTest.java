/*
 * Checks SmartConnectProvider's caller checks and its single state value under Robolectric.
 * install registers a package with a one-entry signature array in the shadow package manager.
 * Before each query or update, the tests set the calling package on the provider's shadow. stateOf
 * expects one row, with the key name in column 0 and the value as text in column 1. A refused call
 * shows up as an update result of -1, or as a query cursor with no first row.
 */
package com.hihonor.productfeature.share.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Callers listed in shared_support_app.json, with the listed signature, read and set the smart-connect state;
 * other callers, and a listed one signed otherwise, get nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartConnectProviderTest {
    /**
     * The paths querySmartConnectState and updateSmartConnectState are appended to this base.
     */
    private static final String AUTHORITY = "content://com.hihonor.productfeature.share.SmartConnectProvider/";

    @Test
    public void allowedCallerQueriesAndUpdatesTheStateAndAnotherCallerOrSignatureIsRefused() {
        // Both packages carry the same signature "01", so the refusal of com.example.other rests
        // on its package name alone.
        install("com.android.settings", "01");
        install("com.example.other", "01");
        SmartConnectProvider provider = Robolectric.setupContentProvider(SmartConnectProvider.class);
        ContentValues on = new ContentValues();
        on.put("smart_connect_state", true);

        shadowOf(provider).setCallingPackage("com.android.settings");
        // The state reads "false" at first. An update with true returns 1, and the next query
        // reads "true".
        assertEquals("false", stateOf(provider));
        assertEquals(1, provider.update(Uri.parse(AUTHORITY + "updateSmartConnectState"), on, null, null));
        assertEquals("true", stateOf(provider));

        shadowOf(provider).setCallingPackage("com.example.other");
        assertFalse(provider.query(Uri.parse(AUTHORITY + "querySmartConnectState"), null, null, null, null)
                .moveToFirst());
        assertEquals(-1, provider.update(Uri.parse(AUTHORITY + "updateSmartConnectState"), on, null, null));

        // Reinstalling settings with "02" replaces its package info. The very next update is
        // expected to be refused, so the signature change takes effect without rebuilding the
        // provider.
        install("com.android.settings", "02");
        shadowOf(provider).setCallingPackage("com.android.settings");
        assertEquals(-1, provider.update(Uri.parse(AUTHORITY + "updateSmartConnectState"), on, null, null));
    }

    @Test
    public void updateWithoutTheStateValueIsRefusedAndChangesNothing() {
        install("com.android.settings", "01");
        SmartConnectProvider provider = Robolectric.setupContentProvider(SmartConnectProvider.class);
        shadowOf(provider).setCallingPackage("com.android.settings");
        // Records whatever the current value is instead of assuming false, so the check holds in
        // any starting state.
        String before = stateOf(provider);
        // Empty ContentValues carry no smart_connect_state key, and the update is expected to
        // return -1.
        assertEquals(-1, provider.update(Uri.parse(AUTHORITY + "updateSmartConnectState"), new ContentValues(), null, null));
        assertEquals(before, stateOf(provider));
    }

    private static String stateOf(SmartConnectProvider provider) {
        Cursor cursor = provider.query(Uri.parse(AUTHORITY + "querySmartConnectState"), null, null, null, null);
        // Fails here when the query returned an empty cursor, as it does for a refused caller.
        assertTrue(cursor.moveToFirst());
        assertEquals("smart_connect_state", cursor.getString(0));
        return cursor.getString(1);
    }

    private static void install(String packageName, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(signature)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
