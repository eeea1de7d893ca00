/*
 * Gson model for one APK entry: the packageName and sha256 JSON keys map onto the two fields, and
 * @Keep keeps shrinking from renaming them, so the mapping survives minification.
 */
package com.hihonor.productconnect.selnonor;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * APK包信息
 */
@Keep
public class ApkInfo {
    @SerializedName(value = "packageName")
    private String mPackageName;

    @SerializedName(value = "sha256")
    private String mSha256;

    public String getPackageName() {
        return mPackageName;
    }

    public String getSha256() {
        return mSha256;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setSha256(String sha256) {
        this.mSha256 = sha256;
    }
}
