package callback;

/**
 * Result of a headset query or setting handed back to menus and helpers. The reflective look-ups
 * in ReflectCallHelper name this type as a parameter, so every caller uses this one.
 */
public interface InvokeCallback {
    void onSuccess(Object result);

    void onFailed(int errorCode);
}
