/*
 * Carries a department's id, name and full name. Gson fills them from the reply, and they move
 * between screens in a Parcel that writes the three strings in a fixed order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's current department. Parcelable because GetUserInfoData carries it in a bundle.
 */
public class SysOrg implements Parcelable {
    private String orgId;
    private String orgName;
    private String orgAllName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAllName() {
        return orgAllName;
    }

    public SysOrg() {
    }

    /**
     * Reads orgId, orgName and orgAllName in the same order that writeToParcel writes them.
     * Changing the order on one side only would swap values on the receiving side.
     */
    protected SysOrg(Parcel in) {
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.orgAllName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.orgAllName);
    }

    /**
     * Android rebuilds instances and arrays through this field, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SysOrg> CREATOR = new Parcelable.Creator<SysOrg>() {
        @Override
        public SysOrg createFromParcel(Parcel source) {
            return new SysOrg(source);
        }

        @Override
        public SysOrg[] newArray(int size) {
            return new SysOrg[size];
        }
    };
}
