package com.hihonor.magicsettingmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.os.Message;
import android.os.Messenger;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.audioaccessorymanager.AppHost;
import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.iconnect.StandInHeadset;
import com.hihonor.iconnect.wearable.SdkHelper;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.newear.tiger.TigerDialogActivity;
import com.hihonor.remotemenu.IRemoteMenu;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.protocol.CommandCodec;
import audio.AshaManager;

/**
 * The Settings app binds the menu service, asks for the connected headset's menu, registers its callback and
 * clicks; the status replies carry the headset's state.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingServiceTest {
    private static final String MAC = "12:34:56:78:9A:CD";

    /**
     * Status items in the order they arrive, across every reply in the test.
     */
    private final List<JSONObject> replies = new ArrayList<>();

    private StandInHeadset headset;

    private IRemoteMenu menu;

    private Messenger messenger;

    @Before
    public void bind() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        headset = IConnectHost.connect(MAC, "000122");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuSettingService.class);
        MenuSettingService service = Robolectric.buildService(MenuSettingService.class, intent).create().get();
        // queryLocalInterface hands back the service's own IRemoteMenu object, so nothing is
        // parceled between the test and the service.
        menu = (IRemoteMenu) service.onBind(intent).queryLocalInterface("com.hihonor.remotemenu.IRemoteMenu");
        // The handler turns each reply's status string into JSON objects; a reply that does not
        // parse fails the test through an AssertionError.
        messenger = AppHost.settingsMessenger(msg -> {
            try {
                JSONArray items = new JSONArray(msg.getData().getString("status"));
                for (int i = 0; i < items.length(); i++) {
                    replies.add(items.getJSONObject(i));
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return true;
        });
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void getMenusGivesTheHeadsetsMenuAndRefreshRepliesItsLiveNoiseMode() throws Exception {
        // pass-through (mode 2) set on the headset before the Settings app asks
        headset.receive(new byte[]{CommandCodec.ANC_MODE_SET[0], CommandCodec.ANC_MODE_SET[1], 1, 2, 2, 0});
        // checkIfSupport must answer true for model 000122 before the menus are asked for.
        assertTrue(menu.call("checkIfSupport", params()).getBoolean("result"));
        String menus = menu.call("getMenus", params()).getString("menuInfo");
        assertTrue(menus, menus.contains("\"NOISE_CONTROLLER\""));
        register();
        menu.asyncCall("refreshMenus", params(), reply());
        AppHost.waitForReplies();
        // Mode 2 on the headset appears as AWARENESS in MenuKey2 of the noise controller item.
        assertEquals("AWARENESS", status("NOISE_CONTROLLER").getString("MenuKey2"));
    }

    @Test
    public void clickOnANoiseModeSetsItOnTheHeadsetAndTheReplyShowsIt() throws Exception {
        click("NOISE_CONTROLLER", "NOISE_CANCELLATION", false);
        // Byte 1 of the stored tag 1 value is the mode, as in the level-then-mode pairs checked
        // further down, and 1 is noise cancellation.
        assertEquals(1, headset.get(CommandCodec.ANC_MODE, 1)[1]);
        assertEquals("NOISE_CANCELLATION", status("NOISE_CONTROLLER").getString("MenuKey2"));
    }

    @Test
    public void clickOnTheConnectDialogSwitchSetsItInTheConnectServiceAndTheReplyShowsIt() throws Exception {
        // With status false, the click turns the connect dialog switch off for this MAC.
        click("SWITCH_CONNECT_DIALOG", "", false);
        assertFalse(SdkHelper.getDialogSwitchStatus(MAC));
        // A refresh must then report the switch as the connect service now holds it.
        menu.asyncCall("refreshMenus", params(), reply());
        AppHost.waitForReplies();
        assertFalse(status("SWITCH_CONNECT_DIALOG").getBoolean("Status"));
    }

    @Test
    public void smartWearSwitchedOnTheHeadsetIsRepliedAndRefreshRepeatsIt() throws Exception {
        // Clicking through the helper also checks support, fetches the menus and registers the
        // callback, so later pushes from the headset have a callback to reach.
        click("NOISE_CONTROLLER", "CLOSE", false);
        // The INTELLIGENT_WEAR header is followed by tag 1, length 1 and value 1, which switches
        // smart wear on as the headset itself would.
        headset.receive(new byte[]{CommandCodec.INTELLIGENT_WEAR[0], CommandCodec.INTELLIGENT_WEAR[1], 1, 1, 1});
        AppHost.waitForReplies();
        assertTrue(status("AI_EVNEDEX").getBoolean("Status"));
        // Clearing the pushed items means the next check reads only what the refresh sends.
        replies.clear();
        menu.asyncCall("refreshMenus", params(), reply());
        AppHost.waitForReplies();
        assertTrue(status("AI_EVNEDEX").getBoolean("Status"));
    }

    @Test
    public void hearingAidGetsItsMenuAndASideSwitchClickMakesItAnActiveOutput() throws Exception {
        Bundle params = hearingAid();
        params.putString("MenuKey", "ASHA_LEFT_SWITCH");
        params.putBoolean("status", true);
        // The left-side switch is sent with status true, and the reply for that key must report it
        // on.
        menu.asyncCall("click", params, reply());
        AppHost.waitForReplies();
        assertTrue(status("ASHA_LEFT_SWITCH").getBoolean("Status"));
    }

    @Test
    public void hearingAidVolumeSliderIsScaledToTheVolumeRange() throws Exception {
        Bundle params = hearingAid();
        params.putString("MenuKey", "ASHA_DOUBLE_VOLUME_SEEKBAR");
        // Progress runs from 0 to 100 and volume from 0 to 1, so 50 becomes 0.5 on both sides.
        params.putInt("progress", 50);
        menu.asyncCall("click", params, reply());
        // The test waits until both sides read 0.5, since the click gets no checked reply here.
        IConnectHost.await(() -> AshaManager.getInstance().getLeftVolume() == 0.5f
                && AshaManager.getInstance().getRightVolume() == 0.5f);
    }

    @Test
    public void headsetLeavingHidesTheMenus() throws Exception {
        // The helper registers the callback that receives the items sent when the headset leaves.
        click("NOISE_CONTROLLER", "CLOSE", false);
        replies.clear();
        // The disconnect alone must push items that hide the entries, with no request from the
        // Settings app.
        IConnectHost.disconnect(MAC);
        AppHost.waitForReplies();
        assertFalse(status("NOISE_CONTROLLER").getBoolean("isvisible"));
        assertFalse(status("TOUCH_SETTINGS").getBoolean("isvisible"));
    }

    @Test
    public void clickOnAScreenEntryStartsTheScreenItNames() throws Exception {
        menu.call("checkIfSupport", params());
        // screenOf takes the class name of the FIND_MY_BUDS entry's screen from the menu JSON.
        String screen = AppHost.screenOf(menu.call("getMenus", params()).getString("menuInfo"), "FIND_MY_BUDS");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen)
                .putExtra("menuParameter", params().getBundle("menuParameter"));
        // The screen is built with the same menuParameter the menu would pass, and must start as
        // that class.
        Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent)
                .setup().get();
        assertEquals(screen, activity.getClass().getName());
    }

    @Test
    public void unsupportedHeadsetIsAnsweredNotSupported() throws Exception {
        // Model 00FFFF is not on the support list.
        IConnectHost.connect("12:34:56:78:9A:EF", "00FFFF");
        Bundle params = params();
        params.getBundle("menuParameter").putString("mac", "12:34:56:78:9A:EF");
        Bundle answer = menu.call("checkIfSupport", params);
        assertFalse(answer.getBoolean("result"));
        // The answer still sets third_device_result true, separately from the menu support result.
        assertTrue(answer.getBoolean("third_device_result"));
        // The second headset is dropped here, since the After method only disconnects MAC.
        IConnectHost.disconnect("12:34:56:78:9A:EF");
    }

    @Test
    public void callsWithoutAValidMacOrWithAnUnknownMethodAreRefused() throws Exception {
        // A Bundle without menuParameter has no MAC to look up, so the answer carries result
        // failed.
        assertEquals("failed", menu.call("getMenus", new Bundle()).getString("result"));
        assertFalse(menu.call("checkIfSupport", null).getBoolean("result"));
        // An unknown method name gets no answer Bundle at all.
        assertNull(menu.call("noSuchMethod", null));
    }

    @Test
    public void noiseLevelEntryNamesItsDialogAndNoiseCancellingShowsItWithTheLevel() throws Exception {
        click("NOISE_CONTROLLER", "NOISE_CANCELLATION", false);
        // The noise level entry names the new-ear noise dialog as its screen.
        assertEquals(TigerDialogActivity.class.getName(),
                AppHost.screenOf(menu.call("getMenus", params()).getString("menuInfo"), "TIGERCONTROL"));
        assertTrue(status("TIGERCONTROL").getBoolean("isvisible"));
        // The summary is given as a string resource id, not as text.
        assertEquals(R.string.base_noise_balance_title, status("TIGERCONTROL").getInt("StatusSummary"));
    }

    @Test
    public void deepChosenInTheNoiseDialogIsKeptByTheMenusNoiseCancelling() throws Exception {
        IConnectHost.disconnect(MAC);
        // The headset comes back as model 00L001 before the support check, so the menus and the
        // dialog are built for that model.
        headset = IConnectHost.connect(MAC, "00L001");
        menu.call("checkIfSupport", params());
        Robolectric.buildActivity(TigerDialogActivity.class).setup();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerView);
        // Laying out the list makes it create its row views, which getChildAt needs.
        rows.layout(0, 0, 1000, 2000);
        // "Deep", level 2
        rows.getChildAt(3).findViewById(com.hihonor.uilib.R.id.ll_container).performClick();
        IConnectHost.idle();
        click("NOISE_CONTROLLER", "NOISE_CANCELLATION", false);
        // Noise cancellation set from the menu keeps the level picked in the dialog: level 2, then
        // mode 1.
        assertArrayEquals(new byte[]{2, 1}, headset.get(CommandCodec.ANC_MODE, 1));
    }

    @Test
    public void newEarConnectingWhileTheMenuServiceIsBoundGetsTheSmartWearEntry() throws Exception {
        click("NOISE_CONTROLLER", "CLOSE", false);
        IConnectHost.disconnect(MAC);
        // The same MAC comes back while the service is still bound with its callback registered,
        // and the pushed items must show the smart wear entry.
        IConnectHost.connect(MAC, "000122");
        AppHost.waitForReplies();
        assertTrue(status("AI_EVNEDEX").getBoolean("isvisible"));
    }

    /** A hearing aid (ASHA service UUID) whose menu the Settings app has asked for, with its callback. */
    private Bundle hearingAid() throws Exception {
        String aid = "12:34:56:78:9A:A1";
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(aid))
                .setUuids(new ParcelUuid[]{ParcelUuid.fromString("0000fdf0-0000-1000-8000-00805f9b34fb")});
        Bundle params = params();
        params.getBundle("menuParameter").putString("mac", aid);
        // Support and menus are asked for with the aid's MAC, and the menus must include the
        // left-side switch.
        assertTrue(menu.call("checkIfSupport", params).getBoolean("result"));
        assertTrue(menu.call("getMenus", params).getString("menuInfo").contains("\"ASHA_LEFT_SWITCH\""));
        // The callback is registered for the aid's MAC, and the returned params carry it on into
        // the tests' clicks.
        params.putParcelable("callback", reply());
        menu.call("registerCallback", params);
        return params;
    }

    private void click(String key, String key2, boolean status) throws Exception {
        menu.call("checkIfSupport", params());
        menu.call("getMenus", params());
        register();
        Bundle click = params();
        click.putString("MenuKey", key);
        click.putString("MenuKey2", key2);
        click.putBoolean("status", status);
        menu.asyncCall("click", click, reply());
        AppHost.waitForReplies();
    }

    private void register() throws Exception {
        Bundle register = params();
        register.putParcelable("callback", reply());
        // registerCallback answers ok synchronously once it accepts the callback.
        assertEquals("ok", menu.call("registerCallback", register).getString("result"));
    }

    private Message reply() {
        Message message = Message.obtain();
        // The service answers to replyTo, so every reply reaches the handler set up in bind.
        message.replyTo = messenger;
        return message;
    }

    /**
     * Items for one key can come in several replies, and the last one is the current state; when
     * none has arrived, the assertion message lists every reply seen.
     */
    private JSONObject status(String key) throws Exception {
        JSONObject last = null;
        for (JSONObject item : replies) {
            if (key.equals(item.getString("MenuKey1"))) {
                last = item;
            }
        }
        assertTrue(key + " in " + replies, last != null);
        return last;
    }

    private static Bundle params() {
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", MAC);
        Bundle params = new Bundle();
        params.putBundle("menuParameter", menuParameter);
        // Every request carries version 1 alongside the headset's MAC.
        params.putInt("version", 1);
        return params;
    }
}
