package callback;

/**
 * Result of a headset request. Producers call onValue with the parsed reply and onError with an
 * error code; each call runs down its chain, so a receiver overrides whichever step it names:
 * onSuccess, handleSuccess or handleResult for a value, onFailure or onFailed for an error.
 *
 * @param <T> type of the parsed reply
 */
public abstract class ValueCallback<T> {
    @SuppressWarnings("unchecked")
    public void onValue(Object value) {
        onSuccess((T) value);
    }

    public void onSuccess(T value) {
        handleSuccess(value);
    }

    public void handleSuccess(T value) {
        handleResult(value);
    }

    public void handleResult(T value) {
    }

    public void onError(int errorCode) {
        onFailure(errorCode);
    }

    public void onFailure(int errorCode) {
        onFailed(errorCode);
    }

    public void onFailed(int errorCode) {
    }
}
