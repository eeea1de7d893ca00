/*
 * Runs a survey check for an audio accessory at most once per day per serial. It loads cached
 * state for the device serial and resolves a server URL, retrying while the lookup is empty. A
 * country-info call then supplies the survey server address, and an interval batch is fetched or
 * reused. When the days since activation fall inside the first interval, a survey is fetched or
 * reused and a notification opening NpsActivity is posted. Each step continues inside the previous
 * step's network callback, so serverAddress and npsData must be set before the interval and survey
 * requests run. State persists through CacheManager under the serial, and outcomes reach the
 * StatusListener as strings, though several paths only log.
 */
package com.hihonor.productfeature.basefeature.nps.process;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.GrsUrlManager;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageChecker;
import com.hihonor.commonutils.StringUtils;
import com.hihonor.commonutils.SupportDeviceList;
import com.hihonor.productfeature.R;
import com.hihonor.productfeature.basefeature.nps.activity.NpsActivity;
import com.hihonor.productfeature.basefeature.nps.bean.ModelPbiMap;
import com.hihonor.productfeature.basefeature.nps.bean.NpsBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsCountryBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsCountryResponseBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsDataBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsIntervalsBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsIntervalsResponseBean;
import com.hihonor.productfeature.basefeature.nps.bean.NpsRequestBean;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Response;

import app.download.DownloadClient;

import device.report.HiViewReporter;

import app.notify.NotificationHelper;

import headset.protocol.DeviceInfo2;

import callback.ResultCallback;

import callback.StatusListener;

/**
 * Instance fields carry state between the chained asynchronous callbacks started by one start
 * call.
 */
public class AudioAccessoryNpsProcess implements NpsProcess {

    private static final String TAG = "AudioAccessoryNpsProcess";

    /**
     * Device serial; it is the CacheManager key for saved state and also feeds the HiView device
     * code.
     */
    private String sn = "";

    private String firmware = "";

    private String model = "";

    /**
     * Base URL taken from the country response; the interval and survey requests return without
     * calling their callback while it is empty.
     */
    private String serverAddress;

    private Context context;

    /**
     * Persisted per-serial state: last process date, activation time, cached interval response
     * with its fetch time, survey query count and cached survey.
     */
    private NpsDataBean npsData;

    private StatusListener listener;

    /**
     * Holds one String[] per batch entry, e.g. "1:3-10" adds {"3","10"}; entries are appended and
     * the list is not cleared in this class.
     */
    private List intervals = new ArrayList();

    /**
     * Number of URL-lookup retries already scheduled, checked against 3 in retryFetchUrl.
     */
    private int retryCount = 0;

    @Override
    public void start(DeviceInfo2 deviceInfo, Context context, StatusListener statusListener) {
        // initData must run first because the date check reads npsData, which initData loads or
        // creates.
        if (!initData(deviceInfo, context, statusListener)) {
            reportFailure(statusListener, "startNps init fail");
            return;
        }
        // launchSurvey writes processDate, so a serial that already reached the notification today
        // stops here.
        if (!isNotExecutedToday()) {
            reportFailure(statusListener, "The device has executed npstask today");
            return;
        }
        requestCountryNps();
    }

    /**
     * Returns false when any argument is null, leaving the fields untouched; otherwise it copies
     * the device identity and loads saved state keyed by serial.
     */
    private boolean initData(DeviceInfo2 deviceInfo, Context appContext, StatusListener statusListener) {
        if (appContext == null || deviceInfo == null || statusListener == null) {
            return false;
        }
        context = appContext;
        sn = deviceInfo.getDeviceSn();
        firmware = deviceInfo.getDeviceSoftVersion();
        model = deviceInfo.getDeviceModel();
        listener = statusListener;
        npsData = (NpsDataBean) CacheManager.getData(sn, NpsDataBean.class, appContext);
        // First run for this serial: a fresh bean is stored at once so later saves update the same
        // cache entry.
        if (npsData == null) {
            npsData = new NpsDataBean(sn);
            saveNpsData(npsData);
        }
        return true;
    }

