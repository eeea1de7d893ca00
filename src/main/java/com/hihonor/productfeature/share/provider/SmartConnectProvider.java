/*
 * Content provider through which other apps query and change the one-tap connect setting. Both
 * query and update first require SelnoNorManager to report the calling package as supported and
 * authorized. A rejected caller gets an empty cursor from query and -1 from update. Paths are
 * resolved into three codes by the static UriMatcher; insert, delete and getType return null, 0
 * and an empty string.
 */
package com.hihonor.productfeature.share.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.hihonor.commonutils.LogUtils;

import app.headset.SelnoNorManager;

/**
 * 系统ContentProvider 用于当前audio开放的能力，支持第三方查询和设置是否支持一键连接
 */
public class SmartConnectProvider extends ContentProvider {
    private static final String TAG = SmartConnectProvider.class.getSimpleName();

    private static final int REGISTER_STATUS = 1;

    private static final int QUERY_SMART_CONNECT_STATE = 2;

    private static final int UPDATE_SMART_CONNECT_STATE = 3;

    private static final String KEY = "key";

    private static final String VALUE = "value";

    private static final String RESULT_KEY = "register_status";

    private static final String SMART_CONNECT_STATE = "smart_connect_state";

    /**
     * Static, so the three paths are registered once per process. Any other path matches NO_MATCH
     * (-1) and falls to the default branch.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher
            .addURI("com.hihonor.productfeature.share.SmartConnectProvider", "querySmartConnectServer", REGISTER_STATUS);
        uriMatcher
            .addURI("com.hihonor.productfeature.share.SmartConnectProvider", "querySmartConnectState", QUERY_SMART_CONNECT_STATE);
        uriMatcher
            .addURI("com.hihonor.productfeature.share.SmartConnectProvider", "updateSmartConnectState", UPDATE_SMART_CONNECT_STATE);
    }

    private Context context;

    /**
     * Each row is one key/value pair that fits the two columns of the cursor built in query.
     */
    private void addResultRow(MatrixCursor cursorResult, String key, String value) {
        cursorResult.addRow(new String[]{key, value});
    }

    @Override
    public boolean onCreate() {
        context = getContext();
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * 供第三方查询是否支持一键连接
     *
     * @param uri uri
     * @param projection projection
     * @param selection selection
     * @param selectionArgs selectionArgs
     * @param sortOrder sortOrder
     * @return MatrixCursor
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every result carries the key and value columns even when it has no rows, so callers can
        // read them by name.
        MatrixCursor result = new MatrixCursor(new String[]{KEY, VALUE});
        int match = uriMatcher.match(uri);
        String packageName = getCallingPackage();
        LogUtils.info(TAG, "SmartConnectProvider getCallingPackage pkg name:" + packageName);
        // The caller is checked before the path, so a rejected caller gets the same empty cursor
        // for any path.
        if (!SelnoNorManager.getInstance().hasSupportedApp(packageName)
            || !SelnoNorManager.getInstance().isProviderAppAuthorized(packageName)) {
            return result;
        }

        LogUtils.info(TAG, "SmartConnectProvider query match :" + match);
        switch (match) {
            case REGISTER_STATUS:
                // Reports "1" while the feature is not disabled and "2" while it is disabled.
                if (!SelnoNorManager.getInstance().isFeatureDisabled()) {
                    addResultRow(result, RESULT_KEY, "1");
                } else {
                    addResultRow(result, RESULT_KEY, "2");
                }
                break;
            case QUERY_SMART_CONNECT_STATE:
                // The state is returned, as the string "true" or "false", only while
                // isFeatureDisabled is true; otherwise the cursor stays empty.
                if (SelnoNorManager.getInstance().isFeatureDisabled()) {
                    addResultRow(result, SMART_CONNECT_STATE,
                        String.valueOf(SelnoNorManager.getInstance().isSmartConnectSupported()));
                } else {
                    LogUtils.info(TAG, "QUERY_SMART_CONNECT_STATE is disable in CN version");
                }
                break;
            default:
                LogUtils.info(TAG, "not match content provider query uri");
                break;
        }

        return result;
    }

    /**
     * update 用设置是否开启一键连接,true为开启,false为关闭
     *
     * @param uri uri
     * @param values values
     * @param selection selection
     * @param selectionArgs selectionArgs
     * @return -1表示错误，其他为正常状态
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Null values are rejected before the caller is checked.
        if (values == null) {
            return -1;
        }
        String packageName = getCallingPackage();
        LogUtils.info(TAG, "SmartConnectProvider getCallingPackage pkg name:" + packageName);
        if (!SelnoNorManager.getInstance().hasSupportedApp(packageName)
            || !SelnoNorManager.getInstance().isProviderAppAuthorized(packageName)) {
            return -1;
        }
        int match = uriMatcher.match(uri);
        LogUtils.info(TAG, "SmartConnectProvider update match :" + match);
        switch (match) {
            case UPDATE_SMART_CONNECT_STATE:
                // The setting is written only while isFeatureDisabled is true. Otherwise the call
                // only logs.
                if (SelnoNorManager.getInstance().isFeatureDisabled()) {
                    // getAsBoolean gives null when the key is absent, which ends the call with -1
                    // and leaves the setting unchanged.
                    Boolean isSupport = values.getAsBoolean(SMART_CONNECT_STATE);
                    if (isSupport == null) {
                        return -1;
                    }
                    SelnoNorManager.getInstance().setSmartConnectSupported(isSupport);
                } else {
                    LogUtils.info(TAG, "UPDATE_SMART_CONNECT_STATE is disable in CN version");
                }
                break;
            default:
                break;
        }
        // Returns 1 for any accepted caller, even if the path did not match or nothing was
        // written. -1 is returned only for null values, a missing or non-boolean state value, or a
        // rejected caller.
        return 1;
    }
}
