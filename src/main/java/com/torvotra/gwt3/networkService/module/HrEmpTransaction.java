/*
 * Implements Parcelable with no fields, so writeToParcel writes nothing and the Parcel constructor
 * reads nothing. An instance round-trips as an empty object.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One personnel transaction of an employee (the app reads none of its fields). */
public class HrEmpTransaction implements Parcelable {

    public HrEmpTransaction() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Adding a field means adding both a write
     * and a read, in the same position.
     */
    protected HrEmpTransaction(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpTransaction> CREATOR = new Creator<HrEmpTransaction>() {
        @Override
        public HrEmpTransaction createFromParcel(Parcel source) {
            return new HrEmpTransaction(source);
        }

        @Override
        public HrEmpTransaction[] newArray(int size) {
            return new HrEmpTransaction[size];
        }
    };
}
