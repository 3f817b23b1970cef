/*
 * Holds one approval-process record, with its nested approver, copy-recipient and travel data, and
 * carries it across Android Parcel boundaries. Callers fill it through setters, or CREATOR
 * rebuilds it from a Parcel. writeToParcel and the Parcel constructor must visit the fields in the
 * same order, because a Parcel stores values by position and not by name. String getters turn null
 * into an empty string and list getters turn null into a fresh empty list, so readers can skip
 * null checks. The exceptions are getHrBizTravel, which may return null, and the primitive status.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TripProcessConfBean implements Parcelable{

    private String approvalNumber;
    private String businessType;
    private String createTime;
    private String createUser;
    private String deptId;
    private String deptName;
    private String headPath;
    /**
     * The four list fields are set as whole lists and are never copied, so the bean shares
     * whatever list the caller passed to a setter.
     */
    private List<HrApprovalCcusers> hrApprovalCcusers;
    private List<HrApprovalDetails> hrApprovalDetails;
    private String hrBizGoout;
    private List<OldApprovalCcusers> oldApprovalCcusers;
    private List<OldApprovalDetails> oldApprovalDetails;
    private String hrBizLeave;
    private String hrBizOvertime;
    /**
     * This is the only nested object whose getter has no fallback, so it stays null until it is
     * set or read from a Parcel as non-null.
     */
    private HrBizTravel hrBizTravel;
    private String id;
    private String operation;
    private String pid;
    /**
     * This field is primitive, so it reads 0 when never set and travels through the Parcel as a
     * plain int.
     */
    private int status;
    private String updateTime;
    private String updateUser;
    private String userName;

    public String getApprovalNumber() {
        return approvalNumber==null?"":approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getBusinessType() {
        return businessType==null?"":businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser==null?"":createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeptId() {
        return deptId==null?"":deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName==null?"":deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHeadPath() {
        return headPath==null?"":headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * The empty list returned for a null field is not stored in the bean, so adding to it leaves
     * the bean unchanged. To attach entries, call setHrApprovalCcusers.
     */
    public List<HrApprovalCcusers> getHrApprovalCcusers() {
        return hrApprovalCcusers==null?new ArrayList<HrApprovalCcusers>():hrApprovalCcusers;
    }

    public void setHrApprovalCcusers(List<HrApprovalCcusers> hrApprovalCcusers) {
        this.hrApprovalCcusers = hrApprovalCcusers;
    }

    public List<HrApprovalDetails> getHrApprovalDetails() {
        return hrApprovalDetails==null?new ArrayList<HrApprovalDetails>():hrApprovalDetails;
    }

    public void setHrApprovalDetails(List<HrApprovalDetails> hrApprovalDetails) {
        this.hrApprovalDetails = hrApprovalDetails;
    }

    public String getHrBizGoout() {
        return hrBizGoout==null?"":hrBizGoout;
    }

    public void setHrBizGoout(String hrBizGoout) {
        this.hrBizGoout = hrBizGoout;
    }

    public String getHrBizLeave() {
        return hrBizLeave==null?"":hrBizLeave;
    }

    public void setHrBizLeave(String hrBizLeave) {
        this.hrBizLeave = hrBizLeave;
    }

    public String getHrBizOvertime() {
        return hrBizOvertime==null?"":hrBizOvertime;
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
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperation() {
        return operation==null?"":operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * As with the other list getters, a null field yields a new throwaway list each call, so two
     * calls return different empty lists.
     */
    public List<OldApprovalCcusers> getOldApprovalCcusers() {
        return oldApprovalCcusers==null?new ArrayList<OldApprovalCcusers>():oldApprovalCcusers;
    }

    public void setOldApprovalCcusers(List<OldApprovalCcusers> oldApprovalCcusers) {
        this.oldApprovalCcusers = oldApprovalCcusers;
    }

    public List<OldApprovalDetails> getOldApprovalDetails() {
        return oldApprovalDetails==null?new ArrayList<OldApprovalDetails>():oldApprovalDetails;
    }

    public void setOldApprovalDetails(List<OldApprovalDetails> oldApprovalDetails) {
        this.oldApprovalDetails = oldApprovalDetails;
    }

    public String getPid() {
        return pid==null?"":pid;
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
        return updateTime==null?"":updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser==null?"":updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public TripProcessConfBean() {
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.approvalNumber);
        dest.writeString(this.businessType);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.headPath);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList reads
        // back as null, so a null list survives the round trip as null rather than empty.
        dest.writeTypedList(this.hrApprovalCcusers);
        dest.writeTypedList(this.hrApprovalDetails);
        dest.writeString(this.hrBizGoout);
        dest.writeTypedList(this.oldApprovalCcusers);
        dest.writeTypedList(this.oldApprovalDetails);
        dest.writeString(this.hrBizLeave);
        dest.writeString(this.hrBizOvertime);
        // The incoming flags are passed on so the nested travel object is written under the same
        // write context.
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
     * Reads in exactly the sequence writeToParcel writes. For example, the fifteenth value is the
     * nested travel object and the nineteenth is the int status.
     */
    protected TripProcessConfBean(Parcel in) {
        this.approvalNumber = in.readString();
        this.businessType = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.headPath = in.readString();
        // Each element type's CREATOR builds the list items, so the element classes have to
        // provide one.
        this.hrApprovalCcusers = in.createTypedArrayList(HrApprovalCcusers.CREATOR);
        this.hrApprovalDetails = in.createTypedArrayList(HrApprovalDetails.CREATOR);
        this.hrBizGoout = in.readString();
        this.oldApprovalCcusers = in.createTypedArrayList(OldApprovalCcusers.CREATOR);
        this.oldApprovalDetails = in.createTypedArrayList(OldApprovalDetails.CREATOR);
        this.hrBizLeave = in.readString();
        this.hrBizOvertime = in.readString();
        // The HrBizTravel class loader lets the Parcel resolve the class name that writeParcelable
        // stored with the object.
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
     * Android finds this public static field by name when it rebuilds instances. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<TripProcessConfBean> CREATOR = new Parcelable.Creator<TripProcessConfBean>() {
        @Override
        public TripProcessConfBean createFromParcel(Parcel source) {
            return new TripProcessConfBean(source);
        }

        @Override
        public TripProcessConfBean[] newArray(int size) {
            return new TripProcessConfBean[size];
        }
    };
}
