/*
 * Checks a menu resource for updates and downloads it when needed. checkUpdate goes on only in a
 * debuggable app, with the device bean's net switch on and the check interval elapsed.
 * tryRequestConfig needs the config server URL and retries on the main handler while it is empty;
 * requestResource then queries DownloadClient.fetchResource for the resource. handleResponse
 * compares the first parsed result's version with the stored one, starts downloadResource when
 * needed, and saves the new version, check time and interval. downloadResource unzips the fetched
 * archive and dispatches DOWNLOAD_SUCCESS.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.AppEnvUtils;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.FileUtils;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.HashUtils;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.ZipFileUtils;
import com.hihonor.commonutils.network.bean.CheckResultBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResourceUpdateChecker {

    private static final String TAG = ResourceUpdateChecker.class.getSimpleName();
    /**
     * Counts delayed retries scheduled while the server URL is empty. It stops at 3 and is reset
     * to 0 only when a later attempt finds the URL, so after three misses further calls schedule
     * nothing until then.
     */
    private int retryCount;

    private Handler handler;

    /**
     * Reused while retries target the same resource; a different resource replaces it.
     */
    private ResourceUpdateChecker.RetryRunnable retryTask;

    public ResourceUpdateChecker() {
        retryCount = 0;
    }

    private void tryRequestConfig(String resource) {
        String baseServerUrl = GrsUrlManager.getInstance().getConfigServerUrl();
        if (TextUtils.isEmpty(baseServerUrl)) {
            LogUtils.debug(TAG, "DownloadRunnable run()" + retryCount);
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            if (retryTask == null || !TextUtils.equals(retryTask.param, resource)) {
                retryTask = new RetryRunnable(resource);
            }
            if (retryCount < 3) {
                // The delay grows per retry: 500, 1000 and 1500 ms for counts 0, 1 and 2.
                handler.postDelayed(retryTask, 500 + retryCount * 500);
                retryCount++;
            }
            return;
        }
        // The URL is available, so any pending retry is cancelled and the counter restarted before
        // the request.
        if (handler != null && retryTask != null) {
            retryCount = 0;
            handler.removeCallbacks(retryTask);
        }
        LogUtils.printHiLog("configRequest", 1);
        requestResource(resource, baseServerUrl);
    }

    private void requestResource(String resource, String baseServerUrl) {
        LogUtils.info(TAG, "call checkResource");
        String strUrl = baseServerUrl + "/servicesupport/updateserver/data/com.hihonor.audiodevicemanager_Settings_Config?";
        strUrl = strUrl + "ParamId=" + resource;
        // DownloadClient runs this callback on the main thread with the body already buffered, so
        // string() below reads from memory.
        DownloadClient.getInstance().fetchResource(strUrl, "666666", resource, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call == null || response == null) {
                    LogUtils.error(TAG, "call or response is null.");
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        return;
                    }
                    String json = response.body().string();
                    CheckResultBean checkResultBean = parseCheckResult(json);
                    // 0 is the fallback server version when the result's ver field does not parse.
                    long version = 0;
                    handleResponse(response, checkResultBean, version, resource);
                } else {
                    LogUtils.info(TAG, "response not success");
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Covers network failures and IOExceptions thrown from onResponse above; both are
                // only logged.
                LogUtils.info(TAG, "OKHttp request failed");
            }
        });
    }

    /**
     * Only the first element of the parsed list is used; empty input or an empty or null list
     * gives null.
     */
    private CheckResultBean parseCheckResult(String json) {
        CheckResultBean  checkResultBean = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List list = GsonHelper.getInstance().fromJsonList(json, CheckResultBean.class);
        if (list != null && !list.isEmpty()) {
            checkResultBean = (CheckResultBean) list.get(0);
        }
        return checkResultBean;
    }

    private long getLocalVersion() {
        return DeviceInfoHolder.getInstance().getDeviceBean().getVersion();
    }

    private void handleResponse(Response response, CheckResultBean checkResultBean, long version, String param) {
        long serverVer = version;
        if (checkResultBean != null) {
            try {
                serverVer = Long.parseLong(checkResultBean.getVer());
            } catch (NumberFormatException e) {
                LogUtils.error(TAG, "onResponse NumberFormatException");
            }
            // Downloads when the server version is newer or no image files exist; for example,
            // local 3 against server 5 downloads, while 5 against 5 with files present only logs.
            // Because of short-circuiting, isResourceDownloaded runs only when the version test
            // fails.
            long localVer = getLocalVersion();
            // 远程版本与本地版本对比
            if (localVer < serverVer || !isResourceDownloaded(param)) {
                // 服务器版本大于本地版本，需要更新版本
                String downloadUrl = checkResultBean.getDownloadUrl();
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadResource(downloadUrl, param);
                }
            } else {
                LogUtils.debug(TAG, "Current " + param + " res version is the latest");
            }
        }
        if (checkResultBean == null) {
            return;
        }
        try {
            // 更新检测时间
            DeviceInfoHolder.getInstance().getDeviceBean().setLastCheckTime(
                    AppEnvUtils.getCurrentDateTime());
            // A ver that does not parse throws here after the check time was set in memory,
            // skipping the version, switch and interval updates and the save below.
            DeviceInfoHolder.getInstance().getDeviceBean().setVersion(Long.parseLong(checkResultBean.getVer()));
            DeviceInfoHolder.getInstance().getDeviceBean().setNetSwitchState(true);
            AppEnvUtils.updateIntervalFromResponse(response);
            // Saved under the same salted firmware-version key that DownloadClient.fetchResource
            // reads its ETag record from.
            CacheManager.putData(HashUtils.saltedSha256(DeviceInfoHolder.getInstance().getFirmwareVersion()),
                    DeviceInfoHolder.getInstance().getDeviceBean(), AppContext.getInstance().getContext());
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "onResponse NumberFormatException");
        }
    }

    /**
     * Any image file in the resource's menu folder counts as downloaded, and finding one also
     * dispatches DOWNLOAD_SUCCESS.
     */
    private boolean isResourceDownloaded(String resource) {
        // 判断文件是否存在
        File[] fileList = FileUtils.listImageFiles(FileUtils.getMenuFilePath(resource));
        if (fileList != null && fileList.length > 0) {
            StateNotifier.getInstance().dispatch(resource, "DOWNLOAD_SUCCESS");
            return true;
        }
        return false;
    }

    private boolean isNetSwitchOn() {
        return DeviceInfoHolder.getInstance().getDeviceBean().isNetSwitchState();
    }

    /**
     * Returns true when a new check is due, meaning the seconds since the last check are at least
     * the stored interval. With no last check time or an unparsable interval the values stay 0, so
     * a check is due. For example, 600 seconds against an interval of 3600 gives false.
     */
    private boolean isInCheckPeriod() {
        boolean flag = true;
        int diffSecond = 0;
        int intervalTime = 0;
        if (!StringUtils.isEmpty(DeviceInfoHolder.getInstance().getDeviceBean().getLastCheckTime())) {
            LogUtils.debug(TAG, "Date === " + DeviceInfoHolder.getInstance().getDeviceBean().getLastCheckTime());
            diffSecond = AppEnvUtils
                    .getSecondsSinceDate(DeviceInfoHolder.getInstance().getDeviceBean().getLastCheckTime());
            String str = DeviceInfoHolder.getInstance().getDeviceBean().getIntervalTime();
            try {
                intervalTime = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                LogUtils.error(TAG, "isInCheckPeriod NumberFormatException");
            }
        }
        LogUtils.debug(TAG, "Date diff === " + diffSecond);
        LogUtils.debug(TAG, "intervalTime == " + intervalTime);
        if (diffSecond < intervalTime) {
            flag = false;
        }
        return flag;
    }

    /**
     * 检查资源包更新
     *
     * @param resource 资源包表示，用以查询请求链接使用
     */
    public void checkUpdate(String resource) {
        if (!AppContext.getInstance().isDebuggable()) {
            return;
        }
        if (!isNetSwitchOn()) {
            LogUtils.debug(TAG, "Have Resource And Net Switch Turn Off!");
            return;
        }
        // 在检查周期内，不用请求
        if (!isInCheckPeriod()) {
            LogUtils.debug(TAG, "Not in checking period");
            return;
        }
        tryRequestConfig(resource);
    }

    /**
     * 下载更新的菜单资源包
     *
     * @param url      服务端提供资源包更新访问链接
     * @param resource 资源包表示，用以查询请求链接使用
     */
    public void downloadResource(String url, String resource) {
        if (!AppContext.getInstance().isDebuggable()) {
            return;
        }
        FileUtils.deleteFile(new File(FileUtils.getMenuFilePath(resource)));
        DownloadClient.getInstance().download(url, FileUtils.getMenuFilePath(resource),
                FileUtils.getMenuResourceName(), resource, new ProgressCallback() {
                    @Override
                    public void onProgress(long max, long progress) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result is the File DownloadClient passes to onSuccess; progress and
                        // errors are ignored.
                        handleDownloadedFile((File) result);
                    }

                    @Override
                    public void onError(String error) {
                    }

                    public void handleDownloadedFile(File file) {
                        if (file != null) {
                            // The archive is unzipped into the same folder it was saved in, then
                            // DOWNLOAD_SUCCESS is dispatched.
                            ZipFileUtils.unzip(file, FileUtils.getMenuFilePath(resource));
                            StateNotifier.getInstance().dispatch(resource, "DOWNLOAD_SUCCESS");
                        }
                    }
                });
    }

    /**
     * Posted on the main handler; re-enters tryRequestConfig for its resource, which may post it
     * again.
     */
    private class RetryRunnable implements Runnable {

        private String param;

        RetryRunnable(String param) {
            this.param = param;
        }

        @Override
        public void run() {
            tryRequestConfig(param);
        }
    }

}
