/*
 * Maps the device locale to language tags in Android resource-qualifier style, reads the
 * configuration's country, and checks the GRS issue country against a fixed list of four codes.
 * Every public method is static and reads fresh state on each call: the context's configuration
 * locale or, for the sanction check, the GrsApp issue country.
 */
package com.hihonor.commonutils;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.framework.network.grs.GrsApp;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 语言工具类
 *
 */
public abstract class LanguageUtils {
    private static final String TAG = "LanguageUtils";

    private static String defaultRegionCode = "0";

    private static String cachedRegionCode = "";

    private static final String TAIWAN_COUNTRY_CODE = "tw";

    private static final String HONGKONG_COUNTRY_CODE = "hk";

    /**
     * 获取中文语言变体
     *
     * @param locale 语言环境
     * @return 语言标签
     */
    private static String getChineseVariant(Locale locale) {
        // Any locale without the Hant script gives zh-rCN; for example, zh_TW with no script set
        // still gives zh-rCN. With Hant, only country HK gives zh-rHK, while TW and every other
        // country give zh-rTW.
        String localeTag = "zh-rCN";
        if ("Hant".equalsIgnoreCase(locale.getScript())) {
            if (!TAIWAN_COUNTRY_CODE.equalsIgnoreCase(locale.getCountry())
                    && HONGKONG_COUNTRY_CODE.equalsIgnoreCase(locale.getCountry())) {
                localeTag = "zh-rHK";
            } else {
                localeTag = "zh-rTW";
            }
        }
        return localeTag;
    }

    // 国家码
    public static String getCountryCode(Context context) {
        if (context == null) {
            LogUtils.error(TAG, "getCountrStr context == null");
            return "";
        }
        // Returns the country exactly as the locale holds it, or empty when it has none; the value
        // is not upper-cased here.
        String country = context.getResources().getConfiguration().locale.getCountry();
        LogUtils.info(TAG, "getCountrStr country = " + country);
        return country;
    }

    private static String getEnglishVariant(String country) {
        // Comparisons ignore case. Any other country, including US, maps to plain en.
        if ("au".equalsIgnoreCase(country)) {
            return "en-rAU";
        }
        if ("ca".equalsIgnoreCase(country)) {
            return "en-rCA";
        }
        if ("gb".equalsIgnoreCase(country)) {
            return "en-rGB";
        }
        return "en";
    }

    /**
     * 获取本地语言编码
     *
     * @param context 应用上下文
     * @return 本地语言编码
     */
    public static String getLocalLanguage(Context context) {
        if (context == null) {
            return "";
        }
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        String localeTag;
        String language = locale.getLanguage();
        // Languages and countries are compared case-insensitively. An unmatched language falls
        // through to the raw language code, so fr_FR gives fr.
        if ("zh".equalsIgnoreCase(language)) {
            localeTag = getChineseVariant(locale);
        } else if ("pt".equalsIgnoreCase(language)) {
            if ("pt".equalsIgnoreCase(country)) {
                localeTag = "pt-rPT";
            } else {
                localeTag = "pt";
            }
        } else if ("ES".equalsIgnoreCase(language)) {
            if ("us".equalsIgnoreCase(country)) {
                localeTag = "es-rUS";
            } else {
                localeTag = "es";
            }
        } else if ("en".equalsIgnoreCase(language)) {
            localeTag = getEnglishVariant(country);
        } else if ("bo".equalsIgnoreCase(language)) {
            localeTag = "bo-rCN";
        } else if ("my".equalsIgnoreCase(locale.getLanguage())) {
            // Zawgyi is recognised only by that text in the display name, giving b+my+Qaag; other
            // Burmese locales give my.
            if (locale.getDisplayName().contains("Zawgyi")) {
                localeTag = "b+my+Qaag";
            } else {
                localeTag = "my";
            }
        } else if (locale.getDisplayLanguage().contains("Basa Jawa")) {
            localeTag = "b+jv+Latn";
        } else if ("sr".equalsIgnoreCase(language)) {
            localeTag = "b+sr+Latn";
        } else {
            localeTag = language;
            LogUtils.info(TAG, "getLocalLanguage is default");
        }
        LogUtils.info(TAG, "getLocalLanguage localLanguage = " + localeTag);
        return localeTag;
    }

    private static final List sanctionedCountries = Arrays.asList("KP", "SY", "IR", "CU");

    /**
     * 判断是否为制裁国家
     *
     * @param context 上下文
     * @return 是否为制裁国家
     */
    public static boolean isSanctionedCountry(Context context) {
        if (context == null) {
            return false;
        }
        // The issue country comes from GrsApp, not from the SIM or the locale. An empty or missing
        // value counts as not sanctioned.
        String issueCountry = GrsApp.getInstance().getIssueCountryCode(context);
        LogUtils.info(TAG, "getModelId issueCountryCode = " + issueCountry);
        if (TextUtils.isEmpty(issueCountry)) {
            return false;
        }
        // Upper-cased with Locale.ROOT so lower-case codes still match the list entries.
        return sanctionedCountries.contains(issueCountry.toUpperCase(Locale.ROOT));
    }
}
