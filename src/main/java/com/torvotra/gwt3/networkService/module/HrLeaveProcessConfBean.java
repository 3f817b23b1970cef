/*
 * Carries one record made of string fields, an int status, four typed lists and two nested
 * objects, HrBizLeave and HrBizTravel, and implements Parcelable so it can be passed between
 * Android components. The getters protect callers from nulls. String fields come back as "" and
 * list fields as a new empty list. The two nested objects and status are returned as stored.
 * writeToParcel and the Parcel constructor work as a pair and must handle the same fields in the
 * same order. Android uses CREATOR to rebuild instances from a Parcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HrLeaveProcessConfBean implements Parcelable {

    private String approvalNumber;
    private String businessType;
    private String createTime;
    private String createUser;
    private String deptId;
    private String deptName;
    private String headPath;
    private List<HrApprovalCcusers> hrApprovalCcusers;
    private List<HrApprovalDetails> hrApprovalDetails;
    private String hrBizGoout;
    /**
     * This field may be null, and getHrBizLeave returns it unchanged, so callers must check it
     * before use; the same holds for hrBizTravel.
     */
    private HrBizLeave hrBizLeave;
    private String hrBizOvertime;
    private HrBizTravel hrBizTravel;
    private String id;
    private String operation;
    private String pid;
    /**
     * A primitive int, so a record that never set it reads as 0, and its getter has no fallback.
     */
    private int status;
    private String updateTime;
    private String updateUser;
    private String userName;
    private List<OldApprovalCcusers> oldApprovalCcusers;
    private List<OldApprovalDetails> oldApprovalDetails;

    public String getApprovalNumber() {
        // Every string getter in this class follows this pattern: a null field is returned as "",
        // so callers can compare or concatenate without a null check, while the field itself stays
        // null.
        return approvalNumber == null ? "" : approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHeadPath() {
        return headPath == null ? "" : headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public List<HrApprovalCcusers> getHrApprovalCcusers() {
        // A null field yields a fresh empty ArrayList that is not stored. Items added to that
        // returned list are therefore not kept in the bean; attach a list with
        // setHrApprovalCcusers instead. The other three list getters behave the same way.
        if (hrApprovalCcusers == null) {
            return new ArrayList<>();
        }
        return hrApprovalCcusers;
    }

    public void setHrApprovalCcusers(List<HrApprovalCcusers> hrApprovalCcusers) {
        this.hrApprovalCcusers = hrApprovalCcusers;
    }

    public List<OldApprovalCcusers> getOldApprovalCcusers() {
        if (oldApprovalCcusers == null) {
            return new ArrayList<>();
        }
        return oldApprovalCcusers;
    }

    public void setOldApprovalCcusers(List<OldApprovalCcusers> oldApprovalCcusers) {
        this.oldApprovalCcusers = oldApprovalCcusers;
    }

    public List<OldApprovalDetails> getOldApprovalDetails() {
        if (oldApprovalDetails == null) {
            return new ArrayList<>();
        }
        return oldApprovalDetails;
    }

    public void setOldApprovalDetails(List<OldApprovalDetails> oldApprovalDetails) {
        this.oldApprovalDetails = oldApprovalDetails;
    }

    public List<HrApprovalDetails> getHrApprovalDetails() {
        if (hrApprovalDetails == null) {
            return new ArrayList<>();
        }
        return hrApprovalDetails;
    }

    public void setHrApprovalDetails(List<HrApprovalDetails> hrApprovalDetails) {
        this.hrApprovalDetails = hrApprovalDetails;
    }

    public String getHrBizGoout() {
        return hrBizGoout == null ? "" : hrBizGoout;
    }

    public void setHrBizGoout(String hrBizGoout) {
        this.hrBizGoout = hrBizGoout;
    }

    public HrBizLeave getHrBizLeave() {
        return hrBizLeave;
    }

    public void setHrBizLeave(HrBizLeave hrBizLeave) {
        this.hrBizLeave = hrBizLeave;
    }

    public String getHrBizOvertime() {
        return hrBizOvertime == null ? "" : hrBizOvertime;
    }

    public void setHrBizOvertime(String hrBizOvertime) {
        this.hrBizOvertime = hrBizOvertime;
    }

    public HrBizTravel getHrBizTravel() {
        return hrBizTravel;
    }

    public void setHrBizTravel(HrBizTravel hrBizTravel) {
        this.hrBizTravel = hrBizTravel;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperation() {
        return operation == null ? "" : operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser == null ? "" : updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Leaves every reference field null and status at 0, which the getters then report as "" or
     * empty lists.
     */
    public HrLeaveProcessConfBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same fields,
        // with matching types, in exactly this order, which is not the declaration order, because
        // the two old lists follow hrBizGoout. A field added on only one side shifts every later
        // read into the wrong field.
        dest.writeString(this.approvalNumber);
        dest.writeString(this.businessType);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.headPath);
        // writeTypedList records a null list differently from an empty one, so null survives the
        // round trip and the getters still apply their fallback afterwards.
        dest.writeTypedList(this.hrApprovalCcusers);
        dest.writeTypedList(this.hrApprovalDetails);
        dest.writeString(this.hrBizGoout);
        dest.writeTypedList(this.oldApprovalCcusers);
        dest.writeTypedList(this.oldApprovalDetails);
        // The nested object is written with its class name, so readParcelable can find its
        // CREATOR; a null value is written as null and comes back as null.
        dest.writeParcelable(this.hrBizLeave, flags);
        dest.writeString(this.hrBizOvertime);
        dest.writeParcelable(this.hrBizTravel, flags);
        dest.writeString(this.id);
        dest.writeString(this.operation);
        dest.writeString(this.pid);
        dest.writeInt(this.status);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.userName);
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel; it is protected, so outside code
     * goes through CREATOR.
     */
    protected HrLeaveProcessConfBean(Parcel in) {
        this.approvalNumber = in.readString();
        this.businessType = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.headPath = in.readString();
        this.hrApprovalCcusers = in.createTypedArrayList(HrApprovalCcusers.CREATOR);
        this.hrApprovalDetails = in.createTypedArrayList(HrApprovalDetails.CREATOR);
        this.hrBizGoout = in.readString();
        this.oldApprovalCcusers = in.createTypedArrayList(OldApprovalCcusers.CREATOR);
        this.oldApprovalDetails = in.createTypedArrayList(OldApprovalDetails.CREATOR);
        // The class loader of HrBizLeave is passed so the nested object's class can be resolved
        // during reading.
        this.hrBizLeave = in.readParcelable(HrBizLeave.class.getClassLoader());
        this.hrBizOvertime = in.readString();
        this.hrBizTravel = in.readParcelable(HrBizTravel.class.getClassLoader());
        this.id = in.readString();
        this.operation = in.readString();
        this.pid = in.readString();
        this.status = in.readInt();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.userName = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances, for example from Intent
     * extras or Bundles; newArray lets it allocate typed arrays of the bean.
     */
    public static final Creator<HrLeaveProcessConfBean> CREATOR = new Creator<HrLeaveProcessConfBean>() {
        @Override
        public HrLeaveProcessConfBean createFromParcel(Parcel source) {
            return new HrLeaveProcessConfBean(source);
        }

        @Override
        public HrLeaveProcessConfBean[] newArray(int size) {
            return new HrLeaveProcessConfBean[size];
        }
    };
}
