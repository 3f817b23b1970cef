/*
 * Models one duty shift, with its leader as a LeaderInfo and its staff as a list of
 * DutySchedulingObjList, and makes the whole tree Parcelable. startTime, endTime, isSms, mDataName
 * and mDataType have setters and can be edited after the object is built; the other fields have
 * getters only. writeToParcel and the Parcel constructor walk all seventeen fields in one shared
 * order. The leader is written with writeParcelable and the staff list with writeTypedList.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One duty shift; mDataName and mDataType are calendar-screen state kept on the row. */
public class DutySchedulingList implements Parcelable {
    private String id;
    private String pid;
    private String unitId;
    private int status;
    private String remark;
    private String dutyDate;
    private String startTime;
    private String endTime;
    private String leaderId;
    private LeaderInfo leaderInfo;
    /**
     * May be null: writeTypedList then writes a null marker and createTypedArrayList returns null,
     * so callers must check before iterating.
     */
    private List<DutySchedulingObjList> dutySchedulingObjList;
    private int isSms;
    private String createUser;
    private String createTime;
    private String updateTime;
    /**
     * Written to the Parcel like the server fields, so values set by setmDataName and setmDataType
     * survive a round trip.
     */
    private String mDataName;
    private int mDataType;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getDutyDate() {
        return dutyDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public LeaderInfo getLeaderInfo() {
        return leaderInfo;
    }

    public List<DutySchedulingObjList> getDutySchedulingObjList() {
        return dutySchedulingObjList;
    }

    public int getIsSms() {
        return isSms;
    }

    public void setIsSms(int isSms) {
        this.isSms = isSms;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getmDataName() {
        return mDataName;
    }

    public void setmDataName(String mDataName) {
        this.mDataName = mDataName;
    }

    public int getmDataType() {
        return mDataType;
    }

    public void setmDataType(int mDataType) {
        this.mDataType = mDataType;
    }

    public DutySchedulingList() {
    }

    /**
     * Reads in writeToParcel's order. The leader comes back through readParcelable with
     * LeaderInfo's class loader, and the staff list through createTypedArrayList with
     * DutySchedulingObjList.CREATOR.
     */
    protected DutySchedulingList(Parcel in) {
        id = in.readString();
        pid = in.readString();
        unitId = in.readString();
        status = in.readInt();
        remark = in.readString();
        dutyDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        leaderId = in.readString();
        leaderInfo = in.readParcelable(LeaderInfo.class.getClassLoader());
        dutySchedulingObjList = in.createTypedArrayList(DutySchedulingObjList.CREATOR);
        isSms = in.readInt();
        createUser = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        mDataName = in.readString();
        mDataType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(unitId);
        dest.writeInt(status);
        dest.writeString(remark);
        dest.writeString(dutyDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(leaderId);
        dest.writeParcelable(leaderInfo, flags);
        // writeTypedList writes each element's fields without its class name, so the reader has to
        // name DutySchedulingObjList.CREATOR rather than look it up.
        dest.writeTypedList(dutySchedulingObjList);
        dest.writeInt(isSms);
        dest.writeString(createUser);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(mDataName);
        dest.writeInt(mDataType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a shift from a Parcel; the nested LeaderInfo and DutySchedulingObjList values are
     * rebuilt through their own creators.
     */
    public static final Creator<DutySchedulingList> CREATOR = new Creator<DutySchedulingList>() {
        @Override
        public DutySchedulingList createFromParcel(Parcel source) {
            return new DutySchedulingList(source);
        }

        @Override
        public DutySchedulingList[] newArray(int size) {
            return new DutySchedulingList[size];
        }
    };
}
