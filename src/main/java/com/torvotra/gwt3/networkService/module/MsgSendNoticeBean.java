/*
 * Carries one notice's details and makes it Parcelable so it can be passed between Android
 * components. These include title, type, status, profile, address, start and end times, the
 * creating organisation and user, and audit times. Twenty-one fields are strings whose getters
 * return an empty string for null. createOrg is the only int; it defaults to 0 and has no null
 * state. writeToParcel and the Parcel constructor handle all twenty-two fields in one shared
 * order, and because Parcel data is positional, the two must be edited together.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgSendNoticeBean implements Parcelable{

    /**
     * begincreateTime, endcreateTime and createTime are separate plain strings. The bean does no
     * parsing, and no range check between them.
     */
    private String begincreateTime;
    /**
     * The only primitive field. An unset value reads as 0, not as absent, so getCreateOrg cannot
     * tell an unset organisation from 0.
     */
    private int createOrg;
    private String createTime;
    private String createUser;
    private String deleteReason;
    private String endTime;
    private String endcreateTime;
    private String fromNoticeId;
    private String noticeAdress;
    private String noticeId;
    private String noticeProfile;
    private String noticeStatus;
    private String noticeTitle;
    private String noticeType;
    private String noticeTypeName;
    private String orgName;
    private String startTime;
    private String sysdateTime;
    private String updateTime;
    private String updateUser;
    private String updateUserName;
    private String userName;

    /**
     * Like every String getter here, this maps null to an empty string only on read.
     * setBegincreateTime(null) still stores null, and writeToParcel sends that null.
     */
    public String getBegincreateTime() {
        return begincreateTime == null? "": begincreateTime;
    }

    public void setBegincreateTime(String begincreateTime) {
        this.begincreateTime = begincreateTime;
    }

    /**
     * Returns the int as stored, with no substitution, since an int cannot be null.
     */
    public int getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(int createOrg) {
        this.createOrg = createOrg;
    }

    public String getCreateTime() {
        return createTime == null ?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser ==  null ?"":createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeleteReason() {
        return deleteReason ==  null ?"":deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    /**
     * Nothing ties endTime to startTime. Each is returned as stored, or as an empty string when
     * null.
     */
    public String getEndTime() {
        return endTime == null ?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndcreateTime() {
        return endcreateTime == null ?"":endcreateTime;
    }

    public void setEndcreateTime(String endcreateTime) {
        this.endcreateTime = endcreateTime;
    }

    public String getFromNoticeId() {
        return fromNoticeId ==  null ?"":fromNoticeId;
    }

    public void setFromNoticeId(String fromNoticeId) {
        this.fromNoticeId = fromNoticeId;
    }

    public String getNoticeAdress() {
        return noticeAdress ==  null ?"":noticeAdress;
    }

    public void setNoticeAdress(String noticeAdress) {
        this.noticeAdress = noticeAdress;
    }

    public String getNoticeId() {
        return noticeId ==  null ?"":noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeProfile() {
        return noticeProfile ==  null ?"":noticeProfile;
    }

    public void setNoticeProfile(String noticeProfile) {
        this.noticeProfile = noticeProfile;
    }

    /**
     * noticeStatus is a free-form string; the bean does not limit it to any set of values.
     */
    public String getNoticeStatus() {
        return noticeStatus ==  null ?"":noticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getNoticeTitle() {
        return noticeTitle ==  null ?"":noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    /**
     * noticeType and noticeTypeName are stored independently, and nothing here keeps the name
     * consistent with the type.
     */
    public String getNoticeType() {
        return noticeType ==  null ?"":noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeTypeName() {
        return noticeTypeName ==  null ?"":noticeTypeName;
    }

    public void setNoticeTypeName(String noticeTypeName) {
        this.noticeTypeName = noticeTypeName;
    }

    public String getOrgName() {
        return orgName ==  null ?"":orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStartTime() {
        return startTime ==  null ?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSysdateTime() {
        return sysdateTime ==  null ?"":sysdateTime;
    }

    public void setSysdateTime(String sysdateTime) {
        this.sysdateTime = sysdateTime;
    }

    public String getUpdateTime() {
        return updateTime ==  null ?"":updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser ==  null ?"":updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUserName() {
        return updateUserName ==  null ?"":updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with createOrg as the second value through writeInt.
     * The reader must call readInt at that same position. Reading it with readString would
     * misalign every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begincreateTime);
        dest.writeInt(this.createOrg);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.deleteReason);
        dest.writeString(this.endTime);
        dest.writeString(this.endcreateTime);
        dest.writeString(this.fromNoticeId);
        dest.writeString(this.noticeAdress);
        dest.writeString(this.noticeId);
        dest.writeString(this.noticeProfile);
        dest.writeString(this.noticeStatus);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.noticeType);
        dest.writeString(this.noticeTypeName);
        dest.writeString(this.orgName);
        dest.writeString(this.startTime);
        dest.writeString(this.sysdateTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateUserName);
        dest.writeString(this.userName);
    }

    /**
     * Leaves every String field null and createOrg at 0 until setters run.
     */
    public MsgSendNoticeBean() {
    }

    /**
     * Mirrors writeToParcel exactly: one readString, then readInt for createOrg, then twenty more
     * readString calls. A new field must be added at matching positions in both methods.
     */
    protected MsgSendNoticeBean(Parcel in) {
        this.begincreateTime = in.readString();
        this.createOrg = in.readInt();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.deleteReason = in.readString();
        this.endTime = in.readString();
        this.endcreateTime = in.readString();
        this.fromNoticeId = in.readString();
        this.noticeAdress = in.readString();
        this.noticeId = in.readString();
        this.noticeProfile = in.readString();
        this.noticeStatus = in.readString();
        this.noticeTitle = in.readString();
        this.noticeType = in.readString();
        this.noticeTypeName = in.readString();
        this.orgName = in.readString();
        this.startTime = in.readString();
        this.sysdateTime = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.updateUserName = in.readString();
        this.userName = in.readString();
    }

    /**
     * Static CREATOR that Android reads to unparcel this type. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MsgSendNoticeBean> CREATOR = new Parcelable.Creator<MsgSendNoticeBean>() {
        @Override
        public MsgSendNoticeBean createFromParcel(Parcel source) {
            return new MsgSendNoticeBean(source);
        }

        @Override
        public MsgSendNoticeBean[] newArray(int size) {
            return new MsgSendNoticeBean[size];
        }
    };
}
