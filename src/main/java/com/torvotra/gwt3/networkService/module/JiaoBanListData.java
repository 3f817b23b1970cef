/*
 * Holds a list of DutyList items, paired from and to user id, name and head strings, and status,
 * time, id and remark strings. It implements Parcelable so a record can be handed between Android
 * components. writeToParcel and the Parcel constructor mirror each other field by field. Getters
 * never return null for the strings or the list; they substitute "" or a new empty list.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JiaoBanListData implements Parcelable {

    /**
     * This list is written first to the parcel and read first back, and DutyList must itself be
     * Parcelable with a CREATOR for that to work.
     */
    private List<DutyList> dutyItemList;
    private String fromUserHead;
    private String fromUserid;
    private String fromUsername;
    private String handoverStatus;
    private String handoverTime;
    private String id;
    private String remark;
    private String toUserHead;
    private String toUserid;
    private String toUsername;

    public List<DutyList> getDutyItemList() {
        // Returns a fresh empty list on null without storing it, so items added to that list are
        // lost; attach a list with setDutyItemList first.
        if (dutyItemList==null){
            return new ArrayList<>();
        }
        return dutyItemList;
    }

    public void setDutyItemList(List<DutyList> dutyItemList) {
        this.dutyItemList = dutyItemList;
    }

    public String getFromUserHead() {
        // The string getters here turn null into "", while the fields themselves keep null.
        return fromUserHead==null?"":fromUserHead;
    }

    public void setFromUserHead(String fromUserHead) {
        this.fromUserHead = fromUserHead;
    }

    public String getFromUserid() {
        return fromUserid==null?"":fromUserid;
    }

    public void setFromUserid(String fromUserid) {
        this.fromUserid = fromUserid;
    }

    public String getFromUsername() {
        return fromUsername==null?"":fromUsername;
    }

    public void setFromUsername(String fromUsername) {
        this.fromUsername = fromUsername;
    }

    /**
     * handoverStatus is kept as a string, and an unset value reads as "", so a check against a
     * particular status value has to treat "" as having no status.
     */
    public String getHandoverStatus() {
        return handoverStatus==null?"":handoverStatus;
    }

    public void setHandoverStatus(String handoverStatus) {
        this.handoverStatus = handoverStatus;
    }

    public String getHandoverTime() {
        return handoverTime==null?"":handoverTime;
    }

    public void setHandoverTime(String handoverTime) {
        this.handoverTime = handoverTime;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToUserHead() {
        return toUserHead==null?"":toUserHead;
    }

    public void setToUserHead(String toUserHead) {
        this.toUserHead = toUserHead;
    }

    public String getToUserid() {
        return toUserid==null?"":toUserid;
    }

    public void setToUserid(String toUserid) {
        this.toUserid = toUserid;
    }

    public String getToUsername() {
        return toUsername==null?"":toUsername;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    public JiaoBanListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then the ten strings in declaration order. The constructor below
        // reads them in this same sequence, and a reordering on one side corrupts every later
        // field.
        dest.writeTypedList(this.dutyItemList);
        dest.writeString(this.fromUserHead);
        dest.writeString(this.fromUserid);
        dest.writeString(this.fromUsername);
        dest.writeString(this.handoverStatus);
        dest.writeString(this.handoverTime);
        dest.writeString(this.id);
        dest.writeString(this.remark);
        dest.writeString(this.toUserHead);
        dest.writeString(this.toUserid);
        dest.writeString(this.toUsername);
    }

    protected JiaoBanListData(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so the getter's
        // empty-list fallback still applies after unparcelling.
        this.dutyItemList = in.createTypedArrayList(DutyList.CREATOR);
        this.fromUserHead = in.readString();
        this.fromUserid = in.readString();
        this.fromUsername = in.readString();
        this.handoverStatus = in.readString();
        this.handoverTime = in.readString();
        this.id = in.readString();
        this.remark = in.readString();
        this.toUserHead = in.readString();
        this.toUserid = in.readString();
        this.toUsername = in.readString();
    }

    /**
     * Android uses this object to recreate instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<JiaoBanListData> CREATOR = new Creator<JiaoBanListData>() {
        @Override
        public JiaoBanListData createFromParcel(Parcel source) {
            return new JiaoBanListData(source);
        }

        @Override
        public JiaoBanListData[] newArray(int size) {
            return new JiaoBanListData[size];
        }
    };
}
