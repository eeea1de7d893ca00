/*
 * Keeps an in-memory map from model id to earphone info, built from a JSON device list and queried
 * for product names, product ids, base JSON names and extended features. The list comes from the
 * stored cloud config content if present, otherwise from the config file named by
 * ConfigFileManager, otherwise from a bundled asset. It is loaded once, when the class
 * initialises. When a lookup in isSupportDevice misses and the config file version is newer than
 * the stored one, writeConfigToShare copies the file's version and content into PackageStateStore
 * and the list is reloaded. The fixed set of product ids is separate from the map and never
 * changes.
 */
package com.hihonor.commonutils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.hihonor.commonutils.bean.SupportEarphoneListOuc;
import config.ConfigFileManager;
import device.report.HiViewReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public abstract class SupportDeviceList {
    private static final String TAG = "k0";
    /**
     * Keyed by model id. A later entry with the same model id replaces an earlier one, and the map
     * is emptied at the start of every load.
     */
    private static HashMap<String, SupportEarphoneListOuc.EarphoneBaseInfo> supportMap = new HashMap<>();
    private static final Set supportedProductIds = new HashSet() {
        {
            add("00003C");
            add("00003B");
            add("000122");
            add("000129");
        }
    };

    static {
        // Runs at class initialisation, so the first use of any member here triggers a full load.
        loadSupportDeviceList();
    }

    private static boolean matchesProductId(String str, SupportEarphoneListOuc.EarphoneBaseInfo earphoneBaseInfo) {
        return earphoneBaseInfo != null && str.equals(earphoneBaseInfo.getProductId());
    }

    private static boolean matchesExtendedProductId(String str, SupportEarphoneListOuc.EarphoneBaseInfo earphoneBaseInfo) {
        return earphoneBaseInfo != null && str.equals(earphoneBaseInfo.getProductId());
    }

    public static String getProductName(String str) {
        // The map key is StringUtils.takeLast(str, 6); no match gives "".
        SupportEarphoneListOuc.EarphoneBaseInfo earphoneBaseInfo = supportMap.get(StringUtils.takeLast(str, 6));
        if (earphoneBaseInfo != null) {
            return earphoneBaseInfo.getProductName();
        }
        LogUtils.debug(TAG, "ProductId list not initialized.");
        return "";
    }

    public static boolean isProductIdSupported(String str) {
        return supportedProductIds.contains(str);
    }

    public static String getProductIdByModelId(String str) {
        SupportEarphoneListOuc.EarphoneBaseInfo earphoneBaseInfo = supportMap.get(str);
        // An entry with a null product id is treated as absent and also gives "".
        if (earphoneBaseInfo != null && earphoneBaseInfo.getProductId() != null) {
            return earphoneBaseInfo.getProductId();
        }
        LogUtils.debug(TAG, "ProductId list not initialized.");
        return "";
    }

    public static String getBaseJsonName(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        String str2 = "";
        if (isEmpty) {
            return "";
        }
        // Matches by product id across the map's values, which a HashMap iterates in no fixed
        // order, so if several entries share a product id, which one is chosen is not defined.
        Optional<SupportEarphoneListOuc.EarphoneBaseInfo> optional = supportMap.values().stream()
                .filter(earphoneBaseInfo -> matchesProductId(str, earphoneBaseInfo)).findFirst();
        if (optional.isPresent()) {
            str2 = optional.get().getSupportJsonName();
        }
        LogUtils.info(TAG, "product:" + str + "  getBaseJsonNameFromProductId: " + str2);
        return str2;
    }

    public static boolean isConfigVersionNewer() {
        LogUtils.info(TAG, "isNeedRefrshShared enter");
        String configFileVersion = ConfigFileManager.INSTANCE.getConfigFileVersion();
        // The two versions are compared as integers after the dots are removed: "1.2.3" becomes
        // 123 and beats a stored "1.2.0", read as 120.
        String replace = PackageStateStore.get("oucCloudConfigVersion", "").replace(".", "");
        int newVersion = 0;
        int currentVersion;
        try {
            newVersion = TextUtils.isEmpty(configFileVersion) ? 0 : Integer.parseInt(configFileVersion.replace(".", ""));
            if (!TextUtils.isEmpty(replace)) {
                currentVersion = Integer.parseInt(replace.replace(".", ""));
            } else {
                currentVersion = 0;
            }
        } catch (NumberFormatException unused) {
            LogUtils.error(TAG, "oucVersionStr or currentVersionStr is empty");
            currentVersion = 0;
        }
        return newVersion > currentVersion;
    }

    public static boolean isSupportDevice(String str) {
        if (supportMap.containsKey(str)) {
            LogUtils.debug(TAG, "isSupportDeviceListOUC: " + str + " is supported.");
            return true;
        }
        // A miss triggers a refresh only when the config file is newer, so repeated misses against
        // an unchanged config reread nothing.
        if (isConfigVersionNewer()) {
            writeConfigToShare();
            loadSupportDeviceList();
        }
        LogUtils.info(TAG, str + "is supprot" + supportMap.containsKey(str));
        return supportMap.containsKey(str);
    }

    public static boolean isAISpaceSupported(String str) {
        Optional<SupportEarphoneListOuc.EarphoneBaseInfo> optional = supportMap.values().stream()
                .filter(earphoneBaseInfo -> matchesExtendedProductId(str, earphoneBaseInfo)).findFirst();
        List<String> extendedList = new ArrayList<>();
        if (optional.isPresent()) {
            extendedList = optional.get().getExtendedList();
        }
        // True only for a matched entry whose extended list contains "isOverseaShowAISpace"; no
        // match, or a null or empty list, gives false.
        if (extendedList != null && !extendedList.isEmpty()) {
            boolean contains = extendedList.contains("isOverseaShowAISpace");
            LogUtils.info(TAG, "productId:" + str + "  isSupportAISPace:" + contains);
            return contains;
        }
        LogUtils.info(TAG, "extendedList == null || extendedList.isEmpty()");
        return false;
    }

    private static void addModelInfo(SupportEarphoneListOuc.EarphoneBaseInfo earphoneBaseInfo) {
        // An entry without a model id cannot be keyed, so it is skipped.
        if (earphoneBaseInfo == null || earphoneBaseInfo.getModelId() == null) {
            LogUtils.warn(TAG, "ModelId or earphone info is null");
        } else {
            supportMap.put(earphoneBaseInfo.getModelId(), earphoneBaseInfo);
        }
    }

    public static void loadSupportDeviceList() {
        String str = PackageStateStore.get("oucCloudConfigContent", "");
        if (TextUtils.isEmpty(str)) {
            LogUtils.error(TAG, "SharedPreference's json is empty");
            String configFilePath = ConfigFileManager.INSTANCE.getConfigFilePath();
            // Falling back to the config file also stores its version and content, so later loads
            // read the stored copy.
            if (configFilePath != null) {
                str = FileUtils.readFileToString(configFilePath);
                writeConfigToShare();
            }
        }
        if (TextUtils.isEmpty(str)) {
            LogUtils.info(TAG, "OUCFile's json is empty");
            // The bundled list is used when neither the stored copy nor the config file gave any
            // text.
            str = FileUtils.readJsonFromAssets("baseSupportDeviceList.json");
        }
        String str3 = TAG;
        LogUtils.info(str3, "refreshSupportDeviceList current version：" + PackageStateStore.get("oucCloudConfigVersion", ""));
        try {
            // Cleared before parsing, so a JsonSyntaxException or a null list leaves the map empty
            // rather than holding the previous entries.
            supportMap.clear();
            SupportEarphoneListOuc supportEarphoneListOuc = (SupportEarphoneListOuc) GsonHelper.getInstance().fromJson(str, SupportEarphoneListOuc.class);
            if (supportEarphoneListOuc == null || supportEarphoneListOuc.getEarphoneBaseInfoList() == null) {
                LogUtils.warn(str3, "supportEarphoneListOuc or earphoneBaseInfoList is null");
            } else {
                supportEarphoneListOuc.getEarphoneBaseInfoList().forEach(earphoneBaseInfo -> addModelInfo(earphoneBaseInfo));
            }
        } catch (JsonSyntaxException unused) {
            LogUtils.error(TAG, "refreshSupportDeviceListOUC: JsonSyntaxException");
        }
    }

    public static void writeConfigToShare() {
        LogUtils.info(TAG, "wirteToShare");
        ConfigFileManager configFileManager = ConfigFileManager.INSTANCE;
        String configFilePath = configFileManager.getConfigFilePath();
        // Without a config path nothing is stored, and the previously stored version and content
        // stay as they were.
        if (TextUtils.isEmpty(configFilePath)) {
            LogUtils.error(TAG, "ouc path is empty");
            return;
        }
        String readFileToString = FileUtils.readFileToString(configFilePath);
        // Empty content is reported with error code 2, the device model, and 1 for a tablet or 0
        // otherwise; the version and the empty content are still stored below.
        if (TextUtils.isEmpty(readFileToString)) {
            LogUtils.error(TAG, "ouc json is empty:");
            HashMap hashMap = new HashMap();
            hashMap.put("errorcode", 2);
            hashMap.put("model", Build.MODEL);
            hashMap.put("deviceType", Integer.valueOf(AppContext.getInstance().isTablet() ? 1 : 0));
            HiViewReporter.getInstance().reportHiview(907610007, hashMap);
        }
        try {
            PackageStateStore.put("oucCloudConfigVersion", configFileManager.getConfigFileVersion());
            PackageStateStore.put("oucCloudConfigContent", readFileToString);
        } catch (IllegalArgumentException unused) {
            LogUtils.error(TAG, "writeToShare: IllegalArgumentException");
            HashMap hashMap2 = new HashMap();
            hashMap2.put("errorcode", 3);
            hashMap2.put("model", Build.MODEL);
            hashMap2.put("deviceType", Integer.valueOf(AppContext.getInstance().isTablet() ? 1 : 0));
            HiViewReporter.getInstance().reportHiview(907610007, hashMap2);
        }
    }
}
