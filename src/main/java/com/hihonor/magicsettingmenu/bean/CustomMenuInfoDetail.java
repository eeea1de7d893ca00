/*
 * Describes one custom menu entry as parsed by Gson. It holds the target package and class, int
 * title and summary values, a status, on and off icon and text colour values, a key, and String
 * fields named after several of those int values. Each field maps to the JSON key in its
 * @SerializedName, and a missing key leaves the field at null, 0 or false. The class only stores
 * and returns what was read or set, and adds a toString for logging.
 */
package com.hihonor.magicsettingmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * customMenuInfo detail
 *
 */
public class CustomMenuInfoDetail {
    @SerializedName("package")
    private String mPackageName;
    @SerializedName("class")
    private String mClassName;
    @SerializedName("titleName")
    private String mTitleName;
    /**
     * The int "title" and the String "titleName" come from separate JSON keys and are set and
     * returned independently; setting one never changes the other.
     */
    @SerializedName("title")
    private int mTitle;
    @SerializedName("summary")
    private int mSummary;
    /**
     * Stored as a String, not a boolean, so it keeps whatever text the JSON carried; nothing here
     * interprets it.
     */
    @SerializedName("hasUnderLine")
    private String mHasUnderLine;
    @SerializedName("statusSummary")
    private int mStatusSummary;
    @SerializedName("status")
    private boolean mStatus;
    /**
     * Each on/off pair is stored in two separate fields, and setting one side never touches the
     * other.
     */
    @SerializedName("iconOn")
    private int mIconOn;
    @SerializedName("iconOff")
    private int mIconOff;
    @SerializedName("textColorOn")
    private int mTextColorOn;
    @SerializedName("textColorOff")
    private int mTextColorOff;
    @SerializedName("key")
    private String mKey;
    @SerializedName("iconOnName")
    private String mIconOnName;
    @SerializedName("iconOffName")
    private String mIconOffName;
    @SerializedName("textColorOnName")
    private String mTextColorOnName;
    @SerializedName("textColorOffName")
    private String mTextColorOffName;
    @SerializedName("summaryName")
    private String mSummaryName;
    @SerializedName("statusSummaryName")
    private String mStatusSummaryName;
    /**
     * These two Honor-named values are read from their own JSON keys, next to the plain iconOnName
     * and textColorOnName; nothing here chooses between them.
     */
    @SerializedName("iconOnHonorName")
    private String mIconOnHonorName;
    @SerializedName("textColorOnHonorName")
    private String mTextColorOnHonorName;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        mTitle = title;
    }

    public int getSummary() {
        return mSummary;
    }

    public void setSummary(int summary) {
        mSummary = summary;
    }

    public String getHasUnderLine() {
        return mHasUnderLine;
    }

    public void setHasUnderLine(String hasUnderLine) {
        mHasUnderLine = hasUnderLine;
    }

    public int getStatusSummary() {
        return mStatusSummary;
    }

    public void setStatusSummary(int statusSummary) {
        mStatusSummary = statusSummary;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public int getIconOn() {
        return mIconOn;
    }

    public void setIconOn(int iconOn) {
        mIconOn = iconOn;
    }

    public int getIconOff() {
        return mIconOff;
    }

    public void setIconOff(int iconOff) {
        mIconOff = iconOff;
    }

    public int getTextColorOn() {
        return mTextColorOn;
    }

    public void setTextColorOn(int textColorOn) {
        mTextColorOn = textColorOn;
    }

    public int getTextColorOff() {
        return mTextColorOff;
    }

    public void setTextColorOff(int textColorOff) {
        mTextColorOff = textColorOff;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getIconOnName() {
        return mIconOnName;
    }

    public void setIconOnName(String iconOnName) {
        mIconOnName = iconOnName;
    }

    public String getIconOffName() {
        return mIconOffName;
    }

    public void setIconOffName(String iconOffName) {
        mIconOffName = iconOffName;
    }

    public String getTextColorOnName() {
        return mTextColorOnName;
    }

    public void setTextColorOnName(String textColorOnName) {
        mTextColorOnName = textColorOnName;
    }

    public String getTextColorOffName() {
        return mTextColorOffName;
    }

    public void setTextColorOffName(String textColorOffName) {
        mTextColorOffName = textColorOffName;
    }

    public String getSummaryName() {
        return mSummaryName;
    }

    public void setSummaryName(String summaryName) {
        mSummaryName = summaryName;
    }

    public String getStatusSummaryName() {
        return mStatusSummaryName;
    }

    public void setStatusSummaryName(String statusSummaryName) {
        mStatusSummaryName = statusSummaryName;
    }

    public String getIconOnHonorName() {
        return mIconOnHonorName;
    }

    public void setIconOnHonorName(String iconOnHonorName) {
        mIconOnHonorName = iconOnHonorName;
    }

    public String getTextColorOnHonorName() {
        return mTextColorOnHonorName;
    }

    public void setTextColorOnHonorName(String textColorOnHonorName) {
        mTextColorOnHonorName = textColorOnHonorName;
    }

    /**
     * Strings are wrapped in single quotes, and ints and booleans are written bare, so a null
     * string prints as 'null'. For example, a detail with only key "k" set produces
     * packageName='null', title=0, status=false and key='k'.
     */
    @Override
    public String toString() {
        return "CustomMenuInfoDetail{" +
                "packageName='" + mPackageName + '\'' +
                ", className='" + mClassName + '\'' +
                ", titleName='" + mTitleName + '\'' +
                ", title=" + mTitle +
                ", summary=" + mSummary +
                ", hasUnderLine='" + mHasUnderLine + '\'' +
                ", statusSummary=" + mStatusSummary +
                ", status=" + mStatus +
                ", iconOn=" + mIconOn +
                ", iconOff=" + mIconOff +
                ", textColorOn=" + mTextColorOn +
                ", textColorOff=" + mTextColorOff +
                ", key='" + mKey + '\'' +
                ", iconOnName='" + mIconOnName + '\'' +
                ", iconOffName='" + mIconOffName + '\'' +
                ", textColorOnName='" + mTextColorOnName + '\'' +
                ", textColorOffName='" + mTextColorOffName + '\'' +
                ", summaryName='" + mSummaryName + '\'' +
                ", statusSummaryName='" + mStatusSummaryName + '\'' +
                '}';
    }
}
