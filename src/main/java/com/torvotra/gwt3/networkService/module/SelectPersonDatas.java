/*
 * Holds one person record, mostly as strings, plus a local selection flag, and carries it between
 * Android components as a Parcelable. Each string getter returns "" in place of null, while the
 * raw fields themselves may stay null. equals and hashCode are built on those getters, so a null
 * field and an empty one count as the same value. writeToParcel and the Parcel constructor must
 * list the fields in the same order, because a parcel stores values by position, not by name.
 * toString reads the raw fields, so unset values print as null there.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SelectPersonDatas implements Parcelable {

    private String createTime;
    private String createUser;
    private String email;
    private String headPortrait;
    private String isDisable;
    private String isEditUser;
    private String isExpired;
    private String lastLoginTime;
    private String logDesc;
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
    private String status;
    /**
     * The only nested object among the fields; it is parcelled as a whole object and its getter
     * substitutes nothing, so it can come back null.
     */
    private SysOrgUserX sysOrgUserX;
    private String sysUserRoleOrgList;
    private String updateTime;
    private String updateUser;
    private String userId;
    private String userLevelName;
    private String userName;
    private String xId;

    /**
     * Local selection state kept beside the person data. It still travels through the parcel as
     * one byte and takes part in equals and hashCode, so toggling it changes both.
     */
    private boolean isSelect;

    /**
     * Every String getter in this class follows this null-to-empty rule. The field keeps its null,
     * but callers never see it: right after new SelectPersonDatas(), getCreateTime() returns ""
     * and so does every other string getter.
     */
    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        if(createUser==null){
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getEmail() {
        if(email==null){
            return "";
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPortrait() {
        if(headPortrait==null){
            return "";
        }
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIsDisable() {
        if(isDisable==null){
            return "";
        }
        return isDisable;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public String getIsEditUser() {
        if(isEditUser==null){
            return "";
        }
        return isEditUser;
    }

    public void setIsEditUser(String isEditUser) {
        this.isEditUser = isEditUser;
    }

    public String getIsExpired() {
        if(isExpired==null){
            return "";
        }
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getLastLoginTime() {
        if(lastLoginTime==null){
            return "";
        }
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLogDesc() {
        if(logDesc==null){
            return "";
        }
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getLoginFailureCount() {
        if(loginFailureCount==null){
            return "";
        }
        return loginFailureCount;
    }

    public void setLoginFailureCount(String loginFailureCount) {
        this.loginFailureCount = loginFailureCount;
    }

    public String getMobilePhone() {
        if(mobilePhone==null){
            return "";
        }
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrgId() {
        if(orgId==null){
            return "";
        }
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPassword() {
        if(password==null){
            return "";
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        if(phone==null){
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        if(realName==null){
            return "";
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRemark() {
        if(remark==null){
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendFlag() {
        if(sendFlag==null){
            return "";
        }
        return sendFlag;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getSex() {
        if(sex==null){
            return "";
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSn() {
        if(sn==null){
            return "";
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the string getters, no default object is substituted here, so callers must check the
     * result for null before using it.
     */
    public SysOrgUserX getSysOrgUserX() {
        return sysOrgUserX;
    }

    public void setSysOrgUserX(SysOrgUserX sysOrgUserX) {
        this.sysOrgUserX = sysOrgUserX;
    }

    public String getSysUserRoleOrgList() {
        if(sysUserRoleOrgList==null){
            return "";
        }
        return sysUserRoleOrgList;
    }

    public void setSysUserRoleOrgList(String sysUserRoleOrgList) {
        this.sysUserRoleOrgList = sysUserRoleOrgList;
    }

    public String getUpdateTime() {
        if(updateTime==null){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        if(updateUser==null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserId() {
        if(userId==null){
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevelName() {
        if(userLevelName==null){
            return "";
        }
        return userLevelName;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public String getUserName() {
        if(userName==null){
            return "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The lower-case x after get is how this accessor is spelled. Code that finds accessors by
     * name must use getxId and setxId exactly.
     */
    public String getxId() {
        if(xId==null){
            return "";
        }
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    /**
     * The flag starts false, both for new instances and for any parcel whose last byte is 0.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The hash changes when the flag changes. An instance kept in a HashSet or used as a HashMap
     * key should be removed before calling this and added back afterwards, or later lookups will
     * miss it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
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
        // Written as the object's class name followed by its own fields. A null here is written as
        // a null marker and reads back as null.
        dest.writeParcelable(this.sysOrgUserX, flags);
        dest.writeString(this.sysUserRoleOrgList);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.userId);
        dest.writeString(this.userLevelName);
        dest.writeString(this.userName);
        dest.writeString(this.xId);
        // The boolean is sent as the byte 1 or 0 and is decoded by the last line of the
        // constructor.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field null and isSelect false. It is needed alongside the protected constructor
     * so that other code can create instances directly and fill them through the setters.
     */
    public SelectPersonDatas() {
    }

    /**
     * Meant only for parcels filled by writeToParcel. It reads in exactly that method's order, and
     * each readString consumes the next string slot.
     */
    protected SelectPersonDatas(Parcel in) {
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
        // Passing SysOrgUserX's class loader lets the nested object's class be found by the name
        // stored in the parcel.
        this.sysOrgUserX = in.readParcelable(SysOrgUserX.class.getClassLoader());
        this.sysUserRoleOrgList = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.userId = in.readString();
        this.userLevelName = in.readString();
        this.userName = in.readString();
        this.xId = in.readString();
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for a
        // selected item.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name when it rebuilds an object from a parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<SelectPersonDatas> CREATOR = new Creator<SelectPersonDatas>() {
        @Override
        public SelectPersonDatas createFromParcel(Parcel source) {
            return new SelectPersonDatas(source);
        }

        @Override
        public SelectPersonDatas[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; Android uses it when a
            // parcel holds an array of these objects.
            return new SelectPersonDatas[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectPersonDatas)) return false;
        SelectPersonDatas that = (SelectPersonDatas) o;
        // The selection flag is checked first. The && chain stops at the first field that differs,
        // so two objects that differ only in isSelect are unequal.
        return isSelect() == that.isSelect() &&
                Objects.equals(getCreateTime(), that.getCreateTime()) &&
                Objects.equals(getCreateUser(), that.getCreateUser()) &&
                Objects.equals(getEmail(), that.getEmail()) &&
                Objects.equals(getHeadPortrait(), that.getHeadPortrait()) &&
                Objects.equals(getIsDisable(), that.getIsDisable()) &&
                Objects.equals(getIsEditUser(), that.getIsEditUser()) &&
                Objects.equals(getIsExpired(), that.getIsExpired()) &&
                Objects.equals(getLastLoginTime(), that.getLastLoginTime()) &&
                Objects.equals(getLogDesc(), that.getLogDesc()) &&
                Objects.equals(getLoginFailureCount(), that.getLoginFailureCount()) &&
                Objects.equals(getMobilePhone(), that.getMobilePhone()) &&
                Objects.equals(getOrgId(), that.getOrgId()) &&
                Objects.equals(getPassword(), that.getPassword()) &&
                Objects.equals(getPhone(), that.getPhone()) &&
                Objects.equals(getRealName(), that.getRealName()) &&
                Objects.equals(getRemark(), that.getRemark()) &&
                Objects.equals(getSendFlag(), that.getSendFlag()) &&
                Objects.equals(getSex(), that.getSex()) &&
                Objects.equals(getSn(), that.getSn()) &&
                Objects.equals(getStatus(), that.getStatus()) &&
                Objects.equals(getSysOrgUserX(), that.getSysOrgUserX()) &&
                Objects.equals(getSysUserRoleOrgList(), that.getSysUserRoleOrgList()) &&
                Objects.equals(getUpdateTime(), that.getUpdateTime()) &&
                Objects.equals(getUpdateUser(), that.getUpdateUser()) &&
                Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getUserLevelName(), that.getUserLevelName()) &&
                Objects.equals(getUserName(), that.getUserName()) &&
                Objects.equals(getxId(), that.getxId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCreateTime(), getCreateUser(), getEmail(), getHeadPortrait(), getIsDisable(), getIsEditUser(), getIsExpired(), getLastLoginTime(), getLogDesc(), getLoginFailureCount(), getMobilePhone(), getOrgId(), getPassword(), getPhone(), getRealName(), getRemark(), getSendFlag(), getSex(), getSn(), getStatus(), getSysOrgUserX(), getSysUserRoleOrgList(), getUpdateTime(), getUpdateUser(), getUserId(), getUserLevelName(), getUserName(), getxId(), isSelect());
    }

    @Override
    public String toString() {
        return "SelectPersonDatas{" +
                "createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", email='" + email + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", isDisable='" + isDisable + '\'' +
                ", isEditUser='" + isEditUser + '\'' +
                ", isExpired='" + isExpired + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", logDesc='" + logDesc + '\'' +
                ", loginFailureCount='" + loginFailureCount + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", orgId='" + orgId + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", realName='" + realName + '\'' +
                ", remark='" + remark + '\'' +
                ", sendFlag='" + sendFlag + '\'' +
                ", sex='" + sex + '\'' +
                ", sn='" + sn + '\'' +
                ", status='" + status + '\'' +
                ", sysOrgUserX=" + sysOrgUserX +
                ", sysUserRoleOrgList='" + sysUserRoleOrgList + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", userId='" + userId + '\'' +
                ", userLevelName='" + userLevelName + '\'' +
                ", userName='" + userName + '\'' +
                ", xId='" + xId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
