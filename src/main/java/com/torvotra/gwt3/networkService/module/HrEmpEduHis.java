/*
 * Holds one education record, made of five strings and a numeric education value, and writes and
 * reads it through a Parcel in a single order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One school of an employee. */
public class HrEmpEduHis implements Parcelable {
    private String id;
    private String startTime;
    private String endTime;
    private String orgName;
    /**
     * This is a long, not a string, so it defaults to 0 when never set and cannot hold null. A
     * reader cannot tell 0 apart from a missing value.
     */
    private long education;
    private String major;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public long getEducation() {
        return education;
    }

    public String getMajor() {
        return major;
    }

    public HrEmpEduHis() {
    }

    protected HrEmpEduHis(Parcel in) {
        id = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        orgName = in.readString();
        // readLong comes fifth here, just as writeLong does in writeToParcel. Because the field
        // types are mixed, an order slip would garble every field read after it.
        education = in.readLong();
        major = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(orgName);
        dest.writeLong(education);
        dest.writeString(major);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpEduHis> CREATOR = new Creator<HrEmpEduHis>() {
        @Override
        public HrEmpEduHis createFromParcel(Parcel source) {
            return new HrEmpEduHis(source);
        }

        @Override
        public HrEmpEduHis[] newArray(int size) {
            return new HrEmpEduHis[size];
        }
    };
}
