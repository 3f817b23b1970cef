/*
 * Carries one record of twelve string fields: ids, read and send flags, receiving organisation and
 * user, and create and update audit values. It can travel between Android components as a
 * Parcelable. Every getter returns an empty string instead of null, but the stored field stays
 * null, so null is what gets written to a Parcel and read back. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, because a Parcel holds values by position
 * with no names. CREATOR is the hook Android uses to rebuild instances and arrays.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgNoticeReceiveBean implements Parcelable{

    private String createTime;
    private String createUser;
    private String forwardId;
    private String id;
    private String noticeId;
    private String readFlag;
    private String recStatus;
    private String receiveOrgId;
    private String receiveUser;
    private String sendFlag;
    private String updateTime;
    private String updateUser;

    /**
     * The null-to-empty mapping happens only at read time, here and in every getter below. Calling
     * a setter with null still stores null.
     */
    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return this.createUser == null ? "" : this.createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getForwardId() {
        return this.forwardId == null ? "" : this.forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeId() {
        return this.noticeId == null ? "" : this.noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getReadFlag() {
        return this.readFlag == null ? "" : this.readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getRecStatus() {
        return this.recStatus == null ? "" : this.recStatus;
    }

    public void setRecStatus(String recStatus) {
        this.recStatus = recStatus;
    }

    public String getReceiveOrgId() {
        return this.receiveOrgId == null ? "" : this.receiveOrgId;
    }

    public void setReceiveOrgId(String receiveOrgId) {
        this.receiveOrgId = receiveOrgId;
    }

    public String getReceiveUser() {
        return this.receiveUser == null ? "" : this.receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getSendFlag() {
        return this.sendFlag == null ? "" : this.sendFlag;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getUpdateTime() {
        return this.updateTime == null ? "" : this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser == null ? "" : this.updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, and the flags argument is ignored. Any field
     * inserted, removed or moved here needs the identical change in the Parcel constructor.
     * Otherwise every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.forwardId);
        dest.writeString(this.id);
        dest.writeString(this.noticeId);
        dest.writeString(this.readFlag);
        dest.writeString(this.recStatus);
        dest.writeString(this.receiveOrgId);
        dest.writeString(this.receiveUser);
        dest.writeString(this.sendFlag);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
    }

    /**
     * No-argument constructor that leaves all twelve fields null, for code that fills the bean
     * through setters.
     */
    public MsgNoticeReceiveBean() {
    }

    /**
     * Reads exactly twelve strings, in the order writeToParcel writes them. It is protected, so
     * outside code rebuilds instances through CREATOR.
     */
    protected MsgNoticeReceiveBean(Parcel in) {
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.forwardId = in.readString();
        this.id = in.readString();
        this.noticeId = in.readString();
        this.readFlag = in.readString();
        this.recStatus = in.readString();
        this.receiveOrgId = in.readString();
        this.receiveUser = in.readString();
        this.sendFlag = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
    }

    /**
     * Static CREATOR field that Android looks up when unparcelling this type. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<MsgNoticeReceiveBean> CREATOR = new Parcelable.Creator<MsgNoticeReceiveBean>() {
        @Override
        public MsgNoticeReceiveBean createFromParcel(Parcel source) {
            return new MsgNoticeReceiveBean(source);
        }

        @Override
        public MsgNoticeReceiveBean[] newArray(int size) {
            return new MsgNoticeReceiveBean[size];
        }
    };
}
