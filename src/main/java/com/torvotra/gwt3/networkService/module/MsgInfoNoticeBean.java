/*
 * Holds twelve notice strings, among them title, type, organization and several times, with
 * getters only and no parsing.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * The notice itself (tbNotice) in the notice detail replies.
 */
public class MsgInfoNoticeBean {
    /**
     * noticeId is a string, so ids are compared as text, not as numbers.
     */
    private String noticeId;
    private String noticeTitle;
    private String noticeType;
    private String noticeProfile;
    private String orgName;
    private String createOrg;
    private String userName;
    /**
     * All times, sysdateTime included, stay as raw strings. Comparing them, for instance against
     * endTime, is left to callers.
     */
    private String updateTime;
    private String endTime;
    private String sysdateTime;
    private String startTime;
    /**
     * With no setters and no constructor that takes values, every field stays null unless
     * reflection fills it.
     */
    private String noticeAdress;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getNoticeProfile() {
        return noticeProfile;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSysdateTime() {
        return sysdateTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getNoticeAdress() {
        return noticeAdress;
    }
}
