/*
 * Holds one leader's duty shift as seven strings and makes it Parcelable. The fields have no
 * setters, so they get values either by deserialization or through the protected Parcel
 * constructor, which CREATOR calls. DutyItemRecords groups these per day.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One leader's duty shift with its sign-in summary. */
public class DutyItemLeaderRecords implements Parcelable {
    private String schedulingId;
    private String leaderName;
    private String headUrl;
    private String duty;
    private String orgName;
    private String beginTime;
    private String endTime;

    public String getSchedulingId() {
        return schedulingId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDuty() {
        return duty;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public DutyItemLeaderRecords() {
    }

    /**
     * Seven readString calls in the same order as writeToParcel. Adding a field means adding it at
     * the same position in both methods; otherwise every later field shifts.
     */
    protected DutyItemLeaderRecords(Parcel in) {
        schedulingId = in.readString();
        leaderName = in.readString();
        headUrl = in.readString();
        duty = in.readString();
        orgName = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schedulingId);
        dest.writeString(leaderName);
        dest.writeString(headUrl);
        dest.writeString(duty);
        dest.writeString(orgName);
        dest.writeString(beginTime);
        dest.writeString(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to unmarshal the type. newArray only sizes an
     * empty array.
     */
    public static final Creator<DutyItemLeaderRecords> CREATOR = new Creator<DutyItemLeaderRecords>() {
        @Override
        public DutyItemLeaderRecords createFromParcel(Parcel source) {
            return new DutyItemLeaderRecords(source);
        }

        @Override
        public DutyItemLeaderRecords[] newArray(int size) {
            return new DutyItemLeaderRecords[size];
        }
    };
}
