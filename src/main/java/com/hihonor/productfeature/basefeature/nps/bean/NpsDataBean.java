/*
 * Keeps per-device survey state in memory and has no JSON annotations. It holds the device serial,
 * an activation timestamp, the cached survey reply, the last interval reply, and counters for
 * queries and submissions.
 */
package com.hihonor.productfeature.basefeature.nps.bean;

import java.util.Date;

public class NpsDataBean {
    private long mActivateTime;
    private NpsBean mNpsBean;
    private NpsIntervalsResponseBean mNpsIntervalsResponseBean;
    private int mQueryTime = 0;
    private long mQueryIntervalTime = 0;
    /**
     * Starts as an empty string rather than null, so getProcessDate returns a non-null value until
     * a setter passes null.
     */
    private String mProcessDate = "";
    private String mSn;
    private int mSummitTimes = 0;
    /**
     * The activation time is set to the current wall-clock time in epoch milliseconds;
     * setActivateTime can overwrite it later.
     */
    public NpsDataBean(String sn) {
        mSn = sn;
        mActivateTime = new Date().getTime();
    }

    /**
     * Drops only the cached survey reply; the counters, the dates and the interval reply stay as
     * they are.
     */
    public void clearCach() {
        mNpsBean = null;
    }

    public long getActivateTime() {
        return mActivateTime;
    }

    public NpsBean getNpsCach() {
        return mNpsBean;
    }

    public NpsIntervalsResponseBean getNpsIntervalsResponseBean() {
        return mNpsIntervalsResponseBean;
    }

    public String getProcessDate() {
        return mProcessDate;
    }

    public long getQueryIntervalTime() {
        return mQueryIntervalTime;
    }

    public int getQueryTime() {
        return mQueryTime;
    }

    public String getSn() {
        return mSn;
    }

    public int getSummitTimes() {
        return mSummitTimes;
    }

    public void setActivateTime(long activateTime) {
        mActivateTime = activateTime;
    }

    public void setNpsCach(NpsBean npsCach) {
        mNpsBean = npsCach;
    }

    public void setNpsIntervalsResponseBean(NpsIntervalsResponseBean intervalsResponseBean) {
        mNpsIntervalsResponseBean = intervalsResponseBean;
    }

    public void setProcessDate(String processDate) {
        mProcessDate = processDate;
    }

    public void setQueryIntervalTime(long queryIntervalTime) {
        mQueryIntervalTime = queryIntervalTime;
    }

    public void setQueryTime(int queryTime) {
        mQueryTime = queryTime;
    }

    public void setSn(String sn) {
        mSn = sn;
    }

    public void setSummitTimes(int summitTimes) {
        mSummitTimes = summitTimes;
    }
}
