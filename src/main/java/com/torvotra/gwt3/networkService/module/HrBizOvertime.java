/*
 * Holds an overtime application's start and end time, hours, legalHolidays and reason, all as
 * strings, and makes them Parcelable so the object can travel inside
 * HrApprovalProcessConfBeanData. The five strings are written and read in field order. Because all
 * five are strings, a mismatched order would not fail; it would only put values in the wrong
 * fields, such as hours landing in endTime.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** An overtime application. */
public class HrBizOvertime implements Parcelable {
    private String startTime;
    private String endTime;
    /**
     * hours is kept as a string, so callers that need arithmetic must parse it themselves.
     */
    private String hours;
    private String legalHolidays;
    private String reason;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHours() {
        return hours;
    }

    public String getLegalHolidays() {
        return legalHolidays;
    }

    public String getReason() {
        return reason;
    }

    public HrBizOvertime() {
    }

    protected HrBizOvertime(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        hours = in.readString();
        legalHolidays = in.readString();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(hours);
        dest.writeString(legalHolidays);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizOvertime> CREATOR = new Creator<HrBizOvertime>() {
        @Override
        public HrBizOvertime createFromParcel(Parcel source) {
            return new HrBizOvertime(source);
        }

        @Override
        public HrBizOvertime[] newArray(int size) {
            return new HrBizOvertime[size];
        }
    };
}
