/*
 * Holds a business trip's reason, remark, total days as a double, its legs and its companions, and
 * makes them Parcelable. writeToParcel writes the two strings, the double and then the two typed
 * lists. The Parcel constructor reads them back in that order, rebuilding list items through
 * HrBizTravelTrips.CREATOR and HrBizTravelTogethers.CREATOR.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A business trip application. */
public class HrBizTravel implements Parcelable {
    private String reason;
    private String remark;
    /**
     * days is a double, so a value such as 1.5 can be held, and an unset value reads as 0.0.
     */
    private double days;
    private List<HrBizTravelTrips> hrBizTravelTrips;
    private List<HrBizTravelTogethers> hrBizTravelTogethers;

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public double getDays() {
        return days;
    }

    public List<HrBizTravelTrips> getHrBizTravelTrips() {
        return hrBizTravelTrips;
    }

    public List<HrBizTravelTogethers> getHrBizTravelTogethers() {
        return hrBizTravelTogethers;
    }

    public HrBizTravel() {
    }

    protected HrBizTravel(Parcel in) {
        reason = in.readString();
        remark = in.readString();
        // readDouble must sit between the string reads and the list reads, matching where
        // writeDouble is called.
        days = in.readDouble();
        hrBizTravelTrips = in.createTypedArrayList(HrBizTravelTrips.CREATOR);
        hrBizTravelTogethers = in.createTypedArrayList(HrBizTravelTogethers.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        dest.writeString(remark);
        dest.writeDouble(days);
        dest.writeTypedList(hrBizTravelTrips);
        dest.writeTypedList(hrBizTravelTogethers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizTravel> CREATOR = new Creator<HrBizTravel>() {
        @Override
        public HrBizTravel createFromParcel(Parcel source) {
            return new HrBizTravel(source);
        }

        @Override
        public HrBizTravel[] newArray(int size) {
            return new HrBizTravel[size];
        }
    };
}
