/*
 * Plain holder for one approver or copy receiver: an int sn plus userXid, userName and userType
 * strings, each with a getter and setter. Instances can be filled field by field after the
 * no-argument constructor, and an unset sn reads as 0.
 */
package com.torvotra.gwt3.networkService.module;

/** One approver or copy receiver of an application type. */
public class HrApprovalProcessUsers {
    private int sn;
    private String userXid;
    private String userName;
    private String userType;

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getUserXid() {
        return userXid;
    }

    public void setUserXid(String userXid) {
        this.userXid = userXid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
