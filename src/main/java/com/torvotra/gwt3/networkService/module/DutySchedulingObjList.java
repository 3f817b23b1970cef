/*
 * Holds one person on a duty shift: an id, a LeaderInfo and an int smsStatus. It is Parcelable, so
 * DutySchedulingList can write it with writeTypedList and read it back through CREATOR.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One person on a duty shift. */
public class DutySchedulingObjList implements Parcelable {
    private String id;
    private LeaderInfo userInfo;
    private int smsStatus;

    public String getId() {
        return id;
    }

    public LeaderInfo getUserInfo() {
        return userInfo;
    }

    public int getSmsStatus() {
        return smsStatus;
    }

    public DutySchedulingObjList() {
    }

    /**
     * Reads id, then the nested LeaderInfo, then smsStatus, matching writeToParcel. userInfo comes
     * back null if it was written as null.
     */
    protected DutySchedulingObjList(Parcel in) {
        id = in.readString();
        userInfo = in.readParcelable(LeaderInfo.class.getClassLoader());
        smsStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(smsStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by createTypedArrayList in DutySchedulingList.
     */
    public static final Creator<DutySchedulingObjList> CREATOR = new Creator<DutySchedulingObjList>() {
        @Override
        public DutySchedulingObjList createFromParcel(Parcel source) {
            return new DutySchedulingObjList(source);
        }

        @Override
        public DutySchedulingObjList[] newArray(int size) {
            return new DutySchedulingObjList[size];
        }
    };
}
