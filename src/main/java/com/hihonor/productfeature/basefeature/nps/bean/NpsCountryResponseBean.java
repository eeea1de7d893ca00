/*
 * Parses the country lookup reply, which has a result code, a reason string and an array of
 * CountryInfo entries. Each entry gives area, country and server address fields. The array is
 * stored whole but is read back only through its first element.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

/**
 * nps 获取国家和语言的responesebody
 */
public class NpsCountryResponseBean {
    /**
     * Kept as an array to match the JSON list, but the getter only ever exposes index 0.
     */
    @SerializedName("countryInfo")
    private CountryInfo[] mCountryInfo;
    @SerializedName("reason")
    private String mReason;
    @SerializedName("resCode")
    private int mResCode;

    /**
     * Returns the first entry or null. For an array of three entries it returns element 0. A
     * missing key (null array) and an empty array both give null, so callers must null-check.
     */
    public CountryInfo getCountryInfo() {
        if (mCountryInfo != null && mCountryInfo.length != 0) {
            return mCountryInfo[0];
        } else {
            return null;
        }
    }

    public String getReason() {
        return mReason;
    }

    public int getResCode() {
        return mResCode;
    }

    public void setCountryInfo(CountryInfo[] countryInfo) {
        mCountryInfo = countryInfo;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public void setResCode(int resCode) {
        mResCode = resCode;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response; building one by
     * hand needs response.new CountryInfo().
     */
    public class CountryInfo {
        @SerializedName("areaCode")
        private String mAreaCode;
        @SerializedName("areaName")
        private String mAreaName;
        @SerializedName("countryCode")
        private String mCountryCode;
        @SerializedName("countryName")
        private String mCountryName;
        @SerializedName("serverAddress")
        private String mServerAddress;

        public String getAreaCode() {
            return mAreaCode;
        }

        public String getAreaName() {
            return mAreaName;
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getCountryName() {
            return mCountryName;
        }

        public String getServerAddress() {
            return mServerAddress;
        }

        public void setAreaCode(String areaCode) {
            mAreaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            mAreaName = areaName;
        }

        public void setCountryCode(String countryCode) {
            mCountryCode = countryCode;
        }

        public void setCountryName(String countryName) {
            mCountryName = countryName;
        }

        public void setServerAddress(String serverAddress) {
            mServerAddress = serverAddress;
        }

    }
}
