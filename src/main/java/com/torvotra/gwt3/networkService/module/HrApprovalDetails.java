/*
 * Describes one approval step: sn, type, approver, name, head path, status, time and opinion, all
 * kept as strings. Setters exist only for type, userName, headPath and approvalTime, while the
 * other four fields have none. The object is Parcelable, writing the eight strings in field order
 * and reading them back in that same order, which lets lists of steps travel inside
 * HrApprovalProcessConfBeanData.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One approval step of an application. */
public class HrApprovalDetails implements Parcelable {
    private String sn;
    private String type;
    private String approvalUser;
    private String userName;
    private String headPath;
    private String approvalStatus;
    private String approvalTime;
    private String approvalOpinion;

    public String getSn() {
        return sn;
    }

    public String getType() {
        // The detail screens add rows of their own (the applicant's) without a type.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApprovalUser() {
        return approvalUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public HrApprovalDetails() {
    }

    /**
     * The read order must match the eight writes in writeToParcel. Parcel keeps no field names, so
     * a mismatch shows up only as values landing in the wrong fields, such as approvalTime holding
     * the status.
     */
    protected HrApprovalDetails(Parcel in) {
        sn = in.readString();
        type = in.readString();
        approvalUser = in.readString();
        userName = in.readString();
        headPath = in.readString();
        approvalStatus = in.readString();
        approvalTime = in.readString();
        approvalOpinion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(type);
        dest.writeString(approvalUser);
        dest.writeString(userName);
        dest.writeString(headPath);
        dest.writeString(approvalStatus);
        dest.writeString(approvalTime);
        dest.writeString(approvalOpinion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.createTypedArrayList calls createFromParcel once per element to rebuild a list of
     * steps.
     */
    public static final Creator<HrApprovalDetails> CREATOR = new Creator<HrApprovalDetails>() {
        @Override
        public HrApprovalDetails createFromParcel(Parcel source) {
            return new HrApprovalDetails(source);
        }

        @Override
        public HrApprovalDetails[] newArray(int size) {
            return new HrApprovalDetails[size];
        }
    };
}
