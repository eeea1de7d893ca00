/*
 * Keeps two pieces of per-package state for a shared feature: accepted signature hashes, and
 * cached smart-connect answers. loadSupportedApps fills authSha256Map from a bundled JSON asset.
 * Until it runs, hasSupportedApp and isProviderAppAuthorized return false for every package.
 * checkSharedFeature sends a smart-connect query to a pool thread unless a cached answer already
 * exists. A successful answer is cached and, when true, enables a receiver component. A separate
 * support flag is persisted through PackageStateStore.
 */
package app.headset;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import callback.InvokeCallback;
import app.config.MenuConfigLoader;

import com.google.gson.Gson;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.LocaleUtil;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.SignatureUtils;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.productconnect.bluetoothlib.MbbApi;
import com.hihonor.productconnect.selnonor.ApkInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SelnoNorManager {
    private static final String TAG = "b";
    /**
     * Maps a package name to "1" or "0", the answer from its last successful smart-connect query.
     * A package with no entry has never had a query succeed.
     */
    private ConcurrentHashMap smartConnectResults = new ConcurrentHashMap();
    /**
     * Maps a package name to a ";"-separated list of accepted signature SHA-256 strings. If the
     * asset lists the same package twice, the later entry replaces the earlier one.
     */
    private HashMap authSha256Map = new HashMap();

    private static abstract class InstanceHolder {
        private static final SelnoNorManager instance = new SelnoNorManager();
    }

    public static SelnoNorManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Runs on a pool thread, started by checkSharedFeature. The answer comes back only through the
     * callback below.
     */
    private void requestSmartConnect(String packageName, Context context) {
        MbbApi bluetoothApi = new MbbApi();
        InvokeCallback callback = new InvokeCallback() {
            // A failure records nothing, so the next checkSharedFeature call for this package
            // sends the query again.
            @Override
            public void onFailed(int errorCode) {
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            // Caches "1" for true and "0" for false. Only a true answer enables the receiver, and
            // it uses the application context rather than the caller's context.
            private void handleResult(Boolean result) {
                smartConnectResults.put(packageName, result.booleanValue() ? "1" : "0");
                if (result) {
                    SelnoNorManager.getInstance().enableSelnoNorReceiver(context.getApplicationContext());
                }
            }
        };
        bluetoothApi.getSmartConnect(packageName, callback);
    }

    /**
     * Compares the installed package's signature hash with each entry of the stored list. For
     * example, the stored list "aa;bb" and an installed hash "bb" give true. A missing list, or no
     * matching entry, gives false.
     */
    public boolean isProviderAppAuthorized(String packageName) {
        String signatureSha256 = SignatureUtils.getSignatureSha256(AppContext.getInstance().getContext(), packageName);
        String str = TAG;
        LogUtils.info(str, "authSupportProviderApp :" + signatureSha256);
        String sha256List = (String) authSha256Map.get(packageName);
        if (TextUtils.isEmpty(sha256List)) {
            LogUtils.error(str, "authSupportProviderApp TextUtils.isEmpty(authSha256List)");
            return false;
        }
        boolean support = false;
        for (String sha256 : sha256List.split(";")) {
            if (TextUtils.equals(sha256, signatureSha256)) {
                support = true;
                break;
            }
        }
        LogUtils.info(TAG, "authSupportProviderApp support = " + support);
        return support;
    }

    public void checkSharedFeature(String packageName, Context context) {
        LogUtils.info(TAG, "checkSharedFeature enter");
        if (TextUtils.isEmpty(packageName) || context == null) {
            return;
        }
        // Any cached non-empty value stops a new request, so a package cached as "0" is not
        // queried again either.
        if (smartConnectResults.containsKey(packageName)) {
            if (!TextUtils.isEmpty((CharSequence) smartConnectResults.get(packageName))) {
                return;
            }
        }
        // Returns before the query finishes, so the caller sees no result here.
        ThreadPoolHolder.getPool5().execute(() -> requestSmartConnect(packageName, context));
    }

    public void enableSelnoNorReceiver(Context context) {
        LogUtils.info(TAG, "enableSelnoNorReceiver");
        if (context == null) {
            return;
        }
        // Sets the enabled state of a fixed receiver component, named by package and class,
        // through the PackageManager.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName("com.hihonor.audioaccessorymanager",
                        "com.hihonor.productfeature.shared.SelnoNorReceiver"),
                1, 1);
    }

    public void loadSupportedApps(Context context) {
        String text = MenuConfigLoader.readAssetText("shared_support_app.json", context);
        Gson gson = new Gson();
        // Each ApkInfo in the asset array adds one entry that maps a package name to its signature
        // list.
        List<ApkInfo> list = Arrays.asList(gson.fromJson(text, ApkInfo[].class));
        if (list != null) {
            if (list.size() != 0) {
                for (ApkInfo item : list) {
                    authSha256Map.put(item.getPackageName(), item.getSha256());
                }
            }
        }
    }

    /**
     * Returns true whenever LocaleUtil does not report the China region.
     */
    public boolean isFeatureDisabled() {
        return !LocaleUtil.isChinaRegion();
    }

    public boolean hasSupportedApp(String packageName) {
        return authSha256Map.containsKey(packageName);
    }

    public boolean isSmartConnectSupported() {
        LogUtils.info(TAG, "isSupportSmartConnect");
        // Defaults to false until setSmartConnectSupported has stored a value.
        return PackageStateStore.get("support_smart_connect", Boolean.FALSE);
    }

    public void setSmartConnectSupported(boolean supported) {
        LogUtils.info(TAG, "setSupportSmartConnect");
        PackageStateStore.put("support_smart_connect", supported);
    }
}
