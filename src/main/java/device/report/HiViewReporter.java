/*
 * Collects usage and device events and sends them to the HiViewEx and IMonitorEx reporting APIs
 * through a lazily created singleton. Callers first register a DeviceInfo2 per device tag with
 * putDeviceInfo, then select the active one with setCurrentMac. Most report paths look up the
 * active device by that key and drop the event with an error log when either is missing.
 * reportGeneralEvent builds a common envelope and hands it to reportHiviewInfo, which, like
 * reportHiview and sendIMonitorEvent, runs on a shared thread pool after the canReport locale
 * gate. Timed reports pair markStartTime with a later reportHiview*WithTiming call under the same
 * concatenated key.
 */
package device.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.hihonor.android.app.HiViewEx;
import com.hihonor.android.util.IMonitorEx;
import com.hihonor.android.util.NoExtAPIException;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.CacheManager;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.LocaleUtil;
import com.hihonor.commonutils.PackageChecker;
import com.hihonor.commonutils.PrivacyInfoUtils;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.commonutils.TimestampUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * hiviewReport
 */
public class HiViewReporter {
    private static final String logTag = "a";

    /**
     * 静态内部变量
     */
    private static volatile HiViewReporter instance;

    /**
     * 锁
     */
    private static final Object lock = new Object();

    /**
     * deviceInfo
     */
    private volatile Map<String, DeviceInfo2> deviceInfoMap;

    /**
     * Written only inside the synchronized block of reportIMonitorEventWithContext and read by
     * sendIMonitorEvent within that same block, so each call's context is captured before another
     * call can overwrite it.
     */
    private Context context;

    /**
     * reportHiviewInfo stores the device type and firmware version under these key names, while
     * sendIMonitorEvent writes the same names as literals, so changing one without the other makes
     * the two channels diverge.
     */
    private String typeKey;

    private String firmwareVersionKey;

    /**
     * Set once per singleton, so every event built by reportGeneralEvent carries the same
     * key_session_id.
     */
    private String sessionId;

    /**
     * ConcurrentHashMap lets markStartTime and the timed reports run on different threads without
     * extra locking.
     */
    private final Map<String, Long> eventStartTimes = new ConcurrentHashMap<>();

    /**
     * adr设备mac
     */
    private String currentMac;

    /**
     * Private so that getInstance is the only way to get an instance; the device map starts empty,
     * so reports that need device info are dropped until putDeviceInfo runs.
     */
    private HiViewReporter() {
        this.typeKey = "Type";
        this.firmwareVersionKey = "FWV";
        this.sessionId = LocaleUtil.getOrCreateUuid();
        this.deviceInfoMap = new ConcurrentHashMap<>();
    }

    /**
     * @return SingleInstance
     */
    public static HiViewReporter getInstance() {
        // Double-checked locking: the unlocked read keeps the common path lock-free, the second
        // check under the lock stops two threads that both saw null from building two instances,
        // and the volatile field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HiViewReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 设置currentMac
     *
     * @param currentMac 设备mac
     */
    public void setCurrentMac(String currentMac) {
        // Must equal a deviceTag already passed to putDeviceInfo, because every device lookup uses
        // this value as the key into deviceInfoMap; a null or empty value makes device-bound
        // reports return early.
        this.currentMac = currentMac;
    }

    /**
     * 保存eventId开始时间
     *
     * @param eventId       事件id
     * @param id            单次事件的唯一id
     * @param elapsedMillis 时间戳
     */
    public void markStartTime(String eventId, String id, long elapsedMillis) {
        // Example: markStartTime("scan", "7", t) stores t under "scan7", which a timed report with
        // eventName "scan" and eventIndexCode "7" later removes. Different pairs can share a key,
        // such as "ab"+"c" and "a"+"bc", and a second mark for the same key overwrites the first.
        eventStartTimes.put(eventId + id, elapsedMillis);
    }

    /**
     * 耳机佩戴检测
     *
     * @param zallavioDetection 耳机佩戴检测
     */
    public void reportZallavioDetection(String zallavioDetection) {
        LogUtils.info(logTag, "zallavioDetectionEvent " + zallavioDetection);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_anc_level", zallavioDetection);
        reportGeneralEvent("992716126", map);
    }

    /**
     * @param enterActivity 增加进入时长
     */
    public void reportEnterActivity(String enterActivity) {
        LogUtils.info(logTag, "enterActivityEvent " + enterActivity);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_activity", enterActivity);
        reportGeneralEvent("992716113", map);
    }

    /**
     * 进入app
     *
     * @param time 时间
     */
    public void reportAppStart(String time) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_start_time", time);
        // This id takes the launch path in reportGeneralEvent, so the envelope leaves out
        // requestid and device_tag and does not check for device info up front.
        reportGeneralEvent("992716111", map);
    }

