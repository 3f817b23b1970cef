/*
 * Holds one user account record, mostly as strings plus a nested SysOrgUserX, and carries it
 * across Android Parcel boundaries. Unlike TypeData, UserData and TripProcessConfBean, this
 * class's getters return fields exactly as stored, so any of them may return null. writeToParcel
 * and the Parcel constructor exchange 28 values in declaration order, 27 strings with the nested
 * object in twenty-first place. A field added to one side only puts every later value in the wrong
 * field.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private String createTime;
    private String createUser;
    private String email;
    private String headPortrait;
    /**
     * These yes/no style fields are plain strings and nothing here parses them, so whatever text
     * is set is stored and returned unchanged.
     */
    private String isDisable;
    private String isEditUser;
    private String isExpired;
    private String lastLoginTime;
    private String logDesc;
    /**
     * This count is stored as text, and no numeric conversion or range check happens in this
     * class.
     */
    private String loginFailureCount;
    private String mobilePhone;
    private String orgId;
    private String password;
    private String phone;
    private String realName;
    private String remark;
    private String sendFlag;
    private String sex;
    private String sn;
    /**
     * This status is a string here, while TripProcessConfBean keeps its status as an int.
     */
    private String status;
    /**
     * This is the only non-string field; it is parcelled as a nested object and may be null.
     */
    private SysOrgUserX sysOrgUserX;
    /**
     * This is a single string field; nothing in this class splits it into a list.
     */
    private String sysUserRoleOrgList;
    private String updateTime;
    private String updateUser;
    private String userId;
    private String userLevelName;
    private String userName;
    private String xId;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the field as is, possibly null, because none of this class's getters has an
     * empty-string fallback.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public void setIsEditUser(String isEditUser) {
        this.isEditUser = isEditUser;
    }

    public String getIsEditUser() {
        return isEditUser;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLoginFailureCount(String loginFailureCount) {
        this.loginFailureCount = loginFailureCount;
    }

    public String getLoginFailureCount() {
        return loginFailureCount;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getSendFlag() {
        return sendFlag;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSysOrgUserX(SysOrgUserX sysOrgUserX) {
        this.sysOrgUserX = sysOrgUserX;
    }

    /**
     * This getter may return null, for example when the value was never set or a null was written
     * to the Parcel.
     */
    public SysOrgUserX getSysOrgUserX() {
        return sysOrgUserX;
    }

    public void setSysUserRoleOrgList(String sysUserRoleOrgList) {
        this.sysUserRoleOrgList = sysUserRoleOrgList;
    }

    public String getSysUserRoleOrgList() {
        return sysUserRoleOrgList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setXId(String xId) {
        this.xId = xId;
    }

    /**
     * The accessor pair is named XId for the field xId, so code that looks up accessors by name
     * has to use that spelling.
     */
    public String getXId() {
        return xId;
    }


    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.email);
        dest.writeString(this.headPortrait);
        dest.writeString(this.isDisable);
        dest.writeString(this.isEditUser);
        dest.writeString(this.isExpired);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.logDesc);
        dest.writeString(this.loginFailureCount);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.orgId);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.realName);
        dest.writeString(this.remark);
        dest.writeString(this.sendFlag);
        dest.writeString(this.sex);
        dest.writeString(this.sn);
        dest.writeString(this.status);
        // writeParcelable stores the object's class name before its contents and writes a null
        // marker for null, so a missing organization entry comes back as null.
        dest.writeParcelable(this.sysOrgUserX, flags);
        dest.writeString(this.sysUserRoleOrgList);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.userId);
        dest.writeString(this.userLevelName);
        dest.writeString(this.userName);
        dest.writeString(this.xId);
    }

    /**
     * Reads the 28 values back in writeToParcel's order. The twentieth string is status, and the
     * next value is the nested object rather than a string.
     */
    protected User(Parcel in) {
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.email = in.readString();
        this.headPortrait = in.readString();
        this.isDisable = in.readString();
        this.isEditUser = in.readString();
        this.isExpired = in.readString();
        this.lastLoginTime = in.readString();
        this.logDesc = in.readString();
        this.loginFailureCount = in.readString();
        this.mobilePhone = in.readString();
        this.orgId = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.realName = in.readString();
        this.remark = in.readString();
        this.sendFlag = in.readString();
        this.sex = in.readString();
        this.sn = in.readString();
        this.status = in.readString();
        // The SysOrgUserX class loader lets the Parcel resolve the class name that writeParcelable
        // stored.
        this.sysOrgUserX = in.readParcelable(SysOrgUserX.class.getClassLoader());
        this.sysUserRoleOrgList = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.userId = in.readString();
        this.userLevelName = in.readString();
        this.userName = in.readString();
        this.xId = in.readString();
    }

    /**
     * Android looks this field up by name. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
