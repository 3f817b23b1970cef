/*
 * Holds one trip leg: oneWayRoundtrip and vehicle as ints, then vehicleName, startTime, endTime,
 * goCity and toCity as strings, and days as a double. It is Parcelable, writing the two ints, five
 * strings and the double and reading them back in exactly that order, so HrBizTravel can carry a
 * list of legs. Unset ints read as 0 and an unset days value reads as 0.0.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One leg of a business trip. */
public class HrBizTravelTrips implements Parcelable {
    private int oneWayRoundtrip;
    private int vehicle;
    private String vehicleName;
    private String startTime;
    private String endTime;
    private String goCity;
    private String toCity;
    private double days;

    public int getOneWayRoundtrip() {
        return oneWayRoundtrip;
    }

    public int getVehicle() {
        return vehicle;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoCity() {
        return goCity;
    }

    public String getToCity() {
        return toCity;
    }

    public double getDays() {
        return days;
    }

    public HrBizTravelTrips() {
    }

    /**
     * Both the type and the position of each read matter. Reading a string where writeInt put an
     * int would misread the Parcel from that point on, scrambling every later field.
     */
    protected HrBizTravelTrips(Parcel in) {
        oneWayRoundtrip = in.readInt();
        vehicle = in.readInt();
        vehicleName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        goCity = in.readString();
        toCity = in.readString();
        // days is read last, as a double, because writeDouble is the last call in writeToParcel.
        days = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(oneWayRoundtrip);
        dest.writeInt(vehicle);
        dest.writeString(vehicleName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(goCity);
        dest.writeString(toCity);
        dest.writeDouble(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrBizTravelTrips> CREATOR = new Creator<HrBizTravelTrips>() {
        @Override
        public HrBizTravelTrips createFromParcel(Parcel source) {
            return new HrBizTravelTrips(source);
        }

        @Override
        public HrBizTravelTrips[] newArray(int size) {
            return new HrBizTravelTrips[size];
        }
    };
}
