package com.hihonor.productfeature.evnedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.mermaid.evnedex.MermaidEvneDexActivity;
import com.hihonor.productfeature.mermaid.mvpui.view.MermaidLongHoldDetailActivity;
import com.hihonor.productfeature.otter.evnedex.OtterTouchSettingActivity;
import com.hihonor.uilib.widget.MultiLayerTextView;
import com.hihonor.uilib.widget.RadioButtonTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.protocol.CommandCodec;

/**
 * Each touch-settings screen, opened as the settings menu opens it, shows the connected headset's function per
 * ear and sets a new one on the headset.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchSettingScreensTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    private StandInHeadset headset;

    @Before
    public void connect() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        headset = IConnectHost.connect(MAC, "00VVD9");
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", MAC);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("menuParameter", menuParameter);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the headset answer and the screens' delayed updates run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RadioButtonTextView row(ViewGroup rows, int function) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButtonTextView row = (RadioButtonTextView) rows.getChildAt(i);
            if (row.getCheckId() == function) {
                return row;
            }
        }
        throw new AssertionError("no row for " + function);
    }

    private static void click(MultiLayerTextView choice) {
        ((View) choice.findViewById(com.hihonor.uilib.R.id.checkoutTextView_RelativeLayout)).performClick();
    }

    @Test
    public void otterShowsTheFunctionsPerEarAndSetsThemOnTheHeadset() {
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 10, null));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 3, null));
        OtterTouchSettingActivity activity = open(OtterTouchSettingActivity.class);
        ViewGroup left = activity.findViewById(R.id.ll_double_click_left);
        ViewGroup right = activity.findViewById(R.id.ll_double_click_right);
        assertEquals(5, left.getChildCount());
        assertTrue(row(left, 1).getChecked());
        assertTrue(row(right, 2).getChecked());

        row(left, 2).performClick();
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 1));
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 2));
        assertTrue(row(left, 2).getChecked());
        assertFalse(row(left, 1).getChecked());

        // long press: noise control, cycling through noise cancelling and pass-through (mode 3)
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        MultiLayerTextView noiseControl = activity.findViewById(R.id.noise_control);
        assertTrue(noiseControl.getCheckedState());
        assertTrue(((MultiLayerTextView) activity.findViewById(R.id.anc_noise_control)).getCheckedState());
        assertFalse(((MultiLayerTextView) activity.findViewById(R.id.anc_close)).getCheckedState());
        click(activity.findViewById(R.id.anc_close));
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.SYVARO, 1));
        assertTrue(((MultiLayerTextView) activity.findViewById(R.id.anc_close)).getCheckedState());
        click(activity.findViewById(R.id.none));
        settle();
        assertArrayEquals(new byte[]{(byte) 255}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertFalse(noiseControl.getCheckedState());
    }

    @Test
    public void mermaidShowsTheLongHoldPerEarAndTheDetailSetsTheLeftOne() {
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 10, (byte) 0));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 3, null));
        MermaidEvneDexActivity activity = open(MermaidEvneDexActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        assertEquals(activity.getString(R.string.base_noise_control),
                ((TextView) activity.findViewById(R.id.mermaid_left_anc_control_text)).getText().toString());
        assertEquals(activity.getString(R.string.m1_touch_settings_pressed_voice_assistant),
                ((TextView) activity.findViewById(R.id.mermaid_right_anc_control_text)).getText().toString());

        activity.findViewById(R.id.ll_hold_left_headset).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        MermaidLongHoldDetailActivity detail =
                Robolectric.buildActivity(MermaidLongHoldDetailActivity.class, detailIntent).setup().get();
        settle();
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.noise_control)).getCheckedState());
        assertFalse(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_close)).getCheckedState());
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_passthrough)).getCheckedState());

        click(detail.findViewById(R.id.mermaid_anc_close));
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.SYVARO, 1));
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_close)).getCheckedState());
        click(detail.findViewById(R.id.wake_up_hivoice));
        settle();
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.LONG_PRESS, 2));
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.wake_up_hivoice)).getCheckedState());
        assertFalse(((MultiLayerTextView) detail.findViewById(R.id.noise_control)).getCheckedState());
    }
}
