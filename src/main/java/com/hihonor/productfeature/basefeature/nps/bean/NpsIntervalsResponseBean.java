/*
 * Parses the interval query reply, with the payload nested in a ResponseData object. It uses the
 * keys responseCode and responseDesc instead of the resCode and reason keys found in the other
 * replies.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

public class NpsIntervalsResponseBean {
    /**
     * Left at 0 when the key is missing from the reply.
     */
    @SerializedName("responseCode")
    private int mResponseCode;
    /**
     * Null when the reply has no responseData key, so reading its fields needs a null check first.
     */
    @SerializedName("responseData")
    private ResponseData mResponseData;
    @SerializedName("responseDesc")
    private String mResponseDesc;

    public int getResponseCode() {
        return mResponseCode;
    }

    public ResponseData getResponseData() {
        return mResponseData;
    }

    public String getResponseDesc() {
        return mResponseDesc;
    }

    public void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    public void setResponseData(ResponseData responseData) {
        mResponseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        mResponseDesc = responseDesc;
    }

    /**
     * Non-static inner class, so an instance built by hand needs an enclosing response:
     * response.new ResponseData().
     */
    public class ResponseData {
        @SerializedName("batch")
        private String mBatch;
        /**
         * intervals is kept as raw text and any numeric use needs parsing by the reader, whereas
         * qty already arrives as an int.
         */
        @SerializedName("intervals")
        private String mIntervals;
        @SerializedName("npsId")
        private String mNpsId;
        @SerializedName("npsTitle")
        private String mNpsTitle;
        @SerializedName("qty")
        private int mQty;

        public String getBatch() {
            return mBatch;
        }

        public String getIntervals() {
            return mIntervals;
        }

        public String getNpsId() {
            return mNpsId;
        }

        public String getNpsTitle() {
            return mNpsTitle;
        }

        public int getQty() {
            return mQty;
        }

        public void setBatch(String batch) {
            mBatch = batch;
        }

        public void setIntervals(String intervals) {
            mIntervals = intervals;
        }

        public void setNpsId(String npsId) {
            mNpsId = npsId;
        }

        public void setNpsTitle(String npsTitle) {
            mNpsTitle = npsTitle;
        }

        public void setQty(int qty) {
            mQty = qty;
        }
    }
}
