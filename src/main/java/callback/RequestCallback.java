package callback;

/**
 * Result of a request sent over a channel's command services.
 *
 * @param <T> type of the parsed reply
 */
public abstract class RequestCallback<T> extends ValueCallback<T> {
}
