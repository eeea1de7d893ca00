/*
 * Drives the AI awareness screen under Robolectric against a headset connected through
 * IConnectHost, and checks what the headset holds after each user action, read back per command
 * and index. The first test flips the switch and taps the seek bar. The second pauses and stops
 * the screen, switches the app context to night mode, then restarts it and checks that the switch
 * view is still there. Each test starts the host, connects MAC and sets the same MAC on
 * BluetoothSppManager before building the activity. The @After method disconnects MAC after every
 * test.
 */
package com.hihonor.productfeature.newear.awareness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.AppContext;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productfeature.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.protocol.CommandCodec;

/**
 * The AI awareness switch and the quit time the user picks reach the connected headset.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAwarenessActivityTest {
    /**
     * The same address goes to connect, setMac and disconnect; the three calls must agree for the
     * activity to reach the connected headset.
     */
    private static final String MAC = "12:34:56:78:9A:BC";

    /**
     * JUnit runs this after every test, including one whose assertion failed, so no test's
     * connection outlasts it.
     */
    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void switchAndChosenQuitTimeReachTheHeadset() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        StandInHeadset headset = IConnectHost.connect(MAC, "00VVD9");
        // the headset whose menu Settings showed, as the menu service sets it
        BluetoothSppManager.getInstance().setMac(MAC);
        // setup() runs create, start and resume. With the switch still off, the seek bar is
        // expected to be hidden.
        AiAwarenessActivity activity = Robolectric.buildActivity(AiAwarenessActivity.class).setup().get();
        IConnectHost.idle();
        View seekBar = activity.findViewById(R.id.AI_seekbar);
        assertEquals(View.GONE, seekBar.getVisibility());

        // Clicking the switch is expected to store the byte 1 under INTELLIGENT_WEAR index 1 and
        // to reveal the seek bar.
        activity.findViewById(R.id.switch_button).performClick();
        IConnectHost.idle();
        assertArrayEquals(new byte[]{1}, headset.get(CommandCodec.INTELLIGENT_WEAR, 1));
        assertEquals(View.VISIBLE, seekBar.getVisibility());

        // laid out again now that it shows, a tap at its end picks 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        // Width minus one is the bar's last pixel, so the tap maps to the bar's maximum. It is
        // checked as the byte 30 under QUIT_TIME.
        float x = seekBar.getWidth() - 1;
        // The DOWN and UP share one x and are 50 ms apart, so they form a tap rather than a drag.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        IConnectHost.idle();
        assertArrayEquals(new byte[]{30}, headset.get(CommandCodec.QUIT_TIME, 1));
    }

    @Test
    public void screenComesBackAfterDarkModeWasSwitchedInTheBackground() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        IConnectHost.connect(MAC, "00VVD9");
        BluetoothSppManager.getInstance().setMac(MAC);
        ActivityController<AiAwarenessActivity> controller =
                Robolectric.buildActivity(AiAwarenessActivity.class).setup();
        IConnectHost.idle();
        // Pause then stop puts the screen in the background before the mode changes.
        controller.pause().stop();
        setDarkMode(true);
        try {
            // The restore in finally puts day mode back even when this assertion fails, so later
            // tests reading the same kept context see day mode.
            controller.restart().resume();
            assertNotNull(controller.get().findViewById(R.id.switch_button));
        } finally {
            setDarkMode(false);
        }
    }

    /** Dark mode where the app reads it: the context AppContext holds, kept from an earlier test. */
    private static void setDarkMode(boolean dark) {
        // Works on a copy of the current configuration and changes only uiMode: the normal type
        // ORed with the night-yes or night-no flag.
        Resources resources = AppContext.getInstance().getContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.uiMode = Configuration.UI_MODE_TYPE_NORMAL
                | (dark ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
