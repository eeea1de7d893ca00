package com.hihonor.productfeature;

import static com.hihonor.audioaccessorymanager.IConnectHost.text;
import static com.hihonor.audioaccessorymanager.IConnectHost.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothCodecType;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.bean.CurrentDeviceBean;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import com.hihonor.productfeature.basefeature.deviceinfo.BaseDeviceInfoActivity;
import com.hihonor.productfeature.basefeature.moresettings.MoreSettingsActivity;
import com.hihonor.productfeature.basefeature.netswitch.BaseDownLoadSwitchActivity;
import com.hihonor.productfeature.basefeature.syvaro.modeswitch.BaseModeSwitchActivity;
import com.hihonor.productfeature.mermaid.moresettings.MermaidMoreSettingsActivity;
import com.hihonor.productfeature.newear.moresettings.NewEarDeviceInfoActivity;
import com.hihonor.productfeature.newear.moresettings.NewEarMoreSettingsActivity;
import com.hihonor.productfeature.roc.qualitymode.RocQualityModeActivity;
import com.hihonor.uilib.menu.widget.HonorSwitch;
import com.hihonor.uilib.widget.CustomTextView;
import com.hihonor.uilib.widget.MultiLayerTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothA2dp;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;

import app.bluetooth.BluetoothStateManager;
import app.protocol.CommandCodec;
import observers.IntObservable;

