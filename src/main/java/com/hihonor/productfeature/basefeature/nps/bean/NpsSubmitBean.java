/*
 * Request body for submitting survey answers. It repeats the device and locale fields of
 * NpsRequestBean and adds surveyId, the same key that NpsBean carries in the survey reply. All
 * answers travel in a single string. Every field is a string bound to its JSON key by
 * @SerializedName, and null fields are left out of the output under Gson's default settings.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

public class NpsSubmitBean {
    /**
     * All answers travel as one string rather than as a JSON array or object. Any structure they
     * have must already be encoded into this text before setAnswers is called, and Gson writes it
     * as a plain, escaped string value.
     */
    @SerializedName("answers")
    private String mAnswers;
    @SerializedName("appId")
    private String mAppId;
    @SerializedName("channel")
    private String mChannel;
    @SerializedName("countryCode")
    private String mCountryCode;
    /**
     * The version goes under currentVer here, not under the ver key used by NpsRequestBean.
     */
    @SerializedName("currentVer")
    private String mCurrentVer;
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
    @SerializedName("surveyId")
    private String mSurveyId;
    /**
     * As in the query request, times is a String and is sent in quotes.
     */
    @SerializedName("times")
    private String mTimes;

    public String getAnswers() {
        return mAnswers;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCurrentVer() {
        return mCurrentVer;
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

    public String getSurveyId() {
        return mSurveyId;
    }

    public String getTimes() {
        return mTimes;
    }

    public void setAnswers(String answers) {
        mAnswers = answers;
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

    public void setCurrentVer(String currentVer) {
        mCurrentVer = currentVer;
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

    public void setSurveyId(String surveyId) {
        mSurveyId = surveyId;
    }

    public void setTimes(String times) {
        mTimes = times;
    }
}
