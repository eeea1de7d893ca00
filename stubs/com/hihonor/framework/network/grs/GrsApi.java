/*
 * Stand-in for the GRS client, which asks the maker's route server for the address of a service's
 * key. Here the addresses point at this machine: the setting (Java system property) "grs.url" is the
 * base address of the local stand-in servers, and a key's address is "<grs.url>/<key>", unless the
 * property "grs.url.<key>" gives it whole. A key with neither has no address: a query for it fails
 * with NOT_FOUND, and a service's query hands out the keys that have one. Callbacks run on the
 * calling thread.
 */
package com.hihonor.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GrsApi {
    public static final int NOT_INIT = -2;
    public static final int NOT_FOUND = -1;

    /** The keys each service holds, as the route server's table lists them. */
    private static final Map<String, List<String>> SERVICE_KEYS = new HashMap<>();

    static {
        SERVICE_KEYS.put("com.hihonor.cloud.unconditional", Arrays.asList("configserver", "update"));
        SERVICE_KEYS.put("com.hihonor.cloud", Arrays.asList("logo", "accessoryNps"));
    }

    private static volatile GrsBaseInfo baseInfo;

    private GrsApi() {
    }

    public static int grsSdkInit(Context context, GrsBaseInfo info) {
        baseInfo = info;
        return 0;
    }

    public static void ayncGetGrsUrl(String service, String key, IQueryUrlCallBack callBack) {
        int error = check();
        String url = error == 0 ? urlOf(key) : null;
        if (url != null) {
            callBack.onCallBackSuccess(url);
        } else {
            callBack.onCallBackFail(error == 0 ? NOT_FOUND : error);
        }
    }

    public static void ayncGetGrsUrls(String service, IQueryUrlsCallBack callBack) {
        int error = check();
        List<String> keys = SERVICE_KEYS.get(service);
        if (error != 0 || keys == null) {
            callBack.onCallBackFail(error == 0 ? NOT_FOUND : error);
            return;
        }
        Map<String, String> urls = new HashMap<>();
        for (String key : keys) {
            String url = urlOf(key);
            if (url != null) {
                urls.put(key, url);
            }
        }
        if (urls.isEmpty()) {
            callBack.onCallBackFail(NOT_FOUND);
            return;
        }
        callBack.onCallBackSuccess(urls);
    }

    private static int check() {
        return baseInfo == null ? NOT_INIT : 0;
    }

    private static String urlOf(String key) {
        String whole = System.getProperty("grs.url." + key);
        if (!TextUtils.isEmpty(whole)) {
            return whole;
        }
        String base = System.getProperty("grs.url");
        if (TextUtils.isEmpty(base)) {
            return null;
        }
        return base.endsWith("/") ? base + key : base + "/" + key;
    }
}