    /**
     * 按钮操作统计
     *
     * @param code 按钮code
     */
    public void reportQuickOperation(String code, String key, String value) {
        LogUtils.info(logTag, "quickOperationEvent " + code + "," + key + "," + value);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("quick_operation_type", code);
        map.put("quick_operation_earphone", key);
        map.put("quick_operation_value", value);
        reportGeneralEvent("992716118", map);
    }

    /**
     * 离开界面事件
     *
     * @param pageName  离开界面 pageName
     * @param stayTimes 停留时长
     */
    public void reportLeaveActivity(String pageName, String stayTimes) {
        LogUtils.info(logTag, "leaveActivityEvent " + pageName);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_activity", pageName);
        map.put("key_stay_time", stayTimes);
        reportGeneralEvent("992716114", map);
    }

    /**
     * 退出app
     *
     * @param quitTime 退出时间
     */
    public void reportQuit(String quitTime) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_quit_time", quitTime);
        reportGeneralEvent("992716112", map);
    }

    /**
     * 降噪控制事件上报
     *
     * @param controlTag attr
     */
    public void reportNoiseReductionControl(String controlTag) {
        LogUtils.info(logTag, "noiseReductionControlEvent " + controlTag);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("key_anc_mode", controlTag);
        reportGeneralEvent("992716115", map);
    }

    /**
     * Each pool task runs this gate before sending: when LocaleUtil.isNotSimplifiedChinese returns
     * true for the app context, the event is dropped with only a debug log.
     */
    private boolean canReport() {
        Context context = AppContext.getInstance().getContext();
        if (LocaleUtil.isNotSimplifiedChinese(context)) {
            LogUtils.debug(logTag, "can not report");
            return false;
        }
        return true;
    }

    /**
     * 上报通用事件
     *
     * @param eventId  事件id
     * @param ooConfig 操作配置类
     */
    public void reportGeneralEvent(String eventId, LinkedHashMap<String, String> ooConfig) {
        LogUtils.debug(logTag, "setGeneralEvent:" + eventId);
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // Only the launch event may go on without an active device; every other id needs
        // currentMac and a registered DeviceInfo2 before anything is built.
        boolean isLaunchApp = TextUtils.equals(eventId, "992716111");
        DeviceInfo2 deviceInfo = null;
        if (!isLaunchApp) {
            if (TextUtils.isEmpty(currentMac)) {
                LogUtils.error(logTag, "reportHiviewInfo mCurrentMac is null");
                return;
            }
            deviceInfo = deviceInfoMap.get(currentMac);
            if (deviceInfo == null) {
                LogUtils.error(logTag, "reportHiviewInfo deviceInfo is null");
                return;
            }
        }
        // Insertion order sets the key order: eventid first, then the device fields, then the
        // common phone and app fields, then the caller's entries.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("eventid", eventId);
        if (!isLaunchApp) {
            // requestid carries the firmware version string, and device_tag is the output of
            // PrivacyInfoUtils.getHashedPrivacy applied to the tag, not the tag itself.
            map.put("requestid", deviceInfo.getFirmwareVersion());
            map.put("device_tag", PrivacyInfoUtils.getHashedPrivacy(deviceInfo.getDeviceTag()));
        }
        map.put("happentime", TimestampUtils.getFormattedTimestamp());
        map.put("key_phone_type", android.os.Build.MODEL);
        map.put("key_phone_manufacturer", android.os.Build.MANUFACTURER);
        map.put("key_phone_os_ver", android.os.Build.VERSION.RELEASE);
        map.put("key_phone_UDID", LocaleUtil.getOrCreateUuid());
        map.put("key_app_ver", Integer.toString(
            PackageChecker.getVersionCode(AppContext.getInstance().getContext())));
        DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        // Example: a 1080 by 2340 display gives "1080x2340".
        map.put("key_app_resolution", dm.widthPixels + "x" + dm.heightPixels);
        map.put("key_session_id", sessionId);
        // 将 ooConfig 中的数据添加到 map 中
        if (ooConfig != null) {
            // putAll runs last, so a caller key that matches a common one, such as key_session_id,
            // replaces its value but keeps its earlier position in the LinkedHashMap.
            map.putAll(ooConfig);
        }
        // eventId must parse as a decimal int; a non-numeric id throws NumberFormatException here
        // on the caller's thread. Sending happens later, and reportHiviewInfo checks the device
        // again when its task runs and adds Type and FWV to this same map.
        reportHiviewInfo(Integer.valueOf(eventId), map, AppContext.getInstance().getContext());
    }

    /**
     * getDeviceCode
     *
     * @param sharedPreferenceKey sp下的键
     * @param deviceTag           device tag
     * @param context             context
     * @return getDeviceCode
     */
    public int getDeviceCode(String sharedPreferenceKey, String deviceTag, Context context) {
        // Gives each device tag a small number that stays the same across calls, stored as one
        // JSON object under sharedPreferenceKey; it returns 0 only when no context or cache
        // manager is available.
        if (context == null) {
            return 0;
        }
        CacheManager cacheManager = CacheManager.getInstance(context);
        if (cacheManager == null) {
            return 0;
        }
        int deviceCode = 1;
        try {
            JSONObject json = cacheManager.getJson(sharedPreferenceKey);
            if (json == null) {
                json = new JSONObject();
                json.put(deviceTag, deviceCode);
            } else if (!json.has(deviceTag)) {
                // A new tag gets the entry count plus one: with {"x":1,"y":2} stored, a new tag
                // gets 3 and is added. The next code comes from the count alone, so it matches the
                // largest code only while entries are added this way and none are removed.
                deviceCode = json.length() + 1;
                json.put(deviceTag, deviceCode);
            } else {
                deviceCode = json.getInt(deviceTag);
            }
            // The JSON is written back even when the tag already existed and nothing changed.
            cacheManager.putJson(sharedPreferenceKey, json);
        } catch (JSONException e) {
            // On JSONException the cache is not rewritten, and the method returns whatever
            // deviceCode held when the exception was thrown, starting from 1.
            LogUtils.error(logTag, "getDeviceCode JSONException");
        }
        return deviceCode;
    }

    /**
     * 是否注册过
     *
     * @param deviceTag deviceTag
     * @return 是否注册
     */
    public boolean isDeviceRegistered(String deviceTag) {
        // An empty tag counts as registered; otherwise presence in deviceInfoMap decides.
        if (TextUtils.isEmpty(deviceTag)) {
            return true;
        }
        return this.deviceInfoMap.containsKey(deviceTag);
    }

    /**
     * 设置 deviceInfo
     *
     * @param deviceTag  设备唯一标识
     * @param deviceInfo deviceInfo
     */
    public void putDeviceInfo(String deviceTag, DeviceInfo2 deviceInfo) {
        // Null or empty input is ignored, so the map never holds an empty key or a null value; a
        // repeated tag replaces the earlier DeviceInfo2.
        if (TextUtils.isEmpty(deviceTag) || deviceInfo == null) {
            LogUtils.error(logTag, "putReportDeviceInfo error");
            return;
        }
        deviceInfoMap.put(deviceTag, deviceInfo);
    }

    /**
     * 增加时长统计
     *
     * @param eventId        上报事件id
     * @param eventName      事件名
     * @param eventIndexCode 时长唯一标识
     * @param configCacheMap 配置类
     */
    public void reportHiviewWithTiming(int eventId, String eventName, String eventIndexCode,
        Map<String, ? super String> configCacheMap) {
        // remove uses up the start time, so only the first report for a key gets startTime and
        // endTime, while later or unmarked reports go out without them. Example: a stored 1000 and
        // a current time of 1450 log 450ms. When a start time exists, configCacheMap must be
        // non-null and writable.
        Long timeValue = eventStartTimes.remove(eventName + eventIndexCode);
        if (timeValue != null) {
            long endTime = System.currentTimeMillis();
            LogUtils.debug(logTag, String
                .format(Locale.ROOT, "reportHiView, eventId: %s, event time elapsed: %dms", eventId,
                    endTime - timeValue));

            configCacheMap.put("startTime", Long.toString(timeValue));
            configCacheMap.put("endTime", Long.toString(endTime));
        }
        // Unlike reportHiviewInfoWithTiming, this path adds no device type or firmware fields.
        reportHiview(eventId, configCacheMap);
    }

    /**
     * 增加时长统计(携带 version 信息)
     *
     * @param eventId        上报事件id
     * @param eventName      事件名
     * @param eventIndexCode 时长唯一标识
     * @param ooConfig       配置类
     * @param context        context
     */
    public void reportHiviewInfoWithTiming(int eventId, String eventName, String eventIndexCode,
        Map<String, ? super String> ooConfig, Context context) {
        Long timeValue = eventStartTimes.remove(eventName + eventIndexCode);
        if (timeValue != null) {
            long endTime = System.currentTimeMillis();
            LogUtils.debug(logTag, String
                .format(Locale.ROOT, "reportHiViewInfo, eventId: %s, event time elapsed: %dms", eventId,
                    endTime - timeValue));
            ooConfig.put("startTime", Long.toString(timeValue));
            ooConfig.put("endTime", Long.toString(endTime));
        }
        // Adds Type and FWV through reportHiviewInfo, so an active device must be set unless the
        // id is one of its exempt ids.
        reportHiviewInfo(eventId, ooConfig, context);
    }

    /**
     * hiviewreport
     *
     * @param eventId  eventId
     * @param ooConfig ooConfig
     */
    public void reportHiview(int eventId, final Map<String, ?> ooConfig) {
        // All the work, including the locale check, runs on the pool thread, so the caller returns
        // at once and the caller's map is read later; changes made to it after this call can show
        // up in the report.
        ThreadPoolHolder.getPool5().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(logTag, "reportHiview start" + eventId);
                if (!canReport()) {
                    return;
                }
                // A null map becomes an empty JSON object, so the event id is still sent.
                Map<String, ?> cacheMap = ooConfig == null ? new HashMap<>() : ooConfig;
                try {
                    JSONObject jsonObject = new JSONObject(cacheMap);
                    HiViewEx.report(HiViewEx.byJson(eventId, jsonObject));
                    LogUtils.debug(logTag, "reportHiview end=" + jsonObject);
                } catch (NoExtAPIException e) {
                    // The failure is only logged, and the event is lost without a retry.
                    LogUtils.error(logTag, "NoExtAPIException");
                }
            }
        });
    }

    /**
     * hiviewreportInfo
     *
     * @param eventId  eventId
     * @param ooConfig ooConfig
     * @param context  context
     */
    public void reportHiviewInfo(final int eventId,
        final Map<String, ? super String> ooConfig, final Context context) {
        // The device lookup runs when the task runs, so it uses whatever currentMac holds at that
        // time, not the value when the task was queued.
        ThreadPoolHolder.getPool5().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(logTag, "reportHiviewInfo start:" + eventId);
                if (!canReport()) {
                    return;
                }
                // eventId 为 991946007、991946008 时不添加版本信息
                if (eventId == 991946007 || eventId == 991946008) {
                    sendHiviewReport(eventId, ooConfig, context);
                    return;
                }
                if (TextUtils.isEmpty(currentMac)) {
                    LogUtils.error(logTag, "reportHiviewInfo mCurrentMac is null");
                    return;
                }
                DeviceInfo2 deviceInfo = deviceInfoMap.get(currentMac);
                if (deviceInfo == null) {
                    LogUtils.error(logTag, "reportHiviewInfo deviceInfo is null");
                    return;
                }
                // With no caller map, a fresh map holds only Type and FWV; otherwise the caller's
                // map is changed in place, overwriting any Type or FWV it already had.
                if (ooConfig == null) {
                    Map<String, String> cacheMap = new HashMap<>();
                    cacheMap.put(typeKey, deviceInfo.getDeviceType());
                    cacheMap.put(firmwareVersionKey, deviceInfo.getFirmwareVersion());

                    sendHiviewReport(eventId, cacheMap, context);
                } else {
                    ooConfig.put(typeKey, deviceInfo.getDeviceType());
                    ooConfig.put(firmwareVersionKey, deviceInfo.getFirmwareVersion());
                    sendHiviewReport(eventId, ooConfig, context);
                }
            }
        });
    }

    /**
     * 上报 IMonitor 事件
     *
     * @param eventId 事件id
     * @param map     参数
     * @param context context
     */
    public void reportIMonitorEventWithContext(int eventId, Map<String, String> map, Context context) {
        // A null context falls back to the application context; if that is also null, nothing is
        // queued.
        if (context == null) {
            Context context1 = AppContext.getInstance().getContext();
            if (context1 == null) {
                LogUtils.debug(logTag, "context null" + eventId);
                return;
            }
            context = AppContext.getInstance().getContext();
        }
        // The context goes into a shared field, and each task keeps the value set for its own call.
        synchronized (this) {
            this.context = context;
            sendIMonitorEvent(eventId, map);
        }
    }

    private void sendIMonitorEvent(int eventId, Map<String, String> map) {
        // Copied into a final local before execute, because the task runs later and the next call
        // may reassign the field.
        final Context reportContext = context;
        ThreadPoolHolder.getPool5().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(logTag, "sendIMonitorEvent start" + eventId);
                if (!canReport()) {
                    return;
                }
                if (TextUtils.isEmpty(currentMac)) {
                    LogUtils.error(logTag, "reportHiviewInfo mCurrentMac is null");
                    return;
                }
                DeviceInfo2 deviceInfo = deviceInfoMap.get(currentMac);
                if (deviceInfo == null) {
                    LogUtils.error(logTag, "reportHiviewInfo deviceInfo is null");
                    return;
                }
                try {
                    if (reportContext == null) {
                        return;
                    }
                    PackageManager packageManager = reportContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(reportContext.getPackageName(), 0);
                    // This stream carries the device type, firmware and app version name, and is
                    // nested into the event stream under DeviceInfo instead of being sent on its
                    // own.
                    IMonitorEx.EventStreamEx eventStream = IMonitorEx.openEventStream(907610001);
                    eventStream.setParam(eventStream, "Type", deviceInfo.getDeviceType());
                    eventStream.setParam(eventStream, "FWV", deviceInfo.getFirmwareVersion());
                    eventStream.setParam(eventStream, "SWV", packageInfo.versionName);

                    IMonitorEx.EventStreamEx eventStreamEx = IMonitorEx.openEventStream(eventId);
                    // If the event stream cannot be opened, the device stream that is already open
                    // is closed before returning.
                    if (eventStreamEx == null) {
                        LogUtils.debug(logTag, "sendIMonitorEvent eventStream null ");
                        IMonitorEx.closeEventStream(eventStream);
                        return;
                    }
                    eventStreamEx.setParam(eventStreamEx, "DeviceInfo", eventStream);
                    if (map != null) {
                        for (String key : map.keySet()) {
                            eventStreamEx.setParam(eventStreamEx, key, map.get(key));
                            LogUtils.debug(logTag, "key:" + key + "  " + map.get(key));
                        }
                    }
                    IMonitorEx.sendEvent(eventStreamEx);
                    IMonitorEx.closeEventStream(eventStream);
                    IMonitorEx.closeEventStream(eventStreamEx);
                    LogUtils.debug(logTag, "sendIMonitorEvent end");
                } catch (NoExtAPIException | PackageManager.NameNotFoundException e) {
                    // NameNotFoundException comes from getPackageInfo for the app's own package
                    // name; either failure is only logged and the event is dropped.
                    LogUtils.error(logTag,
                        "NoExtAPIException or PackageManager.NameNotFoundException");
                }
            }
        });
    }

    /**
     * Runs on the calling thread, which for every call shown is the pool task of reportHiviewInfo;
     * a null context resolves to the application context, and the event is dropped if there is
     * none.
     */
    private void sendHiviewReport(int eventId, Map<String, ?> ooConfig, Context context) {
        if (context == null) {
            Context context1 = AppContext.getInstance().getContext();
            if (context1 == null) {
                LogUtils.debug(logTag, "context null" + eventId);
                return;
            }
            context = AppContext.getInstance().getContext();
        }
        Map<String, ?> cacheMap = ooConfig == null ? new HashMap<>() : ooConfig;
        try {
            JSONObject jsonObject = new JSONObject(cacheMap);
            // Unlike reportHiview, the payload passes through putAppInfo with the resolved context
            // before HiViewEx.report.
            HiViewEx.report(HiViewEx.byJson(eventId, jsonObject).putAppInfo(context));
            LogUtils.debug(logTag, "reportHiview end=" + jsonObject);
        } catch (NoExtAPIException e) {
            LogUtils.error(logTag, "NoExtAPIException");
        }
    }
}
