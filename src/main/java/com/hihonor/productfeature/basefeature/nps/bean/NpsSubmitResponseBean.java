package com.hihonor.productfeature.basefeature.nps.bean;

/**
 * Both fields are unset by default: the code reads 0 and the reason reads null.
 */
public class NpsSubmitResponseBean {
    private String mReason;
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
