/*
 * Singleton HTTP client that fetches resource configuration and streams file downloads through one
 * OkHttpClient. That client has 10-second timeouts and a retrying interceptor, plus a custom
 * socket factory and trust manager when they can be created. fetchResource sends a header-tagged
 * GET, drops a repeat of a URL already in flight using the static downloadingUrls set, buffers the
 * body and hands the response to the caller on the main thread. download registers a DownloadCall
 * per URL in activeTasks; then, on a worker thread, downloadToFile copies the body to disk in 2 KB
 * chunks and stops early if isPaused reports cancellation. DownloadCallback and ProgressCallback
 * notifications are posted through mainHandler, and state strings go to StateNotifier; postJson
 * calls its callback directly on OkHttp's thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArraySet;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import secure.AegisTrustManager;
import secure.SslFactoryProvider;

/**
 * the type Download client
 */
public class DownloadClient {
    private static final String TAG = DownloadClient.class.getSimpleName();
    /**
     * Chunk size for each read in downloadToFile.
     */
    private static final int IO_BUFFER_SIZE = 1024 * 2;
    private static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MARKDOWN_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");
    /**
     * Monitor for the double-checked creation of the shared trust manager in getTrustManager.
     */
    private static final Object LOCK = new Object();

    /**
     * URLs with a fetchResource request in flight. Each is added just before enqueue and removed
     * on the main thread once the request ends either way, so a repeat call for the same URL is
     * dropped meanwhile.
     */
    private static Set downloadingUrls = Collections.synchronizedSet(new ArraySet<>());
    /**
     * Shared by fetchResource, postJson and download; every request passes through
     * RetryInterceptor.
     */
    private final OkHttpClient httpClient;
    /**
     * Maps a download URL to its DownloadCall while that download is registered. It is touched
     * only in the synchronized methods putCall, removeCall, isDownloading and isPaused, because
     * the caller's thread and OkHttp worker threads both use it.
     */
    private HashMap activeTasks;
    private CacheManager infoStore;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Last record read in fetchResource; it may be null, which the ETag lookup treats as no ETag.
     */
    private JSONObject cachedInfo;
    /**
     * Created lazily by getTrustManager; volatile so a thread that sees it non-null also sees the
     * fully built object.
     */
    private static volatile X509TrustManager trustManager = null;

