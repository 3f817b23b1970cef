/*
 * Holds a go-out application's startTime, endTime, times, unit, position and reason strings plus
 * its attachment list, and makes them Parcelable. The six strings are written and read in the same
 * order, followed by the attachment list, which is rebuilt through Attachs.CREATOR.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A go-out application. */
public class HrBizGoout implements Parcelable {
    private String startTime;
    private String endTime;
    private String times;
    private String unit;
    private String position;
    private String reason;
    private List<Attachs> attachs;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimes() {
        return times;
    }

    public String getUnit() {
        return unit;
    }

    public String getPosition() {
        return position;
    }

    public String getReason() {
        return reason;
    }

    public List<Attachs> getAttachs() {
        return attachs;
    }

    public HrBizGoout() {
    }

    /**
     * The constructor must read in writeToParcel's order. Dropping the read of unit, for example,
     * would put the position value into unit and the reason into position.
     */
    protected HrBizGoout(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        times = in.readString();
        unit = in.readString();
        position = in.readString();
        reason = in.readString();
        // The list is read last because writeToParcel writes it last, and a null list written
        // there comes back as null.
        attachs = in.createTypedArrayList(Attachs.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(times);
        dest.writeString(unit);
        dest.writeString(position);
        dest.writeString(reason);
        dest.writeTypedList(attachs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizGoout> CREATOR = new Creator<HrBizGoout>() {
        @Override
        public HrBizGoout createFromParcel(Parcel source) {
            return new HrBizGoout(source);
        }

        @Override
        public HrBizGoout[] newArray(int size) {
            return new HrBizGoout[size];
        }
    };
}
