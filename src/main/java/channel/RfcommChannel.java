package channel;

import app.response.ResponseCallback;
import iconnect.IConnectManager;
import transport.ProtocolTransport;

/**
 * The legacy queue's link to one headset: bytes go out through the iConnect SDK, and what comes back for this
 * address goes to the transport.
 */
public class RfcommChannel implements ResponseCallback {
    private final String mac;

    public RfcommChannel(String mac) {
        this.mac = mac;
    }

    public boolean send(byte[] data) {
        return IConnectManager.getInstance().sendData(mac, data);
    }

    @Override
    public void onResponse(byte[] data) {
        ProtocolTransport.getInstance().receive(this, data);
    }
}