    private DownloadClient() {
        cachedInfo = new JSONObject();
        infoStore = CacheManager.getInstance(AppContext.getInstance().getContext());
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RetryInterceptor(3));
        SSLSocketFactory factory;
        factory = createSslSocketFactory();
        // When createSslSocketFactory returned null, the builder keeps OkHttp's default TLS setup;
        // otherwise the factory is paired with the shared trust manager.
        if (factory != null) {
            builder.sslSocketFactory(factory, getTrustManager());
        }
        // The hostname verifier is set whether or not the custom socket factory was installed.
        HostnameVerifier hostnameVerifier = getHostnameVerifier();
        builder.hostnameVerifier(hostnameVerifier);
        httpClient = builder.build();
        mainHandler = new Handler(Looper.getMainLooper());
        activeTasks = new HashMap<>();
    }

    /**
     * Posts to the main thread; a null callback makes the posted task do nothing, as in
     * notifyError and notifyProgress.
     */
    private void notifySuccess(final Object result, final DownloadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Runs on an OkHttp worker thread from download's onResponse and owns the response from here.
     * The early returns close the response, the streaming path closes its body stream in
     * closeResources, and each also removes the URL from activeTasks.
     */
    private void downloadToFile(final DownloadTask task,
                                final Call call, final Response response,
                                final ProgressCallback progressCallback) {
        // An empty string from createDirectory means the folder could not be prepared.
        String directory = createDirectory(task.getDirectory());
        if (TextUtils.isEmpty(directory)) {
            response.close();
            removeCall(task.getUrl());
            notifyError("Create directory failed", progressCallback);
            return;
        }
        // contentLength is -1 when the server sends no length; an existing file then never matches
        // it and is deleted by checkExistingFile.
        long contentLength = response.body().contentLength();
        File file = new File(directory, task.getFileName());
        checkExistingFile(file, contentLength, progressCallback);
        // checkExistingFile only notifies or deletes, so the same test is repeated here to skip
        // the transfer. For example, a 5000-byte file against a 5000-byte body counts as done,
        // while a 3000-byte leftover was just deleted and is downloaded again.
        if (file.exists() && file.length() == contentLength) {
            response.close();
            removeCall(task.getUrl());
            return;
        }

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = response.body().byteStream();
            // Opened without append, so the file is written from its start.
            fileOutputStream = openOutputStream(file);
            byte[] buff = new byte[IO_BUFFER_SIZE];
            // Priming read: each loop pass writes the bytes just read, then reads the next chunk.
            int read = inputStream.read(buff);
            int sum = 0;
            // isPaused is checked before every chunk, so a cancel takes effect within one read.
            while (!isPaused(task.getUrl()) && read != -1) {
                // sum counts bytes written so far. If reads return 2048, 2048 and 904 bytes of a
                // 5000-byte body, progress is posted as 2048, 4096 and 5000 of 5000.
                sum += read;
                fileOutputStream.write(buff, 0, read);
                notifyProgress(contentLength, sum, progressCallback);
                read = inputStream.read(buff);
            }

            // A pause ends the loop before the end of the stream; whatever was written stays on
            // disk, and the finally block still closes the streams and frees the URL.
            if (isPaused(task.getUrl())) {
                notifyError("Download paused", progressCallback);
                return;
            }

            // Success is reported only after the whole stream is copied and flushed; the File
            // itself is the result object.
            fileOutputStream.flush();
            notifySuccess(file, progressCallback);
        } catch (IOException e) {
            // An I/O error on a call that OkHttp reports as canceled is reported as a cancel with
            // the REQUEST_FAILED state instead of the raw exception text.
            if (call.isCanceled()) {
                StateNotifier.getInstance().dispatch(task.getTag(), "REQUEST_FAILED");
                notifyError("Download canceled", progressCallback);
            } else {
                notifyError(e.toString(), progressCallback);
            }
            // Progress is reset to 0 of 1 after any I/O error, the same reset checkExistingFile
            // posts after deleting a stale file.
            notifyProgress(1L, 0L, progressCallback);
        } finally {
            closeResources(task, inputStream, fileOutputStream);
        }

    }

    /**
     * Synchronized because download registers calls on the caller's thread while removals come
     * from OkHttp worker threads.
     */
    private synchronized void putCall(final String url, DownloadCall downloadCall) {
        activeTasks.put(url, downloadCall);
    }

    /**
     * Close failures are only logged; the URL is removed from activeTasks afterwards even then, so
     * a new download of it can start.
     */
    private void closeResources(DownloadTask task, InputStream inputStream, FileOutputStream fileOutputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            LogUtils.error(TAG, "io close exception");
        }
        removeCall(task.getUrl());
    }

    /**
     * Clears the URL from downloadingUrls on the main thread first, so a new fetchResource for it
     * is accepted from then on.
     */
    private void onRequestSuccess(final Call call, final Response response,
                                  final String url, final String tag,
                                  final Callback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloadingUrls.remove(url);
                try {
                    // REQUEST_SUCCESS means a response arrived, whatever its HTTP status, and the
                    // status check is left to the callback. An IOException the callback throws is
                    // dispatched as DOWNLOAD_FAILED and routed to the same callback's onFailure.
                    StateNotifier.getInstance().dispatch(tag, "REQUEST_SUCCESS");
                    if (callback != null) {
                        callback.onResponse(call, response);
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        StateNotifier.getInstance().dispatch(tag, "DOWNLOAD_FAILED");
                        callback.onFailure(call, e);
                    }
                }
            }
        });
    }

    private void notifyError(final String error, final DownloadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public static HostnameVerifier getHostnameVerifier() {
        return SslFactoryProvider.HOSTNAME_VERIFIER;
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, on first access to this class, so
     * getInstance needs no locking.
     */
    public static abstract class SingletonHolder {
        public static final DownloadClient INSTANCE = new DownloadClient();
    }

    /**
     * Gets SingletonHolder instance.
     *
     * @return the instance
     */
    public static DownloadClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取sslSocketFactory
     *
     * @return 返回获取的sslSocketFactory
     */
    public static SSLSocketFactory createSslSocketFactory() {
        // Returns null when the factory cannot be built for any of the caught reasons; only the
        // failure category is logged.
        SSLSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = SslFactoryProvider.createSocketFactory(AppContext.getInstance().getContext());
            LogUtils.debug(TAG, "is active");
        } catch (IOException e) {
            LogUtils.error(TAG, "get sslSocket factory io fail");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(TAG, "no such algorithm");
        } catch (CertificateException e) {
            LogUtils.error(TAG, "get certificate fail");
        } catch (KeyStoreException e) {
            LogUtils.error(TAG, "key store fail");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "illegal access exception");
        } catch (KeyManagementException e) {
            LogUtils.error(TAG, "key management exception");
        }
        return sslSocketFactory;
    }

    /**
     * 获取X509TrustManager
     *
     * @return 返回获取X509TrustManager
     */
    public static X509TrustManager getTrustManager() {
        // Double-checked locking: the unlocked read avoids contention once the manager exists, and
        // the second check under LOCK keeps two threads from both creating it. If creation returns
        // null, the field stays null and the next call tries again.
        if (trustManager == null) {
            synchronized (LOCK) {
                if (trustManager == null) {
                    trustManager = createTrustManager();
                }
            }
        }
        return trustManager;
    }

    /**
     * Returns null when the trust manager cannot be built; the cause is only logged.
     */
    private static X509TrustManager createTrustManager() {
        X509TrustManager aegisTrustManager = null;
        try {
            aegisTrustManager = new AegisTrustManager(AppContext.getInstance().getContext());
            LogUtils.debug(TAG, "initAegisX509TrustManager is active");
        } catch (IOException e) {
            LogUtils.error(TAG, "init aegisTrustManager IO exception");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(TAG, "no such algorithm");
        } catch (CertificateException e) {
            LogUtils.error(TAG, "certificate init fail");
        } catch (KeyStoreException e) {
            LogUtils.error(TAG, "key store fail");
        }
        return aegisTrustManager;
    }

    private synchronized boolean isDownloading(String url) {
        return activeTasks.containsKey(url);
    }

    /**
     * mkdirs returns false both on failure and when the folder already exists. createNewFile then
     * returns false without change for an existing folder, so its canonical path is still
     * returned. An IOException from either call yields an empty string.
     */
    private String createDirectory(String path) {
        File folder;
        try {
            folder = new File(path);
            if (!folder.mkdirs()) {
                folder.createNewFile();
            }
            return folder.getCanonicalPath();
        } catch (IOException e) {
            return "";
        }
    }


    /**
     * Open output stream
     *
     * @param file the file
     * @return File output stream
     * @throws IOException the io exception
     */
    public static FileOutputStream openOutputStream(File file) throws IOException {
        // Opens in overwrite mode, so an existing file is truncated.
        return openOutputStream(file, false);
    }

    /**
     * Validates before opening so each failure carries a readable message: a missing parent folder
     * is created, and an existing path that is a directory or not writable is rejected with an
     * IOException.
     */
    private static FileOutputStream openOutputStream(File file, boolean append) throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            // mkdirs also returns false when the parent already exists, so the isDirectory check
            // keeps that case from counting as a failure.
            if (parent != null && (!parent.mkdirs() && !parent.isDirectory())) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        } else {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is directory");
            }
            if (!file.canWrite()) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        }
        return new FileOutputStream(file, append);
    }

    /**
     * Posts (total, progress) to the main thread; (1, 0) is used as a reset after a stale file is
     * deleted or an error occurs.
     */
    private void notifyProgress(final long total, final long progress,
                                final ProgressCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(total, progress);
                }
            }
        });
    }

    /**
     * Only reports or removes an existing file; stopping the transfer is left to downloadToFile.
     */
    private void checkExistingFile(File file, long contentLength, ProgressCallback progressCallback) {
        if (file.exists()) {
            long fileLength = file.length();
            if (fileLength == contentLength) {
                notifyProgress(contentLength, fileLength, progressCallback);
                notifySuccess(file, progressCallback);
            } else {
                file.delete();
                notifyProgress(1L, 0L, progressCallback);
            }
        }
    }

    /**
     * Called on every path that ends a download, freeing the URL for a new download call.
     */
    private synchronized void removeCall(String url) {
        activeTasks.remove(url);
    }

    /**
     * fetch data
     *
     * @param url      the url
     * @param deviceId the device id
     * @param resource the resource
     * @param callback the callback
     */
    public void fetchResource(final String url,
                              final String deviceId,
                              final String resource,
                              final Callback callback) {
        // Sends a GET with device, ETag, app and trace headers; the caller's callback later runs
        // on the main thread with a fully buffered response.
        try {
            // State 0 is dispatched for the resource on every call, before the duplicate check, so
            // listeners see it even when the request is dropped.
            StateNotifier.getInstance().dispatch(resource, "0");
            // A URL already in flight is dropped; the callback is not called for this attempt.
            if (downloadingUrls.contains(url)) {
                return;
            }
            // the ETag is kept in the current device's record, stored under its salted MAC
            cachedInfo = infoStore.getJson(HashUtils.saltedSha256(DeviceInfoHolder.getInstance().getFirmwareVersion()));
            // A missing record, or one without an ETag, sends an empty ETag header.
            String aegisEtag = cachedInfo != null && cachedInfo.has("ETag") ?
                    cachedInfo.getString("ETag") : "";
            // A new random traceId is generated for each request.
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Device-ID", deviceId)
                    .addHeader("ETag", aegisEtag)
                    .addHeader("App-ID", "APP_ID_PLACEHOLDER")
                    .addHeader("traceId", UUID.randomUUID().toString())
                    .build();

            // Marked before enqueue, so a second call made while this one is pending is dropped at
            // the check above.
            downloadingUrls.add(url);
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // the body is read here: the main thread, where the callback runs, may not use the network
                    try (ResponseBody body = response.body()) {
                        // The body bytes are copied into a new in-memory body before
                        // try-with-resources closes the original, so the rebuilt response stays
                        // readable later.
                        onRequestSuccess(call, response.newBuilder()
                                .body(ResponseBody.create(body.contentType(), body.bytes())).build(), url, resource, callback);
                    } catch (IOException e) {
                        // A failure while reading the body goes through the same failure path,
                        // which dispatches REQUEST_FAILED and frees the URL.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(final Call call, final IOException e) {
                    // Posted to the main thread like the success path, so downloadingUrls is
                    // cleared and the caller notified there.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            StateNotifier.getInstance().dispatch(resource, "REQUEST_FAILED");
                            downloadingUrls.remove(url);
                            if (callback != null) {
                                callback.onFailure(call, e);
                            }
                        }
                    });
                }
            });
        } catch (JSONException e) {
            // A JSONException here ends the call after logging: no request is sent, the URL is not
            // marked and the callback is never invoked.
            LogUtils.error(TAG, "send json exception");
        }
    }

    /**
     * Post json interface
     *
     * @param url      the url
     * @param json     the json
     * @param callback the callback
     */
    public void postJson(String url, String json, final ResponseCallback callback) {
        // The callback runs directly on OkHttp's worker thread with the raw response, with no
        // main-thread hop and no state dispatch.
        LogUtils.debug(TAG, "do Post");
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * download file
     *
     * @param url       the url to download
     * @param directory the target directory
     * @param fileName  the target file name
     * @param tag       the tag
     * @param callback  the callback
     */
    public void download(final String url,
                         final String directory,
                         final String fileName,
                         final String tag,
                         final ProgressCallback callback) {
        // A URL still registered in activeTasks is rejected with DOWNLOAD_PROCESS, and the new
        // callback is never called.
        if (isDownloading(url)) {
            StateNotifier.getInstance().dispatch(tag, "DOWNLOAD_PROCESS");
            return;
        }

        Request request = new Request.Builder().url(url).build();
        final Call call = httpClient.newCall(request);

        // Registered before enqueue so isDownloading rejects duplicates and isPaused can find the
        // call while it streams.
        putCall(url, new DownloadCall(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error is posted, REQUEST_FAILED dispatched and the URL
                // freed.
                notifyError(e.toString(), callback);
                StateNotifier.getInstance().dispatch(tag, "REQUEST_FAILED");
                removeCall(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call == null || response == null) {
                    LogUtils.error(TAG, "call or response is null.");
                    return;
                }
                if (response.body() == null) {
                    LogUtils.error(TAG, "response body is null.");
                    return;
                }
                // isSuccessful covers codes 200 to 299. Any other status left after
                // RetryInterceptor's retries is reported, for example, as HTTP 404.
                if (!response.isSuccessful()) {
                    notifyError("HTTP " + response.code(), callback);
                    StateNotifier.getInstance().dispatch(tag, "REQUEST_FAILED");
                    response.close();
                    removeCall(url);
                    return;
                }
                DownloadTask task = new DownloadTask();
                task.setUrl(url);
                task.setDirectory(directory);
                task.setFileName(fileName);
                task.setTag(tag);
                // downloadToFile continues on this worker thread and takes over closing the
                // response and freeing the URL.
                downloadToFile(task, call, response, callback);
            }
        });
    }

    /**
     * Is paused boolean
     *
     * @param url the url
     * @return the boolean
     */
    public synchronized boolean isPaused(String url) {
        // An unregistered URL counts as not paused; for a registered one the result is its
        // DownloadCall's canceled flag.
        DownloadCall downloadCall = (DownloadCall) activeTasks.get(url);
        return downloadCall != null ? downloadCall.isCanceled() : false;
    }

    /**
     * Bundles download's arguments for downloadToFile; filled once on the worker thread and not
     * shared.
     */
    private static class DownloadTask {
        private String url;
        private String directory;
        private String fileName;
        private String tag;

        public String getDirectory() {
            return directory;
        }

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getTag() {
            return tag;
        }

        public void setDirectory(String directory) {
            this.directory = directory;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * The interface Response callback
     *
     */
    public interface ResponseCallback {
        /**
         * On response.
         *
         * @param response the response
         */

        void onResponse(Response response);

        /**
         * On failure.
         *
         * @param e the e
         */

        void onFailure(IOException e);
    }

}
