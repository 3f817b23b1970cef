/*
 * Carries one historical approval entry of eight nullable string fields and lets it travel through
 * an Android Parcel. The getters map null to "", and the setters keep null as given. writeToParcel
 * writes the eight fields in declaration order, and the protected Parcel constructor reads them
 * back in that same order; CREATOR exposes that constructor to the platform. The no-arg
 * constructor leaves everything null, so a fresh instance reports "" from every getter.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 旧历史审批和准备阅传阅基本信息
 */

public class OldApprovalDetails implements Parcelable {
    //旧当前处理人
    private String oldName;
    //旧当前岗位及其路径
    private String oldPath;
    //旧当前待处理意见排序
    private String oldSn;
    //0:待处理;1:已处理;2:处理已被撤回
    private String oldStatus;
    private String oldUser;
    //历史审核时间
    private String oldTime;
    //历史审核接待状态
    private String oldType;
    //历史审批意见
    private String oldOpinion;

    /**
     * Every getter in this class follows the same rule: a null field comes back as "", so an empty
     * string cannot be told apart from a value that was never set.
     */
    public String getOldName() {
        return oldName == null ? "" : oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldPath() {
        return oldPath == null ? "" : oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldSn() {
        return oldSn == null ? "" : oldSn;
    }

    public void setOldSn(String oldSn) {
        this.oldSn = oldSn;
    }

    public String getOldStatus() {
        return oldStatus == null ? "" : oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getOldUser() {
        return oldUser == null ? "" : oldUser;
    }

    public void setOldUser(String oldUser) {
        this.oldUser = oldUser;
    }

    /**
     * oldTime is kept as text; nothing here parses or checks its format.
     */
    public String getOldTime() {
        return oldTime == null ? "" : oldTime;
    }

    public String getOldType() {
        return oldType == null ? "" : oldType;
    }

    public void setOldType(String oldType) {
        this.oldType = oldType;
    }

    public String getOldOpinion() {
        return oldOpinion == null ? "" : oldOpinion;
    }

    public void setOldOpinion(String oldOpinion) {
        this.oldOpinion = oldOpinion;
    }

    /**
     * This setter sits apart from its getter; its position has no effect on behaviour.
     */
    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public OldApprovalDetails() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight writes define the parcel layout. If, say, oldTime were written before oldUser
        // here but still read after it below, getOldUser would return the time string and
        // getOldTime the user.
        dest.writeString(this.oldName);
        dest.writeString(this.oldPath);
        dest.writeString(this.oldSn);
        dest.writeString(this.oldStatus);
        dest.writeString(this.oldUser);
        dest.writeString(this.oldTime);
        dest.writeString(this.oldType);
        dest.writeString(this.oldOpinion);
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel wrote them; adding a field means
     * adding it at the same position in both places.
     */
    protected OldApprovalDetails(Parcel in) {
        this.oldName = in.readString();
        this.oldPath = in.readString();
        this.oldSn = in.readString();
        this.oldStatus = in.readString();
        this.oldUser = in.readString();
        this.oldTime = in.readString();
        this.oldType = in.readString();
        this.oldOpinion = in.readString();
    }

    /**
     * Static CREATOR looked up by Android when unparcelling; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<OldApprovalDetails> CREATOR = new Parcelable.Creator<OldApprovalDetails>() {
        @Override
        public OldApprovalDetails createFromParcel(Parcel source) {
            return new OldApprovalDetails(source);
        }

        @Override
        public OldApprovalDetails[] newArray(int size) {
            return new OldApprovalDetails[size];
        }
    };
}
