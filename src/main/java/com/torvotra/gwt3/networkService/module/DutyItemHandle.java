/*
 * Holds the handling record of a duty matter and makes it Parcelable, so it can be written to and
 * rebuilt from an Android Parcel. The Parcel constructor and writeToParcel move the five fields in
 * one fixed order. CREATOR is the entry Android uses to rebuild an instance from that stream.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** How a duty matter was handled. */
public class DutyItemHandle implements Parcelable {
    private String orgName;
    private int way;
    private String opinion;
    private String handleUser;
    private String handleTime;

    public String getOrgName() {
        return orgName;
    }

    public int getWay() {
        return way;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public DutyItemHandle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a string, an int, then three strings. A
     * Parcel has no field tags, so swapping two reads mis-assigns values or misreads the stream.
     */
    protected DutyItemHandle(Parcel in) {
        orgName = in.readString();
        way = in.readInt();
        opinion = in.readString();
        handleUser = in.readString();
        handleTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgName);
        dest.writeInt(way);
        dest.writeString(opinion);
        dest.writeString(handleUser);
        dest.writeString(handleTime);
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    public static final Creator<DutyItemHandle> CREATOR = new Creator<DutyItemHandle>() {
        @Override
        public DutyItemHandle createFromParcel(Parcel source) {
            return new DutyItemHandle(source);
        }

        @Override
        public DutyItemHandle[] newArray(int size) {
            return new DutyItemHandle[size];
        }
    };
}
