/*
 * Checks that a RequestCallback passes onValue to handleResult and onError to onFailed, and that a
 * ForwardingListener hands an int from the channel to the callback it wraps as an error.
 */
package callback;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import listener.ForwardingListener;

import org.junit.Test;

public class ValueCallbackTest {
    @Test
    public void valuesAndErrorsReachTheStepTheReceiverOverrides() {
        List<Object> seen = new ArrayList<>();
        ValueCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void handleResult(String value) {
                seen.add(value);
            }

            @Override
            public void onFailed(int errorCode) {
                seen.add(errorCode);
            }
        };
        callback.onValue("reply");
        callback.onError(2001);
        // a send that fails or a queue cleared on disconnect hands the channel's int on as an error
        new ForwardingListener(callback) {
            @Override
            public void onBytes(byte[] bytes) {
            }
        }.onInt(1003);
        // Order matters: the value first, then the direct error, then the forwarded one.
        assertEquals(List.of("reply", 2001, 1003), seen);
    }
}
