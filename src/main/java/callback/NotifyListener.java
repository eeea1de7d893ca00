package callback;

import protocol.frame.PayloadPacket;

/**
 * Receives packets the headset pushes without a matching request.
 */
public interface NotifyListener {
    void onNotify(PayloadPacket packet);
}
