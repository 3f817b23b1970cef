/*
 * Describes a user's membership in one organisation with ten strings: ids, organisation names,
 * avatar address, level, duty, phone and remark. Every field has a getter and a setter, so screens
 * can build or edit an instance before passing it on. It moves between screens as a Parcel. The
 * Parcel constructor and writeToParcel therefore handle the ten fields in one shared order, and
 * the two must change together.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's place in an organisation. Parcelable because SelectPersonDatas and User carry it in
 * bundles.
 */
public class SysOrgUserX implements Parcelable {
    private String id;
    private String userId;
    private String orgId;
    private String orgName;
    private String orgAllName;
    private String headAddress;
    private String userLevelName;
    private String duty;
    private String phone;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgAllName() {
        return orgAllName;
    }

    public void setOrgAllName(String orgAllName) {
        this.orgAllName = orgAllName;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public SysOrgUserX() {
    }

    /**
     * Reads the ten strings in the exact order writeToParcel writes them, from id first to remark
     * last. If a field is added to only one side, every later value shifts by one slot. A null
     * written by writeString comes back as null from readString, so unset fields stay null.
     */
    protected SysOrgUserX(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.orgAllName = in.readString();
        this.headAddress = in.readString();
        this.userLevelName = in.readString();
        this.duty = in.readString();
        this.phone = in.readString();
        this.remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written as a string, nulls included, so the Parcel always
     * holds ten slots in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.orgAllName);
        dest.writeString(this.headAddress);
        dest.writeString(this.userLevelName);
        dest.writeString(this.duty);
        dest.writeString(this.phone);
        dest.writeString(this.remark);
    }

    /**
     * Android finds this field by reflection when it unparcels, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SysOrgUserX> CREATOR = new Parcelable.Creator<SysOrgUserX>() {
        @Override
        public SysOrgUserX createFromParcel(Parcel source) {
            return new SysOrgUserX(source);
        }

        @Override
        public SysOrgUserX[] newArray(int size) {
            return new SysOrgUserX[size];
        }
    };
}
