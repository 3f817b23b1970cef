/*
 * Holds one department entry: org ids, the full org name, a count stored as a string, a child
 * count, a group id and a row id. Most string getters map null to an empty string.
 */
package com.torvotra.gwt3.networkService.module;

public class FrequentDepartment{
    private String orgId;
    private String orgAllName;
    private String receNum;
    /**
     * Held as a primitive int, so it reads 0 when never set.
     */
    private int CHILDNUM;
    private String groupId;
    private String ROW_ID;
    private String orgDetailId;

    /**
     * receNum is a string, not a number, so callers that need arithmetic must parse it themselves.
     */
    public String getReceNum() {
        if(receNum == null){
            return "";
        }
        return receNum;
    }

    public void setReceNum(String receNum) {
        this.receNum = receNum;
    }

    public int getCHILDNUM() {
        return CHILDNUM;
    }

    public void setCHILDNUM(int CHILDNUM) {
        this.CHILDNUM = CHILDNUM;
    }

    /**
     * Unlike the other string getters here, returns the stored value unchanged, so it may yield
     * null.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getROW_ID() {
        if(ROW_ID == null){
            return "";
        }
        return ROW_ID;
    }

    public void setROW_ID(String ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getOrgId() {
        if(orgId == null){
            return "";
        }
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgDetailId() {
        if(orgDetailId == null){
            return "";
        }
        return orgDetailId;
    }

    public void setOrgDetailId(String orgDetailId) {
        this.orgDetailId = orgDetailId;
    }

    public String getOrgAllName() {
        if(orgAllName == null){
            return "";
        }
        return orgAllName;
    }

    public void setOrgAllName(String orgAllName) {
        this.orgAllName = orgAllName;
    }
}
