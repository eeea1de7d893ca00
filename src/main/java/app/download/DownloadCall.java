/*
 * Pairs an OkHttp call with a canceled flag that DownloadClient.isPaused reads; the flag starts
 * false.
 */
package app.download;

import okhttp3.Call;

public class DownloadCall {

    private Call call;
    private boolean canceled;

    public DownloadCall(Call call) {
        this.call = call;
    }

    /**
     * 任务是否取消
     *
     * @return boolean
     */
    public boolean isCanceled() {
        return canceled;
    }
}
