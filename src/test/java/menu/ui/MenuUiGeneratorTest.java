/*
 * Builds settings pages from the product's menu files against a connected headset and checks what
 * reaches it. open connects the headset under one address and product id and points the device
 * holder and the connection managers at that address. It also gives the generator an activity
 * whose root layout receives the rows; close disconnects the headset. Each test loads a page and
 * waits for the headset's replies before reading state. It then clicks a row and waits again, so
 * the write lands before the assertions.
 */
package menu.ui;

import static com.hihonor.audioaccessorymanager.IConnectHost.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.audioaccessorymanager.AppHost;
import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;
import com.hihonor.uilib.R;
import com.hihonor.uilib.menu.databean.MappingData;
import com.hihonor.uilib.menu.databean.MenuDetailInfo;
import com.hihonor.uilib.menu.widget.HonorCheckBox;
import com.hihonor.uilib.menu.widget.HonorRadioGroup;
import com.hihonor.uilib.menu.widget.HonorSwitch;
import com.hihonor.uilib.widget.RadioButtonTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.protocol.CommandCodec;

/**
 * A settings page built from the product's menu file reads each row's value from the headset through MbbApi and
 * writes a tapped row back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuUiGeneratorTest {
    private static final String MAC = "12:34:56:78:9A:DE";

    private StandInHeadset headset;

    private LinearLayout root;

    private MenuUiGenerator generator;

    @Before
    public void open() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        headset = IConnectHost.connect(MAC, "000122");
        // what the menu service's checkIfSupport sets before the Settings app opens a page
        DeviceInfoHolder.getInstance().setDeviceProductId("000122");
        DeviceInfoHolder.getInstance().setFirmwareVersion(MAC);
        IConnectManager.getInstance().connect(MAC);
        BluetoothSppManager.getInstance().setMac(MAC);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
        generator = new MenuUiGenerator(activity);
    }

    @After
    public void close() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void switchTapWritesTheHeadsetAndKeepsTheValue() throws Exception {
        generator.loadMenus("more_settings.json", root, false);
        AppHost.waitForReplies();
        assertFalse(generator.isSwitchChecked("VoiceWakeUp"));
        // VoiceWakeUp is the second row of the file
        row(HonorSwitch.class, 1).findViewById(R.id.layout_switch).performClick();
        AppHost.waitForReplies();
        // The value is read back from the headset, so it proves the click was written through and
        // not only shown on the page.
        assertArrayEquals(new byte[]{1}, headset.get(CommandCodec.VOICE_WAKE_UP, 1));
        assertTrue(generator.isSwitchChecked("VoiceWakeUp"));
    }

    @Test
    public void smartConnectTurnedOnTellsThePageToListen() throws Exception {
        // Granting READ_PHONE_STATE up front keeps the test from depending on the
        // requestPermissions2 callback, which is left empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        List<Integer> values = new ArrayList<>();
        generator.setMenuCallback(new MenuUiGenerator.MenuCallback() {
            @Override
            public void requestPermissions2(int code, String[] permissions) {
            }

            @Override
            public void setSwitchValue(int type, int value) {
                // Each value passed to setSwitchValue is recorded in order, so the assertion below
                // also catches a second call or a missing one.
                values.add(value);
            }
        });
        generator.loadMenus("more_settings.json", root, false);
        AppHost.waitForReplies();
        // Index 3 is matched by the row's key_menu_index tag through row(), not by its position
        // among the switches.
        row(HonorSwitch.class, 3).findViewById(R.id.layout_switch).performClick();
        AppHost.waitForReplies();
        // outside China only the app's flag is set, not the headset
        assertEquals(List.of(1), values);
    }

    @Test
    public void radioChoiceAndMultiChoiceWriteTheHeadsetsFunctions() throws Exception {
        generator.loadMenus("touch_settings_long_click.json", root, false);
        AppHost.waitForReplies();
        RadioButtonTextView noFunction = views(root, RadioButtonTextView.class).stream()
                .filter(view -> view.getCheckId() == 255).findFirst().get();
        noFunction.performClick();
        AppHost.waitForReplies();
        // Casting 255 to byte gives -1, the signed value the headset's stored byte holds for that
        // choice.
        assertEquals((byte) 255, headset.get(CommandCodec.LONG_PRESS, 1)[0]);

        // the headset's loop holds noise cancelling and pass-through; adding "none" gives all three (code 2)
        List<HonorCheckBox> modes = views(root, HonorCheckBox.class);
        assertTrue(modes.get(1).isChecked());
        assertFalse(modes.get(2).isChecked());
        modes.get(2).performClick();
        AppHost.waitForReplies();
        assertEquals(2, headset.get(CommandCodec.SYVARO, 1)[0]);
    }

    @Test
    public void aRadioRowWithoutChoicesIsLeftOutAndTheRestOfThePageStillShows() throws Exception {
        List<MenuDetailInfo> menus = new ArrayList<>(
                (List<MenuDetailInfo>) generator.loadMenuList("more_settings.json").get());
        MenuDetailInfo noChoices = new MenuDetailInfo();
        noChoices.setMenuType("RADIO_GROUP_ITEM");
        noChoices.setKey("LongTapFunction");
        // An empty MappingData gives the radio row no choices to offer, so generateUi has to leave
        // it out.
        noChoices.setMapping(new MappingData());
        menus.add(0, noChoices);
        generator.generateUi(menus, root, false);
        AppHost.waitForReplies();
        assertTrue(views(root, HonorRadioGroup.class).isEmpty());
        assertFalse(views(root, HonorSwitch.class).isEmpty());
    }

    /**
     * Returns the first view of the given type whose key_menu_index tag equals index.
     * Integer.equals is false for views with no tag, and get() throws NoSuchElementException when
     * nothing matches, which fails the test.
     */
    private View row(Class<? extends View> type, int index) {
        return views(root, type).stream()
                .filter(view -> Integer.valueOf(index).equals(view.getTag(R.id.key_menu_index))).findFirst().get();
    }
}
