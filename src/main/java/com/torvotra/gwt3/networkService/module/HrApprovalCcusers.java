/*
 * Describes one copy receiver with sn, ccUser, userName and headPath, and can be written to a
 * Parcel so it travels inside HrApprovalProcessConfBeanData's list. The four strings go out and
 * come back in the same order, and CREATOR lets Parcel.createTypedArrayList rebuild each list
 * element.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One person an application is copied to. */
public class HrApprovalCcusers implements Parcelable {
    private String sn;
    private String ccUser;
    private String userName;
    private String headPath;

    public String getSn() {
        return sn;
    }

    public String getCcUser() {
        return ccUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public HrApprovalCcusers() {
    }

    /**
     * Reads mirror writeToParcel one for one. Swapping two reads would, for example, put the
     * userName value into ccUser without raising any error.
     */
    protected HrApprovalCcusers(Parcel in) {
        sn = in.readString();
        ccUser = in.readString();
        userName = in.readString();
        headPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(ccUser);
        dest.writeString(userName);
        dest.writeString(headPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrApprovalCcusers> CREATOR = new Creator<HrApprovalCcusers>() {
        @Override
        public HrApprovalCcusers createFromParcel(Parcel source) {
            return new HrApprovalCcusers(source);
        }

        @Override
        public HrApprovalCcusers[] newArray(int size) {
            return new HrApprovalCcusers[size];
        }
    };
}
