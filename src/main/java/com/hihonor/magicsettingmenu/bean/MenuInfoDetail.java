/*
 * Describes one regular menu entry as Gson reads it. It holds the target package and class, title
 * and summary values, a status, an icon, a key, a spacing flag, an action, a nested ExtraInfoBean,
 * String name forms, and max, mini, current and enable values. Fields map to their @SerializedName
 * keys and stay null, 0 or false when a key is absent. The class only holds data and checks none
 * of it.
 */
package com.hihonor.magicsettingmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * menu info detail
 *
 */
public class MenuInfoDetail {
    /**
     * "package" and "class" are reserved words in Java, so the annotation is the only way to bind
     * them to these fields.
     */
    @SerializedName("package")
    private String mPackageName;
    @SerializedName("class")
    private String mClassName;
    @SerializedName("titleName")
    private String mTitleName;
    @SerializedName("title")
    private int mTitle;
    @SerializedName("summary")
    private int mSummary;
    @SerializedName("hasUnderLine")
    private String mHasUnderLine;
    /**
     * summaryString sits beside the int "summary" and the String "summaryName"; all three are set
     * separately, and none is derived from another.
     */
    @SerializedName("summaryString")
    private String mSummaryString;
    @SerializedName("statusSummary")
    private int mStatusSummary;
    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("icon")
    private int mIcon;
    @SerializedName("key")
    private String mKey;
    /**
     * An int read from "spaceFlag"; nothing here limits it to particular values.
     */
    @SerializedName("spaceFlag")
    private int mSpaceFlag;
    @SerializedName("action")
    private String mAction;
    /**
     * A JSON object under "extra" is parsed into an ExtraInfoBean. If the key is missing, getExtra
     * returns null, so callers must check before reading click, operation or refreshMenus.
     */
    @SerializedName("extra")
    private ExtraInfoBean mExtra;
    @SerializedName("iconName")
    private String mIconName;
    @SerializedName("summaryName")
    private String mSummaryName;
    @SerializedName("statusSummaryName")
    private String mStatusSummaryName;

    /**
     * max, mini and current are plain ints, and nothing checks that current lies between mini and
     * max; for example max 10, mini 0 and current 15 is stored as given.
     */
    @SerializedName("max")
    private int mMax;
    @SerializedName("mini")
    private int mMini;
    @SerializedName("current")
    private int mCurrent;
    /**
     * Defaults to false when absent from the JSON, which cannot be told apart from an explicit
     * false.
     */
    @SerializedName("isEnable")
    private boolean mIsEnable;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        this.mClassName = className;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public void setTitleName(String titleName) {
        this.mTitleName = titleName;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        this.mTitle = title;
    }

    public int getSummary() {
        return mSummary;
    }

    public void setSummary(int summary) {
        this.mSummary = summary;
    }

    public String getHasUnderLine() {
        return mHasUnderLine;
    }

    public void setHasUnderLine(String hasUnderLine) {
        this.mHasUnderLine = hasUnderLine;
    }

    public String getSummaryString() {
        return mSummaryString;
    }

    public void setSummaryString(String summaryString) {
        this.mSummaryString = summaryString;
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

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public int getSpaceFlag() {
        return mSpaceFlag;
    }

    public void setSpaceFlag(int spaceFlag) {
        this.mSpaceFlag = spaceFlag;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public ExtraInfoBean getExtra() {
        return mExtra;
    }

    public void setExtra(ExtraInfoBean extra) {
        this.mExtra = extra;
    }

    public String getIconName() {
        return mIconName;
    }

    public void setIconName(String iconName) {
        this.mIconName = iconName;
    }

    public String getSummaryName() {
        return mSummaryName;
    }

    public void setSummaryName(String summaryName) {
        this.mSummaryName = summaryName;
    }

    public String getStatusSummaryName() {
        return mStatusSummaryName;
    }

    public void setStatusSummaryName(String statusSummaryName) {
        this.mStatusSummaryName = statusSummaryName;
    }

    public boolean getIsEnable() {
        return mIsEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.mIsEnable = isEnable;
    }
}
