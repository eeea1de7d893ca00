/*
 * Request body that names one survey by npsId and one device by sn, sent as JSON under those exact
 * keys.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

/**
 * nps查询每台设备每月调用次数
 */
public class NpsIntervalsBean {
    @SerializedName("npsId")
    private String mNpsId;
    @SerializedName("sn")
    private String mSn;

    public String getNpsId() {
        return mNpsId;
    }

    public String getSn() {
        return mSn;
    }

    /**
     * The parameter names shadow the fields, so this is required.
     */
    public void setNpsId(String mNpsId) {
        this.mNpsId = mNpsId;
    }

    public void setSn(String mSn) {
        this.mSn = mSn;
    }
}