    private boolean isNotExecutedToday() {
        String processDate = npsData.getProcessDate();
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // A missing date becomes "", which never equals a formatted date, so the check passes.
        if (StringUtils.isEmpty(processDate)) {
            processDate = "";
        }
        // Both sides are yyyyMMdd strings formatted in the default time zone.
        return !processDate.equals(dateFormat.format(date));
    }

    private void requestCountryNps() {
        // Country info supplies serverAddress, which the interval and survey URLs are built on.
        requestNpsUrl(new ResultCallback() {
            @Override
            public void onFailure(int responseCode, String responseMsg) {
                reportFailure(listener, "requestCountryNps onFailure:+" + responseMsg);
            }

            @Override
            public void onSuccess(Object object) {
                handleCountryResponse((NpsCountryResponseBean) object);
            }

            public void handleCountryResponse(NpsCountryResponseBean npsCountryResponseBean) {
                LogUtils.debug(TAG, "requestCountryNps onSuccess ");
                // A missing country info ends the flow with only a debug log, and the listener
                // hears nothing.
                if (npsCountryResponseBean == null || npsCountryResponseBean.getCountryInfo() == null) {
                    LogUtils.debug(TAG, "npsCountryResponseBean null");
                    return;
                }
                serverAddress = npsCountryResponseBean.getCountryInfo().getServerAddress();
                // Continues only after serverAddress is set, because requestIntervals needs it.
                loadIntervals();
            }
        });
    }

    private void loadIntervals() {
        NpsIntervalsResponseBean npsIntervalsResponseBean = npsData.getNpsIntervalsResponseBean();
        // Refetches when nothing is cached or the cache is more than 7 days old; otherwise the
        // cached batch is processed without a network call.
        if (npsIntervalsResponseBean == null || isQueryIntervalExpired()) {
            requestIntervals(new ResultCallback() {
                @Override
                public void onFailure(int responseCode, String responseMsg) {
                    reportFailure(listener, responseMsg);
                }

                @Override
                public void onSuccess(Object object) {
                    handleIntervalsResponse((NpsIntervalsResponseBean) object);
                }

                public void handleIntervalsResponse(NpsIntervalsResponseBean npsIntervalsResponseBean) {
                    // The response and its fetch time are saved before processing, so later runs
                    // within 7 days reuse them.
                    npsData.setNpsIntervalsResponseBean(npsIntervalsResponseBean);
                    npsData.setQueryIntervalTime(new Date().getTime());
                    saveNpsData(npsData);
                    processIntervals(npsIntervalsResponseBean);
                }
            });
        } else {
            processIntervals(npsIntervalsResponseBean);
        }
    }

    // Difference in calendar days between two timestamps, using the default time zone's raw offset
    private long diffDays(long time, long baseTime) {
        long rawOffset = (long) TimeZone.getDefault().getRawOffset();
        // The terms reduce to day(time) minus day(baseTime); e.g. with a 0 offset, time 172800000
        // (day 2) and baseTime 86400000 (day 1) give 3 - 1 - 1 = 1.
        return ((time + rawOffset) / 86400000) + 1 + ((-((baseTime + rawOffset) / 86400000)) - 1);
    }

    private void processIntervals(NpsIntervalsResponseBean npsIntervalsResponseBean) {
        long activateTime = npsData.getActivateTime();
        // Days since activation, the value compared with the interval bounds.
        long times = diffDays(new Date().getTime(), activateTime);
        LogUtils.debug(TAG, "activateTime: " + activateTime);
        LogUtils.debug(TAG, "dfftime: " + times);
        if (npsIntervalsResponseBean == null || npsIntervalsResponseBean.getResponseData() == null) {
            reportFailure(listener, "param null");
            return;
        }
        String batch = npsIntervalsResponseBean.getResponseData().getBatch();
        LogUtils.debug(TAG, "batch: " + batch);
        try {
            if (batch == null) {
                reportFailure(listener, "batch null");
                return;
            }
            // Entries are separated by ";" and each has the form "label:start-end"; e.g.
            // "1:3-10;2:30-40" yields {"3","10"} and {"30","40"}.
            String[] tmpIntervals = batch.split(";");
            // Fires for a batch made only of separators, e.g. ";" splits into an empty array.
            if (tmpIntervals.length <= 0) {
                reportFailure(listener, "tmpIntervals length <= 0");
                return;
            }
            for (String tmpInterval : tmpIntervals) {
                // An entry without exactly one ":" aborts the whole batch, even after earlier
                // entries were added to intervals.
                if (tmpInterval.split(":").length != 2) {
                    reportFailure(listener, "tmpInterval.split().length != 2");
                    return;
                }
                // The range is split on "-", but its part count is checked later and only for the
                // first entry.
                intervals.add(tmpInterval.split(":")[1].split("-"));
            }
            queryIfInInterval(intervals, times);
        } catch (NumberFormatException exception) {
            reportFailure(listener, "NumberFormatException");
        }
    }

