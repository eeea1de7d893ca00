/*
 * Holds the parsed reply to a survey query as a tree mapped by Gson. The top-level object carries
 * a result code, a reason, two timing values and a survey id. It nests one SurveyInfo, which holds
 * a list of QuestionBean, and each question holds its own list of OptionsBean. Each field is bound
 * to its JSON key by @SerializedName, so the Java field names can change but the annotation
 * strings must match the server's keys. Keys missing from the JSON leave object fields null and
 * int fields 0.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NpsBean {
    @SerializedName("firstTime")
    private String mFirstTime;
    /**
     * queryTime is read as an int while firstTime stays a string, so a non-numeric queryTime value
     * in the JSON makes parsing fail.
     */
    @SerializedName("queryTime")
    private int mQueryTime;
    @SerializedName("reason")
    private String mReason;
    /**
     * resCode is left at 0 when the key is missing, so a reply without a code reads the same as
     * one whose code is 0.
     */
    @SerializedName("resCode")
    private int mResCode;
    @SerializedName("surveyContent")
    private SurveyInfo mSurveyContent;
    @SerializedName("surveyId")
    private String mSurveyId;

    public String getFirstTime() {
        return mFirstTime;
    }

    public int getQueryTime() {
        return mQueryTime;
    }

    public String getReason() {
        return mReason;
    }

    public int getResCode() {
        return mResCode;
    }

    public String getSurveyId() {
        return mSurveyId;
    }

    /**
     * This accessor pair is named for SurveyInfo while the JSON key stays surveyContent; renaming
     * these methods does not affect parsing.
     */
    public SurveyInfo getSurveyInfo() {
        return mSurveyContent;
    }

    public void setFirstTime(String firstTime) {
        mFirstTime = firstTime;
    }

    public void setQueryTime(int queryTime) {
        mQueryTime = queryTime;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public void setResCode(int resCode) {
        mResCode = resCode;
    }

    public void setSurveyId(String surveyId) {
        mSurveyId = surveyId;
    }

    public void setSurveyInfo(SurveyInfo surveyContent) {
        mSurveyContent = surveyContent;
    }

    /**
     * Static, so Gson or a caller can create it on its own without an enclosing NpsBean instance.
     */
    public static class SurveyInfo {
        @SerializedName("endDesc")
        private String mEndDesc;
        @SerializedName("questions")
        private List<QuestionBean> mQuestions;
        @SerializedName("startDesc")
        private String mStartDesc;
        @SerializedName("title")
        private String mTitle;

        public String getEndDesc() {
            return mEndDesc;
        }

        public List<QuestionBean> getQuestions() {
            return mQuestions;
        }

        public String getStartDesc() {
            return mStartDesc;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setEndDesc(String endDesc) {
            mEndDesc = endDesc;
        }

        public void setQuestions(List<QuestionBean> questions) {
            mQuestions = questions;
        }

        public void setStartDesc(String startDesc) {
            mStartDesc = startDesc;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public static class QuestionBean {
            @SerializedName("id")
            private String mId;
            /**
             * Like the question list, this is null when the options key is missing from a
             * question.
             */
            @SerializedName("options")
            private List<OptionsBean> mOptions;
            @SerializedName("pictureUrl")
            private String mPictureUrl;
            @SerializedName("question")
            private String mQuestion;
            /**
             * required and type arrive as strings, not as a boolean or an enum, so any comparison
             * must match the server's exact text.
             */
            @SerializedName("required")
            private String mRequired;
            @SerializedName("subTitle")
            private String mSubTitle;
            @SerializedName("type")
            private String mType;

            public String getId() {
                return mId;
            }

            public List<OptionsBean> getOptions() {
                return mOptions;
            }

            public String getPictureUrl() {
                return mPictureUrl;
            }

            public String getQuestion() {
                return mQuestion;
            }

            public String getRequired() {
                return mRequired;
            }

            public String getSubTitle() {
                return mSubTitle;
            }

            public String getType() {
                return mType;
            }

            public void setId(String id) {
                mId = id;
            }

            public void setOptions(List<OptionsBean> options) {
                mOptions = options;
            }

            public void setPictureUrl(String pictureUrl) {
                mPictureUrl = pictureUrl;
            }

            public void setQuestion(String question) {
                mQuestion = question;
            }

            public void setRequired(String required) {
                mRequired = required;
            }

            public void setSubTitle(String subTitle) {
                mSubTitle = subTitle;
            }

            public void setType(String type) {
                mType = type;
            }

            /**
             * The innermost level of the tree: one option with a name and a remark.
             */
            public static class OptionsBean {
                @SerializedName("name")
                private String mName;
                @SerializedName("remark")
                private String mRemark;

                public String getName() {
                    return mName;
                }

                public String getRemark() {
                    return mRemark;
                }

                public void setName(String name) {
                    mName = name;
                }

                public void setRemark(String remark) {
                    mRemark = remark;
                }
            }
        }
    }
}
