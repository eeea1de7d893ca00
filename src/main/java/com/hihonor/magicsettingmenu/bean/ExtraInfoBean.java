/*
 * Holds the optional "click", "operation" and "refreshMenus" values that MenuInfoDetail carries
 * under "extra". Each is read from JSON as a single String.
 */
package com.hihonor.magicsettingmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * extra key value bean
 *
 */
public class ExtraInfoBean {
    @SerializedName("click")
    private String mClick;
    @SerializedName("operation")
    private String mOperation;
    /**
     * If this key is absent from the JSON the field stays null, as do the other two.
     */
    @SerializedName("refreshMenus")
    private String mRefreshMenus;


    public String getClick() {
        return mClick;
    }

    public void setClick(String click) {
        this.mClick = click;
    }

    public String getOperation() {
        return mOperation;
    }

    public void setOperation(String operation) {
        this.mOperation = operation;
    }

    public String getRefreshMenus() {
        return mRefreshMenus;
    }

    public void setRefreshMenus(String refreshMenus) {
        this.mRefreshMenus = refreshMenus;
    }
}
