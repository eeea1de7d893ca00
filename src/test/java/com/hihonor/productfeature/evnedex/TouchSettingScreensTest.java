/*
 * Checks each product's touch-settings screen against a headset connected through IConnectHost
 * with a product code. Tests may seed long-press values with receive() before opening. open()
 * starts the screen with the MAC nested under "menuParameter" and settles the looper, so the
 * screen has read the headset's answers. The tests then check which rows are checked, click rows
 * or choices, settle again, and read what the headset stored with get(command, index). Screens
 * that a row starts, such as detail pages and dialogs, are built from the intent the activity
 * started. Each test connects with its own product code, and tearDown disconnects it.
 */
package com.hihonor.productfeature.evnedex;

import static com.hihonor.audioaccessorymanager.IConnectHost.text;
import static com.hihonor.audioaccessorymanager.IConnectHost.views;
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

import com.hihonor.audioaccessorymanager.AppHost;
import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.mermaid.evnedex.MermaidEvneDexActivity;
import com.hihonor.productfeature.mermaid.mvpui.view.MermaidLongHoldDetailActivity;
import com.hihonor.productfeature.newear.evnedex.ClickDialogActivity;
import com.hihonor.productfeature.newear.evnedex.NewEarTouchSettingActivity;
import com.hihonor.productfeature.newear.evnedex.iron.IronDoubleClickDialogActivity;
import com.hihonor.productfeature.newear.evnedex.iron.IronTouchSettingActivity;
import com.hihonor.productfeature.otter.evnedex.OtterDoubleClickSettingFragmentBase;
import com.hihonor.productfeature.otter.evnedex.OtterTouchSettingActivity;
import com.hihonor.productfeature.roc.evnedex.RocTouchSettingActivity;
import com.hihonor.uilib.menu.widget.HonorContentArrow;
import com.hihonor.uilib.widget.MultiLayerTextView;
import com.hihonor.uilib.widget.RadioButtonTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.protocol.CommandCodec;

