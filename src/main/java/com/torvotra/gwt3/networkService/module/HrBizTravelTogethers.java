/*
 * Stores the userXid and userName of one trip companion and makes them Parcelable. Both strings
 * are written and read in the same order, and CREATOR lets HrBizTravel rebuild its list of
 * companions.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One companion on a business trip. */
public class HrBizTravelTogethers implements Parcelable {
    private String userXid;
    private String userName;

    public String getUserXid() {
        return userXid;
    }

    public String getUserName() {
        return userName;
    }

    public HrBizTravelTogethers() {
    }

    /**
     * Reversing these two reads would silently swap userXid and userName.
     */
    protected HrBizTravelTogethers(Parcel in) {
        userXid = in.readString();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userXid);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizTravelTogethers> CREATOR = new Creator<HrBizTravelTogethers>() {
        @Override
        public HrBizTravelTogethers createFromParcel(Parcel source) {
            return new HrBizTravelTogethers(source);
        }

        @Override
        public HrBizTravelTogethers[] newArray(int size) {
            return new HrBizTravelTogethers[size];
        }
    };
}