/**
 * Each headset settings screen, started as the menu starts it, shows the stand-in headset's value and sends a
 * change to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetSettingsScreensTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    /** The headset's wear detection turned on, as by another phone. */
    private static final byte[] WEAR_DETECTION_ON = {43, 59, 1, 1, 1};

    private StandInHeadset headset;

    @Before
    public void connect() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        // Model 00VVD9 is the default; openNewEar swaps it for 000122.
        headset = IConnectHost.connect(MAC, "00VVD9");
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void aboutShowsTheHeadsetsSerialAndVersion() {
        Activity about = open(BaseDeviceInfoActivity.class).get();
        // The serial and firmware version are read from the headset while the screen opens.
        assertEquals("SN123456789ABC", ((CustomTextView) about.findViewById(R.id.serial_number)).getLastText());
        assertEquals("1.0.0.1", ((CustomTextView) about.findViewById(R.id.firmware_version)).getLastText());
    }

    @Test
    public void netSwitchIsKeptForTheDeviceWhenTheScreenIsLeft() {
        ActivityController<BaseDownLoadSwitchActivity> screen = open(BaseDownLoadSwitchActivity.class);
        boolean before = DeviceInfoHolder.getInstance().getDeviceBean().isNetSwitchState();
        // The click flips the switch from whatever state the device bean held, so the test works
        // from either starting state.
        screen.get().findViewById(com.hihonor.uilib.R.id.layout_switch).performClick();
        // Pausing is how the screen is left; after it, both the bean and the cache must hold the
        // new state.
        screen.pause();
        assertEquals(!before, DeviceInfoHolder.getInstance().getDeviceBean().isNetSwitchState());
        // The device's cache entry is keyed by the salted SHA-256 of its MAC, not by the MAC
        // itself.
        CurrentDeviceBean kept = (CurrentDeviceBean) CacheManager.getData(HashUtils.saltedSha256(MAC),
                CurrentDeviceBean.class, screen.get());
        assertEquals(!before, kept.isNetSwitchState());
    }

    @Test
    public void moreSettingsShowsAndSetsWearDetectionAndSmartVoice() {
        // Pushed before the screen opens, so the row must show the state the screen reads when it
        // starts.
        headset.receive(WEAR_DETECTION_ON);
        Activity more = open(MoreSettingsActivity.class).get();
        assertTrue(row(more, R.id.wearDetectionCheck).getCheckedState());
        tap(row(more, R.id.wearDetectionCheck));
        // Unchecking writes 0 under tag 1 of the wear detection command.
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.WEAR_DETECTION, 1));
        assertFalse(row(more, R.id.wearDetectionCheck).getCheckedState());
        // The smart voice row changes a global system setting, not the headset.
        tap(row(more, R.id.smartVoiceCheck));
        // The setting is stored as the text false, not as a number.
        assertEquals("false", Settings.Global.getString(more.getContentResolver(), "bluetooth_toggle_intelligent_voice"));
    }

    @Test
    public void aFingerOnTheSwitchItselfSetsTheHeadset() {
        headset.receive(WEAR_DETECTION_ON);
        Activity more = open(MoreSettingsActivity.class).get();
        // touch sends a finger gesture to the inner switch view instead of clicking the row, and
        // must have the same effect.
        IConnectHost.touch(row(more, R.id.wearDetectionCheck).findViewById(com.hihonor.uilib.R.id.hwswitch));
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.WEAR_DETECTION, 1));
        assertFalse(row(more, R.id.wearDetectionCheck).getCheckedState());
    }

    @Test
    public void mermaidMoreSettingsShowsAndSetsTheHeadsetsVoiceRecordSwitch() {
        // encodeSingleFlag(1) builds the push that turns voice recording on before the screen
        // opens.
        headset.receive(CommandCodec.encodeSingleFlag((byte) 1));
        Activity more = open(MermaidMoreSettingsActivity.class).get();
        assertTrue(row(more, R.id.voiceRecordCheck).getCheckedState());
        tap(row(more, R.id.voiceRecordCheck));
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.VOICE_RECORD, 1));
        assertFalse(row(more, R.id.voiceRecordCheck).getCheckedState());
    }

    @Test
    public void newEarMoreSettingsShowsTheHeadsetsSwitchAsItChangesAndSetsIt() {
        Activity more = openNewEar(NewEarMoreSettingsActivity.class);
        // The rows come from the product's menu files, so the switch is found by its type; the
        // first one is wear detection.
        HonorSwitch wearDetection = views(more.getWindow().getDecorView(), HonorSwitch.class).get(0);
        // The headset starts with wear detection off.
        assertFalse(wearDetection.isChecked());
        // the headset pushes the change
        headset.receive(WEAR_DETECTION_ON);
        // The push arrives while the screen is open and must update the switch once the host
        // idles.
        IConnectHost.idle();
        assertTrue(wearDetection.isChecked());
        wearDetection.findViewById(com.hihonor.uilib.R.id.layout_switch).performClick();
        IConnectHost.idle();
        assertArrayEquals(new byte[]{0}, headset.get(CommandCodec.WEAR_DETECTION, 1));
        assertFalse(wearDetection.isChecked());
    }

    @Test
    public void newEarAboutShowsTheHeadsetsSerial() {
        Activity about = openNewEar(NewEarDeviceInfoActivity.class);
        // text gathers all the text in the view tree, and the serial must appear somewhere in it.
        assertTrue(text(about.getWindow().getDecorView()).contains("SN123456789ABC"));
    }

    @Test
    public void modeSwitchShowsEveryModeOfTheHeadsetAndSendsANewCombination() {
        // the menu service has connected the headset's link before the screen opens
        IConnectManager.getInstance().connect(MAC);
        // index 1 of KeyMapping.lookupTable: 5, noise cancelling and none
        Activity modes = open(BaseModeSwitchActivity.class).get();
        assertFalse(row(modes, R.id.smart_noise_check).getCheckedState());
        assertTrue(row(modes, R.id.only_noise_check).getCheckedState());
        assertTrue(row(modes, R.id.noise_control_none_check).getCheckedState());
        // smart as well: 13, index 7
        tap(row(modes, R.id.smart_noise_check));
        // The new combination goes to the headset as its index alone, under tag 1 of SYVARO.
        assertArrayEquals(new byte[]{7}, headset.get(CommandCodec.SYVARO, 1));
        assertTrue(row(modes, R.id.smart_noise_check).getCheckedState());
    }

    @Test
    public void qualityModeShowsTheCodecsModeAndAsksForTheOther() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        ShadowBluetoothA2dp a2dp = shadowOf(BluetoothStateManager.getInstance().getA2dpProfile());
        // the maker's stack reports its L2HC codec as type 7; quality first is 0
        BluetoothCodecConfig quality = new BluetoothCodecConfig.Builder()
                .setExtendedCodecType(new BluetoothCodecType(7, 7, "L2HC")).setCodecSpecific1(0).build();
        a2dp.setCodecStatus(device, new BluetoothCodecStatus.Builder().setCodecConfig(quality)
                .setCodecsSelectableCapabilities(Collections.singletonList(quality)).build());
        // The screen reads the codec status set above, so quality first (0) is the checked row.
        Activity screen = open(RocQualityModeActivity.class).get();
        assertTrue(row(screen, R.id.quality1).getCheckedState());
        assertFalse(row(screen, R.id.quality2).getCheckedState());
        tap(row(screen, R.id.quality2));
        // Tapping the second row asks A2DP for codec-specific value 1, which is read back from the
        // shadow's preference.
        assertEquals(1, a2dp.getCodecConfigPreference(device).getCodecSpecific1());
    }

    @Test
    public void noiseDialogShowsTheHeadsetsLevelAndSetsAnother() {
        // The base product's noise dialog, checked the same way as the new-ear one.
        assertNoiseDialog(com.hihonor.productfeature.basefeature.syvaro.TigerDialogActivity.class);
    }

    @Test
    public void noiseDialogTwoShowsTheHeadsetsLevelSetsAnotherAndTellsTheMenu() {
        AtomicReference<Object> published = new AtomicReference<>();
        Observer observer = (observable, value) -> published.set(value);
        // IntObservable is a shared instance, so the observer is removed in finally even when an
        // assertion fails.
        IntObservable.getInstance().addObserver(observer);
        try {
            assertNoiseDialog(com.hihonor.productfeature.newear.tiger.TigerDialogActivity.class);
            // The newer dialog also publishes the chosen level, 3, to observers.
            assertEquals(3, published.get());
        } finally {
            IntObservable.getInstance().deleteObserver(observer);
        }
    }

    /**
     * The headset takes noise cancelling (1) at level 2 as if another phone had set it; the rows are levels 3, 1,
     * 0, 2.
     */
    private void assertNoiseDialog(Class<? extends Activity> screen) {
        // encodeFourBytes(1, 2) is the push for mode 1 at level 2.
        headset.receive(CommandCodec.encodeFourBytes((byte) 1, (byte) 2));
        Activity dialog = open(screen).get();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerView);
        // Row 3 is level 2, the headset's level, so it is checked; row 0, which is level 3, is
        // not.
        assertTrue(checked(rows, 3));
        assertFalse(checked(rows, 0));
        // Clicking row 0 chooses level 3, so the headset gets level then mode, {3, 1}, and the
        // dialog closes.
        rows.getChildAt(0).findViewById(com.hihonor.uilib.R.id.ll_container).performClick();
        IConnectHost.idle();
        assertArrayEquals(new byte[]{3, 1}, headset.get(CommandCodec.ANC_MODE, 1));
        assertTrue(dialog.isFinishing());
    }

    private static boolean checked(RecyclerView rows, int position) {
        // The list is measured and laid out at a fixed 1000 by 2000 on every check, so its row
        // views exist and show the current choice.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return ((CheckedTextView) rows.getChildAt(position).findViewById(com.hihonor.uilib.R.id.checked_TextView))
                .isChecked();
    }

    /**
     * A new-ear headset (model 000122) in place of the default one: its screens build their rows from the menu
     * files of its product.
     */
    private Activity openNewEar(Class<? extends Activity> screen) {
        // The default headset is dropped first so the MAC can come back as model 000122.
        IConnectHost.disconnect(MAC);
        headset = IConnectHost.connect(MAC, "000122");
        // the headset's product id and channel, as the menu service leaves them when the Settings app asks for
        // the headset's menus
        DeviceInfoHolder.getInstance().setDeviceProductId("000122");
        BluetoothSppManager.getInstance().setMac(MAC);
        return open(screen).get();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", MAC);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("menuParameter", menuParameter);
        // setup takes the screen through its lifecycle until it is resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling after setup lets the screen's reads from the headset finish before the caller
        // checks anything.
        IConnectHost.idle();
        return controller;
    }

    private static MultiLayerTextView row(Activity screen, int id) {
        // Each row on these screens is a MultiLayerTextView found by its id.
        return screen.findViewById(id);
    }

    private static void tap(MultiLayerTextView row) {
        // The click goes to the row's checkout container, as a finger on the row would, and the
        // host then idles so the write reaches the headset.
        row.findViewById(com.hihonor.uilib.R.id.checkoutTextView_RelativeLayout).performClick();
        IConnectHost.idle();
    }
}
