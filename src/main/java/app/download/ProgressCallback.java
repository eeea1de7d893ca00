package app.download;

/**
 * the type progress callback
 */
public interface ProgressCallback extends DownloadCallback {

    /**
     * On progress.
     *
     * @param max      the max
     * @param progress the progress
     */

    void onProgress(long max, long progress);

}
