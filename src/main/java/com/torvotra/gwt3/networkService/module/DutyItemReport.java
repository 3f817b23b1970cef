/*
 * Holds the record of a duty matter reported to a leader and the answer, as six strings, and makes
 * it Parcelable so DutyList can nest it. The Parcel constructor and writeToParcel share one field
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** How a duty matter was reported to a leader and answered. */
public class DutyItemReport implements Parcelable {
    private String leaderName;
    private String remark;
    private String handleUser;
    private String handleTime;
    private String approvalTime;
    private String opinion;

    public String getLeaderName() {
        return leaderName;
    }

    public String getRemark() {
        return remark;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public DutyItemReport() {
    }

    /**
     * All six fields are strings, so a reordering would not fail at read time. It would instead
     * silently swap values such as handleTime and approvalTime.
     */
    protected DutyItemReport(Parcel in) {
        leaderName = in.readString();
        remark = in.readString();
        handleUser = in.readString();
        handleTime = in.readString();
        approvalTime = in.readString();
        opinion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leaderName);
        dest.writeString(remark);
        dest.writeString(handleUser);
        dest.writeString(handleTime);
        dest.writeString(approvalTime);
        dest.writeString(opinion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DutyList's readParcelable reaches this CREATOR through the class loader that DutyList passes
     * it.
     */
    public static final Creator<DutyItemReport> CREATOR = new Creator<DutyItemReport>() {
        @Override
        public DutyItemReport createFromParcel(Parcel source) {
            return new DutyItemReport(source);
        }

        @Override
        public DutyItemReport[] newArray(int size) {
            return new DutyItemReport[size];
        }
    };
}
