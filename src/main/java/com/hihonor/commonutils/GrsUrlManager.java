/*
 * Resolves server addresses through the GRS SDK and caches them for the getters. initGrs must run
 * first: it builds a GrsBaseInfo from the country code, initialises the SDK, and fires three
 * asynchronous queries whose callbacks fill the config, update, NPS and logo URL fields. Until
 * those callbacks arrive, or if they fail, the getters return null and only log. Calling initGrs
 * again replaces the base info and repeats the queries, and fields are overwritten only on
 * success.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.framework.network.grs.GrsApi;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.framework.network.grs.IQueryUrlsCallBack;

import java.util.Map;

/**
 * GRS地址管理类
 *
 */
public class GrsUrlManager {
    private static final String logTag = "p";

    private GrsBaseInfo grsBaseInfo;

    private String logoUrl;

    private String configServerUrl;

    private String updateServerUrl;
    private String npsServerUrl;

    private GrsUrlManager() {
    }

    // 懒加载单例方式
    private static abstract class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, on the first getInstance call. JVM class
         * initialisation runs this exactly once, even with concurrent callers.
         */
        private static final GrsUrlManager INSTANCE = new GrsUrlManager();
    }

    /**
     * 获取GRS地址管理类单例
     *
     * @return GRS地址管理类实例
     */
    // 线程安全
    public static GrsUrlManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void queryGrsUrls() {
        GrsApi.ayncGetGrsUrls("com.hihonor.cloud.unconditional", new IQueryUrlsCallBack() {
            @Override
            public void onCallBackSuccess(Map map) {
                LogUtils.info(logTag, "onCallBackSuccess");
                // A null map is only logged. An empty map leaves every cached value untouched.
                if (map == null) {
                    LogUtils.error(logTag, "map is null");
                    return;
                }
                LogUtils.info(logTag, "map size=" + map.size());
                if (map.size() != 0) {
                    // A non-empty map always overwrites configServerUrl, setting it to null when
                    // the configserver key is absent.
                    configServerUrl = (String)map.get("configserver");
                    LogUtils.info(logTag, "configServerUrl Success");
                    // A present update URL gets the fixed path suffix appended.
                    String updateUrl = (String)map.get("update");
                    if (updateUrl != null) {
                        // For example, a base value B becomes B/smartAccessory/v2/. A missing
                        // update key leaves any earlier value in place.
                        updateServerUrl = updateUrl + "/smartAccessory/v2/";
                    }
                }
            }

            @Override
            public void onCallBackFail(int errorCode) {
                LogUtils.warn(logTag, "GrsApi Fail : " + errorCode);
            }
        });
    }

    private void queryLogoUrl() {
        GrsApi.ayncGetGrsUrl("com.hihonor.cloud", "logo", new IQueryUrlCallBack() {
            @Override
            public void onCallBackSuccess(String logoUrlString) {
                LogUtils.info(logTag, "setLogoUrl Success");
                // Stored as delivered, even if empty. A failure leaves any earlier value in place.
                logoUrl = logoUrlString;
            }

            @Override
            public void onCallBackFail(int errorCode) {
                LogUtils.error(logTag, "setLogoUrl onCallBackFail errorCode=" + errorCode);
            }
        });
    }

    private void queryNpsUrl() {
        GrsApi.ayncGetGrsUrl("com.hihonor.cloud", "accessoryNps", new IQueryUrlCallBack() {
            @Override
            public void onCallBackSuccess(String npsUrlString) {
                LogUtils.info(logTag, "setNpsServiceUrl Success");
                npsServerUrl = npsUrlString;
            }

            @Override
            public void onCallBackFail(int errorCode) {
                LogUtils.error(logTag, "setNpsServiceUrl onCallBackFail errorCode=" + errorCode);
            }
        });
    }

    /**
     * 获取配置服务器地址
     *
     * @return 配置服务器URL
     */
    public String getConfigServerUrl() {
        // An empty or null value is only logged and is still returned, so callers must handle null
        // before the query completes.
        if (TextUtils.isEmpty(configServerUrl)) {
            LogUtils.warn(logTag, "getConfigServerUrl mConfigServerUrl is null");
        }
        return configServerUrl;
    }

    /**
     * 获取Logo地址
     *
     * @return logo URL
     */
    public String getLogoUrl() {
        if (TextUtils.isEmpty(logoUrl)) {
            LogUtils.error(logTag, "getLogoUrl is null");
        }
        return this.logoUrl;
    }

    /**
     * 获取NPS服务器地址
     *
     * @return NPS服务器URL
     */
    public String getNpsServerUrl() {
        if (TextUtils.isEmpty(npsServerUrl)) {
            LogUtils.warn(logTag, "getNpsServerUrl mConfigServerUrl is null");
        }
        return this.npsServerUrl;
    }

    /**
     * 初始化GRS服务
     *
     * @param content 上下文
     */
    public void initGrs(Context content) {
        LogUtils.info(logTag, "initGrs");
        String countryCodeTemp = LocaleUtil.getCountryCode(content);
        // With no country code from the SIM or the locale, the SDK is not initialised and no query
        // is sent, so the URL fields keep whatever an earlier call set, or null on first use.
        if (TextUtils.isEmpty(countryCodeTemp)) {
            return;
        }
        if (grsBaseInfo != null) {
            grsBaseInfo = null;
        }
        grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setAppName("smartaccessory");
        grsBaseInfo.setSerCountry(countryCodeTemp);
        grsBaseInfo.setCountrySource("APP");

        // The SDK is initialised before the queries below are issued.
        GrsApi.grsSdkInit(content, grsBaseInfo);
        LogUtils.printHiLog("grsRequest", 1);

        // The three queries are asynchronous and may complete in any order. This method returns
        // before any URL is available.
        queryGrsUrls();
        queryNpsUrl();
        queryLogoUrl();
    }
}
