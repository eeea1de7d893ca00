package app.response;

/**
 * Takes the bytes that came from a device for one channel.
 */
public interface ResponseCallback {
    void onResponse(byte[] data);
}
