package com.hihonor.productconnect.bluetoothlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.iconnect.StandInHeadset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.protocol.CommandCodec;
import callback.InvokeCallback;
import callback.RequestCallback;
import entity.RangeInfo;
import headset.protocol.AncControlInfo;
import headset.protocol.DeviceInfo2;

/**
 * A headset connects through the iConnect service as the app starts it, and each channel reads and writes its
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetLinkTest {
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
        // Disconnecting in the After method also checks that the MAC has left the connected list.
        assertFalse(BluetoothSppManager.getInstance().getConnectedMacs().contains(MAC));
    }

    @Test
    public void connectedHeadsetGivesItsModelAndGetsAnMbbChannelThatReadsAndSetsTheAncMode() {
        assertTrue(BluetoothSppManager.getInstance().getConnectedMacs().contains(MAC));
        assertEquals("00VVD9", iconnect.IConnectManager.getInstance().getModelId(MAC));
        AtomicReference<Object> reply = new AtomicReference<>();
        BluetoothSppManager.getInstance().getChannel(MAC).getSettingsManager()
                .setTigerMode((byte) 1, (byte) 3, collect(reply));
        IConnectHost.idle();
        assertEquals(0, reply.get());
        assertArrayEquals(new byte[]{3, 1}, headset.get(CommandCodec.ANC_MODE, 1));

        BluetoothSppManager.getInstance().getChannel(MAC).getSettingsManager()
                .queryAncModeAndLevel(collect(reply));
        IConnectHost.idle();
        assertArrayEquals(new int[]{1, 3}, ((RangeInfo) reply.get()).getValues());
    }

    @Test
    public void requestStillWaitingWhenTheHeadsetLeavesFailsWithChannelClosed() {
        AtomicReference<Object> reply = new AtomicReference<>();
        // No idle follows, so the query is still waiting for its answer when the headset leaves.
        BluetoothSppManager.getInstance().getChannel(MAC).getAdvancedFeature().querySmartConnect(collect(reply));
        IConnectHost.disconnect(MAC);
        // The failure arrives during the disconnect itself, with no idle in between, as code 1003.
        assertEquals("error 1003", reply.get());
    }

    @Test
    public void legacyChannelReadsTheVersionAndSetsTheNoiseControlFunctions() {
        // The legacy channel is bound to this MAC before any of its requests.
        IConnectManager.getInstance().connect(MAC);
        AtomicReference<Object> reply = new AtomicReference<>();
        IConnectManager.getInstance().queryVersion(collect(reply));
        IConnectHost.idle();
        assertEquals("SN123456789ABC", ((DeviceInfo2) reply.get()).getDeviceSn());

        // This writes 3 under tag 2; reading back then gives 2 for the left control and 3 for the
        // right.
        IConnectManager.getInstance().setSyvaRoFunction((byte) 2, (byte) 3, collect(reply));
        IConnectHost.idle();
        assertEquals(0, reply.get());
        assertArrayEquals(new byte[]{3}, headset.get(CommandCodec.SYVARO, 2));
        IConnectManager.getInstance().getSyvaRoFunction(collect(reply));
        IConnectHost.idle();
        AncControlInfo functions = (AncControlInfo) reply.get();
        assertEquals(2, functions.getLeftAncControl());
        assertEquals(3, functions.getRightAncControl());
    }

    @Test
    public void legacyVersionReadFailsOnceTheRefusedSendsRunOutOfRetries() {
        IConnectManager.getInstance().connect(MAC);
        // with the legacy channel unbound the transport refuses every send
        IConnectManager.getInstance().disconnect();
        AtomicReference<Object> reply = new AtomicReference<>();
        MbbApi.getFirmwareVersionInfo(new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
                reply.set(result);
            }

            @Override
            public void onFailed(int errorCode) {
                reply.set("error " + errorCode);
            }
        });
        // the first send and three retries, 1 s apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // bound again, as the tests that follow may find it
        IConnectManager.getInstance().connect(MAC);
        // -1 is the code the refused sends end in; the rebinding runs before this line, so a
        // failure here still leaves the channel bound.
        assertEquals("error -1", reply.get());
    }

    /**
     * Clears the reference first, so a value from an earlier request cannot satisfy the next
     * assertion; failures become strings such as error 1003, which no success value equals.
     */
    private static <T> RequestCallback<T> collect(AtomicReference<Object> reply) {
        reply.set(null);
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T value) {
                reply.set(value);
            }

            @Override
            public void onFailed(int errorCode) {
                reply.set("error " + errorCode);
            }
        };
    }
}
