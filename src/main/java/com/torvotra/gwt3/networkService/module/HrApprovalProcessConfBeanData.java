/*
 * Holds an application's header fields (id, number, creation time, creator, department, head path,
 * name and an int status), its overtime details, and four lists: current copy receivers, current
 * approval steps, and the old versions of both. writeToParcel writes the seven strings, the status
 * int, the overtime object, and then the four typed lists. The Parcel constructor reads them back
 * in exactly that order. Each list is rebuilt through its element type's CREATOR, so every element
 * class must be Parcelable.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** An overtime application with its approval steps; handed on to the edit screen. */
public class HrApprovalProcessConfBeanData implements Parcelable {
    private String id;
    private String approvalNumber;
    private String createTime;
    private String createUser;
    private String deptName;
    private String headPath;
    private String userName;
    /**
     * status is a primitive int, so an object that never had it set reports 0 rather than null.
     */
    private int status;
    private HrBizOvertime hrBizOvertime;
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

    public HrBizOvertime getHrBizOvertime() {
        return hrBizOvertime;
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

    public HrApprovalProcessConfBeanData() {
    }

    protected HrApprovalProcessConfBeanData(Parcel in) {
        id = in.readString();
        approvalNumber = in.readString();
        createTime = in.readString();
        createUser = in.readString();
        deptName = in.readString();
        headPath = in.readString();
        userName = in.readString();
        status = in.readInt();
        // readParcelable with HrBizOvertime's class loader restores the nested object, or returns
        // null if null was written.
        hrBizOvertime = in.readParcelable(HrBizOvertime.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList, or null when writeTypedList was given a
        // null list. A list that was null before parceling therefore stays null afterwards.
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
        dest.writeParcelable(hrBizOvertime, flags);
        // writeTypedList writes a count and then each element's own fields, without class names.
        // This is why the reader must name each element type's CREATOR in the same list order.
        dest.writeTypedList(hrApprovalCcusers);
        dest.writeTypedList(hrApprovalDetails);
        dest.writeTypedList(oldApprovalCcusers);
        dest.writeTypedList(oldApprovalDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrApprovalProcessConfBeanData> CREATOR = new Creator<HrApprovalProcessConfBeanData>() {
        @Override
        public HrApprovalProcessConfBeanData createFromParcel(Parcel source) {
            return new HrApprovalProcessConfBeanData(source);
        }

        @Override
        public HrApprovalProcessConfBeanData[] newArray(int size) {
            return new HrApprovalProcessConfBeanData[size];
        }
    };
}
