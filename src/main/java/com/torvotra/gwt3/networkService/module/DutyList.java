/*
 * Models one duty matter with its details, an optional handling record (DutyItemHandle) and an
 * optional report record (DutyItemReport), and makes the whole tree Parcelable. writeToParcel
 * writes nineteen plain fields, then the two nested objects through writeParcelable, then
 * selectCheck. The Parcel constructor reads them back in that same order. selectCheck is the only
 * field with a setter, so it is the one value that can change after the object is built. It is
 * written to the Parcel, so a check mark survives being passed along.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One duty matter; selectCheck is the hand-over screen's check mark. */
public class DutyList implements Parcelable {
    private String id;
    /**
     * Stored as a raw int code, like source, secretDegree, emergencyLevel and type; nothing in
     * this class maps these codes to labels.
     */
    private int status;
    private String leaderId;
    private String leaderName;
    private String itemTitle;
    private int source;
    private int secretDegree;
    private int emergencyLevel;
    private String createTime;
    private int type;
    private String unitName;
    private String userName;
    private String userPhone;
    private String itemRegion;
    private String regionCode;
    private String itemAddress;
    private String itemContent;
    private String createName;
    private String createUser;
    /**
     * Either nested record may be null; writeParcelable marks null in the stream, and
     * readParcelable turns that mark back into null.
     */
    private DutyItemHandle dutyItemHandle;
    private DutyItemReport dutyItemReport;
    /**
     * The only mutable field. It is an int rather than a boolean and is copied through the Parcel
     * like every other field.
     */
    private int selectCheck;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getSource() {
        return source;
    }

    public int getSecretDegree() {
        return secretDegree;
    }

    public int getEmergencyLevel() {
        return emergencyLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getItemRegion() {
        return itemRegion;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public DutyItemHandle getDutyItemHandle() {
        return dutyItemHandle;
    }

    public DutyItemReport getDutyItemReport() {
        return dutyItemReport;
    }

    public int getSelectCheck() {
        return selectCheck;
    }

    public void setSelectCheck(int selectCheck) {
        this.selectCheck = selectCheck;
    }

    public DutyList() {
    }

    /**
     * The order must match writeToParcel exactly: nineteen values of fixed types, then two nested
     * Parcelables, then selectCheck. The class loaders passed to readParcelable let it locate the
     * nested types' CREATOR fields.
     */
    protected DutyList(Parcel in) {
        id = in.readString();
        status = in.readInt();
        leaderId = in.readString();
        leaderName = in.readString();
        itemTitle = in.readString();
        source = in.readInt();
        secretDegree = in.readInt();
        emergencyLevel = in.readInt();
        createTime = in.readString();
        type = in.readInt();
        unitName = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        itemRegion = in.readString();
        regionCode = in.readString();
        itemAddress = in.readString();
        itemContent = in.readString();
        createName = in.readString();
        createUser = in.readString();
        dutyItemHandle = in.readParcelable(DutyItemHandle.class.getClassLoader());
        dutyItemReport = in.readParcelable(DutyItemReport.class.getClassLoader());
        selectCheck = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(leaderId);
        dest.writeString(leaderName);
        dest.writeString(itemTitle);
        dest.writeInt(source);
        dest.writeInt(secretDegree);
        dest.writeInt(emergencyLevel);
        dest.writeString(createTime);
        dest.writeInt(type);
        dest.writeString(unitName);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(itemRegion);
        dest.writeString(regionCode);
        dest.writeString(itemAddress);
        dest.writeString(itemContent);
        dest.writeString(createName);
        dest.writeString(createUser);
        // flags is passed on so the nested objects are written with the same flags as this one.
        dest.writeParcelable(dutyItemHandle, flags);
        dest.writeParcelable(dutyItemReport, flags);
        dest.writeInt(selectCheck);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a DutyList from a Parcel, nested handling and report records included.
     */
    public static final Creator<DutyList> CREATOR = new Creator<DutyList>() {
        @Override
        public DutyList createFromParcel(Parcel source) {
            return new DutyList(source);
        }

        @Override
        public DutyList[] newArray(int size) {
            return new DutyList[size];
        }
    };
}