    /**
     * Only the first entry of intervalList is tested; with {"3","10"}, days 3 through 10 inclusive
     * match, and outside that range or with an empty list no status is reported.
     */
    private void queryIfInInterval(List intervalList, long days) {
        int startTime = 0;
        int endTime = 0;
        if (intervalList.size() > 0) {
            if (((String[]) intervalList.get(0)).length != 2) {
                reportFailure(listener, "intervals.get(i).length != 2");
                return;
            }
            try {
                // A bound that fails to parse keeps its 0 default, and the range check still runs.
                startTime = Integer.parseInt(((String[]) intervalList.get(0))[0]);
                endTime = Integer.parseInt(((String[]) intervalList.get(0))[1]);
            } catch (NumberFormatException exception) {
                LogUtils.error(TAG, "getUploadSuccessTimes NumberFormatException ");
            }
            if (days >= ((long) startTime) && days <= ((long) endTime)) {
                // queryTime counts fetched surveys: at 0 a new survey is requested, and from 1 on
                // the survey cached by the first fetch is reused.
                if (1 > npsData.getQueryTime()) {
                    requestSurvey(new ResultCallback() {
                        @Override
                        public void onFailure(int responseCode, String responseMsg) {
                            // Calls the listener directly; initData has already ensured it is not
                            // null.
                            listener.onStatus(responseMsg);
                        }

                        @Override
                        public void onSuccess(Object object) {
                            handleSurveyResponse((NpsBean) object);
                        }

                        public void handleSurveyResponse(NpsBean npsBean) {
                            // The count and cache are saved before the validity check, so the next
                            // run takes the cached branch even when this response had no survey
                            // info.
                            npsData.setQueryTime(npsData.getQueryTime() + 1);
                            npsData.setNpsCach(npsBean);
                            saveNpsData(npsData);
                            if (npsBean == null || npsBean.getSurveyInfo() == null) {
                                reportFailure(listener, "param null");
                            } else {
                                launchSurvey(npsBean);
                            }
                        }
                    });
                } else if (npsData.getNpsCach() == null) {
                    reportFailure(listener, "no nps cache");
                } else {
                    launchSurvey(npsData.getNpsCach());
                }
            }
        }
    }

    /**
     * Builds the request from the locale, cached serial, firmware, app version code and
     * PackageChecker.extractSecondField of Build.DISPLAY; times carries the current query count, 0
     * on the first fetch.
     */
    public void requestSurvey(ResultCallback resultCallback) {
        NpsRequestBean npsRequestBean = new NpsRequestBean();
        npsRequestBean.setAppId("28");
        npsRequestBean.setChannel("100001");
        npsRequestBean.setTimes(Integer.toString(npsData.getQueryTime()));
        npsRequestBean.setLanguage(context.getResources().getConfiguration().locale.getLanguage());
        npsRequestBean.setCountryCode(context.getResources().getConfiguration().locale.getCountry());
        npsRequestBean.setSn(npsData.getSn());
        npsRequestBean.setFirmware(firmware);
        npsRequestBean.setVer(Integer.toString(PackageChecker.getVersionCode(context)));
        npsRequestBean.setMagicVersion(PackageChecker.extractSecondField(Build.DISPLAY));
        // The last 6 characters of the model select a product id that is mapped through
        // ModelPbiMap; with no id, the model field stays unset.
        String productId = SupportDeviceList.getProductIdByModelId(StringUtils.takeLast(model, 6));
        if (productId != null) {
            npsRequestBean.setModel(new ModelPbiMap().getModelPbiMap().get(productId));
        }
        String npsRequestJson = new Gson().toJson(npsRequestBean);
        LogUtils.info(TAG, "requestNps npsRequestJson ==", npsRequestJson);
        // The JSON is logged before this check, and with no serverAddress the callback never runs,
        // so no status is reported.
        if (StringUtils.isEmpty(serverAddress)) {
            return;
        }
        postNpsRequest(resultCallback, npsRequestJson, serverAddress + "/secured/CCPC/EN/ccpcnps/getSurveyV2/1");
    }

