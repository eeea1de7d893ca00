/*
 * Works out the device country and region and keeps a persistent install identifier.
 * getCountryCode falls back from the SIM country, to the configuration locale, to the first system
 * locale; isNotSimplifiedChinese builds on it. isChinaRegion and isOversea read a system property
 * instead, and isSimplifiedChinese inspects the language tag. getOrCreateUuid stores its value
 * through PackageStateStore, so later calls return the same identifier.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hihonor.android.os.SystemPropertiesEx;

import java.util.Locale;
import java.util.UUID;

/**
 * 地区信息获取工具类
 *
 */
public abstract class LocaleUtil {
    /**
     * 根据SIM卡和系统信息获取国家代码
     *
     * @param context 上下文信息
     * @return 国家代码，如果获取失败返回空字符串
     */
    public static String getCountryCode(Context context) {
        String countryCode = "";
        if (context == null) {
            LogUtils.error("LocaleUtil", "getCountryCodeByLocal context is null.");
            return countryCode;
        }
        TelephonyManager telMgr = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr != null) {
            // The SIM country ISO is upper-cased with Locale.ROOT so the result does not depend on
            // the locale. An empty value, for example with no SIM, moves on to the locale checks.
            countryCode = telMgr.getSimCountryIso().toUpperCase(Locale.ROOT);
            if (!"".equals(countryCode)) {
                return countryCode;
            }
        }
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null && locale.getCountry() != null) {
            // Blank countries are skipped; with no SIM and locale en_GB the result is GB.
            if (!TextUtils.isEmpty(locale.getCountry().trim())) {
                countryCode = locale.getCountry().toUpperCase(Locale.ROOT);
                return countryCode;
            }
        }
        LocaleList localeList = LocaleList.getDefault();
        // Falls back to the first user-preferred locale. If that one also lacks a country, the
        // method returns an empty string.
        locale = localeList.get(0);
        if (locale != null && locale.getCountry() != null) {
            if (!TextUtils.isEmpty(locale.getCountry().trim())) {
                countryCode = locale.getCountry().toUpperCase(Locale.ROOT);
            }
        }
        return countryCode;
    }

    /**
     * 获取或创建唯一标识符
     *
     * @return 唯一标识符字符串
     */

    public static String getOrCreateUuid() {
        // The first call generates a random UUID and persists it under uuid_key. Later calls
        // return the stored value, so it stays the same until that store is cleared.
        String uuid = PackageStateStore.get("uuid_key", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PackageStateStore.put("uuid_key", uuid);
        }
        return uuid;
    }

    /**
     * Whether the phone is sold outside China, going by its product region.
     *
     * @param context 上下文信息
     * @return true outside China
     */
    public static boolean isOversea(Context context) {
        // The context argument is ignored; the answer depends only on the product region property.
        return !isChinaRegion();
    }

    /**
     * 检查当前设备是否位于中国地区
     *
     * @return 如果是中国地区返回true，否则返回false
     */
    public static boolean isChinaRegion() {
        String region = "";
        try {
            // Reading the property can throw at runtime. The error is logged and region stays
            // empty, which counts as not China.
            region = SystemPropertiesEx.get("ro.product.locale.region");
            LogUtils.info("LocaleUtil", "ro.product.locale.region: " + region);
        } catch (RuntimeException e) {
            LogUtils.error("LocaleUtil", "get local region fail");
        }
        // Matches only the exact string CN, case-sensitively.
        return TextUtils.equals(region, Locale.CHINA.getCountry());
    }

    /**
     * 检查当前国家代码是否不是中国
     *
     * @param context 上下文信息
     * @return 如果国家代码不是CN返回true，否则返回false
     */
    public static boolean isNotSimplifiedChinese(Context context) {
        if (context == null) {
            return false;
        }
        String countryCode = getCountryCode(context);
        // Compares the country code, not the language, so a CN SIM gives false even with an
        // English UI. A null context also gives false.
        return !Locale.SIMPLIFIED_CHINESE.getCountry().equals(countryCode.toUpperCase(Locale.ROOT));
    }

    /**
     * 检查当前语言环境是否为简体中文
     *
     * @param context 上下文信息
     * @return 如果是简体中文返回true，否则返回false
     */
    public static boolean isSimplifiedChinese(Context context) {
        if (context == null) {
            LogUtils.error("LocaleUtil", "isSimpChinese context is null.");
            return false;
        }
        Locale locale = context.getResources().getConfiguration().locale;
        // Checks run in this order: an explicit Hans script, an explicit Hant script, then country
        // CN. So zh-CN gives true, while zh-TW and zh-HK give false.
        if (locale.getLanguage().equals("zh")) {
            if (locale.toLanguageTag().contains("zh-Hans")) {
                LogUtils.debug("LocaleUtil", "The current language environment is simplified.");
                return true;
            }
            if (locale.toLanguageTag().contains("zh-Hant")) {
                LogUtils.debug("LocaleUtil", "The current language of your phone is traditional Chinese.");
                return false;
            }
            if ("CN".equals(locale.getCountry())) {
                LogUtils.debug("LocaleUtil", "The current language environment is simplified.");
                return true;
            } else {
                LogUtils.debug("LocaleUtil", "The current language of your phone is traditional Chinese.\"");
                return false;
            }
        } else {
            LogUtils.debug("LocaleUtil", "Your phone language is not Chinese");
            return false;
        }
    }
}
