/*
 * Runs the ear-tip fit screen under Robolectric against a headset connected through IConnectHost,
 * with values set on the headset per command and index before or during the screen's life. The
 * @Before method starts the host, connects MAC and points BluetoothSppManager at it, and @After
 * disconnects it. startTest builds the activity and taps continue, then start, idling the host
 * after each step. The tests then read result texts, the latest toast or view alphas.
 */
package com.hihonor.productfeature.newear.fitdetection;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.protocol.CommandCodec;

/**
 * The ear-tip fit test against the headset, started once both earbuds are worn.
 */
@RunWith(RobolectricTestRunner.class)
public class ZallavioFitActivityTest {
    /**
     * Shared by connect, setMac and disconnect, so all three act on one headset.
     */
    private static final String MAC = "12:34:56:78:9A:BC";

    private StandInHeadset headset;

    @Before
    public void connect() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        headset = IConnectHost.connect(MAC, "00VVD9");
        // the headset whose menu Settings showed, as the menu service sets it
        BluetoothSppManager.getInstance().setMac(MAC);
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void fitCheckShowsTheBadlyFittedLeftEar() {
        // FIT_CHECK index 1 is set to 1 before the test starts. The left ear is then expected to
        // read "adjust or try another size", the right ear "good", and the prompt to name the left
        // earplug.
        headset.set(CommandCodec.FIT_CHECK, 1, new byte[]{1});
        ZallavioFitActivity activity = startTest();
        assertEquals(activity.getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio),
                text(activity, R.id.tv_fit_level_left));
        assertEquals(activity.getString(R.string.m1_fit_level_result_good_short), text(activity, R.id.tv_fit_level_right));
        assertEquals(activity.getString(R.string.m1_fit_level_try_adjustment_left_eraplug),
                text(activity, R.id.tv_fit_prompt_title));
        assertEquals(activity.getString(R.string.m1_fit_level_result_title), text(activity, R.id.tv_fit_title));
    }

    @Test
    public void startWaitsUntilBothEarsAreWorn() {
        // WEAR_STATE index 2 is set to 0 before start. Start is then expected to show the fit tip
        // as a toast and leave the left result empty.
        headset.set(CommandCodec.WEAR_STATE, 2, new byte[]{0});
        ZallavioFitActivity activity = startTest();
        assertEquals(activity.getString(R.string.m1_fit_level_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_fit_level_left));
    }

    @Test
    public void earbudTakenOutDimsItAndTheStartAndIsIgnoredOnceTheScreenIsClosed() {
        ActivityController<ZallavioFitActivity> screen = Robolectric.buildActivity(ZallavioFitActivity.class).setup();
        IConnectHost.idle();
        // Index 1 set to 0 while the screen is shown is expected to drop the left ear area and the
        // start button to alpha 0.38.
        headset.set(CommandCodec.WEAR_STATE, 1, new byte[]{0});
        IConnectHost.idle();
        assertEquals(0.38f, screen.get().findViewById(R.id.layout_ear_left).getAlpha(), 0);
        assertEquals(0.38f, screen.get().findViewById(R.id.btn_start).getAlpha(), 0);

        // After destroy, a later wear change from the headset must not reach the screen. No
        // assertion follows, so the test fails only if something throws.
        screen.pause().stop().destroy();
        headset.set(CommandCodec.WEAR_STATE, 1, new byte[]{1});
        IConnectHost.idle();
    }

    /**
     * Start is clicked only after continue. The host is idled after each step, so the next step
     * sees its effects.
     */
    private static ZallavioFitActivity startTest() {
        ZallavioFitActivity activity = Robolectric.buildActivity(ZallavioFitActivity.class).setup().get();
        IConnectHost.idle();
        activity.findViewById(R.id.btn_continue).performClick();
        IConnectHost.idle();
        activity.findViewById(R.id.btn_start).performClick();
        IConnectHost.idle();
        return activity;
    }

    /**
     * Casts without a check, so each id read here must name a TextView.
     */
    private static String text(ZallavioFitActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
