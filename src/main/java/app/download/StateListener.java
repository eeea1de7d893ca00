package app.download;

/**
 * Told each download state change of a menu resource.
 */
public interface StateListener {
    void onStateChanged(String resource, String state);
}