/**
 * Each touch-settings screen, opened as the settings menu opens it, shows the connected headset's function per
 * ear and sets a new one on the headset.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchSettingScreensTest {
    /**
     * One address serves every connect, menu parameter and disconnect here.
     */
    private static final String MAC = "12:34:56:78:9A:BC";

    /**
     * Assigned in each test from the connection whose stored values it later reads.
     */
    private StandInHeadset headset;

    @Before
    public void connect() {
        // Only the host is started here; each test connects with its own product code.
        IConnectHost.start(RuntimeEnvironment.getApplication());
        // as the menu service leaves it for the connected headset's product
        DeviceInfoHolder.getInstance().setDeviceProductId(null);
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    /**
     * Setup runs create, start and resume; settling afterwards lets the headset answer before the
     * caller asserts anything.
     */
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
        // idleFor advances the main looper clock by one second and runs every message due within
        // it, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Matches rows by checkId rather than position; every child must be a RadioButtonTextView or
     * the cast throws, and a missing function fails with its number.
     */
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
        // The click goes to the inner checkout layout, not to the MultiLayerTextView passed in.
        choice.findViewById(com.hihonor.uilib.R.id.checkoutTextView_RelativeLayout).performClick();
    }

    @Test
    public void otterShowsTheFunctionsPerEarAndSetsThemOnTheHeadset() {
        headset = IConnectHost.connect(MAC, "00ZA08");
        // The long-press values are stored on the headset before the screen opens, so they are
        // what it reads.
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 10, null));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 3, null));
        OtterTouchSettingActivity activity = open(OtterTouchSettingActivity.class);
        ViewGroup left = activity.findViewById(R.id.ll_double_click_left);
        ViewGroup right = activity.findViewById(R.id.ll_double_click_right);
        // The left ear offers five double-tap rows.
        assertEquals(5, left.getChildCount());
        assertTrue(row(left, 1).getChecked());
        assertTrue(row(right, 2).getChecked());

        row(left, 2).performClick();
        settle();
        // After a single left click, both index 1 and index 2 hold 2; index 2 matches the row
        // already checked for the right ear.
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 1));
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 2));
        assertTrue(row(left, 2).getChecked());
        assertFalse(row(left, 1).getChecked());
        // the headset refusing the left ear's function (status 1) brings back the row chosen before
        activity.getSupportFragmentManager().getFragments().stream()
                .filter(OtterDoubleClickSettingFragmentBase.class::isInstance).findFirst()
                .map(OtterDoubleClickSettingFragmentBase.class::cast).get().onError(1);
        settle();
        assertTrue(row(left, 1).getChecked());
        assertFalse(row(left, 2).getChecked());

        // long press: noise control, cycling through noise cancelling and pass-through (mode 3)
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        // With the seeded values, noise control is checked and its noise-cancelling choice is on
        // while close is off.
        MultiLayerTextView noiseControl = activity.findViewById(R.id.noise_control);
        assertTrue(noiseControl.getCheckedState());
        assertTrue(((MultiLayerTextView) activity.findViewById(R.id.anc_noise_control)).getCheckedState());
        assertFalse(((MultiLayerTextView) activity.findViewById(R.id.anc_close)).getCheckedState());
        click(activity.findViewById(R.id.anc_close));
        settle();
        // Choosing close stores 2 under SYVARO index 1.
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.SYVARO, 1));
        assertTrue(((MultiLayerTextView) activity.findViewById(R.id.anc_close)).getCheckedState());
        click(activity.findViewById(R.id.none));
        settle();
        // Choosing none stores 255, read as the signed byte -1, under LONG_PRESS index 1, and it
        // unchecks noise control.
        assertArrayEquals(new byte[]{(byte) 255}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertFalse(noiseControl.getCheckedState());
    }

    @Test
    public void aFingerOnANoiseModeCheckBoxSetsTheHeadsetsLoop() {
        headset = IConnectHost.connect(MAC, "00ZA08");
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 10, null));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 3, null));
        OtterTouchSettingActivity activity = open(OtterTouchSettingActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        // A touch on the inner checkbox, rather than a click on the layout, must give the same
        // SYVARO value as the click in the test above.
        IConnectHost.touch(activity.findViewById(R.id.anc_close).findViewById(com.hihonor.uilib.R.id.hwCheckBox));
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.SYVARO, 1));
    }

    @Test
    public void mermaidShowsTheLongHoldPerEarAndTheDetailSetsTheLeftOne() {
        headset = IConnectHost.connect(MAC, "00003C");
        // Unlike the otter seeding, the primary long press also passes 0 for its second value.
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 10, (byte) 0));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 3, null));
        MermaidEvneDexActivity activity = open(MermaidEvneDexActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        // The left ear's long hold shows the noise control label, and the right ear's shows the
        // voice assistant label.
        assertEquals(activity.getString(R.string.base_noise_control),
                ((TextView) activity.findViewById(R.id.mermaid_left_anc_control_text)).getText().toString());
        assertEquals(activity.getString(R.string.m1_touch_settings_pressed_voice_assistant),
                ((TextView) activity.findViewById(R.id.mermaid_right_anc_control_text)).getText().toString());

        activity.findViewById(R.id.ll_hold_left_headset).performClick();
        // The left hold row starts the detail screen, which is built from that intent.
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        MermaidLongHoldDetailActivity detail =
                Robolectric.buildActivity(MermaidLongHoldDetailActivity.class, detailIntent).setup().get();
        settle();
        // In the detail screen, noise control is checked with close off and pass-through on.
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.noise_control)).getCheckedState());
        assertFalse(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_close)).getCheckedState());
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_passthrough)).getCheckedState());

        click(detail.findViewById(R.id.mermaid_anc_close));
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.SYVARO, 1));
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.mermaid_anc_close)).getCheckedState());
        click(detail.findViewById(R.id.wake_up_hivoice));
        settle();
        // Choosing the voice assistant from the left detail stores 0 under both index 1 and index
        // 2 of LONG_PRESS, and noise control is unchecked.
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.LONG_PRESS, 2));
        assertTrue(((MultiLayerTextView) detail.findViewById(R.id.wake_up_hivoice)).getCheckedState());
        assertFalse(((MultiLayerTextView) detail.findViewById(R.id.noise_control)).getCheckedState());
    }

    @Test
    public void rocShowsTheLongPressAndNoiseModesSetsThemAndLocksTheTouchControls() {
        headset = IConnectHost.connect(MAC, "00003B");
        // Both ears are seeded here, unlike the otter and mermaid tests.
        headset.receive(CommandCodec.encodeLongPressPrimary((byte) 13, (byte) 13));
        headset.receive(CommandCodec.encodeLongPressSecondary((byte) 2, (byte) 2));
        RocTouchSettingActivity activity = open(RocTouchSettingActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        settle();
        MultiLayerTextView voice = activity.findViewById(R.id.radio_btn_activate_voice);
        assertTrue(((MultiLayerTextView) activity.findViewById(R.id.radio_btn_favorites_music)).getCheckedState());
        assertFalse(voice.getCheckedState());
        click(voice);
        settle();
        // Choosing the voice row stores 0 under LONG_PRESS index 1.
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertTrue(voice.getCheckedState());

        // noise modes: all three (lookup index 2), then pass-through left out (index 1)
        pager.setCurrentItem(3);
        settle();
        MultiLayerTextView passThrough = activity.findViewById(R.id.only_passthrough_check);
        assertTrue(passThrough.getCheckedState());
        click(passThrough);
        settle();
        // Clicking the checked pass-through choice unchecks it and stores 1 under SYVARO index 1.
        assertArrayEquals(new byte[]{1}, headset.get(CommandCodec.SYVARO, 1));
        assertFalse(passThrough.getCheckedState());

        // The overflow menu opens a popup; clicking its content opens a confirm dialog, whose
        // positive button locks the touch controls.
        activity.findViewById(R.id.menuMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ShadowDialog.getLatestDialog().findViewById(com.hihonor.uilib.R.id.dialog_title_message_positive_button)
                .performClick();
        settle();
        // Locking stores 1 under VOICE_RECORD index 1, shows the locked view and hides the pager.
        assertArrayEquals(new byte[]{1}, headset.get(CommandCodec.VOICE_RECORD, 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.touchClose).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        activity.findViewById(R.id.roc_unlock).performClick();
        settle();
        // Unlocking stores 0 there again and brings the pager back.
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.VOICE_RECORD, 1));
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    @Test
    public void newEarShowsTheDoubleTapPerEarFromItsMenuAndSetsTheLeftOne() {
        headset = IConnectHost.connect(MAC, "000122");
        // No values are seeded, so the checked rows come from what the headset reports by default.
        NewEarTouchSettingActivity activity = open(NewEarTouchSettingActivity.class);
        List<RadioButtonTextView> rows = views(activity.findViewById(R.id.ll_doubleclic), RadioButtonTextView.class);
        // left then right, each with the functions the headset offers
        assertTrue(rows.get(0).getChecked());
        assertEquals(1, rows.get(0).getCheckId());
        // The row at list position 1 is the left ear's second row; choosing it stores 2 under
        // DOUBLE_TAP index 1.
        rows.get(1).performClick();
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 1));
        assertTrue(rows.get(1).getChecked());
    }

    @Test
    public void ironAndItsDoubleTapDialogShowTheFunctionPerEarAndSetTheChosenOne() {
        headset = IConnectHost.connect(MAC, "00L001");
        IronTouchSettingActivity activity = open(IronTouchSettingActivity.class);
        // the slide tab is L001's own
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        ViewGroup doubleTap = activity.findViewById(R.id.ll_doubleclic);
        assertTrue(text(doubleTap).contains(activity.getString(R.string.fiji_touch_settings_play_pause)));
        // The first double-tap row starts the dialog activity, which is built from that intent.
        doubleTap.getChildAt(0).performClick();
        Intent dialogIntent = shadowOf(activity).getNextStartedActivity();
        IronDoubleClickDialogActivity dialog =
                Robolectric.buildActivity(IronDoubleClickDialogActivity.class, dialogIntent).setup().get();
        settle();
        // The choice is looked up by checkId inside the latest dialog's window; get() throws if no
        // row has id 2.
        RadioButtonTextView next = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RadioButtonTextView.class).stream().filter(row -> row.getCheckId() == 2).findFirst().get();
        next.performClick();
        settle();
        assertArrayEquals(new byte[]{2}, headset.get(CommandCodec.DOUBLE_TAP, 1));
        // A choice both reaches the headset and finishes the dialog activity.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void l013LongPressRowOpensTheClickDialogWhoseChoiceReachesTheHeadset() throws Exception {
        // This first connection only serves the menu call; the headset that is read later comes
        // from the reconnect below.
        IConnectHost.connect(MAC, "00L013");
        // the Settings app asks the menu service about the headset; as it connects again the service asks it more
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", MAC);
        Bundle params = new Bundle();
        params.putBundle("menuParameter", menuParameter);
        // AppHost.bind gives the menu service, which is asked the same "checkIfSupport" question
        // the Settings app sends.
        assertTrue(AppHost.bind().call("checkIfSupport", params).getBoolean("result"));
        IConnectHost.disconnect(MAC);
        // headset is assigned from this second connection, so get() reads what the screen sends
        // after the reconnect.
        headset = IConnectHost.connect(MAC, "00L013");
        IronTouchSettingActivity activity = open(IronTouchSettingActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        views(activity.findViewById(R.id.ll_long_click), HonorContentArrow.class).get(0).performClick();
        Intent clickIntent = shadowOf(activity).getNextStartedActivity();
        // The intent is resolved through the package manager, so it passes as long as it lands on
        // ClickDialogActivity, whether it names the class or not.
        assertEquals(ClickDialogActivity.class.getName(),
                activity.getPackageManager().resolveActivity(clickIntent, 0).activityInfo.name);
        ClickDialogActivity dialog = Robolectric.buildActivity(ClickDialogActivity.class, clickIntent).setup().get();
        settle();
        List<RadioButtonTextView> functions = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RadioButtonTextView.class);
        // The first function starts checked; choosing the second stores 12 under LONG_PRESS index
        // 1.
        assertTrue(functions.get(0).getChecked());
        functions.get(1).performClick();
        settle();
        assertArrayEquals(new byte[]{12}, headset.get(CommandCodec.LONG_PRESS, 1));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void ironRightEarDoubleTapChoiceClosesItsDialog() {
        headset = IConnectHost.connect(MAC, "00L001");
        IronTouchSettingActivity activity = open(IronTouchSettingActivity.class);
        // The arrow at position 1 opens the dialog for the right ear, whose choice is stored under
        // DOUBLE_TAP index 2.
        views(activity.findViewById(R.id.ll_doubleclic), HonorContentArrow.class).get(1).performClick();
        IronDoubleClickDialogActivity dialog = Robolectric.buildActivity(IronDoubleClickDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RadioButtonTextView.class).stream()
                .filter(row -> row.getCheckId() == 1).findFirst().get().performClick();
        settle();
        assertArrayEquals(new byte[]{1}, headset.get(CommandCodec.DOUBLE_TAP, 2));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void ironDoubleTapDialogLeftWithBackClosesItsScreen() {
        headset = IConnectHost.connect(MAC, "00L001");
        IronTouchSettingActivity activity = open(IronTouchSettingActivity.class);
        views(activity.findViewById(R.id.ll_doubleclic), HonorContentArrow.class).get(0).performClick();
        IronDoubleClickDialogActivity dialog = Robolectric.buildActivity(IronDoubleClickDialogActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        // Backing out of the dialog also finishes the activity that hosts it.
        ShadowDialog.getLatestDialog().onBackPressed();
        settle();
        assertTrue(dialog.isFinishing());
    }
}
