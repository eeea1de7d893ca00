/*
 * Top-level Gson entry for one menu: its key, visibility, type, remote package and version, plus
 * an untyped detail payload. Each JSON key comes from @SerializedName, and a missing key leaves
 * null or false.
 */
package com.hihonor.magicsettingmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * save menuinfo
 *
 */
public class MenuInfo {
    @SerializedName("key")
    private String mKey;
    /**
     * The JSON key is lowercase "isvisible"; the accessors are isVisible and setIsVisible.
     */
    @SerializedName("isvisible")
    private boolean mIsvisible;
    /**
     * Declared as Object, so Gson's default handling turns a JSON object here into a map, an array
     * into a list and a number into a Double. getMenuInfo returns that raw value, and a caller has
     * to convert it before use.
     */
    @SerializedName("menuinfo")
    private Object mMenuinfo;
    @SerializedName("menutype")
    private String mMenutype;
    @SerializedName("remotepackage")
    private String mRemotepackage;
    /**
     * The version is kept as text, so any ordering between versions has to be worked out by
     * whoever reads it.
     */
    @SerializedName("version")
    private String mVersion;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public boolean isVisible() {
        return mIsvisible;
    }

    public void setIsVisible(boolean visible) {
        this.mIsvisible = visible;
    }

    public Object getMenuInfo() {
        return mMenuinfo;
    }

    public void setMenuinfo(Object menuinfo) {
        this.mMenuinfo = menuinfo;
    }

    public String getMenutype() {
        return mMenutype;
    }

    public void setMenutype(String menutype) {
        this.mMenutype = menutype;
    }

    public String getRemotepackage() {
        return mRemotepackage;
    }

    public void setRemotepackage(String remotepackage) {
        this.mRemotepackage = remotepackage;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }
}
