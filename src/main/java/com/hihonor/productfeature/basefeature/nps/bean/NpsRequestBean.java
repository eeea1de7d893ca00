/*
 * Request body for fetching a survey. It carries the device model and serial, firmware and system
 * versions, an app id, a channel, a country, a language, a times value and a version, all as
 * strings under their @SerializedName keys. Under Gson's default settings a field left null is
 * omitted from the JSON output, not written as null.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

public class NpsRequestBean {
    @SerializedName("appId")
    private String mAppId;
    @SerializedName("channel")
    private String mChannel;
    @SerializedName("countryCode")
    private String mCountryCode;
    @SerializedName("firmware")
    private String mFirmware;
    @SerializedName("language")
    private String mLanguage;
    @SerializedName("magicVersion")
    private String mMagicVersion;
    @SerializedName("model")
    private String mModel;
    @SerializedName("sn")
    private String mSn;
    /**
     * times is typed as a String, so a numeric value is sent as JSON text, for example "3" in
     * quotes rather than 3.
     */
    @SerializedName("times")
    private String mTimes;
    /**
     * The version goes under the key ver here, whereas NpsSubmitBean sends its version under
     * currentVer.
     */
    @SerializedName("ver")
    private String mVer;

    public String getAppId() {
        return mAppId;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getMagicVersion() {
        return mMagicVersion;
    }

    public String getModel() {
        return mModel;
    }

    public String getSn() {
        return mSn;
    }

    public String getTimes() {
        return mTimes;
    }

    public String getVer() {
        return mVer;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setFirmware(String firmware) {
        mFirmware = firmware;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setMagicVersion(String magicVersion) {
        mMagicVersion = magicVersion;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setSn(String sn) {
        mSn = sn;
    }

    public void setTimes(String times) {
        mTimes = times;
    }

    public void setVer(String ver) {
        mVer = ver;
    }
}
