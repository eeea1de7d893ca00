package callback;

/**
 * A notify listener together with the key (device address) it was registered under.
 */
public class NotifyListenerEntry {
    private NotifyListener listener;
    private String mac;

    public NotifyListener getListener() {
        return listener;
    }

    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
