/*
 * Holds one approval record as twelve strings and an int status, exposed only through getters, so
 * its values stay as first written into the fields.
 */
package com.torvotra.gwt3.networkService.module;

/** One approval record (leave, overtime, go-out or trip) in the approval lists. */
public class CopyMeRecords {
    private String approvalId;
    private String detailId;
    private String bussinessType;
    private String createTime;
    private String userName;
    private String leaveType;
    private String startTime;
    private String endTime;
    private String reason;
    /**
     * travelDays is text, not a number, so any arithmetic on it needs a parse that can fail on an
     * empty or malformed value.
     */
    private String travelDays;
    private String transport;
    private String transname;
    /**
     * The only field that is not text; a primitive int, so it reads 0 when never set.
     */
    private int status;

    public String getApprovalId() {
        return approvalId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public String getTravelDays() {
        return travelDays;
    }

    public String getTransport() {
        return transport;
    }

    public String getTransname() {
        return transname;
    }

    public int getStatus() {
        return status;
    }
}
