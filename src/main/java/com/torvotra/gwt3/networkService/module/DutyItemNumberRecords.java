/*
 * Plain holder for one sign-in record of a duty shift, listed by DutyListNumberData. Unlike its
 * Parcelable siblings it does not implement Parcelable, so it cannot be written to a Parcel as is.
 */
package com.torvotra.gwt3.networkService.module;

/** One sign-in of a duty shift. */
public class DutyItemNumberRecords {
    private String userName;
    private String headUrl;
    private String duty;
    private String deptName;
    private String dutyDate;
    private String startTime;
    private String endTime;
    /**
     * The time the sign-in was made in the app, kept as an unparsed string like the other time
     * fields.
     */
    private String appOperateTime;
    private String operateAddr;

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDuty() {
        return duty;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDutyDate() {
        return dutyDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAppOperateTime() {
        return appOperateTime;
    }

    public String getOperateAddr() {
        return operateAddr;
    }
}
