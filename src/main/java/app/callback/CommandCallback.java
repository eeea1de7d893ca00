package app.callback;

/**
 * Reply to one command sent over a channel: the reply payload, or an error code (2001 time-out,
 * 1003 channel closed).
 */
public interface CommandCallback {
    void onSuccess(byte[] payload);

    void onFailure(int errorCode);
}
