/*
 * Carries one DiaoGangBean record of thirteen String fields through getters that turn null into an
 * empty string, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed sequence and the Parcel constructor reads them back in that same sequence.
 * CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 调岗
 */

public class DiaoGangBean implements Parcelable {
    //创建时间
    private String createTime;
    //岗位
    private String duty;
    /**
     * Stored, like every field here, as a raw string with no parsing, and getEmpId maps null to an
     * empty string.
     */
    private String empId;
    /**唯一标识*/
    private String id;
    //调入部门
    private String inDept;
    //调离日期
    private String outDate;
    //调离部门
    private String outDept;
    private String outDuty;
    private String reason;
    private String status;
    private String transId;

    //调入部门名称
    private String inDeptName;
    //调离部门名称
    private String outDeptName;

    public String getInDeptName() {
        return inDeptName==null?"":inDeptName;
    }

    public void setInDeptName(String inDeptName) {
        this.inDeptName = inDeptName;
    }

    public String getOutDeptName() {
        return outDeptName==null?"":outDeptName;
    }

    public void setOutDeptName(String outDeptName) {
        this.outDeptName = outDeptName;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDuty() {
        return duty==null?"":duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getEmpId() {
        return empId==null?"":empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInDept() {
        return inDept==null?"":inDept;
    }

    public void setInDept(String inDept) {
        this.inDept = inDept;
    }

    public String getOutDate() {
        return outDate==null?"":outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutDept() {
        return outDept==null?"":outDept;
    }

    public void setOutDept(String outDept) {
        this.outDept = outDept;
    }

    public String getOutDuty() {
        return outDuty==null?"":outDuty;
    }

    public void setOutDuty(String outDuty) {
        this.outDuty = outDuty;
    }

    public String getReason() {
        return reason==null?"":reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransId() {
        return transId==null?"":transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.duty);
        dest.writeString(this.empId);
        dest.writeString(this.id);
        dest.writeString(this.inDept);
        dest.writeString(this.outDate);
        dest.writeString(this.outDept);
        dest.writeString(this.outDuty);
        dest.writeString(this.reason);
        dest.writeString(this.status);
        dest.writeString(this.transId);
        dest.writeString(this.inDeptName);
        dest.writeString(this.outDeptName);
    }

    /**
     * Builds a record field by field through the setters, and every field starts null.
     */
    public DiaoGangBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; for example, the eleventh
     * read goes to transId because transId was the eleventh written.
     */
    protected DiaoGangBean(Parcel in) {
        this.createTime = in.readString();
        this.duty = in.readString();
        this.empId = in.readString();
        this.id = in.readString();
        this.inDept = in.readString();
        this.outDate = in.readString();
        this.outDept = in.readString();
        this.outDuty = in.readString();
        this.reason = in.readString();
        this.status = in.readString();
        this.transId = in.readString();
        this.inDeptName = in.readString();
        this.outDeptName = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class, so its name
     * and modifiers must stay. createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DiaoGangBean> CREATOR = new Parcelable.Creator<DiaoGangBean>() {
        @Override
        public DiaoGangBean createFromParcel(Parcel source) {
            return new DiaoGangBean(source);
        }

        @Override
        public DiaoGangBean[] newArray(int size) {
            return new DiaoGangBean[size];
        }
    };
}
