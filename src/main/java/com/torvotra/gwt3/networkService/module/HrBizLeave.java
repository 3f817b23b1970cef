/*
 * Holds a leave application's type, startTime, endTime, times, unit, reason and remark as strings,
 * plus its attachments and the people taking over during the leave, and makes it all Parcelable.
 * writeToParcel writes the seven strings and then the two typed lists. The Parcel constructor
 * reads them back in that exact order, rebuilding list items through Attachs.CREATOR and
 * HrBizLeaveRelays.CREATOR.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A leave application. */
public class HrBizLeave implements Parcelable {
    private String type;
    private String startTime;
    private String endTime;
    private String times;
    private String unit;
    private String reason;
    private String remark;
    private List<Attachs> attachs;
    private List<HrBizLeaveRelays> hrBizLeaveRelays;

    public String getType() {
        return type;
    }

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

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public List<Attachs> getAttachs() {
        return attachs;
    }

    public List<HrBizLeaveRelays> getHrBizLeaveRelays() {
        return hrBizLeaveRelays;
    }

    public HrBizLeave() {
    }

    /**
     * Parcel stores no names, so reads are matched to writes only by position. Reading
     * hrBizLeaveRelays before attachs would feed relay data to the attachment creator.
     */
    protected HrBizLeave(Parcel in) {
        type = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        times = in.readString();
        unit = in.readString();
        reason = in.readString();
        remark = in.readString();
        attachs = in.createTypedArrayList(Attachs.CREATOR);
        hrBizLeaveRelays = in.createTypedArrayList(HrBizLeaveRelays.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(times);
        dest.writeString(unit);
        dest.writeString(reason);
        dest.writeString(remark);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(attachs);
        dest.writeTypedList(hrBizLeaveRelays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizLeave> CREATOR = new Creator<HrBizLeave>() {
        @Override
        public HrBizLeave createFromParcel(Parcel source) {
            return new HrBizLeave(source);
        }

        @Override
        public HrBizLeave[] newArray(int size) {
            return new HrBizLeave[size];
        }
    };
}
