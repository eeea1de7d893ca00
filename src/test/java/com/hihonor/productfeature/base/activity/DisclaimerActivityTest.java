/*
 * Checks that a supported headset's first menu call shows DisclaimerActivity, and that the cancel
 * and agree buttons each change the shared disclaimer state. The test connects a headset through
 * IConnectHost and binds MenuSettingService in-process. It then sends "checkIfSupport" with the
 * MAC nested under "menuParameter". Each button is pressed on a freshly built DisclaimerActivity
 * through press(). DisclaimerManager and GrsUrlManager are singletons, so the skipped state and
 * cancel count from the cancel step carry into the agree step that follows.
 */
package com.hihonor.productfeature.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.DisclaimerManager;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.magicsettingmenu.MenuSettingService;
import com.hihonor.remotemenu.IRemoteMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A supported headset's first menu call asks for the disclaimer until it is agreed; cancelling counts and skips
 * it, agreeing sets up the server addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {
    /**
     * The same address is connected, put in the menu parameter and disconnected, so the menu call
     * refers to the connected headset.
     */
    private static final String MAC = "12:34:56:78:9A:F1";

    @Test
    public void menuCallAsksForTheDisclaimerThatCancelSkipsAndAgreeSetsUpTheServers() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Written before initDisclaimerState runs, so the disclaimer state is initialised with
        // this setting already at 0.
        Settings.Global.putInt(app.getContentResolver(), "iconnect_enhance_service_state", 0);
        DisclaimerManager.getInstance().initDisclaimerState(app);
        IConnectHost.start(app);
        IConnectHost.connect(MAC, "000122");
        Intent intent = new Intent(app, MenuSettingService.class);
        MenuSettingService service = Robolectric.buildService(MenuSettingService.class, intent).create().get();
        // queryLocalInterface hands back the service's own binder object, so calls below run
        // directly in the test thread.
        IRemoteMenu menu = (IRemoteMenu) service.onBind(intent).queryLocalInterface("com.hihonor.remotemenu.IRemoteMenu");
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", MAC);
        Bundle params = new Bundle();
        params.putBundle("menuParameter", menuParameter);

        assertTrue(menu.call("checkIfSupport", params).getBoolean("result"));
        // getNextStartedActivity pops the intent, so the null check after the second call only
        // sees activities started after this one.
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(DisclaimerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(press(DialogInterface.BUTTON_NEGATIVE).get().isFinishing());
        assertTrue(DisclaimerManager.getInstance().isSkipped());
        // The count goes from its default 0 to 1 after one cancel.
        assertEquals(1, app.getSharedPreferences("disclaimer", 0).getInt("cancel_time", 0));
        menu.call("checkIfSupport", params);
        assertNull("skipped: not asked again", shadowOf(service).getNextStartedActivity());

        // Set only around the agree press, with try/finally, so the property never outlives this
        // step even if the press fails.
        System.setProperty("grs.url", "http://127.0.0.1:1");
        try {
            assertTrue(press(DialogInterface.BUTTON_POSITIVE).get().isFinishing());
        } finally {
            System.clearProperty("grs.url");
        }
        assertTrue(DisclaimerManager.getInstance().isAgreed());
        // The default of -1 makes this fail if the key is missing, so 0 proves the count was
        // written back as 0.
        assertEquals(0, app.getSharedPreferences("disclaimer", 0).getInt("cancel_time", -1));
        // The expected value is the "grs.url" base followed by "/configserver".
        assertEquals("http://127.0.0.1:1/configserver", GrsUrlManager.getInstance().getConfigServerUrl());
        // Disconnecting ends the connection made at the start, so it does not carry into other
        // tests.
        IConnectHost.disconnect(MAC);
    }

    /**
     * setup() runs create, start and resume, so the dialog is already showing when getLatestDialog
     * reads it; the controller is returned so the caller can check isFinishing.
     */
    private static ActivityController<DisclaimerActivity> press(int button) {
        ActivityController<DisclaimerActivity> controller = Robolectric.buildActivity(DisclaimerActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs work the click posted before the dialog's state is asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return controller;
    }
}
