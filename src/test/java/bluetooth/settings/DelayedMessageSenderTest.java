package bluetooth.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.hihonor.audioaccessorymanager.IConnectHost;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import headset.protocol.DeviceInfo2;

/**
 * The menu service's wait for the headset's model: the version query's answer comes as one message, the timeout
 * as another.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayedMessageSenderTest {
    @Test
    public void versionAnswerIsPostedAndTheTimeoutFollows() {
        String mac = "12:34:56:78:9A:B7";
        IConnectHost.start(RuntimeEnvironment.getApplication());
        IConnectHost.connect(mac, "ABC-1234567");
        IConnectManager.getInstance().connect(mac);
        List<Object> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> received.add(msg.what == 3
                ? ((DeviceInfo2) msg.obj).getDeviceModel() : msg.what));
        DelayedMessageSender.sendDelayedMessage(handler, 3, 4, 666L);
        IConnectHost.idle();
        assertEquals(List.of("ABC-1234567"), received);
        // Advancing the main looper's clock by exactly the delay releases the what-4 timeout, so 4
        // lands after the model.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(666));
        assertEquals(List.of("ABC-1234567", 4), received);
        IConnectHost.disconnect(mac);
    }
}
