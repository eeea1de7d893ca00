/*
 * Parses the reply to a submission: a reason text and an int result code under the keys reason and
 * resCode.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

public class NpsSubmitResponseBean {
    @SerializedName("reason")
    private String mReason;
    /**
     * Left at 0 when the key is missing.
     */
    @SerializedName("resCode")
    private int mResCode;

    public String getReason() {
        return mReason;
    }

    public int getResCode() {
        return mResCode;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public void setResCode(int resCode) {
        mResCode = resCode;
    }
}