    /**
     * A non-200 HTTP status, an empty body, or a non-200 responseCode in the JSON is only logged.
     * The callback is not invoked in those cases. Only a failure to read or parse the body is
     * routed to onFailure.
     */
    public void requestIntervals(ResultCallback resultCallback) {
        NpsIntervalsBean npsIntervalsBean = new NpsIntervalsBean();
        npsIntervalsBean.setNpsId("28");
        npsIntervalsBean.setSn(npsData.getSn());
        String npsIntervalsJson = new Gson().toJson(npsIntervalsBean);
        if (StringUtils.isEmpty(serverAddress)) {
            return;
        }
        DownloadClient.getInstance().postJson(serverAddress + "/secured/CCPC/EN/ccpcnps/getIntervals/4010", npsIntervalsJson, new DownloadClient.ResponseCallback() {
            @Override
            public void onFailure(IOException exception) {
                LogUtils.debug(TAG, "Get Intervals onFailure");
                resultCallback.onFailure(0, "Get Intervals onFailure");
            }

            @Override
            public void onResponse(Response response) {
                String responseJson;
                if (response == null) {
                    return;
                }
                if (response.code() != 200) {
                    LogUtils.info(TAG, "Get interval responseCode =" + response.code());
                } else if (response.body() == null) {
                    LogUtils.info(TAG, "Get intervals onResult: response body is empty");
                } else {
                    try {
                        responseJson = response.body().string();
                        NpsIntervalsResponseBean npsIntervalsResponseBean = (NpsIntervalsResponseBean) new Gson().fromJson(responseJson, new TypeToken<NpsIntervalsResponseBean>() {
                        }.getType());
                        if (npsIntervalsResponseBean == null) {
                            resultCallback.onFailure(0, "Get Intervals onFailure");
                            return;
                        }
                        int responseCode = npsIntervalsResponseBean.getResponseCode();
                        // An in-body responseCode of 200 means success here, while the country and
                        // survey calls expect resCode 0.
                        if (responseCode != 200) {
                            LogUtils.info(TAG, "Get intervals responseCode == " + responseCode);
                            return;
                        }
                        resultCallback.onSuccess(npsIntervalsResponseBean);
                    } catch (IOException e) {
                        LogUtils.error(TAG, "updateIntervals IOException");
                        // Forwards to this callback's own onFailure, which passes the failure on
                        // to resultCallback.
                        onFailure(e);
                    } catch (JsonSyntaxException e) {
                        resultCallback.onFailure(0, "Get Intervals onFailure");
                    }
                }
            }
        });
    }

    private boolean isQueryIntervalExpired() {
        // True after more than 7 calendar days since the last interval fetch; e.g. a difference of
        // 8 refetches, while 7 reuses the cache.
        return diffDays(new Date().getTime(), npsData.getQueryIntervalTime()) > 7;
    }

