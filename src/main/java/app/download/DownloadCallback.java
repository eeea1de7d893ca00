package app.download;

/**
 * the type Download callback
 */
public interface DownloadCallback {

    /**
     * On success.
     *
     * @param result the result
     */

    void onSuccess(Object result);

    /**
     * On error.
     *
     * @param error the error
     */

    void onError(String error);

}
