package callback;

/**
 * Told how a survey run ended, as a short status message.
 */
public interface StatusListener {
    void onStatus(String status);
}
