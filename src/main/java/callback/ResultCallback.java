package callback;

/**
 * A ValueCallback whose failures may also carry a message, as server replies do.
 */
public abstract class ResultCallback extends ValueCallback<Object> {
    public void onFailure(int errorCode, String message) {
        onFailure(errorCode);
    }
}
