/*
 * Groups an HrEmp object with six string fields, two of them counts kept as text, into one
 * Parcelable record. String getters map null to "", getHrEmp returns the object as stored, and
 * writeToParcel and the Parcel constructor handle the seven fields in one shared order, starting
 * with the nested HrEmp.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonHomeBean implements Parcelable {
    /**
     * Nested through writeParcelable, so this type must itself implement Parcelable.
     */
    private HrEmp hrEmp;
    //多重身份的数量
    private String pluralismCount;
    //转岗或离职的数量
    private String transferToPostCount;
    //员工所属快照时候的部门
    private String orgName;
    //部门全路径
    private String fullPath;
    //异动部门:1指汇报部门;2指调整部门
    private String deptChange;
    //是否返回不全数据
    private String abnormal;

    public String getDeptChange() {
        return deptChange==null?"":deptChange;
    }

    public void setDeptChange(String deptChange) {
        this.deptChange = deptChange;
    }

    public String getOrgName() {
        return orgName==null?"":orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getFullPath() {
        return fullPath==null?"":fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    /**
     * Returns the stored object, which can be null.
     */
    public HrEmp getHrEmp() {
        return hrEmp;
    }

    public void setHrEmp(HrEmp hrEmp) {
        this.hrEmp = hrEmp;
    }

    /**
     * The count is text and comes back as "" when absent; Integer.parseInt("") throws
     * NumberFormatException, so test for empty before parsing.
     */
    public String getPluralismCount() {
        return pluralismCount==null?"":pluralismCount;
    }

    public void setPluralismCount(String pluralismCount) {
        this.pluralismCount = pluralismCount;
    }

    public String getTransferToPostCount() {
        return transferToPostCount==null?"":transferToPostCount;
    }

    public void setTransferToPostCount(String transferToPostCount) {
        this.transferToPostCount = transferToPostCount;
    }

    /**
     * No-arg constructor leaves hrEmp null and every string getter returning "".
     */
    public PersonHomeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public String getAbnormal() {
        return abnormal==null?"":abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name and then its contents, or a null marker
        // when hrEmp is null, and the remaining six strings follow in a fixed order.
        dest.writeParcelable(this.hrEmp, flags);
        dest.writeString(this.pluralismCount);
        dest.writeString(this.transferToPostCount);
        dest.writeString(this.orgName);
        dest.writeString(this.fullPath);
        dest.writeString(this.deptChange);
        dest.writeString(this.abnormal);
    }

    protected PersonHomeBean(Parcel in) {
        // Must be the first read because hrEmp was written first; HrEmp's class loader lets the
        // Parcel resolve the class name it wrote and return null when a null marker was written.
        this.hrEmp = in.readParcelable(HrEmp.class.getClassLoader());
        this.pluralismCount = in.readString();
        this.transferToPostCount = in.readString();
        this.orgName = in.readString();
        this.fullPath = in.readString();
        this.deptChange = in.readString();
        this.abnormal = in.readString();
    }

    /**
     * Static CREATOR used by Android to unparcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PersonHomeBean> CREATOR = new Parcelable.Creator<PersonHomeBean>() {
        @Override
        public PersonHomeBean createFromParcel(Parcel source) {
            return new PersonHomeBean(source);
        }

        @Override
        public PersonHomeBean[] newArray(int size) {
            return new PersonHomeBean[size];
        }
    };
}
