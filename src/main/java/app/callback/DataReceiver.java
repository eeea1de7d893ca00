package app.callback;

/**
 * Receives the bytes that arrive on a channel.
 */
public interface DataReceiver {
    void onReceive(byte[] data);
}
