/*
 * Keeps a former job's id, start and end dates, organization name and duty as strings, and moves
 * them through a Parcel in one fixed order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One former job of an employee. */
public class HrEmpWorkHistory implements Parcelable {
    private String id;
    /**
     * Dates are plain strings with no parsing or range check. An end date earlier than the start
     * date passes through unchanged.
     */
    private String startDate;
    private String endDate;
    private String orgName;
    private String duty;

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getDuty() {
        return duty;
    }

    public HrEmpWorkHistory() {
    }

    protected HrEmpWorkHistory(Parcel in) {
        // The read order must mirror writeToParcel: id, startDate, endDate, orgName, duty.
        id = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        orgName = in.readString();
        duty = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(orgName);
        dest.writeString(duty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform rebuild this type from a Parcel and create arrays of it at a given size.
     */
    public static final Creator<HrEmpWorkHistory> CREATOR = new Creator<HrEmpWorkHistory>() {
        @Override
        public HrEmpWorkHistory createFromParcel(Parcel source) {
            return new HrEmpWorkHistory(source);
        }

        @Override
        public HrEmpWorkHistory[] newArray(int size) {
            return new HrEmpWorkHistory[size];
        }
    };
}
