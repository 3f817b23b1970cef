/*
 * Holds one record of five nullable strings and moves it across Android process or component
 * boundaries through Parcel. Each getter turns a missing value into an empty string, while each
 * setter stores what it is given, null included. writeToParcel and the protected Parcel
 * constructor handle the same five fields in one fixed order, and CREATOR ties that constructor to
 * Android's unparcelling.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class OldApprovalCcusers implements Parcelable {
    //旧审批人
    private String oldName;

    public String getOldName() {
        // Returns "" in place of null so callers can show or compare the value without a null
        // check; the field itself stays null until a setter runs.
        return oldName==null?"":oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldPath() {
        return oldPath==null?"":oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldSn() {
        return oldSn==null?"":oldSn;
    }

    public void setOldSn(String oldSn) {
        this.oldSn = oldSn;
    }

    public String getOldStatus() {
        return oldStatus==null?"":oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getOldUser() {
        return oldUser==null?"":oldUser;
    }

    public void setOldUser(String oldUser) {
        this.oldUser = oldUser;
    }

    //旧岗位及其路径
    private String oldPath;
    //旧岗位排序
    private String oldSn;
    //0:待处理;1:已处理;2:处理已被撤回
    private String oldStatus;
    /**
     * These fields are declared after the accessors that use them, which Java allows because
     * member order only matters for initializers.
     */
    private String oldUser;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read the same five strings in
        // the same sequence, or each later field would receive its neighbour's value.
        dest.writeString(oldName);
        dest.writeString(oldPath);
        dest.writeString(oldSn);
        dest.writeString(oldStatus);
        dest.writeString(oldUser);
    }

    public OldApprovalCcusers() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel; readString gives back null where
     * null was written, so null fields survive the round trip and the getters still map them to
     * "".
     */
    protected OldApprovalCcusers(Parcel in) {
        this.oldName = in.readString();
        this.oldPath = in.readString();
        this.oldSn = in.readString();
        this.oldStatus = in.readString();
        this.oldUser = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; newArray only
     * allocates the typed array and leaves every slot null.
     */
    public static final Parcelable.Creator<OldApprovalCcusers> CREATOR = new Parcelable.Creator<OldApprovalCcusers>() {
        @Override
        public OldApprovalCcusers createFromParcel(Parcel source) {
            return new OldApprovalCcusers(source);
        }

        @Override
        public OldApprovalCcusers[] newArray(int size) {
            return new OldApprovalCcusers[size];
        }
    };
}
