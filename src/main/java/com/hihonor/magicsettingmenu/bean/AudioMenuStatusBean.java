/*
 * Holds the display status of one audio menu entry as a Gson-mapped object. The @SerializedName
 * keys, not the field or accessor names, decide the JSON names. Any key missing from the JSON
 * leaves its field at the Java default of null, 0 or false.
 */
package com.hihonor.magicsettingmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * save audio menu status
 *
 */
public class AudioMenuStatusBean {
    /**
     * The JSON key "MenuKey1" fills mMenuKey, which is read back through getMenuKey; "MenuKey2"
     * fills mMenuKey2.
     */
    @SerializedName("MenuKey1")
    private String mMenuKey;
    @SerializedName("MenuKey2")
    private String mMenuKey2;
    @SerializedName("isvisible")
    private boolean mIsVisible;
    /**
     * Read as a JSON integer; a value outside int range, or a fraction such as 1.5, makes Gson
     * fail the whole parse.
     */
    @SerializedName("StatusSummary")
    private int mStatusSummary;
    @SerializedName("Status")
    private boolean mStatus;
    @SerializedName("summaryString")
    private String mSummaryString;
    @SerializedName("current")
    private int mCurrent;
    @SerializedName("isEnable")
    private boolean mIsEnable;

    public String getMenuKey() {
        return mMenuKey;
    }

    public void setMenuKey(String menuKey) {
        this.mMenuKey = menuKey;
    }

    public String getMenuKey2() {
        return mMenuKey2;
    }

    public void setMenuKey2(String menuKey2) {
        this.mMenuKey2 = menuKey2;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setIsVisible(boolean visible) {
        mIsVisible = visible;
    }

    public int getStatusSummary() {
        return mStatusSummary;
    }

    public void setStatusSummary(int statusSummary) {
        this.mStatusSummary = statusSummary;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        this.mStatus = status;
    }

    public String getSummaryString() {
        return mSummaryString;
    }

    public void setSummaryString(String summaryString) {
        this.mSummaryString = summaryString;
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int current) {
        this.mCurrent = current;
    }

    public boolean getIsEnable() {
        return mIsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.mIsEnable = isEnable;
    }
}
