/*
 * Holds five string fields of a concurrent post and moves them through a Parcel. writeToParcel and
 * the protected constructor must keep the same field order, because a Parcel stores values by
 * position, not by name.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One concurrent post of an employee. */
public class HrEmpConcurrentInfo implements Parcelable {
    private String id;
    private String deptId;
    private String deptName;
    private String duty;
    private String concurrentDate;

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDuty() {
        return duty;
    }

    public String getConcurrentDate() {
        return concurrentDate;
    }

    public HrEmpConcurrentInfo() {
    }

    protected HrEmpConcurrentInfo(Parcel in) {
        // Reads id, deptId, deptName, duty and concurrentDate in that order, matching
        // writeToParcel. Swapping two of these lines would silently put one value into the other
        // field.
        id = in.readString();
        deptId = in.readString();
        deptName = in.readString();
        duty = in.readString();
        concurrentDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(deptId);
        dest.writeString(deptName);
        dest.writeString(duty);
        dest.writeString(concurrentDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpConcurrentInfo> CREATOR = new Creator<HrEmpConcurrentInfo>() {
        // The platform calls this to rebuild single instances and arrays when the object is read
        // back from a Bundle or Intent.
        @Override
        public HrEmpConcurrentInfo createFromParcel(Parcel source) {
            return new HrEmpConcurrentInfo(source);
        }

        @Override
        public HrEmpConcurrentInfo[] newArray(int size) {
            return new HrEmpConcurrentInfo[size];
        }
    };
}
