/*
 * Resends a request whose response status is outside 200 to 299, up to maxRetries extra times, and
 * returns the last response. With 3, a server that always fails gets four attempts. Each discarded
 * response is closed first; an IOException from proceed is not retried and propagates.
 */
package app.download;

import com.hihonor.commonutils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    private int maxRetries = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null) {
            throw new IllegalArgumentException("chain is null.");
        }
        Request request = chain.request();
        // counted per request, the interceptor is shared by all calls
        int retryCount = 0;
        LogUtils.verbose("retryNum=" + retryCount);
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            // retry the request
            LogUtils.verbose("retryNum=" + retryCount);
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
