/*
 * Holds five strings for one person and copies them through a Parcel, with writeToParcel and the
 * protected constructor using one shared order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The leader or person on duty in a duty plan. Parcelable because DutySchedulingList, which holds
 * it, is handed on in a bundle.
 */
public class LeaderInfo implements Parcelable {
    private String id;
    private String realName;
    private String mobilePhone;
    private String orgName;
    /**
     * orgAllName is stored next to orgName as a separate string, and neither value is derived from
     * the other.
     */
    private String orgAllName;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAllName() {
        return orgAllName;
    }

    public LeaderInfo() {
    }

    protected LeaderInfo(Parcel in) {
        // The order id, realName, mobilePhone, orgName, orgAllName must equal the write order,
        // since a Parcel stores values by position.
        this.id = in.readString();
        this.realName = in.readString();
        this.mobilePhone = in.readString();
        this.orgName = in.readString();
        this.orgAllName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.realName);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.orgName);
        dest.writeString(this.orgAllName);
    }

    /**
     * Spelled out as Parcelable.Creator. This is the same nested interface that the other types
     * reach as plain Creator through their implements clause.
     */
    public static final Parcelable.Creator<LeaderInfo> CREATOR = new Parcelable.Creator<LeaderInfo>() {
        @Override
        public LeaderInfo createFromParcel(Parcel source) {
            return new LeaderInfo(source);
        }

        @Override
        public LeaderInfo[] newArray(int size) {
            return new LeaderInfo[size];
        }
    };
}
