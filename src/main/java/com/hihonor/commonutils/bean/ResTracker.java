/*
 * Row model for a resource-tracking table, with column-name constants and JSON keys that
 * CurrentDeviceBean reuses in its @SerializedName annotations.
 */
package com.hihonor.commonutils.bean;

/**
 * only part of data base columns as key
 */
public class ResTracker {
    public static final String RESTRACKER_COLUMN_ID = "id";
    public static final String RESTRACKER_COLUMN_CATEGORY = "category";
    public static final String RESTRACKER_COLUMN_LCT = "last_check_time";
    public static final String RESTRACKER_COLUMN_VERSION = "version";
    /**
     * all public KEYS from data table, used for selection
     */
    public static final String[] KEYS = {RESTRACKER_COLUMN_CATEGORY, RESTRACKER_COLUMN_LCT,
            RESTRACKER_COLUMN_VERSION};
    /**
     * These are JSON keys, not column names; NET_SWITCH_STATE and ETAG are referenced by
     * CurrentDeviceBean.
     */
    public static final String NET_SWITCH_STATE = "netSwitchState";
    public static final String INTERVAL_TIME = "INTERVAL_TIME";
    public static final String ETAG = "ETag";
    /**
     * Defaults are id 0, empty category and check time, and version 0.
     */
    private int mId = 0;
    private String mCategory = "";
    private String mLastCheckTime = "";
    private long mVersion = 0;

    public String getCategory() {
        return mCategory;
    }

    public int getId() {
        return mId;
    }

    public String getLastCheckTime() {
        return mLastCheckTime;
    }

    public long getVersion() {
        return mVersion;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLastCheckTime(String lastCheckTime) {
        mLastCheckTime = lastCheckTime;
    }

    public void setVersion(long version) {
        mVersion = version;
    }
}
