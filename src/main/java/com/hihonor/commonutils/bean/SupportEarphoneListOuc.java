/*
 * Gson target for the supported-earphone list: a top-level "earphoneBaseInfoList" array whose
 * items map to EarphoneBaseInfo. Each item carries a model ID, product ID, product name, support
 * JSON name and a list of extra strings. Each of these is bound by @SerializedName to the JSON key
 * of the same name.
 */
package com.hihonor.commonutils.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JsonBean store the support json list.
 *
 */
public class SupportEarphoneListOuc {
    /**
     * Stays null, not empty, when the JSON has no such key, so callers must check before
     * iterating.
     */
    @SerializedName("earphoneBaseInfoList")
    private List<EarphoneBaseInfo> mEarphoneBaseInfoList;

    public List<EarphoneBaseInfo> getEarphoneBaseInfoList() {
        return mEarphoneBaseInfoList;
    }

    public void setEarphoneBaseInfoList(List<EarphoneBaseInfo> earphoneBaseInfoList) {
        mEarphoneBaseInfoList = earphoneBaseInfoList;
    }

    /**
     * EarphoneBaseInfo.
     *
     */
    public static class EarphoneBaseInfo {
        /**
         * These fields are public as well as having accessors, so they can be set directly; Gson
         * fills them by the annotated keys.
         */
        @SerializedName("extendedList")
        public List<String> extendedList;

        @SerializedName("modelId")
        public String modelId;

        @SerializedName("productId")
        public String productId;

        @SerializedName("productName")
        public String productName;

        @SerializedName("supportJsonName")
        public String supportJsonName;

        public List<String> getExtendedList() {
            return extendedList;
        }

        public String getModelId() {
            return modelId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSupportJsonName() {
            return supportJsonName;
        }

        public void setExtendedList(List<String> extendedList) {
            this.extendedList = extendedList;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSupportJsonName(String supportJsonName) {
            this.supportJsonName = supportJsonName;
        }
    }
}
