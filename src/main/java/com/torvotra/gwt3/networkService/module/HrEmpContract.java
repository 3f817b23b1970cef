/*
 * Keeps a contract's id, number, start time and end time as strings, and copies them through a
 * Parcel in one fixed order shared by writeToParcel and the protected constructor.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One labour contract of an employee. */
public class HrEmpContract implements Parcelable {
    private String id;
    private String contractNumber;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public HrEmpContract() {
    }

    protected HrEmpContract(Parcel in) {
        id = in.readString();
        contractNumber = in.readString();
        // Times stay as raw strings and are never parsed, so whatever format arrives passes on
        // unchanged. A null written by writeString reads back as null.
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contractNumber);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Returns 0 because there are no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpContract> CREATOR = new Creator<HrEmpContract>() {
        @Override
        public HrEmpContract createFromParcel(Parcel source) {
            return new HrEmpContract(source);
        }

        @Override
        public HrEmpContract[] newArray(int size) {
            return new HrEmpContract[size];
        }
    };
}
