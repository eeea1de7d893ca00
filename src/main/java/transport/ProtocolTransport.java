package transport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import channel.RfcommChannel;

/**
 * Carries the legacy queue's bytes over the bound channel as they are, [service id, command id, TLV...]:
 * the link opens without framing, as the MBB channel does.
 */
public class ProtocolTransport {
    private static final ProtocolTransport INSTANCE = new ProtocolTransport();

    private final List<ByteListener> listeners = new CopyOnWriteArrayList<>();
    private volatile RfcommChannel channel;

    public static ProtocolTransport getInstance() {
        return INSTANCE;
    }

    public void registerListener(ByteListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void bindChannel(RfcommChannel channel) {
        this.channel = channel;
    }

    /**
     * False when no channel is bound or the channel could not send.
     */
    public boolean send(byte[] data) {
        RfcommChannel current = channel;
        return current != null && current.send(data);
    }

    public void clear() {
        channel = null;
    }

    /**
     * Bytes from a channel other than the bound one are dropped.
     */
    public void receive(RfcommChannel from, byte[] data) {
        if (from != channel || data == null) {
            return;
        }
        for (ByteListener listener : listeners) {
            listener.onBytes(data);
        }
    }

    public interface ByteListener {
        void onBytes(byte[] bytes);
    }
}
