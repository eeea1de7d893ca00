/*
 * Request body that carries a country code and a language code, serialized by Gson under the keys
 * countryCode and langCode.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取语言和国家的请求body
 */
public class NpsCountryBean {
    @SerializedName("countryCode")
    private String mCountryCode;
    @SerializedName("langCode")
    private String mLangCode;

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getLangCode() {
        return mLangCode;
    }

    /**
     * The parameter has the same name as the field, so the explicit this is needed.
     */
    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public void setLangCode(String mLangCode) {
        this.mLangCode = mLangCode;
    }
}