    /**
     * Needs the URL from GrsUrlManager; while it is empty, the call is rescheduled on the main
     * looper through retryFetchUrl.
     */
    public void requestNpsUrl(ResultCallback resultCallback) {
        if (context == null) {
            reportFailure(listener, "context null");
            return;
        }
        String npsUrl = GrsUrlManager.getInstance().getNpsServerUrl();
        if (TextUtils.isEmpty(npsUrl)) {
            LogUtils.warn(TAG, "requestCountryNps, npsUrl is null, retryCount=" + retryCount);
            // The delay grows with retryCount: 0, 500, 1000, then 1500 ms, giving four lookups on
            // a fresh instance before retryFetchUrl gives up.
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryFetchUrl(resultCallback), (long) (retryCount * 500));
            return;
        }
        LogUtils.info(TAG, "requestCountryNps success");
        LogUtils.printHiLog("npsRequest", 1);
        queryCountryInfo(npsUrl, resultCallback);
    }

    private void retryFetchUrl(ResultCallback resultCallback) {
        // retryCount rises by one per retry and is not reset in this class, so the 3-retry limit
        // spans every start on this instance.
        int i = retryCount;
        if (i < 3) {
            retryCount = i + 1;
            requestNpsUrl(resultCallback);
            return;
        }
        resultCallback.onFailure(0, "getNPS_server_url fail");
    }

    /**
     * Posts the current locale's country and language codes to the GRS URL, and a 200 response
     * with a body goes through parseCountryResponse.
     */
    private void queryCountryInfo(String grsUrl, ResultCallback resultCallback) {
        if (StringUtils.isEmpty(grsUrl)) {
            resultCallback.onFailure(0, "grsurl isEmpty");
            return;
        }
        NpsCountryBean npsCountryBean = new NpsCountryBean();
        npsCountryBean.setCountryCode(context.getResources().getConfiguration().locale.getCountry());
        npsCountryBean.setLangCode(context.getResources().getConfiguration().locale.getLanguage());
        String npsCountryRequestJson = GsonHelper.getInstance().toJson(npsCountryBean);
        LogUtils.info(TAG, "Get country==" + npsCountryRequestJson);
        DownloadClient.getInstance().postJson(grsUrl + "/ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/getCountryInfo/4010", npsCountryRequestJson, new DownloadClient.ResponseCallback() {
            @Override
            public void onFailure(IOException exception) {
                // A null exception is only logged, and the callback does not fire.
                if (exception == null) {
                    LogUtils.error(TAG, "IOException is null.");
                    return;
                }
                resultCallback.onFailure(0, "npsUrlOnSuccess IOException");
            }

            @Override
            public void onResponse(Response response) {
                if (response == null) {
                    LogUtils.error(TAG, "response is null.");
                } else if (response.code() != 200) {
                    LogUtils.info(TAG, "response code ==" + response.code());
                    resultCallback.onFailure(response.code(), response.message());
                } else if (response.body() == null) {
                    LogUtils.info(TAG, "Get Country onResult: response body is empty");
                } else {
                    try {
                        parseCountryResponse(response, resultCallback);
                    } catch (IOException | JsonSyntaxException e) {
                        LogUtils.error(TAG, "GSON/JSON error");
                        resultCallback.onFailure(0, "npsUrlOnSuccess IOException");
                    }
                }
            }
        });
    }

    /**
     * Reads the body once and treats resCode 0 as success; a null bean or any other code reports
     * the HTTP code and message, which here belong to a 200 response.
     */
    private void parseCountryResponse(Response response, ResultCallback resultCallback) throws IOException {
        String responseJson = response.body().string();
        NpsCountryResponseBean npsCountryResponseBean = (NpsCountryResponseBean) new Gson().fromJson(responseJson, new TypeToken<NpsCountryResponseBean>() {
        }.getType());
        if (npsCountryResponseBean == null) {
            resultCallback.onFailure(response.code(), response.message());
            return;
        }
        int responseCode = npsCountryResponseBean.getResCode();
        LogUtils.info(TAG, "ResCode =" + responseCode);
        if (responseCode != 0) {
            LogUtils.info(TAG, "Get country responseCode == " + responseCode);
            resultCallback.onFailure(response.code(), response.message());
            return;
        }
        resultCallback.onSuccess(npsCountryResponseBean);
    }

    /**
     * Today's date is saved before the notification is built, so the daily check in start blocks
     * reruns even if a later step fails.
     */
    private void launchSurvey(NpsBean npsBean) {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        npsData.setProcessDate(dateFormat.format(date));
        saveNpsData(npsData);
        List<NpsBean.SurveyInfo.QuestionBean> questions = npsBean.getSurveyInfo().getQuestions();
        String questionsString = new Gson().toJson(questions);
        LogUtils.debug(TAG, "Survey: " + questionsString);
        Intent intent = new Intent();
        // The questions go as one JSON string extra for NpsActivity.
        intent.putExtra("questions", questionsString);
        intent.putExtra("shaWtihSaltSn", npsData.getSn());
        intent.putExtra("firmware", firmware);
        intent.putExtra("model", model);
        intent.putExtra("serverAddress", serverAddress);
        try {
            // Declares the ClassNotFoundException handled below
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int activityFlag = NpsActivity.DEFAULT_FLAG;
            intent.setClass(context, NpsActivity.class);
            intent.putExtra("channelId", npsData.getSn());
            intent.putExtra("channelName", npsData.getSn());
            // Prefixes the survey title with the product name and a space when the model has a
            // product name.
            intent.putExtra("contentTitle", (StringUtils.isEmpty(SupportDeviceList.getProductName(model)) ? npsBean.getSurveyInfo().getTitle() : SupportDeviceList.getProductName(model) + " " + npsBean.getSurveyInfo().getTitle()));
            intent.putExtra("contentText", npsBean.getSurveyInfo().getStartDesc());
            // questionnaireId is the serial's hashCode, so the same serial always gives the same
            // value.
            intent.putExtra("questionnaireId", npsData.getSn().hashCode());
            NotificationHelper.getInstance().showNotification(context, intent, R.drawable.icon_settings);
            device.report.DeviceInfo2 deviceInfo = new device.report.DeviceInfo2();
            deviceInfo.setDeviceType(model);
            deviceInfo.setFirmwareVersion(firmware);
            // Registers model and firmware with HiViewReporter before reporting the event that
            // carries the device code.
            HiViewReporter.getInstance().putDeviceInfo(serverAddress, deviceInfo);
            HashMap map = new HashMap();
            map.put("deviceCode", "" + HiViewReporter.getInstance().getDeviceCode(model, sn, context));
            HiViewReporter.getInstance().reportHiviewInfo(992716101, map, context);
            // Success also goes through reportFailure, as the status string "nps success".
            reportFailure(listener, "nps success");
        } catch (ClassNotFoundException exception) {
            reportFailure(listener, "The notification page cannot be found");
        }
    }

    /**
     * A resCode of 0 is success. Other codes, non-200 responses and empty bodies are only logged
     * without calling the callback; a body that cannot be read or parsed goes to onFailure.
     */
    private void postNpsRequest(ResultCallback resultCallback, String requestJson, String url) {
        // Posts requestJson to url and decodes a 200 body as NpsBean for the survey request.
        DownloadClient.getInstance().postJson(url, requestJson, new DownloadClient.ResponseCallback() {
            @Override
            public void onFailure(IOException exception) {
                LogUtils.debug(TAG, "onFailure");
                resultCallback.onFailure(0, "requestNps onFailure");
            }

            @Override
            public void onResponse(Response response) {
                if (response == null) {
                    LogUtils.info(TAG, "response is null.");
                } else if (response.code() != 200) {
                    LogUtils.info(TAG, "response code ==" + response.code());
                } else if (response.body() == null) {
                    LogUtils.info(TAG, "Request onResult: response body is empty");
                } else {
                    try {
                        String responseJson = response.body().string();
                        NpsBean npsBean = (NpsBean) new Gson().fromJson(responseJson, new TypeToken<NpsBean>() {
                        }.getType());
                        if (npsBean == null) {
                            resultCallback.onFailure(0, "requestNps onFailure");
                            return;
                        }
                        int surveyCode = npsBean.getResCode();
                        if (surveyCode != 0) {
                            LogUtils.info(TAG, "responseCode == " + surveyCode);
                        } else {
                            resultCallback.onSuccess(npsBean);
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        LogUtils.error(TAG, "GSON/JSON error");
                        resultCallback.onFailure(0, "requestNps onFailure");
                    }
                }
            }
        });
    }

    /**
     * Saves under the current sn, so initData must have set sn and context first.
     */
    private void saveNpsData(NpsDataBean npsDataBean) {
        CacheManager.putData(sn, npsDataBean, context);
    }

    /**
     * Forwards any status text, success or failure, and ignores a null listener.
     */
    public void reportFailure(StatusListener statusListener, String failureMsg) {
        if (statusListener != null) {
            statusListener.onStatus(failureMsg);
        }
    }
}
