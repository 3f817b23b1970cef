/*
 * Stores the userXid and userName of a leave relay and makes them Parcelable. Both strings are
 * written to and read from a Parcel in the same order, and CREATOR lets HrBizLeave rebuild its
 * list of relays.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One person who takes over work during a leave. */
public class HrBizLeaveRelays implements Parcelable {
    private String userXid;
    private String userName;

    public String getUserXid() {
        return userXid;
    }

    public String getUserName() {
        return userName;
    }

    public HrBizLeaveRelays() {
    }

    /**
     * Swapping these two reads would silently exchange userXid and userName.
     */
    protected HrBizLeaveRelays(Parcel in) {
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

    public static final Creator<HrBizLeaveRelays> CREATOR = new Creator<HrBizLeaveRelays>() {
        @Override
        public HrBizLeaveRelays createFromParcel(Parcel source) {
            return new HrBizLeaveRelays(source);
        }

        @Override
        public HrBizLeaveRelays[] newArray(int size) {
            return new HrBizLeaveRelays[size];
        }
    };
}
