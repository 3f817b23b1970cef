/*
 * Carries a go-out application through a Parcel. Seven strings and an int status come first, then
 * a nested HrBizGoout, then four typed lists of copy users and approval details, current and old.
 * writeToParcel and the protected constructor walk all thirteen fields in the same order, so an
 * instance put into a Bundle reads back whole. Each nested and element type must itself be
 * Parcelable for these calls to compile.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A go-out application with its approval steps; handed on to the edit screen. */
public class HrGoOutProcessConfBeanData implements Parcelable {
    private String id;
    private String approvalNumber;
    private String createTime;
    private String createUser;
    private String deptName;
    private String headPath;
    private String userName;
    /**
     * status is a plain int and is 0 when not set. Its meanings are not defined in this class.
     */
    private int status;
    private HrBizGoout hrBizGoout;
    private List<HrApprovalCcusers> hrApprovalCcusers;
    private List<HrApprovalDetails> hrApprovalDetails;
    private List<OldApprovalCcusers> oldApprovalCcusers;
    private List<OldApprovalDetails> oldApprovalDetails;

    public String getId() {
        return id;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public HrBizGoout getHrBizGoout() {
        return hrBizGoout;
    }

    public List<HrApprovalCcusers> getHrApprovalCcusers() {
        return hrApprovalCcusers;
    }

    public List<HrApprovalDetails> getHrApprovalDetails() {
        return hrApprovalDetails;
    }

    public List<OldApprovalCcusers> getOldApprovalCcusers() {
        return oldApprovalCcusers;
    }

    public List<OldApprovalDetails> getOldApprovalDetails() {
        return oldApprovalDetails;
    }

    public HrGoOutProcessConfBeanData() {
    }

    protected HrGoOutProcessConfBeanData(Parcel in) {
        id = in.readString();
        approvalNumber = in.readString();
        createTime = in.readString();
        createUser = in.readString();
        deptName = in.readString();
        headPath = in.readString();
        userName = in.readString();
        status = in.readInt();
        // readParcelable uses HrBizGoout's class loader to resolve the class name that
        // writeParcelable stored ahead of the object. A null hrBizGoout is written as a null
        // marker and read back as null.
        hrBizGoout = in.readParcelable(HrBizGoout.class.getClassLoader());
        // Each list is rebuilt through its element type's CREATOR. A null list reads back as null,
        // and an empty list reads back as an empty ArrayList.
        hrApprovalCcusers = in.createTypedArrayList(HrApprovalCcusers.CREATOR);
        hrApprovalDetails = in.createTypedArrayList(HrApprovalDetails.CREATOR);
        oldApprovalCcusers = in.createTypedArrayList(OldApprovalCcusers.CREATOR);
        oldApprovalDetails = in.createTypedArrayList(OldApprovalDetails.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(approvalNumber);
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeString(deptName);
        dest.writeString(headPath);
        dest.writeString(userName);
        dest.writeInt(status);
        // The flags are passed on so the nested object writes itself under the same flags as this
        // one.
        dest.writeParcelable(hrBizGoout, flags);
        // The four lists are written in the order the constructor reads them: current copy users,
        // current details, old copy users, old details.
        dest.writeTypedList(hrApprovalCcusers);
        dest.writeTypedList(hrApprovalDetails);
        dest.writeTypedList(oldApprovalCcusers);
        dest.writeTypedList(oldApprovalDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrGoOutProcessConfBeanData> CREATOR = new Creator<HrGoOutProcessConfBeanData>() {
        @Override
        public HrGoOutProcessConfBeanData createFromParcel(Parcel source) {
            return new HrGoOutProcessConfBeanData(source);
        }

        @Override
        public HrGoOutProcessConfBeanData[] newArray(int size) {
            return new HrGoOutProcessConfBeanData[size];
        }
    };
}
