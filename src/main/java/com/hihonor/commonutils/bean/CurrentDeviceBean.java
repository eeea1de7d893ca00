/*
 * Plain holder for a device's support and update-check state, filled by setters or by Gson. Only
 * the net-switch state and the tag carry @SerializedName, using the ResTracker keys
 * "netSwitchState" and "ETag"; Gson maps every other field by its field name.
 */
package com.hihonor.commonutils.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Class used to express result data.
 */
public class CurrentDeviceBean {
    /**
     * -1 marks a version that was never set, while ResTracker starts its own version at 0.
     */
    private static final long DEFAULT_VERSION = -1;
    private boolean mSupported = false;
    private String mDeviceModelId = "";
    private String mDeviceProductId = "";
    /**
     * Has no initializer, so it is 0 until set.
     */
    private int mDeviceSubModelId;
    @SerializedName(ResTracker.NET_SWITCH_STATE)
    private boolean mNetSwitchState = true;
    private String mLastCheckTime = "";
    private long mVersion = DEFAULT_VERSION;
    private String mIntervalTime = "";
    @SerializedName(ResTracker.ETAG)
    private String mTag = "";

    public String getDeviceModelId() {
        return mDeviceModelId;
    }

    public String getDeviceProductId() {
        return mDeviceProductId;
    }

    public int getDeviceSubModelId() {
        return mDeviceSubModelId;
    }

    public String getIntervalTime() {
        return mIntervalTime;
    }

    public String getLastCheckTime() {
        return mLastCheckTime;
    }

    public String getTag() {
        return mTag;
    }

    public long getVersion() {
        return mVersion;
    }

    public boolean isNetSwitchState() {
        return mNetSwitchState;
    }

    public boolean isSupported() {
        return mSupported;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.mDeviceModelId = deviceModelId;
    }

    public void setDeviceProductId(String deviceProductId) {
        this.mDeviceProductId = deviceProductId;
    }

    public void setDeviceSubModelId(int deviceSubModelId) {
        this.mDeviceSubModelId = deviceSubModelId;
    }

    public void setIntervalTime(String intervalTime) {
        this.mIntervalTime = intervalTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.mLastCheckTime = lastCheckTime;
    }

    public void setNetSwitchState(boolean netSwitchState) {
        this.mNetSwitchState = netSwitchState;
    }

    public void setSupported(boolean supported) {
        this.mSupported = supported;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setVersion(long version) {
        this.mVersion = version;
    }

}
