/*
 * Carries one group record as seven strings: its id, name and type, and who created and last
 * updated it and when. Each getter turns an unset or null field into an empty string, so a record
 * filled from partial data still yields non-null values. Setters store whatever they are given,
 * including null.
 */
package com.torvotra.gwt3.networkService.module;

public class FrequentContactsGroupDataBean {
    private String groupId;
    private String createTime;
    private String groupName;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String groupType;

    /**
     * The null check lives in the getter, not the setter, so the field itself can still hold null
     * and only reads are normalised.
     */
    public String getGroupType() {
        if(groupType == null){
            return "";
        }
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupId() {
        if(groupId == null){
            return "";
        }
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Times are kept as strings exactly as set; nothing here parses or checks their format.
     */
    public String getCreateTime() {
        if(createTime == null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGroupName() {
        if(groupName == null){
            return "";
        }
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCreateUser() {
        if(createUser == null){
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        if(updateTime == null){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        if(updateUser == null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
