/*
 * Mirrors one announcement record. Only readStats, mCheck and mState have setters, so callers can
 * change them on the row after it is loaded, while the other fields are only read.
 */
package com.torvotra.gwt3.networkService.module;

/** One announcement row; mCheck and mState are list-screen state kept on the row. */
public class AnnouncementDatas {
    private String id;
    private String title;
    private String createOrgName;
    private String createUserName;
    private String createTime;
    private String isDelete;
    private String deleteReason;
    private String readStats;
    /**
     * mCheck is held as a string, not a boolean, and its values are set by callers.
     */
    private String mCheck;
    /**
     * mState stays 0 until setmState is called.
     */
    private int mState;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public String getReadStats() {
        return readStats;
    }

    public void setReadStats(String readStats) {
        this.readStats = readStats;
    }

    public String getmCheck() {
        return mCheck;
    }

    public void setmCheck(String mCheck) {
        this.mCheck = mCheck;
    }

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }
}
