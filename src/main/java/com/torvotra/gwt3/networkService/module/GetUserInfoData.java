/*
 * Holds the user's organization, top-unit id and name, head-image id and user record, and flattens
 * them into a Parcel so a GetUesrInfoResponse can carry them. Fields are written and read in one
 * fixed order: sysOrg, then the three strings, then user.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** The user's unit, top unit, head image and user record. */
public class GetUserInfoData implements Parcelable {
    private SysOrg sysOrg;
    private String topOrgId;
    private String topOrgName;
    private String attrHeadId;
    private User user;

    public SysOrg getSysOrg() {
        return sysOrg;
    }

    public String getTopOrgId() {
        return topOrgId;
    }

    public String getTopOrgName() {
        return topOrgName;
    }

    public String getAttrHeadId() {
        return attrHeadId;
    }

    public User getUser() {
        return user;
    }

    public GetUserInfoData() {
    }

    /**
     * Reads must mirror writeToParcel exactly, because Parcel keeps no field names. If a string
     * were added only to writeToParcel after topOrgId, topOrgName would receive that new value and
     * every later field would shift by one.
     */
    protected GetUserInfoData(Parcel in) {
        sysOrg = in.readParcelable(SysOrg.class.getClassLoader());
        topOrgId = in.readString();
        topOrgName = in.readString();
        attrHeadId = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sysOrg, flags);
        dest.writeString(topOrgId);
        dest.writeString(topOrgName);
        dest.writeString(attrHeadId);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserInfoData> CREATOR = new Creator<GetUserInfoData>() {
        @Override
        public GetUserInfoData createFromParcel(Parcel source) {
            return new GetUserInfoData(source);
        }

        @Override
        public GetUserInfoData[] newArray(int size) {
            return new GetUserInfoData[size];
        }
    };
}
