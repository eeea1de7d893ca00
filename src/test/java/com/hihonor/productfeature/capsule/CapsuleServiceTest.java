/*
 * Sends raw headset commands to CapsuleService the way the iConnect app starts it: an intent
 * carrying the bytes as "data" and the MAC as "address", delivered through create and
 * startCommand. A headset is connected before each test and disconnected after. packet() joins a
 * two-byte command id with fields built by tlv(), each a tag byte, a length byte and the value.
 * One test waits for the capsule window and uses its resume button. The other waits for a HiViewEx
 * log whose event carries the hashed serial.
 */
package com.hihonor.productfeature.capsule;

import static com.hihonor.audioaccessorymanager.IConnectHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hihonor.android.media.AudioManagerEx;
import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.commonutils.ByteUtils;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.productfeature.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The headset app's commands reach the capsule service as the iConnect app starts it: an audio preemption shows
 * the capsule, whose resume button takes the audio back, and a 0107 command uploads the device info.
 */
@RunWith(RobolectricTestRunner.class)
public class CapsuleServiceTest {
    private static final String MAC = "12:34:56:78:9A:BC";

    @Before
    public void connect() {
        IConnectHost.start(RuntimeEnvironment.getApplication());
        IConnectHost.connect(MAC, "00L001");
    }

    @After
    public void disconnect() {
        IConnectHost.disconnect(MAC);
    }

    @Test
    public void preemptionShowsTheCapsuleAndItsResumeButtonTakesTheAudioBack() throws Exception {
        // The field with tag 1 carries "Tablet", which the capsule text is expected to end with;
        // the other fields' bytes are only passed through.
        byte[] preempt = packet(new byte[]{0x2B, 0x3A}, tlv(1, "Tablet".getBytes(StandardCharsets.UTF_8)),
                tlv(3, new byte[]{7, 7}), tlv(4, new byte[]{3}), tlv(5, new byte[]{3}));
        WindowManager windowManager = start(preempt).getSystemService(WindowManager.class);
        // The shadow window manager lists every view added through it, which is where the capsule
        // appears.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // await re-checks the condition, idling the host each time, until a window has been added.
        await(() -> { IConnectHost.idle(); return !windows.isEmpty(); });
        // The last view in the list is the one added most recently.
        View capsule = windows.get(windows.size() - 1);
        TextView content = capsule.findViewById(R.id.tv_capsule_content);
        assertTrue(content.getText().toString().endsWith("Tablet"));
        View resume = capsule.findViewById(R.id.iv_control_back_icon);
        assertEquals(View.VISIBLE, resume.getVisibility());

        resume.performClick();
        // Waits until AudioManagerEx reports a forced switch of 1 for this MAC under 0x80.
        await(() -> Integer.valueOf(1).equals(AudioManagerEx.getForcedSwitch(0x80, MAC)));
    }

    @Test
    public void deviceInfoCommandUploadsTheInfoWithTheSerialHashed() throws Exception {
        // Both the region property and the SIM country read as CN before the command is sent.
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
        byte[] info = packet(new byte[]{1, 7}, tlv(9, "EAR-00L001".getBytes(StandardCharsets.UTF_8)),
                tlv(10, "SN42".getBytes(StandardCharsets.UTF_8)));
        start(info);
        // The log is searched for this digest of "SN42", so the raw serial alone would not match.
        String hashed = HashUtils.sha256("SN42");
        await(() -> ShadowLog.getLogsForTag("HiViewEx").stream()
                .anyMatch(log -> log.msg.startsWith("991946002 ") && log.msg.contains(hashed)));
    }

    private static CapsuleService start(byte[] data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapsuleService.class)
                .putExtra("data", data).putExtra("address", MAC);
        // startCommand(0, 1) delivers the intent to onStartCommand with flags 0 and start id 1.
        CapsuleService service = Robolectric.buildService(CapsuleService.class, intent).create().startCommand(0, 1).get();
        // Idling the host lets work started by the command run before the caller asserts.
        IConnectHost.idle();
        return service;
    }

    /**
     * Each concat call makes a new array; the id bytes always come first, followed by the fields
     * in argument order.
     */
    private static byte[] packet(byte[] ids, byte[]... fields) {
        byte[] packet = ids;
        for (byte[] field : fields) {
            packet = ByteUtils.concat(packet, field);
        }
        return packet;
    }

    private static byte[] tlv(int tag, byte[] value) {
        // Tag and length are each cast to one byte, so values wrap past 255; a 300-byte value
        // would record a length of 44.
        return ByteUtils.concat(new byte[]{(byte) tag, (byte) value.length}, value);
    }
}
