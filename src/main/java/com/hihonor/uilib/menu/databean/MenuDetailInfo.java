/*
 * Describes one menu entry as Gson reads it from JSON: its key, type, title, text, visibility and
 * a nested MappingData holding its options. HonorCheckBoxGroup reads mMinSelect from it to decide
 * which checked boxes may be unchecked.
 */
package com.hihonor.uilib.menu.databean;

import com.google.gson.annotations.SerializedName;

public class MenuDetailInfo {
    @SerializedName("clickcontent")
    private String mClickContent;

    @SerializedName("content")
    private String mContent;

    /**
     * Starts true. Gson builds the object with the implicit no-arg constructor, so a JSON entry
     * without hasUnderLine keeps the underline, while a present false turns it off.
     */
    @SerializedName("hasUnderLine")
    private boolean mHasUnderLine = true;

    @SerializedName("isvisible")
    private boolean mIsVisible;

    @SerializedName("key")
    private String mKey;

    /**
     * Nested option arrays. This stays null when the JSON entry has no mapping object.
     */
    @SerializedName("mapping")
    private MappingData mMapping;

    @SerializedName("menutype")
    private String mMenuType;

    /**
     * Lowest allowed number of checked options, and 0 when the key is absent. With 1,
     * HonorCheckBoxGroup ignores a click that would uncheck the only checked box and greys that
     * box out.
     */
    @SerializedName("minselect")
    private int mMinSelect;

    @SerializedName("class")
    private String mRefectClass;

    @SerializedName("title")
    private String mTitle;

    public String getClickContent() {
        return mClickContent;
    }

    public String getContent() {
        return mContent;
    }

    public String getKey() {
        return mKey;
    }

    public MappingData getMapping() {
        return mMapping;
    }

    public String getMenuType() {
        return mMenuType;
    }

    public int getMinSelect() {
        return mMinSelect;
    }

    public String getRefectClass() {
        return mRefectClass;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isHasUnderLine() {
        return mHasUnderLine;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setClickContent(String clickContent) {
        mClickContent = clickContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setHasUnderLine(boolean hasUnderLine) {
        mHasUnderLine = hasUnderLine;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setMapping(MappingData mapping) {
        mMapping = mapping;
    }

    public void setMenuType(String menuType) {
        mMenuType = menuType;
    }

    public void setMinSelect(int minSelect) {
        mMinSelect = minSelect;
    }

    public void setRefectClass(String refectClass) {
        mRefectClass = refectClass;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVisible(boolean visible) {
        mIsVisible = visible;
    }

    /**
     * mMapping is printed through its own toString, and mRefectClass is not printed.
     */
    @Override
    public String toString() {
        return "MenuDetailInfo{" +
            "mKey='" + mKey + '\'' +
            ", mMenuType='" + mMenuType + '\'' +
            ", mTitle='" + mTitle + '\'' +
            ", mContent='" + mContent + '\'' +
            ", mHasUnderLine=" + mHasUnderLine +
            ", mIsVisible=" + mIsVisible +
            ", mMapping=" + mMapping +
            ", mMinSelect=" + mMinSelect +
            ", mClickContent=" + mClickContent +
            '}';
    }
}
